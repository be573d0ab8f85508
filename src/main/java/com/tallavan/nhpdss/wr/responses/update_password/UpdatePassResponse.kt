package com.tallavan.nhpdss.wr.responses.update_password

import com.google.gson.annotations.SerializedName

/**
 * Body of the update-password call; data2 carries the server's errors.
 */
data class UpdatePassResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("data2")
    val data2: Data2?,
    @SerializedName("message")
    val message: String
)

data class Data2(
    @SerializedName("error")
    val error: List<String>
)
