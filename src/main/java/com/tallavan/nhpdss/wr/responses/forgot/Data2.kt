/*
 * Holds the strings Gson reads from the JSON array under "error".
 */
package com.tallavan.nhpdss.wr.responses.forgot

import com.google.gson.annotations.SerializedName

data class Data2(
    @SerializedName("error")
    val error: List<String>
)
