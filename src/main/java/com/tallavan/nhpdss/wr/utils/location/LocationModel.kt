/*
 * Nothing happens until initialize() is called. It then requests high-accuracy fixes about every
 * 10 s, and no faster than every 5 s, delivered on the main looper to the updates callback. That
 * callback refreshes latitude, longitude and accuracy before it writes the session and notifies.
 */
package com.tallavan.nhpdss.wr.utils.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.google.android.gms.location.LocationCallback as FusedCallback

/**
 * Follows the device location from the fused provider. Each fix is kept in the session
 * (latitude / longitude, which the well forms read) and passed to the callback, if any.
 */
class LocationModel(private val context: Context, private var locationCallback: LocationCallback?) {

    /**
     * Until the first fix arrives all three read 0, which is also a valid coordinate, so a 0 alone
     * does not mean "no fix".
     */
    var latitude = 0.0
        private set
    var longitude = 0.0
        private set
    var accuracy = 0f
        private set

    private val client = LocationServices.getFusedLocationProviderClient(context)
    private val updates = object : FusedCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result can carry several fixes; only the last one is used, and an empty result
            // changes nothing.
            val location = result.locations.lastOrNull() ?: return
            latitude = location.latitude
            longitude = location.longitude
            accuracy = location.accuracy
            // The session stores the coordinates as strings from toString, so 18.58 is stored as
            // "18.58".
            val session = SessionManager(context)
            session.setLatitude(latitude.toString())
            session.setLongitude(longitude.toString())
            locationCallback?.onLocationFound(latitude, longitude, accuracy)
        }
    }

    /** Starts the updates; without a location permission it does nothing. */
    fun initialize() {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either permission is enough; only when both are denied does it return, with no request
        // made and no callback.
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) return
        val request = LocationRequest.create()
            .setInterval(10000)
            .setFastestInterval(5000)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // Because updates come on the main looper, onLocationFound runs on the main thread.
        client.requestLocationUpdates(request, updates, Looper.getMainLooper())
    }
}
