/*
 * Collects one new borewell record on a single form: owner details, a place in a district, taluka,
 * gram panchayat and village hierarchy, the well's measurements and chip choices, a well photo, a
 * signature and an optional Aadhar photo. onCreate reads the session and the launching intent,
 * then registers every listener. The cascading pickers load rows through the view models and open
 * one searchable dialog per level, writing ids and names into the shared selected* fields; each
 * pick clears the levels below it. Camera and signature taps pass a Dexter permission check first,
 * and each image then leaves a file path and a base64 string in fields. Preview runs validation(),
 * counts the user's stored borewells to build a mobile unique id, inserts a BorwellTable and opens
 * its preview once the newest row is read back.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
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
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.AddBwUiBinding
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
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.SignatureView
import com.tallavan.nhpdss.wr.utils.Utill
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Keeps all form state in plain fields of this instance. The nested listener and watcher classes
 * get a reference to the activity and read or write that state through its internal and public
 * members and through binding.
 */
class AddBwUI() : AppCompatActivity() {
    //Global Variable declaration for String, Double, Integer Data Type

    val TAG: String = javaClass.simpleName
    //GLobal Variable declaration for Object or Class type data

    var cal = Calendar.getInstance();
    /**
     * Built in initializeDatePickerDialog. It copies a picked year, month and day into cal and
     * then calls updateDateInView.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Each by viewModels() delegate is created lazily on first use and scoped to this activity.
     * The same instance therefore survives configuration changes and is shared by every observer
     * registered here.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    /**
     * Used twice on submit: once to count the user's stored borewells for the mobile unique id,
     * then to insert the new row and read it back for the preview.
     */
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    //Object Table of the DB and List of Object

    private var disttTableList: MutableList<DisttTable> = java.util.ArrayList()
    /**
     * Starts empty until the taluk list has been loaded.
     */
    private var talukTableList: MutableList<TalukTable> = java.util.ArrayList()
    //database list
    private var gpTableList: MutableList<GpTable> = java.util.ArrayList()
    /**
     * The gram panchayat LiveData that getGpData observed last. The next call removes its
     * observers before it attaches to a new taluka's query, so a list from an earlier taluka
     * cannot reopen the dialog.
     */
    private var gpLiveData: LiveData<*>? = null
    /**
     * Filled by getVillageData() with the villages of every gram panchayat in gpTableList. The
     * same list object is handed to the village dialog's adapter.
     */
    private var villageTableList: MutableList<VillageTable> = java.util.ArrayList()
    /**
     * Lets the single-id getVillageData overload remove the observers of its previous query before
     * it starts a new one.
     */
    private var lastVillageLiveData: LiveData<*>? = null
    val geomDatalist: List<String> = java.util.ArrayList()
    /**
     * Assigned first thing in onCreate. Every later read of the language, stored position, user
     * id, email or phone goes through it, so none of those reads may run before onCreate.
     */
    private lateinit var sessionManager : SessionManager
    /**
     * Read in onCreate from the position stored in the session, not from the map marker. They go
     * into the record as the current position and are printed into the photo and signature
     * watermarks.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String
    /**
     * Only a value equal to AreaType.RURAL_AREA makes the village mandatory. Any other value,
     * including empty, skips that check.
     */
    //GLOBAL VARIABLE FOR THE DROP-DOWN MENU SELECTOR TO FETCH DATA IN NORMAL AND IN BINDING VIEWS

    private var selectedUrbanRural: String = ""
    /**
     * Taken from the launching intent. It is shown only in the subtitle and stored in the record,
     * alone and joined with selectedUrbanRural.
     */
    private var selectedResiIndl: String = ""
    internal var selectedWellLatitude: String = ""
    internal var selectedWellLongitude: String = ""
    //owner
    //Chips
    //selected values
    private var selectedOwnerType: String = ""
    //data variables
    private var selectedWellStatus: String = ""
    /**
     * Rebuilt by getChipsSelection from the checked industry chips. validation requires it only
     * while the other-purpose field is hidden.
     */
    private var selectedIndustryType: String = ""
    /**
     * This stays null until a well-type chip is checked.
     */
    //well
    private var selectedWellType: String = ""
    /**
     * Rebuilt by getChipsSelection from the checked measuring-point chips when Preview is tapped.
     * The measuring-point chip listener does not write it; that listener only shows, hides and
     * prefills the height fields.
     */
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    /**
     * Like the well-use, defunct and drinking-purpose fields below, this is rebuilt from the
     * checked chips inside validation. A chip change therefore counts only once Preview is tapped,
     * and an empty string means no chip in that group is checked.
     */
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedIsDrinkingPurpose: String = ""
    //location
    //Autocomplete spinners
    //GLOBAL VARIABLE FOR THE SELECTED LOCATION DETAILS SELECTOR TO FETCH DATA IN NORMAL AND IN BINDING VIEWS


    //AutoCompleted TextView Selector Global

    internal var selectedDisttID: String = ""
    /**
     * The picked district's id and name as text; empty means nothing is picked yet. The taluka tap
     * checks this id, and every district pick resets the taluka, gram panchayat and village
     * fields. They are internal because the nested search watchers write them.
     */
    internal var selectedDisttName: String = ""
    internal var selectedTalukID: String = ""
    internal var selectedTalukName: String = ""
    /**
     * The gram panchayat id gates the village tap. It is cleared whenever a new district or taluka
     * is picked.
     */
    internal var selectedGpID: String = ""
    internal var selectedGpName: String = ""
    /**
     * The village id is required by validation only for rural areas. It is also one of the inputs
     * to Constants.getMobileUniqueID, which receives an empty string when no village was picked.
     */
    internal var selectedVillageID: String = ""
    internal var selectedVillageName: String = ""
    //GLOBAL VARIABLE FOR SIGNATURE
    private lateinit var signatureView: SignatureView
    //GLOBAL VARIABLE FOR DIALOG
    internal var dialogShownOnce: Boolean = false
    //capture photo
    /**
     * Request codes checked in onActivityResult and createImageFile. The watermark step uses its
     * own 1/2 types instead.
     */
    //PHOTO Capure Variable Declaration

    internal val REQUEST_IMAGE_WELL = 60
    /**
     * Never sent as a camera request. Both permission listeners treat any type other than the well
     * and Aadhar codes as the signature and open openSignatureDialog.
     */
    private val REQUEST_IMAGE_SIGN = 70
    /**
     * The Aadhar photo passes through the same capture path as the well photo, but validation
     * never requires it.
     */
    internal val REQUEST_IMAGE_AADHAR = 80
    //Photos
    var currentPhotoPathWell: String? = ""
    /**
     * Set only when the signature dialog's Save button has written a file. validation treats an
     * empty value as "no signature".
     */
    var currentPhotoPathSign: String? = ""
    /**
     * validation never checks this path, so a record can be saved with an empty Aadhar image
     * string.
     */
    var currentPhotoPathAadhar: String? = ""
    //base64string image
    var base64StringImageWell: String? = ""
    /**
     * All three image strings start as empty strings, not null, because the record build forces
     * each one with !!. The well and Aadhar strings end up holding the base64 of the watermarked
     * bitmap.
     */
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""
    /**
     * Assigned in onCreate before any listener is registered. It is public so the nested classes
     * can reach the views through it.
     */
    lateinit var binding: AddBwUiBinding

