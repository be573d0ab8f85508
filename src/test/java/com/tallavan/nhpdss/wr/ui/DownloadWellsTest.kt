/*
 * Robolectric tests of DownloadScreen. The user picks a district, taluka, GP and village from Room
 * location tables through picker dialogs. Submit or Refresh then requests that village's wells
 * from the stub server and stores them and their layers in Room as server rows. WellTestSupport
 * supplies sign-in, location rows, server wells, the database and polling, and the tests wait on
 * Room or dialog state because the download completes asynchronously. An office user keeps every
 * well of the village and an outer user only their own. Refresh reuses the village kept in
 * SessionManager, or asks for a location when none is set.
 */
package com.tallavan.nhpdss.wr.ui

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.WellTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellTestSupport.db
import com.tallavan.nhpdss.wr.ui.WellTestSupport.locations
import com.tallavan.nhpdss.wr.ui.WellTestSupport.now
import com.tallavan.nhpdss.wr.ui.WellTestSupport.serverWell
import com.tallavan.nhpdss.wr.ui.WellTestSupport.signIn
import com.tallavan.nhpdss.wr.ui.WellTestSupport.store
import com.tallavan.nhpdss.wr.ui.WellTestSupport.waitFor
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.MyApp
import com.tallavan.nhpdss.wr.utils.SessionManager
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
import java.time.Duration

