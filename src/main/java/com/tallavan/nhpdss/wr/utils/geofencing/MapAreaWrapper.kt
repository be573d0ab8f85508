/*
 * Adds its circle to the map as soon as it is constructed and keeps the returned Circle, which
 * MapAreaManager removes when a newer area replaces this one. The second constructor only widens
 * an Int radius and stroke width.
 */
package com.tallavan.nhpdss.wr.utils.geofencing

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

/**
 * A circular area drawn on the map around center. The radius, in metres, is kept within
 * minRadiusMeters..maxRadiusMeters.
 */
class MapAreaWrapper(
    map: GoogleMap,
    center: LatLng,
    radiusMeters: Double,
    strokeWidth: Float,
    strokeColor: Int,
    fillColor: Int,
    private val minRadiusMeters: Int,
    private val maxRadiusMeters: Int
) {
    /**
     * coerceIn clamps the radius: with limits 50..500, a radius of 20 becomes 50 and 800 becomes
     * 500. If minRadiusMeters exceeds maxRadiusMeters, coerceIn throws IllegalArgumentException
     * and construction fails.
     */
    val circle: Circle = map.addCircle(
        CircleOptions()
            .center(center)
            .radius(radiusMeters.coerceIn(minRadiusMeters.toDouble(), maxRadiusMeters.toDouble()))
            .strokeWidth(strokeWidth)
            .strokeColor(strokeColor)
            .fillColor(fillColor)
    )

    constructor(map: GoogleMap, center: LatLng, radiusMeters: Int, strokeWidth: Int, strokeColor: Int,
                fillColor: Int, minRadiusMeters: Int, maxRadiusMeters: Int) :
            this(map, center, radiusMeters.toDouble(), strokeWidth.toFloat(), strokeColor, fillColor,
                minRadiusMeters, maxRadiusMeters)
}
