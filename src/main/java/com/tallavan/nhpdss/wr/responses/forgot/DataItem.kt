/*
 * One name and integer id pair, read by Gson from JSON keys.
 */
package com.tallavan.nhpdss.wr.responses.forgot

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int
)
