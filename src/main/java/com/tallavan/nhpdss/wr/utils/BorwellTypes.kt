/*
 * Labels for the kinds of well, plus EMPTY as a blank label.
 */
package com.tallavan.nhpdss.wr.utils

object BorwellTypes {
    val BOREWELL = "Bore Well"
    val TUBEWELL = "Tube Well"
    val DUGWELL = "Dug Well"
    val DUG_CUM_BORE_WELL = "Dug-cum-Bore Well"
    val EMPTY = ""
}
