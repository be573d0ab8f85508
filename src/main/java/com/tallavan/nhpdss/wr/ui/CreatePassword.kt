/*
 * Screen where a user enters a new password and its confirmation, then submits them to the server
 * through UpdatePassVM. On submit, the fields are validated locally and connectivity is checked. A
 * blocking progress dialog is then shown, and the stored user id, both passwords and the device
 * UUID are sent. A successful response marks the password as set in SessionManager and moves to
 * NewLoginActivity. A failed response shows the server's error data as JSON in an alert.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.CreatePasswordBinding
import com.tallavan.nhpdss.wr.factories.UpdatePassVMF
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.retrofit.RetrofitService
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import com.tallavan.nhpdss.wr.viewmodels.UpdatePassVM

class CreatePassword : AppCompatActivity() {
    lateinit var mbinding: CreatePasswordBinding
    private lateinit var updatePassVM: UpdatePassVM
    lateinit var dialog: Dialog
    private lateinit var sessionManager: SessionManager
    private val TAG = CreatePassword::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        // Runs before inflation and setContentView, using the language stored under
        // key_select_language in the session.
        Constants.setAppLocale(this, sessionManager.selectedLanguage["key_select_language"].toString())
        mbinding = CreatePasswordBinding.inflate(layoutInflater)
        setContentView(mbinding.root)
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        // The ViewModel is built by UpdatePassVMF with a repository over the Retrofit service, and
        // is scoped to this activity.
        updatePassVM = ViewModelProvider(
            this, UpdatePassVMF(this,mainRepository)
        ).get(
            UpdatePassVM::class.java
        )
        mbinding.toolbar.title= resources.getString(R.string.create_pass)

        mbinding.bottomLayout.tvVersion.text= "App Version: 0.9 v"

        mbinding.bottomLayout.tvVersion.setOnClickListener {
            // Tapping the version label shows an alert with the device UUID, the same value that
            // is sent with the password update.
            Constants.showAlertForValidation(this, resources.getString(R.string.device_uuid)+ Constants.getMyUUID(this))
        }

        mbinding.btnSubmit.setOnClickListener {
            // Nothing is sent unless validation passes; validation itself shows the reason when it
            // fails.
            if (validation()) {
                if (Constants.isOnline(this)) {
                    showProgress(this)
                    // The user id is read from the session as a string and converted to Int for
                    // the request.
                    val id = sessionManager.userId["user_id"].toString().toInt()
                    updatePassVM.updatePassword(
                        id,
                        mbinding.etPass.text.toString(),
                        mbinding.etCpass.text.toString(),
                        Constants.getMyUUID(this)
                    )
                    // The observer is registered right after the request call and tied to this
                    // activity's lifecycle; both branches hide the progress dialog first.
                    updatePassVM.apiResponse.observeOnce(this) {
                        if (it.success == true) {
                            hideProgress()
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                            // Records that the password is set, then finishes this activity so
                            // back navigation from the login screen does not return here.
                            sessionManager.setIsPassSetup(true)

                            val intent = Intent(this, NewLoginActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            hideProgress()
                            // On failure the data2 payload is serialized with Gson and shown as
                            // the alert message as it stands.
                            val jsObj = Gson().toJson(it.data2)
                            Constants.showAlertForValidation(this, jsObj)
                        }
                    }
                } else {
                    // When offline, no dialog is shown and no request is made, so hideProgress is
                    // not needed on this path.
                    val msg = resources.getString(R.string.no_internet)
                    Constants.showAlertForValidation(this, msg)
                }
            }

        }
    }
    /**
     * Checks run in order and stop at the first failure, so at most one problem is reported: empty
     * password, empty confirmation, then mismatch. For example, "abc" and "abd" pass the first two
     * checks and fail with pass_not_match.
     */
    private fun  validation() : Boolean {
        val pass = mbinding.etPass.text.toString()
        val cPass = mbinding.etCpass.text.toString()

        // The empty checks set an inline error on the field itself, while a mismatch uses an alert
        // dialog instead.
        if (pass.isEmpty()) {
            mbinding.etPass.error= resources.getString(R.string.required_field)
            return  false
        }

        if (mbinding.etCpass.text.toString().isEmpty()) {
            mbinding.etCpass.error= resources.getString(R.string.required_field)
            return  false
        }

        if (pass != cPass) {
            val msg = resources.getString(R.string.pass_not_match)
            Constants.showAlertForValidation(this, msg)
            return false
        }

        return true
    }

    private fun showProgress(activity: Context?) {
        // A new Dialog is created on every call and stored in the lateinit field that hideProgress
        // later reads; the context must be non-null.
        dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Cannot be cancelled by an outside touch or by back, so it stays up until the response
        // handler dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)

        dialog.show()
    }

    /*
     * Hide Progress Dialog
     * */
    private fun hideProgress() {
        // The isShowing check skips the dismiss when the dialog is already closed; the field must
        // have been set by showProgress first.
        if (dialog.isShowing) dialog.dismiss()
    }
}
