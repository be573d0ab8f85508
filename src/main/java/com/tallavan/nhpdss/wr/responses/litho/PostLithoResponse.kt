package com.tallavan.nhpdss.wr.responses.litho

import com.google.gson.annotations.SerializedName

/**
 * Body of the lithology upload; data holds the saved layers.
 */
data class PostLithoResponse(
    @SerializedName("data")
    val data: List<DataItem>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data2")
    val data2: Data2,
    @SerializedName("message")
    val message: String
)
