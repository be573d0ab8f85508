/*
 * Runs Robolectric tests on the edit forms for a well stored on the device: the rural residential,
 * urban residential, rural industrial and urban industrial forms. Each test signs in and inserts
 * one well row into Room. It reads back the id the row was given, starts the form with that id and
 * the mode in its intent extras, and waits until the owner field shows the saved owner. It then
 * edits fields, taps Submit, and checks the latest dialog text and the single stored row. The
 * database is closed after every test.
 */
package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.widget.TextView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.ui.WellTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellTestSupport.db
import com.tallavan.nhpdss.wr.ui.WellTestSupport.now
import com.tallavan.nhpdss.wr.ui.WellTestSupport.signIn
import com.tallavan.nhpdss.wr.ui.WellTestSupport.waitFor
import com.tallavan.nhpdss.wr.ui.WellTestSupport.well
import com.tallavan.nhpdss.wr.utils.AreaType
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
import org.robolectric.shadows.ShadowDialog

/** The edit form a local well opens in from the LOCAL list (EditBwRR, "NO" mode): saved back to Room, or refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class EditLocalWellTest {

    /**
     * Runs after every test, so the database WellTestSupport holds is closed before the next test
     * signs in and inserts its own well.
     */
    @After
    fun closeDb() = WellTestSupport.closeDb()

    /**
     * Opens the rural residential form in "NO" mode on the default well(). It returns only once
     * the row has been loaded into the form. The wait on "Ramesh Jadhav" means well() must carry
     * that owner, and the later assertions compare against it.
     */
    private fun openEditor(): EditBwRR {
        signIn()
        runBlocking { db.borwellDao().insertBorewells(listOf(well())) }
        // id stays 0 until the query finds the row. The also block copies the stored id out, and
        // the intent must carry that id for the form to load this row.
        var id = 0
        // The insert runs on another thread, so the query is retried until the first FROM_LOCAL
        // row is there.
        waitFor("the saved well") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()?.firstOrNull()?.also { id = it.id } != null }
        // The marker coordinates are passed as strings, not doubles.
        val intent = Intent(app, EditBwRR::class.java)
            .putExtra(Constants.SELECTED_IS_EDITABLE, "NO").putExtra(Constants.SELECTED_BORWELL_ID, id)
            .putExtra(Constants.SELECTED_RURAL_URBAN, "Rural").putExtra(Constants.SELECTED_RESI_INDL, "Residential")
            .putExtra(Constants.MARKER_LATITUDE, "18.58").putExtra(Constants.MARKER_LONGITUDE, "73.98")
        // setup() takes the activity through create, start and resume. The row is read in the
        // background, so the fields are still empty at this point.
        val form = Robolectric.buildActivity(EditBwRR::class.java, intent).setup().get()
        waitFor("the well in the form") { form.binding.etName.text.toString() == "Ramesh Jadhav" }
        return form
    }

    @Test
    fun aChangedOwnerIsSavedOverTheSameRow() {
        // Only the owner is changed. Every other field keeps what the form loaded.
        val form = openEditor()
        form.binding.etName.setText("Suresh Jadhav")
        form.binding.btnSubmit.performClick()

        // An edit reports success with the same "Borewell created" text as a new well, so this
        // text is the signal that the save finished.
        waitFor("the saved change") { latestDialogText() == "Borewell created" }
        // single() fails if the save added a second local row, which proves the edit replaced the
        // row it opened.
        val saved = db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single()
        assertEquals("Suresh Jadhav", saved.borewellOwner)
        // Fields the test never touched are read back to show that the save carried them over.
        assertEquals("Wagholi", saved.villageName)
        assertEquals("NEW", saved.oldNew)
    }

    @Test
    fun aMissingOwnerIsRefusedAndNothingChanges() {
        val form = openEditor()
        form.binding.etName.setText("")
        form.binding.btnSubmit.performClick()

        // An empty owner is stopped before any write. The row still holds the owner it was
        // inserted with.
        waitFor("the refusal") { latestDialogText() == "Please enter name" }
        assertEquals("Ramesh Jadhav", db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single().borewellOwner)
    }

    // ---- EditBwUR (urban residential) ----

    /** A saved local well opened in [screen] in the given mode, as the LOCAL list ("NO") or the map ("YES") opens it. */
    private fun <T : android.app.Activity> openForm(screen: Class<T>, row: com.tallavan.nhpdss.wr.db.models.BorwellTable, editable: String = "NO"): T {
        // Unlike openEditor, this also calls WellTestSupport.locations() before inserting the
        // well.
        signIn()
        WellTestSupport.locations()
        runBlocking { db.borwellDao().insertBorewells(listOf(row)) }
        var id = 0
        // The lookup uses row.source, so a row inserted as FROM_SERVER is found too, not only
        // local rows.
        waitFor("the saved well") { db.borwellDao().getAllBorewellsBySaved(row.source).now()?.firstOrNull()?.also { id = it.id } != null }
        val intent = Intent(app, screen)
            .putExtra(Constants.SELECTED_IS_EDITABLE, editable).putExtra(Constants.SELECTED_BORWELL_ID, id)
            .putExtra(Constants.SELECTED_RURAL_URBAN, row.urbanRural).putExtra(Constants.SELECTED_RESI_INDL, row.resiIndus)
            .putExtra(Constants.MARKER_LATITUDE, "18.58").putExtra(Constants.MARKER_LONGITUDE, "73.98")
        val form = Robolectric.buildActivity(screen, intent).setup().get()
        // T is only known to be an Activity, so the owner field is found by id instead of through
        // a binding.
        val name = form.findViewById<android.widget.EditText>(com.tallavan.nhpdss.R.id.etName)!!
        waitFor("the well in the form") { name.text.toString() == row.borewellOwner }
        // the text checks are attached 200 ms after the start
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        // The form returned here has its row loaded and its text checks attached, so the caller's
        // edits go through them.
        return form
    }

    /**
     * The default well() is turned into an urban residential well by setting its two area types to
     * URBAN_AREA and RESI_AREA.
     */
    private fun openUrbanResidentialEditor(mode: String): EditBwUR =
        openForm(EditBwUR::class.java, well().copy(urbanRural = AreaType.URBAN_AREA, resiIndus = AreaType.RESI_AREA), mode)

    @Test
    fun anUrbanResidentialWellWithItsWaterLevelClearedIsRefused() {
        val form = openUrbanResidentialEditor("NO")
        // Clearing the water level must block the save whatever else the form holds.
        form.binding.etCurrWaterLevel.setText("")
        form.binding.btnSubmit.performClick()

        // The expected refusal is built from two string resources joined by one space, so it
        // follows the app's translations.
        val asked = form.getString(R.string.plz_enter) + " " + form.getString(R.string._valid_water_level)
        waitFor("the refusal") { latestDialogText() == asked }
        // The stored currentWL keeps its inserted 12.5, with an exact delta of 0.0, because
        // nothing was written.
        assertEquals(12.5, db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single().currentWL, 0.0)
    }

    @Test
    fun anUrbanResidentialWellWithNoSinkingYearIsSavedWithNone() {
        // sinkingYearOfWell starts empty. The default "NO" mode applies because no mode is passed.
        val form = openForm(EditBwUR::class.java, well().copy(urbanRural = AreaType.URBAN_AREA, resiIndus = AreaType.RESI_AREA, sinkingYearOfWell = ""))
        // Checks the first rooftop rainwater chip before submitting.
        WellFormTestSupport.checkFirst(form.binding.chipRooftapRainwater)
        form.binding.etName.setText("Suresh Jadhav")
        form.binding.btnSubmit.performClick()

        // The save is detected by the owner change in Room, not by a dialog text.
        waitFor("the saved change") { savedLocal().borewellOwner == "Suresh Jadhav" }
        // The empty year is stored as an empty string, not replaced by a default value.
        assertEquals("", savedLocal().sinkingYearOfWell)
    }

    @Test
    fun anUrbanResidentialSignSlotOpensThePadWithoutContactsOrAudio() {
        // signPhoto is empty, so the sign slot has no signature yet.
        val form = openForm(EditBwUR::class.java, well().copy(urbanRural = AreaType.URBAN_AREA, resiIndus = AreaType.RESI_AREA, signPhoto = ""))
        // The user declined contacts and audio: a signature does not need them.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        // The pad is recognised by its buttonCreate view in the latest dialog. The only
        // permissions granted here are camera and media images and video.
        form.binding.flSign.performClick()

        waitFor("the signature pad") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(com.tallavan.nhpdss.R.id.buttonCreate) != null
        }
    }

    @Test
    fun anUrbanResidentialWellOpenedForPartialEditLocksItsFilledFields() {
        // "YES" is the mode the map uses. The owner and address fields come back disabled because
        // the well already has them.
        val form = openUrbanResidentialEditor("YES")
        assertFalse(form.binding.etName.isEnabled)
        assertFalse(form.binding.etAddress.isEnabled)
    }

    // ---- Rural-industrial (EditBwRI) and rural-residential (EditBwRR) edit forms

    private fun industrialWell() = well().copy(resiIndus = com.tallavan.nhpdss.wr.utils.AreaType.INDL_AREA,
        industryType = "Primary industry", personEngagedInIndustry = 5, waterReqForIndustry = 40, isDrinkingPurpose = "No")

    /**
     * single() also asserts that exactly one FROM_LOCAL row exists.
     */
    private fun savedLocal() = db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single()

    @Test
    fun aServerIndustrialWellOpensWithItsFilledFieldsLocked() {
        // The row is stored as FROM_SERVER, which openForm supports because it looks the row up by
        // its own source.
        val form = openForm(EditBwRI::class.java, industrialWell().copy(source = Constants.FROM_SERVER), "YES")
        assertEquals(false, form.binding.etName.isEnabled)
    }

    @Test
    fun anIndustrialWellSavedUnchangedKeepsItsChoices() {
        // Nothing is edited, so the save must write back the chips and industry type the form
        // selected on load.
        val form = openForm(EditBwRI::class.java, industrialWell())
        form.binding.btnSubmit.performClick()

        waitFor("the saved change") { latestDialogText() == "Borewell created" }
        val saved = savedLocal()
        // "Owner" and "Bore well" are expected back as stored, which shows the loaded chips were
        // selected from the row.
        assertEquals("Owner", saved.ownerType)
        assertEquals("Bore well", saved.typeOfWell)
        assertEquals("Primary industry", saved.industryType)
    }

    @Test
    fun anIndustrialWellWithoutWaterLevelIsRefused() {
        val form = openForm(EditBwRI::class.java, industrialWell())
        form.binding.etCurrWaterLevel.setText("")
        form.binding.btnSubmit.performClick()

        // Unlike the urban forms, this form's refusal is compared to a literal text.
        waitFor("the refusal") { latestDialogText() == "Please enter Valid water level" }
        assertEquals(12.5, savedLocal().currentWL, 0.0)
    }

    @Test
    fun aNewDistrictAndTalukaDropTheOldVillage() {
        val form = openForm(EditBwRI::class.java, industrialWell())
        // Each list opens as a dialog. pickInLatestDialog(0) takes its first entry.
        form.binding.tvDistt.performClick()
        waitFor("the district list") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        pickInLatestDialog(0)
        form.binding.tvTaluka.performClick()
        waitFor("the taluka list") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        // A new district and taluka leave the form with no village chosen.
        pickInLatestDialog(0)
        // the taluka pick opens the GP list of the new taluka
        waitFor("the GP list") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        // Submit is tapped while the GP list is still open, so no village has been picked.
        form.binding.btnSubmit.performClick()

        // The form refuses with "Select village" instead of saving the old Wagholi village, which
        // no longer fits the new taluka.
        waitFor("the refusal") { latestDialogText() == "Select village" }
        assertEquals("Wagholi", savedLocal().villageName)
    }

    @Test
    fun horsePowerStartingWithAPointIsTakenWithoutACrash() {
        // Uses the rural residential form.
        val form = openEditor()
        // Idles 300 ms so the text checks, which are attached 200 ms after start, are in place
        // before the input below.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        // A lone decimal point is typed first. The test passes if the check accepts it without
        // throwing.
        form.binding.etHorsePower.setText(".")
        form.binding.etHorsePower.setText(".5")
        // The follow-up ".5" must reach the field unchanged.
        assertEquals(".5", form.binding.etHorsePower.text.toString())
    }

    @Test
    fun theSignSlotOpensTheSignaturePad() {
        // signPhoto is empty. This test grants all six permissions, including audio and contacts.
        val form = openForm(EditBwRR::class.java, well().copy(signPhoto = ""))
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS)
        form.binding.flSign.performClick()

        // The pad counts as open once the latest dialog contains the buttonCreate view.
        waitFor("the signature pad") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(com.tallavan.nhpdss.R.id.buttonCreate) != null
        }
    }

    // --- The urban industrial edit form (EditBwUI) ---

    /** A local urban industrial well opened in EditBwUI in the given mode, as the LOCAL list ("NO") or the map ("YES") opens it. */
    private fun openIndustrialEditor(editable: String): EditBwUI =
        openForm(EditBwUI::class.java, well().copy(urbanRural = AreaType.URBAN_AREA, resiIndus = AreaType.INDL_AREA,
            industryType = app.getString(R.string._primary_ind), isDrinkingPurpose = app.getString(R.string._no),
            personEngagedInIndustry = 12, waterReqForIndustry = 40), editable)

    /**
     * Returns null when there is no dialog, when the latest dialog is hidden, or when it has no
     * header_text view.
     */
    private fun latestDialogTitle(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.header_text)?.text?.toString()

    @Test
    fun anIndustrialWellOpenedFromTheMapShowsItsFilledFieldsLocked() {
        val form = openIndustrialEditor("YES")

        // This is polled instead of asserted at once, because the locking can happen after the row
        // has loaded.
        waitFor("the owner locked") { !form.binding.etName.isEnabled }
        // The village of the stored row is still shown in the locked form.
        assertEquals("Wagholi", form.binding.tvVillage.text.toString())
    }

    @Test
    fun theIndustrialFormOffersTheGpsOfItsTalukaAndThenTheirVillages() {
        val form = openIndustrialEditor("NO")

        // The GP list of the well's taluka is offered first.
        form.binding.tvGp.performClick()
        waitFor("the GP list") { latestDialogTitle() == app.getString(R.string.select_gp) }
        pickInLatestDialog(0)
        // Picking a GP sets it and resets the village to the select_village prompt. A village from
        // the previous GP can therefore not stay selected.
        assertEquals("Wagholi", form.binding.tvGp.text.toString())
        assertEquals(app.getString(R.string.select_village), form.binding.tvVillage.text.toString())

        form.binding.tvVillage.performClick()
        waitFor("the village list") { latestDialogTitle() == app.getString(R.string.select_village) }
        // The village list is built from the GP just picked, and its first entry here is Wagholi.
        pickInLatestDialog(0)
        assertEquals("Wagholi", form.binding.tvVillage.text.toString())
    }

    @Test
    fun anIndustrialWellWithNoPersonsEngagedIsSavedWithNone() {
        val form = openIndustrialEditor("NO")
        // The persons-engaged field is cleared, which is a different case from entering zero.
        form.binding.etPersonEngaged.setText("")
        form.binding.btnSubmit.performClick()

        waitFor("the saved change") { latestDialogText() == "Borewell created" }
        // The empty field is saved as 0 and the save is not refused.
        assertEquals(0, db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single().personEngagedInIndustry)
    }

    @Test
    fun anIndustrialWellWithNoWaterLevelIsRefusedAndNothingChanges() {
        val form = openIndustrialEditor("NO")
        form.binding.etCurrWaterLevel.setText("")
        form.binding.btnSubmit.performClick()

        // The message text is passed through Constants.removeSymbol, so the expected text is built
        // the same way instead of written out.
        waitFor("the refusal") { latestDialogText() == app.getString(R.string.plz_enter) + " " + Constants.removeSymbol(form, app.getString(R.string._valid_water_level)) }
        // The water level stays at the inserted 12.5 because the refusal comes before any write.
        assertEquals(12.5, db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single().currentWL, 0.0)
    }
}
