/*
 * Downloads the district, taluk, GP and village hierarchy, the user's profile with its role
 * permissions, and the rock types, and saves them as local table rows through the DB view models.
 * onCreate must run first: it builds every API view model on one shared repository and reads the
 * session token. fetchServerLocations then shows a blocking progress dialog, starts
 * loadServerLocations on an IO coroutine after 1.5 s, and attaches one observer per response that
 * maps DTOs to table rows and inserts them. Only the village observer ends the flow, through
 * savingInLocalDB, which after 3.5 s either just closes the dialog or opens ModuleActivity.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.ModuleActivity
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.PermissionTable
import com.tallavan.nhpdss.wr.db.models.RockTypeTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.factories.DisttListVMF
import com.tallavan.nhpdss.wr.factories.GpListVMF
import com.tallavan.nhpdss.wr.factories.ProfileVMF
import com.tallavan.nhpdss.wr.factories.RockTypeVMF
import com.tallavan.nhpdss.wr.factories.TalukListVMF
import com.tallavan.nhpdss.wr.factories.VillageListVMF
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.loc_district.DisttData
import com.tallavan.nhpdss.wr.responses.loc_gp.GPData
import com.tallavan.nhpdss.wr.responses.loc_taluk.TalukData
import com.tallavan.nhpdss.wr.responses.loc_village.VillageData
import com.tallavan.nhpdss.wr.responses.profile.RolePermissionsItem
import com.tallavan.nhpdss.wr.retrofit.RetrofitService
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.viewmodels.DisttListVM
import com.tallavan.nhpdss.wr.viewmodels.GpListVM
import com.tallavan.nhpdss.wr.viewmodels.ProfileVM
import com.tallavan.nhpdss.wr.viewmodels.RockTypeVM
import com.tallavan.nhpdss.wr.viewmodels.TalukListVM
import com.tallavan.nhpdss.wr.viewmodels.VillageListVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Declared open so other activities can extend it, get the same view model setup from onCreate,
 * and call fetchServerLocations.
 */
open class LocationFetch : AppCompatActivity() {

    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    private val TAG = this.javaClass.simpleName
    /**
     * Activity-scoped and lazily created by the default factory on first access, which has to
     * happen after the activity is attached.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGpDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    /**
     * Public, unlike the other DB view models, so extending classes can read permissions and rock
     * types directly.
     */
    val mPermissionDBVM: PermissionDBVM by viewModels()
    val mRockTypeDBVM: RockTypeDBVM by viewModels()

    /**
     * Assigned only in onCreate; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileVM: ProfileVM
    lateinit var disttListVM: DisttListVM
    lateinit var talukListVM: TalukListVM
    lateinit var gpListVM: GpListVM
    lateinit var villageListVM: VillageListVM
    lateinit var rockTypeListVM: RockTypeVM
    /**
     * Empty until onCreate, then read again on every fetchServerLocations call.
     */
    var token = ""
    /**
     * Set only by showProgress; hideProgress called before it would throw because the property is
     * still uninitialised.
     */
    lateinit var dialog1: Dialog

    /**
     * Each list holds the latest payload of its API response and is cleared and refilled on every
     * emission.
     */
    var disttList: MutableList<DisttData> = mutableListOf()
    var talukList: MutableList<TalukData> = mutableListOf()
    var gpList: MutableList<GPData> = mutableListOf()
    var villageList: MutableList<VillageData> = mutableListOf()
    var rockTypeList: MutableList<RockTypeTable> = mutableListOf()

    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        // Applies the saved language before any layout is inflated, so the dialog and alerts use
        // that locale.
        Constants.setAppLocale(this, sessionManager.selectedLanguage["key_select_language"].toString())