/** The download tile (DownloadScreen): a village picked from the location tables, its wells and layers into Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DownloadWellsTest {

    /**
     * Closes the shared Room database after each test so the next one starts from new tables.
     */
    @After
    fun closeDb() = WellTestSupport.closeDb()

    /** Picks Pune > Haveli (found by typing in the picker) > Wagholi > Wagholi. */
    private fun pickWagholi(): DownloadScreen {
        // Seeds the location tables that the pickers read.
        locations()
        val screen = Robolectric.buildActivity(DownloadScreen::class.java).setup().get()
        screen.binding.tvDistt.performClick()
        // Each picker opens only after its list has loaded, so the test waits for a showing dialog
        // before choosing row 0.
        waitFor("the districts") { ShadowDialog.getLatestDialog()?.isShowing == true }
        pickInLatestDialog(0)
        screen.binding.tvTaluka.performClick()
        // Also waiting on the district text confirms the previous pick was applied before the
        // taluka picker is used.
        waitFor("the talukas") { screen.binding.tvDistt.text == "Pune" && ShadowDialog.getLatestDialog()?.isShowing == true }
        // Typing "hav" into the search box filters the talukas, so row 0 becomes Haveli.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etSearch)!!.setText("hav")
        pickInLatestDialog(0)
        screen.binding.tvGp.performClick()
        waitFor("the GPs") { screen.binding.tvTaluka.text == "Haveli" && ShadowDialog.getLatestDialog()?.isShowing == true }
        pickInLatestDialog(0)
        screen.binding.tvVillage.performClick()
        waitFor("the villages") { screen.binding.tvGp.text == "Wagholi" && ShadowDialog.getLatestDialog()?.isShowing == true }
        pickInLatestDialog(0)
        // The picked village's id is kept in SessionManager, where Refresh later reads it.
        assertEquals("556101", SessionManager(screen).villageId)
        return screen
    }

    /** Picks Wagholi and taps Submit. */
    private fun downloadWagholi(): DownloadScreen = pickWagholi().also { it.binding.btnSubmit.performClick() }

    @Test
    fun anOfficeUserGetsEveryWellOfTheVillageWithItsLayers() {
        val me = signIn("office-user")
        // One well belongs to the signed-in user, one to user 555, and one lies in village 556102
        // and must not be stored.
        serverWell(me.id, "Ramesh Jadhav")
        serverWell(555, "Sunil More")
        serverWell(555, "Elsewhere", village = "556102")

        downloadWagholi()

        waitFor("the downloaded wells") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()?.size == 2 }
        val request = store.lastRequest("/api/borwells?")!!
        // The request carries the location ids: district 521, taluka 4201 and village 556101.
        assertEquals("521", request.query()["district"])
        assertEquals("4201", request.query()["taluka"])
        assertEquals("556101", request.query()["village"])
        assertEquals(setOf("Ramesh Jadhav", "Sunil More"), db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()!!.map { it.borewellOwner }.toSet())
        // Layers arrive after the wells, so they are awaited separately before the summary dialog
        // is checked.
        waitFor("the layers") { db.lithoDao().getAllLithoBySaved(Constants.FROM_SERVER).now()?.size == 2 }
        assertEquals("2 borewells found", latestDialogText())
    }

    @Test
    fun anOuterUserKeepsOnlyTheWellsHeCreated() {
        val me = signIn("outer-user")
        serverWell(me.id, "Ramesh Jadhav")
        serverWell(555, "Sunil More")

        downloadWagholi()

        // For an outer user the well created by user 555 is dropped, leaving only the user's own.
        waitFor("the user's own well") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()?.map { it.borewellOwner } == listOf("Ramesh Jadhav") }
    }

    @Test
    fun refreshDownloadsTheStoredVillageAgainOrAsksForOne() {
        val me = signIn("outer-user")
        locations()
        serverWell(me.id, "Ramesh Jadhav")
        serverWell(555, "Sunil More")
        val screen = Robolectric.buildActivity(DownloadScreen::class.java).setup().get()
        screen.binding.btnRefresh.performClick()
        // With no village picked or stored, Refresh shows the select-location message instead of
        // sending a request.
        assertEquals(screen.getString(R.string.plz_select_location), latestDialogText())

        SessionManager(screen).setVillageId("556101")
        // A new screen is built after the village id is stored; Refresh then downloads that
        // village and fills in its names from the location tables.
        val again = Robolectric.buildActivity(DownloadScreen::class.java).setup().get()
        again.binding.btnRefresh.performClick()

        waitFor("the user's own well") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()?.map { it.borewellOwner } == listOf("Ramesh Jadhav") }
        waitFor("the village shown") { again.binding.tvVillage.text == "Wagholi" && again.binding.tvDistt.text == "Pune" }
    }

    @Test
    fun submitWithoutALocationAsksForTheDistrict() {
        signIn("office-user")
        val screen = Robolectric.buildActivity(DownloadScreen::class.java).setup().get()
        screen.binding.btnSubmit.performClick()
        assertEquals("Select district", latestDialogText())
        // Submit with no district picked sends no borwells request.
        assertEquals(null, store.lastRequest("/api/borwells"))
    }

    @Test
    fun aVillageAddedLaterOpensNoPickerWithTheVillagesOfAnEarlierGp() {
        signIn("office-user")
        runBlocking {
            // Adds a second GP, with one village, under taluka 4201, so the GP picker has a row 1.
            db.gpDao().insertGP(listOf(GpTable(70102, "Yewalewadi", 4201, "", "GP", "", "GP70102", 1, 1, "", "", false)))
            db.villageDao().insertVillage(listOf(VillageTable(556201, "Yewalewadi", 70102, "", "VILLAGE", "", "556201", 1, 1, "", "", false)))
        }
        val screen = pickWagholi()
        screen.binding.tvGp.performClick()
        waitFor("the GPs") { ShadowDialog.getLatestDialog()?.isShowing == true }
        pickInLatestDialog(1)
        screen.binding.tvVillage.performClick()
        waitFor("Yewalewadi's villages") { screen.binding.tvGp.text == "Yewalewadi" && ShadowDialog.getLatestDialog()?.isShowing == true }
        // Closes the village picker from its header icon. The count of dialogs shown so far lets
        // later pickers be told apart.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.right_header_icon)!!.performClick()
        val shown = ShadowDialog.getShownDialogs().size

        // This insert changes the village table under Wagholi's GP 70101. Any picker it reopens
        // must list only the current GP's villages, never Lonikand.
        runBlocking { db.villageDao().insertVillage(listOf(VillageTable(556102, "Lonikand", 70101, "", "VILLAGE", "", "556102", 1, 1, "", "", false))) }

        waitFor("the picker again") { ShadowDialog.getShownDialogs().size > shown }
        // Idles the looper in short steps so that any further picker has time to appear before the
        // dialogs are counted.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        val pickers = ShadowDialog.getShownDialogs().drop(shown).map { it.findViewById<RecyclerView>(R.id.plans_list_recycler)!! }
        // Exactly one new picker is expected, and its list holds only Yewalewadi.
        assertEquals(listOf(listOf("Yewalewadi")), pickers.map { list -> (0 until list.adapter!!.itemCount).map { (list.rowView(it, R.id.name) as TextView).text.toString() } })
    }

    // ---- refresh: a village picked on this screen, counts sent as decimal text ----

    @Test
    fun refreshDownloadsTheVillagePickedOnThisScreen() {
        val me = signIn("office-user")
        serverWell(me.id, "Ramesh Jadhav")
        val screen = pickWagholi()

        screen.binding.btnRefresh.performClick()

        waitFor("the downloaded well") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()?.map { it.borewellOwner } == listOf("Ramesh Jadhav") }
        assertEquals("556101", store.lastRequest("/api/borwells?")!!.query()["village"])
    }

    @Test
    fun refreshWithOnlyAStoredVillageSendsItsDistrictTalukaAndGp() {
        signIn("office-user")
        locations()
        SessionManager(app).setVillageId("556101")
        val screen = Robolectric.buildActivity(DownloadScreen::class.java).setup().get()

        screen.binding.btnRefresh.performClick()

        // With only a stored village, the screen sends two borwells requests. Both carry district
        // 521 and taluka 4201, and the first also carries GP 70101.
        waitFor("both requests") { store.requests().count { it.url().contains("/api/borwells?") } == 2 }
        val sent = store.requests().filter { it.url().contains("/api/borwells?") }.map { it.query() }
        assertEquals(listOf("521", "521"), sent.map { it["district"] })
        assertEquals(listOf("4201", "4201"), sent.map { it["taluka"] })
        assertEquals("70101", sent[0]["gp"])
    }

    @Test
    fun countsSentAsDecimalTextAreStoredAsNumbers() {
        val me = signIn("outer-user")
        locations()
        @Suppress("UNCHECKED_CAST")
        val row = serverWell(me.id, "Ramesh Jadhav") as MutableMap<String, Any?>
        // The server sends these counts as decimal strings; in Room they must read back as the
        // integers 90 and 4.
        row["summerDays"] = "90.0"
        row["totalDrinkingPerson"] = "4.0"
        SessionManager(app).setVillageId("556101")
        val screen = Robolectric.buildActivity(DownloadScreen::class.java).setup().get()

        screen.binding.btnRefresh.performClick()

        waitFor("the downloaded well") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()?.size == 1 }
        val well = db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()!!.single()
        assertEquals(90, well.summerDays)
        assertEquals(4, well.totalDrinkingPerson)
    }
}
