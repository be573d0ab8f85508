package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.ui.WellTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellTestSupport.db
import com.tallavan.nhpdss.wr.ui.WellTestSupport.now
import com.tallavan.nhpdss.wr.ui.WellTestSupport.signIn
import com.tallavan.nhpdss.wr.ui.WellTestSupport.waitFor
import com.tallavan.nhpdss.wr.ui.WellTestSupport.well
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.MyApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The edit form a local well opens in from the LOCAL list (EditBwRR, "NO" mode): saved back to Room, or refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class EditLocalWellTest {

    @After
    fun closeDb() = WellTestSupport.closeDb()

    private fun openEditor(): EditBwRR {
        signIn()
        runBlocking { db.borwellDao().insertBorewells(listOf(well())) }
        var id = 0
        waitFor("the saved well") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()?.firstOrNull()?.also { id = it.id } != null }
        val intent = Intent(app, EditBwRR::class.java)
            .putExtra(Constants.SELECTED_IS_EDITABLE, "NO").putExtra(Constants.SELECTED_BORWELL_ID, id)
            .putExtra(Constants.SELECTED_RURAL_URBAN, "Rural").putExtra(Constants.SELECTED_RESI_INDL, "Residential")
            .putExtra(Constants.MARKER_LATITUDE, "18.58").putExtra(Constants.MARKER_LONGITUDE, "73.98")
        val form = Robolectric.buildActivity(EditBwRR::class.java, intent).setup().get()
        waitFor("the well in the form") { form.binding.etName.text.toString() == "Ramesh Jadhav" }
        return form
    }

    @Test
    fun aChangedOwnerIsSavedOverTheSameRow() {
        val form = openEditor()
        form.binding.etName.setText("Suresh Jadhav")
        form.binding.btnSubmit.performClick()

        waitFor("the saved change") { latestDialogText() == "Borewell created" }
        val saved = db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single()
        assertEquals("Suresh Jadhav", saved.borewellOwner)
        assertEquals("Wagholi", saved.villageName)
        assertEquals("NEW", saved.oldNew)
    }

    @Test
    fun aMissingOwnerIsRefusedAndNothingChanges() {
        val form = openEditor()
        form.binding.etName.setText("")
        form.binding.btnSubmit.performClick()

        waitFor("the refusal") { latestDialogText() == "Please enter name" }
        assertEquals("Ramesh Jadhav", db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single().borewellOwner)
    }

    // ---- EditBwUR (urban residential): faults of issue 35 ----

    private fun openUrbanResidentialEditor(mode: String): EditBwUR {
        signIn()
        runBlocking { db.borwellDao().insertBorewells(listOf(well())) }
        var id = 0
        waitFor("the saved well") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()?.firstOrNull()?.also { id = it.id } != null }
        val intent = Intent(app, EditBwUR::class.java)
            .putExtra(Constants.SELECTED_IS_EDITABLE, mode).putExtra(Constants.SELECTED_BORWELL_ID, id)
            .putExtra(Constants.SELECTED_RURAL_URBAN, "Urban").putExtra(Constants.SELECTED_RESI_INDL, "Residential")
            .putExtra(Constants.MARKER_LATITUDE, "18.58").putExtra(Constants.MARKER_LONGITUDE, "73.98")
        val form = Robolectric.buildActivity(EditBwUR::class.java, intent).setup().get()
        waitFor("the well in the form") { form.binding.etName.text.toString() == "Ramesh Jadhav" }
        return form
    }

    @Test
    fun anUrbanResidentialWellWithItsWaterLevelClearedIsRefused() {
        val form = openUrbanResidentialEditor("NO")
        form.binding.etCurrWaterLevel.setText("")
        form.binding.btnSubmit.performClick()

        val asked = form.getString(R.string.plz_enter) + " " + form.getString(R.string._valid_water_level)
        waitFor("the refusal") { latestDialogText() == asked }
        assertEquals(12.5, db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single().currentWL, 0.0)
    }

    @Test
    fun anUrbanResidentialWellOpenedForPartialEditLocksItsFilledFields() {
        val form = openUrbanResidentialEditor("YES")
        assertFalse(form.binding.etName.isEnabled)
        assertFalse(form.binding.etAddress.isEnabled)
    }
}
