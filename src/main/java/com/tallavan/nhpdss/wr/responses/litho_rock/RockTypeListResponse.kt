/*
 * Gives Gson the shape of the lithologies reply: a success flag and a message beside a list of
 * DataItem, one per rock type. Each SerializedName must match the server's JSON key exactly, and
 * Gson skips JSON keys that have no matching field.
 */
package com.tallavan.nhpdss.wr.responses.litho_rock

import com.google.gson.annotations.SerializedName

/**
 * Body of the lithologies call: the rock types that become rocktype_table rows.
 */
data class RockTypeListResponse(
    @SerializedName("data")
    val data: List<DataItem>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
)

/**
 * Gson does not enforce Kotlin nullability, so a missing code or principal_aquifer still arrives
 * as null and a missing id as 0. The three percentage fields are strings and must be parsed before
 * any arithmetic.
 */
data class DataItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("principal_aquifer")
    val principalAquifer: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("color_code")
    val colorCode: String?,
    @SerializedName("major_aquifer_name")
    val majorAquiferName: String?,
    @SerializedName("age")
    val age: String?,
    @SerializedName("recommended_percentage")
    val recommendedPercentage: String?,
    @SerializedName("minimum_percentage")
    val minimumPercentage: String?,
    @SerializedName("maximum_percentage")
    val maximumPercentage: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