    /**
     * The order of calls matters. The session must exist before the locale and location reads, and
     * the intent extras must be read before clickListeners, which parses the marker coordinates
     * for the pincode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = SessionManager(this)
        // The string template turns a missing language entry into the text "null", and that text
        // is what setAppLocale then receives.
        Constants.setAppLocale(
            this@AddBwUI,
            "" + sessionManager.selectedLanguage["key_select_language"])

        // Inflate the layout using data binding
        binding = AddBwUiBinding.inflate(layoutInflater)
        // The binding is inflated after the locale call, so strings resolved while the layout is
        // built follow whatever locale that call applied.
        setContentView(binding.root)

        binding.include.title.setText(
            resources.getString(R.string._new_borewell)
        )


        // The submit button reads Preview. A valid submit saves the row and goes straight to the
        // preview screen.
        binding.btnSubmit.setText(
            resources.getString(R.string._preview)
        )


        // The app_version resource is a format pattern. Its single placeholder receives the fixed
        // text passed here.
        val version: String = String.format(
            resources.getString(R.string.app_version),
            "0.9 v"
        )
        binding.bottomLayout.tvVersion.setText(version)

        // For get UUID
        binding.bottomLayout.tvVersion.setOnClickListener {
            // Tapping the version line shows this device's UUID in an alert, so it can be read off
            // the screen.
            Constants.showAlertForValidation(
                this@AddBwUI,
                resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@AddBwUI)
            )
        }


        binding.include.ivHome.visibility = View.GONE

        // Set a click listener for the left header icon
        binding.include.leftHeaderIcon.setOnClickListener { finish() }

        // Set a click listener for the right header icon
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this@AddBwUI,
                resources.getString(R.string.logout_confirmation)
            )
        }


        // String templates turn a missing session value into the text "null", never into an empty
        // string.
        currentLatitude = "${sessionManager.latitude["key_latitude"]}"
        currentLongitude = "${sessionManager.longitude["key_longitude"]}"


        selectedUrbanRural = "${intent.getStringExtra(Constants.SELECTED_RURAL_URBAN)}"
        selectedResiIndl = "${intent.getStringExtra(Constants.SELECTED_RESI_INDL)}"
        selectedWellLatitude = "${intent.getStringExtra(Constants.MARKER_LATITUDE)}"
        selectedWellLongitude = "${intent.getStringExtra(Constants.MARKER_LONGITUDE)}"


        // Example: extras A and B appear as "( A - B )".
        binding.tvSubtitle.setText("( " + selectedUrbanRural + " - " + selectedResiIndl + " )")


        // Apart from the pincode lookup at the start of clickListeners, these calls only register
        // listeners. No list is loaded until the user taps a field.
        initializeDatePickerDialog()


        clickListeners()


        onTextChangeListener()

        chipCheckedStateListener()




    }

    // Validates the well dimension inputs against limits that depend on the selected well type
    private fun onTextChangeListener(){

        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example for a bore or tube well: 00 sets an inline error, 181 opens an alert and
                // 150 passes. For dug and dug-cum-bore wells the upper bound drops to 40, so 45
                // alerts.
                if(s.toString().length>=2){
                    // Bore and tube wells share the bound of 180, paired with the millimetre
                    // diameter hint their chips set. The dug types below use the metre hint and a
                    // bound of 40.
                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))){

                        // A zero value marks the field with an inline error, while a value over
                        // the limit only opens an alert. Neither clears the text or stops typing,
                        // and neither blocks submit; validation runs its own checks.
                        if (s.toString().toDouble() == 0.0){
                            binding.etDiameter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._diameter))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 180){

                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._diameter)))
                        }

                    }

                    else if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){
                        if (s.toString().toDouble() == 0.0){
                            binding.etDiameter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._diameter))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 40){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._diameter)))
                        }
                    }
                }


            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

        // Same pattern for depth: the bound is 200 for bore and tube wells and 165 for the dug
        // types. Example: 170 alerts on a dug well but passes on a bore well.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){

                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))){
                        if (s.toString().toDouble() == 0.0){
                            binding.etDepthMeter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 200){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth)))
                        }

                    }

                    else if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){
                        if (s.toString().toDouble() == 0.0){
                            binding.etDepthMeter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 165){

                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth)))
                        }

                    }

                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

        // This watcher compares against the depth field instead of the well type. With depth empty
        // it asks for depth first. With depth 50, a level of 55 alerts and 45 stays silent.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){


                    if(binding.etDepthMeter.text.toString().isEmpty()){
                        Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.plz_enter)+ " " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth)))

                    } else if (binding.etDepthMeter.text.toString().toDoubleOrNull()?.let { s.toString().toDouble() > it } == true){
                        Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.plz_enter)+ " " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._valid_water_level)))
                    }




                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })


        // Curbing uses the same bounds as depth, 200 or 165 by well type. validation later adds
        // the stricter rule that curbing must not exceed the entered depth.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){

                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))){

                        if (s.toString().toDouble() == 0.0){
                            binding.etCurbingMeter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._curbing))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 200){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._curbing)))
                        }
                    }

                    else if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){
                        if (s.toString().toDouble() == 0.0){
                            binding.etCurbingMeter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._curbing))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 165){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._curbing)))
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

        // Checked only for dug and dug-cum-bore wells. Here both zero and values above 5 raise an
        // alert; there is no inline error.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){

                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){
                        if (s.toString().toDouble() == 0.0){
                            Constants.showAlertForValidation(this@AddBwUI, Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._pulley_height))+" "+ resources.getString(R.string.required_more_than_zero))
                        }
                        else if (s.toString().toDouble() > 5){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._pulley_height)))
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

        // Checked only for the dug types, with an upper bound of 3. Zero sets an inline error, as
        // the diameter and depth watchers do.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){
                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){

                        if (s.toString().toDouble() == 0.0){
                            binding.etParpatHeight.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._parpat_height))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 3){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value))
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

    }//end onTextChangeListener

    /**
     * Reacts at once to chip changes by enabling, hiding, showing and resetting the dependent
     * fields. That in turn decides which checks validation runs, because validation tests the
     * pulley, parapet and other-purpose fields by their visibility.
     */
    private fun chipCheckedStateListener() {
        // 1. Add Well purpose chip .
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, ids ->
            for (id in group.checkedChipIds) {
                // The loop visits every checked chip, so with several checked, the last one
                // visited decides the other-purpose field's visibility. That visibility later
                // switches validation between the other-purpose text check and the usage and
                // industry checks.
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

        // 2. Add Well Type chips
        binding.chipWellType.setOnCheckedStateChangeListener { group, ids ->
            for (i in group.checkedChipIds) {
                // Each branch sets up the chips and height fields that fit the chosen type. Bore
                // and tube wells prefill a hidden pulley height of 0.0 and parapet of 0, so
                // validation, which checks only visible height fields, passes them. Dug-cum-bore
                // hides the pulley field but reopens the parapet field empty.
                val chip = group.findViewById<Chip>(i)!!
                when(chip.text){
                    // The when compares chip text with localized resources, so chip labels must
                    // match these strings exactly. Any other text, including the dug-well label,
                    // falls to else and is stored as the dug-well string.
                    resources.getString(R.string._bore_well) -> {
                        binding.chipPulley.isEnabled = false
                        binding.chipParWall.isEnabled = false
                        binding.chipGrLevel.isEnabled = true
                        // Checking ground level here also fires the measuring-point listener,
                        // which zero-fills and hides both height fields again.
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
                        // The millimetre hint for bore and tube wells and the metre hint for the
                        // dug types match the 180 and 40 diameter bounds in onTextChangeListener.
                        binding.etDiameter.hint = "* Diameter (mm)"
                        selectedWellType = resources.getString(R.string._bore_well)
                    }
                    resources.getString(R.string._tube_well) -> {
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
                    }
                    resources.getString(R.string._dug_cum_bore_well) -> {
                        binding.chipPulley.isEnabled = true
                        binding.chipParWall.isEnabled = true
                        binding.chipGrLevel.isEnabled = true
                        // Ground level is unchecked here, so the measuring point is left to the
                        // user. The parapet field opens empty and must be filled while it stays
                        // visible.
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
                    }
                    else -> {
                        // Dug wells disable the MS and PVC curbing chips and enable brick and
                        // concrete, the reverse of bore and tube wells. Dug-cum-bore enables all
                        // four.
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
        }

        // 3. Add measuring point chips
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, ids ->
            for (i in group.checkedChipIds) {
                // Pulley opens an empty, editable pulley height and zeroes and hides the parapet
                // field. Ground level zeroes and hides both. Parapet wall does the reverse of
                // pulley. The texts "0" and "0.0" are what the record stores for a hidden height.
                val chip = group.findViewById<Chip>(i)!!
                when(chip.text) {
                    resources.getString(R.string._pulley) -> {
                        binding.etPulleyHeight.setText("")
                        binding.etPulleyHeight.isEnabled = true
                        binding.etPulleyHeight.visibility = View.VISIBLE
                        binding.tilPullyHeight.visibility = View.VISIBLE
                        binding.etParpatHeight.setText("0")
                        binding.etParpatHeight.isEnabled = false
                        binding.etParpatHeight.visibility = View.GONE
                        binding.tilParpatHeight.visibility = View.GONE
                    }
                    resources.getString(R.string._ground_level) -> {
                        binding.etParpatHeight.setText("0")
                        binding.etParpatHeight.isEnabled = false
                        binding.etParpatHeight.visibility = View.GONE
                        binding.tilParpatHeight.visibility = View.GONE
                        binding.etPulleyHeight.isEnabled = false
                        binding.etPulleyHeight.setText("0.0")
                        binding.etPulleyHeight.visibility = View.GONE
                        binding.tilPullyHeight.visibility = View.GONE
                    }
                    resources.getString(R.string._parapet_wall) -> {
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
    }

    private fun clickListeners() {
        // The pincode is filled once from the marker position. It stays editable, and validation
        // requires only that it be at least six characters long.
        binding.etPincode.setText(
            Constants.getPincodeFromLocation(
                baseContext,
                selectedWellLatitude.toDouble(),
                selectedWellLongitude.toDouble()
            )
        )

        binding.tvDistt.setOnClickListener {
                // Each district list the query delivers opens a new selection dialog.
                getDisttData()
        }

        binding.tvTaluka.setOnClickListener {
            // The taluka, gram panchayat and village taps each require the level above, so picks
            // happen in order. Ids stay empty strings until picked and are cleared again whenever
            // a higher level changes.
            if (selectedDisttID.isNotEmpty())
                getTalukasData(selectedDisttID)
            else
                Toast.makeText(
                    this@AddBwUI,
                    resources.getString(R.string._plz_select_distt),
                    Toast.LENGTH_LONG
                ).show()
        }
        binding.tvGp.setOnClickListener {
            if (selectedTalukID.isNotEmpty()) {
                getGpData(selectedTalukID)
            } else {
                Toast.makeText(
                    this@AddBwUI,
                    resources.getString(R.string._plz_select_taluka),
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        binding.tvVillage.setOnClickListener {
            // Villages load only after a gram panchayat is picked.
            if (selectedGpID.isNotEmpty()) {
                // Loads villages for every gram panchayat in gpTableList, which holds the whole
                // list last loaded for the taluka, not just the picked gram panchayat.
                getVillageData()
            } else {
                Toast.makeText(
                    this@AddBwUI,
                    resources.getString(R.string._plz_select_gp),
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        //save data
        binding.btnSubmit.setOnClickListener {
            // Assigned inside the observer once the borewell count is known.
            var mobileUniqueID:String = ""

            // toString on a missing map entry gives the text "null", not an empty string.
            val userID: String = sessionManager.getUserId()["user_id"].toString()
            val emailID: String = sessionManager.getEmail()["key_email"].toString()
            val mobile: String = sessionManager.getPhone()["key_mobile"].toString()

            // Only a hint to the runtime to collect garbage. The record built below can carry
            // three base64 images.
            Runtime.getRuntime().gc()

            // Runs 100 ms after the tap, on the main thread. A valid form is saved only once the
            // borewell lookup below has answered, so the record carries the id assigned from it.
            Handler(Looper.getMainLooper()).postDelayed({
                if (validation()) {
                    // observeOnce takes a single delivery, so the insert below does not recompute
                    // the id. Nothing is saved when validation fails.
                    mBorwellDBVM.getBorewellsByEmail(emailID).observeOnce(this@AddBwUI) {
                    // The id combines the user id, the picked village id and the user's current
                    // borewell count. Example: a user with three stored rows passes 3.
                    mobileUniqueID = Constants.getMobileUniqueID(userID, selectedVillageID, it.size)
                    var mBorewellTable = BorwellTable(
                        0,
                        0,
                        mobileUniqueID,
                        selectedWellStatus,
                        selectedWellStatus,
                        emailID,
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
                        binding.tvSinkYear.text.toString(),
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

                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        0.0, 0.0, 0.0, 0, 0, 0, "", 0, 0,
                        (if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else (binding.etDistnaceOtherWell.text.toString()).toDouble()).toDouble(),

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
                        "NEW",

                        selectedIndustryType,
                        (binding.etPersonEngaged.text.toString()).toDoubleOrNull()?.toInt() ?: 0,
                        binding.etWaterReqForIndustry.text.toString().toDoubleOrNull()?.toInt() ?: 0,
                        selectedIsDrinkingPurpose,
                        "",
                        0,
                        (binding.etCurrWaterLevel.text.toString()).toDouble(),

                        "", "", "", "", "", "",
                        0,
                        true,
                        false
                    )

                    /* Add data to the ViewModel */
                    mBorwellDBVM.insertBorewell(mBorewellTable)
                    // Once the saved row is read back its preview opens and this form finishes.
                    mBorwellDBVM.getLatestBorwell().observe(this@AddBwUI, BorwellPreviewOpener(this@AddBwUI))
                    }
                }
            }, 100)

        }

//photo
        binding.flWell.setOnClickListener {
            // On API 33 and above the media-images permission replaces the storage read and write
            // pair requested on older versions. Both routes end in the same routing by request
            // code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) myPermissions33Above(type = REQUEST_IMAGE_WELL)
            else myPermissions(type = REQUEST_IMAGE_WELL)
        }
        binding.flSign.setOnClickListener {
            // The signature tile passes the same camera permission check, although it opens a
            // drawing pad rather than the camera.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) myPermissions33Above(type = REQUEST_IMAGE_SIGN)
            else myPermissions(type = REQUEST_IMAGE_SIGN)
        }
        binding.flAadhar.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) myPermissions33Above(type = REQUEST_IMAGE_AADHAR)
            else myPermissions(type = REQUEST_IMAGE_AADHAR) }


        //view 4sections
        binding.llOwnerData.setOnClickListener {

            // Each header toggles its content section and swaps the arrow: down when collapsed, up
            // when expanded. The four header blocks differ only in their views.
            if (binding.llOwnerDataContent.visibility == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE

                binding.ivOwnerPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_down)
                )
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_up)
                )
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }

        binding.llLocationData.setOnClickListener {

            if (binding.llLocationDataContent.visibility == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE

                binding.ivLocationPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_down)
                )
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_up)
                )
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }

        binding.llWellData.setOnClickListener {

            if (binding.llWellDataContent.visibility == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE

                binding.ivWellPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_down)
                )
            } else {
                binding.ivWellPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_up)
                )
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }

        binding.llPhotoData.setOnClickListener {

            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE

                binding.ivPhotoPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_down)
                )
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_up)
                )
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }
    }

    /*camera prmissions*/
    private fun myPermissions33Above(type:Int) {

        // onSameThread delivers the listener callback on the calling main thread, where it starts
        // activities and opens dialogs. Errors are only logged, so a failed request shows nothing
        // to the user.
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
            .withListener(MyPermissions33AboveListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }

    /**
     * Non-cancelable notice; OK dismisses it and finishes this activity.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this)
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
     * Path for versions before API 33: camera plus external storage read and write, with the same
     * listener routing and error logging as the API 33 variant.
     */
    private fun myPermissions(type:Int) {

        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(MyPermissionsListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }

    /*photo capture is here*/
    /* take pic*/
    internal fun dispatchTakePictureIntent(type: Int) {
        // Internal so the permission listeners can call it. The capture starts only if some app
        // handles ACTION_IMAGE_CAPTURE; otherwise the tap does nothing.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(
                applicationContext
                    .packageManager
            ) != null
        ) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // createImageFile also stores the new file's path in the field for this type, and
                // onActivityResult reads it back. With EXTRA_OUTPUT set, the image lands in that
                // file, not in the result intent.
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                //capture WELL photo

                if (type == REQUEST_IMAGE_WELL) {
                    // The camera app receives a content URI from the FileProvider authority
                    // instead of a raw path. The authority string must match the provider declared
                    // for the app.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                }
                //capture AADHAR photo
                else if (type == REQUEST_IMAGE_AADHAR) {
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
     * Creates a uniquely named empty .jpg in the app's external Pictures directory. The name is
     * JPEG_, a yyyyMMdd_HHmmss stamp, an underscore, and the random part createTempFile adds. Only
     * the well and Aadhar types store the path. An IOException propagates to
     * dispatchTakePictureIntent, which logs it and skips the capture.
     */
    @Throws(IOException::class)
    private fun createImageFile(type:Int): File? {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        if (type == REQUEST_IMAGE_WELL) {
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.absolutePath
        }
        else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.absolutePath
        }
        return image
    }

    /**
     * Both branches follow the same steps: compress the captured file, encode it as base64, stop
     * with a toast if that string is empty, decode it to a bitmap, watermark it, and keep the
     * watermarked bitmap's base64 as the value to save. Any other request code or result only
     * logs.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val photoURI: Uri?
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)

            // compressImage returns the path to use from here on. The !! means a null result
            // throws.
            currentPhotoPathWell = PathUtil.compressImage(this,currentPhotoPathWell)!!
            Utill.showLoge("after compress",currentPhotoPathWell)
            if (currentPhotoPathWell!!.isNotEmpty()) {
                photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (!currentPhotoPathWell?.isEmpty()!!) {
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageWell!!.isNotEmpty()}")
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : $base64StringImageWell")
                    } else {
                        Toast.makeText(this@AddBwUI, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }


                // The bitmap is decoded from the base64 just made. addWaterMark then overwrites
                // the same file with the watermarked image.
                val imageBitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val imgFile = File(currentPhotoPathWell)
                val mutableBitmap : Bitmap? = addWaterMark(imgFile,imageBitmap!!,1)
                // Replaces the string that addWaterMark stored, so the saved value is Constants'
                // encoding of the in-memory bitmap.
                base64StringImageWell = Constants.bitmapToBase64String(mutableBitmap!!)
                binding.ivWell.setImageBitmap(mutableBitmap)
            }

        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar = PathUtil.compressImage(this,currentPhotoPathAadhar)!!
            Utill.showLoge("after compress",currentPhotoPathAadhar)
            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (!currentPhotoPathAadhar?.isEmpty()!!) {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageAadhar!!.isNotEmpty()}")
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )
                    } else {
                        Toast.makeText(this@AddBwUI, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }

                val imageBitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)

                val imgFile = File(currentPhotoPathAadhar)
                // Type 2 selects the Aadhar branch in addWaterMark; any value other than 1 would
                // too.
                val mutableBitmap : Bitmap? = addWaterMark(imgFile,imageBitmap!!,2)
                base64StringImageAadhar = Constants.bitmapToBase64String(mutableBitmap!!)
                binding.ivAadhar.setImageBitmap(mutableBitmap)
            }
        }
        else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Draws a fixed project label and the session latitude and longitude onto the image in red
     * through Constants.applyWaterMarkEffectCameraImg. It then writes the result over imgFile as
     * PNG bytes, stores a base64 of the rewritten file, and keeps a private copy named wellPhoto
     * or aadharphoto in app storage. Type 1 means the well photo; any other value is treated as
     * the Aadhar photo.
     */
    private fun addWaterMark(imgFile : File,selectedImage: Bitmap,type : Int) : Bitmap {

        // These are passed straight to the Constants watermark helper with the red colour. The
        // signature dialog passes 44 and 80 in the last two places, with black.
        val wHeight = 200
        val size = 74
        val alpha = 100

        val outputStream: OutputStream
        val Project = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"

        // Records again the path the image came from, so the field names the file that is
        // overwritten below.
        if (type == 1){
            currentPhotoPathWell = imgFile.absolutePath
        }else{
            currentPhotoPathAadhar = imgFile.absolutePath
        }

        val mutableBitmap: Bitmap? = Constants.applyWaterMarkEffectCameraImg(selectedImage, Project, lati, longi, 0,wHeight,
            Color.RED, alpha, size, true)

        //Overwrite file to avoid duplicate file generation
        val out = FileOutputStream(imgFile)

        // Write the watermarked bitmap over the original image to avoid duplicate file generation
        val bs = ByteArrayOutputStream()
        // Quality has no effect for PNG. The PNG bytes replace the file's content, while the file
        // keeps its .jpg name.
        mutableBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, bs)

        //Overwrite file
        val result = bs.toByteArray()
        out.write(result)
        out.flush()
        out.close()
        bs.close()
        imgFile.toURI()

        if (type == 1){
            base64StringImageWell  = PathUtil.getBase64StringFile(imgFile)
            try {
                 // The private copy is best effort: a failure is printed and the watermarked
                 // bitmap is still returned. MODE_PRIVATE replaces any earlier copy with the same
                 // name.
                 outputStream = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }else{
            base64StringImageAadhar  = PathUtil.getBase64StringFile(imgFile)
            try {
                 outputStream = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return mutableBitmap
    }

    /**
     * Opens a non-cancelable pad with a new SignatureView. Clear wipes the strokes, Save writes
     * them to a file and sets the signature path and base64, and the close icon leaves any earlier
     * signature untouched. Public so the permission listeners can open it.
     */
    fun openSignatureDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.light_grey)))
        }

        // These casts expect the signature layout to contain views with these ids and types; a
        // missing view throws right away.
        val header = dialog.findViewById<View>(R.id.header_text) as TextView
        val btn_clear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val btn_save = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val frameLayout = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header.text = resources.getString(R.string.signature_pad)
        // A new view each time, so a reopened pad starts blank. signatureView is lateinit and can
        // be used only after this assignment.
        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)

        btn_clear.setOnClickListener(){
            signatureView.clear()
        }

        btn_save.setOnClickListener {

            // Both fields are reset before the new file exists. They are set again from that file
            // further down.
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val imgFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */)

            currentPhotoPathSign = imgFile.absolutePath

            // drawToBitmap needs a laid-out view, which the shown dialog provides by the time Save
            // can be tapped. The strokes are watermarked in black, with smaller text and lower
            // alpha than the camera photos.
            val bs = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val Project = "Project:NHP/TALLAVAN"
            val lati = "Latitude: $currentLatitude"
            val longi = "Longitude: $currentLongitude"

            val wHeight = 200
            val size = 44
            val alpha = 80

            val targetBitmap  = Constants.applyWaterMarkEffect(bs, Project, lati, longi, 0,wHeight,
                Color.BLACK, alpha, size, true)

            val out: OutputStream? = FileOutputStream(imgFile)
            // bitmap is the Bitmap instance, to which the watermark has been added
            val byteArrayOutputStream = ByteArrayOutputStream()
            targetBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val result = byteArrayOutputStream.toByteArray()
            out!!.write(result)
            out.flush()
            out.close()
            byteArrayOutputStream.close()
            val imageUri = imgFile.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $imageUri")
            // The displayed image is decoded from the saved file's base64, so the screen shows
            // what will be stored.
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign))
            val imageBitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            binding.ivSign.setImageBitmap(imageBitmap)
            dialog.dismiss()
            dialogShownOnce = true
        }

        close.setOnClickListener{
            dialog.dismiss()
            dialogShownOnce = true
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Called from the listeners only when Dexter reports a permanently denied permission, so the
     * list has at least one entry. The message shows only the first permission's name, and the
     * button opens this app's settings page.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // This action string is the one behind Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
        // NEW_TASK starts the settings screen in its own task.
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Checks fields in form order and stops at the first failure, which gets focus and an alert.
     * It returns true only when every check passes. getChipsSelection runs first, so every
     * chip-derived field reflects the chips as they are at the tap.
     */
    private fun validation(): Boolean {

        getChipsSelection()

        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    resources.getString(
                        R.string._name_
                    )
                }"
            )
            return false
        }
        if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    resources.getString(
                        R.string._address
                    )
                }"
            )
            return false
        }

        // selectedOwnerType is a comma-joined list of the checked chips, so it is empty only when
        // none is checked.
        if (selectedOwnerType.isEmpty()) {
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_owner_type))
            )

            return false
        }

        if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_well_status))
            )

            return false
        }


        if (selectedDisttID.isEmpty()) {
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_district)
            )

            return false
        }
        if (selectedTalukID.isEmpty()) {
            binding.tvTaluka.requestFocus()

            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_taluka)
            )

            return false
        }

        if (selectedUrbanRural == AreaType.RURAL_AREA) {

            if (selectedVillageID.isEmpty()) {

                Constants.showAlertForValidation(
                    this, resources.getString(R.string.select_village)
                )
                binding.tvVillage.requestFocus()
                return false
            }
        }

        if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._pincode)
                    )
                }"
            )
            return false
        }
        // Only the length is checked. Example: 56001 fails, while any six or more characters pass.
        if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.invalid_pincode)
            )
            return false
        }

        if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._location_of_well)
                    )
                }"
            )
            return false
        }


        if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_well_type))
            )

            return false
        }

        if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_measuring_point))
            )

            return false
        }

        // Visibility stands for relevance. The chip listeners hide a height field and fill it with
        // zero when it does not apply, so a hidden zero never blocks the form, while a visible
        // field must hold a value above zero.
        if (binding.etPulleyHeight.visibility == View.VISIBLE) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._pulley_height)
                        )
                    }"
                )
                return false

            } else if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._pulley_height)
                        )
                    }" +
                            "\n${resources.getString(R.string.required_more_than_zero)}"
                )
                return false
            }
        }


        if (binding.etParpatHeight.visibility == View.VISIBLE) {
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._parpat_height)
                        )
                    }"
                )
                return false

            } else if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._parpat_height)
                        )
                    }" +
                            "\n${resources.getString(R.string.required_more_than_zero)}"
                )
                return false
            }
        }

        // These checks set no upper bound, so a value the text watchers alerted on still passes
        // here if it is above zero.
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._diameter)
                    )
                }"
            )
            return false

        } else if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._diameter)
                    )
                }" +
                        "\n${resources.getString(R.string.required_more_than_zero)}"
            )
            return false
        }

        if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._depth)
                    )
                }"
            )
            return false

        } else if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._depth)
                    )
                }" +
                        "\n${resources.getString(R.string.required_more_than_zero)}"
            )
            return false
        }

        // Depth is already known to be non-empty and non-zero here, so the comparison has a depth
        // to parse. A level equal to the depth passes: depth 30 with level 30 is accepted.
        if (binding.etCurrWaterLevel.text.toString().isEmpty() || binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {

                binding.etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
                binding.etCurrWaterLevel.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._valid_water_level)
                        )
                    }"
                )
                return false
        }

            if (binding.etCurbingMeter.text.toString().isEmpty()) {
                binding.etCurbingMeter.error = resources.getString(R.string.required_field)
                binding.etCurbingMeter.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._curbing)
                        )
                    }"
                )
                return false

            } else if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
                binding.etCurbingMeter.error = resources.getString(R.string.required_field)
                binding.etCurbingMeter.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._curbing)
                        )
                    }" +
                            "\n${resources.getString(R.string.required_more_than_zero)}"
                )
                return false
            } else if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
                binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
                binding.etCurbingMeter.requestFocus()
                Constants.showAlertForValidation(
                    this, "${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._curbing)
                        )
                    }"
                )
                return false
            }



            if (selectedCurbingType.isEmpty()) {
                binding.chipCurbingType.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type))
                )
                return false
            }


        if (selectedPurpose.isEmpty()) {
            binding.chipWellPurpose.requestFocus()

            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_purpose)
            )
            return false
        }

        // This branch decides which set of checks runs. While the other-purpose field is showing,
        // only its text is required, and the usage, distance, industry and drinking-water checks
        // below are skipped.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            if (binding.etOtherWellPurpose.text.isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._others_purpose)
                        )
                    }"
                )
                return false
            }
        } else {


            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()

                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_well_used_during_yr)
                )
                return false
            }

            if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()

                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.enter_distance_nearest_well)
                )
                return false
            }

            if (selectedIndustryType.isEmpty()) {
                binding.chipIndustryType.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_type_of_industry)
                )
                return false
            }

            if (binding.etWaterReqForIndustry.text.toString().isEmpty()) {
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_water_req_for_industry)
                )
                return false
            }


            if (selectedIsDrinkingPurpose.isEmpty()) {
                binding.chipIsDrinkingPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_select_is_well_req_for_drink_purpose)
                )
                return false
            }
        }



        // Only the well photo and the signature are required; the Aadhar photo is optional.
        if (currentPhotoPathWell!!.isEmpty()) {
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_well)
            )
            return false
        }


        if (currentPhotoPathSign!!.isEmpty()) {
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_sign)
            )
            return false
        }



        return true
    }

    /**
     * Rebuilds each chip-based selection by joining the text of the checked chips with ", " in
     * child order. A group with one checked chip yields just that chip's text, and a group with
     * none yields an empty string. The casts expect every child of these groups to be a Chip.
     */
    private fun getChipsSelection() {

        val checkedOwnerTypes = binding.chipOwnerType.children.toList().filter { (it as Chip).isChecked }
        selectedOwnerType = checkedOwnerTypes.joinToString(", ", transform = { (it as Chip).text })

        val checkedWellStatuses = binding.chipWellStatus.children.toList().filter { (it as Chip).isChecked }
        selectedWellStatus = checkedWellStatuses.joinToString(", ", transform = { (it as Chip).text })

        val checkedIndustryTypes = binding.chipIndustryType.children.toList().filter { (it as Chip).isChecked }
        selectedIndustryType = checkedIndustryTypes.joinToString(", ", transform = { (it as Chip).text })

        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")

        val checkedWellTypes = binding.chipWellType.children.toList().filter { (it as Chip).isChecked }
        // Overwrites the value that the well-type listener set with the text of the checked chip
        // itself.
        selectedWellType = checkedWellTypes.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        val checkedMeasuringPoints = binding.chipMeasuringPoint.children.toList().filter { (it as Chip).isChecked }
        selectedMeasuringPoint = checkedMeasuringPoints.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        val checkedCurbingTypes = binding.chipCurbingType.children.toList().filter { (it as Chip).isChecked }
        selectedCurbingType = checkedCurbingTypes.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        val checkedPurposes = binding.chipWellPurpose.children.toList().filter { (it as Chip).isChecked }
        selectedPurpose = checkedPurposes.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        val checkedWellInUse = binding.chipWellInUsed.children.toList().filter { (it as Chip).isChecked }
        selectedWellUsedDuringYear = checkedWellInUse.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")

        val checkedWellDefunct = binding.chipWellDefunct.children.toList().filter { (it as Chip).isChecked }
        selectedWellDefunc = checkedWellDefunct.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        val checkedDrinkingPurposes = binding.chipIsDrinkingPurpose.children.toList().filter { (it as Chip).isChecked }
        selectedIsDrinkingPurpose = checkedDrinkingPurposes.joinToString(", ", transform = { (it as Chip).text })


    }

    /**
     * Loads the villages of one gram panchayat. It first removes the observers of the previous
     * query, so only the latest id opens a dialog. The id must parse as an Int.
     */
    private fun getVillageData(selectedGpID: String) {
        lastVillageLiveData?.removeObservers(this)
        mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }
            .observe(this) {
                villageTableList.clear()
                villageTableList.addAll(it)
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")

                setVillageData(villageTableList)
            }
    }

    /**
     * Loads the villages of every gram panchayat in gpTableList. It opens one village dialog after
     * the queries have delivered as many times as there are gram panchayats.
     */
    private fun getVillageData() {

        // Clear the existing list before populating it
        villageTableList.clear()
        // Counts the deliveries still awaited. Example: with 3 gram panchayats the counter goes 3,
        // 2, 1, 0 and the dialog opens on the third delivery. A later delivery takes it below
        // zero, so the dialog does not open again.
        var pendingGps = gpTableList.size

        // There is one observer per GP, and each delivery replaces that GP's villages, so the list
        // holds the union of all GPs' villages. A repeated delivery first drops the villages its
        // GP added before, so no village is listed twice.
        gpTableList.forEach { gpTable ->
            mVillageDBVM.getVillagesByGpID(gpTable.id)
                .observe(this) { villages ->
                    villageTableList.removeAll { it.gpId == gpTable.id }
                    villageTableList.addAll(villages)
                    Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                    Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
                    pendingGps--
                    if (pendingGps == 0) setVillageData(villageTableList)
                }
        }

        // With no gram panchayats there is nothing to wait for, so post the setVillageData operation to the message queue
        if (gpTableList.isEmpty()) Handler(Looper.getMainLooper()).postDelayed({
            // With no gram panchayats, this opens the village dialog with an empty list after 500
            // ms.
            setVillageData(villageTableList)
        }, 500)

    }

    // Selection dialogs for district, taluka, gram panchayat and village, and the loaders that fill them.
    private fun getDisttData() {
        // Runs on every emission of the district query. Each run refills disttTableList and opens
        // a new dialog over it.
        mDisttDBVM.getAllDistricts.observe(this, {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)
        })
    }

    /**
     * Builds a non-cancelable dialog that lists districts. The same list backs the first adapter
     * and the search filter. A pick stores the id and name, writes the label and resets the
     * taluka, gram panchayat and village.
     */
    private fun setDisttData(data: MutableList<DisttTable>) {
        val dialog = Dialog(this@AddBwUI)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // These casts expect dialog_row_list to contain these ids with these view types; the three
        // other picker dialogs expect the same.
        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_district)

        // setHasFixedSize tells the RecyclerView that item changes do not change its own size, so
        // it can skip some layout passes.
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this@AddBwUI)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the districts whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filtered = data.filter { it.name.contains(query, ignoreCase = true) }.toMutableList()
                // Filtering builds a new adapter over a filtered copy, so the click handler has to
                // be attached again. An empty query matches every district.
                val filteredAdapter = DisttListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedDisttID = it.id.toString()
                    selectedDisttName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvDistt.text = it.name
                    // A new district invalidates the earlier taluka, gram panchayat and village.
                    // Their labels, ids and names are cleared, so none from another district is kept.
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
            }
        })

        // Handler for the unfiltered list. It does the same work as the handler on the filtered
        // adapter, so a change to one must be made in the other.
        mAdapter.setOnItemClick {
            Log.d(
                this@AddBwUI.javaClass.simpleName,
                "selected selectedStateName  ${it.name}"
            )
            Log.d(
                this@AddBwUI.javaClass.simpleName,
                "selected selectedStateID  ${it.id}"
            )
            selectedDisttID = it.id.toString()
            selectedDisttName = it.name
            dialog.dismiss()
            dialogShownOnce = false

            binding.tvDistt.text = it.name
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
     * The district id must parse as an Int. The taluka tap has already ruled out the empty string.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt()).observe(this, {
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
            Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")
            setTalukasData(talukTableList)
        })
    }

    /**
     * Same dialog layout as for districts. A pick also calls getGpData, so the gram panchayat
     * dialog opens by itself once that query delivers, and the earlier gram panchayat and village
     * are cleared.
     */
    private fun setTalukasData(data: MutableList<TalukTable>) {
        val dialog = Dialog(this@AddBwUI)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_taluka)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this@AddBwUI)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the talukas whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filtered = data.filter { it.name.contains(query, ignoreCase = true) }.toMutableList()
                val filteredAdapter = TalukaListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedTalukID = it.id.toString()
                    selectedTalukName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvTaluka.text = it.name
                    // Starts the gram panchayat load for the chosen taluka, then clears any
                    // earlier gram panchayat and village choice and resets their labels.
                    getGpData(selectedTalukID)
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedTalukName  ${it.name}")
            Log.e(TAG, "selected selectedTalukID  ${it.id}")
            selectedTalukID = it.id.toString()
            selectedTalukName = it.name
            dialog.dismiss()
            dialogShownOnce = false

            binding.tvTaluka.text = it.name
            getGpData(selectedTalukID)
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
     * Public so TalukaSearchWatcher can call it. It removes the observers of the previous taluka's
     * query, then observes the new one. Each delivered list replaces gpTableList and opens a gram
     * panchayat dialog.
     */
    fun getGpData(selectedTalukID: String) {
        gpLiveData?.removeObservers(this)
        mGPDBVM.getGPsByTalukId(selectedTalukID.toInt()).also { gpLiveData = it }.observe(this, {
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")
            setGPData(gpTableList)
        })
    }

    /**
     * A pick here clears only the village; the taluka and district stay as they are.
     */
    private fun setGPData(data: MutableList<GpTable>) {
        val dialog = Dialog(this@AddBwUI)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_gp)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this@AddBwUI)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the gram panchayats whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filtered = data.filter { it.name.contains(query, ignoreCase = true) }.toMutableList()
                val filteredAdapter = GpListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedGpID = it.id.toString()
                    selectedGpName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvGp.text = it.name
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedGpName  ${it.name}")
            Log.e(TAG, "selected selectedGpID  ${it.id}")
            selectedGpID = it.id.toString()
            selectedGpName = it.name
            dialog.dismiss()
            dialogShownOnce = false

            binding.tvGp.text = it.name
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
     * Villages are the last level, so a pick here clears nothing else.
     */
    private fun setVillageData(data: MutableList<VillageTable>) {
        val dialog = Dialog(this@AddBwUI)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_village)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this@AddBwUI)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the villages whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filtered = data.filter { it.name.contains(query, ignoreCase = true) }.toMutableList()
                val filteredAdapter = VillageListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedVillageID = it.id.toString()
                    selectedVillageName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = it.name
                }
            }
        })

        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedVillageName  ${it.name}")
            Log.e(TAG, "selected selectedVillageID  ${it.id}")
            selectedVillageID = it.id.toString()
            selectedVillageName = it.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = it.name
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Prepares the date listener and wires the sinking-year field to a year-only picker that
     * starts at 1910 and allows 1910 to 2090. The chosen year is written as plain text, and the
     * record takes tvSinkYear's text as it is.
     */
    private fun initializeDatePickerDialog() {
        dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDateInView()
        }

        /* year picker Dialog*/
        binding.tvSinkYear.setOnClickListener {
            // Declared inside the tap handler, so every tap starts the picker again at 1910.
            var year = 1910
            val builder = MonthPickerDialog.Builder(
                    this,
                    MonthPickerDialog.OnDateSetListener { selectedMonth, selectedYear ->
                        year = selectedYear
                        binding.tvSinkYear.setText("$selectedYear")
                    },
                    year,
                    0
            )
            builder.showYearOnly()
            builder.setYearRange(1910, 2090)
                    .setTitle("Select sinking Year")
                    .build()
                .show()

        }
        /* year picker Dialog end*/
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    /**
     * On OK, empties every local table through view model delegates, deletes a fixed folder under
     * the external storage root, blanks the session and goes to login. Cancel only dismisses the
     * dialog. The dialog is not cancelable, so the user must pick one of the two.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo) )
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, i ->
            val mBorwellDBVM by viewModels<BorwellDBVM>()
            val mLithoDBVM by viewModels<LithoDBVM>()
            val mPermissionDBVM by viewModels<PermissionDBVM>()
            val mDisttDBVM by viewModels<DisttDBVM>()
            val mGpDBVM by viewModels<GpDBVM>()
            val mRockTypeDBVM by viewModels<RockTypeDBVM>()
            val mTalukDBVM by viewModels<TalukDBVM>()
            val mVillageDBVM by viewModels<VillageDBVM>()

            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()
            try {
                // Any exception while deleting the folder is printed and ignored, so logout still
                // clears the session and navigates.
                val extBaseDir = Environment.getExternalStorageDirectory()
                val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (file.exists()) {
                    println("File Exist$file")
                    file.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Blanks the token and identity and resets the setup and login flags, so the app no
            // longer counts the user as logged in.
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
        ) { dialog, id -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Navigates to login whether or not the NHP folder is gone, since the session is already
     * cleared.
     */
    private fun logoutNav(context : Activity){
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back on the login screen
        // cannot return to this form.
        val intent = Intent(context, NewLoginActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        context.finish()

    }

    override fun onBackPressed() {
        // Back never closes the form directly. It asks for confirmation, and confirming finishes
        // without saving anything entered.
        exitEditModeConformationAlert(this,resources.getString(R.string.sure_to_exit_form_screen))
    }

    private fun exitEditModeConformationAlert(context: Activity, message: String) {
        // Cancelable, unlike the logout alert, so tapping outside it keeps the form open.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable( context, R.mipmap.ic_launcher) )
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, i ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, id ->
                             dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Observer for the latest-borewell query. Null emissions are ignored. A non-null row opens
     * BorwellPreview after 300 ms with that row's id and the marker coordinates, then finishes
     * this form.
     */
    internal class BorwellPreviewOpener(private val ui: AddBwUI) : (BorwellTable?) -> Unit {
        override fun invoke(it: BorwellTable?) {
            it?.let {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    Intent(ui, BorwellPreview::class.java).also { borwellPreview ->
                        borwellPreview.putExtra(
                            Constants.SELECTED_BORWELL_ID,
                            it.id
                        )
                        borwellPreview.putExtra(
                            Constants.MARKER_LATITUDE,
                            ui.selectedWellLatitude
                        )
                        borwellPreview.putExtra(
                            Constants.MARKER_LONGITUDE,
                            ui.selectedWellLongitude
                        )
                        ui.startActivity(borwellPreview)
                        ui.finish()
                    }
                }, 300L)
            }
        }
    }

    /**
     * Alternative district search that filters again on each change once the text is longer than
     * one character. It matches name or code regardless of case and swaps in a new adapter whose
     * pick writes the district into the activity.
     */
    class DisttSearchWatcher(
        private val data: List<DisttTable>,
        private val ui: AddBwUI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // One character does nothing, so typing a lone letter leaves the list as it is, while
            // two letters filter it. An empty source list shows a toast instead.
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        ui,
                        ui.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        // Keeps the items whose name or code contains the typed text, ignoring case
        private fun filterList(text: String) {
            // Example: with one row named Aba coded X1 and another named Cob coded AB2, typing
            // "ab" keeps both, the first by name and the second by code. Locale.ROOT keeps
            // lowercasing independent of the device language.
            val filteredList: ArrayList<DisttTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name
                            .lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code
                            .lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * Replaces both the layout manager and the adapter on every call, so the scroll position
         * resets with each keystroke that filters.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {

            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(ui)
            plansListRecycler.layoutManager = mLayoutManager

            val mAdapter = DisttListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter

            // Picking a district clears the taluka chosen before
            mAdapter.setOnItemClick { model ->
                Log.e(this.javaClass.simpleName, "selected selectedStateName  " + model!!.name)
                Log.e(this.javaClass.simpleName, "selected selectedStateID  " + model.id)

                ui.selectedDisttID = model.id.toString()
                ui.selectedDisttName = model.name
                dialog.dismiss()
                ui.dialogShownOnce = false
                ui.binding.tvDistt.text = model.name

                ui.binding.tvTaluka.text = ui.resources.getString(R.string.select_taluka)
                ui.selectedTalukID = ""
                ui.selectedTalukName = ""
            }
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * Same filtering as the district watcher, over gram panchayats; a pick clears the village.
     */
    class GpSearchWatcher(
        private val data: List<GpTable>,
        private val ui: AddBwUI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                }else{
                    Toast.makeText(
                        ui,
                        ui.resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        // Keeps the items whose name or code contains the typed text, ignoring case
        private fun filterList(text: String) {
            val filteredList: ArrayList<GpTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name
                            .lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code
                            .lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }
        /**
         * Builds a new adapter over the filtered list on each call, so the pick handler is
         * attached again every time.
         */
        fun resetAdapter(filteredList: ArrayList<GpTable>) {

            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(ui)
            plansListRecycler.layoutManager = mLayoutManager

            val mAdapter = GpListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter

            // Picking a gram panchayat clears the village chosen before
            mAdapter.setOnItemClick { model ->
                Log.e(ui.TAG, "selected selectedGpName  " + model!!.name)
                Log.e(ui.TAG, "selected selectedGpID  " + model.id)

                ui.selectedGpID = model.id.toString()
                ui.selectedGpName = model.name

                dialog.dismiss()
                ui.dialogShownOnce = false
                ui.binding.tvGp.text = model.name

                ui.binding.tvVillage.text = ui.resources.getString(R.string.select_village)
                ui.selectedVillageID = ""
                ui.selectedVillageName = ""
            }
        }


        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * Year-picker callback that writes the year into the sinking-year field and stores it in the
     * shared IntRef, so whoever created the ref sees the value after the dialog closes.
     */
    class MonthDateSetListener(private val ui: AddBwUI, private val year: Ref.IntRef) : MonthPickerDialog.OnDateSetListener {
        override fun onDateSet(
            selectedMonth: Int,
            selectedYear: Int,
        ) {
            ui.binding.tvSinkYear.setText("$selectedYear")
            year.element = selectedYear
        }
    }

    /**
     * Handles the API 33 check. When every permission is granted, it routes on type: the well and
     * Aadhar codes go to the camera, and anything else opens the signature pad. A separate check
     * opens the settings dialog when a permission is permanently denied.
     */
    public class MyPermissions33AboveListener(
        private val type: Int,
        private val addBwUI: AddBwUI,
    ) : MultiplePermissionsListener {
        public override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport):
            Unit {
            multiplePermissionsReport.let {
                if (it.areAllPermissionsGranted()) {
                    Utill.showLog("permissions","Granted")
                    if(type==addBwUI.REQUEST_IMAGE_WELL){
                        addBwUI.dispatchTakePictureIntent(addBwUI.REQUEST_IMAGE_WELL)
                    }
                    else if (type==addBwUI.REQUEST_IMAGE_AADHAR) {
                        addBwUI.dispatchTakePictureIntent(addBwUI.REQUEST_IMAGE_AADHAR)
                    }else{
                        addBwUI.openSignatureDialog()
                    }
                }
                if (it.isAnyPermissionPermanentlyDenied()) {
                    Utill.showLog("permissions","Denied---> ${it.getDeniedPermissionResponses()}")
                    addBwUI.showSettingsDialogAll(it.deniedPermissionResponses)
                }
            }
        }

        /**
         * Continues without showing a rationale, so the system prompt appears again unless the
         * permission is permanently denied.
         */
        public override fun onPermissionRationaleShouldBeShown(list: MutableList<PermissionRequest>,
                permissionToken: PermissionToken):
        Unit {
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * Counterpart for versions before API 33, with the same routing; only the denied log text
     * differs.
     */
    public class MyPermissionsListener(
        private val type: Int,
        private val addBwUI: AddBwUI,
    ) : MultiplePermissionsListener {
        public override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport):
            Unit {
            multiplePermissionsReport.let {
                if (it.areAllPermissionsGranted()) {
                    Utill.showLog("permissions","Granted")
                    if(type==addBwUI.REQUEST_IMAGE_WELL){
                        addBwUI.dispatchTakePictureIntent(addBwUI.REQUEST_IMAGE_WELL)
                    }
                    else if (type==addBwUI.REQUEST_IMAGE_AADHAR) {
                        addBwUI.dispatchTakePictureIntent(addBwUI.REQUEST_IMAGE_AADHAR)
                    }else{
                        addBwUI.openSignatureDialog()
                    }
                }
                if (it.isAnyPermissionPermanentlyDenied()) {
                    Utill.showLog("permissions","Denied")
                    addBwUI.showSettingsDialogAll(it.deniedPermissionResponses)
                }
            }
        }

        public override fun onPermissionRationaleShouldBeShown(list: MutableList<PermissionRequest>,
                permissionToken: PermissionToken):
        Unit {
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * A pick stores the taluka, starts the gram panchayat load through getGpData and clears the
     * gram panchayat id and name.
     */
    class TalukaSearchWatcher(
        private val data: List<TalukTable>,
        private val ui: AddBwUI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                }else{
                    Toast.makeText(
                        ui,
                        ui.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        // Keeps the items whose name or code contains the typed text, ignoring case
        private fun filterList(text: String) {
            val filteredList: ArrayList<TalukTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name
                            .lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code
                            .lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }
        /**
         * Builds a new adapter on each call. The taluka id written here must parse as an Int for
         * getGpData.
         */
        fun resetAdapter(filteredList: ArrayList<TalukTable>) {

            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(ui)
            plansListRecycler.layoutManager = mLayoutManager

            val mAdapter = TalukaListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter

            // Picking a taluka loads its gram panchayats and clears the one chosen before
            mAdapter.setOnItemClick { model ->
                Log.e(ui.TAG, "selected selectedTalukName  " + model!!.name)
                Log.e(ui.TAG, "selected selectedTalukID  " + model.id)

                ui.selectedTalukID = model.id.toString()
                ui.selectedTalukName = model.name

                dialog.dismiss()
                ui.dialogShownOnce = false
                ui.binding.tvTaluka.text = model.name

                ui.getGpData(ui.selectedTalukID)

                ui.binding.tvGp.text = ui.resources.getString(R.string.select_gp)
                ui.selectedGpID = ""
                ui.selectedGpName = ""
            }
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * A pick writes the village id, name and label and dismisses the dialog.
     */
    class VillageSearchWatcher(
        private val data: List<VillageTable>,
        private val ui: AddBwUI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                }else{
                    Toast.makeText(
                        ui,
                        ui.resources.getString(R.string.no_village_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        // Keeps the items whose name or code contains the typed text, ignoring case
        private fun filterList(text: String) {
            val filteredList: ArrayList<VillageTable> = ArrayList()
            if (data.size > 0) {
                for (item in data) {
                    if (item.name
                            .lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    } else if (item.code
                            .lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }
        /**
         * Same adapter rebuild as the other watchers; the village is the last level, so nothing
         * else is cleared.
         */
        fun resetAdapter(filteredList: ArrayList<VillageTable>) {

            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(ui)
            plansListRecycler.layoutManager = mLayoutManager

            val mAdapter = VillageListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter

            mAdapter.setOnItemClick { model ->
                Log.e(ui.TAG, "selected selectedVillageName  " + model!!.name)
                Log.e(ui.TAG, "selected selectedVillageID  " + model.id)

                ui.selectedVillageID = model.id.toString()
                ui.selectedVillageName = model.name

                dialog.dismiss()
                ui.dialogShownOnce = false
                ui.binding.tvVillage.text = model.name
            }
        }


        override fun afterTextChanged(s: Editable) {

        }
    }
}
