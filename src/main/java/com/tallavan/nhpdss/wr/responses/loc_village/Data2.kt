/*
 * Holds the error strings Gson reads from a village response's data2 object.
 */
package com.tallavan.nhpdss.wr.responses.loc_village

import com.google.gson.annotations.SerializedName

data class Data2(
    @SerializedName("error")
    val error: List<String>
)
