/*
 * Checks the Existing and New info map tiles against three wells in Room: an OLD server well 21, a
 * NEW server well 22 and a local OLD well 23. mapOf waits for the GoogleMap from the screen's
 * SupportMapFragment; each test then waits for the markers, clicks a marker's info window and
 * reads the intent that click started. The first test goes on into EditBwRR built from that intent
 * and checks the row saved after submit.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.ui.WellTestSupport.db
import com.tallavan.nhpdss.wr.ui.WellTestSupport.now
import com.tallavan.nhpdss.wr.ui.WellTestSupport.signIn
import com.tallavan.nhpdss.wr.ui.WellTestSupport.waitFor
import com.tallavan.nhpdss.wr.ui.WellTestSupport.well
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.MyApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Existing (OldDataMap) and New info (UpdateInfoMap) tiles: downloaded wells on the map, each opening its edit form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class WellMapsTest {

    /**
     * Drops the Room singleton after each test so the next test's Application opens its own
     * database.
     */
    @After
    fun closeDb() = WellTestSupport.closeDb()

    /**
     * Well 23 stays FROM_LOCAL with no borwellId set, so each map is expected to show just one of
     * the server wells.
     */
    private fun downloaded() = runBlocking {
        db.borwellDao().insertBorewells(listOf(
            well(source = Constants.FROM_SERVER, oldNew = "OLD", owner = "Old owner").copy(id = 21, borwellId = 21),
            well(source = Constants.FROM_SERVER, oldNew = "NEW", owner = "New owner").copy(id = 22, borwellId = 22),
            well(oldNew = "OLD", owner = "Not uploaded").copy(id = 23)))
    }

    /**
     * getMapAsync hands the map to a callback, so it is captured in a local variable and polled
     * for.
     */
    private fun mapOf(screen: AppCompatActivity): GoogleMap {
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitFor("the map") { map != null }
        return map!!
    }

    @Test
    fun theExistingTileMapsTheOldServerWellsAndItsFormSavesAnUpdateToUpload() {
        signIn()
        downloaded()
        val screen = Robolectric.buildActivity(OldDataMap::class.java).setup().get()
        val map = mapOf(screen)
        // Only well 21 is expected on the Existing map, hence exactly one marker.
        waitFor("the markers") { map.markers.size == 1 }
        val marker = map.markers.single()
        assertEquals("Old owner", marker.title)
        // 18.58 is the latitude the well() builder gives every well.
        assertEquals(18.58, marker.position.latitude, 1e-9)

        // An info window click starts the edit form for that marker's well, editable and keyed by
        // id 21.
        map.performInfoWindowClick(marker)
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(EditBwRR::class.java.name, edit.component!!.className)
        assertEquals("YES", edit.getStringExtra(Constants.SELECTED_IS_EDITABLE))
        assertEquals(21, edit.getIntExtra(Constants.SELECTED_BORWELL_ID, 0))

        // The form is built from the started intent so it receives the well id and the editable
        // flag.
        val form = Robolectric.buildActivity(EditBwRR::class.java, edit).setup().get()
        waitFor("the well in the form") { form.binding.etName.text.toString() == "Old owner" }
        form.binding.etName.setText("Updated owner")
        form.binding.btnSubmit.performClick()
        // Submit saves on a background thread, so the row is polled by id until the new owner
        // appears.
        waitFor("the saved update") { db.borwellDao().getBorwellByID(21).now()?.borewellOwner == "Updated owner" }
        val saved = db.borwellDao().getBorwellByID(21).now()!!
        // After the edit the row is expected to be FROM_LOCAL with againUpdated 1 and still OLD,
        // which marks it as an update waiting to be uploaded.
        assertEquals(Constants.FROM_LOCAL, saved.source)
        assertEquals(1, saved.againUpdated)
        assertEquals("OLD", saved.oldNew)
    }

    @Test
    fun theNewInfoTileMapsTheNewServerWells() {
        signIn()
        downloaded()
        val screen = Robolectric.buildActivity(UpdateInfoMap::class.java).setup().get()
        val map = mapOf(screen)
        // Only well 22, the NEW server well, is expected on the New info map.
        waitFor("the markers") { map.markers.size == 1 }

        map.performInfoWindowClick(map.markers.single())
        // The info window click opens the form for well 22.
        assertEquals(22, shadowOf(screen).nextStartedActivity.getIntExtra(Constants.SELECTED_BORWELL_ID, 0))
    }
}
