/*
 * Shows one full-screen image handed over as a base64 string in the shared static
 * Constants.IMAGE_INTENT_DATA, which onCreate decodes to a bitmap. The header's left icon closes
 * the screen. The right icon opens a logout confirmation, and confirming it runs every step in
 * order: clear eight local tables through view models, delete the NHP folder on external storage,
 * reset the session values, then open the login activity in a fresh task. Tapping the version
 * label shows the device UUID.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.ImageScreenBinding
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

class ImageScreen : AppCompatActivity() {
    lateinit var binding: ImageScreenBinding
    private lateinit var sessionManager: SessionManager
    val TAG=this@ImageScreen::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session manager must exist before the locale call because the language comes from
        // it. If the map has no such key, Kotlin's null toString yields the text "null".
        sessionManager = SessionManager(this)
        Constants.setAppLocale(
            this@ImageScreen,
            sessionManager.getSelectedLanguage()["key_select_language"].toString()
        )
        // Inflation comes after the locale call so layout and resource strings are read in the
        // chosen language.
        binding=ImageScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.include.title.text=resources.getString(R.string._image_screen)
        binding.include.ivHome.visibility= View.GONE

        binding.include.leftHeaderIcon.setOnClickListener{
            finish()
        }

        binding.include.rightHeaderIcon.setOnClickListener {
            val message = resources.getString(R.string.logout_confirmation)
            logoutConformationAlert(this, message)
        }

        // The string resource is a format pattern, and "0.9 v" is filled into its placeholder.
        binding.bottomLayout.tvVersion.text=String.format(resources.getString(R.string.app_version), "0.9 v")
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(
                this@ImageScreen,
                this@ImageScreen.resources.getString(R.string.device_uuid) +
                        Constants.getMyUUID(this@ImageScreen)
            )
        }

        // The !! throws a NullPointerException if the static field is null, so the caller must set
        // it before starting this activity.
        val base64Image = Constants.IMAGE_INTENT_DATA!!
        val bitmap = PathUtil.base64ToBitmap(base64Image)
        binding.ivImage.setImageBitmap(bitmap)
    }

    /**
     * Builds a confirmation dialog, and only its OK button performs the logout.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        //set title for alert dialog box
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        //set message for alert dialog box
        builder.setMessage(message)
        // With cancelable false, only the two buttons close the dialog, so a back press or outside
        // tap cannot dismiss it.
        builder.setCancelable(false)

        //performing positive action
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialogInterface: DialogInterface, _: Int ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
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

            try {
                // The folder is the external storage root plus "/NHP". Any exception here is
                // printed, and the logout still goes on to the session reset.
                val mainFolder: File = File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP")
                if (mainFolder.exists()) {
                    println("File Exist$mainFolder")
                    mainFolder.deleteRecursively()
                    println("File Deleted")  // Directory deleted
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }

            // Strings are set to empty and flags to false, including login status, so the stored
            // session no longer counts as logged in.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)

            dialogInterface.dismiss()
            // Navigation comes last, after the data, files and session have been cleared.
            logoutNav(context)
        }

        //performing negative action
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun logoutNav(context: Activity) {

        val mainFolder: File = File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP")
        // Navigation happens whether or not the NHP folder is absent, since the session is already
        // cleared. A folder left behind by the recursive delete is only logged.
        if (mainFolder.exists()) println("Folder still present$mainFolder")
        run {
            val intent = Intent(context, NewLoginActivity::class.java)
            // Together these flags clear the existing task's activities, so Back from the login
            // screen cannot return into the app. finish also ends this activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            context.finish()
        }
    }
}
