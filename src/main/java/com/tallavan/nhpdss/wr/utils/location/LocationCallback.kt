/*
 * Receives one location fix as latitude, longitude and accuracy values.
 */
package com.tallavan.nhpdss.wr.utils.location

interface LocationCallback {
    fun onLocationFound(latitude: Double, longitude: Double, accuracy:Float)
}
