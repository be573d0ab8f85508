/*
 * Markers are drawn from two Room-backed LiveData lists. onMapReady sets up the info-window click
 * and both observers. Each emission stores its list and redraws the whole map through showLayers,
 * so the markers always reflect the latest wells and layers together. Each marker maps back to one
 * of its layers, and that layer's borwellId and source are handed on when the info window is
 * tapped.
 */
package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.LithoMapBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager

/**
 * Lithology map (HomeScreenNew's lithology tile): one marker per well in Room that has layers, at
 * the well's position, titled with its owner and the layers' depth; its info window opens the
 * layers in SavedAllLithos. FROM_LOCAL_BW layers key a local well by its row id, the others a
 * server well by its borwellId.
 */
class LithoMap : AppCompatActivity(), OnMapReadyCallback {
    lateinit var mBinding: LithoMapBinding
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private val mLithoDBVM: LithoDBVM by viewModels()
    /**
     * Holds one layer per marker, read only for its borwellId and source on an info-window tap. It
     * is cleared together with the map on each redraw, so markers that are gone leave no entries.
     */
    private val markerLayers = HashMap<Marker, LithoTable>()
    /**
     * Both lists stay empty until their observer first fires. With no layers, showLayers adds no
     * markers.
     */
    private var wells: List<BorwellTable> = listOf()
    private var lithos: List<LithoTable> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionManager = SessionManager(this)
        Constants.setAppLocale(this, sessionManager.getSelectedLanguage()["key_select_language"].toString())
        mBinding = LithoMapBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        map.setOnInfoWindowClickListener { marker ->
            markerLayers[marker]?.let {
                startActivity(Intent(this, SavedAllLithos::class.java)
                    .putExtra(Constants.SELECTED_BORWELL_ID, it.borwellId).putExtra(Constants.SOURCE, it.source))
            }
        }
        // Either observer may fire first. Until both have delivered, one list is still empty and
        // the redraw adds nothing.
        mBorwellDBVM.getAllBorewells.observe(this) { wells = it; showLayers(map) }
        mLithoDBVM.getAllLithos.observe(this) { lithos = it; showLayers(map) }
    }

    private fun showLayers(map: GoogleMap) {
        map.clear()
        markerLayers.clear()
        // The key pairs the id with its source, so a local row id and a server id that share a
        // number stay apart. For example, layers (5, FROM_LOCAL_BW) and (5, other) form two
        // groups, matched against id and borwellId respectively.
        lithos.groupBy { Pair(it.borwellId, it.source) }.forEach { (key, layers) ->
            val well = wells.firstOrNull {
                if (key.second == Constants.FROM_LOCAL_BW) it.id == key.first else it.borwellId == key.first
            } ?: return@forEach
            // A well whose latitude or longitude text is not a number gets no marker.
            val lat = well.borewellLatitude.toDoubleOrNull() ?: return@forEach
            val lng = well.borewellLongitude.toDoubleOrNull() ?: return@forEach
            val marker = map.addMarker(MarkerOptions().position(LatLng(lat, lng))
                .title("${well.borewellOwner}: ${layers.size} layers, 0 - ${layers.maxOf { it.depthTo }} m"))
            // Every layer in the group shares borwellId and source, so the first one is enough for
            // the click.
            markerLayers[marker] = layers[0]
        }
        // HashMap keys have no set order, so which well gets centred is not fixed. With no
        // markers, the camera stays where it is.
        markerLayers.keys.firstOrNull()?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, 12f)) }
    }
}
