/*
 * Runs Robolectric tests on the lithology screens against the stub server. Layers are recorded in
 * LithologyDetails and AddSubLitho, listed in AddLithology and SavedAllLithos, and edited in
 * EditLitho. The tab fragments and the map screen are tested too, and layers are uploaded together
 * with their media. setUp clears the Room singleton and the FileProvider path cache, signs in user
 * 7 and registers a fake media provider that serves a 64-byte video file. It also makes camera and
 * video-capture intents resolve, and stores well 501 with a depth of 30 and two rock types. The
 * tests drive the screens one by one: each intent a screen starts is passed to start(), which
 * builds the next screen from it. Room LiveData is read through a temporary observer, and every
 * wait pumps the main looper in 100 ms steps.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.britelix.tallavan.ui.fragments.LithoGroupDataFragment
import com.britelix.tallavan.ui.fragments.ServerDataFragment
import com.tallavan.nhpdss.wr.ui.fragments.LithoLocalBwDataFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.TallavanDB
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.models.RockTypeTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.Json
import stubserver.Store
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Lithology: record layers, review and edit them, upload them with their media, and the map. */
@RunWith(RobolectricTestRunner::class)
class LithologyTest {
    /**
     * Read on each access, so it always returns the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var store: Store
    private lateinit var db: TallavanDB
    /**
     * The video URI the fake recorder returns. Stored layers point at it, and MediaProvider
     * answers queries for it.
     */
    private val videoUri = "content://media/external/video/media/7"

    /** The media store of a device, for the recorded video: its file and size. */
    class MediaProvider : ContentProvider() {
        /**
         * Returning true registers the provider as ready.
         */
        override fun onCreate() = true
        /**
         * Every query returns a single row with the path and the length of the current video file,
         * whatever URI, projection or selection is passed.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA, OpenableColumns.SIZE)).apply { addRow(arrayOf(video.path, video.length())) }
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * Inserts are not stored, and delete and update report 0 rows changed.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        /**
         * Set in setUp before the provider is registered, so every query finds a file.
         */
        companion object { lateinit var video: File }
    }

    /**
     * Builds the well from positional defaults, then sets with copy the fields the screens read. A
     * depth of 30 is the maximum depthTo, id 501 is shown in tvBorwellId, and the coordinates
     * place the map marker.
     */
    private val well = BorwellTable(
        0, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", 0.0, 0.0, 0.0, 0, 0, 0, "",
        0, 0, 0.0, "", "", "", "", "", "", "", "", "", "", "", "", "",
        0, 0, "", "", 0, 0.0, "", "", "", "", "", "", 0, false, false
    ).copy(borwellId = 501, borewellOwner = "Owner One", depthBelowGround = "30", source = Constants.FROM_SERVER,
        borewellLatitude = "18.52", borewellLongitude = "73.85")

    /**
     * Each layer's remarks are "layer" plus its depthTo; layer(0.0, 10.0, …) gives "layer 10.0",
     * which the tests use to tell layers apart. Every layer has the same photo string and
     * videoUri.
     */
    private fun layer(from: Double, to: Double, source: String, borwellId: Int = 501) = LithoTable(
        0, 0, borwellId, 7, from, to, "Water", "", "", "", "", "", "", "Water", "Water", "MS", "2", "layer $to",
        "aGVsbG8=", videoUri, "", "", source, false
    )

