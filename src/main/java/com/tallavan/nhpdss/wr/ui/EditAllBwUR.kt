/*
 * Edits one stored borewell survey record. The record is loaded by the id passed in the intent,
 * copied into a long form of text fields and chip groups, checked by validation() and saved back
 * through BorwellDBVM.insertBorewell under the same ids. The selected* fields mirror the chip and
 * location choices: setBorwellDataToViews fills them from the record, and getChipsSelection
 * refreshes them from the chips just before validation. Chip listeners show, hide, zero and lock
 * dependent inputs, and text watchers warn about out-of-range numbers. Location is picked through
 * district, taluka, GP and village dialogs in that order, and photos come from the camera or a
 * signature pad and are kept as base64 strings.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Filter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.AddBwUrBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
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
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.Constants.removeSymbol
import com.tallavan.nhpdss.wr.utils.Constants.showAlertForValidation
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.SignatureView
import com.tallavan.nhpdss.wr.utils.Utill
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URI
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditAllBwUR : AppCompatActivity() {
    /**
     * Log tag taken from the runtime class name. Most Log calls in this activity use it, so their
     * output can be filtered under one tag.
     */
    val TAG = javaClass.simpleName
    /**
     * View binding for the whole form. It is inflated in onCreate, so no view may be touched
     * before that. The nested VillageItemClickListener also reaches the views through this
     * property.
     */
    lateinit var binding: AddBwUrBinding
    /**
     *Location
     */
    lateinit var currentLatitude: String
    /**
     * The device's current coordinates, read from the session in onCreate and kept as strings.
     * They are printed on photo watermarks and saved as the record's current position. They are
     * separate from the well marker coordinates passed in the intent.
     */
    lateinit var currentLongitude: String
    /**
     * Created first in onCreate because the language comes from it. Later, the coordinates and the
     * logged-in user's id, email and phone also come from it.
     */
    private lateinit var sessionManager: SessionManager
    /**
     * Replaced by a new drawing view every time the signature dialog opens. The Create button
     * renders this view into the saved signature image.
     */
    private lateinit var signatureView: SignatureView
    /**
     * Row id from the intent extra. With the default 0 no record is looked up, so the form stays
     * empty and the handlers attached in clickListeners are never set.
     */
    private var selectedBorwellID: Int = 0
    /**
     * The record delivered by the LiveData observer. It stays null until the first emission. The
     * submit, photo and signature handlers dereference it with !!, and they write new images into
     * it so the View option shows them.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Area and use labels from the intent. getStringExtra returns null for a missing extra, and
     * toString turns that into the text "null". Both labels appear in the subtitle and are saved
     * with the record. Validation requires GP and village only when the area equals
     * AreaType.RURAL_AREA.
     */
    private var selectedUrbanRural: String= ""
    private var selectedResiIndl: String= ""
    /**
     * Well marker position passed in by the caller. It is saved unchanged as the well's own
     * coordinates.
     */
    private var selectedWellLatitude: String= ""
    private var selectedWellLongitude: String= ""
    /**
     * Owner type chip label. It is filled from the record, then recomputed from the chip group by
     * getChipsSelection before each validation.
     */
    private var selectedOwnerType: String= ""
    /**
    Spinner Value Selection
     */
    private var selectedWellStatus: String= ""
    /**
     * Compared by the diameter, depth, curbing, pulley, parapet and horse power watchers to pick
     * their limits. The well type chip listener sets it as soon as a type is tapped, so the limits
     * change immediately.
     */
    private var selectedWellType: String= ""
    /**
     * Like the other selected* values, this holds the checked chip's label text.
     * setBorwellDataToViews seeds it from the record, and getChipsSelection overwrites it from the
     * current chips before validation.
     */
    private var selectedMeasuringPoint: String= ""
    /**
     * Taken only from the record's diameter field. getChipsSelection logs it but does not
     * recompute it, so the value saved is the one that was loaded.
     */
    private var selectedDiameterType: String= ""
    private var selectedCurbingType: String= ""
    private var selectedPurpose: String= ""
    /**
     * This value and the defunct value below are copied from the record and saved back unchanged.
     * No chip in this screen updates either of them.
     */
    private var selectedWellUsedDuringYear: String= ""
    private var selectedWellDefunc: String= ""
    private var selectedAbstractDevice: String= ""
    private var selectedPumpType: String= ""
    /**
     * Not filled from the record. It gets its label from the irrigated chips in getChipsSelection.
     * When it equals "No", the submit handler blanks every crop field.
     */
    private var selectedIrrigated: String= ""
    /**
     * Holds the checked seasons joined with ", ". For example, two checked chips A and B give "A,
     * B". setBorwellDataToViews splits that same shape on commas when it reloads a record.
     */
    private var selectedSeason: String= ""
    private var selectedKharifCrops: String= ""
    private var selectedRabiCrops: String= ""
    private var selectedSummerCrops: String= ""
    private var selectedPerennialCrops: String= ""
    /**
     * Starts as "No" until the record or the domestic chips set it. "Yes" makes validation require
     * the person and cattle counts. "No" saves both counts as 0.
     */
    private var selectedRrequireForDomestic: String= "No"
    private var selectedRoofTapWater: String= ""
    /**
     * Location ids are kept as strings and are parsed with toInt only when the next level's list
     * is fetched. An empty id means that level is not chosen. Choosing a level in a picker clears
     * every level below it.
     */
    var selectedDisttID: String = ""
    var selectedDisttName: String = ""
    var selectedTalukID: String = ""
    var selectedTalukName: String = ""
    var selectedGpID: String = ""
    var selectedGpName: String = ""
    var selectedVillageID: String = ""
    var selectedVillageName: String= ""
    /**
     * Activity-scoped view models obtained lazily through viewModels(). The four location ones
     * feed the pickers as LiveData, and the borewell one loads and saves the record.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    /**
     * Reused buffers. Each fetch clears and refills its list before handing it to the picker
     * dialog and that dialog's search watcher.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    val geomDatalist: List<String> = ArrayList()
    /**
     * Calendar that dateSetListener writes year, month and day into before updateDateInView
     * formats it.
     */
    var cal = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Request codes that tell the permission listener, dispatchTakePictureIntent and
     * onActivityResult which image is being taken. The sign code opens the signature dialog
     * instead of the camera, so it never reaches onActivityResult.
     */
    val REQUEST_IMAGE_WELL = 60
    private val REQUEST_IMAGE_SIGN = 70
    val REQUEST_IMAGE_AADHAR = 80
    /**
     * Absolute paths of the latest camera files. They are set in createImageFile and replaced by
     * the compressed file path in onActivityResult. The signature path is set by the signature
     * dialog.
     */
    var currentPhotoPathWell = ""
    var currentPhotoPathSign = ""
    var currentPhotoPathAadhar: String = ""
    /**
     * Base64 images that are saved with the record. They start from the record's stored photos, so
     * an unchanged photo passes validation without a new capture. A new capture replaces them.
     */
    var base64StringImageWell = ""
    var base64StringImageSign = ""
    var base64StringImageAadhar: String= ""
    /**
     * Set true when a picker or the signature dialog is shown or closed with its close icon, and
     * false when an item is picked from a picker.
     */
    var dialogShownOnce = false

    /**
     * Picker dialogs that are currently shown. onDestroy dismisses whatever is left in this list
     * so no dialog outlives the activity's window.
     */
    private val openDialogs: MutableList<Dialog> = ArrayList()

    /**
     * Registers a dialog and removes it again from its dismiss listener. Setting this listener
     * replaces any dismiss listener the dialog had before.
     */
    private fun track(dialog: Dialog) {
        openDialogs.add(dialog)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }
    }

    /**
     * Iterates over a copy because each dismiss runs the listener from track, which removes that
     * dialog from openDialogs. Iterating the live list while it shrinks would throw
     * ConcurrentModificationException.
     */
    override fun onDestroy() {
        openDialogs.toList().forEach { it.dismiss() }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        val selectedLanguage = sessionManager.selectedLanguage
        // A missing language entry yields the text "null" from toString, and that text is what
        // goes to setAppLocale.
        val language_id = selectedLanguage["key_select_language"].toString()

        // The locale is applied before the layout is inflated, so the layout and every
        // resources.getString call below resolve in the chosen language. The chip labels that are
        // later compared against stored values depend on this.
        Constants.setAppLocale(this, language_id)
        binding = AddBwUrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.e(TAG, "onCreate: ", )

        binding.include.title.text = resources.getString(R.string._edit_borewell)

        val version = "0.9 v"
        // The fixed version text is formatted into the app_version resource pattern for the
        // footer.
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version),version)

        // Tapping the version shows the device id from Constants.getMyUUID in the validation
        // alert.
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(this,resources.getString(R.string.device_uuid) + Constants.getMyUUID(this))
        }
        // Home is hidden. The left header icon opens the exit confirmation and the right one opens
        // the logout confirmation.
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener {
            exitEditModeConformationAlert(this,resources.getString(R.string.plz_click_confirm_update))
        }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }

        // Coordinates stay strings exactly as stored. They are copied into the watermark text and
        // the saved record without being parsed.
        currentLatitude = sessionManager.latitude.get("key_latitude").toString()
        currentLongitude = sessionManager.longitude.get("key_longitude").toString()

        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()

        // set Location Details
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        // Only a non-zero id loads a record. setBorwellDataToViews is also where clickListeners
        // attaches the picker, submit and photo handlers, so none of them exist until the record
        // arrives.
        if(selectedBorwellID != 0){
            Log.e(TAG, "onCreate selectedBorwellID : $selectedBorwellID", )
            val currentBorwellListData = mBorwellDBVM.getBorwellByID(selectedBorwellID)
            // The observer stays attached. Every later emission for this id refills the whole form
            // from the record and attaches the click handlers again, overwriting any edits not yet
            // saved.
            currentBorwellListData.observe(this){
                borwellTable = it
                borwellTable?.let { it1 -> setBorwellDataToViews(it1) }
            }
        }

        // The subtitle shows both intent labels, for example "( A - B )" for area A and use B.
        val subTitleText = "( $selectedUrbanRural - $selectedResiIndl )"
        binding.tvSubtitle.text = subTitleText
        // The chip listeners are attached here, before the record can arrive. LiveData delivers
        // only once the activity is started, so the check calls in setBorwellDataToViews fire
        // these listeners and lay out dependent fields for the loaded values.
        initializeDatePickerDialog()
        chipCheckedStateListener()

        // The range-check watchers are attached 200 ms later on the main thread. setText calls
        // that run before then skip their alerts. Any that run afterwards, including a record
        // delivered later, go through them.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            onTextChangeListener()
        },200)

    }

    // Opens the camera or the signature dialog once every permission is granted
    private inner class PermissionsListener33Above(private val type: Int) :
        MultiplePermissionsListener {
        /**
         * Runs on the thread that started the check because the requests use onSameThread. Any
         * type other than well or aadhar, which in practice is the sign code, opens the signature
         * pad.
         */
        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type == REQUEST_IMAGE_WELL) {
                    dispatchTakePictureIntent(REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
                    dispatchTakePictureIntent(REQUEST_IMAGE_AADHAR)
                } else {
                    openSignatureDialog()
                }
            }
            // This check is independent of the grant branch. When a permission is permanently
            // denied, the settings dialog is offered. A denial that is not permanent does nothing,
            // and the user can tap Capture again.
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                Utill.showLog(
                    "permissions",
                    "Denied---> " + multiplePermissionsReport.deniedPermissionResponses
                )
                showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            // Continuing the request lets the system prompt appear again instead of stopping at
            // the rationale step.
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * Filters the district dialog's list while the user types. On a pick it stores the district
     * and clears taluka, GP and village.
     */
    internal inner class DisttSearchWatcher(
        private val data: List<DisttTable>,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * Filtering starts at two characters. A one-character or empty query leaves the current
         * list as it is, so deleting back to one character keeps the last filtered result. An
         * empty source list only shows a toast.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        this@EditAllBwUR,
                        resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
        /**
         * Case-insensitive substring match on the name first, then on the code. Locale.ROOT keeps
         * the result independent of the device language, and the else-if adds each item at most
         * once. Example: the query "ab" keeps an item named "Cabin" and one whose code is "AB12".
         */
        private fun filterList(text: String) {
            val filteredList: ArrayList<DisttTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * Builds a new layout manager and adapter for every query instead of updating the old
         * ones. The click callback must therefore be registered again here, and it takes over from
         * the one set in setDisttData for picks made from a filtered list.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this@EditAllBwUR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            val mAdapter = DisttListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)
            // Same effect as the click handler in setDisttData. The district is stored, the lower
            // labels are reset to their prompts and their ids are cleared, so a stale taluka
            // cannot remain under a new district.
            mAdapter.setOnItemClick(fun(model: DisttTable) {
                Log.e(this.javaClass.simpleName, "selected selectedStateName  " + model.name)
                Log.e(this.javaClass.simpleName, "selected selectedStateID  " + model.id)
                selectedDisttID = model.id.toString()
                selectedDisttName = model.name
                dialog.dismiss()
                dialogShownOnce = false
                binding.tvDistt.setText(model.name)
                binding.tvTaluka.setText(resources.getString(R.string.select_taluka))
                selectedTalukID = ""
                selectedTalukName = ""
                binding.tvGp.setText(resources.getString(R.string.select_gp))
                selectedGpID = ""
                selectedGpName = ""
                binding.tvVillage.setText(resources.getString(R.string.select_village))
                selectedVillageID = ""
                selectedVillageName = ""
            })
        }
    }

    /**
     * Taluka version of the district search watcher. A pick clears GP and village but keeps the
     * district.
     */
    internal inner class TalukaSearchWatcher(
        private val data: List<TalukTable>,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * Same two-character threshold as the district search. An empty taluka list only shows a
         * toast.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        this@EditAllBwUR,
                        resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
        /**
         * Same name-then-code matching as the district filter, ignoring case with Locale.ROOT.
         */
        private fun filterList(text: String) {
            val filteredList: ArrayList<TalukTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * Rebuilds the adapter for each query and registers the taluka click handler again.
         */
        fun resetAdapter(filteredList: ArrayList<TalukTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this@EditAllBwUR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            val mAdapter = TalukaListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)
            // A pick stores the taluka id and name, then resets GP and village to their prompts
            // with empty ids.
            mAdapter.setOnItemClick(fun(model: TalukTable) {
                Log.e(TAG, "selected selectedTalukName  " + model.name)
                Log.e(TAG, "selected selectedTalukID  " + model.id)
                selectedTalukID = model.id.toString()
                selectedTalukName = model.name
                dialog.dismiss()
                dialogShownOnce = false
                binding.tvTaluka.setText(model.name)
                binding.tvGp.setText(resources.getString(R.string.select_gp))
                selectedGpID = ""
                selectedGpName = ""
                binding.tvVillage.setText(resources.getString(R.string.select_village))
                selectedVillageID = ""
                selectedVillageName = ""
            })
        }
    }

    /**
     * GP version of the search watcher. A pick clears only the village, which belongs to the GP.
     */
    internal inner class GpSearchWatcher(
        private val data: List<GpTable>,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * Queries shorter than two characters leave the shown list unchanged.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        this@EditAllBwUR,
                        resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
        /**
         * Matches on the name first, otherwise on the code, ignoring case. Each GP is added at
         * most once.
         */
        private fun filterList(text: String) {
            val filteredList: ArrayList<GpTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * New adapter for each query. The handler below is the one that takes effect for a pick
         * from the filtered list.
         */
        fun resetAdapter(filteredList: ArrayList<GpTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this@EditAllBwUR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            val mAdapter = GpListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)
            // Sets the GP and resets the village label and id, because the old village may not
            // belong to the new GP.
            mAdapter.setOnItemClick(fun(model: GpTable) {
                Log.e(TAG, "selected selectedGpName  " + model.name)
                Log.e(TAG, "selected selectedGpID  " + model.id)
                selectedGpID = model.id.toString()
                selectedGpName = model.name
                dialog.dismiss()
                dialogShownOnce = false
                binding.tvGp.setText(model.name)
                binding.tvVillage.setText(resources.getString(R.string.select_village))
                selectedVillageID = ""
                selectedVillageName = ""
            })
        }
    }

    /**
     * Village version of the search watcher. A pick only sets the village, since it is the lowest
     * level.
     */
    internal inner class VillageSearchWatcher(
        private val data: List<VillageTable>,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * The same two-character threshold applies before filtering village names and codes.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        this@EditAllBwUR,
                        resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
        /**
         * Name-then-code matching with Locale.ROOT lowercasing, as in the other pickers.
         */
        private fun filterList(text: String) {
            val filteredList: ArrayList<VillageTable> = ArrayList<VillageTable>()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * New layout manager and adapter for every query. The click handler is attached again
         * below.
         */
        fun resetAdapter(filteredList: ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this@EditAllBwUR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            val mAdapter = VillageListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)
            // Registered as an object expression implementing the function type. It has the same
            // effect as the lambda in setVillageData.
            mAdapter.setOnItemClick(object : (VillageTable) -> Unit{
                override fun invoke(model: VillageTable) {
                    Log.e(TAG, "selected selectedVillageName  " + model.name)
                    Log.e(TAG, "selected selectedVillageID  " + model.id)
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.setText(model.name)
                }
            })
        }
    }

    // Attaches text-change validation listeners to the hour, day, diameter, depth, water level,
    // curbing, pulley, parapet and horse power inputs.
    private fun onTextChangeListener() {
        binding.etSummerHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    } else if (s.toString().toDouble() == 0.0) {
                        binding.etSummerHour.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._summer_hour))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etWinterHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Same 24-hour and zero rules for winter hours. The alert uses the summer hours
            // message string.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    } else if (s.toString().toDouble() == 0.0) {
                        binding.etWinterHour.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._winter_hour))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etMonsoonHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Same 24-hour and zero rules for monsoon hours.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    } else if (s.toString().toDouble() == 0.0) {
                        binding.etMonsoonHour.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._monsoon_hours))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etSummerDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Days are checked from the first character with toInt. "0" sets the zero error, and
            // "32" raises the 31-day alert.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (s.toString().toInt() > 31) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    } else if (s.toString().toInt() == 0) {
                        binding.etSummerDays.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._summer_days))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etWinterDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Same 31-day and zero rules for winter days.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (s.toString().toInt() > 31) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    } else if (s.toString().toInt() == 0) {
                        binding.etWinterDays.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._winter_days))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The upper limit depends on selectedWellType: 180 for bore and tube wells, whose hint
            // is in mm, and 40 for dug and dug-cum-bore wells, whose hint is in m. With no type
            // chosen nothing is checked. Example: a bore well with "200" alerts, a dug well with
            // "45" alerts, and "00" sets the zero error for either.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._diameter))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 180) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._diameter)
                                    )
                                }"
                            )

                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._diameter))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 40) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._diameter)
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The depth limit is 200 for bore and tube wells and 165 for dug types. A zero depth
            // sets an inline error instead of an alert.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._depth))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 200) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._depth)
                                    )
                                }"
                            )
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._depth))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 165) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._depth)
                                    )
                                }"
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Compares against the depth field's current text. With depth empty it asks for depth
            // first. With depth "30", a level of "31" alerts. Typing the depth after the level
            // does not run this check again, but validation repeats the comparison on submit.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            "${resources.getString(R.string.plz_enter)} ${resources.getString(R.string._depth)}"
                        )
                    } else if (s.toString().toDouble() > binding.etDepthMeter.text.toString()
                            .toDouble()
                    ) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            "${resources.getString(R.string.plz_enter)} ${
                                removeSymbol(
                                    this@EditAllBwUR,
                                    resources.getString(R.string._valid_water_level)
                                )
                            }"
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Curbing limits mirror depth: 200 for bore and tube wells and 165 for dug types, with
            // zero flagged inline.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._curbing))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 200) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._curbing)
                                    )
                                }"
                            )

                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._curbing))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 165) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._curbing)
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Pulley height is checked only for dug and dug-cum-bore wells, with a limit of 5.
            // Because checking waits for two characters, "7" passes here while "7.5" alerts.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etPulleyHeight.error =
                                "${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._pulley_height)
                                    )
                                } ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 5) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._pulley_height)
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The parapet height limit is 3 for dug types. The alert names the parapet wall label,
            // while the inline zero error names the parapet height label.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etParpatHeight.error =
                                "${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._parpat_height)
                                    )
                                } ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 3) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._parapet_wall)
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etHorsePower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Both well-type branches use the same 20 horse power limit and the same zero error.
            // With no type chosen nothing is checked.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etHorsePower.error =
                                "${resources.getString(R.string.horse_power)} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 20) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    resources.getString(
                                        R.string.horse_power
                                    )
                                }"
                            )

                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etHorsePower.error =
                                "${resources.getString(R.string.horse_power)} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 20) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    resources.getString(
                                        R.string.horse_power
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

    }

    /**
     * Wires the chip groups so that a choice reshapes the form at once. A choice shows or hides
     * dependent inputs, enables or disables sibling chips, and writes placeholder values into
     * hidden fields so they still save. Each listener walks the checked ids, so when no chip is
     * checked its body does not run and the views keep their last state.
     */
    private fun chipCheckedStateListener() {

        // Seasonal forces summer hours and days to "0" and locks them. Perennial clears and
        // unlocks them for entry.
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == resources.getString(R.string._seasonal)) {
                    binding.etSummerHour.setText("0")
                    binding.etSummerDays.setText("0")
                    binding.etSummerHour.isEnabled = false
                    binding.etSummerDays.isEnabled = false
                } else if (chip.text == resources.getString(R.string._perennial)) {
                    binding.etSummerHour.setText("")
                    binding.etSummerDays.setText("")
                    binding.etSummerHour.isEnabled = true
                    binding.etSummerDays.isEnabled = true
                }
            }
        }

        // The free-text purpose field is shown only while the Others chip is the checked purpose.
        // Validation requires its text only while it is visible.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                } else {
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }

        // Well type drives chipPulley, chipParWall, chipGrLevel, the curbing chips, the pulley and
        // parapet fields and the diameter unit shown in the hint. It also stores the type label
        // used by the range watchers.
        binding.chipWellType.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                // Bore well: chipPulley and chipParWall are disabled and chipGrLevel is checked.
                // The pulley and parapet fields are hidden with "0.0" and "0" placeholders,
                // chipBrick and chipConcrete are disabled, chipMs and chipPvc stay enabled, and
                // the hint switches to mm.
                if (chip.text == resources.getString(R.string._bore_well)) {
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = true
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                    binding.chipBrick.isEnabled = false
                    binding.chipConcrete.isEnabled = false
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true

                    binding.etDiameter.hint = "* Diameter (mm)"
                    selectedWellType = resources.getString(R.string._bore_well)
                } else if (chip.text == resources.getString(R.string._tube_well)) {
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = true
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                    binding.chipBrick.isEnabled = false
                    binding.chipConcrete.isEnabled = false
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true

                    binding.etDiameter.hint = "* Diameter (mm)"
                    selectedWellType = resources.getString(R.string._tube_well)
                } else if (chip.text == resources.getString(R.string._dug_cum_bore_well)) {
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE

                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true

                    binding.etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                } else {
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE

                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true

                    binding.chipMs.isEnabled = false
                    binding.chipPvc.isEnabled = false

                    binding.etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_well)
                }
            }
        }

        // Abstraction device decides which of chipMonoblock, chipSubmersible, chipEngineOil and
        // chipNone are allowed, and whether horse power and pumping hours and days can be entered.
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                // A motor device after hand pump or rope-and-gully opens the horse power and
                // usage fields again; the summer fields stay locked while the well is seasonal.
                if (chip.text != resources.getString(R.string._hand_pump) && chip.text != resources.getString(R.string._rope_and_gully) && !binding.etHorsePower.isEnabled) {
                    binding.etHorsePower.setText("")
                    binding.etHorsePower.isEnabled = true
                    // If no status chip is checked, checkedChipId is View.NO_ID and findViewById
                    // returns null. The null text differs from the seasonal label, so the summer
                    // fields open.
                    val summerOpen = binding.chipWellStatus.findViewById<Chip>(binding.chipWellStatus.checkedChipId)?.text != resources.getString(R.string._seasonal)
                    binding.etSummerDays.isEnabled = summerOpen
                    binding.etSummerHour.isEnabled = summerOpen
                    binding.etWinterDays.isEnabled = true
                    binding.etWinterHour.isEnabled = true
                    binding.etMonsoonDays.isEnabled = true
                    binding.etMonsoonHour.isEnabled = true
                }
                // Diesel engine: only chipEngineOil is enabled, and it is checked. chipNone is
                // disabled and unchecked.
                if (chip.text == resources.getString(R.string._diesel_engine)) {
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = true
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                } else if (chip.text == resources.getString(R.string._electric_pump) || chip.text == resources.getString(
                        R.string._solar_pump_set
                    )
                ) {
                    // Electric or solar pump: chipMonoblock and chipSubmersible may be chosen,
                    // chipEngineOil and chipNone are disabled, and chipNone is unchecked.
                    binding.chipMonoblock.isEnabled = true
                    binding.chipSubmersible.isEnabled = true
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                } else if (chip.text == resources.getString(R.string._hand_pump) ||
                    chip.text == resources.getString(R.string._hand_pump)
                ) {
                    // Hand pump here, and rope-and-gully in the next branch, have no motor: None
                    // is the only enabled option and is checked, and horse power, days and hours
                    // are zeroed and locked.
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true

                    binding.etHorsePower.setText("0.0")
                    binding.etHorsePower.isEnabled = false
                    binding.etSummerDays.setText("0")
                    binding.etSummerDays.isEnabled = false
                    binding.etWinterDays.setText("0")
                    binding.etWinterDays.isEnabled = false
                    binding.etMonsoonDays.setText("0")
                    binding.etMonsoonDays.isEnabled = false
                    binding.etSummerHour.setText("0.0")
                    binding.etSummerHour.isEnabled = false
                    binding.etWinterHour.setText("0.0")
                    binding.etWinterHour.isEnabled = false
                    binding.etMonsoonHour.setText("0.0")
                    binding.etMonsoonHour.isEnabled = false

                } else if (chip.text == resources.getString(R.string._hand_pump) ||
                    chip.text == resources.getString(R.string._rope_and_gully)
                ) {
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true

                    binding.etHorsePower.setText("0.0")
                    binding.etHorsePower.isEnabled = false
                    binding.etSummerDays.setText("0")
                    binding.etSummerDays.isEnabled = false
                    binding.etWinterDays.setText("0")
                    binding.etWinterDays.isEnabled = false
                    binding.etMonsoonDays.setText("0")
                    binding.etMonsoonDays.isEnabled = false
                    binding.etSummerHour.setText("0.0")
                    binding.etSummerHour.isEnabled = false
                    binding.etWinterHour.setText("0.0")
                    binding.etWinterHour.isEnabled = false
                    binding.etMonsoonHour.setText("0.0")
                    binding.etMonsoonHour.isEnabled = false
                }
            }
        }

        // Measuring point decides which height is entered. Pulley shows pulley height and puts "0"
        // in the hidden parapet field. Parapet wall does the reverse, with "0.0" in pulley height.
        // Ground level hides both with placeholders. setBorwellDataToViews treats these exact
        // placeholders as "no height" when a record is reloaded.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == resources.getString(R.string._pulley)) {
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                } else if (chip.text == resources.getString(R.string._ground_level)) {
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                } else if (chip.text == resources.getString(R.string._parapet_wall)) {
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                }
            }
        }

        // Compared with the literal "Yes", so the irrigated chip label must be exactly that text.
        // Any other checked label hides all land and crop inputs.
        binding.chipIrrigated.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                if ((chip.text) == "Yes") {
                    binding.tilTotalExtendLand.visibility = View.VISIBLE
                    binding.etTotalExtendLand.visibility = View.VISIBLE
                    binding.tilCultivable.visibility = View.VISIBLE
                    binding.tilExtendLandIrrigation.visibility = View.VISIBLE
                    binding.llSeason.visibility = View.VISIBLE
                    binding.llKharifCrop.visibility = View.VISIBLE
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.llPerennialCrop.visibility = View.VISIBLE
                } else {
                    binding.tilTotalExtendLand.visibility = View.GONE
                    binding.etTotalExtendLand.visibility = View.GONE
                    binding.tilCultivable.visibility = View.GONE
                    binding.tilExtendLandIrrigation.visibility = View.GONE
                    binding.llSeason.visibility = View.GONE
                    binding.llKharifCrop.visibility = View.GONE
                    binding.llRabiCrop.visibility = View.GONE
                    binding.llSummerCrop.visibility = View.GONE
                    binding.llPerennialCrop.visibility = View.GONE
                }
            }
        }

        // Rebuilds crop section visibility from scratch. Everything is hidden first, then each
        // checked season shows its crop chips, other-crop field and land fields. Example: with
        // Kharif and Summer checked, those two sections are shown and Rabi and Perennial stay
        // hidden.
        binding.chipSeason.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedSeason = ""
            // The local selectedSeason shadows the field and only feeds the log lines. The field
            // itself is filled in getChipsSelection.
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

            binding.llKharifCrop.visibility = View.GONE
            binding.llRabiCrop.visibility = View.GONE
            binding.llSummerCrop.visibility = View.GONE
            binding.llPerennialCrop.visibility = View.GONE

            binding.tilKharifCultiLand.visibility = View.GONE
            binding.tilKharifPerriCultiLand.visibility = View.GONE
            binding.tilRabiCultiLand.visibility = View.GONE
            binding.tilRabiPerriCultiLand.visibility = View.GONE
            binding.tilSummerCultiLand.visibility = View.GONE
            binding.tilSummerPerriCultiLand.visibility = View.GONE

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                selectedSeason += chip.text
                Log.e(TAG, "selectedSeason : chip.text ${chip.text}")
                Log.e(TAG, "selectedSeason : $selectedSeason")

                // The Kharif label is compared untrimmed and the others after trim. Perennial has
                // no cultivated land fields to show.
                if (chip.text == resources.getString(R.string._kharif)) {
                    binding.llKharifCrop.visibility = View.VISIBLE
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE
                    binding.tilKharifCultiLand.visibility = View.VISIBLE
                    binding.tilKharifPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._rabi)) {
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE
                    binding.tilRabiCultiLand.visibility = View.VISIBLE
                    binding.tilRabiPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._summer)) {
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE
                    binding.tilSummerCultiLand.visibility = View.VISIBLE
                    binding.tilSummerPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._perennial)) {
                    binding.llPerennialCrop.visibility = View.VISIBLE
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        })

        // Each crop group hides its other-crop field, then shows it again only while the Others
        // chip is among the checked crops. The running string is only logged.
        binding.chipKharifCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedKhrifCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                selectedKhrifCrop += chip.text
                Log.e(TAG, "selectedKhrifCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedKhrifCrop : $selectedKhrifCrop")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE
                }
            }
        })

        // Same Others rule for the rabi crops and their other-crop field.
        binding.chipRabiCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedRabiCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                selectedRabiCrop += chip.text
                Log.e(TAG, "selectedRabiCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedRabiCrop : $selectedRabiCrop")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE
                }
            }
        })

        // Same Others rule for the summer crops and their other-crop field.
        binding.chipSummerCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedSummerCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                selectedSummerCrop += chip.text
                Log.e(TAG, "selectedSummerCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedSummerCrop : $selectedSummerCrop")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE
                }
            }
        })

        // Same Others rule for the perennial crops and their other-crop field.
        binding.chipPerennialCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedPerennCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                selectedPerennCrop += chip.text
                Log.e(TAG, "selectedPerennCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedPerennCrop : $selectedPerennCrop")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        })

        // Also a literal "Yes" comparison. It shows the person and cattle drinking inputs, which
        // validation then requires.
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == "Yes") {
                    binding.tilPersonDrinking.visibility = View.VISIBLE
                    binding.tilCattleDrinking.visibility = View.VISIBLE
                } else {
                    binding.tilPersonDrinking.visibility = View.GONE
                    binding.tilCattleDrinking.visibility = View.GONE
                }
            }

        }
    }

    // Enables or disables every child view of the chip group.
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }

    /**
     * Copies one record into the fields and views. Chip groups are checked by matching their label
     * text exactly against the stored strings. Each check can fire a listener from
     * chipCheckedStateListener, so text values that a listener overwrites are set after the
     * matching check. At the end, crop and other-crop visibility is set from the stored data,
     * overriding what the season and crop listeners chose.
     */
    private fun setBorwellDataToViews(borwell: BorwellTable) {
        Log.e(TAG, "setBorwellDataToViews borwell : $borwell")
        // Click handlers are attached here so that they capture this record. A repeated emission
        // attaches them again, replacing the old ones.
        clickListeners(borwell)
        selectedOwnerType = borwell.ownerType
        selectedWellStatus = borwell.well_status
        selectedWellType = borwell.typeOfWell
        selectedMeasuringPoint = borwell.measuringPoint
        selectedDiameterType = borwell.diameter
        selectedCurbingType = borwell.curbingType
        selectedPurpose = borwell.purpose
        selectedWellUsedDuringYear = borwell.wellInUse
        selectedWellDefunc = borwell.defunct
        selectedAbstractDevice = borwell.abstractionDevice
        selectedPumpType = borwell.pumpType
        selectedRrequireForDomestic = borwell.isDomesticPurpose
        selectedRoofTapWater = borwell.roofTopRainwater
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName

        // The stored photos seed the base64 values, so validation passes without a new capture.
        base64StringImageWell = borwell.wellPhoto
        base64StringImageSign = borwell.signPhoto
        base64StringImageAadhar = borwell.aadharPhoto


        binding.etName.setText(borwell.borewellOwner)
        binding.etAadhar.setText(borwell.aadhar)
        binding.etAddress.setText(borwell.address)

        binding.etKharifCultiLand.setText(borwell.kharifCultiLand)
        binding.etRabiCultiLand.setText(borwell.rabiCultiLand)
        binding.etSummerCultiLand.setText(borwell.summerCultiLand)

        binding.etKharifPerriCultiLand.setText(borwell.kharifPerriCultiLand)
        binding.etRabiPerriCultiLand.setText(borwell.rabiPerriCultiLand)
        binding.etSummerPerriCultiLand.setText(borwell.summerPerriCultiLand)

        // Numeric fields are turned into text by string concatenation, so 12.5 shows as "12.5" and
        // an Int 3 shows as "3".
        binding.etCurrWaterLevel.setText("" + borwell.currentWL)

        // Owner type holds one value: the chip whose label equals the stored text is checked. If
        // no label matches, the group is left unchanged.
        binding.chipOwnerType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.ownerType) {
                binding.chipOwnerType.check(chip.id)
            }
        }
        // Checking the status chip fires its listener when the selection changes, and that
        // listener may zero the summer fields. The stored hours and days set further down
        // overwrite those texts.
        binding.chipWellStatus.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.well_status) {
                binding.chipWellStatus.check(chip.id)
            }
        }
        //location
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        binding.tvDistt.text = borwell.districtName

        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        binding.tvTaluka.text = borwell.talukaName

        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        binding.tvGp.text = borwell.gpName

        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName
        binding.tvVillage.text = borwell.villageName

        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)
        // An empty sinking year leaves the prompt text in place, and submit turns that prompt back
        // into an empty string.
        if (borwell.sinkingYearOfWell.isNullOrEmpty()) {
            binding.tvSinkYear.text = resources.getString(R.string._sinking_years)
        } else {
            binding.tvSinkYear.text = borwell.sinkingYearOfWell
        }

        // Checking the well type fires its listener when the selection changes, which resets the
        // pulley and parapet fields. That is why the stored measuring point and heights are
        // applied after this check.
        binding.chipWellType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.typeOfWell) {
                binding.chipWellType.check(chip.id)
            }
        }

        // The measuring point listener runs on this check and writes its "" or placeholder values
        // into both height fields before the stored heights below are applied.
        binding.chipMeasuringPoint.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.measuringPoint) {
                binding.chipMeasuringPoint.check(chip.id)
            }
        }
        // A stored "0.0" is the placeholder written by the listeners, so the field keeps what they
        // wrote. Any other value is shown as entered. Parapet height is handled the same way with
        // its "0" placeholder.
        if (borwell.heightOfPulleyParapet == "0.0") {
            binding.etPulleyHeight.isVisible
        } else {
            binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }
        if (borwell.parapetHeight == "0") {
            binding.etParpatHeight.isVisible
        } else {
            binding.etParpatHeight.setText(borwell.parapetHeight)
        }

        // Discharge, diameter, depth and curbing come after the well type check, so the well type
        // listener cannot overwrite them.
        binding.etDischargeKiloLtr.setText("" + borwell.dischargeKiloLtr)
        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)

        binding.chipCurbingType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.curbingType) {
                binding.chipCurbingType.check(chip.id)
            }
        }
        binding.chipWellPurpose.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.purpose) {
                binding.chipWellPurpose.check(chip.id)
            }
        }
        // The device check fires its listener, which may zero and lock horse power and the hours
        // and days. The stored values set just below replace those texts, while the fields stay
        // locked.
        binding.chipAbstractDevice.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.abstractionDevice) {
                binding.chipAbstractDevice.check(chip.id)
            }
        }
        binding.chipPumpType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.pumpType) {
                binding.chipPumpType.check(chip.id)
            }
        }

        binding.etHorsePower.setText(borwell.horsePower)
        binding.etSummerHour.setText("" + borwell.summerHours)
        binding.etWinterHour.setText("" + borwell.winterHours)
        binding.etMonsoonHour.setText("" + borwell.monsoonHours)

        binding.etSummerDays.setText("" + borwell.summerDays)
        binding.etWinterDays.setText("" + borwell.winterDays)
        binding.etMonsoonDays.setText("" + borwell.monsoonPumpingDay)


        binding.etPersonDrinking.setText("" + borwell.totalDrinkingPerson)
        binding.etDistnaceOtherWell.setText("" + borwell.distanceNearWell)
        binding.etCattleDrinking.setText("" + borwell.totalDrinkingCattle)


        binding.etTotalExtendLand.setText(borwell.totalExtendLand)
        binding.etCultivable.setText(borwell.cultivableLand)
        binding.etExtendLandIrrigation.setText(borwell.extendIrrigatedLand)
        binding.chipRooftapRainwater.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.roofTopRainwater) {
                binding.chipRooftapRainwater.check(chip.id)
            }
        }

        // Season is stored as a comma list. Each part is trimmed and compared with every chip, so
        // "A, B" checks both chip A and chip B. This matches the ", " join written by
        // getChipsSelection.
        binding.chipSeason.children.forEach { view ->
            val chip = view as Chip
            val data = borwell.season
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipSeason.check(chip.id)
                }
            }
        }
        // Checking irrigated "Yes" makes its listener show all four crop sections. The blocks
        // further down hide the sections whose stored crop list is empty.
        binding.chipIrrigated.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.isIrrigationPurpose) {
                binding.chipIrrigated.check(chip.id)
            }
        }


        // Crop groups are restored the same way as seasons, with one check for each matching
        // comma-separated label.
        binding.chipKharifCrops.children.forEach { view ->
            val chip = view as Chip
            val data = borwell.kharifCrop
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipKharifCrops.check(chip.id)
                }
            }
        }
        binding.chipRabiCrops.children.forEach { view ->
            val chip = view as Chip
            var data = borwell.rabiCrop
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipRabiCrops.check(chip.id)
                }
            }
        }

        binding.chipSummerCrops.children.forEach { view ->
            val chip = view as Chip
            var data = borwell.summerCrop
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipSummerCrops.check(chip.id)
                }
            }
        }

        binding.chipPerennialCrops.children.forEach { view ->
            val chip = view as Chip
            var data = borwell.perennialCrop
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipPerennialCrops.check(chip.id)
                }
            }
        }

        binding.etKharifOther.setText(borwell.kharifOther)
        binding.etRabiOther.setText(borwell.rabiOther)
        binding.etSummerOther.setText(borwell.summerOther)
        binding.etPerennOther.setText(borwell.perennialOther)

        selectedRrequireForDomestic = borwell.isDomesticPurpose
        binding.chipIsRequiredDomesticPurpose.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.isDomesticPurpose) {
                binding.chipIsRequiredDomesticPurpose.check(chip.id)
            }
        }


        // Crop sections follow the stored crop lists rather than the checked seasons. An empty
        // list hides the section together with its other-crop field.
        if (borwell.kharifCrop.isEmpty()) {
            binding.llKharifCrop.visibility = View.GONE
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
        } else {
            binding.llKharifCrop.visibility = View.VISIBLE
            binding.tilKharifOther.visibility = View.VISIBLE
            binding.etKharifOther.visibility = View.VISIBLE
        }
        if (borwell.rabiCrop.isEmpty()) {
            binding.llRabiCrop.visibility = View.GONE
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
        } else {
            binding.llRabiCrop.visibility = View.VISIBLE
            binding.tilRabiOther.visibility = View.VISIBLE
            binding.etRabiOther.visibility = View.VISIBLE
        }
        if (borwell.summerCrop.isEmpty()) {
            binding.llSummerCrop.visibility = View.GONE
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
        } else {
            binding.llSummerCrop.visibility = View.VISIBLE
            binding.tilSummerOther.visibility = View.VISIBLE
            binding.etSummerOther.visibility = View.VISIBLE
        }
        if (borwell.perennialCrop.isEmpty()) {
            binding.llPerennialCrop.visibility = View.GONE
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
        } else {
            binding.llPerennialCrop.visibility = View.VISIBLE
            binding.tilPerennOther.visibility = View.VISIBLE
            binding.etPerennOther.visibility = View.VISIBLE
        }

        // Other-crop fields are then decided by their own stored text. A section that has crops
        // but no other-crop text ends with that field hidden.
        if (borwell.rabiOther.isEmpty()) {
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
        } else {
            binding.tilRabiOther.visibility = View.VISIBLE
            binding.etRabiOther.visibility = View.VISIBLE
        }
        if (borwell.kharifOther.isEmpty()) {
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
        } else {
            binding.tilKharifOther.visibility = View.VISIBLE
            binding.etKharifOther.visibility = View.VISIBLE
        }
        if (borwell.summerOther.isEmpty()) {
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
        } else {
            binding.tilSummerOther.visibility = View.VISIBLE
            binding.etSummerOther.visibility = View.VISIBLE
        }
        if (borwell.perennialOther.isEmpty()) {
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
        } else {
            binding.tilPerennOther.visibility = View.VISIBLE
            binding.etPerennOther.visibility = View.VISIBLE
        }


        // Decode base64 string to Bitmap and set it to the ImageView
        if (borwell.aadharPhoto.isNotEmpty()) {
            val bitmapFromBase64 = PathUtil.base64ToBitmap(borwell.aadharPhoto)

            binding.ivAadhar.setImageBitmap(bitmapFromBase64)
        }
        // Decode base64 string to Bitmap and set it to the ImageView
        if (borwell.signPhoto.isNotEmpty()) {
            val bitmapFromBase64 = PathUtil.base64ToBitmap(borwell.signPhoto)
            binding.ivSign.setImageBitmap(bitmapFromBase64)
        }
        // Decode base64 string to Bitmap and set it to the ImageView
        if (borwell.wellPhoto.isNotEmpty()) {
            val bitmapFromBase64 = PathUtil.base64ToBitmap(borwell.wellPhoto)
            binding.ivWell.setImageBitmap(bitmapFromBase64)
        }


    }

    // Click listeners of the form sections, the submit action that builds and saves a borewell
    // record, and the photo-option dialog.
    private fun clickListeners(borwell: BorwellTable) {


        // Pickers open from district down. Each lower level needs the id of the level above, and
        // otherwise only shows a toast.
        binding.tvDistt.setOnClickListener {
            getDisttData()
        }

        binding.tvTaluka.setOnClickListener {
            if (selectedDisttID.isNotEmpty()) {
                getTalukasData(selectedDisttID)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string._plz_select_distt),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.tvGp.setOnClickListener {
            if (selectedTalukID.isNotEmpty()) {
                getGpData(selectedTalukID)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string._plz_select_taluka),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.tvVillage.setOnClickListener {
            if (selectedGpID.isNotEmpty()) {
                getVillageData(selectedGpID)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string._plz_select_gp),
                    Toast.LENGTH_LONG
                ).show()
            }
        }


        // Submit reads the user id, email and phone from the session, then waits 100 ms on the
        // main thread before validating and saving.
        binding.btnSubmit.setOnClickListener {
            val userId = sessionManager.userId["user_id"].toString()
            val email = sessionManager.email["key_email"].toString()
            val phone = sessionManager.phone["key_mobile"].toString()
            // Runtime.gc() only asks the JVM to collect garbage. It does not force a collection.
            Runtime.getRuntime().gc()
            Handler(Looper.getMainLooper()).postDelayed({
               // The record is built positionally, so the argument order must match the
               // BorwellTable constructor exactly. id, borwellId and mob_unique_id come from the
               // loaded record, so the save targets the same row, and borwellTable must already be
               // loaded.
               if (validation()) {
                    val borewell = BorwellTable(
                        borwellTable!!.id,
                        borwellTable!!.borwellId,
                        borwellTable!!.mob_unique_id,
                        selectedWellStatus,
                        selectedWellStatus,
                        email,
                        phone,
                        selectedUrbanRural,
                        selectedResiIndl,
                        DateUtill.currentDate.toString(),
                        DateUtill.currentDate.toString(),
                        binding.etLocationOfWell.text.toString(),
                        "$selectedUrbanRural $selectedResiIndl",
                        //Owner Data
                        binding.etName.text.toString(),
                        binding.etAadhar.text.toString(),
                        binding.etAddress.text.toString(),
                        selectedOwnerType,
                        selectedDisttID,
                        selectedDisttName,
                        selectedTalukID,
                        selectedTalukName,
                        selectedGpID,
                        selectedGpName,
                        selectedVillageID,
                        selectedVillageName,
                        binding.etPincode.text.toString(),
                        //Location Data
                        binding.etLocationOfWell.text.toString(),
                        //Well Data
                        if (binding.tvSinkYear.text.toString() == resources.getString(R.string._sinking_years)) "" else binding.tvSinkYear.text.toString(),
                        selectedWellType,
                        selectedMeasuringPoint,
                        binding.etPulleyHeight.text.toString(),
                        binding.etParpatHeight.text.toString(),
                        selectedDiameterType,
                        binding.etDiameter.text.toString(),
                        binding.etDepthMeter.text.toString(),
                        binding.etCurbingMeter.text.toString(),
                        selectedCurbingType,
                        selectedPurpose,
                        binding.etOtherWellPurpose.text.toString(),
                        selectedWellUsedDuringYear,
                        selectedWellDefunc,
                        selectedAbstractDevice,
                        selectedPumpType,
                        binding.etHorsePower.text.toString(),
                        //Crop Data

                        if (binding.etTotalExtendLand.text.toString().isEmpty()) {"0"} else {binding.etTotalExtendLand.text.toString()},
                        selectedIrrigated,
                        if(selectedIrrigated=="No"){""} else {binding.etCultivable.text.toString()},
                        if(selectedIrrigated=="No"){""} else {binding.etExtendLandIrrigation.text.toString()},
                        if(selectedIrrigated=="No"){""} else {selectedSeason},

                        if(selectedIrrigated=="No"){""} else {selectedKharifCrops},
                        if(selectedIrrigated=="No"){""} else {selectedRabiCrops},
                        if(selectedIrrigated=="No"){""} else {selectedSummerCrops},
                        if(selectedIrrigated=="No"){""} else {selectedPerennialCrops},

                        if(selectedIrrigated=="No"){""} else {binding.etKharifOther.text.toString()},
                        if(selectedIrrigated=="No"){""} else {binding.etRabiOther.text.toString()},
                        if(selectedIrrigated=="No"){""} else {binding.etSummerOther.text.toString()},
                        if(selectedIrrigated=="No"){""} else {binding.etPerennOther.text.toString()},

                        if (binding.etSummerHour.text.toString().isEmpty()) {0.0} else {binding.etSummerHour.text.toString().toDouble()},
                        if (binding.etWinterHour.text.toString().isEmpty()) {0.0} else {binding.etWinterHour.text.toString().toDouble()},
                        if (binding.etMonsoonHour.text.toString().isEmpty()) {0.0} else {binding.etMonsoonHour.text.toString().toDouble()},

                        if (binding.etSummerDays.text.toString().isEmpty()) {0} else {binding.etSummerDays.text.toString().toInt()},
                        if (binding.etWinterDays.text.toString().isEmpty()) {0} else {binding.etWinterDays.text.toString().toInt()},
                        if (binding.etMonsoonDays.text.toString().isEmpty()) {0} else {binding.etMonsoonDays.text.toString().toInt()},

                        selectedRrequireForDomestic,
                        if(selectedRrequireForDomestic=="No"){0} else {binding.etPersonDrinking.text.toString().toInt()},
                        if(selectedRrequireForDomestic=="No"){0} else {binding.etCattleDrinking.text.toString().toInt()},
                        if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {0.0} else {binding.etDistnaceOtherWell.text.toString().toDouble()},
                        //Photos
                        base64StringImageWell!!,
                        base64StringImageSign!!,
                        base64StringImageAadhar!!,
                        //other
                        "",
                        Constants.FROM_LOCAL,
                        "",
                        "",
                        selectedWellLatitude,
                        selectedWellLongitude,
                        currentLatitude,
                        currentLongitude,
                        "NEW",
                        "",
                        0,
                        0,
                        "",
                        selectedRoofTapWater,
                        binding.etDischargeKiloLtr.text.toString().toDouble().toInt(),
                        binding.etCurrWaterLevel.text.toString().toDouble(),

                        if(binding.etKharifCultiLand.text.toString()==""){"0.0"} else {binding.etKharifCultiLand.text.toString()},
                        if(binding.etRabiCultiLand.text.toString()==""){"0.0"} else {binding.etRabiCultiLand.text.toString()},
                        if(binding.etSummerCultiLand.text.toString()==""){"0.0"} else {binding.etSummerCultiLand.text.toString()},
                        if(binding.etKharifPerriCultiLand.text.toString()==""){"0.0"} else {binding.etKharifPerriCultiLand.text.toString()},
                        if(binding.etRabiPerriCultiLand.text.toString()==""){"0.0"} else {binding.etRabiPerriCultiLand.text.toString()},
                        if(binding.etSummerPerriCultiLand.text.toString()==""){"0.0"} else {binding.etSummerPerriCultiLand.text.toString()},
                        0,
                        true,
                        false
                    )
                    mBorwellDBVM.insertBorewell(borewell)
                    // The success alert cannot be cancelled, and its OK finishes the activity.
                    successAlert()
                } else {
                    // A failed validation has already shown its alert and focused the field, so
                    // the posted task just ends.
                    return@postDelayed
                }
            }, 100)
        }

        // Each section header toggles its content between visible and gone and flips the arrow
        // icon to match.
        binding.llOwnerData.setOnClickListener {
            if (binding.llOwnerDataContent.visibility == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }
        binding.llLocationData.setOnClickListener {
            if (binding.llLocationDataContent.visibility == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }
        binding.llWellData.setOnClickListener {
            if (binding.llWellDataContent.visibility == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }
        binding.llCropData.setOnClickListener {
            if (binding.lCropDataContent.visibility == View.VISIBLE) {
                binding.lCropDataContent.visibility = View.GONE
                binding.ivCropPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivCropPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.arrow_up
                    )
                )
                binding.lCropDataContent.visibility = View.VISIBLE
            }
        }
        binding.llPhotoData.setOnClickListener {
            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }

        // The number tells selectPhotoOptionsClick which image is meant: 1 is the well photo, 2
        // the signature, 3 the aadhar photo.
        binding.flWell.setOnClickListener {
            selectPhotoOptions(borwell, 1)
        }
        binding.flSign.setOnClickListener {
            selectPhotoOptions(borwell, 2)
        }
        binding.flAadhar.setOnClickListener {
            selectPhotoOptions(borwell, 3)
        }
    }

    /**
     * Shows View, Capture and Cancel for one photo slot. The choice is dispatched by its label
     * text in selectPhotoOptionsClick, together with the record captured by clickListeners.
     */
    private fun selectPhotoOptions(borwell: BorwellTable, imgNo: Int) {

        val options = arrayOf<CharSequence>("View", "Capture", "Cancel")

        val builder = AlertDialog.Builder(this@EditAllBwUR)

        builder.setTitle("Choose your options!")
        builder.setItems(options) { dialog, item -> selectPhotoOptionsClick(options,imgNo,borwell,this,dialog,item) }

        builder.show()

    }

    /**
     * Same options as the other overload, but it reads the current borwellTable, which must
     * already be loaded.
     */
    private fun selectPhotoOptions(imgNo: Int) {
        val options = arrayOf<CharSequence>("View","Capture", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(options) { dialog, item ->
            selectPhotoOptionsClick(options,imgNo,borwellTable!!,this,dialog, item)
        }
        builder.show()
    }

    /**
     * Acts on the option label text, so the labels here and in the chooser arrays must stay
     * identical. View opens ImageScreen for the chosen slot. Capture requests permissions first,
     * and the granted listener then opens the camera or the signature pad.
     */
    private fun selectPhotoOptionsClick(
        options: Array<out CharSequence>,
        imgNo: Int,
        borwellTable: BorwellTable,
        editAllBwUR: EditAllBwUR,
        dialog: DialogInterface,
        item: Int
    ) {
        // The record here is the same object the observer delivered. The capture and signature
        // handlers write new images into it, so View shows a photo taken in this session. An empty
        // slot makes View do nothing.
        if (options[item] == "View") {
            when (imgNo) {
                1 -> {
                    if(!borwellTable.wellPhoto.isNullOrEmpty()) {
                        Constants.IMAGE_INTENT_DATA = borwellTable.wellPhoto
                        val intent = Intent(editAllBwUR, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
                2 -> {
                    if(!borwellTable.signPhoto.isNullOrEmpty()) {
                        Constants.IMAGE_INTENT_DATA = borwellTable.signPhoto
                        val intent = Intent(editAllBwUR, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
                3 -> {

                    if(!borwellTable.aadharPhoto.isNullOrEmpty()){
                        Constants.IMAGE_INTENT_DATA = borwellTable.aadharPhoto
                        val intent = Intent(editAllBwUR, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        } else if (options[item] == "Capture") {
            when (imgNo) {
                1 -> {
                    // From TIRAMISU (API 33) on, media read permissions are requested. Older
                    // versions request external storage read and write instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myPermissions33Above(REQUEST_IMAGE_WELL)
                    }else{
                        myPermissions(REQUEST_IMAGE_WELL)
                    }

                }

                2 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myPermissions33Above(REQUEST_IMAGE_SIGN)
                    }else{
                        myPermissions(REQUEST_IMAGE_SIGN)
                    }

                }

                3 ->{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myPermissions33Above(REQUEST_IMAGE_AADHAR)
                    }else{
                        myPermissions(REQUEST_IMAGE_AADHAR)
                    }

                }
            }
        } else if (options[item] == "Cancel") {
            // Cancel only closes the chooser.
            dialog.dismiss()
        }
    }

    /**
     * Requests camera and media image and video read permissions. PermissionsListener33Above then
     * opens the camera or the signature pad for the given type. onSameThread delivers the
     * callbacks on the calling thread, here the main thread.
     */
    private fun myPermissions33Above(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            .withListener(PermissionsListener33Above(type))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * The alert cannot be cancelled, so the only way out is OK, which dismisses it and finishes
     * the activity after a save.
     */
    private fun successAlert() {
        // Initialize a new instance of AlertDialog builder
        val builder = AlertDialog.Builder(this@EditAllBwUR)
        builder.setCancelable(false)

        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))

        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            // Dismiss the dialog and close the screen
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }

        // Finally, make the alert dialog using builder
        val dialog: AlertDialog = builder.create()

        // Display the alert dialog on app interface
        dialog.show()
    }

    /**
     * Variant for versions before TIRAMISU: camera plus external storage read and write, with the
     * same listener routing by type.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(PermissionsListener33Above(type))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Starts the camera app only if one can handle ACTION_IMAGE_CAPTURE. The full image goes to
     * the file from createImageFile through a FileProvider URI, whose authority string must match
     * a provider declared in the manifest. onActivityResult therefore reads the file, not the
     * returned intent.
     */
    internal fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            var photoFile: File? = null
            // An IOException is only logged. photoFile stays null and the camera is not started.
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }

            if (photoFile != null) {
                // Only the well and aadhar codes launch the camera. Any other code gets an empty
                // file but no capture.
                if (type == REQUEST_IMAGE_WELL) {
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_AADHAR)
                }
            }
        }
    }

    /**
     * Creates a uniquely named empty .jpg in the app's external Pictures directory and remembers
     * its path for the matching request code. createTempFile adds a random part after the
     * timestamp prefix, so two captures in the same second still get different names. The date
     * pattern is formatted with the default locale.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir needs no storage permission. If it returns null, createTempFile
        // falls back to the system temporary directory.
        val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
        when (type) {
            REQUEST_IMAGE_WELL -> {
                currentPhotoPathWell = ""
                currentPhotoPathWell = image.absolutePath
            }
            REQUEST_IMAGE_AADHAR -> {
                currentPhotoPathAadhar = ""
                currentPhotoPathAadhar = image.absolutePath
            }
        }
        return image
    }

    /**
     * Handles camera results for the well and aadhar images. The steps are: compress the file,
     * read it as base64, decode it, add the watermark, encode it again, store it on the record and
     * show the preview. Any other code, or a cancelled capture, only logs, and the previous image
     * is kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // compressImage returns the path used from here on, replacing the raw capture path.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)
            if (currentPhotoPathWell!!.isNotEmpty()) {
                // The FileProvider URI is built only for the log line below.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (currentPhotoPathWell?.length == 0) {

                } else {
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageWell!!.isNotEmpty()}")
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )
                    } else {
                        // An empty encoding shows a toast and stops before the watermark step.
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                val b = PathUtil.base64ToBitmap(base64StringImageWell!!)
                // addWaterMark rewrites the file and sets base64StringImageWell from it. The next
                // line then replaces that value with the encoding of the returned bitmap.
                val bitmap = addWaterMark(File(currentPhotoPathWell), b, 1)
                base64StringImageWell = Constants.bitmapToBase64String(bitmap!!)!!

                // Writing into the loaded record keeps the View option of the photo chooser in
                // step with the new capture.
                borwellTable!!.wellPhoto = base64StringImageWell.toString()

                binding.ivWell.setImageBitmap(bitmap)

            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {

            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            // The aadhar capture takes the same path as the well photo, with type 2 for the
            // watermark.
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)
            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (currentPhotoPathAadhar?.length == 0) {

                } else {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageAadhar!!.isNotEmpty()}")
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar length : ${base64StringImageAadhar.length}"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                val b = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                val bitmap = addWaterMark(File(currentPhotoPathAadhar), b, 2)
                base64StringImageAadhar = Constants.bitmapToBase64String(bitmap!!)!!
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(bitmap)
            }

        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Draws the title and the current coordinates on the image, writes the result as PNG back into
     * the same file, and keeps a private copy under a fixed name for each type, which every new
     * capture overwrites. Type 1 means the well photo, and any other value means the aadhar photo.
     */
    private fun addWaterMark(file: File, bitmap: Bitmap, type: Int): Bitmap? {
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"
        if (type == 1) {
            currentPhotoPathWell = file.absolutePath
        } else {
            currentPhotoPathAadhar = file.absolutePath
        }
        // The printed coordinates are the device's session position, not the well marker position
        // passed in the intent.
        val img = Constants.applyWaterMarkEffectCameraImg(
            bitmap,
            title,
            lati,
            longi,
            Color.TRANSPARENT,
            200,
            Color.RED,
            100,
            74,
            true
        )

        // The PNG bytes replace the compressed image in this file, so the base64 read below sees
        // the watermarked version.
        val fileOutputStream = FileOutputStream(file)
        val bytes = ByteArrayOutputStream()
        img!!.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val bitmapData = bytes.toByteArray()
        // use closes the stream even if write throws.
        fileOutputStream.use { it.write(bitmapData); it.flush() }
        bytes.close()
        file.toURI()
        if (type == 1) {
            base64StringImageWell = PathUtil.getBase64StringFile(file)
            try {
                // openFileOutput with MODE_PRIVATE writes into the app's internal files directory
                // and replaces any earlier file with that name.
                val out: OutputStream = this.openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                img.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = PathUtil.getBase64StringFile(file)
            try {
                val out: OutputStream = this.openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                img.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return img
    }

    /**
     * Shows a signature pad that cannot be cancelled, with a fresh SignatureView. Create renders
     * the drawing to PNG bytes in a temp .jpg file, reads the file back as base64, stores it on
     * the record and shows a preview. The close icon leaves the previous signature in place.
     */
    internal fun openSignatureDialog() {
        val dialogSg = Dialog(this)
        dialogSg.setCancelable(false)
        dialogSg.setContentView(R.layout._signature_layout)

        dialogSg.window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.light_grey
                )
            )
        )

        val headerText: TextView = dialogSg.findViewById(R.id.header_text)!!
        val buttonClear: TextView = dialogSg.findViewById(R.id.buttonClear)!!
        val buttonCreate: TextView = dialogSg.findViewById(R.id.buttonCreate)!!
        val frameLayout: FrameLayout = dialogSg.findViewById(R.id.frameLayout)!!
        val close: ImageView = dialogSg.findViewById(R.id.right_header_icon)!!

        headerText.text = resources.getString(R.string.signature_pad)
        signatureView = SignatureView(this)

        frameLayout.addView(signatureView)
        // Clear empties the pad without closing the dialog.
        buttonClear.setOnClickListener { signatureView.clear() }
        buttonCreate.setOnClickListener { v: View? ->
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp: String =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image: File = File.createTempFile(imageFileName, ".jpg", storageDir)
            currentPhotoPathSign = image.absolutePath
            // drawToBitmap needs the view to be laid out. That holds here because Create can only
            // be tapped once the dialog is shown.
            val bitmap: Bitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val fileOutputStream = FileOutputStream(image)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val bytearray: ByteArray = byteArrayOutputStream.toByteArray()
            fileOutputStream.use { it.write(bytearray); it.flush() }
            byteArrayOutputStream.close()
            val signatureUri: URI = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            // Reading the file back gives the base64 value that validation checks and submit
            // saves.
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign))
            val bitmapSign: Bitmap? = PathUtil.base64ToBitmap(base64StringImageSign!!)
            borwellTable!!.signPhoto = base64StringImageSign.toString()


            binding.ivSign.setImageBitmap(bitmapSign)
            dialogSg.dismiss()
            dialogShownOnce = true
        }
        close.setOnClickListener {
            dialogSg.dismiss()
            dialogShownOnce = true
        }

        // A newly built dialog is not showing yet, so this branch always shows it.
        if (!dialogSg.isShowing) {
            dialogSg.show()
            dialogShownOnce = true
        }
    }

    /**
     * Called only after a permanent denial, so the denied list has at least one entry. The message
     * names only the first denied permission.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)

        builder.setPositiveButton(
            "GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            openSettings()
        }

        builder.show()
    }

    /** Opening Settings */
    private fun openSettings() {
        val intent: Intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Opens the system details page for this app, found by its hard-coded package name, where
        // the denied permissions can be granted. NEW_TASK starts it as its own task.
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.setData(uri)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Activity for the edit form. Dropdown and chip choices are held in the selected* fields, and
     * validation() checks them together with the form's text fields.
     */
    // Checks each required field in turn, shows an error and returns false
    // on the first one that is missing or invalid, and returns true when all pass.
    private fun validation(): Boolean {
        // Chip selections are refreshed first so every check below sees the chips as they are now,
        // not as they were loaded.
        getChipsSelection()
        
        // Checks run from top to bottom and stop at the first failure, which gets focus and an
        // alert.
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+resources.getString(R.string._name_))
            return false
        }
        if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+resources.getString(R.string._address))
            return false
        }
        if (selectedOwnerType.isEmpty()) {
            binding.chipOwnerType.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_owner_type)))
            return false
        }
        if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_well_status)))
            return false
        }
        
        if (selectedDisttID.isEmpty()) {
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        }
        if (selectedTalukID.isEmpty()) {
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        }
        // GP and village are required only for rural entries. Urban entries pass with district and
        // taluka alone.
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            if (selectedGpID.isEmpty()) {
                Constants.showAlertForValidation(this, resources.getString(R.string.select_gp))
                binding.tvGp.requestFocus()
                return false
            }
            if (selectedVillageID.isEmpty()) {
                Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
                binding.tvVillage.requestFocus()
                return false
            }
        }
       
        
        if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._pincode)))
            return false
        }
        // Only a minimum of six characters is enforced here: "12345" fails, and longer text is not
        // rejected by this check.
        if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        }
        if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._location_of_well)))
            return false
        }
        if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_well_type)))
            return false
        }
        if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_measuring_point)))
            return false
        }
        // Height checks apply only while the field is visible. Hidden fields hold the listener
        // placeholders, which would fail the zero test.
        if (binding.etPulleyHeight.isVisible) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._pulley_height)))
                return false
            }else if (binding.etPulleyHeight.text.toString().toDouble()==0.0){
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._pulley_height))+"\n"+ resources.getString(R.string.required_more_than_zero))
                return false
            }
        }
        if (binding.etParpatHeight.isVisible) {
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._parpat_height)))
                return false
            }else if (binding.etParpatHeight.text.toString().toDouble()==0.0){
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._parpat_height))+"\n"+ resources.getString(R.string.required_more_than_zero))
                return false
            }
        }
        
        // The emptiness test trims the text, while the zero test parses the untrimmed text.
        if (binding.etDiameter.text.toString().trim().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._diameter)))
            return false
        }else if (binding.etDiameter.text.toString().toDouble()==0.0){
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._diameter))+"\n"+ resources.getString(R.string.required_more_than_zero))
            return false
        }
        if (binding.etDepthMeter.text.toString().trim().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._depth)))
            return false
        }else if (binding.etDepthMeter.text.toString().toDouble()==0.0){
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._depth))+"\n"+ resources.getString(R.string.required_more_than_zero))
            return false
        }
       
        if (binding.etCurrWaterLevel.text.toString().trim().isEmpty()) {
            binding.etCurrWaterLevel.error = resources.getString(R.string.required_field)
            binding.etCurrWaterLevel.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._valid_water_level)))
            return false
        }
        // Water level may equal depth but not exceed it: with depth 30, a level of 30 is accepted
        // and 30.5 is rejected.
        if (binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
            binding.etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._valid_water_level)))
            return false
        }
        if (binding.etCurbingMeter.text.toString().trim().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._curbing)))
            return false
        }else if (binding.etCurbingMeter.text.toString().toDouble()==0.0){
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._curbing))+"\n"+ resources.getString(R.string.required_more_than_zero))
            return false
        }
        
        // Curbing cannot exceed depth either: with depth 30, a curbing of 31 is rejected.
        if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._curbing)))
            return false
        }
        if (selectedCurbingType.trim().isEmpty()) {
            binding.chipCurbingType.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_curbing_type)))
            return false
        }
        if (selectedPurpose.trim().isEmpty()) {
            binding.chipWellPurpose.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.select_purpose))
            return false
        } else if (binding.etOtherWellPurpose.isVisible) {
            if (binding.etOtherWellPurpose.text.trim().isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._others_purpose)))
                return false
            }
        } else if ( selectedAbstractDevice.trim().isEmpty()) {
            binding.chipAbstractDevice.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_abstract_device)))
            return false
        }else if ( selectedPumpType.trim().isEmpty()) {
            binding.chipPumpType.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_pump_type)))
            return false
        }else if (binding.etHorsePower.text.toString().trim().isEmpty()) {
            binding.etHorsePower.error = resources.getString(R.string.required_field)
            binding.etHorsePower.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_horse_power))
            return false
        }else if ( selectedIrrigated.isEmpty()) {
            showAlertForValidation(this, resources.getString(R.string.select_is_irrigated))
            binding.chipIrrigated.requestFocus()
            return false
        }
        // The land and crop checks apply only when irrigated is "Yes".
        if (selectedIrrigated=="Yes"){
            if (binding.etCultivable.text.toString().isEmpty()) {
                binding.etCultivable.error = resources.getString(R.string.required_field)
                binding.etCultivable.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.enter_cultivable))
                return false
            }
            if (binding.etExtendLandIrrigation.text.toString().isEmpty()) {
                binding.etExtendLandIrrigation.error = resources.getString(R.string.required_field)
                binding.etExtendLandIrrigation.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.enter_extend_land_irrigate))
                return false
            }
            // A missing or unreadable total counts as 0, so any positive irrigated extent then
            // fails. With a total of 5, an extent of 6 fails.
            if (binding.etExtendLandIrrigation.text.toString().toDouble()>(binding.etTotalExtendLand.text.toString().toDoubleOrNull() ?: 0.0)) {
                binding.etExtendLandIrrigation.error = resources.getString(R.string.invalid_extend_land)
                binding.etExtendLandIrrigation.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.invalid_extend_land))
                return false
            }
            if (binding.etCultivable.text.toString().toDouble()>(binding.etTotalExtendLand.text.toString().toDoubleOrNull() ?: 0.0)) {
                binding.etCultivable.error = resources.getString(R.string.invalid_cultivable_land)
                binding.etCultivable.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.invalid_cultivable_land))
                return false
            }
            // A season is required. After that, each visible crop section needs at least one crop,
            // and each visible other-crop field needs text.
            if (selectedSeason.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_season)))
                binding.chipSeason.requestFocus()
                return false
            }
            if (binding.llKharifCrop.isVisible&&selectedKharifCrops.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_kharif_crops)))
                binding.chipKharifCrops.requestFocus()
                return false
            }
            if (binding.llRabiCrop.isVisible&&selectedRabiCrops.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_rabi_crops)))
                binding.chipRabiCrops.requestFocus()
                return false
            }
            if (binding.llSummerCrop.isVisible&&selectedSummerCrops.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_summer_crops)))
                binding.chipSummerCrops.requestFocus()
                return false
            }
            if (binding.llPerennialCrop.isVisible&&selectedPerennialCrops.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_penerrial_crops)))
                binding.chipPerennialCrops.requestFocus()
                return false
            }
            if (binding.etKharifOther.isVisible && binding.etKharifOther.text.toString().isEmpty()){
                Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.enter_other_crops)))
                binding.etKharifOther.requestFocus()
                return false
            }
            if (binding.etRabiOther.isVisible && binding.etRabiOther.text.toString().isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.enter_other_crops)))
                binding.etRabiOther.requestFocus()
                return false
            }
            if (binding.etSummerOther.isVisible && binding.etSummerOther.text.toString().isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.enter_other_crops)))
                binding.etSummerOther.requestFocus()
                return false
            }
            if (binding.etPerennOther.isVisible && binding.etPerennOther.text.toString().isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.enter_other_crops)))
                binding.etPerennOther.requestFocus()
                return false
            }
            // Empty cultivated land fields are written back into the form as "0.0" before the sums
            // below parse them, so they stay filled after a failed submit.
            if (binding.etKharifCultiLand.text.toString().trim()==""){
                binding.etKharifCultiLand.setText("0.0")
            }
            if (binding.etRabiCultiLand.text.toString().trim()==""){
                binding.etRabiCultiLand.setText("0.0")
            }
            if (binding.etSummerCultiLand.text.toString().trim()==""){
                binding.etSummerCultiLand.setText("0.0")
            }
            if (binding.etKharifPerriCultiLand.text.toString().trim()==""){
                binding.etKharifPerriCultiLand.setText("0.0")
            }
            if (binding.etRabiPerriCultiLand.text.toString().trim()==""){
                binding.etRabiPerriCultiLand.setText("0.0")
            }
            if (binding.etSummerPerriCultiLand.text.toString().trim()==""){
                binding.etSummerPerriCultiLand.setText("0.0")
            }
            
            // For each season, seasonal plus perennial cultivated land may not exceed the
            // cultivable land. Kharif 3 plus perennial 2 makes 5, which fails against a cultivable
            // 4.
            if (binding.etKharifCultiLand.text.toString().trim().toDouble() + binding.etKharifPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
                binding.etKharifCultiLand.requestFocus()
                return false
            }
            if (binding.etRabiCultiLand.text.toString().trim().toDouble() + binding.etRabiPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
                binding.etRabiCultiLand.requestFocus()
                return false
            }
            if (binding.etSummerCultiLand.text.toString().trim().toDouble() + binding.etSummerPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
                binding.etSummerCultiLand.requestFocus()
                return false
            }
        }
        
        
        // An empty value means no domestic chip is checked, because getChipsSelection replaced
        // both the default and the stored value.
        if (selectedRrequireForDomestic.isEmpty()) {
            Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_req_for_domestic)))
            binding.chipIsRequiredDomesticPurpose.requestFocus()
            return false
        }
        if ( selectedRrequireForDomestic=="Yes") {
            if (binding.etPersonDrinking.text.toString().isEmpty()) {
                binding.etPersonDrinking.error = resources.getString(R.string.required_field)
                binding.etPersonDrinking.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_person_drinking))
                return false
            }
            if (binding.etCattleDrinking.text.toString().isEmpty()) {
                binding.etCattleDrinking.error = resources.getString(R.string.required_field)
                binding.etCattleDrinking.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_cattle_drinking))
                return false
            }
        }
        if (binding.etDistnaceOtherWell.text.toString().trim().isEmpty()) {
            binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
            binding.etDistnaceOtherWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_distance_nearest_well))
            return false
        }
        if ( selectedRoofTapWater.trim().isEmpty()) {
            binding.chipRooftapRainwater.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_rooftap_structure)))
            return false
        }
        if ( binding.etDischargeKiloLtr.text.toString().trim().isEmpty()) {
            binding.etDischargeKiloLtr.error = resources.getString(R.string.required_field)
            binding.etDischargeKiloLtr.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_discharge_kilo_ltr))
            return false
        }
        
        // The well photo and the signature are required, either from the stored record or from a
        // new capture. The aadhar photo is not checked.
        if (base64StringImageWell!!.trim().isEmpty()){
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
            return false
        }
        if (base64StringImageSign!!.trim().isEmpty()){
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
            return false
        }
        
        return true
    }

    // Collects the texts of the checked chips of each chip group, comma separated.
    private fun getChipsSelection() {
        // Each group becomes the labels of its checked chips, in child order, joined with ", ".
        // With none checked the result is an empty string, which validation treats as missing.
        // Example: two checked chips A and B give "A, B".
        selectedOwnerType = binding.chipOwnerType.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        selectedWellStatus = binding.chipWellStatus.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")

        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")


        selectedWellType = binding.chipWellType.children.filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        selectedMeasuringPoint = binding.chipMeasuringPoint.children.filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")

        // Diameter type is only logged here. It keeps the value taken from the record.
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        selectedCurbingType = binding.chipCurbingType.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")



        selectedPurpose = binding.chipWellPurpose.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        selectedAbstractDevice =
            binding.chipAbstractDevice.children.filter { (it as Chip).isChecked }
                .joinToString(", ") {
                    (it as Chip).text
                }
        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")

        selectedPumpType = binding.chipPumpType.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        selectedRoofTapWater =
            binding.chipRooftapRainwater.children.filter { (it as Chip).isChecked }
                .joinToString(", ") {
                    (it as Chip).text
                }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")

        selectedIrrigated = binding.chipIrrigated.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")

        selectedSeason = binding.chipSeason.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")

        selectedKharifCrops = binding.chipKharifCrops.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")

        selectedRabiCrops = binding.chipRabiCrops.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")

        selectedSummerCrops = binding.chipSummerCrops.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")

        selectedPerennialCrops =
            binding.chipPerennialCrops.children.filter { (it as Chip).isChecked }
                .joinToString(", ") {
                    (it as Chip).text
                }
        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")

        // This replaces the "No" default and the stored value with the chip state, so unchecking
        // every domestic chip leaves it empty.
        selectedRrequireForDomestic =
            binding.chipIsRequiredDomesticPurpose.children.filter { (it as Chip).isChecked }
                .joinToString(", ") {
                    (it as Chip).text
                }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")


    }

    /**
     * Picks a location in the order district, taluka, GP, village, each from a searchable dialog.
     * Choosing a level resets every level below it.
     */
    private fun getVillageData(selectedGpID: String) {
        // The GP id string is parsed with toInt, so it must be numeric, as ids taken from model.id
        // are.
        val villageData = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt())
        // The observer detaches itself on its first emission, so each call opens one dialog.
        villageData.observe(this, Observer {
            villageData.removeObservers(this@EditAllBwUR)
            // The shared list is cleared before it is refilled, so results from earlier fetches do
            // not pile up.
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : " + villageTableList.size)
            Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
            setVillageData(villageTableList)
        })
    }

    /**
     * Builds the village picker: a dialog that cannot be cancelled, with a search box over the
     * full list. Picking an item stores the village id and name and shows the name.
     */
    private fun setVillageData(data: MutableList<VillageTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_village)
        // Tracked so that onDestroy can dismiss it if the activity closes while it is still open.
        track(dialog)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list as the user types
        etSearch.addTextChangedListener(VillageSearchWatcher(data, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  " + model.name)
            Log.e(TAG, "selected selectedVillageID  " + model.id)
            selectedVillageID = model.id.toString()
            selectedVillageName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = model.name
        }

        // A freshly built dialog is not showing yet, so this branch always shows it.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Fetches the GPs of the taluka once, because the observer removes itself after the first
     * list, then opens the GP picker.
     */
    private fun getGpData(selectedTalukID: String) {
        val gpData = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpData.observe(this, Observer {
            gpData.removeObservers(this@EditAllBwUR)
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : " + gpTableList.size)
            Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
            setGPData(gpTableList)
        })
    }

    /**
     * GP picker with the same layout as the others. A pick clears the village chosen under the old
     * GP.
     */
    private fun setGPData(data: MutableList<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_gp)
        track(dialog)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list as the user types
        etSearch.addTextChangedListener(GpSearchWatcher(data, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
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

    /**
     * Fetches the talukas of the district once, then opens the taluka picker.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        val talukData = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        talukData.observe(this, Observer {
            talukData.removeObservers(this@EditAllBwUR)
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : " + talukTableList.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            setTalukasData(talukTableList)
        })
    }

    /**
     * Taluka picker, built the same way as the village and GP pickers, with its own search
     * watcher.
     */
    private fun setTalukasData(data: MutableList<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_taluka)
        track(dialog)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list as the user types
        etSearch.addTextChangedListener(TalukaSearchWatcher(data, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  " + model.name)
            Log.e(TAG, "selected selectedTalukID  " + model.id)
            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.name
            // Changing the taluka clears the GP and village selections.
            binding.tvGp.text = resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Districts have no parent id, so the whole table is fetched. The observer removes itself
     * after the first list.
     */
    private fun getDisttData() {
        val disttData = mDisttDBVM.getAllDistricts
        disttData.observe(this, Observer {
            disttData.removeObservers(this@EditAllBwUR)
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)
        })
    }

    /**
     * District picker, the top level. A pick resets all three lower levels.
     */
    private fun setDisttData(data: MutableList<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_district)
        track(dialog)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list as the user types
        etSearch.addTextChangedListener(DisttSearchWatcher(data, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.d(javaClass.simpleName, "selected selectedStateID  " + model.id)
            selectedDisttID = model.id.toString()
            selectedDisttName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.name
            // The taluka, GP and village selections are all cleared here.
            binding.tvTaluka.text = resources.getString(R.string.select_taluka)
            selectedTalukID = ""
            selectedTalukName = ""
            binding.tvGp.text = resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Prepares dateSetListener to put a full date into cal, and makes the sinking year label open
     * a year-only picker.
     */
    private fun initializeDatePickerDialog() {
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }

        binding.tvSinkYear.setOnClickListener {
            // year is created inside the click handler, so every tap opens the picker at its
            // lowest allowed year.
            var year = 1910
            // Only years in the range set below can be picked. The chosen year replaces the label
            // text, which submit saves as the sinking year.
            MonthPickerDialog.Builder(
                this,
                MonthPickerDialog.OnDateSetListener { selectedMonth, selectedYear ->

                    //  set the values to TextViews
                    binding.tvSinkYear.text = "$selectedYear"
                    year = selectedYear
                },
                year,
                Calendar.JANUARY
            )
                .showYearOnly()
                .setYearRange(1910, 2090)
                .setTitle("Select sinking Year")
                .build()
                .show()
        }



    }

    /**
     * Formats cal as yyyy-MM-dd with Locale.US, so the digits stay ASCII whatever the device
     * language.
     */
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd" // mention the format you need
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    /**
     * Confirms logout. OK wipes every local table through its view model, deletes the NHP folder
     * in external storage, clears the session and opens the login screen. Cancel only closes the
     * dialog.
     */
    fun logoutConformationAlert(context: Activity, message: String) {

        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(
            ContextCompat.getDrawable(
                this,
                com.tallavan.nhpdss.R.drawable.nhplogo
            )
        )
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->

            // Clear all locally cached data before logging out
            val mBorwellDBVM: BorwellDBVM by viewModels()
            // viewModels() on the activity returns the instance held in its ViewModelStore for
            // each class, so these locals resolve to the same view models as the fields of the
            // same type.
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

            // Deleting the folder is best effort: any exception is printed and logout continues.
            try {
                val extBaseDir2= Environment.getExternalStorageDirectory()

                val csvFile = File(extBaseDir2.absoluteFile.toString() + "/NHP")
                if (csvFile.exists()) {
                    System.out.println("File Exist" + csvFile)
                    csvFile.deleteRecursively()
                    System.out.println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Session values are blanked and the setup and login flags are reset, so the session
            // no longer holds a logged-in user.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.name = ""
            sessionManager.roleType = ""
            sessionManager.villageId = ""
            sessionManager.isSignUpSetup = false
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)



            // The dialog is dismissed before navigating, since logoutNav finishes this activity.
            dialog.dismiss()
            logoutNav(context)
        }
        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, which -> dialog.dismiss() }
        builder.show()

    }

    private fun logoutNav(context: Activity) {
        // The session is already cleared, so login opens even if the NHP folder remains.
        val intent = Intent(context, NewLoginActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK removes every activity of the task, so back from the
        // login screen cannot return to this form.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        context.finish()
    }

    /**
     * Back shows the exit confirmation instead of closing. The screen closes through a save's OK
     * or through logout.
     */
    override fun onBackPressed() {
        var mContext: Activity = this
        var message: String = resources.getString(R.string.plz_click_confirm_update)
        exitEditModeConformationAlert(mContext,message)
    }

    /**
     * A confirmation that cannot be cancelled; both OK and Cancel only dismiss it.
     */
    private fun exitEditModeConformationAlert(context: Activity, message: String) {

        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(
            ContextCompat.getDrawable(
                context,
                com.tallavan.nhpdss.R.mipmap.ic_launcher
            )
        )
        builder.setMessage(message)
        builder.setCancelable(false)


        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->
            dialog.dismiss()
        }
        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, which ->
            dialog.dismiss()

        }
        builder.show()

    }

    // A village picked in the filtered list is stored on the screen and closes the dialog
    class VillageItemClickListener(private val act: EditAllBwUR, private val dia: Dialog) : (VillageTable) -> Unit {
        /**
         * Being a nested class, it works on the activity passed as act, writing its village fields
         * and binding directly.
         */
        override fun invoke(model: VillageTable) {
            act.selectedVillageID = model.id.toString()
            act.selectedVillageName = model.name
            dia.dismiss()
            act.dialogShownOnce = false
            act.binding.tvVillage.text = model.name
        }
    }

    /**
     * Standalone village search watcher with the same two-character, name-then-code filtering as
     * VillageSearchWatcher. Picks go through VillageItemClickListener.
     */
    class VillageFilterWatcher(
        private val data: List<VillageTable>,
        private val act: EditAllBwUR,
        private val plansListRecycler: RecyclerView,
        private val dia: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Queries shorter than two characters are ignored, and an empty source list shows the
         * no-village toast instead of filtering.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else
                    Toast.makeText(
                        act, act.resources.getString(
                            R.string.no_village_downloaded
                        ), Toast.LENGTH_SHORT
                    ).show()
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        /**
         * Locale.ROOT lowercasing keeps matching independent of the device language, and the
         * else-if adds each item once.
         */
        private fun filterList(s: String) {
            val alItems = ArrayList<VillageTable>()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))) {
                        alItems.add(item)
                    } else if (item.code.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))) {
                        alItems.add(item)
                    }
                }
                resetAdapter(alItems)
            }
        }

        /**
         * A new adapter for each query, with a fresh VillageItemClickListener bound to the same
         * dialog so a pick still closes it.
         */
        fun resetAdapter(alItems: ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            plansListRecycler.layoutManager = LinearLayoutManager(act)
            //Set new Adapter
            val adapter = VillageListAdapter(alItems)
            plansListRecycler.adapter = adapter
            adapter.setOnItemClick(VillageItemClickListener(act, dia))
        }
    }
}
