package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.Activity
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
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
import com.tallavan.nhpdss.databinding.AddBwRrBinding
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
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Edit screen for a rural residential well (and a rural irrigation well, which shares its form) that
 * was saved on this device: the row is read by the SELECTED_BORWELL_ID extra, shown in the AddBwRR
 * form and written back under the same id.
 */
class EditAllBwRR : AppCompatActivity() {
    /**
     * Public so the taluka, GP and village search watchers can log under the activity's tag.
     */
    val TAG = javaClass.simpleName
    /**
     * Assigned in onCreate before any listener is set. It is public because the nested search
     * watchers write the chosen names into tvDistt, tvTaluka, tvGp and tvVillage through it.
     */
    lateinit var binding: AddBwRrBinding
    /**
     *Location
     */
    lateinit var currentLatitude: String
    /**
     * Both coordinates are read from the session in onCreate. They are saved in the record as the
     * device position, next to the marker coordinates, and printed into the photo watermark. A
     * null session value turns into the text "null" through toString().
     */
    lateinit var currentLongitude: String
    private lateinit var sessionManager: SessionManager
    private lateinit var signatureView: SignatureView
    /**
     * Zero is the default when the extra is missing. onCreate observes a row only for a nonzero
     * id, so with zero the form stays empty and clickListeners, which holds the submit listener,
     * is never wired.
     */
    private var selectedBorwellID: Int = 0
    /**
     * Holds the row last delivered by the observer. Submit copies its id, borwellId and
     * mob_unique_id into the rebuilt record, and the capture callbacks write fresh base64 photos
     * into it so the View option shows the newest image.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Area and use type come from intent extras. They are shown in the subtitle, saved in the
     * record and also joined with a space into one of its text fields. Validation compares
     * selectedUrbanRural with AreaType.RURAL_AREA to decide whether a GP and village are required.
     * A missing extra becomes the text "null".
     */
    private var selectedUrbanRural: String= ""
    private var selectedResiIndl: String= ""
    /**
     * Marker coordinates from the intent, saved unchanged as the well's position. They are kept
     * apart from the device coordinates read from the session.
     */
    private var selectedWellLatitude: String= ""
    private var selectedWellLongitude: String= ""
    /**
     * Seeded from the loaded record, then replaced by the checked chip text each time
     * getChipsSelection runs; an empty value fails validation.
     */
    private var selectedOwnerType: String= ""
    /**
    Spinner Value Selection
     */
    private var selectedWellStatus: String= ""
    /**
     * getChipsSelection rewrites every selected* chip field except selectedDiameterType, as the
     * checked chip texts joined by ", ", or "" when none is checked. selectedWellType is also set
     * directly by the well type chip listener, so the diameter, depth, curbing, pulley, parapet
     * and horse power watchers see a new type at once, before any submit.
     */
    private var selectedWellType: String= ""
    private var selectedMeasuringPoint: String= ""
    /**
     * getChipsSelection never rewrites this field. It keeps the record's diameter value set in
     * setBorwellDataToViews and is saved back exactly as it was loaded.
     */
    private var selectedDiameterType: String= ""
    private var selectedCurbingType: String= ""
    private var selectedPurpose: String= ""
    private var selectedWellUsedDuringYear: String= ""
    private var selectedWellDefunc: String= ""
    private var selectedAbstractDevice: String= ""
    private var selectedPumpType: String= ""
    /**
     * Compared with the literals "Yes" and "No". Submit blanks the cultivable land, irrigated
     * extent, season, crop and other-crop values only for "No", and validation checks the land and
     * crop section only for "Yes". An empty value matches neither, so those fields are saved as
     * they stand but not checked.
     */
    private var selectedIrrigated: String= ""
    /**
     * Checked seasons joined with ", ": chips "A" and "B" give "A, B". setBorwellDataToViews
     * splits the stored value on commas and trims each part, so the saved form restores to the
     * same checked chips.
     */
    private var selectedSeason: String= ""
    private var selectedKharifCrops: String= ""
    private var selectedRabiCrops: String= ""
    private var selectedSummerCrops: String= ""
    private var selectedPerennialCrops: String= ""
    /**
     * Starts as "No", but setBorwellDataToViews and getChipsSelection overwrite it. With no
     * domestic chip checked it becomes "", which validation rejects before any drinking count is
     * parsed.
     */
    private var selectedRrequireForDomestic: String= "No"
    /**
     * The location ids and names are public because the nested search watchers set them. Ids are
     * numeric text, and the child pickers call toInt() on them. A pick clears only the next level
     * down: a district clears the taluka, a taluka clears the GP and a GP clears the village.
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
     * Each delegate creates its view model lazily on first use, scoped to this activity, so
     * repeated reads return one instance.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    /**
     * Cache for the latest query at each level. Every get*Data call clears and refills its list
     * before handing it on, so the dialog, its adapter and its search watcher all share that one
     * list object.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    val geomDatalist: List<String> = ArrayList()
    var cal = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Request codes also travel as the type through the permission listeners. Those listeners
     * compare only against the well and Aadhar codes, so any other type, REQUEST_IMAGE_SIGN
     * included, opens the signature pad instead of the camera. The public ones are read by the
     * nested listeners.
     */
    val REQUEST_IMAGE_WELL = 60
    private val REQUEST_IMAGE_SIGN = 70
    val REQUEST_IMAGE_AADHAR = 80
    /**
     * Absolute paths of the latest temp files. createImageFile sets the well and Aadhar paths, and
     * openSignatureDialog sets the sign path. onActivityResult replaces the well or Aadhar path
     * with the one returned by compressImage.
     */
    var currentPhotoPathWell = ""
    var currentPhotoPathSign = ""
    var currentPhotoPathAadhar: String = ""
    /**
     * Base64 photo data that submit saves. setBorwellDataToViews seeds them from the record, so an
     * unchanged photo needs no recapture. Validation requires non-blank well and sign strings; the
     * Aadhar string may stay empty.
     */
    var base64StringImageWell = ""
    var base64StringImageSign = ""
    var base64StringImageAadhar: String= ""
    var dialogShownOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session is opened first because the language and device coordinates here, and later
        // the submit's email and phone, are all read from it.
        sessionManager = SessionManager(this)
        val selectedLanguage = sessionManager.selectedLanguage
        // A missing language entry turns into the text "null" through toString() and is passed on
        // as such.
        val language_id = selectedLanguage["key_select_language"].toString()

        // The locale is applied before the layout is inflated, so any locale change it makes is in
        // place when the layout's strings are resolved.
        Constants.setAppLocale(this, language_id)
        binding = AddBwRrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.e(TAG, "onCreate: ", )

        // The shared add-form layout is reused; only this title marks the screen as an edit.
        binding.include.title.text = resources.getString(R.string._edit_borewell)

