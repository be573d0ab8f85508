/*
 * Status string codes for wells; the V, A, RV and RA prefixes each pair a new variant with an
 * existing one.
 */
package com.tallavan.nhpdss.wr.utils

object BorwellStatus {
    val NEW = "NEW"
    val OLD = "OLD"
    val EXISTING = "EXISTING"
    val V_NEW = "VNEW"
    val V_EXISTING = "VEXISTING"
    val A_NEW = "ANEW"
    val A_EXISTING = "AEXISTING"
    val RV_NEW = "RVNEW"
    val RV_EXISTING = "RVEXISTING"
    val RA_NEW = "RANEW"
    val RA_EXISTING = "RAEXISTING"
}
