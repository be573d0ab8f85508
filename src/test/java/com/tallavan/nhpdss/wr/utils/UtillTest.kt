/*
 * Checks under Robolectric that Utill.installApp, given an APK in the app's external files
 * directory, starts an activity whose Intent has a content-scheme Uri and the read-grant flag.
 */
package com.tallavan.nhpdss.wr.utils

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Utill's helpers that hand a file to another app. */
@RunWith(RobolectricTestRunner::class)
class UtillTest {

    @Test
    fun installAppGivesTheInstallerAContentUriItMayRead() {
        val app = RuntimeEnvironment.getApplication()
        Utill.installApp(app, File(app.getExternalFilesDir(null), "DSSMHGW.apk"))

        val install = shadowOf(app).nextStartedActivity
        assertEquals("content", install.data!!.scheme)
        // Infix and binds tighter than !=, so this tests the single grant bit.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
