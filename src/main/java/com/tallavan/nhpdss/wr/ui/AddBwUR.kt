/*
 * Collects one new borewell survey record and saves it through BorwellDBVM. onCreate reads the
 * language and device location from the session and the area type and marker coordinates from the
 * launching intent. It then attaches watchers that warn on out-of-range numbers, chip listeners
 * that show, hide, lock and pre-fill dependent fields, and click listeners for the pickers, image
 * capture and submit. District, taluka, gram panchayat and village come from searchable dialogs
 * fed by LiveData, and in the dialog handlers picking a higher level resets the levels below it.
 * On submit, validation checks the form, a BorwellTable row is inserted, and
 * BorwellSelectedHandler opens BorwellPreview for the row that latestBorwell delivers, then closes
 * this screen.
 */
package com.tallavan.nhpdss.wr.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.DatePicker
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
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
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
import com.tallavan.nhpdss.R.string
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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class AddBwUR: AppCompatActivity() {
    /**
     * View binding for the whole form. It is assigned in onCreate before any listener is attached,
     * and every callback reaches widgets through it, so touching it earlier throws
     * UninitializedPropertyAccessException. The nested watcher classes and MonthYearSetListener
     * also write to it through their host reference.
     */
    private lateinit var binding: AddBwUrBinding
    /**
     * Returns the same binding instance. validation reads every widget through this accessor,
     * while the rest of the class uses the field directly.
     */
    private fun getBinding() = binding
    /**
     * Log tag taken from the runtime class name. GpTextWatcher, TalukaTextWatcher and
     * VillageSearchWatcher log under their host's tag, while DisttTextWatcher uses its own class
     * name.
     */
    val TAG = javaClass.simpleName
    /**
     * Created first in onCreate, because the locale, device coordinates, user id, email and phone
     * all come from it. The logout handler clears several of its stored values.
     */
    private lateinit var sessionManager: SessionManager
    /**
     * Replaced by a new SignatureView every time openSignatureDialog runs. The Clear and Create
     * buttons of the open dialog act on whichever instance was created last.
     */
    private lateinit var signatureView: SignatureView
    /**
     * Set true when a picker or the signature dialog is shown or closed with its close icon, and
     * false after a list item is picked.
     */
    internal var dialogShownOnce = false
    /**
     * Filled from the launching intent in onCreate. A missing extra becomes the text "null",
     * because toString is called on a null String. validation compares it with AreaType.RURAL_AREA
     * to decide whether a village is required, and it is also written into the record.
     */
    private var selectedUrbanRural: String = ""
    /**
     * Residential or industrial choice from the intent. It is shown in the subtitle and combined
     * with the area type into one stored field.
     */
    private var selectedResiIndl: String = ""
    /**
     * Device position read from the session in onCreate. It is stored in the record beside the
     * marker position and printed into every image watermark.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String
    internal var selectedWellLatitude: String = ""
    internal var selectedWellLongitude: String = ""
    /**
     * Refreshed by getChipsSelection as the labels of the checked owner-type chips joined with ",
     * ". An empty value means no chip is checked, and validation then fails.
     */
    private var selectedOwnerType: String = ""
    /**
     * Holds the checked well-status labels from getChipsSelection. The submit handler writes it
     * into two adjacent constructor slots of the record.
     */
    private var selectedWellStatus: String = ""
    // hold selected values
    private var selectedWellType: String = ""
    /**
     * Checked label of the measuring-point group. The chip listener for that group decides which
     * height field is shown, but this string itself is filled only by getChipsSelection.
     */
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedAbstractDevice: String = ""
    private var selectedPumpType: String = ""
    private var selectedIrrigated: String = ""
    /**
     * Joined labels of every checked season chip; for example, two checked chips labelled A and B
     * give "A, B". validation only tests it for emptiness, and the season chip listener drives
     * crop-row visibility instead.
     */
    private var selectedSeason: String = ""
    /**
     * The crop strings use the same comma-joined form. Each is required only while its crop row is
     * visible, and each is stored empty when the well is not irrigated.
     */
    private var selectedKharifCrops: String = ""
    private var selectedRabiCrops: String = ""
    private var selectedSummerCrops: String = ""
    private var selectedPerennialCrops: String = ""
    /**
     * Starts as "No", but getChipsSelection replaces it with the checked labels. An unanswered
     * domestic-use group therefore turns it into an empty string, which validation rejects.
     */
    private var selectedRrequireForDomestic: String = "No"
    /**
     * Roof-top rainwater structure answer. validation trims it and requires it to be non-empty.
     */
    private var selectedRoofTapWater: String = ""
    /**
     * Location IDs are kept as decimal strings of the table ids and turned back into Int when the
     * next level is queried. An empty string means nothing is chosen and blocks the picker one
     * level down.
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
     * viewModels creates each view model lazily on first use and scopes it to this activity, so
     * repeated picker calls reuse the same instance and its queries.
     */
    private val mDisttDBVM by viewModels<DisttDBVM>()
    private val mTalukDBVM by viewModels<TalukDBVM>()
    private val mGPDBVM by viewModels<GpDBVM>()
    private val mVillageDBVM by viewModels<VillageDBVM>()
    private val mBorwellDBVM by viewModels<BorwellDBVM>()
    /**
     * Refilled in place by getDisttData on every LiveData emission; setDisttData receives this
     * same list object.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    /**
     * This stays empty until taluk data is loaded.
     */
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    /**
     * Last gram panchayat list loaded for the chosen taluka. getVillageData walks this list to
     * gather villages, so it must be loaded before the village picker can show anything.
     */
    private var gpTableList: MutableList<GpTable> = ArrayList()
    /**
     * The GP LiveData observed most recently. getGpData keeps it so it can remove its observers
     * before observing a new one; without that step, an earlier taluka's list would keep opening
     * dialogs on later emissions.
     */
    private var gpLiveData: LiveData<*>? = null
    /**
     * Filled by both village loaders. getVillageData() clears it once and then appends the
     * villages of every gram panchayat into it.
     */
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    /**
     * Plays the same role as gpLiveData, for the single-panchayat village loader.
     */
    private var lastVillageLiveData: LiveData<*>? = null
    val geomDatalist: List<String> = ArrayList()
    /**
     * Assigned in initializeDatePickerDialog. When called, it copies the picked date into cal and
     * then calls updateDateInView.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Calendar set to the moment the activity is created; only dateSetListener changes it.
     */
    var cal = Calendar.getInstance()
    /**
     * These request codes also select which path field and preview an image goes to, so the two
     * values must stay distinct.
     */
    // Request codes for the camera results
    internal val REQUEST_IMAGE_WELL = 60
    /**
     * For this code, dispatchTakePictureIntent starts no camera activity and createImageFile
     * records no path. The signature path is set by the Create button of openSignatureDialog.
     */
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80
    /**
     * Path of the captured image file, empty until a capture succeeds. onActivityResult replaces
     * it with the compressed file's path, and validation treats a non-empty well path as proof
     * that a photo exists. It is saved in onSaveInstanceState so it survives the activity being
     * recreated while the camera app is in front.
     */
    var currentPhotoPathWell: String? = ""
    /**
     * Set by the Create button of the signature dialog. Unlike the well and Aadhar paths, it is
     * not put into the saved instance state.
     */
    var currentPhotoPathSign: String? = ""
    /**
     * Aadhar photo path. validation does not require it, so a record can be saved with no Aadhar
     * image.
     */
    var currentPhotoPathAadhar: String? = ""
    /**
     * Final image payloads as base64 text. The submit handler passes each one with !!, so they
     * must stay non-null; an empty string is stored as it is.
     */
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    /**
     * Order matters in this method. The locale is applied before the layout is inflated so that
     * its strings resolve in the chosen language. The binding must exist before any listener is
     * attached. The intent values must be read before clickListeners, which parses the marker
     * coordinates at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this@AddBwUR)
        Constants.setAppLocale(this@AddBwUR, sessionManager.selectedLanguage["key_select_language"].toString())
        binding = AddBwUrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Title and button text are set in code from resources. The submit button carries the
        // preview label, and a successful save leads to BorwellPreview.
        binding.include.title.setText(resources.getString(R.string._new_borewell))
        binding.btnSubmit.setText(resources.getString(R.string._preview))

        // The version label uses a fixed literal in the app_version format. Tapping it shows the
        // device UUID from Constants.getMyUUID in an alert.
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version), "0.9 v")
        binding.bottomLayout.tvVersion.setOnClickListener { Constants.showAlertForValidation(this@AddBwUR, resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@AddBwUR)) }

        // The home icon is hidden. The left icon finishes the screen directly, skipping the exit
        // confirmation that the back button shows, and the right icon asks whether to log out.
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener { this@AddBwUR.finish() }
        binding.include.rightHeaderIcon.setOnClickListener { logoutConformationAlert(this@AddBwUR, resources.getString(R.string.logout_confirmation)) }

        // Session values are read from maps by key. A missing key gives null, which toString turns
        // into the text "null".
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()

        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()

        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        // The subtitle shows the two intent choices in brackets, for example "( A - B )" for area
        // A and use B.
        binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"

        // Attaches the sinking-year picker to its field. This call and the three below only attach
        // listeners and run nothing until the user acts, apart from the pincode lookup inside
        // clickListeners.
        initializeDatePickerDialog()

        clickListeners()
        onTextChangeListener()
        chipCheckedStateListener()

    }

    // Attaches the text-change validation listeners to the well input fields (hours, days,
    // diameter, depths, water level, pulley and parpat heights, horse power) and shows
    // validation messages for them.
    private fun onTextChangeListener() {
        // Diameter is checked on every edit once the text has two or more characters, with a limit
        // chosen by selectedWellType. Bore or tube wells alert above 180 and dug or dug-cum-bore
        // wells above 40, while exactly zero sets an inline error instead. Example: for a bore
        // well, typing 2, 20, 200 checks nothing at 2, passes 20 and alerts at 200. With no well
        // type chosen, nothing is checked. The text is never changed, so these are warnings only.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Length is counted in characters, so a one-character entry is never checked here:
                // 0 alone passes, while 00 or 0.5 is checked.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                R.string._tube_well
                            )
                        ) {
                            // A value that parses to exactly zero only sets the inline error and
                            // does not stop input; validation blocks it on submit.
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._diameter
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 180) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._diameter
                                        )
                                    )
                                )
                            }
                        } else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._diameter
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 40) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._diameter
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Depth follows the same scheme, with limits of 200 for bore or tube wells and 165 for dug
        // or dug-cum-bore wells. Example: for a dug well, 170 alerts while 160 passes, and 00 sets
        // the zero error because it parses to 0.0.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                R.string._tube_well
                            )
                        ) {
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._depth
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._depth
                                        )
                                    )
                                )
                            }
                        } else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._depth
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._depth
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // Depth is read from its own field each time this runs, so changing depth
                    // later does not re-run this check; validation compares the two again on
                    // submit.
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        Constants.showAlertForValidation(
                            this@AddBwUR, resources.getString(
                                R.string.plz_enter
                            ) + " " + Constants.removeSymbol(
                                this@AddBwUR, resources.getString(
                                    R.string._depth
                                )
                            )
                        )
                    } else if (binding.etDepthMeter.text.toString().toDoubleOrNull()
                            ?.let { s.toString().toDouble() > it } == true
                    ) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@AddBwUR, resources.getString(
                                    R.string._valid_water_level
                                )
                            )
                        )
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Curbing uses the depth limits, 200 for bore or tube wells and 165 for dug types.
        // validation also rejects a curbing deeper than the well.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                R.string._tube_well
                            )
                        ) {
                            if (s.toString().toDouble() == 0.0) {
                                binding.etCurbingMeter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._curbing
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._curbing
                                        )
                                    )
                                )
                            }
                        } else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            if (s.toString().toDouble() == 0.0) {
                                binding.etCurbingMeter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._curbing
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._curbing
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Pulley height is checked only for dug and dug-cum-bore wells, the only types for which
        // the field can be shown, with a limit of 5. Example: 4.5 passes and 5.5 alerts.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            if (s.toString().toDouble() == 0.0) {
                                binding.etPulleyHeight.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._pulley_height
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 5) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._pulley_height
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Parapet height uses the same dug-type rule, with a limit of 3. Example: 2.5 passes and
        // 3.5 alerts.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            if (s.toString().toDouble() == 0.0) {
                                binding.etParpatHeight.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._parpat_height
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 3) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._parpat_height
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Horsepower is checked from the first character, but only text that parses as a number is
        // considered. getChipsSelection runs first because the abstraction-device listener never
        // sets selectedAbstractDevice; it also refreshes every other selected* field as a side
        // effect. For rope_and_gully or hand pump no limit applies. For electric, diesel or solar
        // devices, zero sets an inline error and anything above 20 alerts, whatever the well type.
        // Example: with a diesel engine, 25 alerts; with no device checked, nothing happens.
        binding.etHorsePower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && s.toString().toDoubleOrNull() != null) {
                    getChipsSelection()
                    if (selectedAbstractDevice == resources.getString(R.string._rope_and_gully) || selectedAbstractDevice == resources.getString(
                            R.string._hand_pump
                        )
                    ) {
                        s.toString().toDouble()
                    } else if (selectedAbstractDevice == resources.getString(R.string._electric_pump) || selectedAbstractDevice == resources.getString(
                            R.string._diesel_engine
                        ) || selectedAbstractDevice == resources.getString(R.string._solar_pump_set)
                    ) {
                        if (selectedWellType.isNotEmpty()) {
                            if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                    R.string._tube_well
                                )
                            ) {
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etHorsePower.error =
                                        resources.getString(R.string.horse_power) + " " + resources.getString(
                                            R.string.required_more_than_zero
                                        )
                                } else if (s.toString().toDouble() > 20) {
                                    Constants.showAlertForValidation(
                                        this@AddBwUR,
                                        resources.getString(R.string.enter_valid_value) + " for " + resources.getString(
                                            R.string.horse_power
                                        )
                                    )
                                }
                            } else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                    R.string._dug_cum_bore_well
                                )
                            ) {
                                if (s.toString().toDouble() == 0.0) binding.etHorsePower.error =
                                    resources.getString(R.string.horse_power) + " " + resources.getString(
                                        R.string.required_more_than_zero
                                    ) else if (s.toString().toDouble() > 20) {
                                    Constants.showAlertForValidation(
                                        this@AddBwUR,
                                        resources.getString(R.string.enter_valid_value) + " for " + resources.getString(
                                            R.string.horse_power
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // The hour fields (summer, winter, monsoon) share one rule: above 24.0 opens an alert,
        // checked once two characters are typed. Example: 24 passes, 25 alerts, and 24.5 alerts.
        // Each alert names its own field.
        binding.etSummerHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24.0) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etWinterHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24.0) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(this@AddBwUR, resources.getString(R.string._winter_hour))
                        )
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {}
        })
        binding.etMonsoonHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24.0) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(this@AddBwUR, resources.getString(R.string._monsoon_hours))
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Day counts are parsed with toInt and checked from the first character; above 120 alerts
        // with the summer-days message. Example: 12 passes and 121 alerts. The "0" that the chip
        // listeners write passes this check.
        binding.etSummerDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 1) {
                    if (s.toString().toInt() > 120) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Winter days use the same limit of 120 as summer days; the alert names winter days.
        binding.etWinterDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 1) {
                    if (s.toString().toInt() > 120) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(this@AddBwUR, resources.getString(R.string._winter_days))
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Activity whose form fields are shown, hidden, enabled and pre-filled according to chip
     * selections, all set up in chipCheckedStateListener.
     */
    // Chip checked-state listeners that show, hide and enable the related well,
    // power, season and crop fields.
    private fun chipCheckedStateListener(){
        //Well Status binding.chipWellStatus
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                // Every checked chip is applied in turn, so when several are checked the last
                // matching one decides. When the last chip is unchecked, the loop runs zero times
                // and nothing changes. Seasonal writes 0 into summer hours and days and locks
                // them; perennial empties and unlocks them; any other label leaves them untouched.
                // The setText calls also fire the summer watchers, which accept 0.
                val chip = group.findViewById<Chip>(id)!!
                if (chip.getText() == resources.getString(string._seasonal)) {
                    binding.etSummerHour.setText("0")
                    binding.etSummerDays.setText("0")
                    binding.etSummerHour.setEnabled(false)
                    binding.etSummerDays.setEnabled(false)

                }else if (chip.getText() == resources.getString(string._perennial)) {
                    binding.etSummerHour.setText("")
                    binding.etSummerDays.setText("")
                    binding.etSummerHour.setEnabled(true)
                    binding.etSummerDays.setEnabled(true)
                }
            }
        }

        //Well Purpose binding.chipWellPurpose
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                // Shows the free-text purpose field only while the checked chip reads _others.
                // validation asks for that text only while the field is visible.
                val chip = group.findViewById<Chip>(id)!!
                if (chip.getText() == resources.getString(string._others)) {
                    binding.tilOtherWellPurpose.setVisibility(View.VISIBLE)
                    binding.etOtherWellPurpose.setVisibility(View.VISIBLE)
                }else {
                    binding.tilOtherWellPurpose.setVisibility(View.GONE)
                    binding.etOtherWellPurpose.setVisibility(View.GONE)
                }
            }
        }

        //Well Type binding.chipWellType
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                // Well type drives the measuring point, the curbing material and the diameter
                // unit. Bore and tube wells force ground level, disable the pulley and parapet
                // chips, and hide both heights with zero values. They also allow only the MS and
                // PVC curbing chips and switch the diameter hint to mm. When checking chipGrLevel
                // changes its state, it also fires the measuring-point listener, which hides the
                // same fields again.
                val chip = group.findViewById<Chip>(id)!!
                if (chip.getText() == resources.getString(string._bore_well)) {
                    binding.chipPulley.setEnabled(false)
                    binding.chipParWall.setEnabled(false)
                    binding.chipGrLevel.setEnabled(true)
                    binding.chipGrLevel.isChecked = true
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.setVisibility(View.GONE)
                    binding.tilParpatHeight.setVisibility(View.GONE)
                    binding.chipBrick.setEnabled(false)
                    binding.chipConcrete.setEnabled(false)
                    binding.chipMs.setEnabled(true)
                    binding.chipPvc.setEnabled(true)
                    binding.etDiameter.setHint("* Diameter (mm)")
                    // Stores the resource string rather than the chip's own text. The field is set
                    // inside the listener so the watchers see the type before getChipsSelection
                    // runs.
                    selectedWellType = resources.getString(string._bore_well)
                }else if (chip.getText() == resources.getString(string._tube_well)) {
                    binding.chipPulley.setEnabled(false)
                    binding.chipParWall.setEnabled(false)
                    binding.chipGrLevel.setEnabled(true)
                    binding.chipGrLevel.isChecked = true
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.setVisibility(View.GONE)
                    binding.tilParpatHeight.setVisibility(View.GONE)
                    binding.chipBrick.setEnabled(false)
                    binding.chipConcrete.setEnabled(false)
                    binding.chipMs.setEnabled(true)
                    binding.chipPvc.setEnabled(true)
                    binding.etDiameter.setHint("* Diameter (mm)")
                    selectedWellType = resources.getString(string._tube_well)

                }else if (chip.getText() == resources.getString(string._dug_cum_bore_well)) {
                    // Dug-cum-bore wells enable every measuring-point and curbing chip and clear
                    // the ground-level check. They keep the pulley field hidden at 0.0, show an
                    // empty parapet field, and use metres for the diameter.
                    binding.chipPulley.setEnabled(true)
                    binding.chipParWall.setEnabled(true)
                    binding.chipGrLevel.setEnabled(true)
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.setVisibility(View.VISIBLE)
                    binding.tilParpatHeight.setVisibility(View.VISIBLE)
                    binding.chipBrick.setEnabled(true)
                    binding.chipConcrete.setEnabled(true)
                    binding.chipMs.setEnabled(true)
                    binding.chipPvc.setEnabled(true)
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(string._dug_cum_bore_well)
                }
                else {
                    // Any label not matched above, the dug-well chip included, is handled as a dug
                    // well. Both height fields are shown empty, the MS and PVC chips are disabled,
                    // and the stored type is the dug-well string whatever the chip says.
                    binding.chipPulley.setEnabled(true)
                    binding.chipParWall.setEnabled(true)
                    binding.chipGrLevel.setEnabled(true)
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.setVisibility(View.VISIBLE)
                    binding.tilPullyHeight.setVisibility(View.VISIBLE)
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.setVisibility(View.VISIBLE)
                    binding.tilParpatHeight.setVisibility(View.VISIBLE)
                    binding.chipBrick.setEnabled(true)
                    binding.chipConcrete.setEnabled(true)
                    binding.chipMs.setEnabled(false)
                    binding.chipPvc.setEnabled(false)
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(string._dug_well)
                }
            }
        }

        //Abstraction Device binding.chipAbstractDevice
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                // The abstraction device decides the pump-type chips and whether the power fields
                // can be used. Diesel checks the engine-oil chip, while electric or solar leaves
                // the monoblock or submersible choice to the user. Both of these uncheck None and
                // call enablePowerFields, which keeps the values already in the fields.
                val chip = group.findViewById<Chip>(id)!!
                if (chip.getText() == resources.getString(string._diesel_engine)) {
                    binding.chipMonoblock.setEnabled(false)
                    binding.chipSubmersible.setEnabled(false)
                    binding.chipEngineOil.setEnabled(true)
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.setEnabled(false)
                    binding.chipNone.isChecked = false
                    enablePowerFields()
                } else if (chip.getText() == resources.getString(string._electric_pump) || chip.getText() == resources.getString(string._solar_pump_set)) {
                    binding.chipMonoblock.setEnabled(true)
                    binding.chipSubmersible.setEnabled(true)
                    binding.chipEngineOil.isChecked = false
                    binding.chipEngineOil.setEnabled(false)
                    binding.chipNone.setEnabled(false)
                    binding.chipNone.isChecked = false
                    enablePowerFields()
                } else if (chip.getText() == resources.getString(string._hand_pump) || chip.getText() == resources.getString(string._hand_pump)) {
                    // Hand pump checks None, writes 0.0 horsepower, 0 days and 0.0 hours, and
                    // disables all of these fields. validation's non-empty checks then pass, and
                    // the record stores zeros.
                    binding.chipMonoblock.setEnabled(false)
                    binding.chipSubmersible.setEnabled(false)
                    binding.chipEngineOil.setEnabled(false)
                    binding.chipNone.setEnabled(true)
                    binding.chipNone.isChecked = true
                    binding.etHorsePower.setText("0.0")
                    binding.etHorsePower.setEnabled(false)
                    binding.etSummerDays.setText("0")
                    binding.etSummerDays.setEnabled(false)
                    binding.etWinterDays.setText("0")
                    binding.etWinterDays.setEnabled(false)
                    binding.etMonsoonDays.setText("0")
                    binding.etMonsoonDays.setEnabled(false)
                    binding.etSummerHour.setText("0.0")
                    binding.etSummerHour.setEnabled(false)
                    binding.etWinterHour.setText("0.0")
                    binding.etWinterHour.setEnabled(false)
                    binding.etMonsoonHour.setText("0.0")
                    binding.etMonsoonHour.setEnabled(false)
                }else if (chip.getText() == resources.getString(string._hand_pump) || chip.getText() == resources.getString(string._rope_and_gully)) {
                    // rope_and_gully reaches this branch and gets the same locks and zero values
                    // as hand pump.
                    binding.chipMonoblock.setEnabled(false)
                    binding.chipSubmersible.setEnabled(false)
                    binding.chipEngineOil.setEnabled(false)
                    binding.chipNone.setEnabled(true)
                    binding.chipNone.isChecked = true
                    binding.etHorsePower.setText("0.0")
                    binding.etHorsePower.setEnabled(false)
                    binding.etSummerDays.setText("0")
                    binding.etSummerDays.setEnabled(false)
                    binding.etWinterDays.setText("0")
                    binding.etWinterDays.setEnabled(false)
                    binding.etMonsoonDays.setText("0")
                    binding.etMonsoonDays.setEnabled(false)
                    binding.etSummerHour.setText("0.0")
                    binding.etSummerHour.setEnabled(false)
                    binding.etWinterHour.setText("0.0")
                    binding.etWinterHour.setEnabled(false)
                    binding.etMonsoonHour.setText("0.0")
                    binding.etMonsoonHour.isEnabled = false
                }
            }
        }

        //Measuring Point binding.chipMeasuringPoint
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                // The measuring point decides which single height field is open. Pulley shows an
                // empty pulley field, parapet wall shows an empty parapet field, and ground level
                // shows neither. A hidden field holds 0 or 0.0; validation skips it because it is
                // not visible, and the record stores that zero.
                val chip = group.findViewById<Chip>(id)!!
                if (chip.getText() == resources.getString(string._pulley)) {
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.setVisibility(View.VISIBLE)
                    binding.tilPullyHeight.setVisibility(View.VISIBLE)
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.setVisibility(View.GONE)
                    binding.tilParpatHeight.setVisibility(View.GONE)
                }else if (chip.getText() == resources.getString(string._ground_level)) {
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.setVisibility(View.GONE)
                    binding.tilParpatHeight.setVisibility(View.GONE)
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                }else if (chip.getText() == resources.getString(string._parapet_wall)) {
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.setVisibility(View.VISIBLE)
                    binding.tilParpatHeight.setVisibility(View.VISIBLE)
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                }
            }
        }

        //Is Irrigated binding.chipIrrigated
        binding.chipIrrigated.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                // The literal "Yes" is compared rather than a resource string, so the chip label
                // must read exactly Yes. Yes shows the land and season fields and rebuilds each
                // crop row from the season chips still checked, while any other checked label
                // hides them all. Hidden values stay in the fields, but when the answer is No the
                // submit handler stores empty strings for the cultivable land, the irrigated
                // extent, the season and the crops.
                val chip = group.findViewById<Chip>(id)!!
                if (chip.getText() == "Yes") {
                    binding.tilTotalExtendLand.setVisibility(View.VISIBLE)
                    binding.etTotalExtendLand.setVisibility(View.VISIBLE)
                    binding.tilCultivable.setVisibility(View.VISIBLE)
                    binding.tilExtendLandIrrigation.setVisibility(View.VISIBLE)
                    binding.llSeason.setVisibility(View.VISIBLE)
                    // isLabelChecked trims each chip label before comparing, so a label with
                    // surrounding spaces still matches its resource string.
                    binding.llKharifCrop.setVisibility(if (isLabelChecked(binding.chipSeason, R.string._kharif)) View.VISIBLE else View.GONE)
                    binding.llRabiCrop.setVisibility(if (isLabelChecked(binding.chipSeason, R.string._rabi)) View.VISIBLE else View.GONE)
                    binding.llSummerCrop.setVisibility(if (isLabelChecked(binding.chipSeason, R.string._summer)) View.VISIBLE else View.GONE)
                    binding.llPerennialCrop.setVisibility(if (isLabelChecked(binding.chipSeason, R.string._perennial)) View.VISIBLE else View.GONE)
                } else {
                    binding.tilTotalExtendLand.setVisibility(View.GONE)
                    binding.etTotalExtendLand.setVisibility(View.GONE)
                    binding.tilCultivable.setVisibility(View.GONE)
                    binding.tilExtendLandIrrigation.setVisibility(View.GONE)
                    binding.llSeason.setVisibility(View.GONE)
                    binding.llKharifCrop.setVisibility(View.GONE)
                    binding.llRabiCrop.setVisibility(View.GONE)
                    binding.llSummerCrop.setVisibility(View.GONE)
                    binding.llPerennialCrop.setVisibility(View.GONE)
                }
            }
        }


        // Every crop row, its Other field and the per-season cultivated-land fields are hidden
        // first, then shown again for each checked season, so unchecking a season hides its row.
        // The local selectedSeason only feeds the log; getChipsSelection fills the field of the
        // same name. Perennial shows only its crop row, with no cultivated-land fields.
        binding.chipSeason.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSeason = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            binding.llKharifCrop.setVisibility(View.GONE)
            binding.llRabiCrop.setVisibility(View.GONE)
            binding.llSummerCrop.setVisibility(View.GONE)
            binding.llPerennialCrop.setVisibility(View.GONE)
            binding.tilKharifCultiLand.setVisibility(View.GONE)
            binding.tilKharifPerriCultiLand.setVisibility(View.GONE)
            binding.tilRabiCultiLand.setVisibility(View.GONE)
            binding.tilRabiPerriCultiLand.setVisibility(View.GONE)
            binding.tilSummerCultiLand.setVisibility(View.GONE)
            binding.tilSummerPerriCultiLand.setVisibility(View.GONE)

            for (id in ids) {
                val chip = group.findViewById<Chip>(id)!!
                selectedSeason += chip.getText()
                Log.e(TAG, "selectedSeason : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedSeason : ${selectedSeason}")

                if (chip.getText() == resources.getString(R.string._kharif)) {
                    binding.llKharifCrop.setVisibility(View.VISIBLE)
                    binding.tilKharifOther.visibility = View.GONE
                    binding.etKharifOther.visibility = View.GONE
                    binding.tilKharifCultiLand.setVisibility(View.VISIBLE)
                    binding.tilKharifPerriCultiLand.setVisibility(View.VISIBLE)
                } else if (chip.getText().trim() == resources.getString(R.string._rabi)) {
                    binding.llRabiCrop.setVisibility(View.VISIBLE)
                    binding.tilRabiOther.visibility = View.GONE
                    binding.etRabiOther.visibility = View.GONE
                    binding.tilRabiCultiLand.setVisibility(View.VISIBLE)
                    binding.tilRabiPerriCultiLand.setVisibility(View.VISIBLE)
                } else if (chip.getText().trim() == resources.getString(R.string._summer)) {
                    binding.llSummerCrop.setVisibility(View.VISIBLE)
                    binding.tilSummerOther.setVisibility(View.GONE)
                    binding.etSummerOther.setVisibility(View.GONE)
                    binding.tilSummerCultiLand.setVisibility(View.VISIBLE)
                    binding.tilSummerPerriCultiLand.setVisibility(View.VISIBLE)
                } else if (chip.getText().trim() == resources.getString(R.string._perennial)) {
                    binding.llPerennialCrop.setVisibility(View.VISIBLE)
                    binding.tilPerennOther.setVisibility(View.GONE)
                    binding.etPerennOther.setVisibility(View.GONE)
                }
            }
        }

        // The kharif Other field is hidden first and shown again only if a checked chip reads
        // _others, so unchecking Others hides it again. The joined local string is used only for
        // logging; selectedKharifCrops comes from getChipsSelection.
        binding.chipKharifCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            var selectedKhrifCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            binding.tilKharifOther.setVisibility(View.GONE)
            binding.etKharifOther.setVisibility(View.GONE)
            for (id in ids) {
                val chip = group.findViewById<Chip>(id)!!
                selectedKhrifCrop += chip.getText()
                Log.e(TAG, "selectedKhrifCrop : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedKhrifCrop : ${selectedKhrifCrop}")
                if (chip.getText() == resources.getString(R.string._others)) {
                    binding.tilKharifOther.setVisibility(View.VISIBLE)
                    binding.etKharifOther.setVisibility(View.VISIBLE)
                }
            }
        })

        // The rabi, summer and perennial crop groups repeat the kharif pattern with their own
        // Other fields. validation requires each Other field only while it is visible.
        binding.chipRabiCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            var selectedRabiCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            binding.tilRabiOther.setVisibility(View.GONE)
            binding.etRabiOther.setVisibility(View.GONE)
            for (id in ids) {
                val chip = group.findViewById<Chip>(id)!!
                selectedRabiCrop += chip.getText()
                Log.e(TAG, "selectedRabiCrop : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedRabiCrop : ${selectedRabiCrop}")
                if (chip.getText() == resources.getString(R.string._others)) {
                    binding.tilRabiOther.setVisibility(View.VISIBLE)
                    binding.etRabiOther.setVisibility(View.VISIBLE)
                }
            }
        })

        binding.chipSummerCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            var selectedSummerCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            binding.tilSummerOther.setVisibility(View.GONE)
            binding.etSummerOther.setVisibility(View.GONE)
            for (id in ids) {
                val chip = group.findViewById<Chip>(id)!!
                selectedSummerCrop += chip.getText()
                Log.e(TAG, "selectedSummerCrop : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedSummerCrop : ${selectedSummerCrop}")
                if (chip.getText() == resources.getString(R.string._others)) {
                    binding.tilSummerOther.setVisibility(View.VISIBLE)
                    binding.etSummerOther.setVisibility(View.VISIBLE)
                }
            }
        })

        binding.chipPerennialCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            var selectedPerennCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            binding.tilPerennOther.setVisibility(View.GONE)
            binding.etPerennOther.setVisibility(View.GONE)
            for (id in ids) {
                val chip = group.findViewById<Chip>(id)!!
                selectedPerennCrop += chip.getText()
                Log.e(TAG, "selectedPerennCrop : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedPerennCrop : ${selectedPerennCrop}")
                if (chip.getText() == resources.getString(R.string._others)) {
                    binding.tilPerennOther.setVisibility(View.VISIBLE)
                    binding.etPerennOther.setVisibility(View.VISIBLE)
                }
            }
        })

        // Is Required Domestic Purpose binding.chipIsRequiredDomesticPurpose: drinking fields only shown for "Yes"
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                // Hidden drinking fields are not validated, and the submit handler stores 0 for
                // both counts when the answer is No.
                val chip = group.findViewById<Chip>(id)!!
                if (chip.getText() == "Yes") {
                    binding.tilPersonDrinking.setVisibility(View.VISIBLE)
                    binding.tilCattleDrinking.setVisibility(View.VISIBLE)
                } else {
                    binding.tilPersonDrinking.setVisibility(View.GONE)
                    binding.tilCattleDrinking.setVisibility(View.GONE)
                }
            }
        }
    }

    // True if any checked chip in the group carries the given label.
    private fun isLabelChecked(group: ChipGroup, label: Int): Boolean =
        group.checkedChipIds.any { group.findViewById<Chip>(it)!!.getText().trim() == resources.getString(label) }

    // Unlocks horsepower, days and hours for a powered device; summer stays locked for a seasonal well.
    private fun enablePowerFields() {
        // Reads the well-status chips directly instead of selectedWellStatus, so it is current
        // even before getChipsSelection runs. Zero values written earlier by the hand-pump branch
        // stay in the unlocked fields. Example: a seasonal well switched from hand pump to diesel
        // unlocks horsepower, winter and monsoon fields, but summer days and hours stay disabled
        // at 0.
        val seasonal = isLabelChecked(binding.chipWellStatus, string._seasonal)
        binding.etHorsePower.setEnabled(true)
        binding.etWinterDays.setEnabled(true)
        binding.etMonsoonDays.setEnabled(true)
        binding.etWinterHour.setEnabled(true)
        binding.etMonsoonHour.setEnabled(true)
        binding.etSummerDays.setEnabled(!seasonal)
        binding.etSummerHour.setEnabled(!seasonal)
    }

    private fun clickListeners() {
        // The looked-up pincode only pre-fills an editable field; validation later requires at
        // least six characters in it.
        val pincode = Constants.getPincodeFromLocation(baseContext, selectedWellLatitude.toDouble(), selectedWellLongitude.toDouble())
        binding.etPincode.setText(pincode)

        // Picking a district is always allowed. Each tap loads the districts and opens a dialog on
        // every emission.
        binding.tvDistt.setOnClickListener {
            getDisttData()
        }

        // Each lower level is gated on the level above having an id, and a toast names the missing
        // level.
        binding.tvTaluka.setOnClickListener {
            if (selectedDisttID.isNotEmpty()) {
                getTalukasData(selectedDisttID)
            } else {
                Toast.makeText(this@AddBwUR, this@AddBwUR.resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
            }
        }

        binding.tvGp.setOnClickListener {
            if (selectedTalukID.isNotEmpty()) {
                getGpData(selectedTalukID)
            } else {
                Toast.makeText(this@AddBwUR, this@AddBwUR.resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
            }
        }

        binding.tvVillage.setOnClickListener {
            // The village picker is gated on a selected gram panchayat.
            if (selectedGpID.isNotEmpty()) {
                getVillageData()
            } else {
                Toast.makeText(this@AddBwUR, this@AddBwUR.resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
            }
        }

        // User id, email and phone are read from the session at tap time. The email selects which
        // stored wells are counted for the unique id.
        binding.btnSubmit.setOnClickListener {
            var mobileUniqueID = ""
            val userId = sessionManager.getUserId()["user_id"].toString()
            val email = sessionManager.getEmail()["key_email"].toString()
            val phone = sessionManager.getPhone()["key_mobile"].toString()

            // Runtime.gc only asks the runtime for a collection; nothing below depends on it
            // having run.
            Runtime.getRuntime().gc()
            // The form is checked 100 ms after the tap; a valid record is saved once the count
            // of wells already stored for this user has arrived and built its unique ID.
            Handler(Looper.getMainLooper()).postDelayed({
                // validation shows the first problem and returns false, and in that case nothing
                // is queried or saved.
                if (validation()) {
                    // observeOnce takes one emission of the user's stored borewells, and its size
                    // becomes the third argument of getMobileUniqueID. Example: three stored wells
                    // pass 3. For any non-rural area type the village id may be empty here, since
                    // validation requires it only for rural areas.
                    mBorwellDBVM.getBorewellsByEmail(email).observeOnce(this) { borwellTableList ->
                    mobileUniqueID = Constants.getMobileUniqueID(userId, selectedVillageID, borwellTableList.size)
                    // All constructor arguments are positional, so their order must match
                    // BorwellTable exactly. Several values appear twice: the well status, the
                    // current date and the well-location text. Discharge is parsed as a Double and
                    // truncated to Int, so 12.7 is stored as 12. Empty cultivated-land fields
                    // default to the text 0.0, and the trailing ids, counters and flags are fixed
                    // literals.
                    val borewell = BorwellTable(
                        0, 0, mobileUniqueID,
                        selectedWellStatus, selectedWellStatus,
                        email, phone,
                        selectedUrbanRural, selectedResiIndl,
                        DateUtill.currentDate.toString(), DateUtill.currentDate.toString(),
                        binding.etLocationOfWell.text.toString(),
                        selectedUrbanRural + " " + selectedResiIndl,
                        binding.etName.text.toString(),
                        binding.etAadhar.text.toString(),
                        binding.etAddress.text.toString(),
                        selectedOwnerType,
                        selectedDisttID, selectedDisttName,
                        selectedTalukID, selectedTalukName,
                        selectedGpID, selectedGpName,
                        selectedVillageID, selectedVillageName,
                        binding.etPincode.text.toString(),
                        binding.etLocationOfWell.text.toString(),
                        binding.tvSinkYear.text.toString(),
                        selectedWellType,
                        selectedMeasuringPoint,
                        binding.etPulleyHeight.text.toString(),
                        binding.etParpatHeight.text.toString(),
                        selectedDiameterType, binding.etDiameter.text.toString(),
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
                        if (binding.etTotalExtendLand.text.toString().isNotEmpty()) {
                            // Total land is stored even when the well is not irrigated, as 0 when
                            // left empty.
                            binding.etTotalExtendLand.text.toString()
                        } else { "0"},
                        selectedIrrigated,
                        if (selectedIrrigated != "No") {
                            // Irrigation-only values are kept unless selectedIrrigated is exactly
                            // "No". Any other answer, "Yes" included, keeps what the user entered
                            // or selected.
                            binding.etCultivable.text.toString()
                        } else { "" },
                        if (selectedIrrigated != "No") {
                            binding.etExtendLandIrrigation.text.toString()
                        } else { "" },
                        if (selectedIrrigated != "No") {
                            selectedSeason
                        } else { "" },
                        if (selectedIrrigated != "No") {
                            selectedKharifCrops
                        } else {""},
                        if (selectedIrrigated != "No") {
                            selectedRabiCrops
                        } else {""},
                        if (selectedIrrigated != "No") {
                            selectedSummerCrops
                        } else {""},
                        if (selectedIrrigated != "No") {
                            selectedPerennialCrops
                        } else {""},
                        if (selectedIrrigated != "No") {
                            binding.etKharifOther.text.toString()
                        } else {""},
                        if (selectedIrrigated != "No") {
                            binding.etRabiOther.text.toString()
                        } else {""},
                        if (selectedIrrigated != "No") {
                            binding.etSummerOther.text.toString()
                        } else {""},
                        if (selectedIrrigated != "No") {
                            binding.etPerennOther.text.toString()
                        } else {""},
                        // Empty hour and day fields are stored as 0, as the edit form does.
                        if (binding.etSummerHour.text.toString().isEmpty()) 0.0 else binding.etSummerHour.text.toString().toDouble(),
                        if (binding.etWinterHour.text.toString().isEmpty()) 0.0 else binding.etWinterHour.text.toString().toDouble(),
                        if (binding.etMonsoonHour.text.toString().isEmpty()) 0.0 else binding.etMonsoonHour.text.toString().toDouble(),
                        if (binding.etSummerDays.text.toString().isEmpty()) 0 else binding.etSummerDays.text.toString().toInt(),
                        if (binding.etWinterDays.text.toString().isEmpty()) 0 else binding.etWinterDays.text.toString().toInt(),
                        if (binding.etMonsoonDays.text.toString().isEmpty()) 0 else binding.etMonsoonDays.text.toString().toInt(),
                        selectedRrequireForDomestic,
                        if (selectedRrequireForDomestic != "No") {
                            // Counts are parsed with toInt only when the answer is not No;
                            // validation has already required both fields for Yes.
                            binding.etPersonDrinking.text.toString().toInt()
                        } else { 0 },
                        if (selectedRrequireForDomestic != "No") {
                            binding.etCattleDrinking.text.toString().toInt()
                        } else { 0 },
                        if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
                            0.0
                        } else { binding.etDistnaceOtherWell.text.toString().toDouble() },
                        base64StringImageWell!!, base64StringImageSign!!, base64StringImageAadhar!!,
                        "",
                        Constants.FROM_LOCAL, "", "",
                        selectedWellLatitude, selectedWellLongitude,
                        currentLatitude, currentLongitude,
                        "NEW", "", 0, 0, "",
                        selectedRoofTapWater,
                        binding.etDischargeKiloLtr.text.toString().toDouble().toInt(),
                        binding.etCurrWaterLevel.text.toString().toDouble(),

                        if (binding.etKharifCultiLand.text.toString() == "") {"0.0"} else {binding.etKharifCultiLand.text.toString()},
                        if (binding.etRabiCultiLand.text.toString() == "") {"0.0"} else {binding.etRabiCultiLand.text.toString()},
                        if (binding.etSummerCultiLand.text.toString() == "") {"0.0"} else {binding.etSummerCultiLand.text.toString()},

                        if (binding.etKharifPerriCultiLand.text.toString() == "") {"0.0"} else {binding.etKharifPerriCultiLand.text.toString()},
                        if (binding.etRabiPerriCultiLand.text.toString() == "") {"0.0"} else {binding.etRabiPerriCultiLand.text.toString()},
                        if (binding.etSummerPerriCultiLand.text.toString() == "") {"0.0"} else {binding.etSummerPerriCultiLand.text.toString()},
                        0,
                        true, false
                    )

                    // Insertion goes through the view model. The observer attached next, not this
                    // call, drives navigation to the preview.
                    mBorwellDBVM.insertBorewell(borewell)

                    // Once the saved row is read back its preview opens and this form finishes.
                    mBorwellDBVM.latestBorwell.observe(this, BorwellSelectedHandler(this))
                    }
                }
            }, 100)
        }

        // Android 13 and above request the camera plus READ_MEDIA_IMAGES, and older versions
        // request the camera plus the legacy storage pair. The request code travels with the
        // listener so that the result can be routed to the right image.
        binding.flWell.setOnClickListener {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_WELL)
            } else {
                myPermissions(REQUEST_IMAGE_WELL)
            }
        }

        binding.flSign.setOnClickListener {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_SIGN)
            } else {
                myPermissions(REQUEST_IMAGE_SIGN)
            }
        }

        binding.flAadhar.setOnClickListener {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_AADHAR)
            } else {
                myPermissions(REQUEST_IMAGE_AADHAR)
            }
        }

        // Each section header toggles its content between visible and gone and swaps the arrow
        // icon: down when collapsed, up when expanded. The owner, location, well, crop and photo
        // headers all work this way.
        binding.llOwnerData.setOnClickListener {
            if (binding.llOwnerDataContent.getVisibility() == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_down))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }

        binding.llLocationData.setOnClickListener {
            if (binding.llLocationDataContent.getVisibility() == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_down))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_up))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }

        binding.llWellData.setOnClickListener {
            if (binding.llWellDataContent.getVisibility() == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_down))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_up))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }

        binding.llCropData.setOnClickListener {
            if (binding.lCropDataContent.getVisibility() == View.VISIBLE) {
                binding.lCropDataContent.visibility = View.GONE
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_down))
            } else {
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_up))
                binding.lCropDataContent.visibility = View.VISIBLE
            }
        }

        binding.llPhotoData.setOnClickListener {
            if (binding.lPhotoDataContent.getVisibility()==View.VISIBLE) {
                binding.lPhotoDataContent.visibility=View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR,R.drawable.arrow_down))
            } else{
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR,R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility=View.VISIBLE
            }
        }
    }

    /**
     * Captures a well photo and an Aadhar photo with the camera app and a signature drawn in a dialog,
     * watermarks each one, and keeps the result both as a file path and as a base64 string per image.
     */
    // Permission set requested on Android 13 and above
    private fun myPermissions33Above(type: Int) {
        // Dexter checks both permissions together and reports to Permissions33AboveListener along
        // with the request code. onSameThread delivers the callbacks on the calling thread, and a
        // Dexter error is only logged.
        Dexter.withContext(applicationContext)
            .withPermissions(
                "android.permission.CAMERA",
                "android.permission.READ_MEDIA_IMAGES"
            )
            .withListener(Permissions33AboveListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Non-cancellable alert whose OK button dismisses it and finishes the screen.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Pre-Android-13 counterpart of myPermissions33Above. It requests the legacy read and write
     * storage permissions in place of media images and reports to PermissionsListener.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .withListener(PermissionsListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Starts the camera only for the well and Aadhar codes, and only when some activity can handle
     * ACTION_IMAGE_CAPTURE. The full-size image goes to a FileProvider URI passed as EXTRA_OUTPUT,
     * so onActivityResult works from the path that createImageFile stored rather than from the
     * returned intent. If the file cannot be created, the IOException is logged and nothing
     * starts.
     */
    fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // getUriForFile throws IllegalArgumentException unless the file lies in a path
                // configured for this authority. onActivityResult uses the same authority.
                if (type == REQUEST_IMAGE_WELL) {
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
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

    /**
     * Creates an empty .jpg file in the app-specific external pictures directory. createTempFile
     * adds a unique suffix to the timestamped prefix, so two captures in the same second still get
     * different files. If getExternalFilesDir returns null, createTempFile uses the default
     * temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        // The signature code creates a file here too, but no field records its path.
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
     * Keeps the well and Aadhar paths across recreation, which can happen while the camera app is
     * in front. onRestoreInstanceState reads them back under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPathWell", currentPhotoPathWell)
        outState.putString("currentPhotoPathAadhar", currentPhotoPathAadhar)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPhotoPathWell = savedInstanceState.getString("currentPhotoPathWell")
        currentPhotoPathAadhar = savedInstanceState.getString("currentPhotoPathAadhar")
    }

    /**
     * For each successful capture, the file is compressed, read back as base64, decoded to a
     * bitmap, watermarked and written back. The watermarked bitmap then becomes both the preview
     * and the stored base64. A cancelled capture or any other code is only logged, and earlier
     * images stay in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // compressImage returns the path used from here on; the !! requires it to be non-null.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)

            // Continues only if compression produced a path; an empty path skips encoding and the
            // preview.
            if (currentPhotoPathWell!!.isNotEmpty()) {
                // get Photo Uri
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")

                if (currentPhotoPathWell?.length != 0) {
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageWell!!.isNotEmpty()}")
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : ${base64StringImageWell}")
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // The bitmap is decoded from the base64 of the compressed file, so the watermark
                // is drawn on the compressed image.
                val bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)

                val imgfile =  File(currentPhotoPathWell)
                val newBitmap = addWaterMark(imgfile,bitmap,1)

                // Replaces the file-based base64 that addWaterMark stored, so the record carries
                // Constants.bitmapToBase64String's encoding of the watermarked bitmap.
                base64StringImageWell = Constants.bitmapToBase64String(newBitmap!!)

                binding.ivWell.setImageBitmap(newBitmap)
            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {
            Utill.showLoge(
                "onActivityResult currentPhotoPathAadhar: ",
                currentPhotoPathAadhar
            )

            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)

            // The Aadhar capture runs the same steps as the well branch, with selector 2 for
            // addWaterMark and ivAadhar as the preview.
            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                // get Photo Uri
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")

                if (currentPhotoPathAadhar?.length != 0) {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageAadhar!!.isNotEmpty()}")
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar length : ${base64StringImageAadhar!!.length}"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                val bitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)

                val imgfile =  File(currentPhotoPathAadhar)
                val newBitmap = addWaterMark(imgfile,bitmap,2)

                base64StringImageAadhar = Constants.bitmapToBase64String(newBitmap!!)

                binding.ivAadhar.setImageBitmap(newBitmap)
            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    // sel: 1 --> well photo, otherwise --> Aadhar photo
    private fun addWaterMark(imgfile: File,bitmap: Bitmap, sel: Int):Bitmap? {
        // Draws a fixed project text and the device coordinates onto the bitmap and overwrites the
        // image file with the result as PNG bytes. It then refreshes the matching base64 field
        // from that file and keeps a private copy. The returned bitmap is the watermarked one.
        val watermarkText = "Project:NHP/TALLAVAN"
        val mCurrentLati = "Latitude: $currentLatitude"
        val mCurrentLongi = "Longitude: $currentLongitude"

        // Points the path field at the file being rewritten, so the field matches the compressed
        // file passed in.
        if (sel == 1) {
            currentPhotoPathWell = imgfile.absolutePath
        } else {
            currentPhotoPathAadhar = imgfile.absolutePath
        }

        // Watermark parameters are passed as literals. The position printed is the session
        // position read in onCreate, not the marker position.
        val newBitmap = Constants.applyWaterMarkEffectCameraImg(
            bitmap,
            watermarkText,
            mCurrentLati,
            mCurrentLongi,
            0,
            100 + 100,
            -0x10000,
            100,
            37 + 37,
            true
        )
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes produced.
        val byteArrayOutputStream = ByteArrayOutputStream()
        newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()

        // finally closes the stream even if the write throws; the exception itself still
        // propagates to onActivityResult.
        val out = FileOutputStream(imgfile)
        try {
            out.write(byteArray)
            out.flush()
        } finally {
            out.close()
        }
        byteArrayOutputStream.close()
        val photoURI = imgfile.toURI()
        // Besides the file, a copy of the watermarked bitmap goes to app-private storage under a
        // fixed name per image kind and is overwritten on each capture. A failure there is only
        // printed.
        if (sel == 1) {
            base64StringImageWell =
                PathUtil.getBase64StringFile(imgfile)
            try {
                val out_p: FileOutputStream =
                    openFileOutput("wellPhoto", MODE_PRIVATE)
                newBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    out_p
                )
                out_p.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar =
                PathUtil.getBase64StringFile(imgfile)
            try {
                val out_p: FileOutputStream =
                    openFileOutput("aadharphoto", MODE_PRIVATE)
                newBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    out_p
                )
                out_p.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return newBitmap
    }

    /**
     * Non-cancellable dialog with a fresh SignatureView in its frame. Clear wipes the strokes,
     * Create saves them, and the close icon dismisses the dialog without touching any earlier
     * signature.
     */
    fun openSignatureDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(R.color.light_grey))
            )
        }

        // findViewById returns null for an id missing from the layout, and these non-null casts
        // would then throw, so the layout must provide all five views.
        val header = dialog.findViewById<View>(R.id.header_text) as TextView
        val btnClear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val btnCreate = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val signaturePad = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header.text = resources.getString(R.string.signature_pad)

        // Because a new pad is created each time, the strokes of an earlier signature never carry
        // over into a new dialog.
        signatureView = SignatureView(this)
        signaturePad.addView(signatureView)

        btnClear.setOnClickListener(View.OnClickListener { signatureView.clear() })

        btnCreate.setOnClickListener(View.OnClickListener {
            // Both fields are cleared first, so if creating the file throws, both stay empty and
            // validation asks for a signature again.
            currentPhotoPathSign = ""
            base64StringImageSign = ""

            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath

            // Capture the view's visible bitmap
            val bitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val watermarkText = "Project:NHP/TALLAVAN"
            val mCurrentLati = "Latitude: $currentLatitude"
            val mCurrentLongi = "Longitude: $currentLongitude"
            // The signature goes through applyWaterMarkEffect with black text, not the camera
            // variant used for photos.
            val newBitmap = Constants.applyWaterMarkEffect(
                bitmap,
                watermarkText,
                mCurrentLati,
                mCurrentLongi,
                0,
                100 + 100,
                Color.BLACK,
                80,
                22 + 22,
                true
            )
            val out = FileOutputStream(image)

            val byteArrayOutputStream = ByteArrayOutputStream()
            // Encodes the watermarked signature as PNG in memory, then writes those bytes into the
            // temp file.
            newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()

            out.write(byteArray)
            out.flush()
            out.close()
            byteArrayOutputStream.close()
            val signatureUri = image.toURI()

            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            // The preview is decoded from the base64 read back from the file, so it shows exactly
            // what will be stored.
            base64StringImageSign =
                PathUtil.getBase64StringFile(File(currentPhotoPathSign))
            val signBitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            binding.ivSign.setImageBitmap(signBitmap)
            dialog.dismiss()
            dialogShownOnce = true
        })

        // Closing keeps whatever signature and path were set before.
        close.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        })

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Shows only the first denied permission's name, so the list must hold at least one entry. The
     * settings button opens the app's details page.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: MutableList<PermissionDeniedResponse>) {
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

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package name is written out, so this opens the settings page for com.tallavan.nhpdss
        // regardless of the running application id.
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        // NEW_TASK lets the settings screen start in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

	// Checks the form fields in order and reports the first invalid one.
	private fun validation(): Boolean {
		// getChipsSelection runs first so that every selected* string reflects the chips as they
		// are now, not as they were at the last chip event.
		getChipsSelection()

		// For a text field, each failing branch sets an inline error, moves focus to the widget
		// and shows an alert. A chip group gets focus and an alert only. The first failure
		// returns, so later checks do not run.
		if (getBinding().etName.text.toString().isEmpty()) {
			getBinding().etName.error = resources.getString(R.string.required_field)
			getBinding().etName.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_))
			return false
		} else if (getBinding().etAddress.text.toString().isEmpty()) {
			getBinding().etAddress.error = resources.getString(R.string.required_field)
			getBinding().etAddress.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address))
			return false
		} else if (selectedOwnerType.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_owner_type))
			getBinding().chipOwnerType.requestFocus()
			return false
		} else if (selectedWellStatus.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_well_status))
			getBinding().chipWellStatus.requestFocus()
			return false
		} else if (selectedDisttID.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
			getBinding().tvDistt.requestFocus()
			return false
		} else if (selectedTalukID.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
			getBinding().tvTaluka.requestFocus()
			return false
		} else if (selectedUrbanRural == AreaType.RURAL_AREA && selectedVillageID.isEmpty()) {
			// Reached only for a rural area with no village; for other area types the record may
			// be saved with an empty village id.
			Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
			getBinding().tvVillage.requestFocus()
			return false
		} else if (getBinding().etPincode.text.toString().isEmpty()) {
			getBinding().etPincode.error = resources.getString(R.string.required_field)
			getBinding().etPincode.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._pincode)))
			return false
		} else if (getBinding().etPincode.text.toString().length < 6) {
			// Only the length is checked: five characters fail, six or more pass, and the
			// characters themselves are not inspected here.
			getBinding().etPincode.error = resources.getString(R.string.invalid_pincode)
			getBinding().etPincode.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
			return false
		} else if (getBinding().etLocationOfWell.text.toString().isEmpty()) {
			getBinding().etLocationOfWell.error = resources.getString(R.string.required_field)
			getBinding().etLocationOfWell.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._location_of_well)))
			return false
		} else if (selectedWellType.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_well_type)))
			getBinding().chipWellType.requestFocus()
			return false
		} else if (selectedMeasuringPoint.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_measuring_point)))
			getBinding().chipMeasuringPoint.requestFocus()
			return false
		}
		// Heights are checked only while visible. The chip listeners hide them with zero values
		// for bore or tube wells and for measuring points that do not use them, so those zeros
		// never fail here; a visible 0 or 0.0 fails.
		if (getBinding().etPulleyHeight.isVisible) {
			if (getBinding().etPulleyHeight.text.toString().isEmpty()) {
				getBinding().etPulleyHeight.error = resources.getString(R.string.required_field)
				getBinding().etPulleyHeight.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._pulley_height)))
				return false
			} else if (getBinding().etPulleyHeight.text.toString().toDouble() == 0.0) {
				getBinding().etPulleyHeight.error = resources.getString(R.string.required_field)
				getBinding().etPulleyHeight.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._pulley_height)) + "\n" + resources.getString(
					R.string.required_more_than_zero
				))
				return false
			}
		}
		// Parapet height follows the pulley rule: it is checked only when visible, and an empty
		// value or 0 fails.
		if (getBinding().etParpatHeight.isVisible) {
			if (getBinding().etParpatHeight.text.toString().isEmpty()) {
				getBinding().etParpatHeight.error = resources.getString(R.string.required_field)
				getBinding().etParpatHeight.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._parpat_height)))
				return false
			} else if (getBinding().etParpatHeight.text.toString().toDouble() == 0.0) {
				getBinding().etParpatHeight.error = resources.getString(R.string.required_field)
				getBinding().etParpatHeight.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._parpat_height)) + "\n" + resources.getString(
					R.string.required_more_than_zero
				))
				return false
			}
		}
		// Diameter, depth, water level and curbing are checked in this order. By the time the
		// level check runs, depth is known to be non-empty and non-zero, so it can be parsed.
		if (getBinding().etDiameter.text.toString().isEmpty()) {
			getBinding().etDiameter.error = resources.getString(R.string.required_field)
			getBinding().etDiameter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._diameter)))
			return false
		} else if (getBinding().etDiameter.text.toString().toDouble() == 0.0) {
			getBinding().etDiameter.error = resources.getString(R.string.required_field)
			getBinding().etDiameter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._diameter)) + "\n" + resources.getString(
				R.string.required_more_than_zero
			))
			return false
		} else if (getBinding().etDepthMeter.text.toString().isEmpty()) {
			getBinding().etDepthMeter.error = resources.getString(R.string.required_field)
			getBinding().etDepthMeter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._depth)))
			return false
		} else if (getBinding().etDepthMeter.text.toString().toDouble() == 0.0) {
			getBinding().etDepthMeter.error = resources.getString(R.string.required_field)
			getBinding().etDepthMeter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._depth)) + "\n" + resources.getString(
				R.string.required_more_than_zero
			))
			return false
		} else if (getBinding().etCurrWaterLevel.text.toString().isEmpty() || getBinding().etCurrWaterLevel.text.toString().toDouble() > getBinding().etDepthMeter.text.toString().toDouble()) {
			// Fails when the level is empty or deeper than the well. Example: with depth 30, a
			// level of 30 passes and 30.5 fails.
			getBinding().etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
			getBinding().etCurrWaterLevel.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._valid_water_level)))
			return false
		} else if (getBinding().etCurbingMeter.text.toString().isEmpty()) {
			getBinding().etCurbingMeter.error = resources.getString(R.string.required_field)
			getBinding().etCurbingMeter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._curbing)))
			return false
		} else if (getBinding().etCurbingMeter.text.toString().toDouble() == 0.0) {
			getBinding().etCurbingMeter.error = resources.getString(R.string.required_field)
			getBinding().etCurbingMeter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._curbing)) + "\n" + resources.getString(
				R.string.required_more_than_zero
			))
			return false
		} else if (getBinding().etCurbingMeter.text.toString().toDouble() > getBinding().etDepthMeter.text.toString().toDouble()) {
			// Curbing may equal the depth but not exceed it. Example: with depth 40, a curbing of
			// 45 fails.
			getBinding().etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
			getBinding().etCurbingMeter.requestFocus()
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string._curbing)))
			return false
		} else if (selectedCurbingType.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type)))
			getBinding().chipCurbingType.requestFocus()
			return false
		} else if (selectedPurpose.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_purpose))
			getBinding().chipWellPurpose.requestFocus()
			return false
		}
		if (getBinding().etOtherWellPurpose.isVisible) {
			if (getBinding().etOtherWellPurpose.text.isEmpty()) {
				getBinding().etOtherWellPurpose.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._others_purpose)))
				return false
			}
		} else if (selectedAbstractDevice.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_abstract_device)))
			getBinding().chipAbstractDevice.requestFocus()
			return false
		} else if (selectedPumpType.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_pump_type)))
			getBinding().chipPumpType.requestFocus()
			return false
		} else if (getBinding().etHorsePower.text.toString().isEmpty()) {
			// Only emptiness is checked, so the 0.0 pre-filled for manual devices passes. The
			// non-zero and upper limits live in the text watcher.
			getBinding().etHorsePower.error = resources.getString(R.string.required_field)
			getBinding().etHorsePower.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.enter_horse_power))
			return false
		} else if (selectedIrrigated.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_is_irrigated))
			getBinding().chipIrrigated.requestFocus()
			return false
		}
		// All irrigated-land checks run only for the exact answer "Yes".
		if (selectedIrrigated == "Yes") {
			if (getBinding().etCultivable.text.toString().isEmpty()) {
				getBinding().etCultivable.error = resources.getString(R.string.required_field)
				getBinding().etCultivable.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.enter_cultivable))
				return false
			} else if (getBinding().etExtendLandIrrigation.text.toString().isEmpty()) {
				getBinding().etExtendLandIrrigation.error = resources.getString(R.string.required_field)
				getBinding().etExtendLandIrrigation.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.enter_extend_land_irrigate))
				return false
			} else if (getBinding().etTotalExtendLand.text.toString().isEmpty() || getBinding().etExtendLandIrrigation.text.toString().toDouble() > getBinding().etTotalExtendLand.text.toString().toDouble()) {
				// Fails when total land is empty or the irrigated extent exceeds it. Example: with
				// total 5, irrigated 6 fails and irrigated 5 passes.
				getBinding().etExtendLandIrrigation.error = resources.getString(R.string.invalid_extend_land)
				getBinding().etExtendLandIrrigation.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.invalid_extend_land))
				return false
			} else if (getBinding().etCultivable.text.toString().toDouble() > getBinding().etTotalExtendLand.text.toString().toDouble()) {
				// Cultivable land may not exceed total land either; total is known to be non-empty
				// here because the previous branch passed.
				getBinding().etCultivable.error = resources.getString(R.string.invalid_cultivable_land)
				getBinding().etCultivable.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.invalid_cultivable_land))
				return false
			} else if (selectedSeason.isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_season)))
				getBinding().chipSeason.requestFocus()
				return false
			} else if (getBinding().llKharifCrop.isVisible && selectedKharifCrops.isEmpty()) {
				// Crop rows are visible only for checked seasons, so a crop choice is demanded
				// only for those seasons.
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_kharif_crops)))
				getBinding().chipKharifCrops.requestFocus()
				return false
			} else if (getBinding().llRabiCrop.isVisible && selectedRabiCrops.isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_rabi_crops)))
				getBinding().chipRabiCrops.requestFocus()
				return false
			} else if (getBinding().llSummerCrop.isVisible && selectedSummerCrops.isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_summer_crops)))
				getBinding().chipSummerCrops.requestFocus()
				return false
			}else if (getBinding().llPerennialCrop.isVisible && selectedPerennialCrops.isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_penerrial_crops)))
				getBinding().chipPerennialCrops.requestFocus()
				return false
			}
			else if (getBinding().etKharifOther.isVisible && getBinding().etKharifOther.text.toString().isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.enter_other_crops)))
				getBinding().etKharifOther.requestFocus()
				return false
			}
			else if (getBinding().etRabiOther.isVisible && getBinding().etRabiOther.text.toString().isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.enter_other_crops)))
				getBinding().etRabiOther.requestFocus()
				return false
			}
			else if (getBinding().etSummerOther.isVisible && getBinding().etSummerOther.text.toString().isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.enter_other_crops)))
				getBinding().etSummerOther.requestFocus()
				return false
			}
			else if (getBinding().etPerennOther.isVisible && getBinding().etPerennOther.text.toString().isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.enter_other_crops)))
				getBinding().etPerennOther.requestFocus()
				return false
			} else {
				// check & pass value if blank
				if (getBinding().etKharifCultiLand.text.toString().trim() == "") {
					// Blank cultivated-land fields get 0.0 written into the views themselves, so
					// the sums below can parse. This side effect stays on screen, and the values
					// reach the record as that text.
					getBinding().etKharifCultiLand.setText("0.0")
				}
				if (getBinding().etRabiCultiLand.text.toString().trim() == "") {
					getBinding().etRabiCultiLand.setText("0.0")
				}
				if (getBinding().etSummerCultiLand.text.toString().trim() == "") {
					getBinding().etSummerCultiLand.setText("0.0")
				}

				if (getBinding().etKharifPerriCultiLand.text.toString().trim() == "") {
					getBinding().etKharifPerriCultiLand.setText("0.0")
				}
				if (getBinding().etRabiPerriCultiLand.text.toString().trim() == "") {
					getBinding().etRabiPerriCultiLand.setText("0.0")
				}
				if (getBinding().etSummerPerriCultiLand.text.toString().trim() == "") {
					getBinding().etSummerPerriCultiLand.setText("0.0")
				}

				// Each season's land plus its per-season perennial land may not exceed the
				// cultivable area. Example: with cultivable 3, kharif 2 plus kharif perennial 1.5
				// sums to 3.5 and fails, while 2 plus 1 sums to 3 and passes.
				if ((getBinding().etKharifCultiLand.text.toString().trim().toDouble() + getBinding().etKharifPerriCultiLand.text.toString().trim().toDouble()) > getBinding().etCultivable.text.toString().trim().toDouble()) {
					Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
					getBinding().etKharifCultiLand.requestFocus()
					return false
				}

				if ((getBinding().etRabiCultiLand.text.toString().trim().toDouble() + getBinding().etRabiPerriCultiLand.text.toString().trim().toDouble()) > getBinding().etCultivable.text.toString().trim().toDouble()) {
					Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
					getBinding().etRabiCultiLand.requestFocus()
					return false
				}

				if ((getBinding().etSummerCultiLand.text.toString().trim().toDouble() + getBinding().etSummerPerriCultiLand.text.toString().trim().toDouble()) > getBinding().etCultivable.text.toString().trim().toDouble()) {
					Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
					getBinding().etSummerCultiLand.requestFocus()
					return false
				}

			}

		}
		// An unanswered domestic-use group gives an empty string here, because getChipsSelection
		// replaced the "No" default.
		if (selectedRrequireForDomestic.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_req_for_domestic)))
			getBinding().chipIsRequiredDomesticPurpose.requestFocus()
			return false
		} else if (selectedRrequireForDomestic == "Yes") {
			// Person and cattle counts must be non-empty for Yes; the submit handler then parses
			// them with toInt.
			if (getBinding().etPersonDrinking.text.toString().isEmpty()) {
				getBinding().etPersonDrinking.error = resources.getString(R.string.required_field)
				getBinding().etPersonDrinking.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.enter_person_drinking))
				return false
			} else if (getBinding().etCattleDrinking.text.toString().isEmpty()) {
				getBinding().etCattleDrinking.error = resources.getString(R.string.required_field)
				getBinding().etCattleDrinking.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.enter_cattle_drinking))
				return false
			}
		}
		// The value is trimmed, so text of only spaces counts as empty.
		if (getBinding().etDistnaceOtherWell.text.toString().trim().isEmpty()) {
			getBinding().etDistnaceOtherWell.error = resources.getString(R.string.required_field)
			getBinding().etDistnaceOtherWell.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.enter_distance_nearest_well))
			return false
		} else if (selectedRoofTapWater.trim().isEmpty()) {
			getBinding().chipRooftapRainwater.requestFocus()
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_rooftap_structure)))
			return false
		} else if (getBinding().etDischargeKiloLtr.text.toString().trim().isEmpty()) {
			getBinding().etDischargeKiloLtr.error = resources.getString(R.string.required_field)
			getBinding().etDischargeKiloLtr.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.enter_discharge_kilo_ltr))
			return false
		} else if (currentPhotoPathWell!!.trim().isEmpty()) {
			// The well photo and the signature are required through their paths; the Aadhar photo
			// is not checked.
			getBinding().flWell.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
			return false
		} else if (currentPhotoPathSign!!.trim().isEmpty()) {
			getBinding().flSign.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
			return false
		}

		// Reached only when every check above has passed.
		return true

	}

    /**
     * Turns each chip group into the labels of its checked chips joined with ", ", or an empty
     * string when none is checked. Every child is cast to Chip, so a group holding any other view
     * would throw ClassCastException. The location fields are only logged, not recomputed. Values
     * written by chip listeners, such as selectedWellType, are overwritten with the raw chip
     * labels.
     */
    private fun getChipsSelection() {
        selectedOwnerType = binding.chipOwnerType.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        selectedWellStatus = binding.chipWellStatus.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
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
        //WellDetails
        selectedWellType = binding.chipWellType.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")
        selectedMeasuringPoint = binding.chipMeasuringPoint.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")
        selectedCurbingType = binding.chipCurbingType.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")
        //AbstractSystem
        selectedPurpose = binding.chipWellPurpose.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        selectedAbstractDevice = binding.chipAbstractDevice.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }

        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")
        selectedPumpType = binding.chipPumpType.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        selectedRoofTapWater = binding.chipRooftapRainwater.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedRoofTapWater : $selectedRoofTapWater")
        selectedIrrigated = binding.chipIrrigated.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")
        selectedSeason = binding.chipSeason.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")
        selectedKharifCrops = binding.chipKharifCrops.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")
        selectedRabiCrops = binding.chipRabiCrops.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")
        selectedSummerCrops = binding.chipSummerCrops.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")
        selectedPerennialCrops = binding.chipPerennialCrops.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")
        selectedRrequireForDomestic = binding.chipIsRequiredDomesticPurpose.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")
    }

    /**
     * Loads the villages of one gram panchayat. The id must parse as Int, so an empty id throws
     * from toInt.
     */
    private fun getVillageData(selectedGpID: String) {
        lastVillageLiveData?.removeObservers(this)
        // Stores the new LiveData before observing it, so the next call can detach it.
        val mTableData = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }
        // Each call replaces the previous call's observer. Every emission refills villageTableList
        // in place and builds and shows a new dialog from it.
        mTableData.observe(this) { listOfVillage ->
            villageTableList.clear()
            villageTableList.addAll(listOfVillage)
            Log.e(TAG, "villageTableList.size : " + villageTableList.size)
            Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
            setVillageData(villageTableList)
        }
    }

    /**
     * Builds a new non-cancellable picker dialog around the given villages. Picking one stores its
     * id and name and labels the field; no lower level needs clearing.
     */
    private fun setVillageData(data: List<VillageTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this.resources.getString(R.string.select_village)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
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

            // Filters after each edit by a case-insensitive substring match on the name only, and
            // an empty query matches every village. A fresh adapter is built each time and gets
            // the same selection handling as the full list.
            override fun afterTextChanged(s: Editable?) {
                // Show only the villages whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filteredList = data.filter { it.name.contains(query, true) }
                val filteredAdapter = VillageListAdapter(filteredList)
                plans_list_recycler.adapter = filteredAdapter
                // A pick from the filtered list sets the same fields as a pick from the full list.
                filteredAdapter.setOnItemClick { model ->
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = model.name
                }
            }
        })

        // Handler for the unfiltered list. It stays in effect until the first search edit swaps
        // the adapter.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  " + model.name)
            Log.e(TAG, "selected selectedVillageID  " + model.id)
            selectedVillageID = model.id.toString()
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

    /**
     * TalukaTextWatcher also calls this, which the internal visibility allows. Observers from the
     * previous call are removed first, then each emission refills gpTableList and opens a GP
     * picker, so a taluka choice brings up the GP dialog as soon as its data arrives.
     */
    internal fun getGpData(selectedTalukID: String) {
        gpLiveData?.removeObservers(this)
        val mTableData = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpLiveData = mTableData
        mTableData.observe(this) { listOfGps ->
            gpTableList.clear()
            gpTableList.addAll(listOfGps)
            Log.e(TAG, "gettingData gpTableList.size : " + gpTableList.size)
            Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
            setGPData(gpTableList)
        }
    }

    /**
     * GP picker. Choosing a panchayat labels the field and resets the village selection.
     */
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this.resources.getString(R.string.select_gp)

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
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the gram panchayats whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filteredList = data.filter { it.name.contains(query, true) }
                val filteredAdapter = GpListAdapter(filteredList)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick { model ->
                    selectedGpID = model.id.toString()
                    selectedGpName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvGp.text = model.name
                    // Resets the village, since a village chosen under the previous panchayat no
                    // longer pairs with the new one.
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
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
            binding.tvVillage.text = this.resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Each call observes a fresh LiveData for the district id, converted with toInt. Every
     * emission refills talukTableList and opens a taluka dialog.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        val tTableData = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        tTableData.observe(this) { listOfTaluk ->
            talukTableList.clear()
            talukTableList.addAll(listOfTaluk)
            Log.e(TAG, "talukTableList.size : " + talukTableList.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            setTalukasData(talukTableList)
        }
    }

    /**
     * Taluka picker. A choice stores the taluka, calls getGpData so that the GP dialog opens once
     * that list arrives, and resets the GP and village selections.
     */
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this.resources.getString(R.string.select_taluka)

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
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the talukas whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filteredList = data.filter { it.name.contains(query, true) }
                val filteredAdapter = TalukaListAdapter(filteredList)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick { model ->
                    selectedTalukID = model.id.toString()
                    selectedTalukName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvTaluka.text = model.name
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

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  " + model.name)
            Log.e(TAG, "selected selectedTalukID  " + model.id)
            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.name
            // getGpData also refills gpTableList, which getVillageData later walks to collect
            // villages.
            getGpData(selectedTalukID)
            // The previous GP and village choices are cleared so they cannot pair with the new
            // taluka.
            binding.tvGp.text = this.resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""
            binding.tvVillage.text = this.resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Each tap observes the full district list. Every emission refills disttTableList and opens a
     * district dialog from it.
     */
    private fun getDisttData() {
        val allDistricts = mDisttDBVM.getGetAllDistricts()
        allDistricts.observe(this) { listOfDistrictsTable ->
            disttTableList.clear()
            disttTableList.addAll(listOfDistrictsTable)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)
        }
    }

    /**
     * District picker. A choice resets taluka, GP and village without loading talukas; those load
     * only when the taluka field is tapped.
     */
    private fun setDisttData(data: MutableList<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this.resources.getString(R.string.select_district)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val adapter = DisttListAdapter(data)
        plans_list_recycler.adapter = adapter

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
                val filteredList = data.filter { it.name.contains(query, true) }.toMutableList()
                val filteredAdapter = DisttListAdapter(filteredList)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick { model ->
                    selectedDisttID = model.id.toString()
                    selectedDisttName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvDistt.text = model.name
                    // A new district clears the taluka, gram panchayat and village labels and fields.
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

        // Same handling as the filtered adapter above; it applies until the first search edit
        // replaces the adapter.
        adapter.setOnItemClick { model ->
            Log.d(this.javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.d(this.javaClass.simpleName, "selected selectedStateID  " + model.id)
            selectedDisttID = model.id.toString()
            selectedDisttName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.name
            // Lower levels are reset top-down, each label going back to its prompt text.
            binding.tvTaluka.text = this.resources.getString(R.string.select_taluka)
            selectedTalukID = ""
            selectedTalukName = ""
            binding.tvGp.text = this.resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""
            binding.tvVillage.text = this.resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Sets up the date listener for cal and a year-only picker for the sinking year.
     */
    private fun initializeDatePickerDialog() {
        // Writes year, month and day into cal; the month is zero-based, as DatePickerDialog
        // delivers it.
        dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateDateInView()
            }
        }
        binding.tvSinkYear.setOnClickListener {
            // The start year is local to each click, so the picker always opens at 1910 whatever
            // was chosen before. The range is 1910 to 2090, and the month argument is 0.
            var year = 1910
            MonthPickerDialog.Builder(
                this@AddBwUR,
                object : MonthPickerDialog.OnDateSetListener {
                    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                        year = selectedYear
                        // The chosen year is kept only as the field's text, which the submit
                        // handler stores as the sinking year.
                        binding.tvSinkYear.text = selectedYear.toString()
                    }
                },
                year,
                0
            )
                .showYearOnly().setYearRange(1910, 2090).setTitle(
                    "Select sinking Year"
                ).build().show()
        }
    }

    /**
     * Formats cal as year-month-day; Locale.US keeps the digits fixed whatever app language
     * onCreate applied.
     */
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd" // mention the format you need

        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    /**
     * OK wipes every local table, deletes the NHP folder in shared external storage, clears the
     * session and returns to login; Cancel only dismisses. The dialog cannot be cancelled by
     * tapping outside it.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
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
            // A failure while deleting the folder is caught and printed, so the session is still
            // cleared and navigation still happens.
            try {
                val myDirectory = File(
                    Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP"
                )

                // Only an existing folder is deleted, recursively with all its contents.
                if (myDirectory.exists()) {
                    println("File Exist$myDirectory")
                    myDirectory.deleteRecursively()
                    println("File Deleted")

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Clears the stored token, identity and setup flags and marks the user logged out. The
            // location and language entries are not touched here.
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
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    private fun logoutNav(context: Activity) {
        // Navigation happens whether or not the NHP directory is gone, since the session is
        // already cleared.
        val launch = Intent(context, NewLoginActivity::class.java)

        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back from the
        // login screen cannot return to this form.
        launch.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(launch)
        context.finish()
    }

    /**
     * Back asks for confirmation instead of closing at once. OK finishes without saving anything,
     * and the dialog can be dismissed by tapping outside it.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(
            this, resources.getString(R.string.sure_to_exit_form_screen)
        )
    }

    private fun exitEditModeConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(
            ContextCompat.getDrawable(
                context,
                R.mipmap.ic_launcher
            )
        )
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            finish()
             }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Collects the villages of every panchayat in gpTableList, not just the selected one, and
     * opens the picker after the last query answers. Example: three panchayats start the counter
     * at 3; each observeOnce emission appends its villages and decrements the counter, and the
     * third one shows the combined list. Villages appear in the order the answers arrive.
     */
    private fun getVillageData() {
        villageTableList.clear()
        var pendingGps = gpTableList.size
        for (gp in gpTableList)
            mVillageDBVM.getVillagesByGpID(gp.id).observeOnce(this) {
                villageTableList.addAll(it)
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
                pendingGps--
                if (pendingGps == 0) setVillageData(villageTableList)
            }

        // With no gram panchayats there is nothing to wait for, so show the empty list
        if (gpTableList.isEmpty()) Handler(Looper.getMainLooper()).postDelayed({
            // Half a second later the empty list is shown, so the user still sees a picker, with
            // no entries.
            setVillageData(villageTableList)
        }, 500)
    }

    /**
     * Observer for latestBorwell. A null value is ignored. Any row triggers, after 300 ms on the
     * main thread, BorwellPreview with the row id and the marker coordinates, and then the
     * activity finishes.
     */
    class BorwellSelectedHandler (private val ur: AddBwUR): Function1<BorwellTable?, Unit> {

            override fun invoke(borwellTable: BorwellTable?) {
                if (borwellTable!==null) {
                    // Open the preview of the saved borewell after a short delay and close this screen
                    Handler(Looper.getMainLooper()).postDelayed({
                        val intent = Intent(ur, BorwellPreview::class.java).apply {
                            putExtra(Constants.SELECTED_BORWELL_ID, borwellTable.id)
                            putExtra(Constants.MARKER_LATITUDE, ur.selectedWellLatitude)
                            putExtra(Constants.MARKER_LONGITUDE, ur.selectedWellLongitude)
                        }
                        ur.startActivity(intent)
                        ur.finish()
                    }, 300)
                }
            }

    }

    /**
     * Search watcher for a district list. It matches either the name or the code,
     * case-insensitively, once at least two characters are typed. Each search rebuilds the
     * adapter, and a pick stores the district, labels the field and resets only the taluka.
     */
    class DisttTextWatcher(private val data: List<DisttTable>, private val host:AddBwUR, private val plans_list_recycler: RecyclerView, private val dialog: Dialog):
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // A single character leaves the list as it is: typing 'a' does nothing, while 'ab'
            // filters. Deleting back to one character keeps the last filtered list. An empty
            // source list only shows a toast.
            if(s.toString().length>1){
                if(data.size>0)
                    filterList(s.toString())
                else
                    Toast.makeText(
                        host,
                        host.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }

        override fun afterTextChanged(s: Editable) {
        }


        private fun filterList(text: String) {

            val filteredList: ArrayList<DisttTable> = ArrayList<DisttTable>()

            // running a for loop to compare elements.
            if(data.size>0) {
                // The else-if adds an item at most once, even when both name and code match.
                // Kotlin's lowercase() is locale-independent.
                for (item in data) {
                    // checking if the entered string matched with any item of our recycler view.
                    if (item.name.lowercase().contains(text.lowercase())) {
                        // if the item is matched we are
                        // adding it to our filtered list.
                        filteredList.add(item)
                    } else if (item.code.lowercase().contains(text.lowercase())) {
                        // if the item is matched we are
                        // adding it to our filtered list.
                        filteredList.add(item)
                    }
                }


                resetAdapter(filteredList)
            }
        }

        /**
         * Replaces the layout manager and adapter on every call, so the scroll position resets
         * after each filter.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(host)
            plans_list_recycler.setLayoutManager(mLayoutManager)
            val mAdapter = DisttListAdapter(filteredList)
            plans_list_recycler.setAdapter(mAdapter)
            mAdapter.setOnItemClick { model: DisttTable ->
                Log.e(javaClass.simpleName, "selected selectedStateName  " + model.name)
                Log.e(javaClass.simpleName, "selected selectedStateID  " + model.id)

                // A nested class may read and write the activity's private members; this is how
                // the pick reaches binding and the selection fields.
                host.selectedDisttID = model.id.toString()
                host.selectedDisttName = model.name
                dialog.dismiss()
                host.dialogShownOnce=false

                host.binding.tvDistt.text = model.name
                host.binding.tvTaluka.text = host.resources.getString(R.string.select_taluka)
                host.selectedTalukID = ""
                host.selectedTalukName = ""
            }
        }

    }

    /**
     * Works like DisttTextWatcher, for gram panchayats; a pick resets the village selection.
     */
    class GpTextWatcher(private val data: List<GpTable>, private val host:AddBwUR, private val plans_list_recycler: RecyclerView, private val dialog: Dialog):
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            if(s.toString().length>1){
                if(data.size>0)
                    filterList(s.toString())
                else
                    Toast.makeText(
                        host,
                        host.resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }

        override fun afterTextChanged(s: Editable) {
        }


        private fun filterList(text: String) {

            val filteredList: ArrayList<GpTable> = ArrayList<GpTable>()

            // running a for loop to compare elements.
            if(data.size>0) {
                for (item in data) {
                    // checking if the entered string matched with any item of our recycler view.
                    if (item.name.lowercase().contains(text.lowercase())) {
                        // if the item is matched we are
                        // adding it to our filtered list.
                        filteredList.add(item)
                    } else if (item.code.lowercase().contains(text.lowercase())) {
                        // if the item is matched we are
                        // adding it to our filtered list.
                        filteredList.add(item)
                    }
                }


                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<GpTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(host)
            plans_list_recycler.setLayoutManager(mLayoutManager)
            val mAdapter = GpListAdapter(filteredList)
            plans_list_recycler.setAdapter(mAdapter)
            mAdapter.setOnItemClick { model: GpTable ->
                Log.e(host.TAG, "selected selectedGpName  " + model.name)
                Log.e(host.TAG, "selected selectedGpID  " + model.id)

                host.selectedGpID = model.id.toString()
                host.selectedGpName = model.name
                dialog.dismiss()
                host.dialogShownOnce=false

                host.binding.tvGp.text = model.name
                host.binding.tvVillage.text = host.resources.getString(R.string.select_village)
                host.selectedVillageID = ""
                host.selectedVillageName = ""
            }
        }

    }

    /**
     * Writes the picked year into the field and into the shared IntRef, so a caller holding the
     * same IntRef can read the year after the dialog closes.
     */
    class MonthYearSetListener(private val ur: AddBwUR, private val year: Ref.IntRef) : MonthPickerDialog.OnDateSetListener {
        override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
            ur.binding.tvSinkYear.setText("$selectedYear")
            year.element = selectedYear
        }
    }

    /**
     * Filters talukas the same way DisttTextWatcher filters districts. A pick stores the taluka
     * and resets the GP selection; it also calls getGpData, which opens the GP dialog when its
     * list arrives.
     */
    class TalukaTextWatcher(private val data: List<TalukTable>, private val host:AddBwUR, private val plans_list_recycler: RecyclerView, private val dialog: Dialog):
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            if(s.toString().length>1){
                if(data.size>0)
                    filterList(s.toString())
                else
                    Toast.makeText(
                        host,
                        host.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }

        override fun afterTextChanged(s: Editable) {
        }


        private fun filterList(text: String) {

            val filteredList: ArrayList<TalukTable> = ArrayList<TalukTable>()

            // running a for loop to compare elements.
            if(data.size>0) {
                for (item in data) {
                    // checking if the entered string matched with any item of our recycler view.
                    if (item.name.lowercase().contains(text.lowercase())) {
                        // if the item is matched we are
                        // adding it to our filtered list.
                        filteredList.add(item)
                    } else if (item.code.lowercase().contains(text.lowercase())) {
                        // if the item is matched we are
                        // adding it to our filtered list.
                        filteredList.add(item)
                    }
                }


                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<TalukTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(host)
            plans_list_recycler.setLayoutManager(mLayoutManager)
            val mAdapter = TalukaListAdapter(filteredList)
            plans_list_recycler.setAdapter(mAdapter)
            mAdapter.setOnItemClick { model: TalukTable ->
                Log.e(host.TAG, "selected selectedTalukName  " + model.name)
                Log.e(host.TAG, "selected selectedTalukID  " + model.id)

                host.selectedTalukID = model.id.toString()
                host.selectedTalukName = model.name
                dialog.dismiss()
                host.dialogShownOnce=false

                host.binding.tvTaluka.text = model.name
                host.getGpData(host.selectedTalukID)

                host.binding.tvGp.text = host.resources.getString(R.string.select_gp)
                host.selectedGpID = ""
                host.selectedGpName = ""
            }
        }

    }

    /**
     * Village search that lowercases with an explicit Locale.ROOT, which behaves like the plain
     * lowercase() used by the other watchers. The name or the code must contain the typed text.
     */
    class VillageSearchWatcher(
        val data: List<VillageTable>,
        val activity: AddBwUR,
        val plansListRecycler: RecyclerView,
        val dialog: Dialog,

    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0)
                    filterList(s.toString())
                else {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.no_village_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        private fun filterList(text: String) {
            val filteredList = ArrayList<VillageTable>()
            if (data.size > 0) {
                for (item in data) {
                    // checking  contains or not
                    if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {

                        filteredList.add(item)
                    } else if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    }

                }
                resetAdapter(filteredList)
            }
        }

        /**
         * A pick stores the village and labels the field; nothing below the village needs
         * resetting.
         */
        fun resetAdapter(filteredList: ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = VillageListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter


            mAdapter.setOnItemClick {

                Log.e(activity.TAG, "selected selectedVillageName  " + it.name)
                Log.e(activity.TAG, "selected selectedVillageID  " + it.id)

                activity.selectedVillageID = it.id.toString()
                activity.selectedVillageName = it.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvVillage.setText(it.name)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

    }
}
