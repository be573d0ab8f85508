/*
 * Shows the signed-in user's profile and handles logout. On create it applies the saved language
 * and reads the token from SessionManager. When online, it asks ProfileVM for the profile. The
 * observed response copies the first user's details into the session and the layout, and turns
 * each role permission into a PermissionTable row stored through PermissionDBVM. A modal progress
 * dialog is shown before the request and hidden on every outcome. The header's right icon opens a
 * confirmation dialog whose OK button clears the local tables, the NHP folder on external storage
 * and the session flags, then calls logoutNav to restart at NewLoginActivity.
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
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.ProfileScreenBinding
import com.tallavan.nhpdss.wr.db.models.PermissionTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.factories.ProfileVMF
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.profile.RolePermissionsItem
import com.tallavan.nhpdss.wr.retrofit.RetrofitService
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.viewmodels.ProfileVM
import java.io.File

class ProfileScreen : AppCompatActivity() {

    private val TAG = this.javaClass.simpleName
    private lateinit var mbinding: ProfileScreenBinding
    private lateinit var sessionManager: SessionManager
    /**
     * Empty until onCreate reads key_token from the session; it is then sent as a Bearer header in
     * getProfile.
     */
    private var token: String = ""
    private lateinit var profileVM: ProfileVM

    /**
     * Assigned by showProgress and read by hideProgress, so hideProgress must only run after
     * showProgress or the lateinit access throws.
     */
    lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        // If the key is missing, calling toString on the null value yields the text "null" rather
        // than throwing.
        val languageToLoad =
            sessionManager.getSelectedLanguage()["key_select_language"].toString()
        Constants.setAppLocale(this, languageToLoad)

        mbinding = ProfileScreenBinding.inflate(layoutInflater)
        setContentView(mbinding.root)

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        // ViewModelProvider keeps one ProfileVM per activity scope, so the factory is only used
        // when no instance exists yet.
        profileVM =
            ViewModelProvider(this, ProfileVMF(this, mainRepository)).get(ProfileVM::class.java)

        // The token must be loaded here because getProfile below builds its header from it.
        token = sessionManager.getToken()["key_token"].toString()
        Log.e(TAG, "onCreate token loaded")
        mbinding.include.title.text = resources.getString(R.string.my_profile)
        mbinding.include.ivHome.visibility = View.GONE
        mbinding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        mbinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this,
                resources.getString(R.string.logout_confirmation)
            )
        }
        // The dialog is shown before the online check so that every branch below can call
        // hideProgress on an assigned dialog.
        showProgress(this)
        if (Constants.isOnline(this)) {
            profileVM.getProfile("Bearer $token")
            // Observing with this activity as owner means the callback only runs while the
            // activity is at least started and is removed when it is destroyed.
            profileVM.getApiResponse().observe(this) {
                if (it.success) {
                    // Resolved through the activity's ViewModelStore, so this is the same
                    // PermissionDBVM instance that the logout dialog later uses.
                    val mPermissionDBVM: PermissionDBVM by viewModels()
                    var permissionTableList = arrayListOf<PermissionTable>()
                    var rolePermissionsList = arrayListOf<RolePermissionsItem>()
                    hideProgress()
                    Log.e(TAG, "Response : ${Gson().toJson(it)}")
                    // Only the first entry of data is read, for both the session and the displayed
                    // name, email and role.
                    sessionManager.setName(it.data[0]!!.name)
                    sessionManager.setRole(it.data[0]!!.roleName)
                    // A null phone number is stored as an empty string.
                    if (it.data[0]!!.phone_no != null) {
                        sessionManager.setPhone(it.data[0]!!.phone_no)
                    } else {
                        sessionManager.setPhone("")
                    }
                    sessionManager.setUserId(it.data[0]!!.id.toString())
                    sessionManager.setEmail(it.data[0]!!.email)
                    sessionManager.setAccountName(it.data[0]!!.accountName)
                    sessionManager.setRoleName(it.data[0]!!.roleName)
                    sessionManager.setCustomerCare(it.data[0]!!.customerCare)
                    mbinding.name.text = it.data[0]!!.name
                    mbinding.email.text = it.data[0]!!.email
                    mbinding.role.text = it.data[0]!!.roleName

                    // An empty permission list skips the insert, leaving any rows already in the
                    // permission table as they are.
                    if (it.data[0]!!.rolePermissions.size > 0) {
                        permissionTableList.clear()
                        rolePermissionsList.clear()
                        rolePermissionsList.addAll(it.data[0]!!.rolePermissions)
                        for (rolePermissions in rolePermissionsList) {
                            // Null or empty text fields become empty strings; the sixth column is
                            // always empty and the last flag always false. For example, a
                            // permission with name null and guardName "web" is stored with name ""
                            // and guardName "web".
                            val data = PermissionTable(
                                rolePermissions.id,
                                rolePermissions.permissionId,
                                rolePermissions.roleId,
                                if (rolePermissions.name.isNullOrEmpty()) "" else rolePermissions.name,
                                if (rolePermissions.guardName.isNullOrEmpty()) "" else rolePermissions.guardName,
                                "",
                                if (rolePermissions.createdAt.isNullOrEmpty()) "" else rolePermissions.createdAt,
                                if (rolePermissions.updatedAt.isNullOrEmpty()) "" else rolePermissions.updatedAt,
                                false
                            )
                            Log.e(TAG, "building : ${data.name}")
                            permissionTableList.add(data)
                        }
                        if (permissionTableList.size > 0) {
                            mPermissionDBVM.insertPermissions(permissionTableList)
                        }
                    }
                } else {
                    // On failure the server message is shown, the spinner is hidden, and nothing
                    // is written to the session or the database.
                    Constants.showAlertForValidation(this, it.message)
                    hideProgress()
                }
            }
        } else {
            // Offline, no request is made, so the session values stored earlier stay unchanged.
            hideProgress()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Each call builds a new non-cancellable, title-less dialog with a transparent background and
     * replaces the previous dialog reference.
     */
    private fun showProgress(activity: Context) {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)
        dialog.show()
    }

    private fun hideProgress() {
        // Dismisses only while the dialog is showing, so repeated calls after the first do
        // nothing.
        if (dialog.isShowing) dialog.dismiss()
    }

    /**
     * Cancel only closes the dialog; OK runs the cleanup below in order and then navigates away.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, _ ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()
            // Every local table is cleared, including the permissions saved when the profile
            // loaded.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()
            // Any exception while deleting the NHP folder under external storage is printed, and
            // logout still continues.
            try {
                val extBaseDir = Environment.getExternalStorageDirectory()
                val rootPath = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (rootPath.exists()) {
                    println("File Exist$rootPath")
                    rootPath.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // These resets require login, sign-up, PIN and password setup to be done again; email,
            // phone, role name and account name are not reset here.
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
            // The session is already cleared at this point, so logoutNav navigates even if the
            // NHP folder still exists.
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)
        ) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    // Goes back to the login screen, logging when the local NHP folder still exists.
    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val rootPath = File(extBaseDir.absoluteFile.toString() + "/NHP")
        if (rootPath.exists()) {
            Log.e(TAG, "logoutNav: NHP folder still exists")
        }
        val intent = Intent(context, NewLoginActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK removes every activity in the task, so Back cannot
        // return to this screen after logout.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        // Finishes the activity that was passed in, which is this screen when called from the
        // logout dialog.
        context.finish()
    }
}
