/*
 * Holds the list of error strings found under a data2 object.
 */
package com.tallavan.nhpdss.wr.responses.uuid_clear

import com.google.gson.annotations.SerializedName

data class Data2(
    @SerializedName("error")
    val error: List<String>
)
