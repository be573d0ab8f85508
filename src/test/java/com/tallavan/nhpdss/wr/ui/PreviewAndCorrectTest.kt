/*
 * Robolectric tests that drive the path from a stored well to its correction: a row is inserted
 * into the database, BorwellPreview is opened on its id, Update is tapped, and the edit form built
 * from the intent the preview started is changed and submitted. The result is checked against the
 * single stored row and the latest alert. The tests share the database through
 * WellFormTestSupport, so each one seeds locations, inserts one well and reads it back with
 * rows(). The helpers must be called in that order, because the preview looks up the well by the
 * id of the row already inserted.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.idle
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.latestAlertText
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.rows
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.waitFor
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.PathUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.util.Base64

/** Previewing a new well and correcting it: BorwellPreview, Update, the edit form, the row saved back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewAndCorrectTest {

    /**
     * Closes the database held by WellFormTestSupport after each test, so one test's rows and
     * locations are not carried into the next.
     */
    @After
    fun close() = WellFormTestSupport.closeDb()

    /**
     * Encodes an 8x8 bitmap as JPEG and then as Base64, giving the three photo fields a string
     * that holds real image data.
     */
    private val photo: String = ByteArrayOutputStream().let {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        Base64.getEncoder().encodeToString(it.toByteArray())
    }

    /** A rural residential well as AddBwRR saves it. */
    private fun savedWell() = BorwellTable(
        0, 0, "17-7000-0", "Perennial", "Perennial", "asha@example.org", "9000000001", AreaType.RURAL_AREA, AreaType.RESI_AREA,
        "2024-01-05", "2024-01-05", "Near the temple", "Rural Residential", "Ramesh Pawr", "123412341234", "Wagholi, Pune", "Owner",
        "7", "Pune", "70", "Haveli", "700", "Wagholi", "7000", "Wagholi", "412207", "Near the temple", "1998", "Bore well",
        "Ground level", "", "", "", "150", "60", "6", "Brick", "Drinking", "", "Yes", "", "Electric pump", "Submersible", "5",
        "0", "No", "", "", "", "", "", "", "", "", "", "", "", 8.0, 6.0, 4.0, 90, 90, 120, "No", 0, 0, 200.0,
        photo, photo, photo, "", Constants.FROM_LOCAL, "", "", "18.52", "73.85", "18.52", "73.85", "NEW", "", 0, 0, "", "", 0,
        12.0, "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", 0, true, false
    )

    @Test
    fun aPreviewedWellIsCorrectedInPlace() {
        WellFormTestSupport.seedLocations()
        // The insert runs on its own thread, and join blocks until it finishes, so rows() already
        // sees the well when the id is read.
        Thread { WellFormTestSupport.db().borwellDao().insertBorewell(savedWell()) }.apply { start(); join() }
        // The row's id is read back from the database, so the test never depends on the 0 passed
        // in the constructor.
        val id = rows()[0].id

        val preview = Robolectric.buildActivity(BorwellPreview::class.java,
            Intent(app, BorwellPreview::class.java).putExtra(Constants.SELECTED_BORWELL_ID, id)).setup().get()
        waitFor("the preview") { preview.mBinding.tvOwner.text == "Ramesh Pawr" }
        preview.mBinding.btnUpdate.performClick()
        // peekNextStartedActivity only looks at the pending intent. nextStartedActivity on the
        // next line takes it, and that same intent, with the extras the preview put on it, is used
        // to build the form.
        waitFor("the edit screen") { shadowOf(preview).peekNextStartedActivity() != null }
        val edit = shadowOf(preview).nextStartedActivity
        assertEquals(EditAllBwRR::class.java.name, edit.component!!.className)

        val form = Robolectric.buildActivity(EditAllBwRR::class.java, edit).setup().get()
        waitFor("the well in the form") { form.binding.etName.text.toString() == "Ramesh Pawr" }
        // Lets the form's pending work finish after the name shows, before the name is edited and
        // submitted.
        idle(300)
        form.binding.etName.setText("Ramesh Pawar")
        form.binding.btnSubmit.performClick()
        idle(200)
        // The save is asynchronous, so the test polls until the stored owner changes instead of
        // reading the row at once.
        waitFor("the corrected well") { rows().single().borewellOwner == "Ramesh Pawar" }
        val well = rows().single()
        // An equal id on the only row shows the edit updated the existing well rather than adding
        // a second one.
        assertEquals(id, well.id)
        assertEquals("Pune", well.districtName)
        assertEquals(Constants.FROM_LOCAL, well.source)
        // A successful edit shows the same borwell_created message as creating a well.
        assertEquals(form.getString(R.string.borwell_created), latestAlertText())
    }

    // --- Correcting a previewed well: blank fields, a new taluka, a new well type ---

    /** Saves [well], opens its preview and taps Update: the edit screen the preview starts. */
    private fun <T : android.app.Activity> editScreen(well: BorwellTable, screen: Class<T>): T {
        Thread { WellFormTestSupport.db().borwellDao().insertBorewell(well) }.apply { start(); join() }
        val preview = Robolectric.buildActivity(BorwellPreview::class.java,
            Intent(app, BorwellPreview::class.java).putExtra(Constants.SELECTED_BORWELL_ID, rows()[0].id)).setup().get()
        waitFor("the preview") { preview.mBinding.tvOwner.text == well.borewellOwner }
        preview.mBinding.btnUpdate.performClick()
        waitFor("the edit screen") { shadowOf(preview).peekNextStartedActivity() != null }
        val edit = shadowOf(preview).nextStartedActivity
        // The preview chooses the edit screen. Checking the class here lets each caller confirm
        // which form the well's area types lead to.
        assertEquals(screen.name, edit.component!!.className)
        return Robolectric.buildActivity(screen, edit).setup().get()
    }

    private fun ruralResidentialForm(): EditAllBwRR {
        WellFormTestSupport.seedLocations()
        val form = editScreen(savedWell(), EditAllBwRR::class.java)
        waitFor("the well in the form") { form.binding.etName.text.toString() == "Ramesh Pawr" }
        idle(300)
        return form
    }

    /** A rural industrial well as AddBwRI saves it. */
    private fun ruralIndustrialForm(): EditAllBwRI {
        WellFormTestSupport.seedLocations()
        // Same well, changed to industrial, with the industry fields filled in so they have stored
        // values to compare against later.
        val well = savedWell().copy(resiIndus = AreaType.INDL_AREA, borewellLocationType = "Rural Industrial",
            industryType = "Primary industry", personEngagedInIndustry = 12, waterReqForIndustry = 300, isDrinkingPurpose = "Yes")
        val form = editScreen(well, EditAllBwRI::class.java)
        waitFor("the well in the form") { form.binding.etName.text.toString() == "Ramesh Pawr" }
        idle(300)
        return form
    }

    @Test
    fun aBlankWaterLevelIsAskedFor() {
        val form = ruralResidentialForm()
        // With the water level blank, submitting should stop at validation. The alert is the
        // plz_enter text followed by the water-level label passed through removeSymbol.
        form.binding.etCurrWaterLevel.setText("")
        form.binding.btnSubmit.performClick()
        idle(200)
        assertEquals(form.getString(R.string.plz_enter) + " " + Constants.removeSymbol(form, form.getString(R.string._valid_water_level)),
            latestAlertText())
        // The stored level stays 12.0, which shows nothing was written.
        assertEquals(12.0, rows().single().currentWL, 0.0)
    }

    @Test
    fun summerDaysClearedByPerennialAreSavedAsNone() {
        val form = ruralResidentialForm()
        // Choosing seasonal and then perennial is the sequence that clears the summer-days field,
        // as the next assertion shows.
        WellFormTestSupport.check(form.binding.chipWellStatus, form.getString(R.string._seasonal))
        WellFormTestSupport.check(form.binding.chipWellStatus, form.getString(R.string._perennial))
        assertEquals("", form.binding.etSummerDays.text.toString())
        form.binding.btnSubmit.performClick()
        idle(200)
        // An empty summer-days field is saved as 0, not refused.
        waitFor("the corrected well") { rows().single().summerDays == 0 }
        assertEquals(form.getString(R.string.borwell_created), latestAlertText())
    }

    @Test
    fun aBoreWellTurnedDugCumBoreTakesAParapetHeight() {
        val form = ruralResidentialForm()
        WellFormTestSupport.check(form.binding.chipWellType, form.getString(R.string._dug_cum_bore_well))
        // Once dug-cum-bore is chosen, the parapet height field must be both visible and editable.
        assertEquals(true, form.binding.etParpatHeight.isShown)
        assertEquals(true, form.binding.etParpatHeight.isEnabled)
    }

    @Test
    fun anIndustrialWellIsSavedWithPersonsEngagedLeftBlank() {
        val form = ruralIndustrialForm()
        // A blank persons-engaged field is saved as 0, while the water requirement keeps its
        // stored 300.
        form.binding.etPersonEngaged.setText("")
        form.binding.btnSubmit.performClick()
        idle(200)
        waitFor("the corrected well") { rows().single().personEngagedInIndustry == 0 }
        assertEquals(300, rows().single().waterReqForIndustry)
        assertEquals(form.getString(R.string.borwell_created), latestAlertText())
    }

    @Test
    fun aNewTalukaAsksForItsVillage() {
        val form = ruralIndustrialForm()
        kotlinx.coroutines.runBlocking {
            // Adds a taluka the seeded data lacks. runBlocking waits for the DAO call, so the row
            // exists before the list opens.
            WellFormTestSupport.db().talukaDao().insertTaluks(listOf(com.tallavan.nhpdss.wr.db.models.TalukTable(71, "Mulshi", 7, "", "TALUK", "", "ML", 1, 1, "", "", true)))
        }
        // Keeping the dialog that was already showing lets the wait below see that a new one has
        // opened.
        val before = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        form.binding.tvTaluka.performClick()
        waitFor("the taluka list") { org.robolectric.shadows.ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        val dialog = WellFormTestSupport.latestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.etSearch)!!.setText("Mulshi")
        val list = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.plans_list_recycler)!!
        // A RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(200)
        assertEquals("Mulshi", form.binding.tvTaluka.text.toString())
        // The new taluka's gram panchayat list opens; the user closes it without a pick.
        waitFor("the gram panchayat list") { WellFormTestSupport.latestDialog().let { it !== dialog && it.isShowing } }
        WellFormTestSupport.latestDialog().findViewById<android.view.View>(R.id.right_header_icon)!!.performClick()
        idle()
        form.binding.btnSubmit.performClick()
        idle(200)
        // With no village picked for the new taluka, submitting shows select_village. The stored
        // village and taluka codes stay at their old values, so the row is unchanged.
        assertEquals(form.getString(R.string.select_village), latestAlertText())
        assertEquals("7000", rows().single().village)
        assertEquals("70", rows().single().taluka)
    }

    // --- Urban wells: EditAllBwUR and EditAllBwUI, opened with the extras BorwellPreview passes ---

    private fun <V : android.view.View> android.app.Activity.view(id: Int): V = findViewById<V>(id)!!

    /**
     * Makes the saved well urban with the given residential or industrial type, then opens the
     * edit screen the preview picks for it.
     */
    private fun <T : android.app.Activity> urbanForm(screen: Class<T>, resiIndl: String): T {
        WellFormTestSupport.seedLocations()
        val form = editScreen(savedWell().copy(urbanRural = AreaType.URBAN_AREA, resiIndus = resiIndl), screen)
        // The generic screen type has no typed binding, so the name field is found by its view id.
        waitFor("the well in the form") { form.view<android.widget.TextView>(R.id.etName).text.toString() == "Ramesh Pawr" }
        idle(300)
        return form
    }

    @Test
    fun theGramPanchayatOfAnUrbanIndustrialWellCanBePickedAgain() {
        val form = urbanForm(EditAllBwUI::class.java, AreaType.INDL_AREA)
        // Picking a gram panchayat again resets the village field to its select_village prompt, so
        // a village has to be chosen afresh.
        WellFormTestSupport.pickFirst(form.view(R.id.tvGp))
        assertEquals("Wagholi", form.view<android.widget.TextView>(R.id.tvGp).text.toString())
        assertEquals(form.getString(R.string.select_village), form.view<android.widget.TextView>(R.id.tvVillage).text.toString())
    }

    @Test
    fun anUrbanIndustrialEditAsksForTheWaterLevelLeftEmpty() {
        val form = urbanForm(EditAllBwUI::class.java, AreaType.INDL_AREA)
        // Same validation as the rural case. A blank water level gives the plz_enter alert and
        // keeps the stored 12.0.
        form.view<android.widget.TextView>(R.id.etCurrWaterLevel).text = ""
        form.view<android.view.View>(R.id.btnSubmit).performClick()
        idle(200)
        assertEquals(form.getString(R.string.plz_enter) + " " + Constants.removeSymbol(form, form.getString(R.string._valid_water_level)),
            latestAlertText())
        assertEquals(12.0, rows().single().currentWL, 0.0)
    }

    @Test
    fun anUrbanResidentialEditWithAnEmptyDaysFieldIsSaved() {
        val form = urbanForm(EditAllBwUR::class.java, AreaType.RESI_AREA)
        // Ticks the first rooftop-rainwater chip, then clears the monsoon-days field before
        // submitting.
        WellFormTestSupport.checkFirst(form.binding.chipRooftapRainwater)
        form.binding.etMonsoonDays.setText("")
        form.binding.btnSubmit.performClick()
        idle(200)
        // The blank monsoon-days field is saved as 0, while summer days keep their stored 90.
        waitFor("the corrected well") { rows().single().monsoonPumpingDay == 0 }
        assertEquals(90, rows().single().summerDays)
    }

    // ---- Update for a well that is not stored ----

    @Test
    fun updateForAWellThatIsNotStoredLeavesThePreviewOpen() {
        // No well is inserted, so id 404 matches no row.
        val preview = Robolectric.buildActivity(BorwellPreview::class.java,
            Intent(app, BorwellPreview::class.java).putExtra(Constants.SELECTED_BORWELL_ID, 404)).setup().get()

        preview.mBinding.btnUpdate.performClick()
        // Gives any background lookup several short rounds to finish, so the assertions below are
        // not made before Update could act.
        repeat(20) { Thread.sleep(10); idle(50) }

        // With no well found, Update starts no screen and the preview stays open.
        assertEquals(null, shadowOf(preview).peekNextStartedActivity())
        assertEquals(false, preview.isFinishing)
    }

    // ---- A well stored without a sinking year ----

    @Test
    fun aWellWithoutASinkingYearIsNotSavedWithThePlaceholder() {
        WellFormTestSupport.seedLocations()
        // The well is stored with an empty sinking year, while every other field stays as in
        // savedWell.
        val form = editScreen(savedWell().copy(sinkingYearOfWell = ""), EditAllBwRR::class.java)
        waitFor("the well in the form") { form.binding.etName.text.toString() == "Ramesh Pawr" }
        idle(300)
        form.binding.etName.setText("Ramesh Pawar")
        form.binding.btnSubmit.performClick()
        idle(200)
        waitFor("the corrected well") { rows().single().borewellOwner == "Ramesh Pawar" }
        // After an unrelated edit, the sinking year is still saved as an empty string, not as
        // whatever text the form shows in its place.
        assertEquals("", rows().single().sinkingYearOfWell)
    }
}
