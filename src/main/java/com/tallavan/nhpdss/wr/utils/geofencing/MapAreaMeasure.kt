package com.tallavan.nhpdss.wr.utils.geofencing

/**
 * A distance on the map, in screen pixels or in metres.
 */
class MapAreaMeasure(val value: Double, val unit: Unit) {

    constructor(value: Int, unit: Unit) : this(value.toDouble(), unit)

    enum class Unit { pixels, meters }
}
