/*
 * Gson model for the clear-uuid reply, mapping data, success, data2 and message by JSON key.
 */
package com.tallavan.nhpdss.wr.responses.uuid_clear

import com.google.gson.annotations.SerializedName

data class UuidResponse(

	@field:SerializedName("data")
	val data: List<DataItem>,

	@field:SerializedName("success")
	val success: Boolean,

	@field:SerializedName("data2")
	val data2: Data2,

	@field:SerializedName("message")
	val message: String
)