        // One repository backs all six API view models, so they share a single service instance.
        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)
        // A custom factory is needed because these view models take the context and repository;
        // the provider keeps the same instance for this activity across configuration changes.
        profileVM = ViewModelProvider(
            this,
            ProfileVMF(this, mainRepository)
        )[ProfileVM::class.java]
        disttListVM = ViewModelProvider(
            this,
            DisttListVMF(this, mainRepository)
        )[DisttListVM::class.java]
        talukListVM = ViewModelProvider(
            this,
            TalukListVMF(this, mainRepository)
        )[TalukListVM::class.java]
        gpListVM = ViewModelProvider(
            this,
            GpListVMF(this, mainRepository)
        )[GpListVM::class.java]
        villageListVM = ViewModelProvider(
            this,
            VillageListVMF(this, mainRepository)
        )[VillageListVM::class.java]
        rockTypeListVM = ViewModelProvider(
            this,
            RockTypeVMF(this, mainRepository)
        )[RockTypeVM::class.java]
        token = sessionManager.token["key_token"].toString()
        Log.e(TAG, "onCreate token loaded")
    }

    fun fetchServerLocations(screenName: String) {
        // Clears stored permissions before the profile request runs, so after a sync the table
        // holds only the permissions in the new profile response.
        mPermissionDBVM.deleteAllPermissions()
        val sessionManager = SessionManager(this)
        // Reads the token again at call time, so a token saved after onCreate is used.
        token = sessionManager.token["key_token"].toString()
        Log.e(TAG, "fetchServerLocations token loaded")
        // Shown before the delay and not cancelable; it stays up until savingInLocalDB dismisses
        // it or the activity finishes.
        showProgress(this)
        // Posted to the main looper 1500 ms ahead; the observers below are attached synchronously,
        // before the delayed requests start.
        Handler(Looper.getMainLooper()).postDelayed({
            CoroutineScope(Dispatchers.IO).launch {
                loadServerLocations(this)
            }
        }, 1500)

        disttListVM.apiResponse.observe(this) {
            // An empty list counts as a failure: the server message is shown and nothing is
            // written for this level.
            if (it.data.isNotEmpty()) {
                disttList.clear()
                disttList.addAll(it.data)
                if (disttList.size > 0) {
                    val disttTableList: MutableList<DisttTable> = mutableListOf()
                    for (disttD in disttList) {
                        // The two "" arguments fill columns the API does not supply, orEmpty turns
                        // null strings into "", and the trailing flag is false for every row; the
                        // parent key here is stateId.
                        val newData = DisttTable(
                            disttD.id,
                            disttD.name.orEmpty(),
                            disttD.stateId,
                            "",
                            disttD.locationType.orEmpty(),
                            "",
                            disttD.code.orEmpty(),
                            disttD.sequenceId,
                            disttD.createdBy,
                            disttD.createdAt.orEmpty(),
                            disttD.updatedAt.orEmpty(),
                            false)

                        disttTableList.add(newData)
                    }
                    if (disttTableList.size > 0) {
                        // Inserts the whole batch in one call instead of row by row.
                        mDisttDBVM.insertDistrict(disttTableList)
                    }
                }
            } else {
                Constants.showAlertForValidation(this, it.message)
            }
        }

        talukListVM.apiResponse.observe(this) {
            if (it.data.isNotEmpty()) {
                talukList.clear()
                talukList.addAll(it.data)
                if (talukList.size > 0) {
                    val blockTableList: MutableList<TalukTable> = mutableListOf()
                    for (talukD in talukList) {
                        // Same row shape as the district mapping, with disttId as the parent key.
                        val newData = TalukTable(
                            talukD.id,
                            talukD.name.orEmpty(),
                            talukD.disttId,
                            "",
                            talukD.locationType.orEmpty(),
                            "",
                            talukD.code.orEmpty(),
                            talukD.sequenceId,
                            talukD.createdBy,
                            talukD.createdAt.orEmpty(),
                            talukD.updatedAt.orEmpty(),
                            false)

                        blockTableList.add(newData)
                    }
                    if (blockTableList.size > 0) {
                        mTalukDBVM.insertTaluk(blockTableList)
                    }
                }
            } else {
                Constants.showAlertForValidation(this, it.message)
            }
        }

        gpListVM.apiResponse.observe(this) {
            if (it.data.isNotEmpty()) {
                gpList.clear()
                gpList.addAll(it.data)
                if (gpList.size > 0) {
                    val gpTableList: MutableList<GpTable> = mutableListOf()
                    for (gpD in gpList) {
                        // Same row shape, with talukId as the parent key.
                        val newData = GpTable(
                            gpD.id,
                            gpD.name.orEmpty(),
                            gpD.talukId,
                            "",
                            gpD.locationType.orEmpty(),
                            "",
                            gpD.code.orEmpty(),
                            gpD.sequenceId,
                            gpD.createdBy,
                            gpD.createdAt.orEmpty(),
                            gpD.updatedAt.orEmpty(),
                            false)

                        gpTableList.add(newData)
                    }
                    if (gpTableList.size > 0) {
                        mGpDBVM.insertGP(gpTableList)
                    }
                }
            } else {
                Constants.showAlertForValidation(this, it.message)
            }
        }

        // Unlike the other observers, this one ends the sync: both branches call savingInLocalDB,
        // so the dialog closes even when no villages come back. The other responses are not
        // awaited, and only the fixed 3.5 s delay gives them time to arrive.
        villageListVM.apiResponse.observe(this) {
            if (it.data.isNotEmpty()) {
                villageList.clear()
                villageList.addAll(it.data)
                if (villageList.size > 0) {
                    val villageTableList: MutableList<VillageTable> = mutableListOf()
                    for (villageD in villageList) {
                        // Same row shape, with gpId as the parent key.
                        val newData = VillageTable(
                            villageD.id,
                            villageD.name.orEmpty(),
                            villageD.gpId,
                            "",
                            villageD.locationType.orEmpty(),
                            "",
                            villageD.code.orEmpty(),
                            villageD.sequenceId,
                            villageD.createdBy,
                            villageD.createdAt.orEmpty(),
                            villageD.updatedAt.orEmpty(),
                            false)

                        villageTableList.add(newData)
                    }
                    if (villageTableList.size > 0) {
                        mVillageDBVM.insertVillage(villageTableList)
                    }
                }
                // Called after the insert is requested; the insert itself runs inside the DB view
                // model.
                savingInLocalDB(screenName)
            } else {
                savingInLocalDB(screenName)
                // The completion step is scheduled before the alert is shown, so the 3.5 s timer
                // is already running while the alert is visible.
                Constants.showAlertForValidation(this, it.message)
            }
        }

        // Only a successful response is handled, and every field is read from the first data
        // entry.
        profileVM.apiResponse.observe(this) {
            if (it.success) {
                val permissionTableList: MutableList<PermissionTable> = mutableListOf()
                val rolePermissionsList: MutableList<RolePermissionsItem> = mutableListOf()
                Log.e(TAG, "Response : ${Gson().toJson(it)}")
                sessionManager.name = it.data[0].name
                sessionManager.role = it.data[0].roleName
                // A null phone number is stored as "", so session readers never see null for it.
                if (it.data[0].phone_no != null) {
                    sessionManager.setPhone(it.data[0].phone_no)
                } else {
                    sessionManager.setPhone("")
                }
                sessionManager.setEmail(it.data[0].email)
                sessionManager.accountName = it.data[0].accountName
                sessionManager.roleName = it.data[0].roleName
                sessionManager.customerCare = it.data[0].customerCare

                // Rows are inserted only when the role has permissions; because
                // deleteAllPermissions ran earlier, a role with none leaves the table empty.
                if (it.data[0].rolePermissions.isNotEmpty()) {
                    permissionTableList.clear()
                    rolePermissionsList.clear()
                    rolePermissionsList.addAll(it.data[0].rolePermissions)

                    for (rolePerItem in rolePermissionsList) {
                        // Maps each role permission one to one, with "" for a column the API does
                        // not supply and false for the trailing flag.
                        val newData = PermissionTable(
                            rolePerItem.id,
                            rolePerItem.permissionId,
                            rolePerItem.roleId,
                            rolePerItem.name.orEmpty(),
                            rolePerItem.guardName.orEmpty(),
                            "",
                            rolePerItem.createdAt.orEmpty(),
                            rolePerItem.updatedAt.orEmpty(),
                            false)

                        permissionTableList.add(newData)
                    }
                    if (permissionTableList.size > 0) {
                        mPermissionDBVM.insertPermissions(permissionTableList)
                    }
                }
            }
        }

        // This view model exposes apiResp rather than apiResponse, and the local list declared
        // next shadows the rockTypeList field.
        rockTypeListVM.apiResp.observe(this) {
            if (it.success)  {
                val rockTypeList: MutableList<RockTypeTable> = mutableListOf()

                if (it.data.size > 0) {
                    rockTypeList.clear()

                    for (rockTypeItem in it.data) {
                        // Each row is tagged Constants.FROM_SERVER, with nullable text fields
                        // turned into "" by orEmpty.
                        val newData = RockTypeTable(
                            rockTypeItem.id,
                            rockTypeItem.principalAquifer,
                            rockTypeItem.code,
                            rockTypeItem.colorCode.orEmpty(),
                            rockTypeItem.majorAquiferName.orEmpty(),
                            rockTypeItem.age.orEmpty(),
                            rockTypeItem.recommendedPercentage.orEmpty(),
                            rockTypeItem.minimumPercentage.orEmpty(),
                            rockTypeItem.maximumPercentage.orEmpty(),
                            rockTypeItem.createdAt.orEmpty(),
                            rockTypeItem.updatedAt.orEmpty(),
                            Constants.FROM_SERVER,
                            false)

                        rockTypeList.add(newData)
                    }
                    if (rockTypeList.size > 0) {
                        mRockTypeDBVM.insertRockType(rockTypeList)
                    }
                }
            }
        }
    }

    /**
     * Waits 3500 ms on the main thread and then chooses the exit. For example, "HOME" only hides
     * the dialog and the current screen stays; any other value, such as "LOGIN", opens
     * ModuleActivity and finishes this one.
     */
    fun savingInLocalDB(screenName: String) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (screenName == "HOME") {
                hideProgress()
            } else {
                gotoModuleScreen()
            }
        }, 3500)
    }

    private fun gotoModuleScreen() {
        hideProgress()
        // NEW_TASK together with CLEAR_TASK starts ModuleActivity as the root of a fresh task, so
        // Back cannot return to this screen or to anything opened before it.
        val intent =
            Intent(
                this,
                ModuleActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Takes a Context so it can be passed the activity itself; each call replaces dialog1 with a
     * new Dialog.
     */
    private fun showProgress(activity: Context) {
        dialog1 = Dialog(activity)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background leaves only the progress layout visible, and the dialog
        // window exists once it is constructed.
        dialog1.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog1.setCanceledOnTouchOutside(false)
        // Back and outside touches are both disabled, so the user cannot close the dialog while
        // data is still being written.
        dialog1.setCancelable(false)
        dialog1.setContentView(R.layout.progress_bar_layout)
        dialog1.show()
    }

    private fun hideProgress() {
        // The isShowing check lets this run more than once without dismissing an already dismissed
        // dialog.
        if (dialog1.isShowing) {
            dialog1.dismiss()
        }
    }
}
