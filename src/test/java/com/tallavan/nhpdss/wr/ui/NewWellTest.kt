/*
 * Registers wells through the map screen and the four entry forms AddBwRI, AddBwRR, AddBwUI and
 * AddBwUR under Robolectric, and checks what lands in Room. Before each test, location rows are
 * seeded and camera and storage permissions granted. gpsFix feeds the shadow LocationManager a GPS
 * fix, which the map screen turns into its marker. Each form is started with an intent carrying
 * the area types and the marker's coordinates. It is filled through its binding and the
 * WellFormTestSupport helpers, given a photo and a signature, then submitted, and the stored row
 * is read back with rows(). Other tests check the toasts and alerts that stop an incomplete form,
 * the marker's response to fixes and drags, and the mobile unique id.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.check
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.checkFirst
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.db
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.idle
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.latestAlertText
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.latestDialog
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.pickFirst
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.rows
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.nextScreen
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.waitFor
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Registering a new well: the map, the form, the Room row with source local, the preview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewWellTest {

    /**
     * Seeds the location rows the district, taluka, GP and village pickers list, and grants the
     * permissions the photo step asks for.
     */
    @Before
    fun setUp() {
        WellFormTestSupport.seedLocations()
        WellFormTestSupport.grantCameraAndStorage()
    }

    @After
    fun close() = WellFormTestSupport.closeDb()

    /**
     * Grants fine location, enables the GPS provider and pushes one fix stamped with the current
     * time. Calling it again while the map is open sends a further fix.
     */
    private fun gpsFix(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    @Test
    fun aWellPutOnTheMapIsSavedLocallyAndOpensItsPreview() {
        // The fix is given before the map starts, so the marker sits at 18.52, 73.85 when Next is
        // clicked.
        gpsFix(18.52, 73.85)
        val map = Robolectric.buildActivity(NewBorewellMap::class.java).setup().get()
        idle()
        // Next opens a dialog of choices; picking item 1 starts AddBwRI, as the assertion below
        // checks.
        map.binding.llNext.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val formIntent = shadowOf(map).nextStartedActivity
        assertEquals(AddBwRI::class.java.name, formIntent.component!!.className)

        // The form is built from the intent the map started, so it carries the marker's
        // coordinates and area types.
        val form = Robolectric.buildActivity(AddBwRI::class.java, formIntent).setup().get()
        val b = form.binding
        fillRuralIndustrialForm(form, "25")

        b.btnSubmit.performClick()
        // The save finishes after the click returns, so the row count is waited for before reading
        // the row.
        waitFor("the saved well") { rows().size == 1 }
        val well: BorwellTable = rows()[0]
        // A new well is stored with source FROM_LOCAL, which puts it in the local list for upload.
        assertEquals(Constants.FROM_LOCAL, well.source)
        assertEquals("Ramesh Pawar", well.borewellOwner)
        assertEquals(AreaType.RURAL_AREA, well.urbanRural)
        assertEquals(AreaType.INDL_AREA, well.resiIndus)
        assertEquals("Pune", well.districtName)
        assertEquals("Wagholi", well.villageName)
        // Both the well's latitude and the user's latitude come from the marker position, 18.52.
        assertEquals("18.52", well.borewellLatitude)
        assertEquals("18.52", well.userLatitude)
        // The photo taken and the signature created by the helper are both stored as non-empty
        // values.
        assertTrue(well.wellPhoto.isNotEmpty() && well.signPhoto.isNotEmpty())

        // After saving, the form starts the preview for the new row's id and finishes itself.
        val preview = nextScreen(form)
        assertEquals(BorwellPreview::class.java.name, preview.component!!.className)
        assertEquals(well.id, preview.getIntExtra(Constants.SELECTED_BORWELL_ID, 0))
        assertTrue(form.isFinishing)
    }

    /** The rural industrial form filled in up to its photo and signature. */
    private fun fillRuralIndustrialForm(form: AddBwRI, personsEngaged: String) {
        val b = form.binding
        b.etName.setText("Ramesh Pawar")
        b.etAddress.setText("Wagholi, Pune")
        // District, taluka, GP and village are picked in that order. The taluka list refuses to
        // open before a district is chosen, as theMapAndTheFormSayWhatIsMissing shows.
        checkFirst(b.chipOwnerType)
        pickFirst(b.tvDistt)
        pickFirst(b.tvTaluka)
        pickFirst(b.tvGp)
        pickFirst(b.tvVillage)
        b.etPincode.setText("412207")
        b.etLocationOfWell.setText("Near the temple")
        check(b.chipWellType, form.getString(R.string._bore_well))
        check(b.chipMeasuringPoint, form.getString(R.string._ground_level))
        b.etDiameter.setText("150")
        b.etDepthMeter.setText("60")
        b.etCurrWaterLevel.setText("12")
        b.etCurbingMeter.setText("6")
        checkFirst(b.chipCurbingType)
        check(b.chipWellPurpose, form.getString(R.string._drinking))
        checkFirst(b.chipWellInUsed)
        b.etDistnaceOtherWell.setText("200")
        checkFirst(b.chipIndustryType)
        // Persons engaged is the one field the callers vary: "25" or an empty string.
        b.etPersonEngaged.setText(personsEngaged)
        b.etWaterReqForIndustry.setText("500")
        checkFirst(b.chipIsDrinkingPurpose)
        // The well frame starts the photo step, whose result takePicture supplies to the form.
        b.flWell.performClick()
        WellFormTestSupport.takePicture(form)
        b.flSign.performClick()
        // The sign frame opens a signature dialog. idle() lets it show before its create button is
        // looked up and clicked.
        idle()
        WellFormTestSupport.latestDialog().findViewById<View>(R.id.buttonCreate)!!.performClick()
    }

    @Test
    fun aWellSavedWithoutPersonsEngagedKeepsItsMobileUniqueId() {
        // User id 42 is one part of the mobile unique id checked below.
        SessionManager(app).setUserId("42")
        val intent = Intent(app, AddBwRI::class.java)
            .putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.RURAL_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.INDL_AREA)
            .putExtra(Constants.MARKER_LATITUDE, "18.52").putExtra(Constants.MARKER_LONGITUDE, "73.85")
        val form = Robolectric.buildActivity(AddBwRI::class.java, intent).setup().get()
        val b = form.binding
        // persons engaged is left empty: no check asks for it
        fillRuralIndustrialForm(form, "")

        b.btnSubmit.performClick()
        waitFor("the saved well") { rows().size == 1 }
        // user 42, village 7000, no well stored before
        assertEquals("00042007000", rows()[0].mob_unique_id)
        // An empty persons-engaged field is stored as 0.
        assertEquals(0, rows()[0].personEngagedInIndustry)
    }

    @Test
    fun aWaterLevelTypedWhileTheDepthHoldsOnlyAPointIsTakenWithoutAnAlert() {
        val intent = Intent(app, AddBwRI::class.java)
            .putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.RURAL_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.INDL_AREA)
            .putExtra(Constants.MARKER_LATITUDE, "18.52").putExtra(Constants.MARKER_LONGITUDE, "73.85")
        val form = Robolectric.buildActivity(AddBwRI::class.java, intent).setup().get()
        // A lone point in the depth field is not a number. Typing a water level afterwards must
        // keep the level as typed and show no alert.
        form.binding.etDepthMeter.setText(".")
        form.binding.etCurrWaterLevel.setText("12")
        idle()
        assertEquals("12", form.binding.etCurrWaterLevel.text.toString())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun theMarkerFollowsEachFixUntilTheUserDragsIt() {
        // The session holds the same position as the first fix, so the map opens there.
        SessionManager(app).apply { setLatitude("19.8441"); setLongitude("73.9921") }
        gpsFix(19.8441, 73.9921)
        val map = Robolectric.buildActivity(NewBorewellMap::class.java).setup().get()
        var google: GoogleMap? = null
        (map.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { google = it }
        idle()
        // A second fix before any drag moves the marker, so the form intent below carries 20.0112
        // and 73.7902.
        gpsFix(20.0112, 73.7902)
        idle()
        // Item 0 is clicked only to get a started intent holding the marker's coordinates.
        map.binding.llNext.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val formIntent = shadowOf(map).nextStartedActivity
        assertEquals("20.0112", formIntent.getStringExtra(Constants.MARKER_LATITUDE))
        assertEquals("73.7902", formIntent.getStringExtra(Constants.MARKER_LONGITUDE))
        // After a drag to 20.015, 73.795, a further fix at 20.03, 73.8 leaves the marker where the
        // user dragged it.
        google!!.performMarkerDrag(google!!.markers.single(), LatLng(20.015, 73.795))
        gpsFix(20.03, 73.8)
        idle()
        val marker = google!!.markers.single().position
        assertEquals(listOf(20.015, 73.795), listOf(marker.latitude, marker.longitude))
    }

    @Test
    fun anIrrigatedRuralResidentialWellWithKharifCropsOnlyIsSaved() {
        // The rural residential form, irrigated, with only the Kharif season and paddy chosen
        // among the crops.
        val intent = Intent(app, AddBwRR::class.java)
            .putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.RURAL_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.RESI_AREA)
            .putExtra(Constants.MARKER_LATITUDE, "18.52").putExtra(Constants.MARKER_LONGITUDE, "73.85")
        val form = Robolectric.buildActivity(AddBwRR::class.java, intent).setup().get()
        val b = form.binding
        b.etName.setText("Sunita Jadhav")
        b.etAddress.setText("Wagholi, Pune")
        checkFirst(b.chipOwnerType)
        checkFirst(b.chipWellStatus)
        pickFirst(b.tvDistt)
        pickFirst(b.tvTaluka)
        pickFirst(b.tvGp)
        pickFirst(b.tvVillage)
        b.etPincode.setText("412207")
        b.etLocationOfWell.setText("Behind the school")
        check(b.chipWellType, form.getString(R.string._bore_well))
        check(b.chipMeasuringPoint, form.getString(R.string._ground_level))
        b.etDiameter.setText("150")
        b.etDepthMeter.setText("60")
        b.etCurrWaterLevel.setText("12")
        b.etCurbingMeter.setText("6")
        checkFirst(b.chipCurbingType)
        check(b.chipWellPurpose, form.getString(R.string._irrigation))
        checkFirst(b.chipWellInUsed)
        check(b.chipAbstractDevice, form.getString(R.string._electric_pump))
        check(b.chipPumpType, form.getString(R.string._submersible))
        b.etHorsePower.setText("5")
        // irrigated, Kharif paddy only: no "other" crop field is open, so none is asked for
        check(b.chipIrrigated, "Yes")
        // Land figures: 10 in total, 8 cultivable and 5 irrigated.
        b.etTotalExtendLand.setText("10")
        b.etCultivable.setText("8")
        b.etExtendLandIrrigation.setText("5")
        check(b.chipSeason, form.getString(R.string._kharif))
        check(b.chipKharifCrops, form.getString(R.string._paddy))
        check(b.chipIsRequiredDomesticPurpose, "No")
        b.etDistnaceOtherWell.setText("200")
        b.flWell.performClick()
        WellFormTestSupport.takePicture(form)
        b.flSign.performClick()
        idle()
        WellFormTestSupport.latestDialog().findViewById<View>(R.id.buttonCreate)!!.performClick()

        b.btnSubmit.performClick()
        waitFor("the saved well") { rows().size == 1 }
        // The Yes chip is stored as the text Yes, and a mobile unique id is set.
        assertEquals("Yes", rows()[0].isIrrigationPurpose)
        assertTrue(rows()[0].mob_unique_id.isNotEmpty())
    }

    @Test
    fun anUrbanIndustrialWellIsSavedWithItsGramPanchayatAndUniqueId() {
        // The urban industrial form still picks a GP. The first GP pickFirst finds is stored with
        // gpName Wagholi.
        val intent = Intent(app, AddBwUI::class.java)
            .putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.URBAN_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.INDL_AREA)
            .putExtra(Constants.MARKER_LATITUDE, "18.52").putExtra(Constants.MARKER_LONGITUDE, "73.85")
        val form = Robolectric.buildActivity(AddBwUI::class.java, intent).setup().get()
        val b = form.binding
        b.etName.setText("Anil Shinde")
        b.etAddress.setText("Kharadi, Pune")
        checkFirst(b.chipOwnerType)
        checkFirst(b.chipWellStatus)
        pickFirst(b.tvDistt)
        pickFirst(b.tvTaluka)
        pickFirst(b.tvGp)
        pickFirst(b.tvVillage)
        b.etPincode.setText("411014")
        b.etLocationOfWell.setText("Behind the plant")
        check(b.chipWellType, form.getString(R.string._bore_well))
        check(b.chipMeasuringPoint, form.getString(R.string._ground_level))
        b.etDiameter.setText("150")
        b.etDepthMeter.setText("60")
        b.etCurrWaterLevel.setText("12")
        b.etCurbingMeter.setText("6")
        checkFirst(b.chipCurbingType)
        check(b.chipWellPurpose, form.getString(R.string._drinking))
        checkFirst(b.chipWellInUsed)
        b.etDistnaceOtherWell.setText("200")
        checkFirst(b.chipIndustryType)
        b.etWaterReqForIndustry.setText("500")
        checkFirst(b.chipIsDrinkingPurpose)
        b.flWell.performClick()
        WellFormTestSupport.takePicture(form)
        b.flSign.performClick()
        idle()
        WellFormTestSupport.latestDialog().findViewById<View>(R.id.buttonCreate)!!.performClick()

        b.btnSubmit.performClick()
        waitFor("the saved well") { rows().size == 1 }
        assertEquals("Wagholi", rows()[0].gpName)
        assertTrue(rows()[0].mob_unique_id.isNotEmpty())
    }

    @Test
    fun theUrbanIndustrialVillagePickerListsEachVillageOnceAfterTheVillageTableChanges() {
        val intent = Intent(app, AddBwUI::class.java)
            .putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.URBAN_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.INDL_AREA)
            .putExtra(Constants.MARKER_LATITUDE, "18.52").putExtra(Constants.MARKER_LONGITUDE, "73.85")
        val b = Robolectric.buildActivity(AddBwUI::class.java, intent).setup().get().binding
        pickFirst(b.tvDistt)
        pickFirst(b.tvTaluka)
        pickFirst(b.tvGp)
        // Opening the village picker and waiting for its header, select_village, makes the picker
        // list the chosen GP's villages before the new row arrives.
        b.tvVillage.performClick()
        waitFor("the village picker") { latestDialog().isShowing && latestDialog().findViewById<TextView>(R.id.header_text)!!.text.toString() == app.getString(R.string.select_village) }
        val list = latestDialog().findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        // a second village of the same GP: Room delivers that GP's villages again
        runBlocking { db().villageDao().insertVillage(listOf(VillageTable(7001, "Kesnand", 700, "", "VILLAGE", "", "KV", 1, 1, "", "", true))) }
        // Waits for the first refresh after the insert, then idles a further 100 ms so any
        // duplicate delivery arrives before the count is checked.
        waitFor("the new village") { list.adapter!!.itemCount > 1 }
        idle(100)
        // the picker shows the GP's list as it is now: Kesnand and Wagholi, each once
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun anUrbanResidentialFormAsksForTheWaterLevelLeftEmpty() {
        // Starts from a complete urban residential form and clears only the water level, so the
        // alert must name that field.
        val (form, b) = filledUrbanResidentialForm(R.string._drinking)
        b.etCurrWaterLevel.setText("")

        b.btnSubmit.performClick()
        waitFor("the alert") { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The alert text is plz_enter and the field's name joined by a single space.
        assertEquals(form.getString(R.string.plz_enter) + " " + form.getString(R.string._valid_water_level),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The refused form stores no row.
        assertEquals(0, rows().size)
    }

    @Test
    fun theMapAndTheFormSayWhatIsMissing() {
        // no location yet: no marker, so Next asks for one
        val map = Robolectric.buildActivity(NewBorewellMap::class.java).setup().get()
        // No fix was given, so the map has no marker. Next shows plz_select_location and starts no
        // activity.
        idle()
        map.binding.llNext.performClick()
        assertEquals(map.getString(R.string.plz_select_location), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(map).nextStartedActivity)

        val intent = Intent(app, AddBwRI::class.java)
            .putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.RURAL_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.INDL_AREA)
            .putExtra(Constants.MARKER_LATITUDE, "18.52").putExtra(Constants.MARKER_LONGITUDE, "73.85")
        val form = Robolectric.buildActivity(AddBwRI::class.java, intent).setup().get()
        // the taluka list needs a district first
        form.binding.tvTaluka.performClick()
        // Clicking taluka before any district shows a toast instead of a list.
        assertEquals(form.getString(R.string._plz_select_distt), ShadowToast.getTextOfLatestToast())
        // an empty form is refused at its first field and nothing is saved
        form.binding.btnSubmit.performClick()
        // idle(300) lets the check show its alert. The empty form is stopped at the name field.
        idle(300)
        assertEquals(form.getString(R.string.plz_enter) + " " + form.getString(R.string._name_), latestAlertText())
        // The extra sleep and idle let any late save finish, so zero rows means none was made.
        Thread.sleep(200)
        idle(200)
        assertEquals(0, rows().size)
    }

    /** A rural residential well, not irrigated, filled in up to its photo and signature. */
    private fun filledRuralResidentialForm(): AddBwRR {
        val intent = Intent(app, AddBwRR::class.java)
            .putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.RURAL_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.RESI_AREA)
            .putExtra(Constants.MARKER_LATITUDE, "18.52").putExtra(Constants.MARKER_LONGITUDE, "73.85")
        val form = Robolectric.buildActivity(AddBwRR::class.java, intent).setup().get()
        val b = form.binding
        b.etName.setText("Sunita Jadhav")
        b.etAddress.setText("Wagholi, Pune")
        checkFirst(b.chipOwnerType)
        checkFirst(b.chipWellStatus)
        pickFirst(b.tvDistt)
        pickFirst(b.tvTaluka)
        pickFirst(b.tvGp)
        pickFirst(b.tvVillage)
        b.etPincode.setText("412207")
        b.etLocationOfWell.setText("Behind the school")
        check(b.chipWellType, form.getString(R.string._bore_well))
        check(b.chipMeasuringPoint, form.getString(R.string._ground_level))
        b.etDiameter.setText("150")
        b.etDepthMeter.setText("60")
        b.etCurrWaterLevel.setText("12")
        b.etCurbingMeter.setText("6")
        checkFirst(b.chipCurbingType)
        check(b.chipWellPurpose, form.getString(R.string._drinking))
        checkFirst(b.chipWellInUsed)
        check(b.chipAbstractDevice, form.getString(R.string._electric_pump))
        check(b.chipPumpType, form.getString(R.string._submersible))
        b.etHorsePower.setText("5")
        // Not irrigated, so no land, season or crop fields are filled.
        check(b.chipIrrigated, form.getString(R.string._no))
        check(b.chipIsRequiredDomesticPurpose, "No")
        b.etDistnaceOtherWell.setText("200")
        b.flWell.performClick()
        WellFormTestSupport.takePicture(form)
        b.flSign.performClick()
        idle()
        WellFormTestSupport.latestDialog().findViewById<View>(R.id.buttonCreate)!!.performClick()
        return form
    }

    @Test
    fun anEmptyCurrentWaterLevelIsAskedFor() {
        val form = filledRuralResidentialForm()
        form.binding.etCurrWaterLevel.setText("")
        form.binding.btnSubmit.performClick()
        val asked = form.getString(R.string.plz_enter) + " " + form.getString(R.string._valid_water_level)
        // Reads the message view of the latest dialog directly and compares it with the same
        // plz_enter and field text.
        waitFor("the water level alert") { latestDialog().findViewById<TextView>(android.R.id.message)?.text.toString() == asked }
        assertEquals(0, rows().size)
    }

    // ---- AddBwUR (urban residential) ----

    /** The urban residential form filled in up to its photo and signature: a perennial well with an electric pump. */
    private fun filledUrbanResidentialForm(purpose: Int): Pair<AddBwUR, com.tallavan.nhpdss.databinding.AddBwUrBinding> {
        val intent = Intent(app, AddBwUR::class.java)
            .putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.URBAN_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.RESI_AREA)
            .putExtra(Constants.MARKER_LATITUDE, "18.52").putExtra(Constants.MARKER_LONGITUDE, "73.85")
        val form = Robolectric.buildActivity(AddBwUR::class.java, intent).setup().get()
        // The binding is made from the first child of the content view, giving the test a handle
        // to the views the form shows.
        val b = com.tallavan.nhpdss.databinding.AddBwUrBinding.bind(form.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        b.etName.setText("Sunil More")
        b.etAddress.setText("Kharadi, Pune")
        checkFirst(b.chipOwnerType)
        // The well status chip is chosen by its text, and only district and taluka are picked for
        // this form.
        check(b.chipWellStatus, form.getString(R.string._perennial))
        pickFirst(b.tvDistt)
        pickFirst(b.tvTaluka)
        b.etPincode.setText("411014")
        b.etLocationOfWell.setText("Near the park")
        check(b.chipWellType, form.getString(R.string._bore_well))
        check(b.chipMeasuringPoint, form.getString(R.string._ground_level))
        b.etDiameter.setText("150")
        b.etDepthMeter.setText("60")
        b.etCurrWaterLevel.setText("12")
        b.etCurbingMeter.setText("6")
        checkFirst(b.chipCurbingType)
        // The well purpose is the one parameter, passed as a string resource id.
        check(b.chipWellPurpose, form.getString(purpose))
        check(b.chipIrrigated, form.getString(R.string._no))
        check(b.chipIsRequiredDomesticPurpose, form.getString(R.string._no))
        b.etDistnaceOtherWell.setText("200")
        // Rooftop rainwater is Yes, with a discharge of 10 typed in.
        check(b.chipRooftapRainwater, form.getString(R.string._yes))
        b.etDischargeKiloLtr.setText("10")
        b.flWell.performClick()
        WellFormTestSupport.takePicture(form)
        b.flSign.performClick()
        idle()
        WellFormTestSupport.latestDialog().findViewById<View>(R.id.buttonCreate)!!.performClick()
        return form to b
    }

    @Test
    fun anUrbanResidentialWellWithItsMonsoonDaysLeftEmptyIsSavedWithZeroDays() {
        val (form, b) = filledUrbanResidentialForm(R.string._drinking)
        // The pump, the hours and the days are filled after the helper returns, leaving monsoon
        // days empty.
        check(b.chipAbstractDevice, form.getString(R.string._electric_pump))
        check(b.chipPumpType, form.getString(R.string._submersible))
        b.etHorsePower.setText("5")
        b.etSummerHour.setText("6"); b.etWinterHour.setText("4"); b.etMonsoonHour.setText("2")
        b.etSummerDays.setText("90"); b.etWinterDays.setText("60")
        b.etMonsoonDays.setText("")

        b.btnSubmit.performClick()
        waitFor("the saved well") { rows().size == 1 }
        // The empty monsoon days field is stored as 0, while summer days keep 90.
        assertEquals(0, rows()[0].monsoonPumpingDay)
        assertEquals(90, rows()[0].summerDays)
    }

    @Test
    fun aSecondWellGetsItsCountInItsMobileUniqueId() {
        SessionManager(app).setUserId("42")
        val intent = Intent(app, AddBwRI::class.java)
            .putExtra(Constants.SELECTED_RURAL_URBAN, AreaType.RURAL_AREA).putExtra(Constants.SELECTED_RESI_INDL, AreaType.INDL_AREA)
            .putExtra(Constants.MARKER_LATITUDE, "18.52").putExtra(Constants.MARKER_LONGITUDE, "73.85")
        // Builds, fills and saves the same form twice from one intent. The second save finds one
        // well already stored.
        for (saved in 1..2) {
            val form = Robolectric.buildActivity(AddBwRI::class.java, intent).setup().get()
            fillRuralIndustrialForm(form, "25")
            form.binding.btnSubmit.performClick()
            waitFor("well $saved saved") { rows().size == saved }
        }
        // user 42, village 7000, one well stored before
        assertEquals("000420070000001", rows()[1].mob_unique_id)
    }
}
