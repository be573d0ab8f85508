/*
 * Gson reads a reply into DataItem entries, a success flag, a message and Data2's error strings.
 */
package com.tallavan.nhpdss.wr.responses.forgot

import com.google.gson.annotations.SerializedName

data class ForgotResponse(
    @SerializedName("data")
    val data: List<DataItem>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data2")
    val data2: Data2,
    @SerializedName("message")
    val message: String
)
