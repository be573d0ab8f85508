/*
 * The map holds one draggable well marker and a flag saying whether the user has placed it.
 * Location fixes, the buttons and the search all go through placeMarker, which replaces the marker
 * and moves the camera. Each fix is saved to the session before the marker is touched, and
 * onMapReady seeds the marker from the last saved coordinates. selectAreaType reads the marker's
 * position, so Next only warns until a marker exists. The header's right icon runs a logout that
 * clears Room tables, a folder on external storage and session fields, then restarts at the login
 * screen.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.NewBorewellMapBinding
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import java.io.File

/**
 * First step of a new well: the user puts the draggable marker on the well (it starts at the
 * current location; the search, my-location and plus buttons move it), then Next asks for the area
 * type and opens the matching form with the marker position. The current location is kept in the
 * session, where the forms read it.
 */
class NewBorewellMap : AppCompatActivity(), OnMapReadyCallback {
    lateinit var binding: NewBorewellMapBinding
    private lateinit var sessionManager: SessionManager
    val TAG = javaClass.simpleName

    /**
     * Stays null until onMapReady. Every button checks it, so taps before the map loads do
     * nothing.
     */
    private var mMap: GoogleMap? = null
    /**
     * There is at most one marker, because placeMarker removes the old one before adding a new
     * one.
     */
    private var wellMarker: Marker? = null
    // the marker follows each fix until the user places it (search, my-location, plus or a drag)
    private var markerPlaced = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        Constants.setAppLocale(this, sessionManager.selectedLanguage["key_select_language"].toString())
        binding = NewBorewellMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.include.title.text = resources.getString(R.string._new_borewell)
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener { finish() }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        binding.fabMyLocation.setOnClickListener {
            // myLocation stays null until the location layer has a fix, and then the tap does
            // nothing.
            mMap?.myLocation?.let { placeMarker(LatLng(it.latitude, it.longitude)) }
        }
        binding.fabLayer.setOnClickListener {
            mMap?.let {
                // Toggles between the two types. Any other type switches to satellite.
                it.mapType = if (it.mapType == GoogleMap.MAP_TYPE_NORMAL) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
            }
        }
        // The marker is dropped at the centre of the map.
        binding.fabPlus.setOnClickListener {
            mMap?.let { placeMarker(it.cameraPosition.target) }
        }
        binding.fabSearch.setOnClickListener { searchPlace(binding.etSearch.text.toString().trim()) }
        binding.llNext.setOnClickListener { selectAreaType() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = true
        // Every fix is saved to the session. It also moves the marker while markerPlaced is false.
        googleMap.setOnMyLocationChangeListener { location -> saveCurrentLocation(location) }
        googleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            // Starting a drag counts as placing the marker, so later fixes no longer pull it back.
            // The end position needs no handling because selectAreaType reads the marker itself.
            override fun onMarkerDragStart(marker: Marker) { markerPlaced = true }
            override fun onMarkerDrag(marker: Marker) {}
            override fun onMarkerDragEnd(marker: Marker) {}
        })
        // Without location permission this throws SecurityException. It is caught so the map still
        // works, but no fixes arrive and the my-location button has nothing to use.
        try {
            googleMap.setMyLocationEnabled(true)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        // These coordinates come from a fix saved earlier. They are placed with byUser false, so
        // the first live fix can still move the marker.
        val lat = sessionManager.latitude["key_latitude"]?.toDoubleOrNull()
        val lng = sessionManager.longitude["key_longitude"]?.toDoubleOrNull()
        if (wellMarker == null && lat != null && lng != null) {
            placeMarker(LatLng(lat, lng), false)
        }
    }

    private fun saveCurrentLocation(location: Location) {
        sessionManager.setLatitude(location.latitude.toString())
        sessionManager.setLongitude(location.longitude.toString())
        if (!markerPlaced) {
            placeMarker(LatLng(location.latitude, location.longitude), false)
        }
    }

    /**
     * byUser is false only for automatic placements, which keeps the marker following fixes. The
     * call does nothing if the map is not ready.
     */
    private fun placeMarker(latLng: LatLng, byUser: Boolean = true) {
        val map = mMap ?: return
        markerPlaced = byUser
        wellMarker?.remove()
        wellMarker = map.addMarker(
            MarkerOptions().position(latLng).title(resources.getString(R.string._new_borewell)).draggable(true)
        )
        // Each placement recentres the camera on the marker at zoom 16.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    private fun searchPlace(place: String) {
        // A blank query flags the field and never reaches the Geocoder.
        if (place.isEmpty()) {
            binding.etSearch.error = resources.getString(R.string.required_field)
            return
        }
        try {
            // Asks for at most one match and runs on the calling thread. A thrown exception and an
            // empty result both fall through to the toast below.
            val found = Geocoder(this).getFromLocationName(place, 1)
            if (!found.isNullOrEmpty()) {
                placeMarker(LatLng(found[0].latitude, found[0].longitude))
                // Returning here skips the not-found toast.
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Toast.makeText(this, resources.getString(R.string.plz_select_location), Toast.LENGTH_LONG).show()
    }

    // Opens the form of the chosen area type with the marker's position
    private fun selectAreaType() {
        // This includes any drag, because the marker's live position is read here.
        val position = wellMarker?.position
        if (position == null) {
            Toast.makeText(this, resources.getString(R.string.plz_select_location), Toast.LENGTH_LONG).show()
            return
        }
        // The item order must match the indexes 0 to 3 in the when below.
        val items = arrayOf<CharSequence>(
            resources.getString(R.string.rural_resi), resources.getString(R.string.rural_Indl),
            resources.getString(R.string.urban_resi), resources.getString(R.string.urban_indl)
        )
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string._new_borewell))
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                // For example, choice 2 opens AddBwUR with URBAN_AREA and RESI_AREA. The else
                // branch covers index 3.
                val intent = when (which) {
                    0 -> Intent(this, AddBwRR::class.java).putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.RURAL_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.RESI_AREA)
                    1 -> Intent(this, AddBwRI::class.java).putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.RURAL_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.INDL_AREA)
                    2 -> Intent(this, AddBwUR::class.java).putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.URBAN_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.RESI_AREA)
                    else -> Intent(this, AddBwUI::class.java).putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.URBAN_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.INDL_AREA)
                }
                // The coordinates are passed as strings, the same as the session values.
                intent.putExtra(Constants.MARKER_LATITUDE, position.latitude.toString())
                intent.putExtra(Constants.MARKER_LONGITUDE, position.longitude.toString())
                startActivity(intent)
            }
            .show()
    }

    /**
     * Asks for confirmation before logging out, and the dialog cannot be dismissed by tapping
     * outside it. Only OK clears data.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this@NewBorewellMap, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            val mBorwellDBVM by viewModels<BorwellDBVM>()
            val mLithoDBVM by viewModels<LithoDBVM>()
            val mPermissionDBVM by viewModels<PermissionDBVM>()
            val mDisttDBVM by viewModels<DisttDBVM>()
            val mGpDBVM by viewModels<GpDBVM>()
            val mRockTypeDBVM by viewModels<RockTypeDBVM>()
            val mTalukDBVM by viewModels<TalukDBVM>()
            val mVillageDBVM by viewModels<VillageDBVM>()

            // Empties all eight local tables, including saved wells and layers.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // Errors while deleting the NHP folder are caught, so logout carries on to the session
            // reset.
            try {
                val nhpFolder = File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP")
                if (nhpFolder.exists()) {
                    nhpFolder.deleteRecursively()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Login fields are blanked and the setup flags reset. The saved latitude and longitude
            // are left as they are.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)

            dialog.dismiss()
            // The activity passed in is the one that gets finished. From the header it is this
            // activity.
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun logoutNav(context: Activity) {
        // The folder is checked again after the delete attempt. If it is still there, this only
        // logs a warning and logout proceeds.
        val nhpFolder = File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP")
        if (nhpFolder.exists()) {
            Log.w(TAG, "NHP folder was not removed: " + nhpFolder.absolutePath)
        }
        val intent = Intent(context, NewLoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to this or any
        // earlier screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }
}
