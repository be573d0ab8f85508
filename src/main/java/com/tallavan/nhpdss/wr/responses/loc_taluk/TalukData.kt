/*
 * Describes one taluk entry that Gson fills from JSON, with each property read from the key named
 * in its @SerializedName annotation.
 */
package com.tallavan.nhpdss.wr.responses.loc_taluk

import com.google.gson.annotations.SerializedName

/**
 * The parent_id key is stored as disttId, so the Kotlin name and the JSON key differ, and
 * timestamps stay plain strings.
 */
data class TalukData(
    @SerializedName("code")
    val code: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("parent_id")
    val disttId: Int,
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
