/*
 * Activity for the borewell edit screen that asks for confirmation before leaving and offers a
 * confirmed logout. On logout the OK handler clears each local table through its view model,
 * deletes the NHP folder on external storage and resets the session fields. It then dismisses the
 * dialog and opens the login screen, but only if that folder no longer exists. The class-level
 * view models are created lazily by viewModels(), and sessionManager must be initialised before
 * the logout OK button is pressed.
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

class EditBwUI : AppCompatActivity() {
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    /**
     * lateinit: reading it in the logout handler before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionManager: SessionManager

    /**
     * The dialog cannot be cancelled, so the user must press OK or Cancel; Cancel only dismisses
     * it and changes nothing.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder =
            AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->

            // View models obtained locally so every table can be cleared on logout
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            // Each of the eight view models gets one bulk delete, so no table keeps rows from the
            // previous user.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            try {
                // The path is the external storage root plus "/NHP", the same folder that
                // logoutNav checks.
                val dir: File = File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP")
                if (dir.exists()) {
                    System.out.println("File Exist" + dir)
                    // deleteRecursively reports partial failure through its Boolean result rather
                    // than an exception; the result is ignored here, so logoutNav's existence
                    // check decides what happens next.
                    dir.deleteRecursively()
                    System.out.println("File Deleted")
                }
            } catch (e: Exception) {
                // Any exception, such as a SecurityException from the storage call, is only
                // printed, and the session reset below still runs.
                e.printStackTrace()
            }

            // Text session fields are overwritten with empty strings and the setup and login flags
            // are set to false.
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
            // Navigation runs after the session is reset, so the login screen starts with cleared
            // values.
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * If the NHP folder still exists, nothing happens and the user stays on this screen even
     * though the session was cleared.
     */
    private fun logoutNav(context: Activity) {
        val dir: File = File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP")
        if (!dir.exists()) {
            val intent = Intent(context, NewLoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
            // return to the edit screen.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            context.finish()
        }
    }

    /**
     * super is not called, so Back never closes the screen directly and always asks for
     * confirmation first.
     */
    override fun onBackPressed() {
        val context: Activity = this
        val message =
            context.resources.getString(R.string.sure_to_exit_form_screen)
        exitEditModeConformationAlert(context, message)
    }

    private fun exitEditModeConformationAlert(context: Activity, message: String?) {
        val builder =
            AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        // Cancelable, so tapping outside the dialog or pressing Back dismisses it and the user
        // stays on the screen.
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }
}