    @Before
    fun setUp() {
        // Starts the server and clears the store, so stored wells, layers and media come only from
        // the current test.
        store = StubServer.startForTests().store()
        store.reset()
        // Sets TallavanDB's private INSTANCE to null, so getDatabase opens a new database for this
        // test's application and does not reuse the previous one.
        TallavanDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps each authority's roots in a static cache: drop the ones an earlier test's folders made
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // This must follow the reset above, or the singleton from an earlier test would be
        // returned.
        db = TallavanDB.getDatabase(app)
        // User id 7 is what the forms save as createdBy. The token belongs to a user the store
        // knows, so uploads are accepted.
        SessionManager(app).apply { setUserId("7"); setToken(store.issueToken(store.addUser(Store.User()))); setSelectedLanguage("en") }
        // VIDEO_DATA is static and survives between tests. Clearing it keeps "Video is required"
        // reachable.
        Constants.VIDEO_DATA = ""
        // The file holds the bytes 0 to 63. The upload test compares the decoded server copy with
        // these bytes.
        MediaProvider.video = File(app.filesDir, "layer.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Adds one fake activity for each capture action, with the default category, so both
        // intents resolve to a handler when the forms start them.
        for (action in listOf(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE)) {
            val camera = ComponentName("com.example.camera", "com.example.camera.$action")
            shadowOf(app.packageManager).addActivityIfNotPresent(camera)
            shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // Runs on Dispatchers.IO because Room refuses queries on the main thread unless the
        // database allows them.
        runBlocking(Dispatchers.IO) {
            db.borwellDao().insertBorewell(well)
            db.rockTypeDao().insertRockType(listOf(
                RockTypeTable(1, "Basalt", "BS", "#6B4F3A", "Deccan Traps Basalt", "Cretaceous-Eocene", "40", "10", "80", "", "", Constants.FROM_SERVER, true),
                RockTypeTable(2, "Alluvium", "AL", "#E8D38A", "Younger Alluvium", "Quaternary", "60", "20", "100", "", "", Constants.FROM_SERVER, true)))
        }
    }

    /**
     * Closes the database of this test. The next setUp resets the singleton and opens a new one.
     */
    @After
    fun tearDown() = db.close()

    private fun idle() {
        // Advances the paused main looper by 100 ms. The 5 ms sleep gives Room and network threads
        // time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        // Up to 600 rounds of 100 ms, which is 60 s of looper time, before the test fails with the
        // name of the step it was waiting for.
        repeat(600) { if (done()) return; idle() }
        fail("timed out waiting for $what")
    }

    private fun rows(source: String, borwellId: Int = 501): List<LithoTable> =
        live { db.lithoDao().getLithoByBorwellId(source, borwellId) }.sortedBy { it.id }

    private fun <T> live(query: () -> androidx.lifecycle.LiveData<T>): T {
        val data = query()
        val observer = androidx.lifecycle.Observer<T> {}
        // Room's LiveData only runs its query while it has an active observer. The empty observer
        // makes it load a value.
        data.observeForever(observer)
        waitUntil("a Room row") { data.value != null }
        // Removing the observer ends the query's tracking, so later changes are not loaded in the
        // background.
        data.removeObserver(observer)
        return data.value!!
    }

    private fun <A : Activity> start(intent: Intent, type: Class<A>): A {
        // Checks that the intent the screen started targets the expected class before building the
        // activity from it.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun okLatestAlert(): String {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Reads the message before clicking OK, because clicking dismisses the dialog.
        val message = shadowOf(dialog).message.toString()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles so the actions of the OK click, such as finishing the screen or starting the next
        // one, run before the caller checks.
        idle()
        return message
    }

    private fun row(list: RecyclerView, position: Int): View {
        // The height uses AT_MOST 4000 so that every row fits and gets a view holder. A row beyond
        // the laid-out area would make findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens a picker (dialog_row_list) and picks the row showing text. */
    private fun pick(open: View, text: String) {
        // The dialog already showing is remembered, so the wait only ends when a new picker dialog
        // is shown.
        val before = ShadowDialog.getLatestDialog()
        open.performClick()
        waitUntil("the picker") { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        // first throws if no row shows exactly this text. Each check lays the list out again
        // through row().
        val position = (0 until list.adapter!!.itemCount).first { p -> row(list, p).findViewById<TextView>(R.id.name)!!.text == text }
        row(list, position).performClick()
        idle()
    }

    /**
     * Clicks the first chip with this exact text. A click toggles the chip, so calling this twice
     * clears it again.
     */
    private fun check(group: ChipGroup, text: String) =
        (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text == text }.performClick()

    private fun <F : Fragment> host(fragment: F): F {
        // A plain AppCompatActivity hosts the fragment under the content view.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its binding exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun recordsLayersWithPhotoVideoRockTypesAndTheDepthGraph() {
        // The SERVER tab's Check Server Litho opens LithologyDetails, the form for a well with no layers yet.
        val tabs = Robolectric.buildActivity(TabScreen::class.java).setup().get()
        // Page 1 of the view pager is the SERVER tab. Well 501 from setUp is stored with
        // FROM_SERVER, so it is listed there.
        tabs.binding.viewpager.setCurrentItem(1, false)
        var server: ServerDataFragment? = null
        // The fragment is looked up on every round, because the pager creates it after the page
        // change.
        waitUntil("the server wells") { server = tabs.supportFragmentManager.fragments.firstOrNull { it is ServerDataFragment } as ServerDataFragment?; server?.mbinding?.plantsListRecycler?.adapter?.itemCount == 1 }
        row(server!!.mbinding.plantsListRecycler, 0).findViewById<View>(R.id.btnCheckServerLitho)!!.performClick()
        waitUntil("the lithology form") { shadowOf(tabs).peekNextStartedActivity() != null }
        val details = start(shadowOf(tabs).nextStartedActivity, LithologyDetails::class.java)
        // The form shows the well id once the row has loaded.
        waitUntil("the well") { details.mBinding.tvBorwellId.text == "501" }

        details.mBinding.flPhoto.performClick()
        idle()
        // The photo slot starts an image capture for a result and does not show a picker.
        val camera = shadowOf(details).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The form creates currentImagePath and hands it to the camera. Writing a 40 by 30 JPEG
        // there stands for the photo the camera would take.
        FileOutputStream(details.currentImagePath!!).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(details).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // On RESULT_OK the form reads the file and keeps it as a base64 string.
        assertTrue(details.base64StringImage!!.isNotEmpty())

        details.mBinding.flVideo.performClick()
        idle()
        // The video slot opens VideoScreen, which starts the recorder itself.
        val videoScreen = start(shadowOf(details).nextStartedActivity, VideoScreen::class.java)
        val recorder = shadowOf(videoScreen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.intent.action)
        // The recorder's answer carries the video URI as its data.
        shadowOf(videoScreen).receiveResult(recorder.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(videoUri)))
        start(shadowOf(videoScreen).nextStartedActivity, VideoViewerScreen::class.java)
        // VideoScreen stores the URI in the static VIDEO_DATA and opens a viewer. The form reads
        // the URI from VIDEO_DATA when it saves.
        assertEquals(videoUri, Constants.VIDEO_DATA)

        // Only depthTo is typed. depthFrom of the first layer is 0, as the assertion below shows.
        details.mBinding.etDepthTo.setText("12")
        details.mBinding.etYield.setText("2.5")
        check(details.mBinding.chipCasing, "MS")
        details.mBinding.etRemarks.setText("first water")
        details.mBinding.btnSubmit.performClick()
        assertEquals("Lithology created", okLatestAlert())
        waitUntil("the first layer") { rows(Constants.FROM_LOCAL).size == 1 }
        rows(Constants.FROM_LOCAL)[0].run {
            // createdBy is 7, the user id set in setUp.
            assertEquals(listOf(0.0, 12.0, 7), listOf(depthFrom, depthTo, createdBy))
            // The yield is stored as the text "2.5". The video field holds the URI and not the
            // file content.
            assertEquals(listOf("Water", "MS", "2.5", videoUri), listOf(formation, casing, yield, video))
            assertTrue(photo!!.isNotEmpty())
        }

        // AddLithology lists the layer, draws the graph and legends, and its + opens AddSubLitho.
        val add = start(shadowOf(details).nextStartedActivity, AddLithology::class.java)
        // The + button and the legends only appear once the saved layers have loaded.
        waitUntil("the saved layers") { add.mBinding.fabPlus.visibility == View.VISIBLE && add.mBinding.rvLegends.adapter != null }
        assertEquals(1, add.mBinding.rvLitho.adapter!!.itemCount)
        add.mBinding.fabPlus.performClick()
        val sub = start(shadowOf(add).nextStartedActivity, AddSubLitho::class.java)
        // The second layer starts where the first ended, at 12.0, and that field is locked.
        waitUntil("the next layer's start") { sub.mBinding.etDepthFrom.text.toString() == "12.0" }
        assertTrue(!sub.mBinding.etDepthFrom.isEnabled)
        check(sub.mBinding.chipLithoFor, "Rock")
        // Choosing "Rock" requires a principal and a minor aquifer. Both are picked from lists
        // built from the rock types in Room.
        pick(sub.mBinding.tvPAqufier, "Basalt")
        pick(sub.mBinding.tvMAqufier, "Deccan Traps Basalt")
        sub.mBinding.etDepthTo.setText("20")
        check(sub.mBinding.chipCasing, "PVC / others")
        sub.mBinding.etRemarks.setText("hard rock")
        sub.mBinding.btnSubmit.performClick()
        assertEquals("Lithology created", okLatestAlert())
        // After OK the sub-form finishes itself and returns to AddLithology.
        assertTrue(sub.isFinishing)
        waitUntil("the second layer") { rows(Constants.FROM_LOCAL).size == 2 }
        rows(Constants.FROM_LOCAL)[1].run {
            assertEquals(listOf(12.0, 20.0), listOf(depthFrom, depthTo))
            // The Basalt rock type supplies code BS, colour #6B4F3A and recommended "40". Yield
            // stays empty because none was typed for this layer.
            assertEquals(listOf("Rock", "Basalt", "Deccan Traps Basalt", "BS", "#6B4F3A", "40", ""),
                listOf(formation, pAquifer, mAquifer, code, colorCode, recommended, yield))
        }
    }

    @Test
    fun aLayerIsCheckedAgainstTheLayerAboveAndTheWellDepth() {
        // One local layer from 0 to 10 m, so the next layer must start at 10.
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 10.0, Constants.FROM_LOCAL))) }
        // The SOURCE extra is FROM_SERVER while the stored layer is FROM_LOCAL. The form still
        // starts at 10.0, as the wait below shows.
        val sub = start(Intent(app, AddSubLitho::class.java).putExtra(Constants.SOURCE, Constants.FROM_SERVER)
            .putExtra(Constants.SELECTED_BORWELL_ID, 501), AddSubLitho::class.java)
        waitUntil("the form") { sub.mBinding.etDepthFrom.text.toString() == "10.0" }
        // Idles once more so the form has finished loading before the fields are filled.
        idle()
        val to = sub.mBinding.etDepthTo
        sub.mBinding.etYield.setText("1")
        sub.mBinding.etRemarks.setText("r")
        // 8 is less than depthFrom 10, so the error is shown on the field and not in a dialog.
        to.setText("8")
        sub.mBinding.btnSubmit.performClick()
        assertEquals(sub.getString(R.string.depth_cannot_be_lesser), to.error)
        // 31 is more than the well's depth of 30.
        to.setText("31")
        sub.mBinding.btnSubmit.performClick()
        assertEquals("DepthTo cannot be greater than Well's depth.", to.error)
        // 25 passes both depth checks, and the next failure is the missing casing.
        to.setText("25")
        sub.mBinding.btnSubmit.performClick()
        assertEquals("Casing Type is required.", okLatestAlert())
        // After "Rock" is chosen the principal aquifer is required. The casing check already
        // passes at this point.
        check(sub.mBinding.chipLithoFor, "Rock")
        check(sub.mBinding.chipCasing, "MS")
        sub.mBinding.btnSubmit.performClick()
        assertEquals("Principal Aquifer is required.", okLatestAlert())
        // None of the refused submits wrote a row, so the single layer from the start of the test
        // is still the only one.
        assertEquals(1, rows(Constants.FROM_LOCAL).size)

