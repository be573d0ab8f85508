/*
 * Checks a one-time code, passed in the launching Intent, against what the user types into a pin
 * view; on a match it marks the session as OTP-verified and opens CreatePassword as a fresh task.
 * The resend link posts to Constants.OTP_URL while a blocking progress dialog is shown, and either
 * the response or an error closes it. The header's right icon leads to a logout confirmation that
 * wipes the local tables, the external NHP folder and the session, then opens NewLoginActivity.
 * The dialog field is written by showProgress and read by hideProgress, and requestQueue is
 * created on first use and stopped in onDestroy.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.OtpVerifyScreenBinding
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.Pinview
import com.tallavan.nhpdss.wr.utils.SessionManager
import java.io.File

class OtpVerifyScreen : AppCompatActivity() {
    private val TAG: String = javaClass.simpleName
    lateinit var mBinding: OtpVerifyScreenBinding
    private lateinit var sessionManager: SessionManager
    /**
     * Assigned only in showProgress; because it is lateinit, hideProgress must not run before
     * showProgress has run at least once.
     */
    lateinit var dialog: Dialog
    /**
     * Filled from the "OTP" extra through a string template, so a missing extra becomes the text
     * "null" rather than a Kotlin null.
     */
    private var otp: String = ""
    /**
     * Created on the first resend and then reused for later requests, so repeated taps share one
     * queue.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = SessionManager(this)
        // Runs before the layout is inflated, so any locale change it makes is already in place
        // when the views and strings below are loaded.
        Constants.setAppLocale(
            this,
            "${sessionManager.getSelectedLanguage()["key_select_language"]}"
        )

        mBinding = OtpVerifyScreenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Bundle receiving
        otp = "${intent.getStringExtra("OTP")}"

        // The name is read from the session map by key and formatted into the greeting string.
        mBinding.tvUser.text =
            String.format(resources.getString(R.string._hi), "${sessionManager.getName()["key_name"]}")

        mBinding.include.title.text = resources.getString(R.string.otp_verfication)

        mBinding.include.leftHeaderIcon.visibility = View.INVISIBLE
        mBinding.include.ivHome.visibility = View.GONE

        mBinding.include.rightHeaderIcon.visibility = View.VISIBLE

        // Logout Button
        mBinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this,
                resources.getString(R.string.logout_confirmation)
            )
        }

        mBinding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version), "0.9 v")
        // Tapping the version label shows the device UUID in a dialog.
        mBinding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAndShareAlert(
                this,
                resources.getString(R.string.device_uuid) + Constants.getMyUUID(this)
            )
        }

        mBinding.btnSubmit.setOnClickListener {
            // Exact string comparison with no trimming; for example, an entered "1234" matches
            // only an otp of exactly "1234".
            if (mBinding.pinview.value.equals("$otp")) {
                sessionManager.setIsOtpVerified(true)

                //navigateTo
                val i1 = Intent(this, CreatePassword::class.java)
                // Clearing the task means Back cannot return to this screen after verification.
                i1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i1)
                finish()

            } else {
                Toast.makeText(this, "Wrong OTP entered.", Toast.LENGTH_SHORT).show()
            }
        }

        mBinding.tvResend.setOnClickListener {
            sendOTP()
        }
    }

    private fun sendOTP() {
        showProgress(this)

        val postURL: String = Constants.OTP_URL

        // The response body is never read; both the success and error paths only close the
        // progress dialog, and errors are also logged.
        val strReq = object : StringRequest(
            Request.Method.POST,
            postURL,
            Response.Listener { _ ->
                hideProgress()
            },
            Response.ErrorListener { error ->
                hideProgress()
                Log.e(TAG, "Error: $error")
            }) {}
        // 12500 ms timeout with 0 retries, so each tap sends exactly one attempt.
        strReq.retryPolicy = DefaultRetryPolicy(
            12500,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this)
        requestQueue?.add(strReq)
    }

    /**
     * Resets the pin text colour and registers a listener that only logs. It then returns true on
     * a match, or shows the wrong_pin toast and returns false.
     */
    private fun validation(): Boolean {
        mBinding.pinview.setTextColor(ContextCompat.getColor(this, R.color.mediumdarkGray))
        mBinding.pinview.setTextColor(ContextCompat.getColor(this, R.color.mediumdarkGray))

        mBinding.pinview.setPinViewEventListener { pinview, pinFromUser ->
            Log.e(TAG, "PIN entered")
        }

        if (mBinding.pinview.value.equals("$otp"))
            return true
        else {
            Toast.makeText(this, resources.getString(R.string.wrong_pin), Toast.LENGTH_SHORT)
                .show()
            return false
        }
    }

    /**
     * setCancelable(false) keeps the dialog open until the user picks OK or Cancel.
     */
    fun logoutConformationAlert(context: Activity, message: String) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)

        // The view models come from activity-scoped viewModels() delegates, which are lazy, so
        // each is created on its first delete call. The steps run in order: tables, folder,
        // session, dismiss, navigate.
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            //Delete WRSIS tables
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            //Common tables
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // Any exception while deleting the folder is printed and swallowed, so the logout
            // still clears the session and navigates.
            try {
                val myDir: String = Environment.getExternalStorageDirectory()
                    .getAbsoluteFile().toString() + "/" + "NHP"
                val folder = File(myDir)
                if (folder.exists()) {
                    println("File Exist$folder")
                    // deleteRecursively returns false if some entries could not be removed; that
                    // result is not checked here.
                    folder.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Blank values and false flags put the session back in a logged-out state before the
            // login screen opens.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            logoutNav(context)
        }

        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun logoutNav(context: Activity) {
        // Rebuilds the same NHP path used during logout so it can report whether the folder is
        // still there.
        val folder: String = Environment.getExternalStorageDirectory()
            .getAbsoluteFile().toString() + "/" + "NHP"

        val nhpFolder = File(folder)
        // The session is already cleared, so navigation happens even if the folder remains.
        if (nhpFolder.exists()) {
            println("Folder still present$nhpFolder")
        }
        val intent = Intent(context, NewLoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back from the
        // login screen cannot reach this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }

    //  progressbar initialization
    private fun showProgress(activity: Context) {
        // Each call builds a new Dialog and stores it in the field that hideProgress dismisses.
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A transparent window background leaves only the progress layout visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        // The dialog cannot be dismissed by the user, so it stays up until a response or error
        // calls hideProgress.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)
        dialog.show()
    }

    // progressbar hide
    internal fun hideProgress() {
        // The isShowing check keeps a second call from dismissing a dialog that is already closed.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onDestroy() {
        // Stopping the queue before super.onDestroy keeps further queued requests from being
        // dispatched.
        requestQueue?.stop()
        super.onDestroy()
    }
}
