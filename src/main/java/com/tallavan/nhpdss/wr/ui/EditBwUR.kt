/*
 * Edits one stored well survey record. It loads the row whose ID arrives in the intent, fills the
 * form from it, keeps the form's show, hide and enable rules in step through chip and text
 * listeners, and on submit validates the form and stores a rebuilt row through the borewell view
 * model. The edit state string ("YES", "NO" or "NOT YET") decides what stays open:
 * lockFilledFields runs after the loaded data is shown and its click handlers are installed, while
 * the pickers and photo taps test the state themselves. Chip choices are kept as label strings
 * that getChipsSelection refreshes before validation and saving, and location picks move down a
 * district, taluka, GP and village chain. Photos are taken with the camera after Dexter permission
 * checks, get a watermark and are held as base64 strings, while the signature is drawn in a
 * dialog.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.databinding.AddBwUrBinding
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
import com.tallavan.nhpdss.wr.utils.Constants.MARKER_LATITUDE
import com.tallavan.nhpdss.wr.utils.Constants.MARKER_LONGITUDE
import com.tallavan.nhpdss.wr.utils.Constants.SELECTED_BORWELL_ID
import com.tallavan.nhpdss.wr.utils.Constants.SELECTED_IS_EDITABLE
import com.tallavan.nhpdss.wr.utils.Constants.SELECTED_RESI_INDL
import com.tallavan.nhpdss.wr.utils.Constants.SELECTED_RURAL_URBAN
import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import androidx.core.view.forEach
import com.tallavan.nhpdss.wr.utils.PathUtil
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.wr.utils.DateUtill
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.tallavan.nhpdss.wr.utils.Utill
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import androidx.core.view.isVisible
import com.tallavan.nhpdss.wr.utils.AreaType
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter
import android.widget.DatePicker
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.util.Locale
import kotlin.io.deleteRecursively
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Keeps the whole form state in its own fields. The permission listener classes, search watchers
 * and dialogs reach back into it through its internal members, such as the request codes,
 * dispatchTakePictureIntent and openSignatureDialog.
 */
class EditBwUR : AppCompatActivity() {

    /**
     * Inflated in onCreate before anything else touches a view. Every listener and dialog in this
     * class reads and writes the form through it.
     */
    lateinit var binding : AddBwUrBinding
    /**
     * Log tag, taken from the runtime class name.
     */
    val TAG: String = javaClass.simpleName
    /**
     * Stays null until the LiveData from getBorwellByID emits, and stays null for good when the
     * intent carries no ID. Submit, photo capture and the signature dialog dereference it with !!,
     * so they depend on the record having loaded. The same object is handed to
     * setBorwellDataToViews and clickListeners.
     */
    private var borwellTable: BorwellTable? = null
    private lateinit var sessionManager: SessionManager
    private lateinit var signatureView: SignatureView
    /**
     * Comes from the intent with a default of 0. The value 0 means no record is loaded at all.
     */
    private var selectedBorwellID: Int = 0

    /**
     * Compared in this class only with "YES", "NO" and "NOT YET". An absent extra becomes the
     * string "null" through toString(), and that matches none of these states.
     */
    private var selectedIsEditable : String =""
    /**
     * The urban/rural and residential/industrial labels from the intent. They feed the subtitle
     * and the saved row, and the rural value turns on the GP and village checks in validation.
     */
    private var selectedUrbanRural : String =""
    private var selectedResiIndl : String =""
    /**
     * The marker position passed in by the caller. It is saved unchanged into the rebuilt row,
     * next to the device's own session position.
     */
    private var selectedWellLatitude : String =""
    private var selectedWellLongitude : String =""
    /**
     * Holds the labels of the checked chips of one group, joined with ", " by getChipsSelection.
     * An empty string means no chip is checked, and validation rejects the form on that for the
     * required groups.
     */
    private var selectedOwnerType : String =""
    private var selectedWellStatus : String =""
    private var selectedWellType : String =""
    private var selectedMeasuringPoint : String =""
    private var selectedDiameterType : String =""
    private var selectedCurbingType : String =""
    private var selectedPurpose : String =""
    private var selectedWellUsedDuringYear : String =""
    private var selectedWellDefunc : String =""
    private var selectedAbstractDevice : String =""
    private var selectedPumpType : String =""
    private var selectedIrrigated : String =""
    private var selectedSeason : String =""
    private var selectedKharifCrops : String =""
    private var selectedRabiCrops : String =""
    private var selectedSummerCrops : String =""
    private var selectedPerennialCrops : String =""
    /**
     * Starts as "No". setBorwellDataToViews and then getChipsSelection overwrite it, so with no
     * chip checked it becomes "" by the time validation runs.
     */
    private var selectedRrequireForDomestic : String ="No"
    private var selectedRoofTapWater : String =""
    /**
     * The location IDs are held as strings and parsed with toInt when the next level's rows are
     * fetched. An empty string means the level has not been chosen. Each pick at a higher level
     * clears the levels below it.
     */
    internal var selectedDisttID: String =""
    internal var selectedDisttName: String =""
    internal var selectedTalukID : String=""
    internal var selectedTalukName : String=""
    internal var selectedGpID : String=""
    internal var selectedGpName : String=""
    internal var selectedVillageID : String=""
    internal var selectedVillageName : String=""

    //VMs
    private val mDisttDBVM: DisttDBVM by viewModels()
    /**
     * All the view models are scoped to this activity through viewModels(), so the same instances
     * survive configuration changes.
     */
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    //list for holding spinner entry
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    /**
     * These lists are reused each time a picker opens. Each emission clears and refills the list
     * before it goes to the dialog adapter.
     */
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    private var villageTableList: MutableList<VillageTable> = ArrayList()

    //lat lon
    lateinit var currentLatitude: String
    /**
     * Read from the session in onCreate. These values are written into the photo watermark and
     * into the saved row as the capture position.
     */
    lateinit var currentLongitude: String
    val geomDatalist: MutableList<String> = ArrayList()

    //init date picker element
    var cal = Calendar.getInstance()
    /**
     * Assigned in initializeDatePickerDialog. The sinking-year field itself uses a year-only
     * picker.
     */
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener

    //image related value
    internal val REQUEST_IMAGE_WELL = 60
    /**
     * Each code serves both as the type tag carried through the permission request and as the
     * startActivityForResult request code. The sign code never reaches the camera: the permission
     * listener sends any type other than well or Aadhar to the signature dialog.
     */
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80
    /**
     * Absolute paths of the latest capture files. The well and Aadhar paths are saved across
     * recreation in onSaveInstanceState, because the camera app runs while this activity may be
     * destroyed.
     */
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""
    /**
     * Start as "" and are filled either from the loaded record or from a new capture. Validation
     * requires the well and sign strings to be non-empty. The !! uses elsewhere rely on these
     * never being set to null.
     */
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    /**
     * Set true whenever a picker or signature dialog shows or is closed, and false after a picker
     * item is chosen.
     */
    internal var dialogShownOnce = false

    /**
     * Sets up the screen in a fixed order. It creates the session, applies the locale, inflates
     * the layout and wires the header, then reads the intent. Next it starts the record load,
     * registers the year picker and chip listeners, and after a short delay adds the text
     * watchers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because the saved language key used on the next line is read from it.
        sessionManager = SessionManager(this@EditBwUR)
        // The locale is applied before the layout is inflated, so the inflated views and the
        // strings read afterwards use the saved language.
        Constants.setAppLocale(this@EditBwUR, sessionManager.selectedLanguage["key_select_language"].toString())
        binding = AddBwUrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.e(TAG, "onCreate: " )
        binding.include.title.text = resources.getString(R.string._edit_borewell)
        // The version label is built from a format string with fixed text.
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version),"0.9 v")
        // Tapping the version label shows the device UUID in a validation-style alert.
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(this@EditBwUR,resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@EditBwUR))
        }
        // The left header icon closes the screen without a prompt, unlike the system back button,
        // which asks first. The right header icon starts the logout confirmation.
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener { finish() }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this@EditBwUR, resources.getString(R.string.logout_confirmation))
        }

        // A missing session value becomes the string "null" through toString(), and that text
        // would then go into the watermark and the saved row.
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()

        // getStringExtra returns null for an absent key, and toString() turns that into "null"
        // rather than an empty string.
        selectedIsEditable = intent.getStringExtra(SELECTED_IS_EDITABLE).toString()
        // The default of 0 selects the branch below that loads nothing.
        selectedBorwellID = intent.getIntExtra(SELECTED_BORWELL_ID, 0)
        selectedUrbanRural = intent.getStringExtra(SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(SELECTED_RESI_INDL).toString()

        selectedWellLatitude = intent.getStringExtra(MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(MARKER_LONGITUDE).toString()


        // Lock the fields that already hold data when the record may only be partly edited
        fun lockFilledFields() {
        // Locking happens only in the "YES" state. Each check uses isNullOrEmpty, so a blank or
        // null stored value stays editable and only filled values are frozen. Text fields are
        // disabled, chip groups have every child disabled, and the location and sinking-year
        // labels lose their click listeners. With a null borwellTable every check passes as empty,
        // so nothing in this part is locked.
        if (selectedIsEditable == "YES"){

            if (!borwellTable?.borewellOwner.isNullOrEmpty()){
                binding.etName.isEnabled = false
            }

            if (!borwellTable?.aadhar.isNullOrEmpty()){
                binding.etAadhar.isEnabled = false
            }

            if (!borwellTable?.address.isNullOrEmpty()){
                binding.etAddress.isEnabled = false
            }

            if (!borwellTable?.ownerType.isNullOrEmpty()){
                setChildrenEnabled(binding.chipOwnerType, false)
            }

            if (!borwellTable?.district.isNullOrEmpty()){
                binding.tvDistt.setOnClickListener(null)
            }

            if (!borwellTable?.taluka.isNullOrEmpty()){
                binding.tvTaluka.setOnClickListener(null)
            }

            if (!borwellTable?.gp.isNullOrEmpty()){
                binding.tvGp.setOnClickListener(null)
            }

            if (!borwellTable?.village.isNullOrEmpty()){
                binding.tvVillage.setOnClickListener(null)
            }

            if (!borwellTable?.pincode.isNullOrEmpty()){
                binding.etPincode.isEnabled = false
            }

            if (!borwellTable?.locationOfWell.isNullOrEmpty()){
                binding.etLocationOfWell.isEnabled = false
            }

            if (!borwellTable?.sinkingYearOfWell.isNullOrEmpty()){
                binding.tvSinkYear.setOnClickListener(null)
            }

            if (!borwellTable?.typeOfWell.isNullOrEmpty()){
                setChildrenEnabled(binding.chipWellType, false)
            }

            if (!borwellTable?.measuringPoint.isNullOrEmpty()){
                setChildrenEnabled(binding.chipMeasuringPoint, false)
            }

            if (!borwellTable?.heightOfPulleyParapet.isNullOrEmpty()){
                binding.etPulleyHeight.isEnabled = false
            }

            if (!borwellTable?.curbing.isNullOrEmpty()){
                binding.etCurbingMeter.isEnabled = false
            }

            if (!borwellTable?.curbingType.isNullOrEmpty()){
                setChildrenEnabled(binding.chipCurbingType, false)
            }

            if (!borwellTable?.purpose.isNullOrEmpty()){
                setChildrenEnabled(binding.chipWellPurpose, false)
            }

            // In the "YES" state all three photo frames lose their listeners, whether or not a
            // photo is stored. The listeners would also return early in this state.
            binding.flWell.setOnClickListener(null)
            binding.flSign.setOnClickListener(null)
            binding.flAadhar.setOnClickListener(null)

            // Discharge is disabled in the "YES" state whatever it holds.
            binding.etDischargeKiloLtr.isEnabled = false
        }
        }

        // The observer runs on each emission of the record. The order inside it matters:
        // setBorwellDataToViews installs the click listeners through clickListeners, and
        // lockFilledFields then removes some of them. Swapping the two calls would leave the
        // locked labels clickable.
        if (selectedBorwellID != 0) {
            Log.e(TAG, "onCreate selectedBorwellID : $selectedBorwellID")
            mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this@EditBwUR) {
                borwellTable = it
                // also runs only for a non-null row, so a missing row skips filling the form but
                // still reaches the lock step.
                borwellTable?.also { it1 -> setBorwellDataToViews(borwell = it1) }
                lockFilledFields()
            }
        } else {
            // clickListeners runs only from setBorwellDataToViews. So when no record is loaded,
            // the submit, picker, photo and section-toggle handlers are never installed on this
            // path.
            lockFilledFields()
        }

        /** Urban Rural for subtitle */
        binding.tvSubtitle.setText("( $selectedUrbanRural - $selectedResiIndl )")

