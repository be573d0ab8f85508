/*
 * Exercises the settings screen against the stub server and a Room database that downloadedVillage
 * seeds with the location chain, the session's village id 556101, three server wells and one local
 * well. Tests open SettingsScreen, act through its binding and dialogs, and poll with waitFor for
 * results from Room or the server. The cases cover the village hierarchy and counts, clearing the
 * village while keeping wells still to upload, an office user clearing another account's device
 * id, and a district refresh with and without the screen being recreated.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.PermissionTable
import com.tallavan.nhpdss.wr.ui.WellTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellTestSupport.db
import com.tallavan.nhpdss.wr.ui.WellTestSupport.locations
import com.tallavan.nhpdss.wr.ui.WellTestSupport.now
import com.tallavan.nhpdss.wr.ui.WellTestSupport.signIn
import com.tallavan.nhpdss.wr.ui.WellTestSupport.store
import com.tallavan.nhpdss.wr.ui.WellTestSupport.waitFor
import com.tallavan.nhpdss.wr.ui.WellTestSupport.well
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.MyApp
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.UserPermissions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

/** The settings tile (SettingsScreen): the downloaded village and its counts, clearing it, device ids and location refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SettingsTest {

    /**
     * Drops the Room singleton after each test so the next test's Application opens its own
     * database.
     */
    @After
    fun closeDb() = WellTestSupport.closeDb()

    /**
     * Seeds four wells: 11 is an OLD server well, 12 a NEW server well, 13 a server well with
     * againUpdated 1, and the last one FROM_LOCAL with the builder's defaults.
     */
    private fun downloadedVillage() {
        locations()
        // The village id matches the seeded village, so the screen can resolve the district,
        // taluka and GP inserted by locations().
        SessionManager(app).setVillageId("556101")
        runBlocking {
            db.borwellDao().insertBorewells(listOf(
                well(source = Constants.FROM_SERVER, oldNew = "OLD").copy(id = 11, borwellId = 11),
                well(source = Constants.FROM_SERVER).copy(id = 12, borwellId = 12),
                well(source = Constants.FROM_SERVER, againUpdated = 1).copy(id = 13, borwellId = 13),
                well()))
        }
    }

    @Test
    fun theVillageHierarchyAndTheWellCountsComeFromRoom() {
        signIn()
        downloadedVillage()
        val screen = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()

        // The switch is turned on before the village profile card is expected to be visible.
        screen.mBinding.mySwitch.isChecked = true

        waitFor("the hierarchy") { screen.mBinding.tvDistrict.text == "Pune" }
        assertEquals("Haveli", screen.mBinding.tvTaluka.text)
        assertEquals("Wagholi", screen.mBinding.tvGPP.text)
        assertEquals("Wagholi", screen.mBinding.tvVillagee.text)
        // The expected counts for the seeded wells: 3 in both the RR and buildings fields, 0 in
        // the UI field, and 1 old well, which is well 11.
        waitFor("the counts") { screen.mBinding.tvRRCount.text == "3" }
        assertEquals("3", screen.mBinding.tvBuildingsDataCount.text)
        assertEquals("0", screen.mBinding.tvUICount.text)
        assertEquals("1", screen.mBinding.tvOldBorwellCount.text)
        assertEquals(View.VISIBLE, screen.mBinding.llVillageProfile.visibility)
    }

    @Test
    fun deletingTheDownloadedVillageKeepsTheWellsStillToUpload() {
        signIn()
        downloadedVillage()
        val screen = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()
        waitFor("the delete card") { screen.mBinding.cvDeleteVillageData.visibility == View.VISIBLE }

        // btnClear opens a platform AlertDialog; its positive button confirms the clear.
        screen.mBinding.btnClear.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Well 13, the one with againUpdated 1, is expected to be the only FROM_SERVER row left,
        // while 11 and 12 are removed.
        waitFor("the downloaded wells gone") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()?.map { it.id } == listOf(13) }
        // The single FROM_LOCAL well is left in place.
        assertEquals(1, db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.size)
        assertEquals("", SessionManager(app).villageId)
        // After the clear the screen starts SettingsScreen again.
        assertEquals(SettingsScreen::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOfficeUserClearsTheDeviceIdOfAnotherAccount() {
        signIn("office-user")
        // A second stub-server account holding a device id, which the office user clears.
        val field = store.addUser(Store.User().apply { email = "field@mail.example"; uuid = "device-7" })
        // Stores the clear-uuid permission directly in Room, which the test expects to make the
        // device-id row visible.
        runBlocking { db.permissionDao().insertPermission(PermissionTable(8, 8, 1, UserPermissions.CLEAR_UUID, "api", "", "", "", false)) }
        val screen = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()
        waitFor("the device-id row") { screen.mBinding.llUUIDClear.visibility == View.VISIBLE }

        // Opens the form from the row on each call, so getLatestDialog returns that call's own
        // dialog.
        fun clear(email: String) {
            screen.mBinding.llUUIDClear.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.etEmail)!!.setText(email)
            dialog.findViewById<Button>(R.id.btnSubmit)!!.performClick()
        }
        clear("field@mail.example")
        waitFor("the server's answer") { latestDialogText() == "Device id cleared for field@mail.example" }
        // The stub server's user record is read back: its uuid is now empty.
        assertEquals("", field.uuid)

        // An email the server does not know is expected to bring up a User not found alert.
        clear("nobody@mail.example")
        waitFor("the refusal") { latestDialogText() == "User not found" }
    }

    @Test
    fun aTapOnTheDistrictRefreshesTheDistrictsFromTheServer() {
        signIn()
        val screen = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()

        screen.mBinding.tvDistrict.performClick()

        // The stub server answers the district refresh with three districts.
        waitFor("the districts") { db.disttDao().getAllDistricts().now()?.size == 3 }
        // The last request to the location endpoint must have asked for location_type DISTRICT.
        assertEquals("DISTRICT", store.lastRequest("/api/get-location")!!.query()["location_type"])
        assertEquals(setOf("Pune", "Nashik", "Nagpur"), db.disttDao().getAllDistricts().now()!!.map { it.name }.toSet())
    }

    // ---- a location refresh, then the screen is recreated (rotation) ----

    @Test
    fun theScreenRecreatedAfterADistrictRefreshStaysOpen() {
        signIn()
        // The controller is kept so the same activity can be recreated later.
        val controller = Robolectric.buildActivity(SettingsScreen::class.java).setup()
        controller.get().mBinding.tvDistrict.performClick()
        waitFor("the districts") { db.disttDao().getAllDistricts().now()?.size == 3 }

        val before = controller.get()
        // recreate destroys and rebuilds the activity, as a rotation does; the wait compares
        // identities to detect the new instance.
        controller.recreate()
        waitFor("the recreated screen") { controller.get() !== before }
        // isFinishing being false shows that the rebuilt screen did not close itself.
        assertEquals(false, controller.get().isFinishing)
    }
}
