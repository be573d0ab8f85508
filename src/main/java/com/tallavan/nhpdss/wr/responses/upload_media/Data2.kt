/*
 * Gson model that reads the JSON "error" key as a list of strings.
 */
package com.tallavan.nhpdss.wr.responses.upload_media

import com.google.gson.annotations.SerializedName

data class Data2(
    @SerializedName("error")
    val error: List<String>
)
