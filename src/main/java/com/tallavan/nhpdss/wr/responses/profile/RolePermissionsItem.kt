package com.tallavan.nhpdss.wr.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * One permission of the user's role; it becomes a permission_table row.
 */
data class RolePermissionsItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("permission_id")
    val permissionId: Int,
    @SerializedName("role_id")
    val roleId: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("guard_name")
    val guardName: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
