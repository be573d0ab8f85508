/*
 * Gives Gson the shape of the profile reply: a success flag, a message and a list of DataItem.
 * Each DataItem carries the user's details plus the role's permissions as RolePermissionsItem
 * entries.
 */
package com.tallavan.nhpdss.wr.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * Body of the profile call; data holds the signed-in user as its first item.
 */
data class ProfileResponse(
    @SerializedName("data")
    val data: List<DataItem>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
)

/**
 * Every field is non-null in Kotlin, yet Gson can still leave one null when its key is missing
 * from the JSON.
 */
data class DataItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_no")
    val phone_no: String,
    @SerializedName("role_name")
    val roleName: String,
    @SerializedName("account_name")
    val accountName: String,
    @SerializedName("customer_care")
    val customerCare: String,
    @SerializedName("role_permissions")
    val rolePermissions: List<RolePermissionsItem>
)
