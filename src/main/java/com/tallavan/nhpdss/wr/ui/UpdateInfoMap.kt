/*
 * Shows the downloaded server wells with status NEW as azure markers on a Google map. Once the map
 * fragment hands over the map, the tap listener is installed and a LiveData observer redraws the
 * map through showWells. showWells clears both the map and wellMarkers and then refills them, so
 * the two stay in step. On a tap on an info window, the listener looks up the marker in
 * wellMarkers and starts the intent from editBorwellIntent. Nothing happens when the marker is
 * unknown or the area pair has no form.
 */
package com.tallavan.nhpdss.wr.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.utils.BorwellStatus
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager

/**
 * Map of the downloaded server wells registered through the app (status NEW), to update their
 * information: tapping a marker's info window opens the well's edit form in "YES" mode, as on
 * OldDataMap.
 */
class UpdateInfoMap : AppCompatActivity(), OnMapReadyCallback {

    lateinit var sessionManager: SessionManager
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    /**
     * Written only by showWells and read only by the info-window listener; it holds just the
     * markers of the latest emitted list, because showWells clears it before refilling.
     */
    internal val wellMarkers = HashMap<Marker, BorwellTable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        Constants.setAppLocale(this, sessionManager.getSelectedLanguage()["key_select_language"].toString())
        // This layout must hold a SupportMapFragment with id map, or the cast on the next line
        // throws.
        setContentView(R.layout._update_info_map)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        // Installed before the observer starts, so markers from the first emitted list already
        // respond to taps.
        map.setOnInfoWindowClickListener { marker ->
            wellMarkers[marker]?.let { editBorwellIntent(this, it)?.let { intent -> startActivity(intent) } }
        }
        // The observer is bound to this activity's lifecycle, and each emission rebuilds every
        // marker from scratch.
        mBorwellDBVM.getBorewellsByOldNew(BorwellStatus.NEW, Constants.FROM_SERVER).observe(this) {
            showWells(map, it, wellMarkers, BitmapDescriptorFactory.HUE_AZURE)
        }
    }
}
