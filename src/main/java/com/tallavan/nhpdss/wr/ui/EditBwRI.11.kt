/*
 * Shows a form screen that asks for confirmation before closing, and offers a logout dialog that
 * wipes local data. Confirming logout empties eight local tables through their view models,
 * deletes the NHP folder under external storage, blanks the stored session values and marks the
 * user logged out. It then hands off to logoutNav, which opens the login screen in a fresh task.
 * The sessionManager field is set only inside logoutConformationAlert.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.content.Context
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

class EditBwRI : AppCompatActivity() {

    /**
     * Lateinit, so any read before logoutConformationAlert runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionManager: SessionManager

    /**
     * These are created lazily in the activity's ViewModelStore. The same-typed locals in the OK
     * handler get these same instances, because viewModels() keys each one by its class.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    fun logoutConformationAlert(
        context: Activity, message: String
    ) {
        sessionManager = SessionManager(this)
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(context.getString(R.string.app_name))
        alertDialog.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        alertDialog.setMessage(message)
        // Not cancelable, so back or an outside tap does nothing and the user must press OK or
        // Cancel.
        alertDialog.setCancelable(false)

        alertDialog.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, _ ->

            // Clear every local table before logging out
            val mBorwellDBVM: BorwellDBVM by viewModels()
            // These four types have no field and are created here on first use.
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // A thrown error, such as a SecurityException, is only printed. The session is still
            // cleared and logoutNav still runs.
            try {
                val folder = Environment.getExternalStorageDirectory()
                val dirPath = File(folder.absoluteFile.toString() + "/NHP")
                if (dirPath.exists()) {
                    println("File Exist" + dirPath)
                    // The Boolean result is ignored, so if deletion stops partway the folder can
                    // remain.
                    dirPath.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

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
            // logoutNav checks the folder again; if it still exists, this activity stays open even
            // though the session is already cleared.
            logoutNav(context)

        }

        alertDialog.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    // Goes back to the login screen only once the local NHP folder is gone
    private fun logoutNav(activity: Activity) {
        val folder = Environment.getExternalStorageDirectory()
        val dirPath = File(folder.absoluteFile.toString() + "/NHP")
        if (!dirPath.exists()) {
            val mIntent = Intent(activity, NewLoginActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK drops every activity in the task, so back
                // cannot return to this screen after logout.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity.startActivity(mIntent)
            activity.finish()
        }

    }

    /**
     * super is not called, so the back key leaves this screen only through the dialog's OK button.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(
            this, resources.getString(R.string.sure_to_exit_form_screen)
        )
    }

    private fun exitEditModeConformationAlert(
        context: Activity, message: String
    ) {
        val alert = AlertDialog.Builder(context)
        alert.setTitle(context.getString(R.string.app_name))
        alert.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        alert.setMessage(message)
        // Cancelable, so back or an outside tap just closes the dialog and keeps the form open.
        alert.setCancelable(true)
        alert.setPositiveButton(
            resources.getString(R.string._ok)
        ) { _, _ ->
            finish()
        }

        alert.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        alert.show()
    }

}
