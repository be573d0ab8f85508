/*
 * Holds the error strings Gson reads from a response's data2 object.
 */
package com.tallavan.nhpdss.wr.responses.loc_taluk

import com.google.gson.annotations.SerializedName

data class Data2(
    @SerializedName("error")
    val error: List<String>
)
