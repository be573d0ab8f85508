package com.tallavan.nhpdss.wr.utils.geofencing

import com.google.android.gms.maps.GoogleMap

/**
 * Keeps the area shown on one map and tells the listener about it. Each area is drawn by its
 * MapAreaWrapper; adding one removes the previous one from the map, so one area shows at a time.
 * The style and touch arguments describe the drag handles, which this manager does not draw.
 */
class MapAreaManager(
    map: GoogleMap,
    layer: Int,
    strokeColor: Int,
    fillColor: Int,
    handleColor: Int,
    handleAnchorU: Float,
    handleAnchorV: Float,
    touchOffset: MapAreaMeasure,
    private val listener: CircleManagerListener
) {
    interface CircleManagerListener {
        fun onCreateCircle(draggableCircle: MapAreaWrapper)
        fun onMoveCircleStart(draggableCircle: MapAreaWrapper)
        fun onMoveCircleEnd(draggableCircle: MapAreaWrapper)
    }

    private val areas = mutableListOf<MapAreaWrapper>()

    fun add(area: MapAreaWrapper) {
        areas.forEach { it.circle.remove() }
        areas.clear()
        areas.add(area)
        listener.onCreateCircle(area)
    }
}