        val version = "0.9 v"
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version),version)

        // Tapping the version text shows the device UUID in an alert.
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(this,resources.getString(R.string.device_uuid) + Constants.getMyUUID(this))
        }
        // The home icon is hidden. The left header icon opens the same confirmation as the back
        // button, and the right one offers logout.
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener {
            exitEditModeConformationAlert(this,resources.getString(R.string.plz_click_confirm_update))
        }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }

        currentLatitude = sessionManager.latitude.get("key_latitude").toString()
        currentLongitude = sessionManager.longitude.get("key_longitude").toString()

        // getIntExtra falls back to 0, while each string extra goes through toString(), so a
        // missing string extra is stored as the text "null" rather than as null.
        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()

        // set Location Details
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        // Uses observe, not observeOnce. Every emission of the row, not only the first, runs
        // setBorwellDataToViews again, which resets the inputs and chips to the stored values and
        // rewires clickListeners with that row.
        if(selectedBorwellID != 0){
            Log.e(TAG, "onCreate selectedBorwellID : $selectedBorwellID", )
            val currentBorwellListData = mBorwellDBVM.getBorwellByID(selectedBorwellID)
            currentBorwellListData.observe(this){
                borwellTable = it
                // A null emission sets borwellTable to null but leaves the form and its listeners
                // as they were.
                borwellTable?.let { it1 -> setBorwellDataToViews(it1) }
            }
        }

        // With extras "A" and "B" the subtitle reads "( A - B )".
        val subTitleText = "( $selectedUrbanRural - $selectedResiIndl )"
        binding.tvSubtitle.text = subTitleText
        // Chip listeners are registered here, before the observer can deliver, because LiveData
        // delivers only once the activity is started. The chip checks made while the form is
        // filled therefore fire them and set up the dependent fields.
        initializeDatePickerDialog()
        chipCheckedStateListener()

        // Text watchers are attached 200 ms later, so text set before then raises no range alert.
        // Text set after the delay, including a record that arrives later, passes through them
        // like typed input.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            onTextChangeListener()
        },200)

    }

    //endregion


    private fun onTextChangeListener(){


        // Checks start at two characters: "9" is skipped, "24" passes, and "25" parses to 25.0 and
        // raises the alert. The alert only informs. The text stays in the field, validation does
        // not recheck hours, and submit saves the value as entered.
        binding.etSummerHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (s.toString().toDouble() > 24.0){
                        Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_summer_hours))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Same two-character start, 24-hour ceiling and message as the summer hours.
        binding.etWinterHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (s.toString().toDouble() > 24.0){
                        Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_summer_hours))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Monsoon hours use the same two-character start and 24-hour ceiling.
        binding.etMonsoonHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (s.toString().toDouble() > 24.0){
                        Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_summer_hours))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Day counts are parsed with toInt() from the first character, so "121" alerts while "120"
        // passes. The "0" written for seasonal status or manual devices stays under the limit.
        binding.etSummerDays.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=1){
                    if (s.toString().toInt() > 120){
                        Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_summer_days))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Winter days use the same 120-day ceiling and message as summer days.
        binding.etWinterDays.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=1){
                    if (s.toString().toInt() > 120){
                        Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_summer_days))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // The ceiling depends on selectedWellType. Bore and tube wells, whose hint reads
        // millimetres, allow up to 180; dug and dug-cum-bore wells, whose hint reads metres, allow
        // up to 40. For example "45" alerts for a dug well but not for a bore well, and "00" sets
        // the inline zero error. With no well type nothing is checked, and a single "0" is left
        // for validation.
        binding.etDiameter.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._diameter)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 180) {
                                Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._diameter))+ "\n"+
                                        "Maximum value is 180")
                            }
                        }
                        else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._diameter)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 40) {
                                Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._diameter))+ "\n"+
                                        "Maximum value is 40")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Depth allows up to 200 for bore and tube wells and up to 165 for dug types. "00" sets
        // the inline error, and a value such as "170" alerts only for dug types.
        binding.etDepthMeter.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(this@EditAllBwRR, resources.getString(R.string._depth)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._depth))+ "\n"+
                                        "Maximum value is 200")
                            }
                        }
                        else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._depth)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._depth))+ "\n"+
                                        "Maximum value is 165")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // The water level is compared with whatever depth is in the form at that keystroke. With
        // depth "30", typing "35" alerts; with depth empty, the alert asks for the depth first.
        // Validation repeats the comparison on submit.
        binding.etCurrWaterLevel.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (binding.etDepthMeter.text.toString().isEmpty()){
                        Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.plz_enter) + " " +
                                Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._depth)))
                    }else{
                        if (s.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
                            Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.plz_enter) + " " +
                                    Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._valid_water_level)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Bore and tube wells are checked from the first character with a ceiling of 200, so a
        // single "0" already sets the error. Dug types wait for two characters and allow up to
        // 165.
        binding.etCurbingMeter.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=1){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etCurbingMeter.error =
                                    Constants.removeSymbol(this@EditAllBwRR, resources.getString(R.string._curbing)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._curbing))+ "\n"+
                                        "Maximum value is 200")
                            }
                        }
                        else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().length >=2){
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etCurbingMeter.error =
                                        Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._curbing)) + " " +
                                                resources.getString(R.string.required_more_than_zero)

                                } else if (s.toString().toDouble() > 165) {
                                    Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                            Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._curbing))+ "\n"+
                                            "Maximum value is 165")
                                }
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Pulley height is checked only for dug and dug-cum-bore wells, with a ceiling of 5: "6.5"
        // alerts and "00" sets the inline error. Bore and tube wells hide this field and fill it
        // with "0.0", so it is never checked for them.
        binding.etPulleyHeight.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    Log.e(TAG,"onTextChanged s: $s ")
                    Log.e(TAG,"onTextChanged selectedWellType: $selectedWellType ")
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._dug_cum_bore_well) || selectedWellType == resources.getString(R.string._dug_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etPulleyHeight.error =
                                    Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._pulley_height)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 5) {
                                Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._pulley_height))+ "\n"+
                                        "Maximum value is 5.0")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })


        // Parapet height is checked only for dug types, with a ceiling of 3. The alert names the
        // parapet wall chip text rather than the field label.
        binding.etParpatHeight.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etParpatHeight.error =
                                    Constants.removeSymbol(this@EditAllBwRR,resources.getString(R.string._parpat_height)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 3) {
                                Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        resources.getString(R.string._parapet_wall) + "\n"+
                                        "Maximum value is 3")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Runs on any non-empty text, including the "0.0" written when a manual device is picked.
        // getChipsSelection refreshes selectedAbstractDevice first, and with it every other
        // selected* chip field. Electric, diesel and solar devices share one rule for all well
        // types: zero sets the inline error and anything above 20 alerts, so "25" alerts and "20"
        // passes.
        binding.etHorsePower.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()){
                    getChipsSelection()
                    if (selectedAbstractDevice == resources.getString(R.string._rope_and_gully) || selectedAbstractDevice == resources.getString(R.string._hand_pump)){
                        // Manual devices have no horse power limit; the value is only parsed
                        s.toString().toDouble()
                    }else if(selectedAbstractDevice == resources.getString(R.string._electric_pump) || selectedAbstractDevice == resources.getString(R.string._diesel_engine) || selectedAbstractDevice == resources.getString(R.string._solar_pump_set)){
                        if(selectedWellType.isNotEmpty()){
                            if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etHorsePower.error =
                                        resources.getString(R.string.horse_power) + " " +
                                                resources.getString(R.string.required_more_than_zero)

                                } else if (s.toString().toDouble() > 20) {
                                    Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for "+ resources.getString(R.string.horse_power) + "\n"+
                                            "Maximum value is 20")
                                }
                            }
                            else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etHorsePower.error =
                                        resources.getString(R.string.horse_power) + " " +
                                                resources.getString(R.string.required_more_than_zero)

                                } else if (s.toString().toDouble() > 20) {
                                    Constants.showAlertForValidation(this@EditAllBwRR,resources.getString(R.string.enter_valid_value) + " for "+ resources.getString(R.string.horse_power) + "\n"+
                                            "Maximum value is 20")
                                }
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })


    }

    // Wires the chip groups so that a selection shows, hides, enables or fills the dependent form fields
    private fun chipCheckedStateListener() {

        // header
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // Seasonal writes "0" into summer hours and days and locks them; perennial empties and
            // unlocks them. Once the watchers are attached these setText calls pass through them,
            // but a single "0" stays below their limits. Other status chips leave the summer
            // fields alone.
            for (id in checkedIds) {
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

        // Well & Land Info
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // Only the Others chip shows the other-purpose input, which validation then requires;
            // any other checked chip hides it. With every chip unchecked the loop has nothing to
            // visit, so the input keeps its last state.
            for (id in checkedIds) {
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

        // For bore and tube wells, checking chipGrLevel here, if it was not checked already, fires
        // the measuring-point listener at once; that listener writes "0" into both heights and
        // hides them. This branch then overwrites the pulley height with "0.0", the value submit
        // saves and setBorwellDataToViews treats as no pulley height. Brick and concrete curbing
        // are disabled for bore and tube wells, and MS and PVC for plain dug wells.
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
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
                    // The hint switches units with the type: millimetres here, metres for dug
                    // types. This matches the separate diameter ceilings in the watcher.
                    binding.etDiameter.setHint("* Diameter (mm)")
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
                    binding.etDiameter.setHint("* Diameter (mm)")
                    selectedWellType = resources.getString(R.string._tube_well)
                } else if (chip.text == resources.getString(R.string._dug_cum_bore_well)) {
                    // Dug-cum-bore wells uncheck the ground-level point and hide the pulley height
                    // with "0.0". They show an empty parapet height, which validation requires
                    // while it stays visible.
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true


                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE
                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                } else {
                    // Any chip text not matched above lands here and is treated as a dug well.
                    // Both heights are shown empty and enabled, so both are required on submit
                    // until a measuring point hides one.
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true


                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE
                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = false
                    binding.chipPvc.isEnabled = false
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(R.string._dug_well)
                }

            }
        }


        // Diesel forces the engine-oil pump type and disables the other pump choices. It leaves
        // horse power and the season day and hour fields in whatever state the previous device
        // left them.
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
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
                    // Electric and solar re-enable the pump type chips, horse power and the season
                    // day and hour fields; the summer fields stay locked while the well is seasonal.
                    binding.chipMonoblock.isEnabled = true
                    binding.chipSubmersible.isEnabled = true
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                    // Horse power is emptied only when it was disabled, that is, when it holds the
                    // "0.0" a manual device wrote. A value the user typed into an enabled field is
                    // kept.
                    if (!binding.etHorsePower.isEnabled) binding.etHorsePower.setText("")
                    binding.etHorsePower.isEnabled = true
                    // With no status chip checked, checkedChipId is View.NO_ID and findViewById
                    // returns null. A null text differs from seasonal, so the summer fields open.
                    val summerOpen = binding.chipWellStatus.findViewById<Chip>(binding.chipWellStatus.checkedChipId)?.text != resources.getString(R.string._seasonal)
                    binding.etSummerDays.isEnabled = summerOpen
                    binding.etSummerHour.isEnabled = summerOpen
                    binding.etWinterDays.isEnabled = true
                    binding.etWinterHour.isEnabled = true
                    binding.etMonsoonDays.isEnabled = true
                    binding.etMonsoonHour.isEnabled = true


                } else if (chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(
                        R.string._hand_pump
                    )
                ) {
                    // The hand pump selects the None pump type, writes "0.0" horse power, zeroes
                    // every season day and hour, and locks those fields. Submit then saves these
                    // zeros as entered.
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


                } else if (chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(
                        R.string._rope_and_gully
                    )
                ) {
                    // Rope and gully gets the same pump type, horse power and season values as the
                    // hand pump branch above.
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

        // The literal "Yes" must equal the chip text exactly; anything else, including "No", hides
        // the land fields and all four crop sections. "Yes" shows all four crop sections at once,
        // whichever seasons are checked, until the season listener next runs.
        binding.chipIrrigated.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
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

        // Every crop section and cultivated-land input is hidden first and then reopened for each
        // checked season, so unchecking a season hides its section. Kharif shows only its
        // perennial-land input and the Other container, with the Other input itself hidden. Rabi
        // and summer show both land inputs, and perennial shows only its crop section. The local
        // string exists only for the log; getChipsSelection sets the field of the same name.
        binding.chipSeason.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSeason = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)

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

            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedSeason += chip.text
                Log.e(TAG, "selectedSeason : chip.text " + chip.text)
                Log.e(TAG, "selectedSeason : " + selectedSeason)
                if (chip.text == resources.getString(R.string._kharif)) {
                    binding.llKharifCrop.visibility = View.VISIBLE
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.GONE

                    binding.tilKharifCultiLand.visibility = View.GONE
                    binding.tilKharifPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._rabi)) {
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.tilRabiOther.visibility = View.GONE
                    binding.etRabiOther.visibility = View.GONE

                    binding.tilRabiCultiLand.visibility = View.VISIBLE
                    binding.tilRabiPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._summer)) {
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.tilSummerOther.visibility = View.GONE
                    binding.etSummerOther.visibility = View.GONE

                    binding.tilSummerCultiLand.visibility = View.VISIBLE
                    binding.tilSummerPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._perennial)) {
                    binding.llPerennialCrop.visibility = View.VISIBLE
                    binding.tilPerennOther.visibility = View.GONE
                    binding.etPerennOther.visibility = View.GONE
                }
            }

        }

        // The Other input is hidden first and shown again only while the Others chip is checked,
        // so unchecking Others hides it and validation stops requiring it.
        binding.chipKharifCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedKhrifCrop = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE

            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedKhrifCrop += chip.text
                Log.e(TAG, "selectedKhrifCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedKhrifCrop : " + selectedKhrifCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE
                }
            }
        }

        // Same Others rule for rabi crops.
        binding.chipRabiCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedRabiCrop = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedRabiCrop += chip.text
                Log.e(TAG, "selectedRabiCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedRabiCrop : " + selectedRabiCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE
                }
            }
        }

        // Same Others rule for summer crops.
        binding.chipSummerCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSummerCrop = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedSummerCrop += chip.text
                Log.e(TAG, "selectedSummerCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedSummerCrop : " + selectedSummerCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE
                }
            }
        }

        // Same Others rule for perennial crops.
        binding.chipPerennialCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedPerennCrop = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedPerennCrop += chip.text
                Log.e(TAG, "selectedPerennCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedPerennCrop : " + selectedPerennCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        }

        // Person and cattle counts appear only for "Yes". Validation then requires them, and
        // submit parses them with toInt() for any answer other than "No".
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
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

        // Pulley and parapet wall each show their own height input, empty and enabled, and hide
        // the other with "0"; ground level hides both. Because these setText calls clear the
        // heights, setBorwellDataToViews writes the stored heights only after it has checked this
        // group.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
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
                    binding.etPulleyHeight.setText("0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE

                } else if (chip.text == resources.getString(R.string._parapet_wall)) {
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE

                }
            }
        }

    }

    // Enables or disables every child view of the chip group.
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }

    /**
     * Checking chips here fires the listeners registered in onCreate, which clear, zero or hide
     * dependent inputs, so each input tied to a chip group is filled only after that group is
     * checked. A chip is checked only when its text equals the stored value exactly. A value
     * stored with other spelling or in another language leaves its group unchecked, and
     * getChipsSelection later reads that group as empty.
     */
    private fun setBorwellDataToViews(borwell: BorwellTable) {
        Log.e(TAG, "setBorwellDataToViews borwell : $borwell")
        // setOnClickListener replaces the previous listener, so running this on every emission
        // rewires the same views with the newest row instead of stacking handlers.
        clickListeners(borwell)
        // These copies are what survive for selectedDiameterType, which getChipsSelection never
        // refreshes. The other selected* values are read back from the chips on submit.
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
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName

        // Seeding the base64 strings lets an edit pass the photo checks without a recapture;
        // submit saves these strings unless a capture replaces them.
        base64StringImageWell = borwell.wellPhoto
        base64StringImageSign = borwell.signPhoto
        base64StringImageAadhar = borwell.aadharPhoto


        binding.etName.setText(borwell.borewellOwner)
        binding.etAadhar.setText(borwell.aadhar)
        binding.etAddress.setText(borwell.address)

        // The cultivated-land inputs are filled even when their season is unchecked. Validation
        // zero-fills blanks and compares their sums only when irrigation is "Yes".
        binding.etKharifCultiLand.setText(borwell.kharifCultiLand)
        binding.etRabiCultiLand.setText(borwell.rabiCultiLand)
        binding.etSummerCultiLand.setText(borwell.summerCultiLand)

        binding.etKharifPerriCultiLand.setText(borwell.kharifPerriCultiLand)
        binding.etRabiPerriCultiLand.setText(borwell.rabiPerriCultiLand)
        binding.etSummerPerriCultiLand.setText(borwell.summerPerriCultiLand)

        // String concatenation turns the stored number into text, so a value of 12.5 shows as
        // "12.5".
        binding.etCurrWaterLevel.setText("" + borwell.currentWL)

        binding.chipOwnerType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.ownerType) {
                binding.chipOwnerType.check(chip.id)
            }
        }
        // Checking the status fires its listener: seasonal writes "0" into the summer fields and
        // perennial empties them. The stored summer values are written back further down.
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
        // A null or empty year shows the placeholder string. Submit saves "" whenever the text
        // still equals that placeholder.
        if (borwell.sinkingYearOfWell.isNullOrEmpty()) {
            binding.tvSinkYear.text = resources.getString(R.string._sinking_years)
        } else {
            binding.tvSinkYear.text = borwell.sinkingYearOfWell
        }

        // Checking the type fires the well type listener, which sets selectedWellType, enables or
        // disables the curbing and measuring chips, and empties or zeroes the heights.
        binding.chipWellType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.typeOfWell) {
                binding.chipWellType.check(chip.id)
            }
        }

        binding.chipMeasuringPoint.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.measuringPoint) {
                binding.chipMeasuringPoint.check(chip.id)
            }
        }
        // A stored "0.0" pulley height, the value the bore and tube branches write, leaves the
        // field as the chip listeners set it. Any other value is written after those listeners
        // have cleared the field.
        if (borwell.heightOfPulleyParapet == "0.0") {
            binding.etPulleyHeight.isVisible
        } else {
            binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }
        // Same rule for the parapet height, keyed on "0".
        if (borwell.parapetHeight == "0") {
            binding.etParpatHeight.isVisible
        } else {
            binding.etParpatHeight.setText(borwell.parapetHeight)
        }

        // Set after the type check, so watchers that are already attached judge these values
        // against the restored well type.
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
        // For a manual device the listener writes "0.0" horse power and zero days and hours and
        // locks them. The stored values written just below replace that text, while the fields
        // stay locked.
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

        // Stored horse power and hours overwrite what the device listener wrote; the enabled state
        // those listeners chose is left as it is.
        binding.etHorsePower.setText(borwell.horsePower)
        binding.etSummerHour.setText("" + borwell.summerHours)
        binding.etWinterHour.setText("" + borwell.winterHours)
        binding.etMonsoonHour.setText("" + borwell.monsoonHours)

        // Monsoon days come from monsoonPumpingDay; like the hours, the day fields are turned into
        // text by concatenation.
        binding.etSummerDays.setText("" + borwell.summerDays)
        binding.etWinterDays.setText("" + borwell.winterDays)
        binding.etMonsoonDays.setText("" + borwell.monsoonPumpingDay)


        // The drinking counts are filled even while hidden. Submit saves 0 for them when the
        // domestic answer is "No".
        binding.etPersonDrinking.setText("" + borwell.totalDrinkingPerson)
        binding.etDistnaceOtherWell.setText("" + borwell.distanceNearWell)
        binding.etCattleDrinking.setText("" + borwell.totalDrinkingCattle)


        // The land extents are filled whatever the irrigation answer. Submit blanks cultivable and
        // irrigated extents for "No" but keeps the total, and an empty total becomes "0".
        binding.etTotalExtendLand.setText(borwell.totalExtendLand)
        binding.etCultivable.setText(borwell.cultivableLand)
        binding.etExtendLandIrrigation.setText(borwell.extendIrrigatedLand)
        binding.chipWellInUsed.children.forEach { view ->
            val chip = view as Chip
            if (chip.text as String == borwell.wellInUse) {
                binding.chipWellInUsed.check(chip.id)
            }
        }
        binding.chipWellDefunct.children.forEach { view ->
            val chip = view as Chip
            if (chip.text as String == borwell.defunct) {
                binding.chipWellDefunct.check(chip.id)
            }
        }

        // Each season chip is compared with every comma-separated, trimmed part of the stored
        // string. Stored "A, B" yields "A" and "B", so both chips are checked.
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
        // Checked after the seasons, so a stored "Yes" here shows all four crop sections again;
        // the crop-based visibility block below narrows them.
        binding.chipIrrigated.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.isIrrigationPurpose) {
                binding.chipIrrigated.check(chip.id)
            }
        }


        // Crop chips restore the same way as seasons, and each check also fires that group's
        // Others rule.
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

        // Other-crop texts are restored before the visibility blocks below decide which of them
        // show.
        binding.etKharifOther.setText(borwell.kharifOther)
        binding.etRabiOther.setText(borwell.rabiOther)
        binding.etSummerOther.setText(borwell.summerOther)
        binding.etPerennOther.setText(borwell.perennialOther)

        // Reassigned right before its chips are checked; getChipsSelection reads the chips again
        // on submit anyway.
        selectedRrequireForDomestic = borwell.isDomesticPurpose
        binding.chipIsRequiredDomesticPurpose.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.isDomesticPurpose) {
                binding.chipIsRequiredDomesticPurpose.check(chip.id)
            }
        }


        // Runs after all chip checks, so its result is what stays on screen: a crop section is
        // shown exactly when its stored crop list is non-empty. It also shows the Other inputs for
        // every non-empty list, and the next block then keeps them only where stored Other text
        // exists.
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

        // Overrides the block above for the Other inputs alone. Each one is visible only when its
        // stored text is non-empty, and that visibility also makes validation require it.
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


        // The district list loads on every tap. Each lower level needs the id of the level above
        // and shows a toast otherwise. After a new district is picked the taluka id is "", so the
        // GP button only toasts until a taluka is chosen.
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


        // Session values are read at tap time. Validation and the save run on the main thread 100
        // ms later; a failed validation returns with its alert already shown.
        binding.btnSubmit.setOnClickListener {
            // Email and phone are copied into the record; a missing session value becomes the text
            // "null".
            val userId = sessionManager.userId["user_id"].toString()
            val email = sessionManager.email["key_email"].toString()
            val phone = sessionManager.phone["key_mobile"].toString()
            Runtime.getRuntime().gc()
            Handler(Looper.getMainLooper()).postDelayed({
               // validation() begins with getChipsSelection, so every selected* value used in the
               // record below reflects the chips at this moment.
               if (validation()) {
                    // The record keeps the loaded row's id, borwellId and mob_unique_id, passes
                    // the well status twice and puts DateUtill.currentDate in both date slots.
                    // Empty hours and distance default to 0.0 and empty day counts to 0; an empty
                    // summer hours field saves 0.0 and "6" saves 6.0. The land and crop values are
                    // saved as "" when selectedIrrigated is "No", and the drinking counts as 0
                    // when the domestic answer is "No".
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
                        "",
                        0,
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
                    // insertBorewell receives a record that carries the loaded row's id; the
                    // success alert's OK then closes the screen.
                    mBorwellDBVM.insertBorewell(borewell)
                    successAlert()
                } else {
                    return@postDelayed
                }
            }, 100)
        }

        // Each section header toggles its content. Visible content is hidden and gets a down
        // arrow; hidden content is shown and gets an up arrow.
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

        // Image numbers are 1 for the well, 2 for the signature and 3 for Aadhar. The row passed
        // here is the same object held in borwellTable, so photos the capture callbacks write into
        // borwellTable are what View shows.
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
     * Taps are resolved by the text at the tapped index, so these labels must match the strings
     * compared in selectPhotoOptionsClick.
     */
    private fun selectPhotoOptions(borwell: BorwellTable, imgNo: Int) {

        val options = arrayOf<CharSequence>("View", "Capture", "Cancel")

        val builder = AlertDialog.Builder(this@EditAllBwRR)

        builder.setTitle("Choose your options!")
        builder.setItems(options) { dialog, item -> selectPhotoOptionsClick(options,imgNo,borwell,this,dialog,item) }

        builder.show()

    }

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
     * View hands the stored base64 image to ImageScreen through the shared
     * Constants.IMAGE_INTENT_DATA field rather than through the intent, and does nothing when that
     * photo is null or empty. Capture picks the permission set by SDK level: Android 13 (TIRAMISU)
     * and newer use the media permissions, older versions the storage permissions.
     */
    private fun selectPhotoOptionsClick(
        options: Array<out CharSequence>,
        imgNo: Int,
        borwellTable: BorwellTable,
        editAllBwRR: EditAllBwRR,
        dialog: DialogInterface,
        item: Int
    ) {
        if (options[item] == "View") {
            when (imgNo) {
                1 -> {
                    if(!borwellTable.wellPhoto.isNullOrEmpty()) {
                        // The static field is set just before the start, so ImageScreen finds the
                        // photo of the frame that was tapped.
                        Constants.IMAGE_INTENT_DATA = borwellTable.wellPhoto
                        val intent = Intent(editAllBwRR, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
                2 -> {
                    if(!borwellTable.signPhoto.isNullOrEmpty()) {
                        Constants.IMAGE_INTENT_DATA = borwellTable.signPhoto
                        val intent = Intent(editAllBwRR, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
                3 -> {

                    if(!borwellTable.aadharPhoto.isNullOrEmpty()){
                        Constants.IMAGE_INTENT_DATA = borwellTable.aadharPhoto
                        val intent = Intent(editAllBwRR, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        } else if (options[item] == "Capture") {
            when (imgNo) {
                1 -> {
                    // Each image number maps to its request code, which travels as the type
                    // through the permission listener. Numbers 1 and 3 reach the camera, while
                    // number 2 ends at the signature pad.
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
            // An item tap already closes the list dialog; Cancel only dismisses it again.
            dialog.dismiss()
        }
    }

    /**
     * The listener for this set starts the action as soon as CAMERA is granted, even if the other
     * permissions are refused. onSameThread delivers the callbacks on the calling thread, and
     * request errors are only logged.
     */
    private fun myPermissions33Above(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            )
            .withListener(MyPermissions33AboveListener(type, this@EditAllBwRR))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Not cancelable, so OK is the only way out; OK dismisses the dialog and finishes the
     * activity.
     */
    private fun successAlert() {
        // Initialize a new instance of AlertDialog builder
        val builder = AlertDialog.Builder(this@EditAllBwRR)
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
     * Before Android 13, the camera and both storage permissions must all be granted before the
     * action starts.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(MyPermissionsListener(type, this@EditAllBwRR))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Nothing happens when no activity handles the capture intent or the temp file cannot be
     * created; the IOException is logged. The camera writes the full-size picture into the temp
     * file through the FileProvider URI given as EXTRA_OUTPUT, so onActivityResult reads the saved
     * path, not the returned intent. Only the well and Aadhar types start the camera; any other
     * type gets a file and no capture.
     */
    internal fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }

            if (photoFile != null) {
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
     * The file lands in the app's external pictures directory, named "JPEG_" plus a timestamp.
     * createTempFile appends random digits, so two captures in the same second get different
     * names. If the directory is null, createTempFile uses the system temp directory instead. Only
     * the well and Aadhar paths are recorded.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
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
     * Any result other than RESULT_OK for these codes, such as a cancelled capture, keeps the
     * previous base64 photo. The path, though, already points at the new empty temp file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The compressed file's path replaces the capture path, and every later step reads
            // that file.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)
            // An empty compressed path skips the whole update, leaving the previous photo in
            // place.
            if (currentPhotoPathWell!!.isNotEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                // The string is cleared and re-read from the compressed file; an empty read shows
                // the retry toast.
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
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }

                // The file's image is decoded, then watermarked and written back by addWaterMark,
                // which also refreshes the base64 from the file. The next line replaces that value
                // with an encoding of the watermarked bitmap itself, and that encoding is what
                // submit saves.
                val b = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val bitmap = addWaterMark(File(currentPhotoPathWell), b, 1)
                base64StringImageWell = Constants.bitmapToBase64String(bitmap!!)!!

                // Keeping the row in step lets View show the new photo before any submit.
                borwellTable!!.wellPhoto = base64StringImageWell.toString()

                binding.ivWell.setImageBitmap(bitmap)

            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {

            // The Aadhar branch repeats the well steps with the Aadhar path, string and image
            // view, and passes type 2 to addWaterMark.
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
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
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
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
     * The watermark text is a fixed title plus the device coordinates from the session, not the
     * marker coordinates. Type 1 is the well photo and any other type the Aadhar photo. The type
     * chooses which path and base64 field are refreshed and which private file receives a copy.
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

        // The watermarked image is compressed as PNG at quality 100 and written over the source
        // file, so the base64 read from that file next already includes the watermark.
        val fileOutputStream = FileOutputStream(file)
        val bytes = ByteArrayOutputStream()
        img!!.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val bitmapData = bytes.toByteArray()
        fileOutputStream.write(bitmapData)
        fileOutputStream.flush()
        fileOutputStream.close()
        bytes.close()
        file.toURI()
        if (type == 1) {
            base64StringImageWell = PathUtil.getBase64StringFile(file)
            // A second copy goes to an app-private file with a fixed name, overwritten on each
            // capture; write errors are printed and otherwise ignored.
            try {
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
     * A new SignatureView fills the frame each time the pad opens and replaces the previous
     * instance in signatureView. The dialog cannot be closed by back or outside taps, only by
     * Create or the close icon.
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
        buttonClear.setOnClickListener { signatureView.clear() }
        // Create writes the pad as PNG to a new temp file, reads that file back as base64 for
        // submit and for borwellTable, and decodes it for the preview. Close leaves the earlier
        // signature untouched.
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
            // drawToBitmap renders the view at its current laid-out size in ARGB_8888, so the
            // saved signature matches the pad as shown.
            val bitmap: Bitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val fileOutputStream = FileOutputStream(image)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val bytearray: ByteArray = byteArrayOutputStream.toByteArray()
            fileOutputStream.write(bytearray)
            fileOutputStream.flush()
            fileOutputStream.close()
            byteArrayOutputStream.close()
            val signatureUri: URI = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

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

        if (!dialogSg.isShowing) {
            dialogSg.show()
            dialogShownOnce = true
        }
    }

    /**
     * Shows only the first denied permission's name. The list has an entry because both listeners
     * call this only when a permission is permanently denied, and Dexter reports those among the
     * denied responses.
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
        // Opens the system app-details screen for the package named in the URI, where permissions
        // can be granted by hand; NEW_TASK starts it in its own task.
        val intent: Intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.setData(uri)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows an alert, sets an
     * inline error or focus, and returns false. getChipsSelection runs first, so every chip-based
     * value comes from the current chips. GP and village are required only when selectedUrbanRural
     * equals AreaType.RURAL_AREA.
     */
    private fun validation(): Boolean {
        getChipsSelection()
        if (binding.etName.text.toString().length == 0) {
            binding.etName.setError(resources.getString(R.string.required_field))
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_)
            )
            return false
        } else if (binding.etAddress.text.toString().length == 0) {
            binding.etAddress.setError(resources.getString(R.string.required_field))
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address)
            )
            return false
        } else if (selectedOwnerType.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_owner_type)
            )
            binding.chipOwnerType.requestFocus()
            return false
        } else if (selectedWellStatus.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_well_status)
            )
            binding.chipWellStatus.requestFocus()
            return false
        } else if (selectedDisttID.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_district)
            )
            binding.tvDistt.requestFocus()
            return false
        } else if (selectedTalukID.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_taluka)
            )
            binding.tvTaluka.requestFocus()
            return false
        }
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            if (selectedGpID.length == 0) {
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_gp)
                )
                binding.tvGp.requestFocus()
                return false
            } else if (selectedVillageID.length == 0) {
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_village)
                )
                binding.tvVillage.requestFocus()
                return false
            }
        }
        // The pincode must be non-blank after trimming and at least six characters long; longer
        // input is not rejected here.
        if (binding.etPincode.text.toString().trim()
                .length == 0
        ) {
            binding.etPincode.setError(resources.getString(R.string.required_field))
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._pincode)
                )
            )
            return false
        } else if (binding.etPincode.text.toString().length < 6
        ) {
            binding.etPincode.setError(resources.getString(R.string.invalid_pincode))
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.invalid_pincode)
            )
            return false
        } else if (binding.etLocationOfWell.text.toString().trim()
                .length == 0
        ) {
            binding.etLocationOfWell.setError(resources.getString(R.string.required_field))
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._location_of_well)
                )
            )
            return false
        } else if (selectedWellType.trim().length == 0) {
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_well_type)
                )
            )
            binding.chipWellType.requestFocus()
            return false
        } else if (selectedMeasuringPoint.trim().length == 0) {
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_measuring_point)
                )
            )
            binding.chipMeasuringPoint.requestFocus()
            return false
        }
        // Heights are checked only while their inputs are visible; hidden ones hold the "0" or
        // "0.0" the chip listeners wrote. A visible height is required and must be above zero.
        if (binding.etPulleyHeight.visibility == View.VISIBLE) {
            if (binding.etPulleyHeight.text.toString().length == 0) {
                binding.etPulleyHeight.setError(resources.getString(R.string.required_field))
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this, resources.getString(R.string._pulley_height)
                    )
                )
                return false
            } else if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                binding.etPulleyHeight.setError(resources.getString(R.string.required_field))
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._pulley_height)
                    ) + " " + resources.getString(
                        R.string.required_more_than_zero
                    )
                )

                return false
            }
        }
        if (binding.etParpatHeight.visibility == View.VISIBLE) {
            if (binding.etParpatHeight.text.toString().length == 0) {
                binding.etParpatHeight.setError(resources.getString(R.string.required_field))
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this, resources.getString(R.string._parpat_height)
                    )
                )
                return false
            } else if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.setError(resources.getString(R.string.required_field))
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._parpat_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Diameter, depth and curbing must be above zero, and neither the water level nor the
        // curbing may exceed the depth. With depth 30, a water level of 35 or a curbing of 35 is
        // rejected; the curbing case sets only the inline error and shows no alert.
        if (binding.etDiameter.text.toString().length == 0) {
            binding.etDiameter.setError(resources.getString(R.string.required_field))
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._diameter)
                )
            )
            return false
        } else if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.setError(resources.getString(R.string.required_field))
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._diameter)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etDepthMeter.text.toString().length == 0) {
            binding.etDepthMeter.setError(resources.getString(R.string.required_field))
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._depth)
                )
            )
            return false
        } else if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.setError(resources.getString(R.string.required_field))
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._depth)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurrWaterLevel.text.toString().isEmpty()) {
            binding.etCurrWaterLevel.setError(resources.getString(R.string.required_field))
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        } else if (binding.etCurrWaterLevel.text.toString()
                .toDouble() > binding.etDepthMeter.text.toString().toDouble()
        ) {
            binding.etCurrWaterLevel.setError(resources.getString(R.string.invalid_current_water_level))
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().length == 0) {
            binding.etCurbingMeter.setError(resources.getString(R.string.required_field))
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._curbing)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.setError(resources.getString(R.string.required_field))
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._curbing)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurbingMeter.text.toString()
                .toDouble() > binding.etDepthMeter.text.toString().toDouble()
        ) {
            binding.etCurbingMeter.setError(resources.getString(R.string.invalid_curbing))
            binding.etCurbingMeter.requestFocus()
            return false
        } else if (selectedCurbingType.length == 0) {
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type))
            )
            binding.chipCurbingType.requestFocus()
            return false
        } else if (selectedPurpose.length == 0) {
            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_purpose)
            )
            binding.chipWellPurpose.requestFocus()
            return false
        }
        // When the other-purpose input is visible, only its text is checked here. The well-in-use,
        // device, pump type and horse power checks sit in the else branch and run only while that
        // input is hidden.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            if (binding.etOtherWellPurpose.text!!.length == 0) {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._others_purpose)
                    )
                )
                return false
            }
        } else if (selectedWellUsedDuringYear.length == 0) {
            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_well_used_during_yr)
            )
            binding.chipWellInUsed.requestFocus()
            return false
        } else if (selectedAbstractDevice.length == 0) {
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_abstract_device)
                )
            )
            binding.chipAbstractDevice.requestFocus()
            return false
        } else if (selectedPumpType.length == 0) {
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_pump_type)
                )
            )
            binding.chipPumpType.requestFocus()
            return false
        } else if (binding.etHorsePower.text.toString().length == 0) {
            binding.etHorsePower.setError(resources.getString(R.string.required_field))
            binding.etHorsePower.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.enter_horse_power)
            )
            return false
        }
        // Irrigation checks run only for "Yes". Total, cultivable and irrigated extents are
        // required, and neither cultivable nor irrigated land may exceed the total. Crop and Other
        // checks apply only to sections and inputs that are currently visible.
        if (selectedIrrigated == "Yes") {
            if (binding.etTotalExtendLand.text.toString().length == 0) {
                binding.etTotalExtendLand.setError(resources.getString(R.string.required_field))
                binding.etTotalExtendLand.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_total_extend_land)
                )
                return false
            } else if (binding.etCultivable.text.toString().length == 0) {
                binding.etCultivable.setError(resources.getString(R.string.required_field))
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_cultivable)
                )
                return false
            } else if (binding.etExtendLandIrrigation.text.toString().length == 0) {
                binding.etExtendLandIrrigation.setError(resources.getString(R.string.required_field))
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_extend_land_irrigate)
                )
                return false
            } else if (binding.etExtendLandIrrigation.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                binding.etExtendLandIrrigation.setError(resources.getString(R.string.invalid_extend_land))
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.invalid_extend_land)
                )
                return false
            } else if (binding.etCultivable.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                binding.etCultivable.setError(resources.getString(R.string.invalid_cultivable_land))
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.invalid_cultivable_land)
                )
                return false
            } else if (selectedSeason.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(this, resources.getString(R.string.select_season))
                )
                binding.chipSeason.requestFocus()
                return false
            } else if (binding.llKharifCrop.visibility == View.VISIBLE && selectedKharifCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_kharif_crops)
                    )
                )
                binding.chipKharifCrops.requestFocus()
                return false
            } else if (binding.llRabiCrop.visibility == View.VISIBLE && selectedRabiCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_rabi_crops)
                    )
                )
                binding.chipRabiCrops.requestFocus()
                return false
            } else if (binding.llSummerCrop.visibility == View.VISIBLE && selectedSummerCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_summer_crops)
                    )
                )
                binding.chipSummerCrops.requestFocus()
                return false
            } else if (binding.llPerennialCrop.visibility == View.VISIBLE && selectedPerennialCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_penerrial_crops)
                    )
                )
                binding.chipPerennialCrops.requestFocus()
                return false
            } else if (binding.etKharifOther.visibility == View.VISIBLE && binding.etKharifOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etKharifOther.requestFocus()
                return false
            } else if (binding.etRabiOther.visibility == View.VISIBLE && binding.etRabiOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etRabiOther.requestFocus()
                return false
            } else if (binding.etSummerOther.visibility == View.VISIBLE && binding.etSummerOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etSummerOther.requestFocus()
                return false
            } else if (binding.etPerennOther.visibility == View.VISIBLE && binding.etPerennOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etPerennOther.requestFocus()
                return false
            } else {
                // Blank cultivated-land entries count as zero
                if (binding.etKharifCultiLand.text.toString().trim() == "") {
                    binding.etKharifCultiLand.setText("0.0")
                }
                if (binding.etRabiCultiLand.text.toString().trim() == "") {
                    binding.etRabiCultiLand.setText("0.0")
                }
                if (binding.etSummerCultiLand.text.toString().trim() == "") {
                    binding.etSummerCultiLand.setText("0.0")
                }
                if (binding.etKharifPerriCultiLand.text.toString().trim() == "") {
                    binding.etKharifPerriCultiLand.setText("0.0")
                }
                if (binding.etRabiPerriCultiLand.text.toString().trim() == "") {
                    binding.etRabiPerriCultiLand.setText("0.0")
                }
                if (binding.etSummerPerriCultiLand.text.toString().trim() == "") {
                    binding.etSummerPerriCultiLand.setText("0.0")
                }
                // For each season, crop land plus perennial land may not exceed the cultivable
                // land. With cultivable 5, kharif 3 plus kharif perennial 2.5 gives 5.5 and is
                // rejected, while 3 plus 2 passes. The "0.0" filled into blanks just above stays
                // in the form, and submit reads it. Perennial has no land check.
                if ((binding.etKharifCultiLand.text.toString().trim()
                        .toDouble() + binding.etKharifPerriCultiLand.text.toString().trim()
                        .toDouble()) > binding.etCultivable.text.toString().trim().toDouble()
                ) {
                    Constants.showAlertForValidation(
                        this, Constants.removeSymbol(
                            this, resources.getString(R.string.invalid_cultivable_area)
                        )
                    )
                    binding.etKharifCultiLand.requestFocus()
                    return false
                } else if ((binding.etRabiCultiLand.text.toString().trim()
                        .toDouble() + binding.etRabiPerriCultiLand.text.toString().trim()
                        .toDouble()) > binding.etCultivable.text.toString().trim().toDouble()
                ) {
                    Constants.showAlertForValidation(
                        this, Constants.removeSymbol(
                            this, resources.getString(R.string.invalid_cultivable_area)
                        )
                    )
                    binding.etRabiCultiLand.requestFocus()
                    return false
                } else if ((binding.etSummerCultiLand.text.toString().trim()
                        .toDouble() + binding.etSummerPerriCultiLand.text.toString().trim()
                        .toDouble()) > binding.etCultivable.text.toString().trim().toDouble()
                ) {
                    Constants.showAlertForValidation(
                        this, Constants.removeSymbol(
                            this, resources.getString(R.string.invalid_cultivable_area)
                        )
                    )
                    binding.etSummerCultiLand.requestFocus()
                    return false
                }
            }
        }

        // required for domestic purpose

        if (selectedRrequireForDomestic.length == 0) {
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_req_for_domestic)
                )
            )
            binding.chipIsRequiredDomesticPurpose.requestFocus()
            return false
        }

        // An empty answer was already rejected above. "Yes" requires both drinking counts, and any
        // other answer skips them.
        if (selectedRrequireForDomestic == "Yes") {
            if (binding.etPersonDrinking.text.toString().length == 0) {
                binding.etPersonDrinking.setError(resources.getString(R.string.required_field))
                binding.etPersonDrinking.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_person_drinking)
                )
                return false
            } else if (binding.etCattleDrinking.text.toString().length == 0) {
                binding.etCattleDrinking.setError(resources.getString(R.string.required_field))
                binding.etCattleDrinking.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_cattle_drinking)
                )
                return false
            }
        }


        // The distance to the nearest well is required in every case.
        if (binding.etDistnaceOtherWell.text.toString().length == 0) {
            binding.etDistnaceOtherWell.setError(resources.getString(R.string.required_field))
            binding.etDistnaceOtherWell.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.enter_distance_nearest_well)
            )
            return false
        }

        // The well photo and signature must be present, either from the record or from a new
        // capture; the Aadhar photo is not checked.
        if (base64StringImageWell!!.trim().length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_well)
            )
            binding.flWell.requestFocus()
            return false
        } else if (base64StringImageSign!!.trim().length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_sign)
            )
            binding.flSign.requestFocus()
            return false
        } else {
            return true
        }
    }

    /**
     * Each group's checked chips are joined by ", " in child order, giving "" when none is
     * checked, so a single-choice group yields just its one chip text. selectedDiameterType is
     * only logged, never rewritten. Called from validation and from the horse-power watcher, both
     * of which rely on the refreshed values.
     */
    private fun getChipsSelection() {
        selectedOwnerType = binding.chipOwnerType.children.filter { (it as Chip).isChecked }
            .toList().joinToString(", ") { (it as Chip).text.toString() }
        selectedWellStatus = binding.chipWellStatus.children.filter { (it as Chip).isChecked }
            .toList().joinToString(", ") { (it as Chip).text.toString() }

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
            .toList().joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        selectedMeasuringPoint =
            binding.chipMeasuringPoint.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")

        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")
        selectedCurbingType =
            binding.chipCurbingType.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        selectedPurpose =
            binding.chipWellPurpose.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        selectedWellUsedDuringYear =
            binding.chipWellInUsed.children.filter { (it as Chip).isChecked }
                .toList().joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")

        selectedWellDefunc =
            binding.chipWellDefunct.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        selectedAbstractDevice =
            binding.chipAbstractDevice.children.filter { (it as Chip).isChecked }
                .toList().joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")

        selectedPumpType =
            binding.chipPumpType.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPumpType : $selectedPumpType")

        selectedIrrigated =
            binding.chipIrrigated.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")

        selectedSeason = binding.chipSeason.children.filter { (it as Chip).isChecked }.toList()
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")

        selectedKharifCrops =
            binding.chipKharifCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")

        selectedRabiCrops =
            binding.chipRabiCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")

        selectedSummerCrops =
            binding.chipSummerCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")

        selectedPerennialCrops =
            binding.chipPerennialCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")

        selectedRrequireForDomestic =
            binding.chipIsRequiredDomesticPurpose.children.filter { (it as Chip).isChecked }
                .toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")

    }

    // Loads the districts, talukas, gram panchayats and villages, and shows each list in a selection dialog.
    private fun getVillageData(gpID: String) {
        // Runs on the first emission of the observed data only, and builds and shows one dialog.
        // gpID must parse as an Int; the empty ID left by a reset makes toInt() throw
        // NumberFormatException.
        mVillageDBVM.getVillagesByGpID(gpID.toInt()).observeOnce(this) {
            // The cached list is cleared and refilled in place, so the dialog, its adapter and its
            // search watcher all receive this same list.
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
            Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
            setVillageData(villageTableList)
        }
    }

    /**
     * Not cancelable: it closes only through the close icon, which keeps the previous village, or
     * through a pick. A pick stores the village id and name and shows the name. Searching swaps in
     * a new adapter whose click handler does the same.
     */
    private fun setVillageData(listdata: List<VillageTable>) {
        val dialog = Dialog(this)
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
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // The watcher keeps the full list, so each query filters all villages rather than the
        // previous result.
        etSearch.addTextChangedListener(VillageSearchWatcher(listdata, this, plans_list_recycler, dialog))
        // This handler serves taps only until the first search replaces the adapter.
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

    private fun getGpData(talukID: String) {
        // The first emission builds one dialog. talukID must be an integer string; the empty value
        // set when a district is picked makes toInt() throw.
        mGPDBVM.getGPsByTalukId(talukID.toInt()).observeOnce(this) {
            // Same in-place refresh as the village list.
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")
            setGPData(gpTableList)
        }
    }

    /**
     * Same dialog as the village picker. Picking a GP also resets the village to its placeholder
     * with an empty id, so the village must be chosen again.
     */
    private fun setGPData(listdata: List<GpTable>) {
        val dialog = Dialog(this)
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
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = GpListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(GpSearchWatcher(listdata, this, plans_list_recycler, dialog))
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

    private fun getTalukasData(id: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $id")
        // The first emission opens one taluka dialog. id must be an integer string; the empty string
        // makes toInt() throw NumberFormatException.
        mTalukDBVM.getTaluksByDisttId(id.toInt()).observeOnce(this) {
            // Same in-place refresh as the village list.
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
            Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")
            setTalukasData(talukTableList)
        }
    }

    /**
     * Picking a taluka resets the GP id and label; the village id and label keep their previous
     * values.
     */
    private fun setTalukasData(listdata: List<TalukTable>) {
        val dialog = Dialog(this)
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
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = TalukaListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(TalukaSearchWatcher(listdata, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedTalukName  ${it.name}")
            Log.e(TAG, "selected selectedTalukID  ${it.id}")
            selectedTalukID = it.id.toString()
            selectedTalukName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = it.name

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
        // The first emission of the district list replaces disttTableList and opens one selection
        // dialog.
        mDisttDBVM.getAllDistricts.observeOnce(this) {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)
        }
    }

    /**
     * Picking a district resets only the taluka id and label. GP and village keep their previous
     * ids until a new taluka or GP is picked.
     */
    private fun setDisttData(listdata: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_district)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = DisttListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(DisttSearchWatcher(listdata, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick {
            Log.d(this::class.java.simpleName, "selected selectedStateName  ${it.name}")
            Log.d(this::class.java.simpleName, "selected selectedStateID  ${it.id}")
            selectedDisttID = it.id.toString()
            selectedDisttName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = it.name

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
     * The sinking year comes from a year-only month picker limited to 1910 through 2090 that opens
     * at 1910. The picked year goes to EditAllBwRRInitializeDatePickerListener, which receives the
     * activity and the shared IntRef.
     */
    private fun initializeDatePickerDialog() {
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }

        binding.tvSinkYear.setOnClickListener {
            val year = Ref.IntRef()
            // IntRef gives the picker listener a mutable year holder that starts at 1910.
            year.element = 1910
            MonthPickerDialog.Builder(
                this,
                EditAllBwRRInitializeDatePickerListener(this, year),
                year.element,
                Calendar.JANUARY
            )
                .showYearOnly()
                .setYearRange(1910, 2090)
                .setTitle("Select sinking Year")
                .build()
                .show()
        }



    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd" // mention the format you need
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    /**
     * On OK, every local table is emptied, the NHP folder under external storage is deleted, the
     * session is reset and the login screen replaces the task. Cancel only dismisses.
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
            // viewModels() inside the click lambda uses the activity's store with the class as
            // key, so these delegates return the same instances as the activity's own fields where
            // both exist.
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            // Each table is emptied through its own view model: borewell, litho, permission,
            // district, GP, rock type, taluk and village.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // A failed folder deletion is printed, and logout still goes ahead.
            try {
                val extBaseDir2= Environment.getExternalStorageDirectory()

                // The folder is the NHP directory directly under the external storage root; it is
                // removed with all its contents only if it exists.
                val csvFile = File(extBaseDir2.absoluteFile.toString() + "/NHP")
                if (csvFile.exists()) {
                    System.out.println("File Exist" + csvFile)
                    csvFile.deleteRecursively()
                    System.out.println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Token, user id, name, role, village and the setup flags are cleared, and the login
            // status is set to false.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.name = ""
            sessionManager.roleType = ""
            sessionManager.villageId = ""
            sessionManager.isSignUpSetup = false
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)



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
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back from the
        // login screen cannot return here.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        context.finish()
    }

    /**
     * super is not called, so this override never closes the screen itself; it only shows the
     * confirmation alert.
     */
    override fun onBackPressed() {
        var mContext: Activity = this
        var message: String = resources.getString(R.string.plz_click_confirm_update)
        exitEditModeConformationAlert(mContext,message)
    }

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


        // Both buttons only dismiss the alert, so the screen stays open either way.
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

    /**
     * Filtering starts at two characters and matches a case-insensitive substring of the name or,
     * failing that, of the code, so each row appears at most once. A row named "North" with code
     * "N01" matches "no" by name and "01" by code. Shortening the text below two characters keeps
     * the last filtered list, and an empty source list shows a toast instead.
     */
    class DisttSearchWatcher (val data: List<DisttTable>, val activity: EditAllBwRR, val plansListRecycler: RecyclerView, val dialog:Dialog
    ): TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size>0){
                    filterList(s.toString())
                } else{
                    Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {



        }

        private fun filterList(text: String) {
            val filteredList: ArrayList<DisttTable> = ArrayList<DisttTable>()

            if (data.size>0){
                for (item in data) {
                    if (item.name.lowercase().contains(text.lowercase())) {
                        filteredList.add(item)
                    }else if (item.code.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * Each call builds a new layout manager and adapter over the filtered rows. Its click
         * handler repeats the dialog's pick logic: it stores the district, resets the taluka and
         * closes the dialog.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {
            plansListRecycler!!.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler!!.layoutManager = mLayoutManager
            var mAdapter = DisttListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter

            mAdapter.setOnItemClick { model ->
                Log.e(
                    this.javaClass.simpleName,
                    "selected selectedStateName  " + model.name
                )
                Log.e(this.javaClass.simpleName, "selected selectedStateID  " + model.id)
                activity.selectedDisttID = model.id.toString()
                activity.selectedDisttName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvDistt.setText(model.name)
                activity.binding.tvTaluka.setText(activity.resources.getString(R.string.select_taluka))
                activity.selectedTalukID=""
                activity.selectedTalukName=""
            }
        }
    }

    /**
     * Same two-character, name-or-code filter, applied to the taluka list.
     */
    class TalukaSearchWatcher (val data: List<TalukTable>, val activity: EditAllBwRR, val plansListRecycler: RecyclerView, val dialog:Dialog
    ): TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size>0){
                    filterList(s.toString())
                } else{
                    Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {

        }

        private fun filterList(text: String) {
            val filteredList: ArrayList<TalukTable> = ArrayList<TalukTable>()

            if (data.size>0){
                for (item in data) {
                    if (item.name.lowercase().contains(text.lowercase())) {
                        filteredList.add(item)
                    }else if (item.code.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * A pick here stores the taluka and resets only the GP, as the dialog's own handler does.
         */
        fun resetAdapter(filteredList: ArrayList<TalukTable>) {
            plansListRecycler!!.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler!!.layoutManager = mLayoutManager
            var mAdapter = TalukaListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter

            mAdapter.setOnItemClick { model ->
                Log.e(activity.TAG, "selected selectedTalukName  " + model.name
                )
                Log.e(activity.TAG, "selected selectedTalukID  " + model.id)
                activity.selectedTalukID = model.id.toString()
                activity.selectedTalukName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvTaluka.setText(model.name)
                activity.binding.tvGp.setText(activity.resources.getString(R.string.select_gp))
                activity.selectedGpID=""
                activity.selectedGpName=""
            }
        }
    }

    /**
     * Same filter over GPs; the toast uses the GP message.
     */
    class GpSearchWatcher (val data: List<GpTable>, val activity: EditAllBwRR, val plansListRecycler: RecyclerView, val dialog:Dialog
    ): TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size>0){
                    filterList(s.toString())
                } else{
                    Toast.makeText(activity, activity.resources.getString(R.string.no_gp_downloaded), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {

        }

        private fun filterList(text: String) {
            val filteredList: ArrayList<GpTable> = ArrayList<GpTable>()

            if (data.size>0){
                for (item in data) {
                    if (item.name.lowercase().contains(text.lowercase())) {
                        filteredList.add(item)
                    }else if (item.code.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * A pick stores the GP and resets the village, matching the dialog's handler.
         */
        fun resetAdapter(filteredList: ArrayList<GpTable>) {
            plansListRecycler!!.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler!!.layoutManager = mLayoutManager
            var mAdapter = GpListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter

            mAdapter.setOnItemClick { model ->
                Log.e(activity.TAG, "selected selectedGpName  " + model.name
                )
                Log.e(activity.TAG, "selected selectedGpID  " + model.id)
                activity.selectedGpID = model.id.toString()
                activity.selectedGpName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvGp.setText(model.name)
                activity.binding.tvVillage.setText(activity.resources.getString(R.string.select_village))
                activity.selectedVillageID=""
                activity.selectedVillageName=""
            }
        }
    }

    /**
     * Same filter over villages; the isNotEmpty test adds nothing beyond the length check.
     */
    class VillageSearchWatcher(
        private val villages: List<VillageTable>,
        private val editAllBwRR: EditAllBwRR,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().isNotEmpty() && s.toString().length > 1) {
                if (villages.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        editAllBwRR,
                        editAllBwRR.resources.getString(R.string.no_village_downloaded),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

            }
        }

        private fun filterList(text: String) {
            val filteredList: ArrayList<VillageTable> = ArrayList()
            if (villages.isNotEmpty()) {
                for (item in villages) {
                    if (item.name.lowercase().contains(text.lowercase())) {
                        filteredList.add(item)
                    } else if (item.code.lowercase().contains(text.lowercase())) {
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        /**
         * A pick stores the village id and name and closes the dialog; there is no lower level to
         * reset.
         */
        fun resetAdapter(filteredList: ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editAllBwRR)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = VillageListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            mAdapter.setOnItemClick {
                Log.e(editAllBwRR.TAG, "selected selectedVillageName  " + it.name)
                Log.e(editAllBwRR.TAG, "selected selectedVillageID  " + it.id)
                editAllBwRR.selectedVillageID = it.id.toString()
                editAllBwRR.selectedVillageName = it.name
                dialog.dismiss()
                editAllBwRR.dialogShownOnce = false
                editAllBwRR.binding.tvVillage.text = it.name

            }
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * Used from Android 13 on. CAMERA alone decides, so the other requested permissions may be
     * denied and the action still starts.
     */
    class MyPermissions33AboveListener(val type: Int, val activity: EditAllBwRR
    ): MultiplePermissionsListener {

        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {

            // A granted camera permission starts the action. The well and Aadhar codes each open the
            // camera with that code, and any other type opens the signature dialog.
            if (multiplePermissionsReport.grantedPermissionResponses.any { it.permissionName == Manifest.permission.CAMERA }) {
                Utill.showLog("permissions", "Granted")

                if ( type == activity.REQUEST_IMAGE_WELL){
                    activity.dispatchTakePictureIntent(activity.REQUEST_IMAGE_WELL)
                } else if ( type == activity.REQUEST_IMAGE_AADHAR) {
                    activity.dispatchTakePictureIntent(activity.REQUEST_IMAGE_AADHAR)
                } else {
                    activity.openSignatureDialog()
                }
            }

            // Checked separately from the grant, so the settings dialog can appear even after the
            // camera or signature pad has been opened.
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}")
                activity.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        /**
         * continuePermissionRequest asks again at once without showing any rationale.
         */
        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * Used before Android 13. Unlike the newer listener, it starts the action only when every
     * requested permission is granted.
     */
    class MyPermissionsListener (val type: Int, val activity: EditAllBwRR
    ): MultiplePermissionsListener {

        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {

            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")

                if ( type == activity.REQUEST_IMAGE_WELL){
                    activity.dispatchTakePictureIntent(activity.REQUEST_IMAGE_WELL)
                } else if ( type == activity.REQUEST_IMAGE_AADHAR) {
                    activity.dispatchTakePictureIntent(activity.REQUEST_IMAGE_AADHAR)
                } else {
                    activity.openSignatureDialog()
                }
            }

            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied")
                // open a dialog...
                activity.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            // if some permissions shows a rationale, this method is called
            // and will make permission request again
            permissionToken.continuePermissionRequest()
        }
    }
}
