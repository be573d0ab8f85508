package com.tallavan.nhpdss.wr.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.OldDataMapBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.BorwellStatus
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager

/**
 * Map of the downloaded server wells that were recorded before the app (status OLD). Tapping a
 * marker's info window opens the well's edit form in "YES" mode; the edited row is then uploaded
 * from the LOCAL tab as an update of the server record.
 */
class OldDataMap : AppCompatActivity(), OnMapReadyCallback {

    lateinit var binding: OldDataMapBinding
    lateinit var sessionManager: SessionManager
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    internal val wellMarkers = HashMap<Marker, BorwellTable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        Constants.setAppLocale(this, sessionManager.getSelectedLanguage()["key_select_language"].toString())
        binding = OldDataMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        map.setOnInfoWindowClickListener { marker ->
            wellMarkers[marker]?.let { editBorwellIntent(this, it)?.let { intent -> startActivity(intent) } }
        }
        mBorwellDBVM.getBorewellsByOldNew(BorwellStatus.OLD, Constants.FROM_SERVER).observe(this) {
            showWells(map, it, wellMarkers, BitmapDescriptorFactory.HUE_ORANGE)
        }
    }
}

/** Puts one marker per well that has a position and centres the camera on the first one. */
internal fun showWells(map: GoogleMap, wells: List<BorwellTable>, markers: HashMap<Marker, BorwellTable>, hue: Float) {
    map.clear()
    markers.clear()
    for (well in wells) {
        val lat = well.borewellLatitude.toDoubleOrNull() ?: continue
        val lng = well.borewellLongitude.toDoubleOrNull() ?: continue
        val marker = map.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(well.borewellOwner)
            .icon(BitmapDescriptorFactory.defaultMarker(hue)))
        marker.snippet = well.villageName
        markers[marker] = well
    }
    markers.keys.firstOrNull()?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, 14f)) }
}

/**
 * The edit form of a server well, chosen by area as the LOCAL tab does, opened in "YES" mode
 * (an existing record); null for an area pair without a form.
 */
internal fun editBorwellIntent(context: Context, model: BorwellTable): Intent? {
    val screen = when {
        model.urbanRural == AreaType.RURAL_AREA && (model.resiIndus == AreaType.RESI_AREA || model.resiIndus == AreaType.IRRIG_AREA) -> EditBwRR::class.java
        model.urbanRural == AreaType.URBAN_AREA && model.resiIndus == AreaType.RESI_AREA -> EditBwUR::class.java
        model.urbanRural == AreaType.RURAL_AREA && model.resiIndus == AreaType.INDL_AREA -> EditBwRI::class.java
        model.urbanRural == AreaType.URBAN_AREA && model.resiIndus == AreaType.INDL_AREA -> EditBwUI::class.java
        else -> return null
    }
    return Intent(context, screen)
        .putExtra(Constants.SELECTED_IS_EDITABLE, "YES")
        .putExtra(Constants.SELECTED_BORWELL_ID, model.id)
        .putExtra(Constants.SELECTED_RURAL_URBAN, model.urbanRural)
        .putExtra(Constants.SELECTED_RESI_INDL, model.resiIndus)
        .putExtra(Constants.MARKER_LATITUDE, model.borewellLatitude)
        .putExtra(Constants.MARKER_LONGITUDE, model.borewellLongitude)
}
