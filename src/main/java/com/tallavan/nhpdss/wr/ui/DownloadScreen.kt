/*
 * Lets the user choose a district, taluka, gram panchayat and village from local database tables,
 * then requests borewell data for that village from the server and passes the response to a
 * handler picked by user type. Each level is chosen in a searchable list dialog fed by a ViewModel
 * query, and picking a level resets the level directly below it. The picker for a level will not
 * open until the level above has an id. Refresh rebuilds the selection from the village id stored
 * in the session and holds its requests in onLocationLoaded until that lookup chain finishes.
 * Logout empties the local tables, the NHP folder and the session, then opens the login screen in
 * a new task.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.database.DBHelper
import com.tallavan.nhpdss.databinding.DownloadScreenBinding
import com.tallavan.nhpdss.model.ONEUSERMODEL
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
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
import com.tallavan.nhpdss.wr.factories.BorwellListVMF
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.retrofit.RetrofitService
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.viewmodels.BorwellListVM

import java.io.File
import java.util.ArrayList

/**
 * Activity that keeps the chosen location as pairs of id and name strings, where an empty id means
 * the level is not chosen yet. It drives the server download through BorwellListVM and shares its
 * selection fields and list caches, through internal members, with the observer and handler
 * classes it creates.
 */
class DownloadScreen : AppCompatActivity() {

    lateinit var binding: DownloadScreenBinding
    val TAG: String = javaClass.simpleName
    private lateinit var borwellListVM: BorwellListVM
    /**
     * Read once in onCreate and sent as "Bearer $token" with every download request.
     */
    lateinit var token: String
    /**
     * The stored village id used by Refresh. If the session map has no entry, toString() on the
     * null value gives the text "null", so the checks reject both "" and "null".
     */
    lateinit var villageId: String
    internal lateinit var sessionManager: SessionManager
    /**
     * Set only when DBHelper reports a stored profile. Its user type string picks which response
     * handler gets attached.
     */
    var oneusermodel: ONEUSERMODEL? = null
    /**
     * Progress dialog created on the first showProgress call. Later calls reuse the same instance.
     */
    lateinit var dialog1: Dialog
    var db: DBHelper? = null

    /**
     * Ids are database ids kept as strings. Before a query they go through toInt(), and "" means
     * the level has not been chosen.
     */
    internal var selectedDisttID = ""
    internal var selectedDisttName = ""
    internal var selectedTalukID = ""
    internal var selectedTalukName = ""
    internal var selectedGpID = ""
    internal var selectedGpName = ""
    internal var selectedVillageID = ""
    internal var selectedVillageName = ""
    // A refresh tap's requests, held until DownloadScreenDisttSelected has filled the selection.
    internal var onLocationLoaded: (() -> Unit)? = null

    internal val mDisttDBVM: DisttDBVM by viewModels()
    internal val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    internal val mBorwellDBVM: BorwellDBVM by viewModels()
    internal val mLithoDBVM: LithoDBVM by viewModels()

    /**
     * These caches are cleared and refilled on every emission of their query, so each one holds
     * only the latest result.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    /**
     * Holds the last village query so the next getVillageData call can detach its observers first.
     */
    private var lastVillageLiveData: LiveData<*>? = null
    internal var borwellTableList: MutableList<BorwellTable> = ArrayList()
    internal var lithoTableList: MutableList<LithoTable> = ArrayList()
    /**
     * Borewell rows saved with Constants.FROM_SERVER. While it has any rows, the district picker
     * stays locked.
     */
    private var downloadedList: MutableList<BorwellTable> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        // Runs before the layout is inflated, so the views are created after the language from the
        // session has been applied.
        Constants.setAppLocale(
            this,
            sessionManager.getSelectedLanguage()["key_select_language"].toString()
        )
        binding = DownloadScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val retrofitService = RetrofitService.getInstance()

        val mainRepository = MainRepository(retrofitService)

