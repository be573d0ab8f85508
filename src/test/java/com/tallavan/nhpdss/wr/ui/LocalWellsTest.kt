/*
 * Drives the list of wells saved on the device under Robolectric. Each test signs in and seeds
 * Room with wells, and sometimes lithology rows. It then opens UploadScreen or TabScreen and
 * clicks a row's upload, update or delete button. Afterwards it checks both the stub server's
 * store and the Room rows, split by source into FROM_LOCAL and FROM_SERVER. Almost every step
 * after a click goes through waitFor, because the send, the Room writes and the list's refresh
 * finish after the click returns. The private helpers return a list only once it has rows, or only
 * once it shows its empty text.
 */
package com.tallavan.nhpdss.wr.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.ui.WellTestSupport.db
import com.tallavan.nhpdss.wr.ui.WellTestSupport.litho
import com.tallavan.nhpdss.wr.ui.WellTestSupport.now
import com.tallavan.nhpdss.wr.ui.WellTestSupport.signIn
import com.tallavan.nhpdss.wr.ui.WellTestSupport.store
import com.tallavan.nhpdss.wr.ui.WellTestSupport.waitFor
import com.tallavan.nhpdss.wr.ui.WellTestSupport.well
import com.tallavan.nhpdss.wr.ui.fragments.LocalDataFragment
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.MyApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import android.content.DialogInterface
import android.app.AlertDialog
import java.time.Duration

