/*
 * Activity that logs the user out. It clears eight local data stores through view models,
 * recursively deletes an "NHP" folder under external storage, blanks the session fields and then
 * opens the login screen. The login screen opens only if that folder is gone by the time of the
 * check. Back presses are intercepted and answered with a dialog.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.content.Intent
import android.os.Environment
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.utils.SessionManager
import java.io.File

// Covers the logout confirmation, which clears the stored data and session and returns
// to the login screen, and the confirmation shown when leaving edit mode.
class EditAllBwRI : AppCompatActivity() {

    /**
     * These view models are lazily created and scoped to this activity; the same-named locals
     * inside the logout handler shadow them.
     */
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    /**
     * Assigned only inside the logout OK handler, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionManager: SessionManager

    /**
     * The passed activity supplies the title, session and navigation, while the icon and button
     * labels come from this activity.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        // Not cancelable, so only the two buttons can close the dialog.
        builder.setCancelable(false)

        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, id ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()

            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()

            // All eight stores are cleared before the folder and session are touched.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()

            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // Any exception while deleting the folder is printed and swallowed, so the session
            // reset and navigation below still run.
            try {
                val extStore =
                    Environment.getExternalStorageDirectory()
                val f1: File =
                    File(extStore.absoluteFile.toString() + "/NHP")
                if (f1.exists()) {
                    println("File Exist" + "" + f1)
                    // The boolean result is ignored; if part of the folder survives, logoutNav
                    // later skips navigation.
                    f1.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Each credential string becomes empty and the three setup flags become false before
            // the login status is set to false.
            sessionManager = SessionManager(context)
            sessionManager.token = ""
            sessionManager.userId = ""
            sessionManager.name = ""
            sessionManager.roleType = ""
            sessionManager.villageId = ""
            sessionManager.isSignUpSetup = false
            sessionManager.isPinSetup = false
            sessionManager.isPassSetup = false
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            // Runs after the dialog is dismissed and re-checks the folder itself.
            logoutNav(context)


        }

        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, id ->
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun logoutNav(context: Activity) {
        val extStore =
            Environment.getExternalStorageDirectory()
        val f1: File =
            File(extStore.absoluteFile.toString() + "/NHP")
        // Navigation happens only when the folder is absent; otherwise the user stays here with
        // the session already cleared.
        if (!f1.exists()) {

            val intent: Intent = Intent(context, NewLoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the existing task, so Back from the login screen
            // cannot return to screens opened before logout.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            context.finish()
        }
    }

    /**
     * The superclass is not called, so Back never closes this activity and only shows the dialog.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(this, resources.getString(R.string.plz_click_confirm_update))
    }


    private fun exitEditModeConformationAlert(context: Activity, msg: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        // Unlike the logout dialog, this one uses the launcher mipmap as its icon.
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(msg)
        builder.setCancelable(false)

        // Both buttons only dismiss the dialog; neither one saves anything or leaves edit mode.
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, id ->
            dialog.dismiss()
        }

        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, id ->
            dialog.dismiss()
        }


        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

    }


}
