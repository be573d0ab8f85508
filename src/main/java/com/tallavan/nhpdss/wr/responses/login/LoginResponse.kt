package com.tallavan.nhpdss.wr.responses.login

import com.google.gson.annotations.SerializedName

/**
 * Body of the login call. Only the outcome and its message are read.
 */
data class LoginResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
)