/** The upload tile's list of wells saved on the device (LocalDataFragment): upload, update, edit and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class LocalWellsTest {

    /**
     * Closes the shared Room database after each test, through WellTestSupport.
     */
    @After
    fun closeDb() = WellTestSupport.closeDb()

    /**
     * Returns the screen and its list only after the adapter reports at least one row, so callers
     * can click row 0 straight away.
     */
    private fun openLocalList(): Pair<UploadScreen, RecyclerView> {
        val screen = Robolectric.buildActivity(UploadScreen::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.plants_list_recycler)!!
        waitFor("the local wells") { (list.adapter?.itemCount ?: 0) > 0 }
        return screen to list
    }

    private fun localWellId(): Int {
        var id = 0
        // Keeps the id of the first local row as Room stored it; the test reads it back rather
        // than using the object it built with well().
        waitFor("the saved well") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()?.firstOrNull()?.also { id = it.id } != null }
        return id
    }

    @Test
    fun uploadSendsTheWellWithItsLithologyAndKeepsItAsAServerRow() {
        val user = signIn()
        // The lithology row is inserted only after the well's stored id is known, because
        // litho(localId) ties it to that local id.
        runBlocking { db.borwellDao().insertBorewells(listOf(well())) }
        val localId = localWellId()
        runBlocking { db.lithoDao().insertLitho(listOf(litho(localId))) }

        openLocalList().second.rowView(0, R.id.btnUpload).performClick()

        // One server row means the well itself was posted. Its lithology is then looked up under
        // the new server id.
        waitFor("the server's copy") { store.rows("borwells").size == 1 }
        val sent = store.rows("borwells")[0]
        assertEquals("Ramesh Jadhav", sent["borewellOwner"])
        assertEquals(user.id.toLong(), sent["created_by"])
        assertEquals("Rock", store.find("borwell_lithos", "borwell_survey_id", sent["id"]).single()["formation"])
        // Store.text turns the stored id into a string, which is parsed to Int to compare with
        // Room's Int ids.
        val serverId = Store.text(sent["id"]).toInt()
        waitFor("the row kept as a server row") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()?.size == 1 }
        val kept = db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()!!.single()
        // After upload, the kept row's own id and its borwellId both equal the server's id, and no
        // FROM_LOCAL row is left.
        assertEquals(serverId, kept.id)
        assertEquals(serverId, kept.borwellId)
        assertTrue(db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.isEmpty())
        // The lithology stored under the old local id is removed in its own step, so it is waited
        // for separately.
        waitFor("the local lithology removed") { db.lithoDao().getLithoByIdAndLocalBorewell(localId).now()!!.isEmpty() }
        assertEquals("Borewell saved successfully", latestDialogText())
    }

    @Test
    fun threeWellsUploadedInTurnFromOneTabScreenEachKeepTheirOwnServerId() {
        signIn()
        // Three rows of another user are stored first; drop(3) below leaves only the rows this
        // test uploads.
        repeat(3) { store.insert("borwells", stubserver.Json.obj("borewellOwner", "Another user's well")) }
        runBlocking { db.borwellDao().insertBorewells(listOf("Dnyaneshwar Sangle", "Meera Kale-Joshi", "Ramesh Jadhav").map { well(owner = it) }) }
        val tabs = Robolectric.buildActivity(TabScreen::class.java).setup().get()
        var list: RecyclerView? = null
        // Each pass waits for exactly `left` rows, so the previous upload has left the list before
        // row 0 is clicked. With 3 wells, the passes see 3, 2 and 1 rows and expect 1, 2 and 3
        // server rows in Room.
        for (left in 3 downTo 1) {
            waitFor("$left local wells") {
                // The fragment is looked up again on each check, and the list reached through
                // whichever LocalDataFragment the tab activity holds at that moment.
                list = tabs.supportFragmentManager.fragments.firstOrNull { it is LocalDataFragment }?.view?.findViewById(R.id.plants_list_recycler)
                list?.adapter?.itemCount == left
            }
            list!!.rowView(0, R.id.btnUpload).performClick()
            waitFor("upload ${4 - left} kept") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()?.size == 4 - left }
        }
        // Maps server id to owner for the three uploaded rows. Room must give the same map, so
        // each kept row carries the id the server gave its own well.
        val onServer = store.rows("borwells").drop(3).associate { Store.text(it["id"]).toInt() to it["borewellOwner"] }
        assertEquals(3, onServer.size)
        assertEquals(onServer, db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()!!.associate { it.id to it.borewellOwner })
    }

    @Test
    fun anEditedServerWellIsSentAsAnUpdateAndAFailedUpdateStaysLocal() {
        signIn()
        val known = store.insert("borwells", stubserver.Json.obj("borewellOwner", "Old owner", "district", "521"))
        val knownId = Store.text(known["id"]).toInt()
        // OLD with againUpdated 1 and a borwellId the server holds makes this row go out as an
        // update to that id, not as a new well.
        runBlocking { db.borwellDao().insertBorewells(listOf(well(oldNew = "OLD", againUpdated = 1).copy(borwellId = knownId))) }
        localWellId()

        openLocalList().second.rowView(0, R.id.btnUpload).performClick()

        // Waits for both the request on the update path and the Room move to FROM_SERVER, since
        // they happen at different times.
        waitFor("the update") { store.lastRequest("/update-borwell/$knownId") != null && db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()?.size == 1 }
        // known is the map held by the server, so the update is checked in place: the owner is
        // replaced and oldNew becomes EXISTING.
        assertEquals("Ramesh Jadhav", known["borewellOwner"])
        assertEquals("EXISTING", known["oldNew"])
        val kept = db.borwellDao().getAllBorewellsBySaved(Constants.FROM_SERVER).now()!!.single()
        // The kept row has againUpdated reset to 0 and oldNew set to EXISTING, matching the
        // server.
        assertEquals(0, kept.againUpdated)
        assertEquals("EXISTING", kept.oldNew)

        // A well the server doesn't hold: the server's message is shown and the row stays on the device.
        runBlocking { db.borwellDao().insertBorewells(listOf(well(againUpdated = 1, owner = "Sunil").copy(borwellId = 999))) }
        // The first well is now a server row, so this one is the only local row and is row 0 of
        // the list.
        localWellId()
        openLocalList().second.rowView(0, R.id.btnUpload).performClick()
        waitFor("the refusal") { latestDialogText() == "Borewell not found" }
        // The refused row is still the single local row, with its owner unchanged.
        assertEquals("Sunil", db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.single().borewellOwner)
    }

    @Test
    fun aLocalWellOpensInItsEditFormAndCanBeDeleted() {
        signIn()
        runBlocking { db.borwellDao().insertBorewells(listOf(well())) }
        val id = localWellId()
        val (screen, list) = openLocalList()

        // Update starts the edit form for the row's stored id, with the editable flag NO.
        list.rowView(0, R.id.btnUpdate).performClick()
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(EditBwRR::class.java.name, edit.component!!.className)
        assertEquals(id, edit.getIntExtra(Constants.SELECTED_BORWELL_ID, 0))
        assertEquals("NO", edit.getStringExtra(Constants.SELECTED_IS_EDITABLE))

        // Delete asks for confirmation first. Only the dialog's positive button removes the row.
        list.rowView(0, R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the row deleted") { db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.isEmpty() }
    }

    @Test
    fun anUploadRefusedForAnExpiredSignInShowsTheErrorCode() {
        signIn()
        // The stored token is replaced after signing in, so the server refuses the upload with
        // 401.
        com.tallavan.nhpdss.wr.utils.SessionManager(WellTestSupport.app).setToken("expired-token")
        runBlocking { db.borwellDao().insertBorewells(listOf(well())) }
        localWellId()

        openLocalList().second.rowView(0, R.id.btnUpload).performClick()

        waitFor("the error toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("Error Code : 401") == true }
        // Nothing reaches the server, and the well stays on the device as a local row.
        assertTrue(store.rows("borwells").isEmpty())
        assertEquals(1, db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.size)
    }

    // ---- The LOCAL list ----

    private fun openEmptyLocalList(): Pair<UploadScreen, RecyclerView> {
        // Precondition: no local well exists yet. The list counts as open once its error text is
        // visible.
        assertTrue(db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.isEmpty())
        val screen = Robolectric.buildActivity(UploadScreen::class.java).setup().get()
        waitFor("the empty list") { screen.findViewById<View>(R.id.error_text)!!.visibility == View.VISIBLE }
        return screen to screen.findViewById(R.id.plants_list_recycler)!!
    }

    @Test
    fun anEmptyLocalListShowsAWellSavedLater() {
        signIn()
        val list = openEmptyLocalList().second
        runBlocking { db.borwellDao().insertBorewells(listOf(well())) }
        // The list fills from Room without being reopened once a well is saved.
        waitFor("the saved well") { list.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun aRemovedLocalListIsLeftAloneByLaterWells() {
        signIn()
        val screen = openEmptyLocalList().first
        // Removes the list's fragment before any well is saved, so the later insert meets a list
        // with no fragment.
        screen.supportFragmentManager.run { beginTransaction().remove(findFragmentById(R.id.container)!!).commitNow() }
        runBlocking { db.borwellDao().insertBorewells(listOf(well())) }
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) } // a list update for the removed list would need its activity
        // The test passes if the idling above raises nothing and the row is still stored.
        assertEquals(1, db.borwellDao().getAllBorewellsBySaved(Constants.FROM_LOCAL).now()!!.size)
    }
}
