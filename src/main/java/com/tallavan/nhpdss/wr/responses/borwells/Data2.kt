/*
 * Gson model of the reply's data2 object: a single list of error strings.
 */
package com.tallavan.nhpdss.wr.responses.borwells

import com.google.gson.annotations.SerializedName

data class Data2(
    @SerializedName("error")
    val error: List<String>
)
