/*
 * Wraps the whole district-list reply: its records, a success flag, a nested error holder and a
 * message.
 */
package com.tallavan.nhpdss.wr.responses.loc_district

import com.google.gson.annotations.SerializedName

/**
 * The backticks around data only quote the name.
 */
data class DisttResponse(
    @SerializedName("data")
    val `data`: List<DisttData>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data2")
    val data2: Data2,
    @SerializedName("message")
    val message: String
)
