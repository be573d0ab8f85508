package com.tallavan.nhpdss.wr.responses.signup

import com.google.gson.annotations.SerializedName

/**
 * Body of the register call. Only the outcome and its message are read.
 */
data class SignupResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
)