        // The first layer also needs its photo and video.
        val details = start(Intent(app, LithologyDetails::class.java).putExtra(Constants.SELECTED_BORWELL_ID, 501), LithologyDetails::class.java)
        waitUntil("the well") { details.mBinding.tvBorwellId.text == "501" }
        // The first-layer form checks the image first and the video second. Neither has been
        // provided yet.
        details.mBinding.btnSubmit.performClick()
        assertEquals("Image is required.", okLatestAlert())
        // The base64 string is set directly and the camera step is skipped.
        details.base64StringImage = "aGVsbG8="
        details.mBinding.btnSubmit.performClick()
        // VIDEO_DATA was cleared in setUp, so the video check fails now.
        assertEquals("Video is required.", okLatestAlert())
    }

    @Test
    fun theLithologyTabOpensTheLayersToEditDeleteAndViewTheirMedia() {
        // Two layers of the same well appear as one group in the tab.
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 10.0, Constants.FROM_LOCAL), layer(10.0, 18.0, Constants.FROM_LOCAL))) }
        val tab = host(LithoGroupDataFragment())
        waitUntil("the lithology tab") { tab.mbinding.plantsListRecycler.adapter?.itemCount == 1 }
        // The details button opens every layer of the group's well.
        row(tab.mbinding.plantsListRecycler, 0).findViewById<View>(R.id.btnDetails)!!.performClick()
        val saved = start(shadowOf(tab.requireActivity()).nextStartedActivity, SavedAllLithos::class.java)
        waitUntil("the layers") { saved.mbinding.plantsListRecycler.adapter?.itemCount == 2 }

        // Row 0 is the newest layer, the one ending at 18, as the wait on "layer 18.0" shows.
        row(saved.mbinding.plantsListRecycler, 0).findViewById<View>(R.id.btnUpdate)!!.performClick()
        val edit = start(shadowOf(saved).nextStartedActivity, EditLitho::class.java)
        waitUntil("the layer and its well") { edit.mBinding.etRemarks.text.toString() == "layer 18.0" && edit.mBinding.tvBorwellId.text == "501" }
        edit.mBinding.etRemarks.setText("sandy")
        edit.mBinding.btnSubmit.performClick()
        assertEquals("Lithology created", okLatestAlert())
        waitUntil("the edited layer") { rows(Constants.FROM_LOCAL).any { it.remarks == "sandy" } }
        // The edit keeps the layer's depths and well id and does not add a row, as the size check
        // below confirms.
        assertEquals(listOf(10.0, 18.0, 501), rows(Constants.FROM_LOCAL).single { it.remarks == "sandy" }.run { listOf(depthFrom, depthTo, borwellId) })
        assertEquals(2, rows(Constants.FROM_LOCAL).size)

        // Tapping the photo opens ImageScreen. Tapping the video passes the stored URI as the
        // "VIDEO" extra.
        edit.mBinding.ivPhoto.performClick()
        start(shadowOf(edit).nextStartedActivity, ImageScreen::class.java)
        edit.mBinding.ivVideo.performClick()
        assertEquals(videoUri, shadowOf(edit).nextStartedActivity.getStringExtra("VIDEO"))

        // Only the newest layer, listed first, can be deleted.
        assertEquals(View.GONE, row(saved.mbinding.plantsListRecycler, 1).findViewById<View>(R.id.btnDelete)!!.visibility)
        // Deleting asks for confirmation. The layer is only removed after OK.
        row(saved.mbinding.plantsListRecycler, 0).findViewById<View>(R.id.btnDelete)!!.performClick()
        okLatestAlert()
        // Only the deeper layer is removed. The layer from 0 to 10 stays.
        waitUntil("the deleted layer") { rows(Constants.FROM_LOCAL).map { it.depthTo } == listOf(10.0) }
    }

    @Test
    fun aRemovedLithologyTabIsLeftAloneByLaterLayers() {
        // The tab is first shown with one layer, then removed, and only then gets a second layer.
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 10.0, Constants.FROM_LOCAL))) }
        val tab = host(LithoGroupDataFragment())
        waitUntil("the lithology tab") { tab.mbinding.plantsListRecycler.adapter?.itemCount == 1 }
        tab.parentFragmentManager.beginTransaction().remove(tab).commitNow()
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(10.0, 18.0, Constants.FROM_LOCAL))) }
        repeat(20) { idle() } // a list update for the removed tab would need its activity
        // Both rows exist, so the insert took place while the tab was gone, and the repeated
        // idling ran without a failure.
        assertEquals(2, rows(Constants.FROM_LOCAL).size)
    }

    @Test
    fun theLocalBwTabEditsTheLayersOfALocalWellWhichGoUpWithTheirWell() {
        // The local copy of the well gets borwellId 0 and is looked up by the highest id in
        // borwell_table. Its single layer is attached to that id.
        val local = runBlocking(Dispatchers.IO) {
            db.borwellDao().insertBorewell(well.copy(borwellId = 0, source = Constants.FROM_LOCAL))
            db.query("SELECT MAX(id) FROM borwell_table", null).use { it.moveToFirst(); it.getInt(0) }
                .also { db.lithoDao().insertLitho(listOf(layer(0.0, 9.0, Constants.FROM_LOCAL_BW, it))) }
        }
        val tab = host(LithoLocalBwDataFragment())
        waitUntil("the local-well lithology tab") { tab.mbinding.plantsListRecycler.adapter?.itemCount == 1 }
        val group = row(tab.mbinding.plantsListRecycler, 0)
        // The upload button is hidden for layers of a local well, because they go up with their
        // well.
        assertEquals(View.GONE, group.findViewById<View>(R.id.btnUpload)!!.visibility)
        group.findViewById<View>(R.id.btnDetails)!!.performClick()
        val saved = start(shadowOf(tab.requireActivity()).nextStartedActivity, SavedAllLithos::class.java)
        waitUntil("the layer") { saved.mbinding.plantsListRecycler.adapter?.itemCount == 1 }
        row(saved.mbinding.plantsListRecycler, 0).findViewById<View>(R.id.btnUpdate)!!.performClick()
        val edit = start(shadowOf(saved).nextStartedActivity, EditLitho::class.java)
        // tvDepth shows 30, the depth of the local well the layer belongs to.
        waitUntil("the layer and its well") { edit.mBinding.etRemarks.text.isNotEmpty() && edit.mBinding.tvDepth.text == "30" }
        edit.mBinding.etRemarks.setText("clay")
        edit.mBinding.btnSubmit.performClick()
        okLatestAlert()
        // singleOrNull ensures the edit replaced the layer and did not add a second one, under the
        // same source and well.
        waitUntil("the edited layer") { rows(Constants.FROM_LOCAL_BW, local).singleOrNull()?.remarks == "clay" }
    }

    @Test
    fun uploadSendsTheLayersThenTheMediaAndKeepsTheServersCopies() {
        // The server has to know well 501, or the upload is refused.
        store.insert("borwells", Json.obj("id", 501L, "borewellOwner", "Owner One"))
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 9.5, Constants.FROM_LOCAL), layer(9.5, 18.0, Constants.FROM_LOCAL))) }
        val tab = host(LithoGroupDataFragment())
        waitUntil("the lithology tab") { tab.mbinding.plantsListRecycler.adapter?.itemCount == 1 }
        row(tab.mbinding.plantsListRecycler, 0).findViewById<View>(R.id.btnUpload)!!.performClick()
        // After the upload the local layers are gone and the server's copies are stored as
        // FROM_SERVER.
        waitUntil("the server's layers in Room") { rows(Constants.FROM_SERVER).size == 2 && rows(Constants.FROM_LOCAL).isEmpty() }
        waitUntil("the media") { store.rows("borwell_litho_media").isNotEmpty() }

        val stored = store.find("borwell_lithos", "borwell_survey_id", 501)
        // The server returns 18.0 as "18" and keeps 9.5.
        assertEquals(listOf("18", "9.5"), stored.map { Store.text(it["depthTo"]) }.sorted())
        val media = store.rows("borwell_litho_media").single()
        // Both layers share one media row, which holds the layer photo and is marked
        // "photo-video".
        assertEquals(listOf("aGVsbG8=", "photo-video"), listOf(media["photo"], media["create_for"]))
        // The uploaded video is the base64 of the provider's file, so the bytes came from the URI
        // and not from the URI text.
        assertTrue(android.util.Base64.decode(Store.text(media["video"]), android.util.Base64.DEFAULT).contentEquals(MediaProvider.video.readBytes()))
        // The stored server rows carry the ids the server gave, not the device's ids.
        assertEquals(stored.map { Store.text(it["id"]) }.sorted(), rows(Constants.FROM_SERVER).map { it.id.toString() }.sorted())
        waitUntil("the success message") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == "Media uploaded successfully" } == true }
    }

    @Test
    fun aWellTheServerDoesNotKnowKeepsItsLayersAndTheNextWellGetsItsOwnAnswerAndMedia() {
        store.insert("borwells", Json.obj("id", 501L, "borewellOwner", "Owner One"))
        repeat(2) { store.insert("borwell_lithos", Json.obj("borwell_survey_id", 400L)) } // other wells' layers: server ids apart from the device's
        // Well 915 is unknown to the server. The 501 layer has a different photo, so its media can
        // be told apart.
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 10.0, Constants.FROM_LOCAL, 915), layer(0.0, 12.0, Constants.FROM_LOCAL).copy(photo = "b25l"))) }
        val tab = host(LithoGroupDataFragment())
        // Two wells give two groups. Row 0 is well 915's group, as the refusal after its upload
        // shows.
        waitUntil("the lithology tab") { tab.mbinding.plantsListRecycler.adapter?.itemCount == 2 }
        row(tab.mbinding.plantsListRecycler, 0).findViewById<View>(R.id.btnUpload)!!.performClick()
        waitUntil("the refusal") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Borewell not found", okLatestAlert())
        row(tab.mbinding.plantsListRecycler, 1).findViewById<View>(R.id.btnUpload)!!.performClick()
        waitUntil("the second well's media") { store.rows("borwell_litho_media").isNotEmpty() && rows(Constants.FROM_SERVER).size == 1 }
        // The media of the second upload belongs to well 501 and carries its own photo. Nothing of
        // the refused well is mixed in.
        assertEquals(listOf(501L, "b25l"), store.rows("borwell_litho_media").single().let { listOf(it["borwell_survey_id"], it["photo"]) })
        // The refused well keeps its local layer, and the server stores no layer for it.
        assertEquals(1, rows(Constants.FROM_LOCAL, 915).size)
        assertTrue(store.find("borwell_lithos", "borwell_survey_id", 915).isEmpty())
    }

    @Test
    fun theLithologyMapMarksEachWellWithLayersAndOpensThem() {
        runBlocking(Dispatchers.IO) {
            // A second, local well at 18.60 with owner "Owner Two".
            db.borwellDao().insertBorewell(well.copy(id = 0, borwellId = 0, source = Constants.FROM_LOCAL, borewellOwner = "Owner Two", borewellLatitude = "18.60"))
            val local = db.query("SELECT MAX(id) FROM borwell_table", null).use { it.moveToFirst(); it.getInt(0) }
            // Well 501 gets two server layers, and the local well gets one FROM_LOCAL_BW layer, so
            // two markers are expected.
            db.lithoDao().insertLitho(listOf(layer(0.0, 10.0, Constants.FROM_SERVER), layer(10.0, 22.0, Constants.FROM_SERVER),
                layer(0.0, 6.0, Constants.FROM_LOCAL_BW, local)))
        }
        val map = start(Intent(app, LithoMap::class.java), LithoMap::class.java)
        var google: GoogleMap? = null
        (map.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { google = it }
        waitUntil("two markers") { google?.markers?.size == 2 }
        val markers = google!!.markers.sortedBy { it.title }
        // Each title gives the owner, the number of layers and the range from 0 to the deepest
        // depthTo. 501's layers end at 10 and 22, so its title reads "0 - 22.0 m".
        assertEquals(listOf("Owner One: 2 layers, 0 - 22.0 m", "Owner Two: 1 layers, 0 - 6.0 m"), markers.map { it.title })
        // Sorted by title, marker 1 is Owner Two, placed at that well's own latitude.
        assertEquals(18.60, markers[1].position.latitude, 1e-9)
        google!!.performInfoWindowClick(markers[0])
        val opened = shadowOf(map).nextStartedActivity
        assertEquals(SavedAllLithos::class.java.name, opened.component?.className)
        // The info window of Owner One opens that well's layers with its source FROM_SERVER.
        assertEquals(listOf(501, Constants.FROM_SERVER), listOf(opened.getIntExtra(Constants.SELECTED_BORWELL_ID, 0), opened.getStringExtra(Constants.SOURCE)))
    }

    // ---- The lithology forms ----

    @Test
    fun aDepthTypedFromItsDecimalPointIsTakenOnceItIsANumber() {
        val details = start(Intent(app, LithologyDetails::class.java).putExtra(Constants.SELECTED_BORWELL_ID, 501), LithologyDetails::class.java)
        waitUntil("the well") { details.mBinding.tvBorwellId.text == "501" }
        // The photo and the video are provided directly, so the depth is the only field left to
        // check.
        details.base64StringImage = "aGVsbG8="
        Constants.VIDEO_DATA = videoUri
        details.mBinding.etYield.setText("1")
        check(details.mBinding.chipCasing, "MS")
        details.mBinding.etRemarks.setText("shallow water")
        // A lone "." is not a number, so the field gets the invalid_input error and nothing is
        // saved.
        details.mBinding.etDepthTo.setText(".")
        details.mBinding.btnSubmit.performClick()
        assertEquals(details.getString(R.string.invalid_input), details.mBinding.etDepthTo.error?.toString())
        // ".5" parses as 0.5 and is saved.
        details.mBinding.etDepthTo.setText(".5")
        details.mBinding.btnSubmit.performClick()
        assertEquals("Lithology created", okLatestAlert())
        waitUntil("the layer") { rows(Constants.FROM_LOCAL).size == 1 }
        assertEquals(0.5, rows(Constants.FROM_LOCAL)[0].depthTo, 1e-9)
    }

    @Test
    fun aLayerSwitchedFromRockBackToWaterIsSavedAsWater() {
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 10.0, Constants.FROM_LOCAL))) }
        val sub = start(Intent(app, AddSubLitho::class.java).putExtra(Constants.SOURCE, Constants.FROM_SERVER)
            .putExtra(Constants.SELECTED_BORWELL_ID, 501), AddSubLitho::class.java)
        waitUntil("the form") { sub.mBinding.etDepthFrom.text.toString() == "10.0" }
        // Rock is chosen and both aquifers are picked before switching back to Water.
        check(sub.mBinding.chipLithoFor, "Rock")
        pick(sub.mBinding.tvPAqufier, "Basalt")
        pick(sub.mBinding.tvMAqufier, "Deccan Traps Basalt")
        check(sub.mBinding.chipLithoFor, "Water")
        sub.mBinding.etDepthTo.setText("14")
        sub.mBinding.etYield.setText("3")
        check(sub.mBinding.chipCasing, "MS")
        sub.mBinding.etRemarks.setText("second water")
        sub.mBinding.btnSubmit.performClick()
        assertEquals("Lithology created", okLatestAlert())
        waitUntil("the second layer") { rows(Constants.FROM_LOCAL).size == 2 }
        rows(Constants.FROM_LOCAL)[1].run {
            // Switching back to Water clears the principal aquifer, and code and colour are
            // "Water" again instead of Basalt's values.
            assertEquals(listOf("Water", "", "Water", "Water", "3"), listOf(formation, pAquifer, code, colorCode, yield))
        }
    }

    @Test
    fun editingALayerWithTwoCasingsKeepsBoth() {
        // Two casings are stored as one comma-separated text.
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 10.0, Constants.FROM_LOCAL).copy(casing = "MS, PVC / others"))) }
        val id = rows(Constants.FROM_LOCAL).single().id
        val edit = start(Intent(app, EditLitho::class.java).putExtra(Constants.SELECTED_BORWELL_ID, 501)
            .putExtra(Constants.SELECTED_LITHO_ID, id).putExtra(Constants.SOURCE, Constants.FROM_LOCAL), EditLitho::class.java)
        waitUntil("the layer and its well") { edit.mBinding.etRemarks.text.toString() == "layer 10.0" && edit.mBinding.tvBorwellId.text == "501" }
        edit.mBinding.etRemarks.setText("gravel")
        edit.mBinding.btnSubmit.performClick()
        assertEquals("Lithology created", okLatestAlert())
        waitUntil("the edited layer") { rows(Constants.FROM_LOCAL).single().remarks == "gravel" }
        // Saving the edit keeps both casings in the same text.
        assertEquals("MS, PVC / others", rows(Constants.FROM_LOCAL).single().casing)
    }

    // ---- The lithology tabs ----

    @Test
    fun anEmptyLocalBwTabShowsALayerSavedLater() {
        val tab = host(LithoLocalBwDataFragment())
        // An empty tab shows its error text and not the list.
        waitUntil("the empty tab") { tab.mbinding.errorText.visibility == View.VISIBLE }
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 9.0, Constants.FROM_LOCAL_BW, 502))) }
        waitUntil("the layer") { tab.mbinding.plantsListRecycler.adapter?.itemCount == 1 }
        // Once a layer arrives, the list is shown and the error text is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tab.mbinding.plantsListRecycler.visibility, tab.mbinding.errorText.visibility))
    }

    @Test
    fun aRemovedLocalBwTabIsLeftAloneByLaterLayers() {
        val tab = host(LithoLocalBwDataFragment())
        waitUntil("the empty tab") { tab.mbinding.errorText.visibility == View.VISIBLE }
        tab.parentFragmentManager.beginTransaction().remove(tab).commitNow()
        // The layer is inserted after the tab was removed, so the tab does not observe it.
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 9.0, Constants.FROM_LOCAL_BW, 502))) }
        repeat(20) { idle() } // a list update for the removed tab would need its activity
        // The row exists, so the insert took place, and the idling after the removal ran without a
        // failure.
        assertEquals(1, rows(Constants.FROM_LOCAL_BW, 502).size)
    }

    @Test
    fun aLayerWithoutPhotoOrVideoGoesUp() {
        store.insert("borwells", Json.obj("id", 501L, "borewellOwner", "Owner One"))
        // The layer has neither a photo nor a video.
        runBlocking(Dispatchers.IO) { db.lithoDao().insertLitho(listOf(layer(0.0, 9.5, Constants.FROM_LOCAL).copy(photo = null, video = null))) }
        val tab = host(LithoGroupDataFragment())
        waitUntil("the lithology tab") { tab.mbinding.plantsListRecycler.adapter?.itemCount == 1 }
        row(tab.mbinding.plantsListRecycler, 0).findViewById<View>(R.id.btnUpload)!!.performClick()
        waitUntil("the server's layer in Room") { rows(Constants.FROM_SERVER).size == 1 && rows(Constants.FROM_LOCAL).isEmpty() }
        // The upload still completes, and the same success message is shown as for a layer with
        // media.
        waitUntil("the success message") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == "Media uploaded successfully" } == true }
    }
}
