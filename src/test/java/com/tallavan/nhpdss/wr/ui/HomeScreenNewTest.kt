/*
 * Runs Robolectric tests on the well-registration home screen against an in-process stub server.
 * Each test starts from a reset store, a fixed device id, a granted phone-state permission and no
 * DBHelper database. A helper signs a user in by adding the user to the store, saving the profile
 * through DBHelper and setting the token, user id and login status in SessionManager. Another
 * helper writes permission rows to Room. The tests check that the tiles follow the permissions and
 * the user type, that tapping a tile starts its screen, and how Refresh behaves when the server
 * accepts or refuses it. They also check that a missing profile sends the user to registration.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.RegistrationActivity
import com.tallavan.nhpdss.database.DBHelper
import com.tallavan.nhpdss.wr.db.models.PermissionTable
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.idle
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.latestAlertText
import com.tallavan.nhpdss.wr.ui.WellFormTestSupport.waitFor
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.UserPermissions
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.AccountsRoutes
import stubserver.Json
import stubserver.Store
import stubserver.StubServer

/** The well-registration home: tiles by permission and user type, each tile's screen, refresh. */
@RunWith(RobolectricTestRunner::class)

class HomeScreenNewTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The server is started for each test and its store is reset, so users and tokens from
        // earlier tests are gone.
        server = StubServer.startForTests()
        server.store().reset()
        // A fixed ANDROID_ID and the READ_PHONE_STATE permission give the device identity the home
        // screen reads.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        com.tallavan.nhpdss.Util.Config.sysFolder.mkdirs()
        // Deleting the DBHelper database removes any profile from an earlier test.
        // withoutAProfileHomeSendsToRegistration depends on this.
        app.deleteDatabase(DBHelper.DATABASE_NAME)
    }

    @After
    fun close() = WellFormTestSupport.closeDb()

    /** A surveyor signed in on this device, as the login leaves it. */
    private fun signedIn(usertype: String): Store.User {
        // Adds the user to the stub store first, so the token issued below belongs to a user the
        // server knows.
        val u = server.store().addUser(Store.User().apply {
            this.usertype = usertype; fname = "Asha"; lname = "Patil"; username = "9876543210"; mobile = "9876543210"
            email = "asha@example.org"; password = "Secret@123"
        })
        // Saves the profile in the same shape the server's user-info route returns, as the login
        // would.
        DBHelper(app).addONEUser(JSONObject(Json.write(AccountsRoutes.userInfo(server.store(), u))), "0")
        // The token, user id and login flag are set in SessionManager. Without them the home
        // treats the device as signed out.
        SessionManager(app).apply {
            setToken(server.store().issueToken(u))
            setUserId(u.id.toString())
            createLoginStatus(true)
        }
        return u
    }

    private fun permissions(vararg names: String) = runBlocking {
        // Each name becomes one row, and the second column counts from 1 in argument order, so
        // calling this twice gives rows that both start at 1.
        WellFormTestSupport.db().permissionDao().insertPermission(names.mapIndexed { i, n -> PermissionTable(0, i + 1, 2, n, "web", n, "", "", true) })
    }

    private fun tap(home: HomeScreenNew, title: String) {
        val grid: RecyclerView = home.mbinding.homeItemsGrid
        // In Robolectric a RecyclerView binds no view holders until it is measured and laid out.
        // Here it gets a fixed 480 by 1600 size.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 480, 1600)
        // If no tile has this title, position is -1, no holder is found, and the !! fails the
        // test.
        val position = home.recyclerDataArrayList.indexOfFirst { it.title == title }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun tilesFollowThePermissionsAndTheUserTypeAndOpenTheirScreens() {
        // An outer user is given four permissions, two of which are only shown to office users.
        signedIn("outer-user")
        permissions(UserPermissions.ADD_NEW, UserPermissions.EDIT_DATA, UserPermissions.UPDATE_INFO, UserPermissions.OLD)
        val home = Robolectric.buildActivity(HomeScreenNew::class.java).setup().get()
        waitFor("the tiles") { home.mbinding.homeItemsGrid.adapter != null }

        // UPDATE_INFO and OLD are office-user tiles: an outer user holding them does not see them
        val titles = listOf(R.string.add_new, R.string.upload_data, R.string.download_, R.string._litho, R.string.refresh_, R.string.settings_)
            .map { home.getString(it) }
        // The comparison covers order as well as content, so the fixed tiles Refresh and Settings
        // must come after the permission tiles.
        assertEquals(titles, home.recyclerDataArrayList.map { it.title })

        tap(home, home.getString(R.string.add_new))
        // nextStartedActivity removes the intent it returns, so the second tap is checked against
        // its own intent.
        assertEquals(NewBorewellMap::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        tap(home, home.getString(R.string.upload_data))
        assertEquals(TabScreen::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /** The home opened with a wifi network, as Refresh needs. */
    private fun openOnWifi(): HomeScreenNew {
        // Marks the active network as wifi, because the test for Refresh needs a wifi connection.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val home = Robolectric.buildActivity(HomeScreenNew::class.java).setup().get()
        waitFor("the tiles") { home.mbinding.homeItemsGrid.adapter != null }
        return home
    }

    @Test
    fun refreshDownloadsTheMastersAgain() {
        signedIn("office-user")
        val home = openOnWifi()

        // Refresh first asks for confirmation with the download_again text. Only the positive
        // button starts the download.
        tap(home, home.getString(R.string.refresh_))
        assertEquals(home.getString(R.string.download_again), latestAlertText())
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Success means the district, village and permission tables all have rows in Room.
        waitFor("the masters in Room") { rows("distt_table") > 0 && rows("village_table") > 0 && rows("permission_table") > 0 }
        waitFor("the home screen again") { shadowOf(home).peekNextStartedActivity() != null }
        // After the download the home starts itself again, which reloads the tiles.
        assertEquals(HomeScreenNew::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefreshTheServerRefusesSaysSoAndKeepsTheScreen() {
        signedIn("office-user")
        SessionManager(app).setToken("expired-token") // the server does not know it: the downloads get 401
        val home = openOnWifi()

        tap(home, home.getString(R.string.refresh_))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles once so the progress dialog shown after the confirmation becomes the latest dialog
        // and can be captured.
        idle()
        val progress = ShadowDialog.getLatestDialog()
        // Ends when a new dialog replaces the progress dialog or when any activity is started,
        // whichever comes first.
        waitFor("an alert or a restart") { ShadowDialog.getLatestDialog() !== progress || shadowOf(home).peekNextStartedActivity() != null }
        // Idles another 3.5 s so that any delayed success toast or restart would have run before
        // the checks below.
        idle(3500)

        assertFalse(ShadowToast.showedToast(home.getString(R.string.data_download_success)))
        assertNull(shadowOf(home).peekNextStartedActivity())
        assertFalse(progress.isShowing)
        // The alert shows the server's reason, including the trailing space, and the progress
        // dialog is already dismissed.
        assertEquals("Error : Unauthorized ", latestAlertText())
    }

    @Test
    fun withoutAProfileHomeSendsToRegistration() {
        // No user was signed in, so no profile exists and the home must send the user on right
        // away.
        val home = Robolectric.buildActivity(HomeScreenNew::class.java).setup().get()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The home finishes itself, so Back does not return to it.
        assertTrue(home.isFinishing)
    }

    /**
     * Counts rows with raw SQL on Room's helper and does not go through the DAOs.
     */
    private fun rows(table: String): Int =
        WellFormTestSupport.db().openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    // ---- a permission granted while the home is open ----

    @Test
    fun aPermissionGrantedLaterAddsItsTilesOnce() {
        signedIn("outer-user")
        permissions(UserPermissions.ADD_NEW)
        val home = Robolectric.buildActivity(HomeScreenNew::class.java).setup().get()
        // Four tiles are expected here: the add-new tile plus the fixed download, refresh and
        // settings tiles (download_, refresh_ and settings_ in the title list below).
        waitFor("the tiles") { home.mbinding.homeItemsGrid.adapter?.itemCount == 4 }

        permissions(UserPermissions.EDIT_DATA)
        // The new permission row reaches the open screen without a restart, so the tile list has
        // to rebuild itself.
        idle(500)

        val titles = listOf(R.string.add_new, R.string.upload_data, R.string.download_, R.string._litho, R.string.refresh_, R.string.settings_)
            .map { home.getString(it) }
        waitFor("the new tiles") { home.mbinding.homeItemsGrid.adapter?.itemCount == titles.size }
        // The exact comparison would fail if the tiles already shown were added a second time.
        assertEquals(titles, home.recyclerDataArrayList.map { it.title })
    }
}
