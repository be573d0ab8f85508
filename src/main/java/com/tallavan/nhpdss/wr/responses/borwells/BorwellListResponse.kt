/*
 * Gson model of the borwell download reply, holding a success flag, a message, the borwell data
 * and an error list.
 */
package com.tallavan.nhpdss.wr.responses.borwells

import com.google.gson.annotations.SerializedName

data class BorwellListResponse(
    @SerializedName("data")
    val `data`: DataItem,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data2")
    val data2: Data2,
    @SerializedName("message")
    val message: String
)
