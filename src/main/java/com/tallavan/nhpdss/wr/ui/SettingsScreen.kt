/*
 * Runs a settings activity where the user downloads location lists, sees counts of locally stored
 * borewell records, clears downloaded village data, asks for a UUID clear, adds a customer care
 * contact, changes language and logs out. onCreate reads the language, token and selected village
 * id from SessionManager, builds the network list view models through their factories over one
 * MainRepository, then wires click handlers and LiveData observers. Tapping a location field
 * starts a fetch whose response observer, registered once in observerLocation, maps the items into
 * table rows and inserts them through the matching database view model. callObservers reads the
 * stored village back and climbs its parent links to fill the four location fields, while other
 * observers bind the borewell counts. The progress dialog in dialog1 is shared by every request
 * path, and each showProgress call is followed by a hideProgress in the matching response observer
 * or dialog button.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.SettingsScreenBinding
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.factories.DisttListVMF
import com.tallavan.nhpdss.wr.factories.GpListVMF
import com.tallavan.nhpdss.wr.factories.TalukListVMF
import com.tallavan.nhpdss.wr.factories.UuidClearVMF
import com.tallavan.nhpdss.wr.factories.VillageListVMF
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.loc_district.DisttData
import com.tallavan.nhpdss.wr.responses.loc_gp.GPData
import com.tallavan.nhpdss.wr.responses.loc_taluk.TalukData
import com.tallavan.nhpdss.wr.responses.loc_village.VillageData
import com.tallavan.nhpdss.wr.retrofit.RetrofitService
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.UserPermissions
import com.tallavan.nhpdss.wr.utils.customercare.CustomerHelp
import com.tallavan.nhpdss.wr.viewmodels.DisttListVM
import com.tallavan.nhpdss.wr.viewmodels.GpListVM
import com.tallavan.nhpdss.wr.viewmodels.TalukListVM
import com.tallavan.nhpdss.wr.viewmodels.UuidVM
import com.tallavan.nhpdss.wr.viewmodels.VillageListVM
import java.io.File

class SettingsScreen : AppCompatActivity() {

    lateinit var mBinding: SettingsScreenBinding
    /**
     * Created first in onCreate, because the locale, the token and the village id are all read
     * from it before the layout is inflated.
     */
    lateinit var sessionManagerr: SessionManager
    /**
     * Stored without a prefix; every request adds "Bearer " in front of it at the call site.
     */
    lateinit var token: String
    /**
     * Read once in onCreate. If the session lookup yields null, toString turns it into the text
     * "null", which is why callObservers rejects that value as well as an empty one.
     */
    lateinit var villageId: String

    /**
     * Assigned in onCreate through factories that take this activity and the shared repository;
     * any use before that throws, being lateinit.
     */
    private lateinit var disttListVM: DisttListVM
    private lateinit var talukListVM: TalukListVM
    private lateinit var gpListVM: GpListVM
    private lateinit var villageListVM: VillageListVM

    private lateinit var uuidViewModel: UuidVM

    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * the contact permission result.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 1

    /**
     * Holds only the most recently created progress dialog, since showProgress overwrites it on
     * each call.
     */
    lateinit var dialog1: Dialog

    /**
     * Database view models from the default factory; downloaded locations are written through them
     * and read back in callObservers.
     */
    private val mDisttDBVM: DisttDBVM by viewModels<DisttDBVM>()
    private val mTalukDBVM: TalukDBVM by viewModels<TalukDBVM>()
    private val mGPDBVM: GpDBVM by viewModels<GpDBVM>()
    private val mVillageDBVM: VillageDBVM by viewModels<VillageDBVM>()

    private val mPermissionDBVM: PermissionDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManagerr = SessionManager(this)
        // The locale is applied before the binding is inflated, so the inflated views pick up
        // strings in the chosen language.
        Constants.setAppLocale(
            this,
            sessionManagerr.getSelectedLanguage().get("key_select_language")
                .toString()
        )
        mBinding = SettingsScreenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // One repository over the Retrofit instance is handed to all five factories below.
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        // ViewModelProvider keeps these instances across configuration changes and hands back the
        // same one on later lookups with the same class.
        disttListVM = ViewModelProvider(
            this,
            DisttListVMF(this@SettingsScreen, mainRepository)
        ).get(
            DisttListVM::class.java
        )

        talukListVM = ViewModelProvider(
            this,
            TalukListVMF(this@SettingsScreen, mainRepository)
        ).get(
            TalukListVM::class.java
        )

        gpListVM = ViewModelProvider(
            this,
            GpListVMF(this@SettingsScreen, mainRepository)
        ).get(
            GpListVM::class.java
        )

        villageListVM = ViewModelProvider(
            this,
            VillageListVMF(this@SettingsScreen, mainRepository)
        ).get(
            VillageListVM::class.java
        )

        uuidViewModel = ViewModelProvider(
            this,
            UuidClearVMF(this@SettingsScreen, mainRepository)
        ).get(
            UuidVM::class.java
        )

        token = sessionManagerr.getToken().get("key_token")
            .toString()
        Log.e(TAG, "onCreate: token loaded")

        villageId =
            sessionManagerr.getVillageId().get("key_selected_village_id").toString()

        // The header's home icon is hidden, the left icon acts as back by finishing, and the right
        // icon asks to confirm logout.
        mBinding.include.ivHome.visibility = View.GONE
        mBinding.include.leftHeaderIcon.setOnClickListener { finish() }
        mBinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this,
                resources.getString(R.string.logout_confirmation)
            )
        }

        mBinding.llProfile.setOnClickListener {
            val intent = Intent(this@SettingsScreen, ProfileScreen::class.java)
            startActivity(intent)
        }

        mBinding.llHelp.setOnClickListener {
            addCustomerCareNumber()
        }

        // The UUID clear dialog opens only while online; offline, a no_internet alert is shown and
        // nothing is sent.
        mBinding.llUUIDClear.setOnClickListener {
            if (Constants.isOnline(this@SettingsScreen)) {
                showAlertUuidClear(
                    this@SettingsScreen,
                    resources.getString(R.string.clear_uuid)
                )
            } else {
                Constants.showAlertForValidation(
                    this@SettingsScreen,
                    resources.getString(R.string.no_internet)
                )
            }

        }

        // Checked shows llVillageProfile and labels the switch hide_locations; unchecked hides it
        // and labels it show_locations. callObservers runs in both cases to refill the fields and
        // counts.
        mBinding.mySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                callObservers()
                mBinding.mySwitch.text = resources.getString(R.string.hide_locations)
                mBinding.llVillageProfile.visibility = View.VISIBLE
                mBinding.mySwitch.setTextColor(this.resources.getColor(R.color.main_dark))
            } else {
                callObservers()
                mBinding.mySwitch.text = resources.getString(R.string.show_locations)
                mBinding.llVillageProfile.visibility = View.GONE
                mBinding.mySwitch.setTextColor(this.resources.getColor(R.color.main_dark))
            }
        }

        // The progress dialog is shown before the confirmation appears, and both buttons of that
        // confirmation dismiss it again.
        mBinding.btnClear.setOnClickListener {
            showProgress(this)
            showAlertForValidation(
                this,
                resources.getString(R.string.sure_to_delete_village_data)
            )
        }

        mBinding.llLanguage.setOnClickListener {

            // Opens the language screen with FLAG_ACTIVITY_CLEAR_TASK set on the intent.
            val i = Intent(
                this@SettingsScreen,
                ChangeLanguage::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)

        }

        // Makes the UUID clear row visible when any stored permission is named CLEAR_UUID. Nothing
        // here hides it again, so a later list without that name leaves the row as it was.
        var allPermissions = mPermissionDBVM.getAllPermissions
        allPermissions.observe(this, Observer {
            var dataSize = it.size
            if (dataSize > 0) {
                for (i in 0 until dataSize) {
                    if (it[i].name.equals(UserPermissions.CLEAR_UUID)) {
                        mBinding.llUUIDClear.visibility = View.VISIBLE
                    }
                }
            }
        })

        // These three calls must come after the view models above are assigned, since
        // observerLocation reads their apiResponse at once and the click handlers call them later.
        refreshDeleteButton()
        locationRefresh()
        observerLocation()

    }

    /**
     * Registers one observer per location level. Each observer hides the progress dialog, replaces
     * the cached list with the response items, turns them into table rows and inserts the batch.
     * An empty data list leaves both the cache and the table untouched and shows the response
     * message as a toast.
     */
    private fun observerLocation() {

        val data = disttListVM.apiResponse
        data.observe(this, Observer {
            // Each response dismisses only the most recent progress dialog, if one has been
            // shown.
            hideProgress()
            if (it.data.size > 0) {
                disttList.clear()
                disttList.addAll(it.data)

                if (disttList.size > 0) {
                    val disttTableList: MutableList<DisttTable> = mutableListOf()
                    disttList.forEach {
                        // Null or empty text fields become "", while externalId and pin are always
                        // "" and isSync is always false. For example, an item with a null name and
                        // code "K1" becomes a row named "" with code "K1".
                        val newData = DisttTable(
                            id = it.id,
                            name = if (!it.name.isNullOrEmpty()) it.name else "",
                            stateId = it.stateId,
                            externalId = "",
                            locationType = if (!it.locationType.isNullOrEmpty()) it.locationType else "",
                            pin = "",
                            code = if (!it.code.isNullOrEmpty()) it.code else "",
                            sequenceId = it.sequenceId,
                            createdBy = it.createdBy,
                            createdAt = if (!it.createdAt.isNullOrEmpty()) it.createdAt else "",
                            updatedAt = if (it.updatedAt.isNullOrEmpty()) "" else it.updatedAt,
                            isSync = false
                        )
                        Log.e(TAG, "distt : " + newData.name)
                        disttTableList.add(newData)
                    }

                    if (disttTableList.size > 0) {
                        // The whole converted list goes to the database view model in one call.
                        mDisttDBVM.insertDistrict(disttTableList)
                    }
                }

            } else {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }

        })

        val dataTaluk = talukListVM.apiResponse
        // Uses the same mapping as districts, except that each row's parent link is disttId, which
        // callObservers later uses to reach the district.
        dataTaluk.observe(this, Observer {
            hideProgress()
            if (it.data.size > 0) {
                talukList.clear()
                talukList.addAll(it.data)

                if (talukList.size > 0) {
                    val blockTableList: MutableList<TalukTable> = mutableListOf()
                    talukList.forEach {
                        val newData = TalukTable(
                            id = it.id,
                            name = if (!it.name.isNullOrEmpty()) it.name else "",
                            disttId = it.disttId,
                            externalId = "",
                            locationType = if (!it.locationType.isNullOrEmpty()) it.locationType else "",
                            pin = "",
                            code = if (!it.code.isNullOrEmpty()) it.code else "",
                            sequenceId = it.sequenceId,
                            createdBy = it.createdBy,
                            createdAt = if (!it.createdAt.isNullOrEmpty()) it.createdAt else "",
                            updatedAt = if (it.updatedAt.isNullOrEmpty()) "" else it.updatedAt,
                            isSync = false
                        )
                        Log.e(TAG, "Taluk : " + newData.name)
                        blockTableList.add(newData)
                    }

                    if (blockTableList.size > 0) {
                        mTalukDBVM.insertTaluk(blockTableList)
                    }
                }

            } else {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        })

        val dataGP = gpListVM.apiResponse
        // Uses the same mapping, with talukId as the parent link read by callObservers.
        dataGP.observe(this, Observer {
            hideProgress()
            if (it.data.size > 0) {
                gpList.clear()
                gpList.addAll(it.data)

                if (gpList.size > 0) {
                    val gpTableList: MutableList<GpTable> =
                        mutableListOf()
                    gpList.forEach {
                        val newData =
                            GpTable(
                                id = it.id,
                                name = if (!it.name.isNullOrEmpty()) it.name else "",
                                talukId = it.talukId,
                                externalId = "",
                                locationType = if (!it.locationType.isNullOrEmpty()) it.locationType else "",
                                pin = "",
                                code = if (!it.code.isNullOrEmpty()) it.code else "",
                                sequenceId = it.sequenceId,
                                createdBy = it.createdBy,
                                createdAt = if (!it.createdAt.isNullOrEmpty()) it.createdAt else "",
                                updatedAt = if (it.updatedAt.isNullOrEmpty()) "" else it.updatedAt,
                                isSync = false
                            )
                        Log.e(TAG, "GP : " + newData.name)
                        gpTableList.add(newData)
                    }

                    if (gpTableList.size > 0) {
                        mGPDBVM.insertGP(gpTableList)
                    }
                }

            } else {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        })

        val villageResponse = villageListVM.apiResponse
        // Uses the same mapping, with gpId as the parent link. The selected village row is the
        // start of the lookup chain in callObservers.
        villageResponse.observe(this, Observer {
            hideProgress()
            if (it.data.size > 0) {
                villageList.clear()
                villageList.addAll(it.data)

                if (villageList.size > 0) {
                    val villageTableList: MutableList<VillageTable> =
                        mutableListOf()
                    villageList.forEach {
                        val newData =
                            VillageTable(
                                id = it.id,
                                name = if (!it.name.isNullOrEmpty()) it.name else "",
                                gpId = it.gpId,
                                externalId = "",
                                locationType = if (!it.locationType.isNullOrEmpty()) it.locationType else "",
                                pin = "",
                                code = if (!it.code.isNullOrEmpty()) it.code else "",
                                sequenceId = it.sequenceId,
                                createdBy = it.createdBy,
                                createdAt = if (!it.createdAt.isNullOrEmpty()) it.createdAt else "",
                                updatedAt = if (it.updatedAt.isNullOrEmpty()) "" else it.updatedAt,
                                isSync = false
                            )
                        Log.e(TAG, "village : " + newData.name)
                        villageTableList.add(newData)
                    }

                    if (villageTableList.size > 0) {
                        mVillageDBVM.insertVillage(villageTableList)
                    }
                }

            } else {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * Each location field also triggers a download. Tapping it while online shows the progress
     * dialog and asks the matching list view model for every item of one location type. The result
     * arrives in the observer set up by observerLocation.
     */
    private fun locationRefresh() {
        mBinding.tvDistrict.setOnClickListener {

            if (Constants.isOnline(this@SettingsScreen)) {
                showProgress(this)
                // With a stored token "abc", the header value sent is "Bearer abc".
                disttListVM.getDisttList("Bearer " + token, "DISTRICT")
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        mBinding.tvTaluka.setOnClickListener {

            if (Constants.isOnline(this@SettingsScreen)) {
                showProgress(this)
                talukListVM.getTalukaList("Bearer " + token, "TALUK")
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        mBinding.tvGPP.setOnClickListener {

            if (Constants.isOnline(this@SettingsScreen)) {
                showProgress(this)
                gpListVM.getGPList("Bearer " + token, "GP")
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        mBinding.tvVillagee.setOnClickListener {

            if (Constants.isOnline(this@SettingsScreen)) {
                showProgress(this)
                villageListVM.getVillageList("Bearer " + token, "VILLAGE")
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    /**
     * Caches of the latest downloaded response per level. They are cleared and refilled on every
     * non-empty response, so they hold only the most recent batch.
     */
    var disttList: MutableList<DisttData> = mutableListOf()
    var talukList: MutableList<TalukData> = mutableListOf()
    var gpList: MutableList<GPData> = mutableListOf()
    var villageList: MutableList<VillageData> = mutableListOf()
    var dialogShownOnce = false


    /**
     * Shows the delete village data card only while server-sourced borewells exist. Each emission
     * posts the visibility change 500 ms later on the main looper, using the list size seen at
     * emission time.
     */
    private fun refreshDeleteButton() {
        var allBorwells = mBorwellDBVM.getAllBorewellsBySaved(Constants.FROM_SERVER)
        allBorwells.observe(this, Observer {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (it.size > 0) {
                        mBinding.cvDeleteVillageData.visibility = View.VISIBLE
                    } else {
                        mBinding.cvDeleteVillageData.visibility = View.GONE
                    }
                }, 500
            )
        })

        var allPermissions = mPermissionDBVM.getAllPermissions
        allPermissions.observe(this, Observer {
            var dataSize = it.size
            if (dataSize > 0) {
                for (i in 0 until dataSize) {
                    if (it[i].name.equals(UserPermissions.CLEAR_UUID)) {
                        mBinding.llUUIDClear.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Fills the location fields from the stored village and binds each count label to a borewell
     * query.
     */
    private fun callObservers() {
        Log.e(TAG, "callObservers villageId : " + villageId)
        // An empty id or the text "null" means no village is chosen. Any other value must be
        // digits, because toInt throws NumberFormatException on other text.
        if (villageId.isNotEmpty() && villageId != "null") {
            val villagesByID = mVillageDBVM.getVillagesByID(villageId.toInt())
            // Each level is looked up only after its child arrives. If any row is missing, the
            // chain stops there and the higher fields keep their earlier text.
            villagesByID.observe(this, object : Observer<VillageTable?> {
                override fun onChanged(value: VillageTable?) {
                    if (value != null) {

                        mBinding.tvVillagee.text = value.name

                        // Worked chain: a village with gpId 7 leads to GP 7, whose talukId 3 leads
                        // to taluk 3, whose disttId 1 fills the district field from district 1.
                        val gpById = mGPDBVM.getGPById(value.gpId)
                        // Fill the GP, taluk and district of the selected village
                        gpById.observe(this@SettingsScreen, Observer { gp ->
                            if (gp != null) {
                                mBinding.tvGPP.text = gp.name
                                val talukById = mTalukDBVM.getTalukById(gp.talukId)
                                talukById.observe(this@SettingsScreen, Observer { taluk ->
                                    if (taluk != null) {
                                        mBinding.tvTaluka.text = taluk.name
                                        val disttById = mDisttDBVM.getDistrictById(taluk.disttId)
                                        disttById.observe(this@SettingsScreen, Observer { distt ->
                                            if (distt != null) {
                                                mBinding.tvDistrict.text = distt.name
                                            }
                                        })
                                    }
                                })
                            }
                        })

                    }
                }

            })
        } else {
            // Reached with no saved village, asking the user to download village data first.
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_downloa_village_data)
            )
        }

        // Each label shows the size of every list its query emits, here for all server-sourced
        // borewells.
        var allBorwells = mBorwellDBVM.getAllBorewellsBySaved(Constants.FROM_SERVER)
        allBorwells.observe(this, Observer {
            mBinding.tvBuildingsDataCount.text = it.size.toString()
        })

        // The four combinations of RURAL_AREA or URBAN_AREA with RESI_AREA or INDL_AREA, each
        // limited to FROM_SERVER records, feed tvRRCount, tvRICount, tvURCount and tvUICount.
        var allBorwellsRR =
            mBorwellDBVM.getAllBorewellsByUrRu_ResInd_Source(
                AreaType.RURAL_AREA,
                AreaType.RESI_AREA,
                Constants.FROM_SERVER
            )
        allBorwellsRR.observe(this, Observer {
            mBinding.tvRRCount.text = it.size.toString()
        })

        var allBorwellsRI =
            mBorwellDBVM.getAllBorewellsByUrRu_ResInd_Source(
                AreaType.RURAL_AREA,
                AreaType.INDL_AREA,
                Constants.FROM_SERVER
            )
        allBorwellsRI.observe(this, Observer {
            mBinding.tvRICount.text = it.size.toString()
        })

        var allBorwellsUR =
            mBorwellDBVM.getAllBorewellsByUrRu_ResInd_Source(
                AreaType.URBAN_AREA,
                AreaType.RESI_AREA,
                Constants.FROM_SERVER
            )
        allBorwellsUR.observe(this, Observer {
            mBinding.tvURCount.text = it.size.toString()
        })

        var allBorwellsUI =
            mBorwellDBVM.getAllBorewellsByUrRu_ResInd_Source(
                AreaType.URBAN_AREA,
                AreaType.INDL_AREA,
                Constants.FROM_SERVER
            )
        allBorwellsUI.observe(this, Observer {
            mBinding.tvUICount.text = it.size.toString()
        })

        // These three counts filter on the OLD, NEW and UPDATED strings and, unlike the ones
        // above, pass no source filter.
        var allOldBorwells = mBorwellDBVM.getAllBorewellsByOldNew("OLD")
        allOldBorwells.observe(this, Observer {
            mBinding.tvOldBorwellCount.text = it.size.toString()
        })

        var allNewBorwells = mBorwellDBVM.getAllBorewellsByOldNew("NEW")
        allNewBorwells.observe(this, Observer {
            mBinding.tvNewBorwellCount.text = it.size.toString()
        })

        var allUpdBorwells = mBorwellDBVM.getAllBorewellsByOldNew("UPDATED")
        allUpdBorwells.observe(this, Observer {
            mBinding.tvUpdatedBorwellCount.text = it.size.toString()
        })

    }

    /**
     * Confirms deletion of downloaded village data. OK clears the saved village id, deletes
     * server-sourced borewells, observes the delete card again, hides the progress dialog and
     * restarts this screen. Cancel only hides the progress dialog.
     */
    fun showAlertForValidation(context: Context, msg: String) {
        // This delegate resolves through the activity's ViewModelStore, so it returns the same
        // BorwellDBVM instance as the property of that type.
        val mBorwellDBVM: BorwellDBVM by viewModels()

        val builder = AlertDialog.Builder(context)
        // Not cancelable, so the dialog closes only through a button, and both buttons call
        // hideProgress for the dialog shown by btnClear.
        builder.setCancelable(false)
        builder.setTitle(context.resources.getString(R.string.app_name))
        builder.setMessage(msg)
        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()

                // The village id is cleared before the restart, so the new instance's onCreate
                // reads it as empty and callObservers shows the download prompt.
                sessionManagerr.setVillageId("")
                mBorwellDBVM.deleteAllServerBorewells(Constants.FROM_SERVER, 0)
                refreshDeleteButton()
                hideProgress()

                val i = Intent(
                    this@SettingsScreen,
                    SettingsScreen::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(i)
                finish()
            }
        }


        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, which ->

            if (dialog != null) {
                dialog.dismiss()
                hideProgress()
            }

        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Shows a non-cancelable dialog that asks for an email and sends a UUID removal request for it
     * with the bearer token.
     */
    fun showAlertUuidClear(context: Context, msg: String) {
        var dialog = Dialog(this@SettingsScreen);
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.uuid_clear_layout)

        // The double bang operators require uuid_clear_layout to contain all four ids; a missing
        // one throws NullPointerException when the dialog opens.
        var header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etEmail = dialog.findViewById<EditText>(R.id.etEmail)!!
        var btnSubmit = dialog.findViewById<Button>(R.id.btnSubmit)!!
        var close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!

        header_text.setText(msg)

        btnSubmit.setOnClickListener {
            // A blank email only sets the required_field error on the input; no request is sent
            // and no progress dialog appears.
            if (etEmail.text.toString().length > 0) {
                showProgress(this@SettingsScreen)
                // Captured before the request, so the observer below can tell a value stored by an
                // earlier submit from the new reply.
                val previousUuidResponse = uuidViewModel.apiResponse.value
                uuidViewModel.removeUUID("Bearer " + token, etEmail.text.toString())

                // Every submit replaces the earlier observer. LiveData delivers its current value
                // to a newly active observer, so a response stored by an earlier submit is skipped.
                val uuidResponse = uuidViewModel.apiResponse
                uuidResponse.removeObservers(this@SettingsScreen)
                uuidResponse.observe(this@SettingsScreen, Observer {
                    // The check uses reference identity. A new response object is delivered even
                    // when its content equals the previous one, but the very same stored object is
                    // ignored.
                    if (it === previousUuidResponse) return@Observer
                    hideProgress()
                    // The email dialog closes only once a reply arrives; its message is then shown
                    // in a success alert.
                    dialog.dismiss()
                    showSuccessAlert(this@SettingsScreen, it.message.toString())
                })

            } else {
                etEmail.setError(resources.getString(R.string.required_field))
            }
        }

        // Closing the dialog sends nothing and leaves any progress dialog untouched.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true;
        }

    }


    /**
     * A plain non-cancelable alert whose OK button only dismisses it.
     */
    internal fun showSuccessAlert(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle(context.resources.getString(R.string.app_name))
        builder.setMessage(msg)
        builder.setPositiveButton(
            context.resources.getString(R.string._ok)
        ) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
            }
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * A property initializer, so it is set while the activity is constructed, before onCreate and
     * its Log calls run.
     */
    val TAG = this.javaClass.simpleName


    /**
     * Adds the stored customer care number as a contact only when both contact permissions are
     * already held. Otherwise the permission request starts and nothing is added, so after
     * granting, another tap on Help performs the add. With no stored number, a snackbar says none
     * is assigned.
     */
    fun addCustomerCareNumber() {
        val ccNumber = sessionManagerr.getCustomerCare().get("key_cc").toString()
        Log.e(TAG, "addCustomerCareNumber ccNumber : " + ccNumber)
        if (ccNumber.isNotEmpty()) {
            if (checkAndRequestPermissions()) {
                val customerHelp = CustomerHelp(this)
                customerHelp.addContact(ccNumber)
            }
        } else {
            showSnackbar(this@SettingsScreen, "No Customer care is assigned yet.")
        }
    }

    /**
     * Builds a long snackbar on the root view with a dark gray background; its message view is
     * found through Material's snackbar_text id so the text can be set to white.
     */
    private fun showSnackbar(context: SettingsScreen, msg: String) {
        var snackBar =
            Snackbar.make(mBinding.root, msg, Snackbar.LENGTH_LONG)
                .setAction("Action", null)
        snackBar.setActionTextColor(Color.WHITE)
        val snackBarView = snackBar.view
        snackBarView.setBackgroundColor(Color.DKGRAY)
        val textView =
            snackBarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.setTextColor(Color.WHITE)
        snackBar.show()
    }

    /**
     * Returns true only when WRITE_CONTACTS and READ_CONTACTS are both granted. Otherwise it
     * requests just the missing ones and returns false. Example: read granted and write denied
     * requests only WRITE_CONTACTS and returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val writeContact = ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_CONTACTS
        )
        val readContact = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_CONTACTS
        )
        val listPermissionsNeeded: MutableList<String> = mutableListOf()

        if (writeContact != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS)
        }
        if (readContact != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("msg", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                // Both entries start as granted, so a permission that was not part of this
                // request, because it was already held, counts as granted when the results are
                // checked.
                val perms: MutableMap<String, Int> = HashMap<String, Int>()
                // Initialize the map with both permissions
                perms["android.permission.READ_CONTACTS"] =
                    PackageManager.PERMISSION_GRANTED
                perms["android.permission.WRITE_CONTACTS"] =
                    PackageManager.PERMISSION_GRANTED
                // Fill with actual results from user
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) perms[permissions[i]] =
                        grantResults[i]
                    // Check for both permissions
                    if (perms[Manifest.permission.WRITE_CONTACTS] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.READ_CONTACTS] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.e(TAG, "All Permissions granted")
                    } else {
                        Log.e(TAG, "Some permissions are not granted ask again ")


                        // The rationale dialog appears only when both permissions report a
                        // rationale. Because a granted permission reports none, granted read with
                        // denied write falls to the toast branch.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.WRITE_CONTACTS
                            ) && ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.READ_CONTACTS
                            )
                        ) {
                            showDialogOK(resources.getString(R.string.contact_permission_req),
                                { dialog, which ->
                                    when (which) {
                                        // OK asks again through checkAndRequestPermissions, while
                                        // Cancel closes this screen.
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                        DialogInterface.BUTTON_NEGATIVE -> finish()
                                    }

                                })
                        } else {
                            Toast.makeText(
                                this,
                                "Go to settings and enable permissions",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }


                    }
                }
            }
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument.
     */
    private fun showDialogOK(
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }

    /**
     * Asks before logging out. OK wipes every local table, removes the NHP folder from external
     * storage, resets session values and login status, then opens the login screen; Cancel only
     * dismisses.
     */
    fun logoutConformationAlert(
        context: Activity,
        message: String,

        ) {
        var builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        var drawable =
            ContextCompat.getDrawable(this@SettingsScreen, R.drawable.nhplogo)
        builder.setIcon(drawable)
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->

            val mBorwellDBVM: BorwellDBVM by viewModels()
            // Like the other local delegates here, these resolve to the activity-scoped instances,
            // including those already held as properties.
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

            // Errors while removing the folder are caught and printed, so the session reset and
            // navigation below still run.
            try {
                val extBaseDir = Environment.getExternalStorageDirectory()
                val nhpDir = File("${extBaseDir.absoluteFile}/NHP") //File Path
                if (nhpDir.exists()) {
                    println("File Exist" + nhpDir)
                    nhpDir.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Text values are cleared to empty strings, and the sign-up, PIN and password setup
            // flags and the login status are all set to false.
            sessionManagerr.setToken("")
            sessionManagerr.setUserId("")
            sessionManagerr.setName("")
            sessionManagerr.setRoleType("")
            sessionManagerr.setVillageId("")
            sessionManagerr.setIsSignUpSetup(false)
            sessionManagerr.setIsPinSetup(false)
            sessionManagerr.setIsPassSetup(false)
            sessionManagerr.createLoginStatus(false)

            dialog.dismiss()
            // Navigation happens even if deleting the NHP folder failed.
            logoutNav(context)


        }
        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Opens the login screen, logging when the external NHP folder still exists.
     */
    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val nhpDir = File("${extBaseDir.absoluteFile}/NHP") //File Path
        if (nhpDir.exists()) {
            Log.e(TAG, "logoutNav: NHP folder still exists")
        }
        run {
            val intent = Intent(context, NewLoginActivity::class.java)
            // NEW_TASK combined with CLEAR_TASK empties the current task before the login activity
            // starts, so Back cannot return to this screen.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            context.finish()
        }
    }

    /**
     * Every call builds a new untitled dialog with a transparent window that ignores outside
     * touches and Back, and stores it in dialog1.
     */
    private fun showProgress(activity: Context) {
        dialog1 = Dialog(activity)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog1.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog1.setCanceledOnTouchOutside(false)
        dialog1.setCancelable(false)
        dialog1.setContentView(R.layout.progress_bar_layout)
        dialog1.show()

    }

    /**
     * Does nothing when showProgress has not run yet.
     */
    internal fun hideProgress() {
        // The isInitialized check avoids the UninitializedPropertyAccessException a lateinit read
        // would throw; isShowing skips a dialog that was already dismissed.
        if (::dialog1.isInitialized && dialog1.isShowing()) {
            dialog1.dismiss()
        }
    }
}
