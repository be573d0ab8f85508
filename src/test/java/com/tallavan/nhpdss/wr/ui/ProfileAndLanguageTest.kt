/*
 * Drives the settings screen's profile and language entries under Robolectric, against the stub
 * server and the app's Room database. Each test first calls signIn, which resets the stub server's
 * store, writes the session and closes any open database. The language test chains two helpers:
 * choose opens ChangeLanguage, taps a row, confirms the dialog and returns the restart intent.
 * wellHomeAfter then builds each screen named by the latest started intent until HomeScreenNew
 * shows its tiles.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.ModuleActivity
import com.tallavan.nhpdss.activity.PermissionActivity
import com.tallavan.nhpdss.activity.SplashScreen
import com.tallavan.nhpdss.wr.ui.WellTestSupport.app
import com.tallavan.nhpdss.wr.ui.WellTestSupport.db
import com.tallavan.nhpdss.wr.ui.WellTestSupport.now
import com.tallavan.nhpdss.wr.ui.WellTestSupport.signIn
import com.tallavan.nhpdss.wr.ui.WellTestSupport.waitFor
import com.tallavan.nhpdss.wr.utils.MyApp
import com.tallavan.nhpdss.wr.utils.SessionManager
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

/** Settings' profile (ProfileScreen) and language (ChangeLanguage) entries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ProfileAndLanguageTest {

    /**
     * Runs after every test, failed ones included, so the static Room instance is dropped and the
     * next test's Application opens its own.
     */
    @After
    fun closeDb() = WellTestSupport.closeDb()

    @Test
    fun theProfileFillsTheSessionAndTheRolePermissions() {
        // Signs in as an office-user; the assertions below expect this type's role name and its
        // eight permissions, including the clear-uuid one.
        signIn("office-user")
        val settings = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()
        // Under Robolectric the tap only records a started intent; the next line builds
        // ProfileScreen from that intent so its extras reach the screen.
        settings.mBinding.llProfile.performClick()
        val profile = Robolectric.buildActivity(ProfileScreen::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        // The profile data arrives on background threads, so the test polls Room until all eight
        // permissions are stored before it reads the session.
        waitFor("the permissions") { db.permissionDao().getAllPermissions().now()?.size == 8 }
        val session = SessionManager(app)
        // signIn only writes the token, user id and language, so the name, role name and
        // customer-care number here must have been written by the profile screen.
        assertEquals("Asha", session.name)
        assertEquals("Office User", session.roleName)
        assertEquals("020-00000000", session.customerCare)
        // The email is read from the profile screen's own view, not from the session.
        assertEquals("asha@mail.example", profile.findViewById<android.widget.TextView>(R.id.email)!!.text.toString())
        assertTrue(db.permissionDao().getAllPermissions().now()!!.any { it.name == "m-clearuuid" })
    }

    @Test
    fun choosingMarathiRestartsTheAppAndTheWellHomeShowsMarathiThenEnglishAgain() {
        // Uses the default office-user type; only the language flow matters here.
        signIn()
        // Marks the user as logged in and past the disclaimer, which the restart walk below relies
        // on to reach the module screen.
        SessionManager(app).apply { createLoginStatus(true); setIsDisclaimer(true) }
        // the login hands a signed-in user on only when this device's NHP folder is there (Config.sysFolder may be another test's)
        java.io.File(android.os.Environment.getExternalStorageDirectory(), "NHP").mkdirs()
        // Grants the runtime permissions up front; the walk still meets PermissionActivity and
        // passes it through its Continue button.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

        // Row 2 of the ChangeLanguage list is expected to be Marathi, stored under the session key
        // as mr.
        val marathi = wellHomeAfter(choose(2))
        assertEquals("mr", SessionManager(app).selectedLanguage["key_select_language"])
        // The title and the last three tile titles are checked in Marathi to show that the
        // restarted screens picked up the new locale.
        assertEquals("विहीर नोंदणी", marathi.mbinding.include.title.text.toString())
        assertEquals(listOf("लिथो", "रिफ्रेश", "सेटिंग्ज"), marathi.recyclerDataArrayList.map { it.title }.takeLast(3))

        // Row 0 switches back to English through the same restart walk, so the change is shown to
        // go both ways.
        val english = wellHomeAfter(choose(0))
        assertEquals("Well registration", english.mbinding.include.title.text.toString())
        assertEquals(listOf("Litho", "Refresh", "Settings"), english.recyclerDataArrayList.map { it.title }.takeLast(3))
    }

    /** Taps the language in row [row] of ChangeLanguage and confirms; returns the restart it asks for. */
    private fun choose(row: Int): Intent {
        // A fresh ChangeLanguage on each call, since the previous one was left behind by the
        // restart.
        val screen = Robolectric.buildActivity(ChangeLanguage::class.java).setup().get()
        // rowView lays the list out first; without a layout pass there would be no view holder for
        // the row.
        screen.findViewById<RecyclerView>(R.id.recyclerView)!!.rowView(row, 0).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the confirm button posted to the main looper, the restart included, before
        // the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so each call to choose sees only its
        // own restart.
        return shadowOf(screen).nextStartedActivity.also { assertEquals(SplashScreen::class.java.name, it.component!!.className) }
    }

    /** Follows the restarted app as the user goes on: splash, the permission screen's Continue, login
     *  (signed in, it hands on to the modules), Well registration, up to the well home with its tiles. */
    private fun wellHomeAfter(restart: Intent): HomeScreenNew {
        // Holds the intent for the screen to build on each round; it is replaced by whatever that
        // screen starts next.
        var next = restart
        // The loop has no step limit of its own; waitFor's timeout ends it if no further screen is
        // started.
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // Screens not matched here, such as the splash and login, are expected to hand on by
            // themselves, so the loop only waits for the intent they start.
            when (screen) {
                is HomeScreenNew -> { waitFor("the tiles") { screen.mbinding.homeItemsGrid.adapter != null }; return screen }
                is PermissionActivity -> screen.findViewById<View>(R.id.btnContinue)!!.performClick()
                is ModuleActivity -> screen.findViewById<View>(R.id.btn_wellregister)!!.performClick()
            }
            // Reads started intents from the application's shadow rather than the screen's, and
            // stores the one found in next for the following round.
            waitFor("the screen after ${screen.javaClass.simpleName}") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        }
    }
}
