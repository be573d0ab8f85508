/*
 * Distance constants; RADIUS_IN_METER is a Double, and the other two are Ints.
 */
package com.tallavan.nhpdss.wr.utils

object MapDistance {
    val RADIUS_IN_METER = 40.0
    val DISTANCE_USER_LOCATION = 10
    val DISTANCE_FIVE_MTR = 5
}
