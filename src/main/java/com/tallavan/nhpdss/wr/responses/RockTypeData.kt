package com.tallavan.nhpdss.wr.responses

/**
 * A rock-type name shown in the rock type dropdowns.
 */
data class RockTypeData(
    val name: String
)
