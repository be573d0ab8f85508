/*
 * Wraps a village list reply, with VillageData entries in data, error strings in data2, and status
 * in success and message.
 */
package com.tallavan.nhpdss.wr.responses.loc_village

import com.google.gson.annotations.SerializedName

data class VillageResponse(
    @SerializedName("data")
    val data: List<VillageData>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data2")
    val data2: Data2,
    @SerializedName("message")
    val message: String
)
