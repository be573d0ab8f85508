package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity

/**
 * Records the layer video for AddLithology and LithologyDetails: the camera app records it
 * (ACTION_VIDEO_CAPTURE) and VideoViewerScreen plays the recording back, leaving its uri in
 * Constants.VIDEO_DATA, which the caller reads in onResume.
 */
class VideoScreen : AppCompatActivity() {
    val REQUEST_VIDEO = 70

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val captureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (captureIntent.resolveActivity(packageManager) == null) finish()
        else if (savedInstanceState == null) startActivityForResult(captureIntent, REQUEST_VIDEO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val videoUri = data?.data
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && videoUri != null) {
            startActivity(Intent(this, VideoViewerScreen::class.java).putExtra("VIDEO", videoUri.toString()))
        }
        finish()
    }
}
