/*
 * Holds the error strings that Gson reads from a reply's "error" key.
 */
package com.tallavan.nhpdss.wr.responses.loc_gp

import com.google.gson.annotations.SerializedName

data class Data2(
    @SerializedName("error")
    val error: List<String>
)
