/*
 * Checks the server side of the upload tile and the read-only well detail screen against rows
 * written straight into Room with source FROM_SERVER. Each test seeds wells through the shared
 * well() builder, overriding id and borwellId, then opens a screen and polls with waitFor until
 * the background queries fill its views. One test hosts ServerDataFragment in a bare
 * AppCompatActivity, removes it, then adds another well to check the removed tab stays detached.
 */
package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.britelix.tallavan.ui.fragments.ServerDataFragment
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.ui.WellTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellTestSupport.db
import com.tallavan.nhpdss.wr.ui.WellTestSupport.litho
import com.tallavan.nhpdss.wr.ui.WellTestSupport.signIn
import com.tallavan.nhpdss.wr.ui.WellTestSupport.waitFor
import com.tallavan.nhpdss.wr.ui.WellTestSupport.well
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.MyApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The upload-data tile's SERVER tab (ServerDataFragment) and the read-only details of a server well (BorwellDetail). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ServerWellsTest {

    /**
     * Drops the Room singleton after each test so the next test's Application opens its own
     * database.
     */
    @After
    fun closeDb() = WellTestSupport.closeDb()

    @Test
    fun theServerTabListsTheDownloadedWellsAndOpensTheLayersOfOne() {
        signIn()
        // runBlocking waits for the suspend DAO inserts to finish before any screen opens.
        runBlocking {
            // Both wells share the builder's defaults and differ only in id and owner; only well
            // 31 gets a layer row.
            db.borwellDao().insertBorewells(listOf(
                well(source = Constants.FROM_SERVER, owner = "With layers").copy(id = 31, borwellId = 31),
                well(source = Constants.FROM_SERVER, owner = "No layers").copy(id = 32, borwellId = 32)))
            db.lithoDao().insertLitho(listOf(litho(31, Constants.FROM_SERVER)))
        }
        // TabScreen hosts the tabs in a view pager; page 1 is the SERVER tab.
        val tabs = Robolectric.buildActivity(TabScreen::class.java).setup().get()
        // Passing false switches pages without a scroll animation, so no animation has to be run
        // before the page appears.
        tabs.binding.viewpager.setCurrentItem(1, false)
        var list: RecyclerView? = null
        // The fragment and its list are looked up again on each poll, as they may not exist yet on
        // the first rounds; two rows means both seeded wells are shown.
        waitFor("the server wells") {
            list = tabs.supportFragmentManager.fragments.firstOrNull { it is com.britelix.tallavan.ui.fragments.ServerDataFragment }
                ?.view?.findViewById(R.id.plants_list_recycler)
            (list?.adapter?.itemCount ?: 0) == 2
        }
        // A server row shows the layer check, not the local row's Delete/Update/Upload.
        assertTrue(list!!.rowView(0, R.id.btnCheckServerLitho).isShown)
        // isShown also takes the parents into account, so a button hidden within its row reads
        // false.
        assertFalse(list!!.rowView(0, R.id.btnUpload).isShown)
        // Newest first: 32, then 31. (A well with no layers opens the form: LithologyTest records its first layer.)
        list!!.rowView(1, R.id.btnCheckServerLitho).performClick()
        // peekNextStartedActivity leaves the intent in place for the next line to take.
        waitFor("the layers screen") { shadowOf(tabs).peekNextStartedActivity() != null }
        val layers = shadowOf(tabs).nextStartedActivity
        assertEquals(LithologyDetails::class.java.name, layers.component!!.className)
        // The extra carries 31, the well with the layer, confirming row 1 is the older well.
        assertEquals(31, layers.getIntExtra(Constants.SELECTED_BORWELL_ID, 0))
    }

    @Test
    fun aRemovedServerTabIsLeftAloneByLaterWells() {
        signIn()
        runBlocking { db.borwellDao().insertBorewells(listOf(well(source = Constants.FROM_SERVER).copy(id = 51, borwellId = 51))) }
        // A bare activity is enough to host the fragment: it supplies the android.R.id.content
        // container.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ServerDataFragment()
        // commitNow attaches the fragment and creates its view at once, so mbinding can be read in
        // the wait.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the server well") { tab.mbinding.plantsListRecycler.adapter?.itemCount == 1 }
        host.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        // A second server well is inserted only after the removal, so any list update it causes
        // reaches the detached tab.
        runBlocking { db.borwellDao().insertBorewells(listOf(well(source = Constants.FROM_SERVER).copy(id = 52, borwellId = 52))) }
        // A list update for the removed tab would need its activity.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        // The test passes when the looper runs above raise nothing and the tab is still not added.
        assertFalse(tab.isAdded)
    }

    @Test
    fun theDetailsScreenShowsTheWell() {
        signIn()
        runBlocking { db.borwellDao().insertBorewells(listOf(well(source = Constants.FROM_SERVER).copy(id = 41, borwellId = 41))) }
        // The well to show is chosen by the SELECTED_BORWELL_ID extra, here 41.
        val detail = Robolectric.buildActivity(BorwellDetail::class.java,
            Intent(app, BorwellDetail::class.java).putExtra(Constants.SELECTED_BORWELL_ID, 41)).setup().get()

        // Owner, village and well type are the well() builder's defaults.
        waitFor("the well") { detail.mBinding.tvOwner.text == "Ramesh Jadhav" }
        assertEquals("Wagholi", detail.mBinding.tvVillage.text)
        assertEquals("Bore well", detail.mBinding.tvWellType.text)
    }
}
