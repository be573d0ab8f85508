/*
 * Loads one stored borewell record by its ID, fills an edit form with it, and saves a rebuilt
 * record through the borewell view model when Submit passes validation. onCreate reads the intent
 * extras and session values and observes the record. Only when the record arrives does
 * setBorwellDataToViews fill the views and, through clickListeners, install the picker, photo,
 * section and Submit handlers. Chip listeners and text watchers keep the inputs that depend on
 * well type consistent, and warn about out-of-range numbers. The district, taluka, GP and village
 * pickers cascade, and photos are held as Base64 strings in fields until submit.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.databinding.AddBwRiBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.SignatureView
import java.util.ArrayList
import java.util.Calendar
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.wr.utils.PathUtil
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.core.view.isVisible
import com.tallavan.nhpdss.wr.utils.DateUtill
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.drawToBitmap
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants.removeSymbol
import com.tallavan.nhpdss.wr.utils.Constants.showAlertForValidation
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter
import android.widget.DatePicker
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.util.Locale
import android.app.Activity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import kotlin.jvm.internal.Ref

/**
 * The nested watcher, item-click and permission-listener classes at the end of this class take the
 * activity as a constructor argument and write its fields directly. That is why binding, TAG,
 * dialogShownOnce, the request codes and the selected location fields are public or internal
 * rather than private.
 */
class EditBwRI : AppCompatActivity() {

    val TAG = javaClass.simpleName

    /**
     * Set in onCreate before any other view access. Every listener in this class reaches the form
     * through it, and the nested classes use it to update the picker text views.
     */
    lateinit var binding: AddBwRiBinding
    /**
     * Gets a fresh SignatureView each time openSignatureDialog runs. The Create and Clear buttons
     * of the open dialog act on whichever instance was assigned last.
     */
    private lateinit var signatureView : SignatureView
    /**
     * Created first in onCreate, because the locale, the device coordinates, the email and mobile
     * saved at submit, and the logout reset all read or write it.
     */
    private lateinit var sessionManager: SessionManager

    /**
     * Device coordinates read from the session in onCreate, not the well marker. They are drawn
     * into the photo watermark and saved in the record after the marker coordinates. If the
     * session lookup yields null, toString turns it into the text "null".
     */
    lateinit var currentLatitude : String
    lateinit var currentLongitude : String

    /**
     * Set to true when a picker or signature dialog is shown or closed with its close icon, and
     * set to false when a picker row is chosen. The nested item-click classes write it as well.
     */
    internal var dialogShownOnce = false

    /**
     * Holds the SELECTED_IS_EDITABLE extra as text. "NO" and "NOT YET" enable the pickers, photo
     * capture and sink-year picker, and "YES" locks fields that already hold data. At submit,
     * "YES" or "NOT YET" keeps the record's oldNew value and saves the flag 1. A missing extra
     * becomes "null", which matches none of these cases.
     */
    private var selectedIsEditable = ""
    /**
     * Rural/urban and residential/industrial labels from the intent. They are shown in the
     * subtitle and saved with the record, and selectedUrbanRural decides whether validation
     * requires a village.
     */
    private var selectedUrbanRural = ""
    private var selectedResiIndl = ""
    /**
     * Marker coordinates passed in by the caller. They are saved unchanged, and no code in this
     * class edits them.
     */
    private var selectedWellLatitude = ""
    private var selectedWellLongitude = ""


    /**
     * Chip-backed selections hold the label text of the checked chip, or several labels joined by
     * ", ". An empty string means nothing is chosen. setBorwellDataToViews seeds most of them from
     * the record, and getChipsSelection overwrites the ones it reads from chips on every
     * validation.
     */
    private var selectedOwnerType = ""
    private var selectedWellType = ""
    private var selectedWellStatus = ""
    /**
     * Not seeded from the record. Only getChipsSelection fills it, so it reflects the
     * industry-type chip checked at submit time.
     */
    private var selectedIndustryType = ""
    private var selectedMeasuringPoint = ""
    /**
     * Seeded from the record's diameter field and never read back from a chip, so the saved value
     * is whatever the record held.
     */
    private var selectedDiameterType = ""
    private var selectedCurbingType = ""
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedWellDefunc = ""
    private var selectedIsDrinkingPurpose = ""

    /**
     * Selected location IDs and names. IDs are numeric text, because the taluka, GP and village
     * queries call toInt on them, and an empty ID means that level is not chosen. Picking a level
     * clears some or all of the levels below it, so lower choices are made again after their
     * parent changes.
     */
    internal var selectedDisttID = ""
    internal var selectedDisttName = ""
    internal var selectedTalukID = ""
    internal var selectedTalukName = ""
    internal var selectedGpID = ""
    internal var selectedGpName = ""
    internal var selectedVillageID = ""
    internal var selectedVillageName = ""
    /**
     * Read from the intent with 0 as the default. With 0 nothing is loaded, so
     * setBorwellDataToViews never runs and the Submit button never gets a listener.
     */
    private var selectedBorwellID = 0
    /**
     * The record as last emitted by the ID query. Submit copies its identifiers and every field
     * this form does not edit, and the photo handlers write new Base64 images into it.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Activity-scoped view models. The logout dialog obtains them again with viewModels(), which
     * returns the same instance per class within this activity.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    /**
     * Each list is cleared and refilled on every emission of its query. The district, taluka and
     * GP dialogs receive these lists themselves, while the village dialog receives a snapshot copy
     * made with toList.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    /**
     * The previous GP and village queries are kept so their observers can be removed before a new
     * query is observed. Without that, a later emission of an older query would open its picker
     * again.
     */
    private var gpLiveData: LiveData<*>? = null
    private var lastVillageLiveData: LiveData<*>? = null

    val geomDatalist: List<String> = ArrayList()

    var cal = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Request codes that tell the capture paths apart. Well and Aadhar photos go through the
     * camera and come back in onActivityResult. The signature code routes to the signature dialog
     * and never starts the camera. The codes are internal so the nested permission listeners can
     * compare against them.
     */
    internal val REQUEST_IMAGE_WELL = 60
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80

    /**
     * Absolute paths of the files the camera writes into. createImageFile sets them before the
     * camera starts and onActivityResult reads them back; the signature path is set by the
     * signature dialog.
     */
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""

    /**
     * Base64 images saved with the record. They start from the record's stored photos and are
     * replaced after a capture. Validation requires the well and signature strings to be
     * non-blank; the Aadhar string is saved but not required.
     */
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""


