package com.tallavan.nhpdss.wr.responses.upload_media

import com.google.gson.annotations.SerializedName

/**
 * Body of the photo and video upload.
 */
data class UploadMediaResponse(
    @SerializedName("data")
    val data: List<DataItem>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data2")
    val data2: Data2,
    @SerializedName("message")
    val message: String
)