        // The chip listeners are registered here, before the record's LiveData emits. That means
        // every check() call in setBorwellDataToViews fires them and applies their show, hide and
        // placeholder rules.
        initializeDatePickerDialog()
        chipCheckedStateListener()

        // The text watchers are added 200 ms later through the main looper. Any setText made
        // before then does not trigger the range alerts.
        Handler(Looper.getMainLooper()).postDelayed({
            onTextChangeListener()
        }, 200)
    }

    // Checks each entered well value against its limits while the user types.
    private fun onTextChangeListener() {
        // The summer-hours check starts only at two characters, so "9" is not checked while "25"
        // raises an alert and "00" sets an error. These alerts and errors do not block typing or
        // saving. Validation and the submit step decide what is stored.
        binding.etSummerHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_summer_hours))
                    }else if (s.toString().toDouble() == 0.0){
                        binding.etSummerHour.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._summer_hour)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Same rule as summer hours: at two or more characters a value above 24 alerts and zero
        // marks the field with an error.
        binding.etWinterHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._winter_hour)))
                    }else if (s.toString().toDouble() == 0.0){
                        binding.etWinterHour.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._winter_hour)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Same 24-hour rule for monsoon hours, with the alert naming the field through
        // removeSymbol.
        binding.etMonsoonHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._monsoon_hours)))
                    }else if (s.toString().toDouble() == 0.0){
                        binding.etMonsoonHour.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._monsoon_hours)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Days are checked from the first character and parsed as Int. "32" alerts because it
        // exceeds 31, and "0" sets an error. Monsoon days have no watcher here.
        binding.etSummerDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 1) {
                    if (s.toString().toInt() > 31){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_summer_days))
                    }else if (s.toString().toInt() == 0){
                        binding.etSummerDays.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._summer_days)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.etWinterDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 1) {
                    if (s.toString().toInt() > 31){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._winter_days)))
                    }else if (s.toString().toInt() == 0){
                        binding.etWinterDays.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._winter_days)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // The diameter limit depends on selectedWellType, which the well-type chip listener sets.
        // Bore and tube wells allow up to 180, and dug and dug-cum-bore wells up to 40, matching
        // the mm and m hints. When no type is chosen, nothing is checked.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etDiameter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._diameter)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 180){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._diameter)))
                        }
                    }else if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etDiameter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._diameter)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 40){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._diameter)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Depth limits follow the same split: above 200 alerts for bore and tube wells, and above
        // 165 for dug kinds. Zero sets an error in both cases.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etDepthMeter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._depth)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 200){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._depth)) )
                        }
                    }else if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etDepthMeter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._depth)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 165){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._depth)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Compares the water level with the depth typed so far. With an empty depth it asks for
        // depth first. Otherwise, for example, depth 30 and level 45 raise an alert, while level
        // 30 passes.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (binding.etDepthMeter.text.toString().isEmpty()){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.plz_enter) +" "+ resources.getString(R.string._depth))
                    }
                        else if (s.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.plz_enter) +" "+Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._valid_water_level)))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Curbing uses the same per-type limits as depth, 200 for bore and tube and 165 for dug
        // kinds, and zero marks an error.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etCurbingMeter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._curbing)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 200){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._curbing)))
                        }
                    }else if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etCurbingMeter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._curbing)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 165){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._curbing)))
                        }
                    }

                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Pulley height is checked only for dug and dug-cum-bore wells. Zero is an error and
        // anything above 5 raises an alert.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etPulleyHeight.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._pulley_height)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 5){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._pulley_height)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Parapet height is checked only for the dug kinds. Zero is an error and anything above 3
        // raises an alert.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etParpatHeight.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._parpat_height)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 3){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for "+ Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._parapet_wall)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Checks from the first character. It calls getChipsSelection first so that
        // selectedAbstractDevice reflects the chips as they are now. Only electric, diesel and
        // solar devices are range-checked, with zero as an error and above 20 as an alert for both
        // well groups.
        binding.etHorsePower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    getChipsSelection()
                    if (selectedAbstractDevice == resources.getString(R.string._rope_and_gully)
                        || selectedAbstractDevice == resources.getString(R.string._hand_pump))
                    {
                       s.toString().toDouble()
                    }else if (selectedAbstractDevice == resources.getString(R.string._electric_pump)
                        || selectedAbstractDevice == resources.getString(R.string._diesel_engine)
                        || selectedAbstractDevice == resources.getString(R.string._solar_pump_set))
                    {
                        if (selectedWellType.isNotEmpty()
                            && (selectedWellType == resources.getString(R.string._bore_well)
                                    || selectedWellType == resources.getString(R.string._tube_well)
                                    ))
                        {
                            if (s.toString().toDouble() == 0.0){
                                binding.etHorsePower.error = resources.getString(R.string.horse_power) +" "+ resources.getString(R.string.required_more_than_zero)
                            }else if (s.toString().toDouble() > 20){
                                Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for "+ resources.getString(R.string.horse_power))
                            }
                        }else if (selectedWellType.isNotEmpty()
                            && (selectedWellType == resources.getString(R.string._dug_well)
                                    || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                    ))
                        {
                            if (s.toString().toDouble() == 0.0){
                                binding.etHorsePower.error = resources.getString(R.string.horse_power) +" "+ resources.getString(R.string.required_more_than_zero)
                            }else if (s.toString().toDouble() > 20){
                                Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for "+ resources.getString(R.string.horse_power) )
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }
    /**
     * Registers one listener per chip group. Each listener walks the group's checked IDs and
     * applies the show, hide, enable and placeholder rules tied to the checked label. Where
     * several chips are checked, the last one in the loop sets the final state.
     */
    private fun chipCheckedStateListener() {

        // Seasonal wells get summer hours and days forced to "0" and locked. Perennial wells clear
        // and unlock them. The !! relies on every checked ID in the group belonging to a Chip.
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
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

        // Only an "Others" purpose shows the other-purpose field. Validation reads its visibility,
        // both to require the text and to choose which later checks run.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilOtherWellPurpose.visibility =
                        View.VISIBLE
                    binding.etOtherWellPurpose.visibility =
                        View.VISIBLE
                } else {
                    binding.tilOtherWellPurpose.visibility =
                        View.GONE
                    binding.etOtherWellPurpose.visibility =
                        View.GONE
                }
            }
        }

        // Keeps the height fields, measuring-point chips, curbing-material chips and diameter hint
        // in step with the chosen well type. It also sets selectedWellType directly, so the text
        // watchers see the new type before getChipsSelection next runs.
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!

                // Bore wells measure from ground level only: pulley and parapet chips are disabled
                // and ground level is checked. The heights are filled with "0.0" and "0" and
                // hidden, so validation skips them and those placeholders are what get saved.
                if (chip.text == resources.getString(R.string._bore_well)) {
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = true

                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE

                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility =
                        View.GONE
                    binding.tilParpatHeight.visibility =
                        View.GONE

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
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE

                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility =
                        View.GONE
                    binding.tilParpatHeight.visibility =
                        View.GONE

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
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE

                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility =
                        View.VISIBLE
                    binding.tilParpatHeight.visibility =
                        View.VISIBLE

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
                    binding.etPulleyHeight.visibility =
                        View.VISIBLE
                    binding.tilPullyHeight.visibility =
                        View.VISIBLE

                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility =
                        View.VISIBLE
                    binding.tilParpatHeight.visibility =
                        View.VISIBLE

                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = false
                    binding.chipPvc.isEnabled = false

                    binding.etDiameter.hint = "* Diameter (m)"

                    selectedWellType = resources.getString(R.string._dug_well)
                }
            }
        }

        // Ties the abstraction device to the pump types it allows. Diesel forces the engine-oil
        // chip, electric or solar open monoblock and submersible, and hand pump or rope forces the
        // none chip. Labels that match none of these leave the pump chips as they were.
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == resources.getString(R.string._diesel_engine)) {
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = true
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false

                } else if (chip.text == resources.getString(R.string._electric_pump) || chip.text == resources.getString(R.string._solar_pump_set)) {

                    binding.chipMonoblock.isEnabled = true
                    binding.chipSubmersible.isEnabled = true
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false

                } else if (chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(R.string._rope_and_gully)) {

                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true

                }
            }
        }

        // Shows only the height field that matches the measuring point and writes zero
        // placeholders into the others. Pulley opens pulley height, ground level hides both, and
        // parapet wall opens parapet height. Validation checks only the visible fields.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == resources.getString(R.string._pulley)) {
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility =
                        View.VISIBLE
                    binding.tilPullyHeight.visibility =
                        View.VISIBLE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility =
                        View.GONE
                    binding.tilParpatHeight.visibility =
                        View.GONE

                } else if (chip.text == resources.getString(R.string._ground_level)) {
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility =
                        View.GONE
                    binding.tilParpatHeight.visibility =
                        View.GONE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE

                } else if (chip.text == resources.getString(R.string._parapet_wall)) {
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.visibility =
                        View.VISIBLE
                    binding.tilParpatHeight.visibility =
                        View.VISIBLE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE
                }
            }
        }

        // Compares with the literal "Yes" rather than a string resource. Any other checked label
        // hides the land and crop sections, and submit then stores their fields as empty strings.
        binding.chipIrrigated.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == "Yes") {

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

        // Rebuilds the crop sections from scratch on every change. It hides all four sections and
        // the season land fields, then shows each one whose season chip is checked. The joined
        // label string is only logged.
        binding.chipSeason.setOnCheckedStateChangeListener { group, checkedId ->
            var _season = ""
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


            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                _season += chip.text
                Log.e(TAG, "selectedSeason : chip.text ${chip.text}")
                Log.e(TAG, "selectedSeason : $_season")

                // Show the crop section belonging to the selected season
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
        }


        // Hides the Kharif other-crop field, then shows it again only while an "Others" crop chip
        // is checked.
        binding.chipKharifCrops.setOnCheckedStateChangeListener { group, checkedId ->
            var kharifCrops = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")


            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE

            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                kharifCrops += chip.text
                Log.e(TAG, "selectedKhrifCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedKhrifCrop : $kharifCrops")


                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE

                }

            }
        }

        // Same "Others" rule for the Rabi crop group.
        binding.chipRabiCrops.setOnCheckedStateChangeListener { group, checkedId ->
            var rabiCrops = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")


            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE


            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                rabiCrops += chip.text
                Log.e(TAG, "selectedRabiCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedRabiCrop : $rabiCrops")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE
                }
            }
        }

        // Same "Others" rule for the summer crop group.
        binding.chipSummerCrops.setOnCheckedStateChangeListener { group, checkedId ->
            var summerCrops = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")


            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE


            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                summerCrops += chip.text
                Log.e(TAG, "selectedSummerCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedSummerCrop : $summerCrops")


                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE
                }
            }
        }

        // Same "Others" rule for the perennial crop group.
        binding.chipPerennialCrops.setOnCheckedStateChangeListener { group, checkedId ->
            var perennialCrops = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")


            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE

            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                perennialCrops += chip.text
                Log.e(TAG, "selectedPerennCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedPerennCrop : $perennialCrops")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        }

        // Shows the person and cattle counts only for a literal "Yes". Validation requires them
        // only in that case, and submit stores 0 for "No".
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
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

    /**
     * Enables or disables every child view of the group, whatever its type.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }
    // The same, called with the group as the first argument.
    @JvmName("setChildrenEnabledOf") fun setChildrenEnabled(group: ChipGroup, enable: Boolean) = group.setChildrenEnabled(enable)
    /**
     * Copies one stored row into the form. It installs the click handlers, copies the chip-backed
     * values into the selected fields and fills every text field. Then it checks the chips whose
     * labels equal the stored strings, fixes the crop-section visibility and decodes the stored
     * photos into the previews.
     */
    private fun setBorwellDataToViews(borwell: BorwellTable) {
        Log.e(TAG, "setBorwellDataToViews borwell : $borwell")
        // Runs first and receives the row itself, so the photo listeners can later see a photo
        // captured into this same object.
        clickListeners(borwell)

        // These copies last only until getChipsSelection recomputes them from the chips. A stored
        // value that matches no chip label therefore becomes "" when validation runs.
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
        // Domestic-use value copied here. It is assigned again further down and, like the others,
        // recomputed from the chips before validation.
        selectedRrequireForDomestic = borwell.isDomesticPurpose
        selectedRoofTapWater = borwell.roofTopRainwater

        // The location IDs and names come straight from the row. The pickers are not opened to
        // fill them.
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName

        // The stored photos are reused as they are, so an unchanged record passes the photo checks
        // in validation.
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
        // A Double is shown through toString(), so a stored 12 appears as "12.0".
        binding.etCurrWaterLevel.setText(borwell.currentWL.toString())

        //Owner Type
        binding.chipOwnerType.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.ownerType) {
                binding.chipOwnerType.check(chip.id)
            }
        }
        //Well Status
        binding.chipWellStatus.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.well_status) {
                binding.chipWellStatus.check(chip.id)
            }
        }
        //District
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        binding.tvDistt.text = borwell.districtName
        //Taluka
        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        binding.tvTaluka.text = borwell.talukaName
        //Gp
        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        binding.tvGp.text = borwell.gpName
        //Village
        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName
        binding.tvVillage.text = borwell.villageName

        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)
        // An empty stored year shows the prompt text instead. Submit turns that prompt back into
        // an empty string.
        binding.tvSinkYear.text = when (borwell.sinkingYearOfWell.isNullOrEmpty()) {
            true -> resources.getString(R.string._sinking_years)
            else -> borwell.sinkingYearOfWell
        }
        //TypeOfWell
        binding.chipWellType.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.typeOfWell) {
                binding.chipWellType.check(chip.id)
            }
        }
        //MeasuringPoint
        binding.chipMeasuringPoint.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.measuringPoint) {
                binding.chipMeasuringPoint.check(chip.id)
            }
        }
        // When the stored pulley height is exactly "0.0", the field keeps what the type and
        // measuring-point listeners put there. Any other value is written in.
        when(borwell.heightOfPulleyParapet){
            "0.0"-> binding.etPulleyHeight.visibility
            else -> binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }
        // Same rule for parapet height, keyed on the exact text "0".
        when(borwell.parapetHeight) {
            "0" -> binding.etParpatHeight.visibility
            else ->  binding.etParpatHeight.setText(borwell.parapetHeight)
        }
        // Discharge is stored as an Int and shown through toString().
        binding.etDischargeKiloLtr.setText(borwell.dischargeKiloLtr.toString())
        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)
        //CurbingType
        binding.chipCurbingType.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.curbingType) {
                binding.chipCurbingType.check(chip.id)
            }
        }
        //Purpose
        binding.chipWellPurpose.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.purpose) {
                binding.chipWellPurpose.check(chip.id)
            }
        }
        //AbstractionDevice
        binding.chipAbstractDevice.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.abstractionDevice) {
                binding.chipAbstractDevice.check(chip.id)
            }
        }
        //PumpType
        binding.chipPumpType.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.pumpType) {
                binding.chipPumpType.check(chip.id)
            }
        }
        binding.etHorsePower.setText(borwell.horsePower)
        // Writing the stored hours and days here replaces the "0" that a seasonal status check
        // wrote a moment before.
        binding.etSummerHour.setText(borwell.summerHours.toString())
        binding.etWinterHour.setText(borwell.winterHours.toString())
        binding.etMonsoonHour.setText(borwell.monsoonHours.toString())
        binding.etSummerDays.setText(borwell.summerDays.toString())
        binding.etWinterDays.setText(borwell.winterDays.toString())
        binding.etMonsoonDays.setText(borwell.monsoonPumpingDay.toString())
        binding.etPersonDrinking.setText(borwell.totalDrinkingPerson.toString())
        binding.etDistnaceOtherWell.setText(borwell.distanceNearWell.toString())
        binding.etCattleDrinking.setText(borwell.totalDrinkingCattle.toString())
        binding.etTotalExtendLand.setText(borwell.totalExtendLand)
        binding.etCultivable.setText(borwell.cultivableLand)
        binding.etExtendLandIrrigation.setText(borwell.extendIrrigatedLand)
        //RoofTapRainWater
        binding.chipRooftapRainwater.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.roofTopRainwater) {
                binding.chipRooftapRainwater.check(chip.id)
            }
        }
        //Season
        binding.chipSeason.forEach { view ->
            val chip = view as Chip
            val chipBwseason = borwell.season
            for (data in chipBwseason.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipSeason.check(chip.id)
                }
            }
        }
        //Irigated Purpose
        binding.chipIrrigated.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.isIrrigationPurpose) {
                binding.chipIrrigated.check(chip.id)
            }
        }
        //Kharif Crop
        binding.chipKharifCrops.forEach { view ->
            val chip = view as Chip
            val chipBwkharif = borwell.kharifCrop
            for (data in chipBwkharif.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipKharifCrops.check(chip.id)
                }
            }
        }
        //Rabi Crops
        binding.chipRabiCrops.forEach { view ->
            val chip = view as Chip
            val chipBwRabi = borwell.rabiCrop
            for (data in chipBwRabi.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipRabiCrops.check(chip.id)
                }
            }
        }
        //Summer Crops
        binding.chipSummerCrops.forEach { view ->
            val chip = view as Chip
            val chipBwSummer = borwell.summerCrop
            for (data in chipBwSummer.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipSummerCrops.check(chip.id)
                }
            }
        }
        //Perennial Crops
        binding.chipPerennialCrops.forEach { view ->
            val chip = view as Chip
            val chipBwPerennial = borwell.perennialCrop
            for (data in chipBwPerennial.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipPerennialCrops.check(chip.id)
                }
            }
        }
        binding.etKharifOther.setText(borwell.kharifOther)
        binding.etRabiOther.setText(borwell.rabiOther)
        binding.etSummerOther.setText(borwell.summerOther)
        binding.etPerennOther.setText(borwell.perennialOther)
        //Requires For Domestic Purpose
        selectedRrequireForDomestic = borwell.isDomesticPurpose
        binding.chipIsRequiredDomesticPurpose.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.isDomesticPurpose) {
                binding.chipIsRequiredDomesticPurpose.check(chip.id)
            }
        }
        // The sections follow the stored data rather than the chip listeners. An empty crop string
        // hides that season's section together with its other-crop field.
        when (borwell.kharifCrop.isEmpty()) {
            true -> {
                binding.llKharifCrop.visibility = View.GONE
                binding.tilKharifOther.visibility = View.GONE
                binding.etKharifOther.visibility = View.GONE
            }
            else -> {
                binding.llKharifCrop.visibility = View.VISIBLE
                binding.tilKharifOther.visibility = View.VISIBLE
                binding.etKharifOther.visibility = View.VISIBLE
            }
        }
        when (borwell.rabiCrop.isEmpty()) {
            true -> {
                binding.llRabiCrop.visibility = View.GONE
                binding.tilRabiOther.visibility = View.GONE
                binding.etRabiOther.visibility = View.GONE
            }
            else -> {
                binding.llRabiCrop.visibility = View.VISIBLE
                binding.tilRabiOther.visibility = View.VISIBLE
                binding.etRabiOther.visibility = View.VISIBLE
            }
        }
        when (borwell.summerCrop.isEmpty()) {
            true -> {
                binding.llSummerCrop.visibility = View.GONE
                binding.tilSummerOther.visibility = View.GONE
                binding.etSummerOther.visibility = View.GONE
            }
            else -> {
                binding.llSummerCrop.visibility = View.VISIBLE
                binding.tilSummerOther.visibility = View.VISIBLE
                binding.etSummerOther.visibility = View.VISIBLE
            }
        }
        when (borwell.perennialCrop.isEmpty()) {
            true -> {
                binding.llPerennialCrop.visibility = View.GONE
                binding.tilPerennOther.visibility = View.GONE
                binding.etPerennOther.visibility = View.GONE
            }
            else ->{
                binding.llPerennialCrop.visibility = View.VISIBLE
                binding.tilPerennOther.visibility = View.VISIBLE
                binding.etPerennOther.visibility = View.VISIBLE
            }
        }
        // The other-crop fields are decided last, by their own stored text. A section shown above
        // therefore keeps its other-crop field hidden when nothing was typed in it.
        when (borwell.rabiOther.isEmpty()) {
            true -> {
                binding.tilRabiOther.visibility = View.GONE
                binding.etRabiOther.visibility = View.GONE
            }
            else ->{
                binding.tilRabiOther.visibility = View.VISIBLE
                binding.etRabiOther.visibility = View.VISIBLE
            }
        }
        when (borwell.kharifOther.isEmpty()) {
            true -> {
                binding.tilKharifOther.visibility = View.GONE
                binding.etKharifOther.visibility = View.GONE
            }
            else ->{
                binding.tilKharifOther.visibility = View.VISIBLE
                binding.etKharifOther.visibility = View.VISIBLE
            }
        }
        when (borwell.summerOther.isEmpty()) {
            true -> {
                binding.tilSummerOther.visibility = View.GONE
                binding.etSummerOther.visibility = View.GONE
            }
            else ->{
                binding.tilSummerOther.visibility = View.VISIBLE
                binding.etSummerOther.visibility = View.VISIBLE
            }
        }
        when (borwell.perennialOther.isEmpty()) {
            true -> {
                binding.tilPerennOther.visibility = View.GONE
                binding.etPerennOther.visibility = View.GONE
            }
            else ->{
                binding.tilPerennOther.visibility = View.VISIBLE
                binding.etPerennOther.visibility = View.VISIBLE
            }
        }
        //aadhar
        if (borwell.aadharPhoto.isNotEmpty() && borwell.aadharPhoto.length > 0) {
            val bitmap = PathUtil.base64ToBitmap(borwell.aadharPhoto)
            binding.ivAadhar.setImageBitmap(bitmap)
        }
        //sign
        if (borwell.signPhoto.isNotEmpty() && borwell.signPhoto.length > 0) {
            val bitmap = PathUtil.base64ToBitmap(borwell.signPhoto)
            binding.ivSign.setImageBitmap(bitmap)
        }
        //well photo
        if (borwell.wellPhoto.isNotEmpty() && borwell.wellPhoto.length > 0) {
            val bitmap = PathUtil.base64ToBitmap(borwell.wellPhoto)
            binding.ivWell.setImageBitmap(bitmap)
        }
    }
    /**
     * Installs the pickers, submit and photo taps, and the collapsible section headers. The photo
     * handlers capture the passed row, which is the same object that later captures write into
     * through borwellTable.
     */
    private fun clickListeners(borwell: BorwellTable) {

        // The location pickers can only be changed while the record is not editable ("NO")
        binding.tvDistt.setOnClickListener() {
            if(selectedIsEditable == "NO") getDisttData()
        }
        // A taluka can be picked only after a district. Otherwise a toast asks for the district
        // first.
        binding.tvTaluka.setOnClickListener() {
            if(selectedIsEditable == "NO") {
                if (selectedDisttID.isNotEmpty())
                    getTalukasData(selectedDisttID)
                else
                    Toast.makeText(
                        this, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG
                    ).show()
            }
        }
        // A GP needs a chosen taluka, and the toast names the missing level.
        binding.tvGp.setOnClickListener() {
            if(selectedIsEditable == "NO") {
                if(selectedTalukID.isNotEmpty())
                    getGpData(selectedTalukID)
                else
                    Toast.makeText(
                        this, resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG
                    ).show()
            }
        }
        // A village needs a chosen GP.
        binding.tvVillage.setOnClickListener() {
            if(selectedIsEditable == "NO") {
                if(selectedGpID.isNotEmpty())
                    getVillageData(selectedGpID)
                else
                    Toast.makeText(
                    this, resources.getString(R.string._plz_select_gp),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Builds and stores a new row from the form. Rows that fail validation are not stored.
        binding.btnSubmit.setOnClickListener {
            // The session values become the string "null" through toString() when the keys are
            // missing.
            val sessionUserID = sessionManager.getUserId()["user_id"].toString()
            val sessionEmailID = sessionManager.getEmail()["key_email"].toString()
            val sessionPhoneID = sessionManager.getPhone()["key_mobile"].toString()

            // Requests garbage collection, then runs validation and saving 100 ms later on the
            // main thread.
            Runtime.getRuntime().gc()
            Handler(Looper.getMainLooper()).postDelayed({
                if (validation()) {
                    // The new row carries over id, borwellId and mob_unique_id from borwellTable,
                    // which must be loaded by now or the !! throws. When selectedIrrigated is
                    // "No", every crop and irrigation field is saved as "". Empty hour and
                    // distance fields become 0.0, empty days fields 0, and an empty total extent
                    // becomes "0". Discharge is parsed as a double and then
                    // truncated, so "12.7" is stored as 12. oldNew is kept only for "YES" or "NOT
                    // YET"; any other state stores "NEW". The last int is 1 only when
                    // selectedIsEditable is "YES".
                    val borewell = BorwellTable(borwellTable!!.id, borwellTable!!.borwellId, borwellTable!!.mob_unique_id,
                        selectedWellStatus, selectedWellStatus, sessionEmailID, sessionPhoneID, selectedUrbanRural,
                        selectedResiIndl, DateUtill.currentDate.toString(), DateUtill.currentDate.toString(),
                        binding.etLocationOfWell.text.toString(),
                        selectedUrbanRural + " " + selectedResiIndl,
                        binding.etName.text.toString(), binding.etAadhar.text.toString(), binding.etAddress.text.toString(),
                        selectedOwnerType, selectedDisttID, selectedDisttName, selectedTalukID, selectedTalukName,
                        selectedGpID, selectedGpName, selectedVillageID, selectedVillageName,
                        binding.etPincode.text.toString(), binding.etLocationOfWell.text.toString(), if (binding.tvSinkYear.text.toString() == resources.getString(R.string._sinking_years)) "" else binding.tvSinkYear.text.toString(),
                        selectedWellType, selectedMeasuringPoint, binding.etPulleyHeight.text.toString(),
                        binding.etParpatHeight.text.toString(), selectedDiameterType, binding.etDiameter.text.toString(),
                        binding.etDepthMeter.text.toString(), binding.etCurbingMeter.text.toString(),
                        selectedCurbingType, selectedPurpose, binding.etOtherWellPurpose.text.toString(),
                        selectedWellUsedDuringYear, selectedWellDefunc, selectedAbstractDevice,
                        selectedPumpType, binding.etHorsePower.text.toString(),
                        if(binding.etTotalExtendLand.text.toString().length == 0) "0" else binding.etTotalExtendLand.text.toString(),
                        selectedIrrigated,
                        if (selectedIrrigated == "No") "" else binding.etCultivable.text.toString(),
                        if (selectedIrrigated == "No") "" else binding.etExtendLandIrrigation.text.toString(),
                        if (selectedIrrigated == "No") "" else selectedSeason,
                        if (selectedIrrigated == "No") "" else selectedKharifCrops,
                        if (selectedIrrigated == "No") "" else selectedRabiCrops,
                        if (selectedIrrigated == "No") "" else selectedSummerCrops,
                        if (selectedIrrigated == "No") "" else selectedPerennialCrops,
                        if (selectedIrrigated == "No") "" else binding.etKharifOther.text.toString(),
                        if (selectedIrrigated == "No") "" else binding.etRabiOther.text.toString(),
                        if (selectedIrrigated == "No") "" else binding.etSummerOther.text.toString(),
                        if (selectedIrrigated == "No") "" else binding.etPerennOther.text.toString(),
                        if (binding.etSummerHour.text.toString().isEmpty()) 0.0 else binding.etSummerHour.text.toString().toDouble(),
                        if (binding.etWinterHour.text.toString().isEmpty()) 0.0 else binding.etWinterHour.text.toString().toDouble(),
                        if (binding.etMonsoonHour.text.toString().isEmpty()) 0.0 else binding.etMonsoonHour.text.toString().toDouble(),
                        if (binding.etSummerDays.text.toString().isEmpty()) 0 else binding.etSummerDays.text.toString().toInt(),
                        if (binding.etWinterDays.text.toString().isEmpty()) 0 else binding.etWinterDays.text.toString().toInt(),
                        if (binding.etMonsoonDays.text.toString().isEmpty()) 0 else binding.etMonsoonDays.text.toString().toInt(), selectedRrequireForDomestic,
                        if (selectedRrequireForDomestic == "No") 0 else binding.etPersonDrinking.text.toString().toInt(),
                        if (selectedRrequireForDomestic == "No") 0 else binding.etCattleDrinking.text.toString().toInt(),
                        if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString().toDouble(),
                        base64StringImageWell!!, base64StringImageSign!!, base64StringImageAadhar!!,
                        "", Constants.FROM_LOCAL, "", "", selectedWellLatitude, selectedWellLongitude, currentLatitude, currentLongitude,
                        if(selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") borwellTable!!.oldNew else "NEW", "",
                        0, 0, "", selectedRoofTapWater,
                        binding.etDischargeKiloLtr.text.toString().toDouble().toInt(),
                        binding.etCurrWaterLevel.text.toString().toDouble(),
                    if (binding.etKharifCultiLand.text.toString() == "") "0.0" else binding.etKharifCultiLand.text.toString(),
                    if (binding.etRabiCultiLand.text.toString() == "") "0.0" else binding.etRabiCultiLand.text.toString(),
                    if (binding.etSummerCultiLand.text.toString() == "") "0.0" else binding.etSummerCultiLand.text.toString(),
                    if (binding.etKharifPerriCultiLand.text.toString() == "") "0.0" else binding.etKharifPerriCultiLand.text.toString(),
                    if (binding.etRabiPerriCultiLand.text.toString() == "") "0.0" else binding.etRabiPerriCultiLand.text.toString(),
                    if (binding.etSummerPerriCultiLand.text.toString() == "") "0.0" else binding.etSummerPerriCultiLand.text.toString(),
                    if(selectedIsEditable == "YES") 1 else 0, true, false)

                    // The success alert is shown right after the insert call is made, and its OK
                    // button closes the screen.
                    mBorwellDBVM.insertBorewell(borewell)
                    successAlert()
                }
            }, 100)
        }

        // Works only in the "NO" or "NOT YET" states. Without a stored photo it asks for
        // permissions: media permissions from Android 13 (TIRAMISU), storage permissions before
        // that. With a photo it opens ImageScreen, passing the base64 text through the static
        // Constants.IMAGE_INTENT_DATA. Once a capture writes into borwellTable, later taps open
        // the viewer.
        binding.flWell.setOnClickListener() {

            if(selectedIsEditable != "NO" && selectedIsEditable != "NOT YET") return@setOnClickListener
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (borwell.wellPhoto.isNullOrEmpty()) {
                    myPermissions33Above(REQUEST_IMAGE_WELL)
                } else {
                    Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
            else {
                if(borwell.wellPhoto.isNullOrEmpty()) {
                    myPermissions(REQUEST_IMAGE_WELL)
                }
                else {
                    Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
        }

        // Same rules for the signature. Its request code sends the permission result to
        // openSignatureDialog instead of the camera.
        binding.flSign.setOnClickListener() {

            if(selectedIsEditable != "NO" && selectedIsEditable != "NOT YET") return@setOnClickListener
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (borwell.signPhoto.isNullOrEmpty()) {
                    myPermissions33Above(REQUEST_IMAGE_SIGN)
                } else {
                    Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
            else {
                if(borwell.signPhoto.isNullOrEmpty()) {
                    myPermissions(REQUEST_IMAGE_SIGN)
                }
                else {
                    Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
        }

        // Same rules for the Aadhar photo, which uses the camera path with its own request code.
        binding.flAadhar.setOnClickListener() {

            if(selectedIsEditable != "NO" && selectedIsEditable != "NOT YET") return@setOnClickListener
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (borwell.aadharPhoto.isNullOrEmpty()) {
                    myPermissions33Above(REQUEST_IMAGE_AADHAR)
                } else {
                    Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
            else {
                if(borwell.aadharPhoto.isNullOrEmpty()) {
                    myPermissions(REQUEST_IMAGE_AADHAR)
                }
                else {
                    Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
        }

        // Each header tap flips its section between shown and hidden, with the down arrow meaning
        // hidden and the up arrow meaning shown.
        binding.llOwnerData.setOnClickListener() {
            if (binding.llOwnerDataContent.visibility == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }

        binding.llLocationData.setOnClickListener() {
            if (binding.llLocationDataContent.visibility == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }

        binding.llWellData.setOnClickListener() {
            if (binding.llWellDataContent.visibility == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }

        // The crop section loads its arrows through ContextCompat, while the other sections use
        // resources.getDrawable.
        binding.llCropData.setOnClickListener() {
            if (binding.lCropDataContent.visibility == View.VISIBLE) {
                binding.lCropDataContent.visibility = View.GONE
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@EditBwUR, R.drawable.arrow_down))
            } else {
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@EditBwUR, R.drawable.arrow_up))
                binding.lCropDataContent.visibility = View.VISIBLE
            }
        }

        binding.llPhotoData.setOnClickListener() {
            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Used from Android 13 on. It asks Dexter for the camera and media-read permissions and hands
     * the result to a listener that carries the photo type. Dexter errors are only logged, and
     * onSameThread asks for the callbacks on the calling thread.
     */
    private fun myPermissions33Above(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ).withListener(EditBwUrPermissionsListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }.onSameThread().check()
    }

    /**
     * Cannot be dismissed by tapping outside. OK closes the dialog and then the activity.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this@EditBwUR)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }
        val alert = builder.create()
        alert.show()

    }

    /**
     * Used below Android 13, asking for the camera and the old external-storage permissions.
     * MyPermissionsListener then routes the result by type.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(MyPermissionsListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }.onSameThread().check()
    }


    /**
     * Starts the camera for the well or Aadhar photo. It needs an app that handles
     * ACTION_IMAGE_CAPTURE and a file to write into, and otherwise returns without doing anything.
     */
    internal fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no camera app is installed, and then the tap does
        // nothing.
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // A failure to create the file is only logged, and the camera is not started.
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The FileProvider URI goes out as EXTRA_OUTPUT, so the camera writes the full
                // image into the prepared file. The result comes back in onActivityResult under
                // the same code. Other types start nothing here.
                if (type == REQUEST_IMAGE_WELL) {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(
                        takePictureIntent,
                        REQUEST_IMAGE_WELL
                    )
                } else if (type == REQUEST_IMAGE_AADHAR) {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(
                        takePictureIntent,
                        REQUEST_IMAGE_AADHAR
                    )
                }
            }
        }
    }

    /**
     * Creates an empty temporary file for a camera capture and records its path for the given
     * type. It throws IOException if the file cannot be created.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The prefix includes a yyyyMMdd_HHmmss timestamp. createTempFile then adds random digits
        // before ".jpg", so names do not clash.
        val imageFileName = "JPEG_" + timeStamp + "_"
        // This is the app-specific external pictures folder. getExternalFilesDir may return null,
        // and createTempFile then falls back to the default temp directory.
        val storageDir: File? =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Only the well and Aadhar paths are recorded. The signature builds its own file in
        // openSignatureDialog.
        if (type == REQUEST_IMAGE_WELL) {
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.absolutePath
        } else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.absolutePath
        }
        return image
    }

    /**
     * The camera app runs in the foreground and this activity may be recreated meanwhile, so the
     * capture paths are kept here for onActivityResult.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPathWell", currentPhotoPathWell)
        outState.putString("currentPhotoPathAadhar", currentPhotoPathAadhar)
    }

    /**
     * Puts back the paths that onSaveInstanceState stored, so a result arriving after recreation
     * finds its file.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPhotoPathWell = savedInstanceState.getString("currentPhotoPathWell")
        currentPhotoPathAadhar = savedInstanceState.getString("currentPhotoPathAadhar")
    }

    /**
     * Turns a finished capture into the stored photo. It compresses the file, reads it as base64,
     * decodes that into a bitmap and watermarks it. Then it re-encodes the result into the base64
     * field, the row and the preview.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful well capture is handled here. A cancelled capture falls through to the
        // "Not OK" log.
        if ((requestCode == REQUEST_IMAGE_WELL) && (resultCode == Activity.RESULT_OK)) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // compressImage returns the path that is used from here on, and the !! requires it to
            // be non-null.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)

            if (currentPhotoPathWell!!.isNotEmpty()) {
                // Continue only if the compressed file path is available
                val photoURI: Uri = FileProvider.getUriForFile(
                    this, "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!))
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                // An empty base64 result only shows a toast. The decode and watermark steps below
                // still run.
                if (!(currentPhotoPathWell == null || currentPhotoPathWell!!.isEmpty())) {
                    base64StringImageWell =
                        PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: "+ (base64StringImageWell!!.isNotEmpty()))
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : $base64StringImageWell")
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }
                // The final string comes from re-encoding the watermarked bitmap, and it replaces
                // the value addWaterMark set from the file. Writing it into borwellTable also
                // updates the row captured by the photo tap listener.
                val bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val bmp = addWaterMark(File(currentPhotoPathWell),bitmap,1)

                base64StringImageWell = Constants.bitmapToBase64String(bmp!!)
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(bmp)
            }

        } else if ((requestCode == REQUEST_IMAGE_AADHAR) && (resultCode == Activity.RESULT_OK)) {  // Result was OK
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)

            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                // Continue only if the compressed file path is available
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (!(currentPhotoPathAadhar == null || currentPhotoPathAadhar!!.isEmpty())) {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: "+ (base64StringImageAadhar!!.isNotEmpty()))
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar length : " + base64StringImageAadhar!!.length,
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }
                val bitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                val bmp = addWaterMark(File(currentPhotoPathAadhar),bitmap,2)
                base64StringImageAadhar = Constants.bitmapToBase64String(bmp!!)
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()

                binding.ivAadhar.setImageBitmap(bmp)
            }
        } else {
            // Any other request code or result code is only logged.
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    // Stamps project name and current location onto the photo, rewrites the file and
    // keeps a private copy; type 1 is the well photo, anything else the Aadhar photo.
    private fun addWaterMark(image: File, bitmapSrc : Bitmap, type: Int): Bitmap? {
        // The watermark lines are plain text built from the session position, for example
        // "Latitude: " followed by the stored latitude string.
        val SCF_PROJECT = "Project:DEMO/EXAMPLE"
        val SCF_LATITUDE = "Latitude: " + currentLatitude
        val SCF_LONGITUDE = "Longitude: " + currentLongitude

        // Type 1 records the file as the well path. Any other type records it as the Aadhar path.
        if(type == 1){
            currentPhotoPathWell = image.absolutePath
        }else{
            currentPhotoPathAadhar = image.absolutePath
        }

        // The watermark helper receives the source bitmap, the three text lines and fixed drawing
        // values. Its result is treated as non-null below.
        val newBitmap =Constants.applyWaterMarkEffectCameraImg(bitmapSrc,SCF_PROJECT,
            SCF_LATITUDE,SCF_LONGITUDE,0,200,
            Color.RED,100,74,true)
        val baos = ByteArrayOutputStream()
        // The stamped image is encoded as PNG, which ignores the quality argument, and written
        // over the capture file.
        newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bytearray: ByteArray = baos.toByteArray()
        val fos = FileOutputStream(image)
        try {
            fos.write(bytearray)
            fos.flush()
        } finally {
            fos.close()
        }
        baos.close()
        image.toURI()
        // The base64 string is refreshed from the rewritten file. A private app-storage copy under
        // a fixed name per type is also written, replacing the previous one on each capture. A
        // failure there is only printed.
        if(type == 1){
            base64StringImageWell = PathUtil.getBase64StringFile(image)
            try {
                val out = this.openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)
            try {
                val out = this.openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return newBitmap
    }

    /**
     * Shows a non-cancelable dialog with a fresh drawing surface. Create saves the drawing as the
     * signature photo, Clear wipes the surface and the close icon dismisses without saving.
     */
    internal fun openSignatureDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.light_grey))
        )
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val buttonClear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val buttonCreate = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val frameLayout = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.signature_pad)
        // A new SignatureView is created and added to the frame each time, and the field is
        // pointed at it.
        signatureView = SignatureView(this).apply { frameLayout.addView(this) }
        buttonClear.setOnClickListener { signatureView.clear() }
        // Renders the drawing into an ARGB_8888 bitmap and writes it as PNG into a new timestamped
        // file. It reads that file back as base64, decodes it for the preview and stores it in
        // borwellTable, which must have loaded.
        buttonCreate.setOnClickListener {
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image: File = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )
            currentPhotoPathSign = image.absolutePath

            val bitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val fos = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bytearray: ByteArray = baos.toByteArray()
            fos.write(bytearray)
            fos.flush()
            fos.close()
            baos.close()
            val imageUri = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $imageUri")
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign))
            val bitmap2 = PathUtil.base64ToBitmap(base64StringImageSign!!)

            borwellTable!!.signPhoto = base64StringImageSign.toString()

            binding.ivSign.setImageBitmap(bitmap2)
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Closing keeps whatever signature was stored before.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Shows the dialog only if it is not already showing.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        // The message is the first denied permission's name. The caller invokes this only when at
        // least one permission is permanently denied, so index 0 exists.
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        // The button closes the dialog and opens the app's settings page, where the permission can
        // be granted by hand.
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // Opens the system details page for the fixed package name. NEW_TASK starts it as a
        // separate task.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
    /**
     * Checks the form in a fixed order and stops at the first problem. It focuses the offending
     * view, often sets an error on it, shows an alert and returns false. It returns true only when
     * every check passes.
     */
    private fun validation(): Boolean {


        // Refreshes every selected field from the chips first. The tests below rely on the fields
        // matching what is on screen.
        getChipsSelection()
        // Name and address must be filled. Aadhar is not required here.
        if (binding.etName.text.toString().isEmpty()){
            binding.etName.error = getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+getString(R.string._name_))
            return false
        }


        if (binding.etAddress.text.toString().isEmpty()){
            binding.etAddress.error = getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+getString(R.string._address))
            return false
        }

        if (selectedOwnerType.isEmpty()){
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_owner_type)))
            return false
        }

        if (selectedWellStatus.isEmpty()){
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_well_status)))
            return false
        }

        if (selectedDisttID.isEmpty()){
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.select_district))
            return false
        }

        if (selectedTalukID.isEmpty()){
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.select_taluka))
            return false
        }

        // GP and village are required only for the rural area type. Urban records can be saved
        // with those IDs empty.
        if (selectedUrbanRural == AreaType.RURAL_AREA){
            if (selectedGpID.isEmpty()){
                Constants.showAlertForValidation(this, getString(R.string.select_gp))
                binding.tvGp.requestFocus()
                return false
            }

            if (selectedVillageID.isEmpty()){
                Constants.showAlertForValidation(this, getString(R.string.select_village))
                binding.tvVillage.requestFocus()
                return false
            }

        }


        // An empty pincode is reported before the length check.
        if (binding.etPincode.text.toString().isEmpty()){
            binding.etPincode.error = getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._pincode)))
            return false
        }

        // Only a minimum of six characters is enforced, so "56001" fails. The characters
        // themselves are not checked here.
        if (binding.etPincode.text.toString().length < 6){
            binding.etPincode.error = getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.invalid_pincode))
            return false
        }


        if (binding.etLocationOfWell.text.toString().isEmpty()){
            binding.etLocationOfWell.error = getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._location_of_well)))
            return false
        }

        if (selectedWellType.isEmpty()){
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_well_type)))
            return false
        }

        if (selectedMeasuringPoint.isEmpty()){
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_measuring_point)))
            return false
        }

        // Only a visible pulley field is checked. A hidden one carries its "0.0" placeholder into
        // the saved row. A visible value of zero, such as "0.00", fails.
        if (binding.etPulleyHeight.isVisible){
            if (binding.etPulleyHeight.text.toString().isEmpty()){
                binding.etPulleyHeight.error = getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._pulley_height)))
                return false


            }

            if (binding.etPulleyHeight.text.toString().toDouble() == 0.0){
                binding.etPulleyHeight.error = getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._pulley_height))+"\n"+getString(R.string.required_more_than_zero))
                return false


            }
        }

        // Parapet height follows the same visible-only rule, rejecting empty and zero values.
        if (binding.etParpatHeight.isVisible){
            if (binding.etParpatHeight.text.toString().isEmpty()){
                binding.etParpatHeight.error = getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "
                        +Constants.removeSymbol(this, getString(R.string._parpat_height)))
                return false


            }

            if (binding.etParpatHeight.text.toString().toDouble() == 0.0){
                binding.etParpatHeight.error = getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "
                        +Constants.removeSymbol(this, getString(R.string._parpat_height))+"\n"
                        +getString(R.string.required_more_than_zero))
                return false


            }
        }


        // Diameter must be non-blank and non-zero. Its upper limits live only in the text watcher
        // alerts.
        if (binding.etDiameter.text.toString().trim().isEmpty()){
            binding.etDiameter.error = getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._diameter)))
            return false
        }

        if (binding.etDiameter.text.toString().toDouble() == 0.0){
            binding.etDiameter.error = getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._diameter))+"\n"+getString(R.string.required_more_than_zero))
            return false
        }


        // Depth must be present and non-zero before the water-level and curbing comparisons, which
        // read it as a number.
        if (binding.etDepthMeter.text.toString().trim().isEmpty()){
            binding.etDepthMeter.error = getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._depth)))
            return false
        }

        if (binding.etDepthMeter.text.toString().toDouble() == 0.0){
            binding.etDepthMeter.error = getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._depth))+"\n"+getString(R.string.required_more_than_zero))
            return false
        }


        // The water level may equal the depth but not exceed it. With depth 30, a level of 30
        // passes and 30.5 fails.
        if (binding.etCurrWaterLevel.text.toString().trim().isEmpty() || binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurrWaterLevel.error = getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._valid_water_level)))
            return false
        }


        if (binding.etCurbingMeter.text.toString().trim().isEmpty()){
            binding.etCurbingMeter.error = getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._curbing)))
            return false
        }

        if (binding.etCurbingMeter.text.toString().toDouble() == 0.0){
            binding.etCurbingMeter.error = getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._curbing))+"\n"+getString(R.string.required_more_than_zero))
            return false
        }

        // Curbing may not exceed the depth. For example, depth 20 with curbing 25 fails.
        if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurbingMeter.error = getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._curbing)))
            return false
        }

        if (selectedCurbingType.trim().isEmpty()){
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_curbing_type)))
            return false
        }

        if (selectedPurpose.trim().isEmpty()){
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.select_purpose))
            return false
        }

        // A visible other-purpose field means an "Others" purpose. Then only its text is required,
        // and the device, pump, horse power and irrigated checks in the else branch are skipped.
        if (binding.etOtherWellPurpose.isVisible){
            if (binding.etOtherWellPurpose.text.trim().isEmpty()){
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._others_purpose)))
                return false

            }
        }else{

            // In this branch the abstraction device, pump type, horse power and irrigated choice
            // must all be set.
            if (selectedAbstractDevice.trim().isEmpty()){
                binding.chipAbstractDevice.requestFocus()
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_abstract_device)))
                return false
            }

            if (selectedPumpType.trim().isEmpty()){
                binding.chipPumpType.requestFocus()
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_pump_type)))
                return false
            }


            if (binding.etHorsePower.text.toString().trim().isEmpty()){
                binding.etHorsePower.error = getString(R.string.required_field)
                binding.etHorsePower.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_horse_power))
                return false
            }

            if (selectedIrrigated.isEmpty()){
                Constants.showAlertForValidation(this, getString(R.string.select_is_irrigated))
                binding.chipIrrigated.requestFocus()
                return false
            }

        }


        // The land and crop checks apply only when irrigated is the literal "Yes".
        if (selectedIrrigated == "Yes") {
            if (binding.etCultivable.text.toString().isEmpty()) {
                binding.etCultivable.error = getString(R.string.required_field)
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_cultivable))
                return false
            }

            if (binding.etExtendLandIrrigation.text.toString().isEmpty()) {
                binding.etExtendLandIrrigation.error = getString(R.string.required_field)
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_extend_land_irrigate))
                return false
            }

            // A blank or unparsable total extent becomes Double.MAX_VALUE, so the comparison
            // cannot fail. With a total of 10, an irrigated extent of 12 fails.
            if (binding.etExtendLandIrrigation.text.toString().toDouble() > (binding.etTotalExtendLand.text.toString().trim().toDoubleOrNull() ?: Double.MAX_VALUE)){
                binding.etExtendLandIrrigation.error = getString(R.string.invalid_extend_land)
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.invalid_extend_land))
                return false
            }

            // Cultivable land is compared with the total extent in the same way.
            if (binding.etCultivable.text.toString().toDouble() > (binding.etTotalExtendLand.text.toString().trim().toDoubleOrNull() ?: Double.MAX_VALUE)){
                binding.etCultivable.error = getString(R.string.invalid_cultivable_land)
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.invalid_cultivable_land))
                return false
            }

            // An irrigated record needs at least one season.
            if (selectedSeason.isEmpty()) {
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_season)))
                binding.chipSeason.requestFocus()
                return false
            }


            // Each visible crop section, as left by the season and irrigated listeners, needs at
            // least one crop chip.
            if (binding.llKharifCrop.isVisible) {
                if (selectedKharifCrops.isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_kharif_crops)))
                    binding.chipKharifCrops.requestFocus()
                    return false
                }
            }

            if (binding.llRabiCrop.isVisible) {
                if (selectedRabiCrops.isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_rabi_crops)))
                    binding.chipRabiCrops.requestFocus()
                    return false
                }
            }

            if (binding.llSummerCrop.isVisible) {
                if (selectedSummerCrops.isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_summer_crops)))
                    binding.chipSummerCrops.requestFocus()
                    return false
                }
            }

            if (binding.llPerennialCrop.isVisible) {
                if (selectedPerennialCrops.isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_penerrial_crops)))
                    binding.chipPerennialCrops.requestFocus()
                    return false
                }
            }


            // Every visible other-crop field must hold text.
            if (binding.etKharifOther.isVisible) {
                if (binding.etKharifOther.text.toString().isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.enter_other_crops)))
                    binding.etKharifOther.requestFocus()
                    return false
                }
            }

            if (binding.etRabiOther.isVisible) {
                if (binding.etRabiOther.text.toString().isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.enter_other_crops)))
                    binding.etRabiOther.requestFocus()
                    return false
                }
            }

            if (binding.etSummerOther.isVisible) {
                if (binding.etSummerOther.text.toString().isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.enter_other_crops)))
                    binding.etSummerOther.requestFocus()
                    return false
                }
            }

            if (binding.etPerennOther.isVisible) {
                if (binding.etPerennOther.text.toString().isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.enter_other_crops)))
                    binding.etPerennOther.requestFocus()
                    return false
                }
            }


            // Blank season land fields are written as "0.0" into the views themselves. The sums
            // below and the submitted row then see numbers.
            if (binding.etKharifCultiLand.text.toString().trim().isEmpty()){
                binding.etKharifCultiLand.setText("0.0")
            }
            if (binding.etRabiCultiLand.text.toString().trim().isEmpty()){
                binding.etRabiCultiLand.setText("0.0")
            }
            if (binding.etSummerCultiLand.text.toString().trim().isEmpty()){
                binding.etSummerCultiLand.setText("0.0")
            }

            if (binding.etKharifPerriCultiLand.text.toString().trim().isEmpty()){
                binding.etKharifPerriCultiLand.setText("0.0")
            }

            if (binding.etRabiPerriCultiLand.text.toString().trim().isEmpty()){
                binding.etRabiPerriCultiLand.setText("0.0")
            }
            if (binding.etSummerPerriCultiLand.text.toString().trim().isEmpty()){
                binding.etSummerPerriCultiLand.setText("0.0")
            }

            // Season land plus its perennial land may not exceed the cultivable land. Kharif 2.5
            // plus perennial 1.5 is 4.0, which fails against a cultivable 3.0 but passes at
            // exactly 4.0.
            if (binding.etKharifCultiLand.text.toString().trim().toDouble() +
                binding.etKharifPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.invalid_cultivable_area)))
                binding.etKharifCultiLand.requestFocus()
                return false
            }

            if (binding.etRabiCultiLand.text.toString().trim().toDouble() +
                binding.etRabiPerriCultiLand.text.toString().trim().toDouble()  > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.invalid_cultivable_area)))
                binding.etRabiCultiLand.requestFocus()
                return false
            }

            if (binding.etSummerCultiLand.text.toString().trim().toDouble() +
                binding.etSummerPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.invalid_cultivable_area)))
                binding.etSummerCultiLand.requestFocus()
                return false
            }

        }
        // Empty here means no domestic-use chip is checked, because getChipsSelection replaced the
        // "No" default.
        if(selectedRrequireForDomestic.isEmpty()){
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_req_for_domestic)))
            binding.chipIsRequiredDomesticPurpose.requestFocus()
            return false
        }


        // For "Yes", both counts are required, and submit parses them with toInt.
        if (selectedRrequireForDomestic == "Yes"){
            if (binding.etPersonDrinking.text.toString().isEmpty()){
                binding.etPersonDrinking.error = getString(R.string.required_field)
                binding.etPersonDrinking.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_person_drinking))
                return false
            }

            if (binding.etCattleDrinking.text.toString().isEmpty()){
                binding.etCattleDrinking.error = getString(R.string.required_field)
                binding.etCattleDrinking.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_cattle_drinking))
                return false
            }
        }

        // The distance to the nearest well is always required, and submit parses it as a Double.
        if (binding.etDistnaceOtherWell.text.toString().trim().isEmpty()){
            binding.etDistnaceOtherWell.error = getString(R.string.required_field)
            binding.etDistnaceOtherWell.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.enter_distance_nearest_well))
            return false
        }


        if (selectedRoofTapWater.trim().isEmpty()){
            binding.chipRooftapRainwater.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_rooftap_structure)))
            return false
        }

        // Discharge must be non-blank. Submit parses it as a Double and truncates it to an Int.
        if (binding.etDischargeKiloLtr.text.toString().trim().isEmpty()){
            binding.etDischargeKiloLtr.error = getString(R.string.required_field)
            binding.etDischargeKiloLtr.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.enter_discharge_kilo_ltr))
            return false
        }


        // The well photo and the signature are required, whether stored or newly captured. The
        // Aadhar photo is not checked.
        if (base64StringImageWell!!.trim().isEmpty()){
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_capture_well))
            return false
        }


        if (base64StringImageSign!!.trim().isEmpty()){
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_capture_sign))
            return false
        }


        return true
    }
    /**
     * Each of these transforms casts the child to Chip and returns its label text. They are used
     * one per group inside getChipsSelection.
     */
    private fun chipsSelectionTransform2(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform4(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform6(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform8(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform10(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform12(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform14(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform16(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform18(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform20(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform22(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform24(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform26(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform28(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform30(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform32(child: View): String {
        child as Chip
        return child.text.toString()
    }

    // Joins the labels of the checked chips of each group into the selected fields and logs them.
    private fun getChipsSelection() {

        // Each group is read the same way: its checked children are kept and their labels joined
        // with ", ". Two checked season chips give, for example, "Kharif, Rabi", and none gives
        // "". The cast assumes every child of the group is a Chip.
        val chipOwnerTypes = binding.chipOwnerType.children.filter { (it as Chip).isChecked }.toList()
        selectedOwnerType = chipOwnerTypes.joinToString(", ") { chipsSelectionTransform2(it) }

        val chipWellStatuses = binding.chipWellStatus.children.filter { (it as Chip).isChecked }.toList()
        selectedWellStatus = chipWellStatuses.joinToString(", ") { chipsSelectionTransform4(it) }

        Log.e(TAG, "onCreate selectedOwnerType : " + selectedOwnerType)

        Log.e(TAG, "onCreate selectedDisttID : " + selectedDisttID)
        Log.e(TAG, "onCreate selectedDisttName : " + selectedDisttName)
        Log.e(TAG, "onCreate selectedTalukID : " + selectedTalukID)
        Log.e(TAG, "onCreate selectedTalukName : " + selectedTalukName)
        Log.e(TAG, "onCreate selectedGpID : " + selectedGpID)
        Log.e(TAG, "onCreate selectedGpName : " + selectedGpName)
        Log.e(TAG, "onCreate selectedVillageID : " + selectedVillageID)
        Log.e(TAG, "onCreate selectedVillageName : " + selectedVillageName)


        val chipWellTypes = binding.chipWellType.children.filter { (it as Chip).isChecked }.toList()
        selectedWellType = chipWellTypes.joinToString(", ") { chipsSelectionTransform6(it) }

        Log.e(TAG, "onCreate selectedWellType : " + selectedWellType)

        val chipMeasuringPoints = binding.chipMeasuringPoint.children.filter { (it as Chip).isChecked }.toList()
        selectedMeasuringPoint = chipMeasuringPoints.joinToString(", ") { chipsSelectionTransform8(it) }


        Log.e(TAG, "onCreate selectedMeasuringPoint : " + selectedMeasuringPoint)
        Log.e(TAG, "onCreate selectedDiameterType : " + selectedDiameterType)

        val chipCurbingTypes = binding.chipCurbingType.children.filter { (it as Chip).isChecked }.toList()
        selectedCurbingType = chipCurbingTypes.joinToString(", ") { chipsSelectionTransform10(it) }

        Log.e(TAG, "onCreate selectedCurbingType : " + selectedCurbingType)

        val chipWellPurposes = binding.chipWellPurpose.children.filter { (it as Chip).isChecked }.toList()
        selectedPurpose = chipWellPurposes.joinToString(", ") { chipsSelectionTransform12(it) }

        val chipAbstractDevices = binding.chipAbstractDevice.children.filter { (it as Chip).isChecked }.toList()
        selectedAbstractDevice = chipAbstractDevices.joinToString(", ") { chipsSelectionTransform14(it) }

        Log.e(TAG, "onCreate selectedAbstractDevice : " + selectedAbstractDevice)

        val chipPumpTypes = binding.chipPumpType.children.filter { (it as Chip).isChecked }.toList()
        selectedPumpType = chipPumpTypes.joinToString(", ") { chipsSelectionTransform16(it) }

        val chipRoofTapWaters = binding.chipRooftapRainwater.children.filter { (it as Chip).isChecked }.toList()
        selectedRoofTapWater = chipRoofTapWaters.joinToString(", ") { chipsSelectionTransform18(it) }

        Log.e(TAG, "onCreate selectedRoofTapWater : " + selectedRoofTapWater)

        val chipIrrigateds = binding.chipIrrigated.children.filter { (it as Chip).isChecked }.toList()
        selectedIrrigated = chipIrrigateds.joinToString(", ") { chipsSelectionTransform20(it) }

        Log.e(TAG, "onCreate selectedIrrigated : " + selectedIrrigated)

        val chipSeasons = binding.chipSeason.children.filter { (it as Chip).isChecked }.toList()
        selectedSeason = chipSeasons.joinToString(", ") { chipsSelectionTransform22(it) }

        Log.e(TAG, "onCreate selectedSeason : " + selectedSeason)

        val chipKharifCropss = binding.chipKharifCrops.children.filter { (it as Chip).isChecked }.toList()
        selectedKharifCrops = chipKharifCropss.joinToString(", ") { chipsSelectionTransform24(it) }

        Log.e(TAG, "onCreate selectedKharifCrops : " + selectedKharifCrops)

        val chipRabiCropss = binding.chipRabiCrops.children.filter { (it as Chip).isChecked }.toList()
        selectedRabiCrops = chipRabiCropss.joinToString(", ") { chipsSelectionTransform26(it) }

        Log.e(TAG, "onCreate selectedRabiCrops : " + selectedRabiCrops)

        val chipSummerCropss = binding.chipSummerCrops.children.filter { (it as Chip).isChecked }.toList()
        selectedSummerCrops = chipSummerCropss.joinToString(", ") { chipsSelectionTransform28(it) }

        Log.e(TAG, "onCreate selectedSummerCrops : " + selectedSummerCrops)

        val chipPerennialCropss = binding.chipPerennialCrops.children.filter { (it as Chip).isChecked }.toList()
        selectedPerennialCrops = chipPerennialCropss.joinToString(", ") { chipsSelectionTransform30(it) }

        Log.e(TAG, "onCreate selectedPerennialCrops : " + selectedPerennialCrops)

        val chipRequireDomestics = binding.chipIsRequiredDomesticPurpose.children.filter { (it as Chip).isChecked }.toList()
        // This overwrites the "No" default, so it is empty when no domestic-use chip is checked.
        selectedRrequireForDomestic = chipRequireDomestics.joinToString(", ") { chipsSelectionTransform32(it) }

        Log.e(TAG, "onCreate selectedRrequireForDomestic : " + selectedRrequireForDomestic)


    }


    // get Village data
    private fun getVillageData(selectedGpID: String) {
        // The first emission of this LiveData rebuilds the list and opens a new picker dialog;
        // the observer is then removed so later changes to the village rows open nothing.
        val villagesByGpID = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt())
        // The GP ID must be numeric, since toInt on anything else throws.
        villagesByGpID.observe(this) {
            villagesByGpID.removeObservers(this)
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
            Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
            setVillageData(villageTableList)

        }
    }

    // set Village data
    private fun setVillageData(data: List<VillageTable>) {
        // Builds a non-cancelable list dialog with a search box. The close icon dismisses it
        // without changing the selection.
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)!!
        val headerText: TextView = dialog.findViewById(R.id.header_text)!!
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)!!

        val close: ImageView = dialog.findViewById(R.id.right_header_icon)!!

        headerText.text = resources.getString(R.string.select_village)

        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(data)
        plansListRecycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // The watcher gets the full list, the activity, the recycler and the dialog for filtering
        // as the user types.
        etSearch.addTextChangedListener(VillageTextWatcher(data,this,plansListRecycler,dialog))

        // Picking a village stores its ID as a string and its name, updates the label and
        // dismisses the dialog. Village is the lowest level, so nothing below is cleared.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  ${model.name}")
            Log.e(TAG, "selected selectedVillageID  ${model.id}")
            selectedVillageID = "${model.id}"
            selectedVillageName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = model.name
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    // get Gp data
    private fun getGpData(selectedTalukID: String) {

        // Unlike the village lookup, the observer stays registered. Each emission refills
        // gpTableList and calls setGPData.
        val gPsByTalukID = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gPsByTalukID.observe(this) {
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")
            setGPData(gpTableList)

        }
    }

    // set Gp data
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)!!
        val headerText: TextView = dialog.findViewById(R.id.header_text)!!
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)!!

        val close: ImageView = dialog.findViewById(R.id.right_header_icon)!!

        headerText.text = resources.getString(R.string.select_gp)

        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = GpListAdapter(data)
        plansListRecycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(EditBwUrGpWatcher(data,this,plansListRecycler,dialog))

        // Picking a GP resets only the village below it, back to its prompt with an empty ID and
        // name.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedGpName  ${model.name}")
            Log.e(TAG, "selected selectedGpID  ${model.id}")
            selectedGpID = "${model.id}"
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

    // get Taluks data
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        // The district ID must be numeric, since toInt on anything else throws. Each emission
        // refills talukTableList and calls setTalukasData.
        val taluksByDisttID = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        taluksByDisttID.observe(this) {
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
            Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")
            setTalukasData(talukTableList)
        }
    }

    // set Taluka data
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)!!
        val headerText: TextView = dialog.findViewById(R.id.header_text)!!
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)!!

        val close: ImageView = dialog.findViewById(R.id.right_header_icon)!!

        headerText.text = resources.getString(R.string.select_taluka)

        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = TalukaListAdapter(data)
        plansListRecycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(EditBwUrTalukaWatcher(data,this,plansListRecycler,dialog))

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  ${model.name}")
            Log.e(TAG, "selected selectedTalukID  ${model.id}")
            selectedTalukID = "${model.id}"
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            // Picking a taluka resets the GP and village levels below it: their labels go back to
            // their prompts and their IDs and names become empty strings.
            binding.tvTaluka.text = model.name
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

    // get Distt data
    private fun getDisttData() {
        // All districts are loaded, since this is the top level, and each emission refills
        // disttTableList and calls setDisttData.
        val allDistrictsTask = mDisttDBVM.getAllDistricts
        allDistrictsTask.observe(this) {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)

        }
    }


    // Set Distt data
    private fun setDisttData(
        data: List<DisttTable>
    ) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)!!
        val headerText: TextView = dialog.findViewById(R.id.header_text)!!
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)!!

        val close: ImageView = dialog.findViewById(R.id.right_header_icon)!!

        headerText.text = resources.getString(R.string.select_district)

        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = DisttListAdapter(data)
        plansListRecycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(EditBwUrDisttWatcher(data,this,plansListRecycler,dialog))

        mAdapter.setOnItemClick { model ->
            Log.d(this.javaClass.simpleName, "selected selectedStateName  ${model.name}")
            Log.d(this.javaClass.simpleName, "selected selectedStateID  ${model.id}")
            selectedDisttID = "${model.id}"
            selectedDisttName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            // Picking a district resets the taluka, GP and village labels and their IDs and names.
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
     * Registers the date listener and the sinking-year picker.
     */
    private fun initializeDatePickerDialog(){
        dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateDateInView()
            }
        }

        binding.tvSinkYear.setOnClickListener {
            // Opens only in the "NO" or "NOT YET" states. The picker is year-only, limited to 1910
            // through 2090, and starts at 1910 on every tap because mYear is local. The chosen
            // year becomes the label text, which submit saves unless it is still the prompt.
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                var mYear = 1910
                MonthPickerDialog.Builder(this, {_, selectedYear ->
                    binding.tvSinkYear .text = "$selectedYear"
                    mYear = selectedYear
                }, mYear, 0)
                    .showYearOnly()
                    .setYearRange(1910, 2090)
                    .setTitle("Select sinking Year")
                    .build()
                    .show()
            }
        }
    }

    private fun updateDateInView(){
        val myFormat = "yyyy-MM-dd" // mention the format you need
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    /**
     * After confirmation, wipes local data before leaving. It empties every local table through
     * the view models, deletes a fixed folder under the external storage root and resets the
     * session values. Then it opens the login screen in a fresh task.
     */
    fun logoutConformationAlert(context: Activity, message: String) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(resources.getString(R.string._ok)
        ) { dialog, which ->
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
            
            // A failure to delete the folder is printed and does not stop the logout.
            try {
                val extBaseDir = Environment.getExternalStorageDirectory()
                val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (file.exists()) {
                    println("File Exist$file")
                    file.deleteRecursively()
                    println("File Deleted")
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            // The token, user and setup flags are cleared and the login status set false before
            // navigation.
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
        builder.setNegativeButton(resources.getString(R.string._cancel)
        ) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    private fun logoutNav(context: Activity) {
        // The session is already cleared, so login opens even if the NHP folder remains.
        val intent = Intent(context, NewLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }

    /**
     * The system back button asks for confirmation instead of closing at once.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(this, resources.getString(R.string.sure_to_exit_form_screen))
    }

    /**
     * A cancellable alert in which OK closes the screen without saving and Cancel only dismisses.
     */
    private fun exitEditModeConformationAlert(context: Activity, message : String){

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(true)

        builder.setPositiveButton(resources.getString(R.string._ok)) { _, _ ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }


    /**
     * Receives Dexter's result for the pre-Android 13 permission set and routes it by type. It
     * keeps the activity to call back into it.
     */
    internal class MyPermissionsListener : MultiplePermissionsListener {

        private var type = 0
        private var editBwUR: EditBwUR? = null

        constructor(type: Int, editBwUR: EditBwUR) {
            this.type = type
            this.editBwUR = editBwUR
        }

        /**
         * Acts only when every permission is granted. Well and Aadhar types start the camera, and
         * any other type opens the signature dialog.
         */
        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type == editBwUR!!.REQUEST_IMAGE_WELL) {
                    editBwUR!!.dispatchTakePictureIntent(editBwUR!!.REQUEST_IMAGE_WELL)
                } else if (type == editBwUR!!.REQUEST_IMAGE_AADHAR) {
                    editBwUR!!.dispatchTakePictureIntent(editBwUR!!.REQUEST_IMAGE_AADHAR)
                } else {
                    editBwUR!!.openSignatureDialog()
                }
            }

            // Checked separately from the grant branch. A permanent denial sends the user to the
            // settings prompt.
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                Utill.showLog("permissions", "Denied")
                // show the settings dialog for the denied permissions
                editBwUR!!.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            // Continues the request straight away, so the system asks again without a separate
            // explanation.
            permissionToken.continuePermissionRequest()
        }
    }
}
