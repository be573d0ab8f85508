/*
 * Fixed label strings naming five area categories.
 */
package com.tallavan.nhpdss.wr.utils

object AreaType {
    val RURAL_AREA = "Rural"
    val URBAN_AREA = "Urban"
    val INDL_AREA = "Industrial"
    val RESI_AREA = "Residential"
    val IRRIG_AREA = "Irrigation"
}
