/*
 * Wraps a taluk list reply, with TalukData entries in data, error strings in data2, and status in
 * success and message.
 */
package com.tallavan.nhpdss.wr.responses.loc_taluk

import com.google.gson.annotations.SerializedName

data class TalukResponse(
    @SerializedName("data")
    val data: List<TalukData>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data2")
    val data2: Data2,
    @SerializedName("message")
    val message: String
)