        // A factory is needed because BorwellListVM takes the activity and the repository as
        // constructor arguments.
        borwellListVM =
            ViewModelProvider(this, BorwellListVMF(this, mainRepository)).get(BorwellListVM::class.java)
        token = sessionManager.getToken()["key_token"].toString()
        villageId = sessionManager.getVillageId()["key_selected_village_id"].toString()

        binding.include.title.setText(resources.getString(R.string.download_))
        db = DBHelper(this)
        // The profile is loaded only if one exists. Otherwise oneusermodel stays null.
        if (db!!.CheckOneUserProfile()) {
            oneusermodel = ONEUSERMODEL()
            oneusermodel = db!!.getONEUserInfo()
            Log.e(TAG, "onCreateView Name=== : " + oneusermodel!!.getKEY_usertype())
        }

        // Formats the version text into the app_version resource string. Tapping it shows the
        // device UUID in an alert.
        val version = String.format(resources.getString(R.string.app_version), "0.9 v")
        binding.bottomLayout.apply {
            tvVersion.text = version
            tvVersion.setOnClickListener {
                Constants.showAlertForValidation(
                    this@DownloadScreen,
                    resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@DownloadScreen)
                )
            }
        }
        binding.include.apply {
            ivHome.visibility = View.GONE
            leftHeaderIcon.setOnClickListener {
                finish()
            }
            rightHeaderIcon.setOnClickListener {
                val logMSG: String? = resources.getString(R.string.logout_confirmation)
                logoutConformationAlert(this@DownloadScreen, logMSG!!)
            }
        }

        // Every emission is appended, with no clearing, and any non-empty result blocks the
        // district picker in clickListeners.
        mBorwellDBVM.getAllBorewellsBySaved(Constants.FROM_SERVER).observe(this) { list: List<BorwellTable> ->
            downloadedList.addAll(list)
        }
        clickListeners()
    }

    /**
     * Starts the lookup chain for a stored village: it finds the village, sets its name and id,
     * then passes that village's gpId to DownloadScreenGpSelected to look up the levels above.
     */
    private fun getPreviousSelectedLocations() {
        // The same guard as Refresh uses. Both an empty id and the literal text "null" count as no
        // stored location.
        if (villageId.isNotEmpty() && !villageId.equals("null")) {
            mVillageDBVM.getVillagesByID(villageId.toInt()).observe(this) { village: VillageTable? ->
                if (village != null) {
                    binding.tvVillage.text = village.name
                    selectedVillageID = village.id.toString()
                    selectedVillageName = village.name

                    // The chain continues from the village's own gpId, not from any GP chosen in
                    // the picker.
                    mGPDBVM.getGPById(village.gpId).observe(this, DownloadScreenGpSelected(this))
                }
            }
        } else {
            val msg = resources.getString(R.string.plz_select_location)
            Constants.showAlertForValidation(this, msg)
        }
    }

    private fun clickListeners() {

        binding.tvDistt.setOnClickListener {
            // The district is locked once server borewell rows exist locally. The user sees a
            // toast instead of the picker.
            if (downloadedList.size > 0) {
                Toast.makeText(this, resources.getString(R.string.village_data_exists), Toast.LENGTH_LONG).show()
            } else {
                getDisttData()
            }
        }

        binding.tvTaluka.setOnClickListener {
            // Each lower picker checks only the id of the level directly above it, and shows a
            // toast asking for that level when it is empty.
            if (selectedDisttID.isNotEmpty()) {
                getTalukasData(selectedDisttID)
            } else {
                val msg = resources.getString(R.string._plz_select_distt)
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            }
        }

        binding.tvGp.setOnClickListener {
            if (selectedTalukID.isNotEmpty()) {
                getGpData(selectedTalukID)
            } else {
                val msg = resources.getString(R.string._plz_select_taluka)
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            }
        }

        binding.tvVillage.setOnClickListener {
            if (selectedGpID.isNotEmpty()) {
                getVillageData(selectedGpID)
            } else {
                val msg = resources.getString(R.string._plz_select_gp)
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            }
        }

        // Submit needs all four ids to pass validation() and the device to be online. It then
        // shows the progress dialog and sends two requests.
        binding.btnSubmit.setOnClickListener {
            val loginID: String = sessionManager.getUserId()["user_id"].toString()
            if (validation()) {
                if (Constants.isOnline(this)) {
                    showProgress(this)
                    // The first request filters by district, taluka, GP and village.
                    borwellListVM.downloadBorwells(
                        "Bearer $token", selectedDisttID, selectedTalukID, selectedGpID, selectedVillageID)

                    // repeat the request a second later without the GP filter
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The lambda reads the selected fields when it runs, one second later, not
                        // when it is posted. A selection changed within that second goes into this
                        // request.
                        borwellListVM.downloadBorwells(
                            "Bearer $token", selectedDisttID, selectedTalukID,"", selectedVillageID)
                    }, 1000)

                    // The observer is attached after the requests start. Observers from earlier
                    // taps are removed first, so only one stays attached. User types other than
                    // these two attach none.
                    borwellListVM.apiResponse.removeObservers(this)
                    // The user type is compared as an exact string. Outer users get
                    // BorwellListHandler, which also receives the login id, and office users get
                    // BorwellListCallback.
                    if (oneusermodel!!.getKEY_usertype() == "outer-user") {
                        borwellListVM.apiResponse.observe(this, BorwellListHandler(this, loginID))
                    } else if (oneusermodel!!.getKEY_usertype() == "office-user") {
                        borwellListVM.apiResponse.observe(this, BorwellListCallback(this))
                    }
                } else {
                    Toast.makeText(this, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Refresh reuses the stored village id instead of validation(). The requests wait in
        // onLocationLoaded until that village's GP, taluka and district have been looked up.
        binding.btnRefresh.setOnClickListener {
            // Refresh skips validation(). Its ids come from the stored village and the lookups
            // that getPreviousSelectedLocations starts.
            val loginID: String = sessionManager.getUserId()["user_id"].toString()
            // Read again on each tap, because picking a village in setVillageData saves a new id
            // to the session.
            villageId = sessionManager.getVillageId()["key_selected_village_id"].toString()
            getPreviousSelectedLocations()
            if (villageId.isNotEmpty() && !villageId.equals("null")) {
                // Only stores the request block. Nothing is sent here, and the block runs when
                // other code invokes onLocationLoaded.
                onLocationLoaded = {
                    if (Constants.isOnline(this)) {
                        showProgress(this)
                        // Same two-request pattern as Submit, using the ids filled in by the
                        // lookup chain at the time the block runs.
                        borwellListVM.downloadBorwells(
                            "Bearer $token",selectedDisttID,selectedTalukID, selectedGpID,selectedVillageID)

                        // repeat the request a second later without the GP filter
                        Handler(Looper.getMainLooper()).postDelayed({
                            borwellListVM.downloadBorwells(
                                "Bearer $token",selectedDisttID,selectedTalukID, "",selectedVillageID)
                        }, 1000)

                        // Refresh attaches its own handler classes, BorwellListResponseHandler and
                        // BorwellResponseHandler, not the ones Submit uses, after removing any
                        // earlier observer.
                        borwellListVM.apiResponse.removeObservers(this)
                        if (oneusermodel!!.getKEY_usertype() == "outer-user") {
                            borwellListVM.apiResponse.observe(this, BorwellListResponseHandler(this,loginID))
                        } else if (oneusermodel!!.getKEY_usertype() == "office-user") {
                            borwellListVM.apiResponse.observe(this, BorwellResponseHandler(this))
                        }
                    } else {
                        Toast.makeText(this, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                val msg = resources.getString(R.string.plz_select_location)
                Constants.showAlertForValidation(this, msg)
            }
        }
    }

    /**
     * Shows a message in a dialog that cannot be cancelled. Its OK button dismisses the dialog and
     * finishes the activity, so the screen closes after the user confirms.
     */
    internal fun successAlert(msg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(msg)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, i ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * Checks the levels from top to bottom and stops at the first empty id, so only one alert
     * appears. Example: district and taluka set but GP empty shows select_gp and returns false,
     * and the village is never checked.
     */
    private fun validation(): Boolean {
        if (selectedDisttID.isEmpty()) {
            Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        }
        if (selectedTalukID.isEmpty()) {
            Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        }
        if (selectedGpID.isEmpty()) {
            Constants.showAlertForValidation(this, resources.getString(R.string.select_gp))
            return false
        }
        if (selectedVillageID.isEmpty()) {
            Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
            return false
        }

        return true
    }


    /**
     * Set to true when a picker dialog is shown or closed with its icon, and to false after an
     * item is picked.
     */
    internal var dialogShownOnce = false
    private fun getVillageData(selectedGpID: String) {
        // Without this, earlier village queries would keep emitting and each emission would open
        // another dialog.
        lastVillageLiveData?.removeObservers(this)
        mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }
            .observe(this) { villageList: List<VillageTable> ->
                villageTableList.clear()
                villageTableList.addAll(villageList)
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")

                // Every emission of the query builds and shows a new dialog, so a database change
                // while it is observed opens a further picker.
                setVillageData(villageTableList)
            }
    }

    /**
     * Builds a new picker on each call. All four pickers use the dialog_row_list layout with a
     * different adapter, header and filter watcher.
     */
    private fun setVillageData(data: List<VillageTable>) {
        val dialog = Dialog(this)
        // Not cancellable, so the dialog closes only through the close icon or by picking an item.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_village)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener { v: View? ->
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Search typing goes to VillageFilterWatcher, which gets the unfiltered list, the recycler
        // and the dialog.
        etSearch.addTextChangedListener(VillageFilterWatcher(data, this, plans_list_recycler, dialog))
        // Picking a village is the last step, so no lower level needs resetting. The id is saved
        // to the session as well.
        mAdapter.setOnItemClick { model: VillageTable ->
            Log.e(TAG, "selected selectedVillageName  " + model.name)
            Log.e(TAG, "selected selectedVillageID  " + model.id)
            selectedVillageID = model.id.toString()
            selectedVillageName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = model.name
            // The chosen village is persisted, and Refresh reads it back into villageId.
            sessionManager.setVillageId(selectedVillageID)
            sessionManager.setVillageId1(selectedVillageID)
        }
        // A newly built Dialog is never showing yet, so this branch runs on every call.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private fun getGpData(selectedTalukID: String) {
        // Unlike the village picker, earlier GP query observers are not removed before a new one
        // is attached.
        mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
            .observe(this) { gpList: List<GpTable> ->
                gpTableList.clear()
                gpTableList.addAll(gpList)
                Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
                Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")

                setGPData(gpTableList)
            }
    }

    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_gp)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener { v: View? ->
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(GpFilterWatcher(data, this, plans_list_recycler, dialog))
        // Picking a GP clears the village id and resets its label, so validation() requires a
        // village to be chosen again.
        mAdapter.setOnItemClick { model: GpTable ->
            Log.e(TAG, "selected selectedGpName  " + model.name)
            Log.e(TAG, "selected selectedGpID  " + model.id)
            selectedGpID = model.id.toString()
            selectedGpName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = model.name
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
            .observe(this) { talukList: List<TalukTable> ->
                talukTableList.clear()
                talukTableList.addAll(talukList)
                Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
                Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")

                setTalukasData(talukTableList)
            }
    }

    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_taluka)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener { v: View? ->
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(TalukaFilterWatcher(data, this, plans_list_recycler, dialog))
        // Picking a taluka resets only the GP label and id. The village fields are not touched
        // here.
        mAdapter.setOnItemClick { model: TalukTable ->
            Log.e(TAG, "selected selectedTalukName  " + model.name)
            Log.e(TAG, "selected selectedTalukID  " + model.id)
            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.name
            binding.tvGp.text = resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""
        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private fun getDisttData() {
        // Queries all districts, with no filter. Each emission refreshes disttTableList and opens
        // a district picker.
        mDisttDBVM.getAllDistricts.observe(this) { disttList: List<DisttTable> ->
            disttTableList.clear()
            disttTableList.addAll(disttList)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)
        }
    }

    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_district)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener { v: View? ->
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(DisttFilterWatcher(data, this, plans_list_recycler, dialog))
        // Picking a district resets only the taluka label and id, the level directly below.
        mAdapter.setOnItemClick { model: DisttTable ->
            Log.d(javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.d(javaClass.simpleName, "selected selectedStateID  " + model.id)
            selectedDisttID = model.id.toString()
            selectedDisttName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.name
            binding.tvTaluka.text = resources.getString(R.string.select_taluka)
            selectedTalukID = ""
            selectedTalukName = ""
        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Asks for confirmation first. On OK, all local tables, the NHP folder and the session fields
     * are cleared before navigating to the login screen. Cancel only closes the dialog.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog: DialogInterface, which: Int ->
            val borwellDBVM: BorwellDBVM by viewModels()
            val lithoDBVM : LithoDBVM by viewModels()
            val permissionDBVM: PermissionDBVM by viewModels()
            val disttDBVM: DisttDBVM by viewModels()
            val gpDBVM: GpDBVM by viewModels()
            val rockTypeDBVM:RockTypeDBVM by viewModels()
            val talukDBVM: TalukDBVM by viewModels()
            val villageDBVM: VillageDBVM by viewModels()

            // The delete calls are only dispatched through the ViewModels, and the code does not
            // wait for them to finish before navigating.
            borwellDBVM.deleteAllBorewells()
            lithoDBVM.deleteAllLithos()
            permissionDBVM.deleteAllPermissions()
            disttDBVM.deleteAllDistrict()
            gpDBVM.deleteAllGPs()
            rockTypeDBVM.deleteAllRockTypes()
            talukDBVM.deleteAllTaluk()
            villageDBVM.deleteAllVillages()

            // Any exception while deleting the folder is printed and swallowed, so logout still
            // continues.
            try {
                val extBaseDir = Environment.getExternalStorageDirectory()
                val nhpFolder = File(extBaseDir.getAbsoluteFile().toString() + "/NHP")
                if (nhpFolder.exists()) {
                    println("File Exist" + nhpFolder)
                    nhpFolder.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Clearing the village id makes a later Refresh show the select-location alert, and
            // createLoginStatus(false) marks the session as logged out.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setVillageId("")
            sessionManager.setRoleType("")
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Starts NewLoginActivity with NEW_TASK and CLEAR_TASK, which removes the existing activity
     * stack, and then finishes the calling activity.
     */
    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val nhpFolder = File(extBaseDir.getAbsoluteFile().toString() + "/NHP")
        // The session is already cleared, so navigation happens even if the folder remains.
        if (nhpFolder.exists()) {
            // This only logs the leftover folder. It never blocks navigation.
            Log.e(TAG, "logoutNav folder still present: $nhpFolder")
        }
        val intent = Intent(context, NewLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()

    }

    /**
     * The dialog is built only on the first call. Later calls show it again if it has been
     * dismissed.
     */
    private fun showProgress(activity: Context) {
        if (!this::dialog1.isInitialized) {
            dialog1 = Dialog(activity)
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The window is non-null at this point because Dialog creates it in its constructor.
            dialog1.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog1.setCanceledOnTouchOutside(false)
            dialog1.setCancelable(false)
            dialog1.setContentView(R.layout.progress_bar_layout)
        }
        // Guards against showing twice when Submit or Refresh is tapped while the dialog is still
        // up.
        if (!dialog1.isShowing)
            dialog1.show()
    }

    /**
     * Requires that showProgress has run at least once. Otherwise reading the lateinit dialog1
     * throws UninitializedPropertyAccessException.
     */
    internal fun hideProgress() {
        if (dialog1.isShowing)
            dialog1.dismiss()
    }
}
