package com.tallavan.nhpdss.wr.ui

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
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

    @After
    fun closeDb() = WellTestSupport.closeDb()

    @Test
    fun theProfileFillsTheSessionAndTheRolePermissions() {
        signIn("office-user")
        val settings = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()
        settings.mBinding.llProfile.performClick()
        val profile = Robolectric.buildActivity(ProfileScreen::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        waitFor("the permissions") { db.permissionDao().getAllPermissions().now()?.size == 8 }
        val session = SessionManager(app)
        assertEquals("Asha", session.name)
        assertEquals("Office User", session.roleName)
        assertEquals("020-00000000", session.customerCare)
        assertEquals("asha@mail.example", profile.findViewById<android.widget.TextView>(R.id.email)!!.text.toString())
        assertTrue(db.permissionDao().getAllPermissions().now()!!.any { it.name == "m-clearuuid" })
    }

    @Test
    fun choosingHindiStoresItAndRestartsAtTheSplashScreen() {
        signIn()
        val screen = Robolectric.buildActivity(ChangeLanguage::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!

        list.rowView(1, 0).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("hi", SessionManager(app).selectedLanguage["key_select_language"])
        assertEquals(SplashScreen::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
