package com.tallavan.nhpdss.wr.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.ui.fragments.LocalDataFragment
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager

/**
 * Uploads the wells saved on this device: the header and the LOCAL list (LocalDataFragment), whose
 * upload action sends each well with its lithology to the server.
 */
class UploadScreen : AppCompatActivity() {

    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        Constants.setAppLocale(this, sessionManager.getSelectedLanguage()["key_select_language"].toString())
        setContentView(R.layout._upload_screen)
        findViewById<TextView>(R.id.title)?.text = resources.getString(R.string.upload_)
        findViewById<ImageView>(R.id.ivHome)?.visibility = View.GONE
        findViewById<View>(R.id.left_header_icon)?.setOnClickListener { finish() }
        // Logout is the LOCAL list's own: it clears the wells and the session and opens login.
        findViewById<View>(R.id.right_header_icon)?.setOnClickListener {
            (supportFragmentManager.findFragmentById(R.id.container) as LocalDataFragment)
                .logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, LocalDataFragment()).commit()
        }
    }
}
