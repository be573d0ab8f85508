/*
 * Gson fills these four fields from a reply's JSON, each from the key of the same name.
 */
package com.tallavan.nhpdss.wr.responses.borwells

import com.google.gson.annotations.SerializedName

data class PostBorwellResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data2")
    val data2: ErrorData,
    @SerializedName("message")
    val message: String
)
