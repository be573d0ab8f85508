package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** What the well-form tests do as the user: pick from the location dialogs, check chips, take photos. */
object WellFormTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's Room database as the screens open it; forgotten after each test. */
    fun db(): TallavanDB = TallavanDB.getDatabase(app)

    fun closeDb() {
        val field = TallavanDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as TallavanDB?)?.close()
        field.set(null, null)
    }

    /** Room and the view-models work on background threads: let them run until [done]. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            idle(10)
        }
    }

    /** One district, taluka, gram panchayat and village, as the master download stores them. */
    fun seedLocations() = runBlocking {
        db().disttDao().insertDistrict(DisttTable(7, "Pune", 27, "", "DISTRICT", "", "PN", 1, 1, "", "", true))
        db().talukaDao().insertTaluks(listOf(TalukTable(70, "Haveli", 7, "", "TALUK", "", "HV", 1, 1, "", "", true)))
        db().gpDao().insertGP(listOf(GpTable(700, "Wagholi", 70, "", "GP", "", "WG", 1, 1, "", "", true)))
        db().villageDao().insertVillage(listOf(VillageTable(7000, "Wagholi", 700, "", "VILLAGE", "", "WV", 1, 1, "", "", true)))
    }

    /** Taps [field], waits for its list dialog and taps the list's first row. */
    fun pickFirst(field: View) {
        val before = ShadowDialog.getLatestDialog()
        field.performClick()
        waitFor("the list dialog") { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    fun check(group: ChipGroup, text: String) {
        (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text == text }.isChecked = true
    }

    fun checkFirst(group: ChipGroup) {
        (group.getChildAt(0) as Chip).isChecked = true
    }

    /** The permissions the photo and signature buttons ask for, and a camera app. */
    fun grantCameraAndStorage() {
        // FileProvider keeps the roots it resolved in a static cache: forget those of an earlier test's app
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
        )
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" }
        })
    }

    /** The camera app writes a picture to the file it was handed and returns OK. */
    fun takePicture(screen: Activity) {
        idle()
        val request = shadowOf(screen).nextStartedActivityForResult
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val file = dir.listFiles()!!.maxByOrNull { it.lastModified() }!!
        FileOutputStream(file).use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        idle()
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The message of the alert showing last. */
    fun latestAlertText(): String = latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Every well row in Room. */
    fun rows(): List<BorwellTable> {
        var list: List<BorwellTable>? = null
        val data = db().borwellDao().getAllBorewells()
        val observer = Observer<List<BorwellTable>> { list = it }
        data.observeForever(observer)
        waitFor("the wells query") { list != null }
        data.removeObserver(observer)
        return list!!
    }

    /** The next screen the app starts (camera requests aside), once its background and posted work has run. */
    fun nextScreen(screen: Activity): Intent {
        var next: Intent? = null
        waitFor("the next screen") {
            next = shadowOf(screen).nextStartedActivity
            while (next != null && next!!.action == MediaStore.ACTION_IMAGE_CAPTURE) next = shadowOf(screen).nextStartedActivity
            next != null
        }
        return next!!
    }
}
