/*
 * Receives a location fix as latitude, longitude and accuracy from LocationTracker.
 */
package com.tallavan.nhpdss.Util;

public interface LocationCallback {
    void onLocationFound(double latitude, double longitude, float accuracy);
}
