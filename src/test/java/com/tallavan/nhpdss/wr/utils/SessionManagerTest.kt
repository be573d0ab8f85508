package com.tallavan.nhpdss.wr.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the login stores is what the well screens read later, from their own SessionManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aLoginIsKeptUntilLogout() {
        // as the well login (NewLoginActivity) stores it
        SessionManager(context).apply {
            createLoginStatus(true)
            setIsPassSetup(true)
            setName("Asha Patil")
            setToken("t0k3n")
            setEmail("asha@example.org")
            setPhone("9000000001")
            setUserId("17")
        }

        val screen = SessionManager(context)
        assertEquals(true, screen.getLoginStatus()[PrefConstants.ISLOGIN])
        assertEquals("t0k3n", screen.getToken()["key_token"])
        assertEquals(17, screen.userId["user_id"].toString().toInt())
        assertEquals("asha@example.org", screen.email["key_email"])
        assertEquals("9000000001", screen.phone["key_mobile"])
        assertEquals("en", screen.selectedLanguage["key_select_language"])

        // as the logout alerts do it
        screen.isPassSetup = false
        screen.createLoginStatus(false)
        screen.logoutUser()
        assertEquals(false, SessionManager(context).loginStatus[PrefConstants.ISLOGIN])
        assertEquals(false, SessionManager(context).getIsPassSetup()[SessionVar.KEY_IS_PASS_SETUP])
    }
}
