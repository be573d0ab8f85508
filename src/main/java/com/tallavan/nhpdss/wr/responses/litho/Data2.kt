/*
 * Gson maps a JSON object's "error" array of strings into this class.
 */
package com.tallavan.nhpdss.wr.responses.litho

import com.google.gson.annotations.SerializedName

data class Data2(
    @SerializedName("error")
    val error: List<String>
)
