/*
 * Same shape as Data2: a Gson model holding one list of error strings.
 */
package com.tallavan.nhpdss.wr.responses.borwells

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("error")
    val error: List<String>
)