    /**
     * Order matters here: the session is created before the locale is applied, and the locale is
     * applied before the layout is inflated and strings are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)

        //--------------------------Set language selected by user
        Constants.setAppLocale(
            this,
            sessionManager.selectedLanguage["key_select_language"].toString()
        )
        // Inflated only after setAppLocale has run, so the layout and every later
        // resources.getString call are resolved after the chosen language is applied. Chip labels
        // and the strings they are compared with are therefore read under the same setting.
        binding = AddBwRiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: ")

//      Header Layout Data
        binding.include.title.text = resources.getString(R.string._edit_borewell)
        // The version label is formatted from a fixed "0.9 v" argument. Tapping it shows the
        // device UUID from Constants.getMyUUID in the validation alert.
        binding.bottomLayout.tvVersion.text =
            String.format(resources.getString(R.string.app_version), "0.9 v")
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.device_uuid) + Constants.getMyUUID(this)
            )
        }
        // Home is hidden on this screen. The left icon closes the form at once, without the
        // confirmation that Back shows, and the right icon starts the logout flow.
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }

        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()
        // getStringExtra returns null for a missing extra, and toString turns that into "null".
        // These fields are therefore never null but may hold that text. getIntExtra on the next
        // line falls back to 0 instead.
        selectedIsEditable = intent.getStringExtra(Constants.SELECTED_IS_EDITABLE).toString()
        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        if (selectedBorwellID != 0) {
            // LiveData delivers to this observer only once the activity is started, so the
            // callback runs after onCreate has returned. By then the chip listeners and sink-year
            // listener set below already exist. Each emission replaces borwellTable and refills
            // the whole form.
            mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this) {
                borwellTable = it
                // setBorwellDataToViews calls clickListeners, which installs listeners on the
                // picker views and photo frames. The locking that follows must run after it,
                // because it removes some of those same listeners.
                borwellTable?.let { it1 -> setBorwellDataToViews(it1) }

        // Lock every field that already holds data
        if (selectedIsEditable == "YES" && borwellTable != null) {
            // In "YES" mode the guards in clickListeners already ignore taps on the pickers, photo
            // frames and sink-year view. Here, text fields and chip groups whose stored value is
            // non-empty are also disabled, while empty ones stay enabled. For example, an empty
            // pincode stays editable but a stored owner name does not.
            if (!borwellTable!!.borewellOwner.isNullOrEmpty()) {
                binding.etName.isEnabled = false
            }
            if (!borwellTable!!.aadhar.isNullOrEmpty()) {
                binding.etAadhar.isEnabled = false
            }
            if (!borwellTable!!.address.isNullOrEmpty()) {
                binding.etAddress.isEnabled = false
            }
            if (!borwellTable!!.ownerType.isNullOrEmpty()) {
                // setChildrenEnabled disables every chip in the group. The stored choice stays
                // checked but cannot be changed.
                setChildrenEnabled(binding.chipOwnerType, false)
            }

            // For the picker text views the listener is removed rather than the view disabled. The
            // stored name keeps its normal look, but taps do nothing.
            if (!borwellTable!!.district.isNullOrEmpty()) {
                binding.tvDistt.setOnClickListener(null)
            }

            if (!borwellTable!!.taluka.isNullOrEmpty()) {
                binding.tvTaluka.setOnClickListener(null)
            }

            if (!borwellTable!!.gp.isNullOrEmpty()) {
                binding.tvGp.setOnClickListener(null)
            }

            if (!borwellTable!!.village.isNullOrEmpty()) {
                binding.tvVillage.setOnClickListener(null)
            }
            if (!borwellTable!!.pincode.isNullOrEmpty()) {
                binding.etPincode.isEnabled = false
            }

            if (!borwellTable!!.locationOfWell.isNullOrEmpty()) {
                binding.etLocationOfWell.isEnabled = false
            }
            if (!borwellTable!!.sinkingYearOfWell.isNullOrEmpty()) {
                binding.tvSinkYear.setOnClickListener(null)
            }

            if (!borwellTable!!.typeOfWell.isNullOrEmpty()) {
                setChildrenEnabled(binding.chipWellType, false)
            }
            if (!borwellTable!!.measuringPoint.isNullOrEmpty()) {
                setChildrenEnabled(binding.chipMeasuringPoint, false)
            }
            if (!borwellTable!!.heightOfPulleyParapet.isNullOrEmpty()) {
                binding.etPulleyHeight.isEnabled = false
            }
            if (!borwellTable!!.curbing.isNullOrEmpty()) {
                binding.etCurbingMeter.isEnabled = false
            }
            if (!borwellTable!!.curbingType.isNullOrEmpty()) {
                setChildrenEnabled(binding.chipCurbingType, false)
            }
            if (!borwellTable!!.purpose.isNullOrEmpty()) {
                setChildrenEnabled(binding.chipWellPurpose, false)
            }
            // In "YES" mode the three photo frames lose their listeners whether or not a photo is
            // stored.
            binding.flWell.setOnClickListener(null)
            binding.flSign.setOnClickListener(null)
            binding.flAadhar.setOnClickListener(null)
        }
            }
        }

        // If the two extras are A and B, the subtitle reads "( A - B )"; a missing extra shows as
        // "null".
        binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"

        // Installs the sink-year picker on tvSinkYear. The record's locking may remove it later.
        initializeDatePickerDialog()
        // Chip listeners are attached here in onCreate, before the record's observer can run.
        // Checking chips from the record therefore fires them.
        chipCheckedStateListener()
        // The watchers are attached 200 ms later on the main thread. setText calls made before
        // then raise no range alerts; text set after that point goes through the watchers.
        Handler(Looper.getMainLooper()).postDelayed({ onTextChangeListener() }, 200)
    }

    // Text-change listeners on the diameter, depth, water level, curbing, pulley height
    // and parpat height inputs, which validate each value against the selected well type.
    private fun onTextChangeListener() {

        // Warns on zero and on values above the limit for the selected well type. No check runs
        // while selectedWellType matches none of the four well-type strings.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                // Checks start at two characters, so a single "0" or "9" is not checked while "00"
                // or "0.0" is. With a bore well, "181" is checked at "18" (no alert) and again at
                // "181" (alert).
                if (s.toString().length >= 2) {
                    // selectedWellType is compared with resource strings, so the checks rely on
                    // the chip listener or the record having stored exactly one of these labels. A
                    // value of several labels joined with ", " matches none of them.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {


                        // A value that parses to zero sets an inline error on the field instead of
                        // opening an alert. Typing "0.0" marks the field without a dialog.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._diameter)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // For bore and tube wells, any value above 180 opens a dialog on every
                            // keystroke that stays above the limit, for example at "185" and again
                            // at "1855".
                            if (s.toString().toDouble() > 180) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._diameter)
                                    ))
                            }
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {

                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._diameter)
                                ) +" "+
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // Dug and dug-cum-bore wells use a limit of 40, so "45" alerts here
                            // but passes for a bore well. The chip listener switches the diameter
                            // hint to metres for these types and to millimetres for bore and tube
                            // wells.
                            if (s.toString().toDouble() > 40) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._diameter)
                                    ))
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                // Uses the same two-character gate as diameter. The depth limits are 200 for bore
                // and tube wells and 165 for the dug types, so "170" alerts only for a dug well.
                if (s.toString().length >= 2) {

                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {


                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._depth)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._depth)
                                    ))
                            }
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {

                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._depth)
                                ) +" "+
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._depth)
                                    ))
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                // The level is compared with whatever the depth field holds at that moment. With
                // depth empty, an alert asks for the depth first; with depth 30, a level of "35"
                // alerts while "30" does not.
                if (s.toString().length >= 2) {

                    if (binding.etDepthMeter.text.toString().toDoubleOrNull() == null)
                        Constants.showAlertForValidation(
                            this@EditBwRI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditBwRI,
                                resources.getString(R.string._depth)
                            ))
                    else if (s.toString().toDouble() > binding.etDepthMeter.text.toString()
                            .toDouble()
                    ) {
                        Constants.showAlertForValidation(
                            this@EditBwRI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditBwRI,
                                resources.getString(R.string._valid_water_level)
                            ))
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                // Curbing uses the depth limits: 200 for bore and tube wells and 165 for the dug
                // types. Validation later also rejects curbing greater than the depth.
                if (s.toString().length >= 2) {

                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {


                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._curbing)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._curbing)
                                    ))
                            }
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {

                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._curbing)
                                ) +" "+
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._curbing)
                                    ))
                            }
                        }
                    }


                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                // Unlike the first three watchers, this one checks whenever the text parses as a
                // number, so a single "0" is already checked and an empty or "." entry is skipped.
                // Only dug and dug-cum-bore wells are checked. For bore and tube wells the chip
                // listener hides the field and sets it to "0.0".
                if (s.toString().toDoubleOrNull() != null) {

                    Log.e(TAG, "onTextChanged s: $s ")
                    Log.e(TAG, "onTextChanged selectedWellType: $selectedWellType ")
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ) || selectedWellType == resources.getString(R.string._dug_well))
                    ) {


                        if (s.toString().toDouble()== 0.0) {
                            binding.etPulleyHeight.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._pulley_height)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // Values over 5 raise the alert, so "9", "10" and "5.5" all do.
                            if (s.toString().toDouble() > 5) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._pulley_height)
                                    ))
                            }
                        }


                    }


                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                // Uses the same numeric gate as pulley height, and checks only the two dug types,
                // with a limit of 3 instead of 5.
                if (s.toString().toDoubleOrNull() != null) {

                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {


                        if (s.toString().toDouble() == 0.0) {
                            binding.etParpatHeight.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._parpat_height)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // As with pulley height, "4" and "4.0" both raise the alert.
                            if (s.toString().toDouble() > 3) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._parpat_height)
                                    ))
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

    }

    /**
     * Installs listeners on the well-purpose, well-type and measuring-point chip groups. Each
     * listener walks the checked chip IDs and acts on each label. With several checked, the last
     * one decides; with none checked, nothing changes.
     */
    private fun chipCheckedStateListener() {
        //check well purpose
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, _ ->
            val checkedChipId = group.checkedChipIds
            for (i in checkedChipId) {
                val chip = group.findViewById<Chip>(i)!!.text
                // The others chip shows the free-text purpose input. Validation uses that
                // visibility to decide whether to require the other-purpose text or the well-use,
                // distance, industry and drinking fields.
                if (chip == resources.getString(R.string._others)) {
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                } else {
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }

        binding.chipWellType.setOnCheckedStateChangeListener { group, _ ->
            val checkedChipId = group.checkedChipIds
            for (i in checkedChipId) {
                val chip = group.findViewById<Chip>(i)!!.text

                // Bore and tube wells can only be measured from ground level. The pulley and
                // parapet-wall chips are disabled and ground level is checked, which in turn runs
                // the measuring-point listener below.
                if (chip == resources.getString(R.string._bore_well)) {
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = true
                    // "0.0" for pulley height and "0" for parapet height mean not measured. The
                    // hidden fields carry these values into the saved record, and
                    // setBorwellDataToViews compares against the same strings when reloading.
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                    // For bore and tube wells, brick and concrete curbing are turned off and MS
                    // and PVC turned on; the dug-well branch turns MS and PVC off.
                    binding.chipBrick.isEnabled = false
                    binding.chipConcrete.isEnabled = false
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true
                    binding.etDiameter.hint = "* Diameter (mm)"
                    // Each branch sets selectedWellType last, to the resource label that the
                    // watchers compare against.
                    selectedWellType = resources.getString(R.string._bore_well)

                } else if (chip == resources.getString(R.string._tube_well)) {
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

                } else if (chip == resources.getString(R.string._dug_cum_bore_well)) {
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

        //measuring point
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, _ ->
            val checkedChipId = group.checkedChipIds
            // The measuring point decides which height input applies. Pulley shows an empty pulley
            // height, parapet wall shows an empty parapet height, and ground level hides both. A
            // hidden input is disabled and set to its not-measured value.
            for (i in checkedChipId) {
                val chip = group.findViewById<Chip>(i)!!.text
                if (chip == resources.getString(R.string._pulley)) {
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                } else if (chip == resources.getString(R.string._ground_level)) {
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                } else if (chip == resources.getString(R.string._parapet_wall)) {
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
    }

    /**
     * Enables or disables every child of the chip group. The overload that follows takes the group
     * as a parameter. Both compile to the same JVM signature in this class, which is why that one
     * carries a different JvmName.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }
    // The same, called with the group as the first argument.
    @JvmName("setChildrenEnabledOf") fun setChildrenEnabled(group: ChipGroup, enable: Boolean) = group.setChildrenEnabled(enable)

    // Fills the form with the values of a borewell record and checks the matching chips.
    private fun setBorwellDataToViews(borwell: BorwellTable) {
        // clickListeners runs first with this record, so the photo-frame listeners decide between
        // capturing and viewing based on the photos it stores.
        clickListeners(borwell)
        selectedOwnerType = borwell.ownerType
        selectedWellType = borwell.typeOfWell
        selectedWellStatus = borwell.well_status
        selectedMeasuringPoint = borwell.measuringPoint
        selectedDiameterType = borwell.diameter
        selectedCurbingType = borwell.curbingType
        selectedPurpose = borwell.purpose
        selectedWellUsedDuringYear = borwell.wellInUse
        selectedWellDefunc = borwell.defunct
        selectedIsDrinkingPurpose = borwell.isDrinkingPurpose
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName

        // Starting from the stored images means a record that already has a well photo and a
        // signature passes the image checks in validation without a new capture.
        base64StringImageWell = borwell.wellPhoto
        base64StringImageSign = borwell.signPhoto
        base64StringImageAadhar = borwell.aadharPhoto

        binding.etName.setText(borwell.borewellOwner)
        binding.etAadhar.setText(borwell.aadhar)
        binding.etAddress.setText(borwell.address)
        binding.etAddress.setText(borwell.address)
        // Chips are matched by their label text, so a stored value checks a chip only if it equals
        // that label exactly under the current language. No match leaves the group unchecked, and
        // for the groups that validation checks, it then asks for a choice.
        binding.chipOwnerType.children.forEach {
            if ((it as Chip).text as String == borwell.ownerType) {
                binding.chipOwnerType.check(it.id)
            }
        }

        binding.chipWellStatus.children.forEach {
            if ((it as Chip).text as String == borwell.well_status) {
                binding.chipWellStatus.check(it.id)
            }
        }


        // Only the names appear on the picker text views. The IDs stay in the fields, and the next
        // picker level queries with them.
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


        binding.etCurrWaterLevel.setText(borwell.currentWL.toString())
        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)

        // An empty sink year shows the placeholder text. At submit, that placeholder is turned
        // back into an empty string.
        if (borwell.sinkingYearOfWell.isNullOrEmpty()) {
            binding.tvSinkYear.text = resources.getString(R.string._sinking_years)
        } else {
            binding.tvSinkYear.text = borwell.sinkingYearOfWell
        }

        // Checking the well type runs its chip listener, which resets the pulley and parapet texts
        // and their visibility. The record's heights are applied further down, so stored values
        // win over those defaults. The measuring-point check right after runs its listener in the
        // same way.
        binding.chipWellType.children.forEach {
            if ((it as Chip).text as String == borwell.typeOfWell) {
                binding.chipWellType.check(it.id)
            }
        }

        binding.chipMeasuringPoint.children.forEach {
            if ((it as Chip).text as String == borwell.measuringPoint) {
                binding.chipMeasuringPoint.check(it.id)
            }
        }
        // "0.0" is the not-measured value written by the chip listeners, so this branch leaves
        // their text in place. Any other stored value is put into the field.
        if (borwell.heightOfPulleyParapet == "0.0") {
            binding.etPulleyHeight.visibility
        } else {
            binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }
        if (borwell.parapetHeight == "0") {
            binding.etParpatHeight.visibility
        } else {
            binding.etParpatHeight.setText(borwell.parapetHeight)
        }

        // Diameter, depth and curbing are set after the chip listeners have run, so their text
        // comes from the record.
        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)

        binding.chipCurbingType.children.forEach {
            if ((it as Chip).text as String == borwell.curbingType) {
                binding.chipCurbingType.check(it.id)
            }
        }

        binding.chipWellPurpose.children.forEach {
            if ((it as Chip).text as String == borwell.purpose) {
                binding.chipWellPurpose.check(it.id)
            }
        }

        // Distance, person count and water requirement are numbers in the record and are shown
        // through toString.
        binding.etDistnaceOtherWell.setText(borwell.distanceNearWell.toString())

        // Stored Base64 photos are decoded for preview only. An empty string leaves the frame's
        // existing image.
        if (borwell.aadharPhoto.isNotEmpty()) {
            val bitmap = PathUtil.base64ToBitmap(borwell.aadharPhoto)
            binding.ivAadhar.setImageBitmap(bitmap)
        }
        if (borwell.signPhoto.isNotEmpty()) {
            val bitmap = PathUtil.base64ToBitmap(borwell.signPhoto)
            binding.ivSign.setImageBitmap(bitmap)
        }
        if (borwell.wellPhoto.isNotEmpty()) {
            val bitmap = PathUtil.base64ToBitmap(borwell.wellPhoto)
            binding.ivWell.setImageBitmap(bitmap)
        }

        binding.chipWellInUsed.children.forEach {
            if ((it as Chip).text as String == borwell.wellInUse) {
                binding.chipWellInUsed.check(it.id)
            }
        }

        binding.chipWellDefunct.children.forEach {
            if ((it as Chip).text as String == borwell.defunct) {
                binding.chipWellDefunct.check(it.id)
            }
        }
        binding.chipIsDrinkingPurpose.children.forEach {
            if ((it as Chip).text as String == borwell.isDrinkingPurpose) {
                binding.chipIsDrinkingPurpose.check(it.id)
            }
        }


        // Industry type is checked here, but selectedIndustryType is filled only when
        // getChipsSelection reads this group back.
        binding.chipIndustryType.children.forEach {
            if ((it as Chip).text as String == borwell.industryType) {
                binding.chipIndustryType.check(it.id)
            }
        }

        binding.etPersonEngaged.setText(borwell.personEngagedInIndustry.toString())
        binding.etWaterReqForIndustry.setText(borwell.waterReqForIndustry.toString())
    }

    //listeners

    private fun clickListeners(borwell: BorwellTable) {
        //edit text clicks
        binding.tvDistt.setOnClickListener {
            // Pickers open only in "NO" and "NOT YET" modes. In "YES" mode a tap does nothing,
            // even when the field is empty.
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                getDisttData()
            }
        }
        binding.tvTaluka.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                // Each lower level needs its parent's ID; without it, a toast asks for the parent
                // first. The query converts the ID with toInt.
                if (selectedDisttID.isNotEmpty())
                    getTalukasData(selectedDisttID)
                else
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string._plz_select_distt),
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
        binding.tvGp.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                if (selectedTalukID.isNotEmpty())
                    getGpData(selectedTalukID)
                else
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string._plz_select_taluka),
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
        binding.tvVillage.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                // Villages are fetched per GP ID, so an empty ID only shows the prompt.
                if (selectedGpID.isNotEmpty())
                    getVillageData(selectedGpID)
                else
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string._plz_select_gp),
                        Toast.LENGTH_LONG
                    ).show()
            }
        }

        // Submit rebuilds the whole record from the form plus the stored record. Validation and
        // saving run 100 ms after the tap, on the main thread.
        binding.btnSubmit.setOnClickListener {
            sessionManager.getUserId()["user_id"].toString()
            // The email and mobile of the signed-in user come from the session and are saved with
            // the record.
            val email = sessionManager.getEmail()["key_email"].toString()
            val mobile = sessionManager.getPhone()["key_mobile"].toString()
            Runtime.getRuntime().gc()
            Handler(Looper.getMainLooper()).postDelayed({
                // Nothing is saved unless validation passes. Validation alerts on the first
                // failing field and returns false.
                if (validation()) {
                    // Arguments are positional, so their order must match the BorwellTable
                    // constructor. The record's id, borwellId and mob_unique_id pass through
                    // unchanged. The abstraction, pump, land, crop, pumping-hours and domestic
                    // fields, which this form does not show, are copied from borwellTable as
                    // stored.
                    val borewell = BorwellTable(
                        borwellTable!!.id,
                        borwellTable!!.borwellId,
                        borwellTable!!.mob_unique_id,
                        selectedWellStatus,
                        selectedWellStatus,
                        email,
                        mobile,
                        selectedUrbanRural,
                        selectedResiIndl,
                        DateUtill.currentDate.toString(),
                        DateUtill.currentDate.toString(),
                        binding.etLocationOfWell.text.toString(),
                        "$selectedUrbanRural $selectedResiIndl",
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
                        binding.etLocationOfWell.text.toString(),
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
                        borwellTable!!.abstractionDevice,
                        borwellTable!!.pumpType,
                        borwellTable!!.horsePower,
                        borwellTable!!.totalExtendLand,
                        borwellTable!!.isIrrigationPurpose,
                        borwellTable!!.cultivableLand,
                        borwellTable!!.extendIrrigatedLand,
                        borwellTable!!.season,
                        borwellTable!!.kharifCrop,
                        borwellTable!!.rabiCrop,
                        borwellTable!!.summerCrop,
                        borwellTable!!.perennialCrop,
                        borwellTable!!.kharifOther,
                        borwellTable!!.rabiOther,
                        borwellTable!!.summerOther,
                        borwellTable!!.perennialOther,
                        borwellTable!!.summerHours,
                        borwellTable!!.winterHours,
                        borwellTable!!.monsoonHours,
                        borwellTable!!.summerDays,
                        borwellTable!!.winterDays,
                        borwellTable!!.monsoonPumpingDay,
                        borwellTable!!.isDomesticPurpose,
                        borwellTable!!.totalDrinkingPerson,
                        borwellTable!!.totalDrinkingCattle,
                        if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString()
                            .toDouble(),
                        base64StringImageWell!!,
                        base64StringImageSign!!,
                        base64StringImageAadhar!!,
                        "",
                        Constants.FROM_LOCAL,
                        "",
                        "",
                        selectedWellLatitude,
                        selectedWellLongitude,
                        currentLatitude,
                        currentLongitude,
                        if(selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") borwellTable!!.oldNew else "NEW",
                        selectedIndustryType,
                        binding.etPersonEngaged.text.toString()
                            .toIntOrNull() ?: 0,
                        binding.etWaterReqForIndustry.text.toString()
                            .toDoubleOrNull()?.toInt() ?: 0,
                        selectedIsDrinkingPurpose,
                        "",
                        0,
                        binding.etCurrWaterLevel.text.toString()
                            .toDouble(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        if(selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") 1 else 0,
                        true,
                        false
                    )
                    // insertBorewell receives the rebuilt record, then the success alert is shown;
                    // its OK button closes the form.
                    mBorwellDBVM.insertBorewell(borewell)
                    successAlert()
                }
            }, 100)
        }

        //image clicker
        binding.flWell.setOnClickListener {
            // A photo frame starts a capture only when the record has no stored photo of that
            // kind. Otherwise the Base64 string goes to ImageScreen through the shared
            // Constants.IMAGE_INTENT_DATA field before that screen starts. borwell is the object
            // held in borwellTable when the listeners were set. While borwellTable still refers to
            // it, a photo stored by onActivityResult makes the next tap open the viewer.
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                // From TIRAMISU on, a different permission request is made with media permissions
                // instead of storage ones. The two requests also differ in what must be granted
                // before they proceed.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    if (borwell.wellPhoto.isNullOrEmpty())
                        myPermissions33Above(REQUEST_IMAGE_WELL)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.wellPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }

                }  else {
                    if (borwell.wellPhoto.isNullOrEmpty())
                        myPermissions(REQUEST_IMAGE_WELL)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.wellPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        binding.flSign.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    if (borwell.signPhoto.isNullOrEmpty())
                        myPermissions33Above(REQUEST_IMAGE_SIGN)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.signPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }  else {
                    if (borwell.signPhoto.isNullOrEmpty())
                        myPermissions(REQUEST_IMAGE_SIGN)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.signPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        binding.flAadhar.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    if (borwell.aadharPhoto.isNullOrEmpty())
                        myPermissions33Above(REQUEST_IMAGE_AADHAR)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.aadharPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }  else {
                    if (borwell.aadharPhoto.isNullOrEmpty())
                        myPermissions(REQUEST_IMAGE_AADHAR)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.aadharPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }

        //Section toggle
        binding.llOwnerData.setOnClickListener {
            // Collapsing sets the content to GONE and shows the down arrow; expanding shows the up
            // arrow and the content. isVisible is true only for VISIBLE.
            if (binding.llOwnerDataContent.isVisible) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_up
                    )
                )
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }

        }

        //Section toggle
        binding.llLocationData.setOnClickListener {
            if (binding.llLocationDataContent.isVisible) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_up
                    )
                )
                binding.llLocationDataContent.visibility = View.VISIBLE
            }

        }

        //Section toggle
        binding.llWellData.setOnClickListener {
            if (binding.llWellDataContent.isVisible) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivWellPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_up
                    )
                )
                binding.llWellDataContent.visibility = View.VISIBLE
            }

        }

        //Section toggle
        binding.llPhotoData.setOnClickListener {
            if (binding.lPhotoDataContent.isVisible) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_up
                    )
                )
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }

        }

    }
    /**
     * Requests camera, media and contacts permissions together. The well and Aadhar codes go to
     * the camera, and any other code opens the signature dialog.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("NewApi")
    private fun myPermissions33Above(type: Int) {

        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Only the camera grant is checked here. Capture starts even if the media or
                    // contacts permissions were refused.
                    if (report.grantedPermissionResponses.any { it.permissionName == Manifest.permission.CAMERA }) {
                        when (type) {
                            REQUEST_IMAGE_WELL, REQUEST_IMAGE_AADHAR -> dispatchTakePictureIntent(type)
                            else -> openSignatureDialog()
                        }
                    }
                    // Separately from the branch above, any permanently denied permission leads to
                    // the dialog that opens the app settings.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing goes straight to the system prompt without showing a rationale.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }.onSameThread().check()

    }

    /**
     * The alert cannot be cancelled, so the only way out is OK, which dismisses it and closes the
     * form.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this).apply {
            setCancelable(false)
            setTitle(resources.getString(R.string.app_name))
            setMessage(resources.getString(R.string.borwell_created))
            setPositiveButton(
                resources.getString(R.string._ok),
            ) { dialog, _ ->
                dialog?.let {
                    it.dismiss()
                    finish()
                }
            }
        }
        builder.create().show()
    }

    /**
     * Below TIRAMISU, camera and both external storage permissions must all be granted before the
     * camera or the signature dialog opens.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // If any of the three is refused, nothing opens. A permanent denial still
                    // reaches the settings dialog below.
                    if (report.areAllPermissionsGranted()) {
                        when (type) {
                            REQUEST_IMAGE_WELL, REQUEST_IMAGE_AADHAR -> dispatchTakePictureIntent(type)
                            else -> openSignatureDialog()
                        }
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }.onSameThread().check()
    }

    /**
     * Starts the system camera so that it writes a full-size image into a file created here.
     * Nothing happens if no camera app resolves the intent or the file cannot be created, and only
     * the well and Aadhar codes start the camera.
     */
    internal fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //ensure we have a camera to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            //create the file where the photo should go

            var photoFile: File? = null
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }
            //continue only if the file was successfully created
            if (photoFile != null) {
                when (type) {
                    REQUEST_IMAGE_WELL -> {
                        // The camera writes the image to this content URI instead of returning it,
                        // so onActivityResult reads the file from the saved path. getUriForFile
                        // throws if the provider's configured paths do not cover the file's
                        // directory.
                        val photoURI = FileProvider.getUriForFile(
                            applicationContext,
                            "com.tallavan.nhpdss.provider", photoFile
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                    }
                    REQUEST_IMAGE_AADHAR -> {
                        val photoURI = FileProvider.getUriForFile(
                            applicationContext,
                            "com.tallavan.nhpdss.provider", photoFile
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_AADHAR)
                    }
                }
            }
        }
    }

    /**
     * Creates an empty file in the app's external pictures directory and records its path for the
     * given type. The name is "JPEG_", a yyyyMMdd_HHmmss timestamp and an underscore, then a
     * unique number added by createTempFile, ending in .jpg. A null directory makes createTempFile
     * use the default temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        //create an image file name

        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, // prefix
            ".jpg", // suffix
            storageDir // directory
        )
        // save a file path
        if (type == REQUEST_IMAGE_WELL) {
            // Only the well and Aadhar paths are recorded; any other type gets a file whose path
            // is not kept.
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.absolutePath
        } else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.absolutePath
        }
        return image
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Well photo steps: compress the file (PathUtil returns the path to use), read it as
        // Base64, decode it to a bitmap, draw the watermark, re-encode, and store the result in
        // the field, the record and the preview.
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)

            if (currentPhotoPathWell!!.length != 0) {
                // The URI is built only for the log line below.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider", File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                // The field is cleared before the file is read. If the read yields nothing, the
                // toast shows, the method returns and the previous well image is gone, so
                // validation then asks for a new capture.
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (!(currentPhotoPathWell?.isEmpty())!!) {
                    base64StringImageWell =
                        PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(
                        TAG,
                        "tv_done onClick: " + (base64StringImageWell!!.isNotEmpty())
                    )
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // The Base64 read from the file is decoded only to get a bitmap for watermarking.
                // The final string comes from Constants.bitmapToBase64String of the watermarked
                // bitmap, replacing the one addWaterMark set.
                val orgmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val newbitmap = addWaterMark(File(currentPhotoPathWell), orgmap, 1)
                base64StringImageWell = Constants.bitmapToBase64String(newbitmap!!)
                // Writing into borwellTable makes the frame listener, which holds that same
                // object, open the viewer on the next tap.
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(newbitmap)

            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {
            // The Aadhar result goes through the same steps. Its watermark call passes 2, which
            // addWaterMark treats as its non-well case.
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)
            if (currentPhotoPathAadhar!!.length != 0) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider", File(currentPhotoPathAadhar!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (!(currentPhotoPathAadhar?.isEmpty())!!) {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(
                        TAG,
                        "tv_done onClick: " + (base64StringImageAadhar!!.isNotEmpty())
                    )
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                val orgmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                val newbitmap = addWaterMark(File(currentPhotoPathAadhar), orgmap, 2)
                base64StringImageAadhar = Constants.bitmapToBase64String(newbitmap!!)
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(newbitmap)


            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Draws the project title and the device coordinates onto the bitmap and overwrites the
     * captured file with the result as PNG. It then refreshes the Base64 field for the type from
     * that file and keeps a private copy. Type 1 means the well photo, and any other value is
     * treated as Aadhar.
     */
    private fun addWaterMark(
        image: File,
        bitmap: Bitmap,
        type: Int,
    ): Bitmap? {
        // The coordinates are the session ones read in onCreate, not the well marker position.
        val title = "Project:NHP/TALLAVAN"
       val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"

        val fos: FileOutputStream

        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }
        // Constants.applyWaterMarkEffectCameraImg does the drawing. The numbers and flag are
        // passed through as they stand, and the result is asserted non-null below.
        val newbitmap = Constants.applyWaterMarkEffectCameraImg(
            bitmap,
            title,
            lati,
            longi,
            0,
            200,
            Color.RED,
            100,
            74,
            true
        )

        // The file keeps its .jpg name but now holds PNG bytes. PNG is lossless, so the quality
        // value of 100 has no effect.
        fos = FileOutputStream(image)
        val baos = ByteArrayOutputStream()
        newbitmap!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()
        fos.write(b)
        fos.flush()
        fos.close()
        baos.close()
       val uri = image.toURI()


        if (type == 1) {

            base64StringImageWell = PathUtil.getBase64StringFile(image)
            try {
                // A second copy goes to app-private storage under a fixed name and is replaced on
                // each capture. A failure there is printed, and the method still returns the
                // bitmap.
                val fos1 = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                newbitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos1)
                fos1.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)
            try {
                val fos1 = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                newbitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos1)
                fos1.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return newbitmap
    }

    /**
     * Shows a non-cancelable dialog with a fresh drawing surface. Create saves the drawing as a
     * file, converts it to Base64 and stores it in the field and the record. Clear wipes the
     * drawing, and the close icon dismisses without changing anything.
     */
    internal fun openSignatureDialog() {
        val dialog = Dialog(this).apply {
            setCancelable(false)
            setContentView(R.layout._signature_layout)
            window?.setBackgroundDrawable(resources.getColor(R.color.light_grey).toDrawable())
        }

        val header_text: TextView = dialog.findViewById(R.id.header_text)!!
        val buttonClear: TextView = dialog.findViewById(R.id.buttonClear)!!
        val buttonCreate: TextView = dialog.findViewById(R.id.buttonCreate)!!
        val frameLayout: FrameLayout = dialog.findViewById(R.id.frameLayout)!!
        val close: ImageView = dialog.findViewById(R.id.right_header_icon)!!

        header_text.text = resources.getString(R.string.signature_pad)

        // A new SignatureView is made for each dialog, so an earlier drawing is never carried
        // over.
        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)

        buttonClear.setOnClickListener {
            signatureView.clear()
        }

        // Each tap clears the old path and string, writes a new temporary file and replaces the
        // previous signature.
        buttonCreate.setOnClickListener {
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName, // prefix
                ".jpg", // suffix
                storageDir // directory
            )
            // save a file path
            currentPhotoPathSign = image.absolutePath

            // drawToBitmap needs a laid-out view. Create can only be tapped after the dialog is
            // shown, and by then the view has been laid out.
            val bitmap = signatureView.drawToBitmap()

            // The PNG bytes are written to a file named .jpg, then read back as Base64 from that
            // same path.
            val fos: FileOutputStream = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val b = baos.toByteArray()
            fos.write(b)
            fos.flush()
            fos.close()
            baos.close()
            val uri = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $uri")
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign))

            this.let { mContext ->
                val orgmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
                // Both stores matter: the frame listener's viewing branch reads the record object,
                // while validation and submit read the field.
                borwellTable!!.signPhoto = base64StringImageSign.toString()
                binding.ivSign.setImageBitmap(orgmap)
                dialog.dismiss()
            }
            dialogShownOnce = true
        }
        // Closing leaves base64StringImageSign unchanged, so an earlier signature still counts for
        // validation.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Shows only the first denied permission's name. It is called only when a permission is
     * permanently denied, so the denied list has at least one entry.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: MutableList<PermissionDeniedResponse>) {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName) // Show this text to user
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    /**
     * Opens this app's system settings page by package name, with NEW_TASK set on the intent.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    // Checks each input field and the captured images in turn, shows an alert for the first
    // missing or invalid value, and returns whether the form may be submitted.
    private fun validation(): Boolean {
        // The chip-backed fields are read from the chips first, so every check below sees the
        // current selection rather than values seeded from the record.
        getChipsSelection()

        // Checks run in screen order and stop at the first failure: owner details, well status,
        // district and taluka, village in rural areas, pincode, location, well type and measuring
        // point. The numeric fields come next, then the fields that depend on purpose, then the
        // images.
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()

            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_)
            )
            return false
        } else if (binding.etAddress.text.toString().isEmpty()) {

            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address)
            )
            return false
        } else if (selectedOwnerType.isEmpty()) {
            binding.chipOwnerType.requestFocus()
            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_owner_type))
            )
            return false
        } else if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_well_status))
            )
            return false
        } else if (selectedDisttID.isEmpty()) {
            binding.tvDistt.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        } else if (selectedTalukID.isEmpty()) {
            binding.tvTaluka.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        } else if (AreaType.RURAL_AREA == selectedUrbanRural && selectedVillageID.isEmpty()) {
            showAlertForValidation(this, resources.getString(R.string.select_village))
            binding.tvVillage.requestFocus()
            return false
        } else if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            showAlertForValidation(
                this, resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._pincode))
            )
            return false
        } else if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()

            showAlertForValidation(
                this,
                resources.getString(R.string.invalid_pincode)
            )
            return false
        } else if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()

            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(
                    this, resources.getString(R.string._location_of_well)
                )
            )
            return false
        } else if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()

            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_well_type))
            )
            return false
        } else if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()

            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_measuring_point))
            )
            return false
        }
        // Height checks follow the visibility set by the chip listeners. A hidden field keeps its
        // "0.0" or "0" and is not checked; a visible one must be non-empty and non-zero.
        if (binding.etPulleyHeight.visibility == View.VISIBLE) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()

                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + removeSymbol(
                        this, resources.getString(R.string._pulley_height)
                    )
                )
                return false
            }

            if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()

                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + removeSymbol(
                        this, resources.getString(R.string._pulley_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        if (binding.etParpatHeight.visibility == View.VISIBLE) {
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()

                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + removeSymbol(
                        this, resources.getString(R.string._parpat_height)
                    )
                )
                return false
            }

            if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()

                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + removeSymbol(
                        this, resources.getString(R.string._parpat_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Diameter, depth and curbing must be present and non-zero for every well type. The upper
        // limits are only warned about by the watchers and are not enforced here.
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._diameter))
            )
            return false
        }
        if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + removeSymbol(
                    this, resources.getString(R.string._diameter)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._depth))
            )
            return false
        }
        if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + removeSymbol(
                    this, resources.getString(R.string._depth)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }

        // The current water level may equal the depth but not exceed it. With depth 10, a level of
        // 10 passes and 12 is rejected; an empty or non-numeric level is rejected too. Depth has
        // already passed the empty and zero checks at this point.
        if ((binding.etCurrWaterLevel.text.toString().toDoubleOrNull() ?: Double.MAX_VALUE) > binding.etDepthMeter.text.toString()
                .toDouble()
        ) {
            binding.etCurrWaterLevel.error =
                resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        }
        if (binding.etCurbingMeter.text.toString().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._curbing))
            )
            return false
        }

        if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._curbing))
                        + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        // Curbing may equal the depth but not exceed it: with depth 20, a curbing of 20 passes and
        // 25 fails.
        if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString()
                .toDouble()
        ) {
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._curbing))
            )
            return false
        }

        if (selectedCurbingType.isEmpty()) {
            binding.chipCurbingType.requestFocus()
            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_curbing_type))
            )
            return false
        }

        if (selectedPurpose.isEmpty()) {
            binding.chipWellPurpose.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.select_purpose))
            return false
        }
        // If the other-purpose input is visible, only its text is required, and the well-use,
        // distance, industry-type, water-requirement and drinking-purpose checks are skipped.
        // Otherwise all five are required, in that order.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            if (binding.etOtherWellPurpose.text.isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter)
                            + " " + removeSymbol(
                        this, resources.getString(R.string._others_purpose)
                    )
                )
                return false
            }
        } else {
            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.select_well_used_during_yr)
                )
                return false
            } else if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.enter_distance_nearest_well)
                )
                return false
            } else if (selectedIndustryType.isEmpty()) {
                binding.chipIndustryType.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_type_of_industry)
                )
                return false
            } else if (binding.etWaterReqForIndustry.text.toString().isEmpty()) {
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_water_req_for_industry)
                )
                return false
            } else if (selectedIsDrinkingPurpose.isEmpty()) {
                binding.chipIsDrinkingPurpose.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_select_is_well_req_for_drink_purpose)
                )
                return false
            }
        }

        // Only the well photo and the signature are required; the Aadhar photo may be empty. The
        // trim call makes a blank string fail as well.
        if (base64StringImageWell!!.trim().isEmpty()) {
            binding.flWell.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
            return false
        }

        if (base64StringImageSign!!.trim().isEmpty()) {
            binding.flSign.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
            return false
        }
        return true
    }
    /**
     * Called at the start of validation, so the chip-backed fields match the chips at submit time.
     * A record value that no chip matched becomes empty here.
     */
    private fun getChipsSelection() {

        // Every child of each chip group is cast to Chip, so a child of any other type throws
        // ClassCastException. Each group is saved as its checked chip labels, as the add form
        // saves them and setBorwellDataToViews reads them back, joined by ", " in child order.
        binding.chipOwnerType.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            // With no chip checked this is an empty string, not null.
            val selectedText = selectedChips.joinToString(", ")
            selectedOwnerType = selectedText
            Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        }

        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")

        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")

        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")

        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")


        binding.chipWellType.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            val selectedText = selectedChips.joinToString(", ")
            selectedWellType = selectedText
        }

        // Well status is set only here from its chips; this class attaches no listener to that
        // group.
        binding.chipWellStatus.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            val selectedText = selectedChips.joinToString(", ")
            selectedWellStatus = selectedText
        }

        binding.chipIndustryType.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            val selectedText = selectedChips.joinToString(", ")
            selectedIndustryType = selectedText
        }

        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        binding.chipMeasuringPoint.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            val selectedText = selectedChips.joinToString(", ")
            selectedMeasuringPoint = selectedText
            Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        }

        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        binding.chipCurbingType.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            val selectedText = selectedChips.joinToString(", ")
            selectedCurbingType = selectedText
            Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")
        }

        binding.chipWellPurpose.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            val selectedText = selectedChips.joinToString(", ")
            selectedPurpose = selectedText
            Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")
        }

        binding.chipWellInUsed.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            val selectedText = selectedChips.joinToString(", ")
            selectedWellUsedDuringYear = selectedText
            Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")
        }

        binding.chipWellDefunct.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            val selectedText = selectedChips.joinToString(", ")
            selectedWellDefunc = selectedText
            Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")
        }

        binding.chipIsDrinkingPurpose.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }

            val selectedText = selectedChips.joinToString(", ")
            selectedIsDrinkingPurpose = selectedText
            Log.e(TAG, "onCreate selectedIsDrinkingPurpose : $selectedIsDrinkingPurpose")
        }
    }


    /**
     * The GP ID is converted with toInt, so it must be numeric text. The previous village query's
     * observers are removed first, so only the latest query opens a dialog, and each of its
     * emissions opens a new picker.
     */
    private fun getVillageData(selectedGpID: String) {
        lastVillageLiveData?.removeObservers(this)
        val villageLiveData = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt())
        lastVillageLiveData = villageLiveData
        villageLiveData.observe(this) {
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : " + villageTableList.size)
            Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
            setVillageData(villageTableList.toList())
        }
    }

    /*
        Opens the village picker dialog with an adapter over the given list
        @param data
    */
    private fun setVillageData(data: List<VillageTable>) {
        // Builds a non-cancelable picker dialog over data. Choosing a row stores the village ID
        // and name, updates the text view and dismisses the dialog. The close icon dismisses
        // without changing the selection.
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //init the dialog views
        val plansListRecycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val headerText = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close =
            dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        headerText.text = resources.getString(R.string.select_village)

        //calling method to set value to list
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(data)
        plansListRecycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        //Search Filter Code
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Matches the query as a case-insensitive substring of the name, so an empty query
                // keeps every row. Each change sets a new adapter, which needs its own click
                // handler repeating the one set on the first adapter.
                val filtered = data.filter {
                    it.name.contains(s.toString(), ignoreCase = true)
                }
                val filteredAdapter = VillageListAdapter(filtered)
                plansListRecycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick { model: VillageTable ->
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name

                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvVillage.text = model.name
                }
            }
        })

        //call back when click list row
        mAdapter.setOnItemClick { model: VillageTable ->
            Log.e(TAG, "selected selectedVillageName  " + model.name)
            Log.e(TAG, "selected selectedVillageID  " + model.id)

            selectedVillageID = model.id.toString()
            selectedVillageName = model.name

            dialog.dismiss()
            dialogShownOnce = false

            binding.tvVillage.text = model.name
        }

        // A newly created dialog is never showing, so this shows it on each call.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }
    /**
     * Observes all districts with this activity as owner and opens a district picker with the
     * refilled list on each emission.
     */
    private  fun getDisttData() {
        var getDisttData = mDisttDBVM.getAllDistricts
        getDisttData.observe(this){
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : "+ disttTableList.size )
            Log.e(TAG, "gettingData disttTableList : "+ Gson().toJson(disttTableList) )
            setDisttData(disttTableList)
        }
    }
    /**
     * Uses the same picker layout as the village picker, with a district adapter. Choosing a
     * district also resets taluka, GP and village to their prompts and empties their IDs.
     */
    private fun setDisttData(data: List<DisttTable>) {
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
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val filteredNames: MutableList<DisttTable> = mutableListOf()
                for (item in data) {
                    // Both sides are lower-cased before matching, so case is ignored. Kotlin's
                    // lowercase() without an argument uses the root locale, while the query is
                    // lower-cased with the default locale.
                    if (item.name.lowercase().contains(p0.toString().lowercase(Locale.getDefault()))) {
                        filteredNames.add(item)
                    }
                }
                val mAdapter = DisttListAdapter(filteredNames)
                plans_list_recycler.adapter = mAdapter
                mAdapter.setOnItemClick { model ->
                    Log.d(this@EditBwRI.javaClass.simpleName, "selected selectedStateName  " + model.name)
                    Log.d(this@EditBwRI.javaClass.simpleName, "selected selectedStateID  " + model.id)
                    selectedDisttID = model.id.toString()
                    selectedDisttName = model.name
                    dialog.dismiss()
                    // Changing the district invalidates the lower levels, so taluka, GP and
                    // village are reset and must be picked again.
                    binding.tvDistt.text = model.name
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
                // An empty result hides the list. The village picker has no such step and shows an
                // empty list instead.
                if (filteredNames.isEmpty()) {
                    plans_list_recycler.visibility = View.GONE
                } else {
                    plans_list_recycler.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Click handler for the first, unfiltered adapter; filtered lists get their own handler
        // inside the watcher above.
        mAdapter.setOnItemClick { model ->
            Log.d(this@EditBwRI.javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.d(this@EditBwRI.javaClass.simpleName, "selected selectedStateID  " + model.id)
            selectedDisttID = model.id.toString()
            selectedDisttName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.name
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
     * Observes the talukas of the district ID, converted with toInt, and opens a taluka picker on
     * each emission.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: "+ selectedDisttID )
        var getTaluksByDisttId = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        getTaluksByDisttId.observe(this){
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : "+ talukTableList.size )
            Log.e(TAG, "getTalukasData : "+ Gson().toJson(talukTableList) )
            setTalukasData(talukTableList)
        }
    }

    /**
     * Taluka picker. Choosing a taluka resets GP and village and immediately queries that taluka's
     * GPs, so the GP picker opens next without a tap.
     */
    private fun setTalukasData(data: List<TalukTable>) {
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
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val filteredNames: MutableList<TalukTable> = mutableListOf()
                for (item in data) {
                    if (item.name.lowercase().contains(p0.toString().lowercase(Locale.getDefault()))) {
                        filteredNames.add(item)
                    }
                }
                val mAdapter = TalukaListAdapter(filteredNames)
                plans_list_recycler.adapter = mAdapter
                mAdapter.setOnItemClick { model ->
                    Log.e(TAG, "selected selectedTalukName  " + model.name)
                    Log.e(TAG, "selected selectedTalukID  " + model.id)
                    selectedTalukID = model.id.toString()
                    selectedTalukName = model.name
                    dialog.dismiss()
                    binding.tvTaluka.text = model.name
                    // getGpData receives the new ID before the GP fields are cleared, and the GP
                    // dialog opens when the query emits.
                    getGpData(selectedTalukID!!)
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }

                if (filteredNames.isEmpty()) {
                    plans_list_recycler.visibility = View.GONE
                } else {
                    plans_list_recycler.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  " + model.name)
            Log.e(TAG, "selected selectedTalukID  " + model.id)
            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.name
            getGpData(selectedTalukID!!)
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
     * Public so that TalukaItemClick can chain into it. The previous GP query's observers are
     * removed before the new one is observed, so switching talukas opens only the latest GP list.
     */
    fun getGpData(selectedTalukID: String) {
        var getGpsByTalukId = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpLiveData?.removeObservers(this)
        gpLiveData = getGpsByTalukId
        getGpsByTalukId.observe(this){
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : "+ gpTableList.size )
            Log.e(TAG, "gettingData gpTableList : "+ Gson().toJson(gpTableList) )
            setGPData(gpTableList)
        }
    }

    /**
     * GP picker; choosing a GP resets only the village.
     */
    private fun setGPData(data: List<GpTable>) {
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
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val filteredNames: MutableList<GpTable> = mutableListOf()
                for (item in data) {
                    if (item.name.lowercase().contains(p0.toString().lowercase(Locale.getDefault()))) {
                        filteredNames.add(item)
                    }
                }
                val mAdapter = GpListAdapter(filteredNames)
                plans_list_recycler.adapter = mAdapter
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
                if (filteredNames.isEmpty()) {
                    plans_list_recycler.visibility = View.GONE
                } else {
                    plans_list_recycler.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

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
     * Sets up the date listener and the sink-year picker. The picker shows years only within 1910
     * to 2090 and writes the chosen year as text into tvSinkYear.
     */
    private fun initializeDatePickerDialog() {
        dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(
                view: DatePicker,
                year: Int,
                monthOfYear: Int,
                dayOfMonth: Int
            ) {
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateDateInView()
            }
        }
        binding.tvSinkYear.setOnClickListener {
            // Like the other pickers, it opens only in "NO" and "NOT YET" modes.
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                var year = 1910
                // The builder is given year 1910 and month 0 when it is created.
                val builder1 = MonthPickerDialog.Builder(this, object :
                    MonthPickerDialog.OnDateSetListener {
                    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                        // The year is written as plain text. Submit saves that text unless it is
                        // still the placeholder.
                        year = selectedYear
                        binding.tvSinkYear.text = selectedYear.toString()
                    }
                }, year, 0)
                builder1.showYearOnly()
                    .setYearRange(1910, 2090)
                    .setTitle("Select sinking Year")
                    .build()
                    .show()
            }
        }
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd" // mention the format you need
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }
    /**
     * Confirms logout, then clears local data and the session and opens the login screen. Cancel
     * only dismisses the dialog.
     */
    fun logoutConformationAlert(
        context: Activity, message: String
    ) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(context.getString(R.string.app_name))
        alertDialog.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        alertDialog.setMessage(message)
        alertDialog.setCancelable(false)

        alertDialog.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, _ ->

            // Clear every local table before logging out
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            // Each listed table is emptied through its view model's delete call. Where the types
            // match, the delegates above return the same activity-scoped instances as this class's
            // fields.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            try {
                // The NHP folder under the external storage root is deleted recursively if
                // present. Any exception is printed, and logout continues.
                val folder = Environment.getExternalStorageDirectory()
                val dirPath = File(folder.absoluteFile.toString() + "/NHP")
                if (dirPath.exists()) {
                    println("File Exist" + dirPath)
                    dirPath.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Token, IDs, role and setup flags are reset and the login status is set to false
            // before navigating, so the login screen starts from a cleared session.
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

        alertDialog.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    private fun logoutNav(activity: Activity) {
        // The session is already cleared, so login opens even if the NHP folder remains.
        val mIntent = Intent(activity, NewLoginActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes this activity's task, so Back from login does not
            // return to the form; finish is also called on the given activity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(mIntent)
        activity.finish()

    }

    /**
     * Back asks for confirmation instead of closing at once. OK finishes the form without saving,
     * and Cancel stays on it.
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
        // The dialog is cancelable, so tapping outside it or pressing Back dismisses it like
        // Cancel.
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


    /**
     * Search watcher for a district list. Once at least two characters are typed, it filters by
     * name or code, rebuilds the recycler's layout manager and adapter with the matches, and
     * routes row clicks through ResetAdapterLambda.
     */
    class DisttSearchWatcher(
        var data: List<DisttTable>, var activity: EditBwRI,
        var plans_list_recycler: RecyclerView,
        var dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A single character does nothing, so the list keeps its previous rows. With an empty
            // source list, a toast says that no districts are downloaded.
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

        private fun filterList(text: String) {
            val filteredList = ArrayList<DisttTable>()
            if (data.size > 0) {
                for (data in data) {
                    // The else-if adds each item at most once, even when both name and code match.
                    // The text "ab" matches a name "Abc" or a code "XAB".
                    if (data.name.lowercase().contains(text.lowercase())) {
                        filteredList.add(data)
                    } else if (data.code.lowercase().contains(text.lowercase())) {
                        filteredList.add(data)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * A new layout manager and adapter are set on every filter pass, so the list is rebuilt
         * from scratch on each keystroke after the first.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plans_list_recycler.layoutManager = mLayoutManager
            val mAdapter = DisttListAdapter(filteredList)
            plans_list_recycler.adapter = mAdapter
            mAdapter.setOnItemClick(ResetAdapterLambda(this, activity, dialog))
        }
    }

    /**
     * Filters GP rows the same way as the district watcher, hands clicks to GpItemClick, and shows
     * a GP message when the list is empty.
     */
    class GpSearchWatcher(
        var data: List<GpTable>,
        var activity: EditBwRI,
        var plans_list_recycler: RecyclerView,
        var dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.no_gp_downloaded), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

        private fun filterList(text: String) {
            val filteredList = ArrayList<GpTable>()
            if (data.size > 0) {
                for (data in data) {
                    if (data.name.lowercase().contains(text.lowercase())) {
                        filteredList.add(data)
                    } else if (data.code.lowercase().contains(text.lowercase())) {
                        filteredList.add(data)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<GpTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plans_list_recycler.layoutManager = mLayoutManager
            val mAdapter = GpListAdapter(filteredList)
            plans_list_recycler.adapter = mAdapter
            mAdapter.setOnItemClick(GpItemClick(activity, dialog))
        }
    }

    /**
     * Filters talukas the same way and hands row clicks to TalukaItemClick. Its empty-list toast
     * uses the district message string.
     */
    class TalukaSearchWatcher(
        var data: List<TalukTable>,
        var activity: EditBwRI,
        var plans_list_recycler: RecyclerView,
        var dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

        private fun filterList(text: String) {
            val filteredList = ArrayList<TalukTable>()
            if (data.size > 0) {
                for (data in data) {
                    if (data.name.lowercase().contains(text.lowercase())) {
                        filteredList.add(data)
                    } else if (data.code.lowercase().contains(text.lowercase())) {
                        filteredList.add(data)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<TalukTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plans_list_recycler.layoutManager = mLayoutManager
            val mAdapter = TalukaListAdapter(filteredList)
            plans_list_recycler.adapter = mAdapter
            mAdapter.setOnItemClick(TalukaItemClick(activity, dialog))
        }
    }

    /**
     * Filters villages the same way and hands row clicks to VillageItemClick.
     */
    class VillageSearchWatcher(
        var data: List<VillageTable>,
        var activity: EditBwRI,
        var plans_list_recycler: RecyclerView,
        var dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.no_village_downloaded), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

        private fun filterList(text: String) {
            val filteredList = ArrayList<VillageTable>()
            if (data.size > 0) {
                for (aData in data) {
                    if (aData.name.lowercase().contains(text.lowercase())) {
                        filteredList.add(aData)
                    } else if (aData.code.lowercase().contains(text.lowercase())) {
                        filteredList.add(aData)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<VillageTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plans_list_recycler.layoutManager = mLayoutManager
            val mAdapter = VillageListAdapter(filteredList)
            plans_list_recycler.adapter = mAdapter
            mAdapter.setOnItemClick(VillageItemClick(activity, dialog))
        }
    }

    /**
     * Applies a GP picked from a filtered list: it stores the ID and name, dismisses the dialog,
     * shows the name and resets the village selection.
     */
    class GpItemClick(var activity: EditBwRI, var dialog: Dialog) : (GpTable) -> Unit {
        override fun invoke(model: GpTable) {
            Log.e(activity.TAG, "selected selectedGpName  " + model.name)
            Log.e(activity.TAG, "selected selectedGpID  " + model.id)
            activity.selectedGpID = model.id.toString()
            activity.selectedGpName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false

            activity.binding.tvGp.setText(model.name)
            activity.binding.tvVillage.setText(activity.resources.getString(R.string.select_village))
            activity.selectedVillageID = ""
            activity.selectedVillageName = ""
        }
    }

    /**
     * Applies a taluka picked from a filtered list and chains into getGpData with the new ID, so
     * the GP picker follows. GP and village are reset afterwards.
     */
    class TalukaItemClick(var activity: EditBwRI, var dialog: Dialog) : (TalukTable) -> Unit {
        override fun invoke(model: TalukTable) {
            Log.e(activity.TAG, "selected selectedTalukName  " + model.name)
            Log.e(activity.TAG, "selected selectedTalukID  " + model.id)
            activity.selectedTalukID = model.id.toString()
            activity.selectedTalukName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false

            activity.binding.tvTaluka.setText(model.name)
            activity.getGpData(activity.selectedTalukID)
            activity.binding.tvGp.setText(activity.resources.getString(R.string.select_gp))
            activity.selectedGpID = ""
            activity.selectedGpName = ""
            activity.binding.tvVillage.setText(activity.resources.getString(R.string.select_village))
            activity.selectedVillageID = ""
            activity.selectedVillageName = ""
        }
    }

    /**
     * Needs every requested permission granted before it starts the camera for the well or Aadhar
     * code, or opens the signature dialog for any other code. A permanent denial shows the
     * settings dialog.
     */
    class MyPermissions33AboveListener(
        private val type: Int,
        private val editBwRI: EditBwRI
    ) : MultiplePermissionsListener {

        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type == editBwRI.REQUEST_IMAGE_WELL) {
                    editBwRI.dispatchTakePictureIntent(editBwRI.REQUEST_IMAGE_WELL)
                } else if (type == editBwRI.REQUEST_IMAGE_AADHAR) {
                    editBwRI.dispatchTakePictureIntent(editBwRI.REQUEST_IMAGE_AADHAR)
                } else {
                    editBwRI.openSignatureDialog()
                }
            }

            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions",
                    "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}")
                editBwRI.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: MutableList<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * Follows the same flow as MyPermissions33AboveListener, with a shorter denial log.
     */
    class MyPermissionsListener(
        private val type: Int,
        private val editBwRI: EditBwRI
    ) : MultiplePermissionsListener {

        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type == editBwRI.REQUEST_IMAGE_WELL) {
                    editBwRI.dispatchTakePictureIntent(editBwRI.REQUEST_IMAGE_WELL)
                } else if (type == editBwRI.REQUEST_IMAGE_AADHAR) {
                    editBwRI.dispatchTakePictureIntent(editBwRI.REQUEST_IMAGE_AADHAR)
                } else {
                    editBwRI.openSignatureDialog()
                }
            }

            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied")
                editBwRI.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: MutableList<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * Applies the district picked in the dialog and clears the taluka selection.
     */
    internal class ResetAdapterLambda(
        private val outer: Any,
        private val editBwRI: EditBwRI,
        private val dialog: Dialog
    ) : (DisttTable) -> Unit {

        override fun invoke(model: DisttTable) {
            // outer is used only to name the log tag.
            Log.e(
                outer.javaClass.simpleName,
                "selected selectedStateName  ${model.name}"
            )
            Log.e(
                outer.javaClass.simpleName,
                "selected selectedStateID  ${model.id}"
            )

            // Only the taluka is cleared here; the GP and village fields keep their values.
            editBwRI.selectedDisttID = model.id.toString()
            editBwRI.selectedDisttName = model.name

            dialog.dismiss()
            editBwRI.dialogShownOnce = false
            editBwRI.binding.tvDistt.text = model.name
            editBwRI.binding.tvTaluka.text = editBwRI.resources.getString(R.string.select_taluka)
            editBwRI.selectedTalukID = ""
            editBwRI.selectedTalukName = ""
        }
    }

    /**
     * Listener for the sink-year picker. It writes the chosen year to tvSinkYear and into the
     * IntRef, so whoever holds that reference sees the new value.
     */
    class YearPickerListener(
        private val editBwRI: EditBwRI,
        private val year: Ref.IntRef
    ) :
        MonthPickerDialog.OnDateSetListener {

        override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
            editBwRI.binding.tvSinkYear.setText(selectedYear.toString())
            year.element = selectedYear
        }
    }
}
