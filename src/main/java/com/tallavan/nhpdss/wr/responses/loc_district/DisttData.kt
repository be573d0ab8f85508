/*
 * Maps one location record from a JSON "data" array onto Kotlin fields, with each @SerializedName
 * tying a camelCase property to its snake_case key.
 */
package com.tallavan.nhpdss.wr.responses.loc_district

import com.google.gson.annotations.SerializedName

/**
 * The "parent_id" key is read into stateId. Gson fills the fields without calling this
 * constructor, so a missing key leaves even a non-null field null.
 */
data class DisttData(
    @SerializedName("code")
    val code: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("parent_id")
    val stateId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("sequence_id")
    val sequenceId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("external_id")
    val externalId: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("created_by")
    val createdBy: Int,
    @SerializedName("location_type")
    val locationType: String
)
