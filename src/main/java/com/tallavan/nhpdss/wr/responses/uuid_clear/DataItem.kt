/*
 * Pairs an id with an email; Gson fills both from JSON.
 */
package com.tallavan.nhpdss.wr.responses.uuid_clear

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("email")
    val email: String
)
