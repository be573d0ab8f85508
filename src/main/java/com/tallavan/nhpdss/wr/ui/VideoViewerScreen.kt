/*
 * Plays a video whose content URI string arrives in the "VIDEO" intent extra, after reading its
 * size and file path through content resolver queries. On Android 10 and later the URI is played
 * directly. On earlier versions the file path is looked up first and scanned into the MediaStore,
 * and the URI from the scan callback is played. showVideo stops early when the size or path lookup
 * fails. A header button opens a logout dialog whose confirm button clears local tables and
 * session values, then restarts the app at the login screen.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.MediaController
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.VideoViewerScreenBinding
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SessionManager
import java.io.File
import kotlinx.coroutines.launch

class VideoViewerScreen : AppCompatActivity() {
    lateinit var mBinding: VideoViewerScreenBinding
    private lateinit var sessionManagerr: SessionManager
    val TAG=javaClass.simpleName

    var videoUri: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManagerr= SessionManager(this)
        // The locale is applied before the layout is inflated, so the strings loaded afterwards
        // use the saved language.
        Constants.setAppLocale(this@VideoViewerScreen,sessionManagerr.getSelectedLanguage().get("key_select_language").toString())
        mBinding= VideoViewerScreenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.include.title.text = resources.getString(R.string._video)
        mBinding.include.ivHome.visibility= View.GONE

        mBinding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        mBinding.include.rightHeaderIcon.setOnClickListener {
            val msg = resources.getString(R.string.logout_confirmation)
            logoutConformationAlert(this, msg)
        }

        // If the extra is missing, toString() on null gives the text "null", so videoUri is never
        // null but may not be a usable URI.
        videoUri = intent.getStringExtra("VIDEO").toString()


        // SDK_INT above P means API 29 (Android 10) or later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            showVideo(Uri.parse(videoUri))
        }
        else {
            // A null path returns from onCreate, so no scan runs and nothing is played.
            val absolutePath = getAbsolutePathFromUri(Uri.parse(videoUri)) ?: return
            // Before Android 10, the file is scanned into the MediaStore before it is played.
            MediaScannerConnection.scanFile(this,
                arrayOf(absolutePath),
                null,
                MediaScannerConnection.OnScanCompletedListener { _, uri ->

                    if (uri != null) {
                        // The scan callback is not invoked on the main thread; lifecycleScope runs
                        // showVideo on the main dispatcher and cancels the launch if the activity
                        // is destroyed.
                        lifecycleScope.launch {
                            showVideo(uri)
                        }
                    }
                })
        }
    }

    fun showVideo(uri: Uri) {
        val mediaSize = getFileSizeFromUri(uri)
        // A null size means the query returned no cursor. A size of zero or less is also treated
        // as unplayable, so playback stops here with only a log entry.
        if (mediaSize == null || mediaSize <= 0) {
            val msg = "Failed to get recorded file size, could not be played!"
            Log.e("VideoViewerFragment", msg)
            return
        }

        val fileSizeBytes = mediaSize
        val filePath = getAbsolutePathFromUri(uri) ?: return
        val msg = "FileSize: ${fileSizeBytes}\n ${filePath}"
        Log.i("VideoViewerFragment", msg)

        PathUtil.getBase64StringFile(File(filePath))


        // Keeps the played URI as a string in the global Constants.VIDEO_DATA field, which lives
        // outside this activity.
        Constants.VIDEO_DATA = uri.toString()

        // Tips: Shows the user information about video's file-path & size.-
        mBinding.videoViewerTips.text=msg
        // Sets the video player's UI to be shown to the user.
        val mc = MediaController(this)
        val videoViewer=mBinding.videoViewer
        videoViewer.setVideoURI(uri)
        videoViewer.setMediaController(mc)
        videoViewer.requestFocus()
        videoViewer.start()
        // A timeout of 0 keeps the playback controls visible until they are hidden explicitly.
        mc.show(0)
    }

    /**
     * Reads the MediaStore DATA column for the URI and returns null when the query gives no cursor
     * or any RuntimeException is thrown. For example, an empty cursor makes getString throw, or a
     * missing column makes getColumnIndexOrThrow throw.
     */
    private fun getAbsolutePathFromUri(contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            val projection =
                arrayOf<String>(MediaStore.Images.Media.DATA)
            cursor = contentResolver.query(contentUri, projection, null, null, null)
            if (cursor == null) return null
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(columnIndex)
        } catch (e: RuntimeException) {
            val msg = String.format(
                "Failed in getting absolute path for Uri %s with Exception %s",
                contentUri.toString(),
                e.toString()
            )
            Log.e("VideoViewerFragment", msg)
            null
        } finally {
            // Runs on every exit, including the early null return, when cursor is still null.
            cursor?.close()
        }
    }


    /**
     * Returns null only when the query yields no cursor. Otherwise it returns the SIZE value of
     * the first row, and use closes the cursor afterwards.
     */
    private fun getFileSizeFromUri(contentUri: Uri): Long? {
        return contentResolver.query(contentUri, null, null, null, null)?.use {
            val sizeIndex: Int = it.getColumnIndex(OpenableColumns.SIZE)
            it.moveToFirst()
            it.getLong(sizeIndex)
        }
    }

    //Logout alert using activity
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        // With cancel disabled, back presses and outside touches do not close the dialog, so only
        // the two buttons do.
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, id ->

            // call room db
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM:PermissionDBVM by viewModels()
            val mDisttDBVM:DisttDBVM by viewModels()
            val mGpDBVM:GpDBVM by viewModels()
            val mRockTypeDBVM:RockTypeDBVM by viewModels()
            val mTalukDBVM:TalukDBVM by viewModels()
            val mVillageDBVM:VillageDBVM by viewModels()
            // clear local tables
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // clear preferences
            sessionManagerr.setToken("")
            sessionManagerr.setUserId("")
            sessionManagerr.setName("")
            sessionManagerr.setRoleType("")
            sessionManagerr.setVillageId("")
            sessionManagerr.setIsSignUpSetup(false)
            sessionManagerr.setIsPinSetup(false)
            sessionManagerr.setIsPassSetup(false)
            sessionManagerr.createLoginStatus(false)
            dialog.dismiss()

            // Navigation happens only after the tables and session have been cleared.
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, id -> dialog.dismiss() }
        builder.show()
    }

    //Nav after logout
    private fun logoutNav(context: Activity) {
        val navScreen = NewLoginActivity::class.java
        val intent = Intent(context, navScreen)
        // NEW_TASK with CLEAR_TASK removes the existing task, so Back cannot return to this screen
        // after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        context.finish()
    }
}
