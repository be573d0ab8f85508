/*
 * Edits one stored borewell record on a form screen. onCreate reads the record id and mode flags
 * from the intent and observes the record; each time it arrives, the views are filled, the click
 * handlers attached and, in "YES" mode, fields that already hold values are locked. Chip listeners
 * and delayed text watchers apply per-well-type rules while the user types. District, taluka, GP
 * and village come from searchable list dialogs, and a pick clears the selections that depend on
 * it. Photos come from the camera or a signature pad and become base64 strings; submit validates
 * the form, builds a new BorwellTable and passes it to the borewell view model.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.databinding.AddBwUiBinding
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
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.core.view.isVisible
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.DexterError
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.Utill
import android.app.Activity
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
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import com.tallavan.nhpdss.wr.utils.AreaType
import android.view.Window
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.util.Locale
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import kotlin.jvm.internal.Ref

/**
 * Activity behind the edit-borewell screen. Its state lives in mutable fields that the observers,
 * chip and text listeners, dialogs and the nested watcher and listener classes all read and write.
 * Any path that changes a location selection must keep the id field, the name field and the
 * on-screen label in step, as every picker handler in this class does.
 */
class EditBwUI : AppCompatActivity() {

    /**
     * Device coordinates read from the session in onCreate. They feed the watermark text on
     * captured photos and the current-location fields of the submitted record. They are lateinit,
     * so they must be assigned before any photo is processed or submit runs; onCreate assigns them
     * before either handler can exist.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    lateinit var binding: AddBwUiBinding

    /**
     * Record loaded by id; it is null until the LiveData emits. Submit, the photo result handler
     * and the signature dialog dereference it with !!. That holds because those paths start only
     * from listeners attached in setBorwellDataToViews, which runs after this field is set.
     */
    private var borwellTable: BorwellTable? = null

    /**
     * Primary id from the intent. 0 is the default when the extra is missing and means no record
     * is observed, so the handlers set in clickListeners, including submit and the location
     * pickers, are never attached.
     */
    private var selectedBorwellID: Int = 0

    /**
     * Log tag, also read by the nested search watchers through their editBwUI reference.
     */
    val TAG: String = this.javaClass.simpleName

    private val mDisttDBVM: DisttDBVM by viewModels()
    /**
     * Backing list for the district dialog; it is cleared and refilled on each emission of the
     * district query before being handed to the dialog builder.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()

    private val mTalukDBVM: TalukDBVM by viewModels()
    private var talukTableList: MutableList<TalukTable> = ArrayList()

    private val mGPDBVM: GpDBVM by viewModels()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    /**
     * Last GP query LiveData. getGpData keeps it so it can remove its observer before observing a
     * new taluka's query, which stops results for an earlier taluka from reopening the GP dialog.
     */
    private var gpLiveData: LiveData<*>? = null

    private val mVillageDBVM: VillageDBVM by viewModels()
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    /**
     * Same role for the village query: getVillageData removes the previous LiveData's observers
     * before observing the villages of a new GP id.
     */
    private var lastVillageLiveData: LiveData<*>? = null
    /**
     * Village dialog currently built, if any. setVillageData dismisses it before building a new
     * one, so repeated emissions replace the dialog instead of stacking copies.
     */
    private var villageDialog: Dialog? = null

    private val mBorwellDBVM: BorwellDBVM by viewModels()

    /**
     * Mode string from the intent, compared with "YES", "NO" and "NOT YET". Location pickers, the
     * sinking-year picker and photo taps act only for "NO" or "NOT YET". "YES" locks the fields
     * that already hold values. "YES" and "NOT YET" both keep the record's old/new value on
     * submit.
     */
    private var selectedIsEditable = ""
    private var selectedUrbanRural = ""
    private var selectedResiIndl = ""
    /**
     * Coordinates of the map marker passed in the intent. Submit stores them unchanged as the well
     * location; nothing on this screen changes them.
     */
    private var selectedWellLatitude = ""
    private var selectedWellLongitude = ""
    /**
     * Chip selections. setBorwellDataToViews seeds them from the record, and getChipsSelection
     * overwrites all of them except selectedDiameterType from the checked chips just before
     * validation. The checked chips, not these fields, decide what is saved.
     */
    private var selectedOwnerType = ""
    private var selectedWellStatus = ""
    private var selectedWellType = ""
    private var selectedIndustryType = ""
    private var selectedMeasuringPoint = ""
    /**
     * Seeded from the record's diameter field and refreshed from no chip group, so submit writes
     * back the loaded value.
     */
    private var selectedDiameterType = ""
    private var selectedCurbingType = ""
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedWellDefunc = ""
    private var selectedIsDrinkingPurpose = ""

    /**
     * Location selections are internal so the nested search watchers and DisttSelectedHandler can
     * set them. getTalukasData, getGpData and getVillageData convert a district, taluka or GP id
     * with toInt, so a non-empty id must be a number string. Empty means not selected, and the
     * pickers and validation test for that.
     */
    internal var selectedDisttID  = ""
    internal var selectedDisttName  = ""

    internal var selectedTalukID  = ""
    internal var selectedTalukName  = ""

    internal var selectedGpID  = ""
    internal var selectedGpName  = ""

    internal var selectedVillageID  = ""
    internal var selectedVillageName  = ""

    val geomDatalist: List<String> = ArrayList()

    /**
     * Calendar updated by dateSetListener. The sinking-year picker writes straight to tvSinkYear
     * and does not touch it.
     */
    var cal = Calendar.getInstance()
    /**
     * Created fresh each time openSignatureDialog runs; the create and clear buttons act on the
     * instance of the dialog they belong to.
     */
    private lateinit var signatureView: SignatureView

    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    // Variable to track if the dialog has been shown once for this instance
    internal var dialogShownOnce = false

    // image upload
    internal val REQUEST_IMAGE_WELL = 60
    /**
     * Request codes name the capture target as it passes through the permission listeners,
     * createImageFile and onActivityResult. The sign code never reaches the camera, because both
     * permission listeners send any code other than well and aadhar to the signature pad.
     */
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80
    /**
     * Paths of the temp image files. createImageFile sets the well or aadhar path before the
     * camera starts, and onActivityResult replaces it with the compressed path.
     * openSignatureDialog sets the sign path when a signature is saved.
     */
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""
    /**
     * Base64 payloads that submit saves. An empty string means no image: validation rejects a
     * blank well or sign string. Submit dereferences all three with !!.
     */
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    /**
     * Holds the language, location, contact and login values read throughout. It is initialised
     * first in onCreate because the locale and coordinates are read from it.
     */
    private lateinit var sessionManager: SessionManager

  /**
   * Order matters here. The locale is applied before the binding inflates, so string resources
   * resolve in the chosen language. LiveData delivers only once the activity has started, so the
   * record is applied after all of onCreate has run. Its field locks therefore override the
   * sinking-year click listener that initializeDatePickerDialog sets below.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    sessionManager = SessionManager(this@EditBwUI)
    Constants.setAppLocale(this@EditBwUI, sessionManager.selectedLanguage["key_select_language"].toString())
    binding = AddBwUiBinding.inflate(layoutInflater)
    setContentView(binding.root)
    Log.e(TAG, "onCreate: ")
    binding.include.title.setText(resources.getString(R.string._edit_borewell))
    val version = String.format(resources.getString(R.string.app_version),"0.9 v")
    binding.bottomLayout.tvVersion.text = version
    // Tapping the version label shows the device UUID from Constants in an alert.
    binding.bottomLayout.tvVersion.setOnClickListener {
      Constants.showAlertForValidation(
        this,
        resources.getString(R.string.device_uuid)+Constants.getMyUUID(this))
    }
    binding.include.ivHome.visibility = View.GONE

    // The home icon is hidden. The left header icon closes the screen directly, without the exit
    // confirmation that the back button shows.
    binding.include.leftHeaderIcon.setOnClickListener {
        finish()
    }
    // The right header icon asks for confirmation before logoutConformationAlert wipes the local
    // tables and the session.
    binding.include.rightHeaderIcon.setOnClickListener {
      logoutConformationAlert(
        this@EditBwUI,
        getString(R.string.logout_confirmation)
      )
    }

    // The values are converted with toString, so a null entry in the session map becomes the text
    // "null" rather than failing.
    currentLatitude = sessionManager.latitude["key_latitude"].toString()
    currentLongitude = sessionManager.longitude["key_longitude"].toString()

    // getStringExtra returns null for a missing extra, and toString turns it into "null". That
    // matches none of the mode strings, so every mode-gated action stays off and submit marks the
    // record "NEW".
    selectedIsEditable = intent.getStringExtra(Constants.SELECTED_IS_EDITABLE).toString()
    selectedIsEditable = intent.getStringExtra(Constants.SELECTED_IS_EDITABLE).toString()
    selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
    selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
    selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
    selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
    selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

    // A record is observed only for a non-zero id. Otherwise the form stays empty and has no
    // submit handler.
    if (selectedBorwellID != 0) {
      // Each emission replaces borwellTable and reapplies the whole record, which overwrites any
      // unsaved edits in the views. Observation follows this activity's lifecycle.
      mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this){
        borwellTable = it
        // setBorwellDataToViews runs first, so clickListeners has already attached the picker and
        // photo handlers when the block below clears the ones for filled fields.
        borwellTable?.let {  setBorwellDataToViews(it) }
    // Lock every field that already holds a value
    if (selectedIsEditable == "YES" && borwellTable != null) {
      if (!borwellTable!!.borewellOwner.isNullOrEmpty()) { binding.etName.isEnabled = false }
      if (!borwellTable!!.aadhar.isNullOrEmpty()) { binding.etAadhar.isEnabled = false }
      if (!borwellTable!!.address.isNullOrEmpty()) { binding.etAddress.isEnabled = false }
      if (!borwellTable!!.ownerType.isNullOrEmpty()) { binding.chipOwnerType.setChildrenEnabled(false) }
      // Removing the listener means a filled district, taluka, GP or village cannot be re-picked.
      // An empty one keeps its listener, but in "YES" mode that listener does nothing, because it
      // acts only for "NO" or "NOT YET".
      if (!borwellTable!!.district.isNullOrEmpty()) { binding.tvDistt.setOnClickListener(null) }
      if (!borwellTable!!.taluka.isNullOrEmpty()) { binding.tvTaluka.setOnClickListener(null) }
      if (!borwellTable!!.gp.isNullOrEmpty()) { binding.tvGp.setOnClickListener(null) }
      if (!borwellTable!!.village.isNullOrEmpty()) { binding.tvVillage.setOnClickListener(null) }
      if (!borwellTable!!.pincode.isNullOrEmpty()) { binding.etPincode.isEnabled = false }
      if (!borwellTable!!.locationOfWell.isNullOrEmpty()) {
        binding.etLocationOfWell.isEnabled = false
      }
      if (!borwellTable!!.sinkingYearOfWell.isNullOrEmpty()) {
        binding.tvSinkYear.setOnClickListener(null)
      }
      if (!borwellTable!!.typeOfWell.isNullOrEmpty()) { binding.chipWellType.setChildrenEnabled(false) }
      if (!borwellTable!!.measuringPoint.isNullOrEmpty()) {
        binding.chipMeasuringPoint.setChildrenEnabled(false)
      }
      if (!borwellTable!!.heightOfPulleyParapet.isNullOrEmpty()) {
        binding.etPulleyHeight.isEnabled = false
      }
      if (!borwellTable!!.curbing.isNullOrEmpty()) { binding.etCurbingMeter.isEnabled = false }
      if (!borwellTable!!.curbingType.isNullOrEmpty()) { binding.chipCurbingType.setChildrenEnabled(false) }
      if (!borwellTable!!.purpose.isNullOrEmpty()) { binding.chipWellPurpose.setChildrenEnabled(false) }
      // The three photo frames lose their listeners whatever the record holds, unlike the fields
      // above, which lock only when they already have a value.
      binding.flWell.setOnClickListener(null)
      binding.flSign.setOnClickListener(null)
      binding.flAadhar.setOnClickListener(null)
    }
      }
    }
    // Shows the two intent extras in brackets, so extras A and B appear as "( A - B )".
    binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"

    // Sets the sinking-year click listener. The record's lock step can remove it later, because
    // the record is applied after onCreate returns.
    initializeDatePickerDialog()
    // The chip listeners are registered before any record arrives, so checking chips in
    // setBorwellDataToViews runs them.
    chipCheckedStateListener()
    // The text watchers attach 200 ms later on the main thread. Text set before they attach does
    // not trigger their alerts; text set afterwards, including a record that arrives later, does.
    Handler(Looper.getMainLooper()).postDelayed({ onTextChangeListener() }, 200)
  }

    // Validates the measurement inputs as they are typed, with limits that depend on the selected well type.
    private fun onTextChangeListener() {
        // Diameter watcher. The limits depend on selectedWellType: bore and tube wells allow up to
        // 180, and dug and dug-cum-bore wells allow up to 40. With no well type chosen, nothing is
        // checked.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            // Checking starts at two characters. Typing 1, 8, 1 for a bore well: "1" is skipped,
            // "18" passes, and "181" exceeds 180 and shows the alert. Each further keystroke that
            // stays over the limit shows the alert again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(R.string._tube_well))) {
                        // Zero sets an inline error on the field, so "00" or "0.0" is marked in
                        // place. A value above the limit opens an alert dialog instead and leaves
                        // the text as typed.
                        if (s.toString().toDouble() == 0.0) {

                            binding.etDiameter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._diameter)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 180.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._diameter)
                                )
                            )

                        }
                    } else if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        // Dug and dug-cum-bore wells use 40 as the upper bound, so "41" or "40.5"
                        // raises the alert and "40" does not.
                        if (s.toString().toDouble() == 0.0) {

                            binding.etDiameter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._diameter)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 40.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._diameter)
                                )
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Depth watcher, same structure: bore and tube wells allow up to 200, and the dug types
        // allow up to 165.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example for a dug well: "165" passes and "166" alerts. For a tube well, "166"
                // passes and "201" alerts.
                if (s.toString().length >= 2) {
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(R.string._tube_well))) {
                        if (s.toString().toDouble() == 0.0) {

                            binding.etDepthMeter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._depth)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 200.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._depth)
                                )
                            )

                        }
                    } else if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {

                            binding.etDepthMeter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._depth)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 165.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._depth)
                                )
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Water level is checked against the depth field as it is typed; this check does not
        // depend on the well type.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // While depth is still empty, every change of two or more characters asks for
                    // depth first. Entering depth before water level avoids the repeated alerts.
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        Constants.showAlertForValidation(
                            this@EditBwUI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditBwUI,
                                resources.getString(R.string._depth)
                            )
                        )
                    } else if (s.toString().toDouble() > binding.etDepthMeter.text.toString()
                            .toDouble()
                    ) {
                        // Example: depth "30" with water level "35" gives 35 > 30 and the alert.
                        // "30" itself is accepted because the comparison is strict.
                        Constants.showAlertForValidation(
                            this@EditBwUI,
                            resources.getString(R.string.plz_enter)
                                    + " " + Constants.removeSymbol(
                                this@EditBwUI,
                                resources.getString(R.string._valid_water_level)
                            )
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        // Curbing watcher with the same limits as depth: 200 for bore and tube wells, 165 for the
        // dug types. The rule that curbing may not exceed depth is applied only in validation.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(R.string._tube_well))) {
                        if (s.toString().toDouble() == 0.0) {

                            binding.etCurbingMeter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._curbing)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 200.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._curbing)
                                )
                            )

                        }
                    } else if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {

                            binding.etCurbingMeter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._curbing)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 165.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._curbing)
                                )
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Pulley height is range-checked only for dug and dug-cum-bore wells. The bound is 5, so
        // "5.5" alerts and "4.5" does not. For bore and tube wells the chip listener hides the
        // field and fills it with "0.0".
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {

                            binding.etPulleyHeight.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._pulley_height)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 5.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._pulley_height)
                                )
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            // Parapet height follows the pulley pattern with a bound of 3, so "3.2" alerts and
            // "2.5" does not.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {

                            binding.etParpatHeight.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._parpat_height)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 3.0) {

                            // Unlike the other watchers, this alert shows only the generic
                            // invalid-value text, without the field name.
                            Constants.showAlertForValidation(
                                this@EditBwUI,
                                resources.getString(R.string.enter_valid_value)
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

    }
    /**
     * Wires the chip groups whose selection changes other parts of the form. Each handler loops
     * over the checked ids, so if several chips are checked, the last one processed decides the
     * outcome. With none checked, a handler changes nothing.
     */
    private fun chipCheckedStateListener() {
        binding.apply {
            // Well Purpose
            chipWellPurpose.setOnCheckedStateChangeListener { group, _ ->
                val chipIds = group.checkedChipIds
                // Purpose: the Others chip shows the free-text field and its layout, and any other
                // checked chip hides them. Validation uses this visibility to choose between
                // checking the other-purpose text and checking the usage and industry fields.
                for (chipId in chipIds) {
                    val chip = group.findViewById<Chip>(chipId)!!
                    if (chip.text == resources.getString(R.string._others)) {
                        tilOtherWellPurpose.visibility = View.VISIBLE
                        etOtherWellPurpose.visibility = View.VISIBLE
                    } else {
                        tilOtherWellPurpose.visibility = View.GONE
                        etOtherWellPurpose.visibility = View.GONE
                    }
                }
            }

            // Well Type chipGroup
            chipWellType.setOnCheckedStateChangeListener { group, _ ->
                val chipIds = group.checkedChipIds
                // Well type drives the measuring-point chips, the pulley and parapet fields, the
                // curbing material chips, the diameter hint and selectedWellType, which the text
                // watchers read. Chip text is compared for equality with localized strings, so
                // chip labels must match those resources exactly.
                for (chipId in chipIds) {
                    val chip = group.findViewById<Chip>(chipId)!!
                    when {
                        chip.text == resources.getString(R.string._bore_well) -> {
                            chipPulley.isEnabled = false
                            chipParWall.isEnabled = false
                            chipGrLevel.isEnabled = true
                            // Checking ground level here fires the measuring-point listener below.
                            // Its ground-level branch hides both height fields again and fills
                            // them with "0" and "0.0".
                            chipGrLevel.isChecked = true
                            // Hidden height fields are set to "0.0" and "0". Validation skips
                            // hidden fields, so for bore and tube wells these texts are what
                            // submit saves.
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                            etParpatHeight.setText("0")
                            etParpatHeight.visibility = View.GONE
                            tilParpatHeight.visibility = View.GONE
                            // Brick and concrete curbing are disabled, and MS and PVC enabled.
                            // Disabling a chip does not uncheck it, so a brick or concrete chip
                            // checked earlier still counts in getChipsSelection.
                            chipBrick.isEnabled = false
                            chipConcrete.isEnabled = false
                            chipMs.isEnabled = true
                            chipPvc.isEnabled = true
                            // Bore and tube diameters are hinted in millimetres, and the dug types
                            // in metres. The diameter watcher's limits of 180 and 40 follow the
                            // same split.
                            etDiameter.hint = "* Diameter (mm)"
                            selectedWellType = resources.getString(R.string._bore_well)
                        }

                        // Tube well takes exactly the same steps as bore well and differs only in
                        // the stored type string.
                        chip.text == resources.getString(R.string._tube_well) -> {
                            chipPulley.isEnabled = false
                            chipParWall.isEnabled = false
                            chipGrLevel.isEnabled = true
                            chipGrLevel.isChecked = true
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                            etParpatHeight.setText("0")
                            etParpatHeight.visibility = View.GONE
                            tilParpatHeight.visibility = View.GONE
                            chipBrick.isEnabled = false
                            chipConcrete.isEnabled = false
                            chipMs.isEnabled = true
                            chipPvc.isEnabled = true
                            etDiameter.hint = "* Diameter (mm)"
                            selectedWellType = resources.getString(R.string._tube_well)
                        }

                        // Dug-cum-bore: pulley and parapet measuring points become available and
                        // ground level is unchecked. Pulley height stays hidden at "0.0", while
                        // parapet height is shown empty and enabled. All four curbing chips are
                        // enabled.
                        chip.text == resources.getString(R.string._dug_cum_bore_well) -> {
                            chipPulley.isEnabled = true
                            chipParWall.isEnabled = true
                            chipGrLevel.isEnabled = true
                            // Unchecking ground level fires the measuring-point listener with
                            // nothing checked, which changes nothing. The field visibility set
                            // here therefore stands until a measuring point is picked.
                            chipGrLevel.isChecked = false
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                            etParpatHeight.setText("")
                            etParpatHeight.isEnabled = true
                            etParpatHeight.visibility = View.VISIBLE
                            tilParpatHeight.visibility = View.VISIBLE
                            chipBrick.isEnabled = true
                            chipConcrete.isEnabled = true
                            chipMs.isEnabled = true
                            chipPvc.isEnabled = true
                            etDiameter.hint = "* Diameter (m)"
                            selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                        }

                        else -> {
                            // Any other checked chip is treated as a dug well. It shows both
                            // height fields empty, enables brick and concrete, disables MS and
                            // PVC, and sets selectedWellType to the dug-well string whatever the
                            // chip's text.
                            chipPulley.isEnabled = true
                            chipParWall.isEnabled = true
                            chipGrLevel.isEnabled = true
                            chipGrLevel.isChecked = false
                            etPulleyHeight.setText("")
                            etPulleyHeight.isEnabled = true
                            etPulleyHeight.visibility = View.VISIBLE
                            tilPullyHeight.visibility = View.VISIBLE
                            etParpatHeight.setText("")
                            etParpatHeight.isEnabled = true
                            etParpatHeight.visibility = View.VISIBLE
                            tilParpatHeight.visibility = View.VISIBLE
                            chipBrick.isEnabled = true
                            chipConcrete.isEnabled = true
                            chipMs.isEnabled = false
                            chipPvc.isEnabled = false
                            etDiameter.hint = "* Diameter (m)"
                            selectedWellType = resources.getString(R.string._dug_well)
                        }
                    }
                }
            }

            // Measuring Point chipGroup
            chipMeasuringPoint.setOnCheckedStateChangeListener { group, _ ->
                val chipIds = group.checkedChipIds
                // Measuring point shows only the height field that applies and parks the other at
                // its zero text. After a measuring-point pick, at most one of pulley or parapet is
                // visible and required by validation; ground level needs neither.
                for (chipId in chipIds) {
                    val chip = group.findViewById<Chip>(chipId)!!
                    when {
                        // Pulley: pulley height becomes empty, enabled and required, and parapet
                        // is disabled, hidden and set to "0".
                        chip.text == resources.getString(R.string._pulley) -> {
                            etPulleyHeight.setText("")
                            etPulleyHeight.isEnabled = true
                            etPulleyHeight.visibility = View.VISIBLE
                            tilPullyHeight.visibility = View.VISIBLE
                            etParpatHeight.setText("0")
                            etParpatHeight.isEnabled = false
                            etParpatHeight.visibility = View.GONE
                            tilParpatHeight.visibility = View.GONE
                        }

                        chip.text == resources.getString(R.string._ground_level) -> {
                            etParpatHeight.setText("0")
                            etParpatHeight.isEnabled = false
                            etParpatHeight.visibility = View.GONE
                            tilParpatHeight.visibility = View.GONE
                            etPulleyHeight.isEnabled = false
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                        }

                        chip.text == resources.getString(R.string._parapet_wall) -> {
                            etParpatHeight.setText("")
                            etParpatHeight.isEnabled = true
                            etParpatHeight.visibility = View.VISIBLE
                            tilParpatHeight.visibility = View.VISIBLE
                            etPulleyHeight.isEnabled = false
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Enables or disables every child view of the group; it is used to lock chip groups whose
     * record value is already set. Disabled chips keep their checked state, so a locked value is
     * still read by getChipsSelection.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }


    // Fills the form views and the selection state from a borwell record
    private fun setBorwellDataToViews(borwell: BorwellTable){
        // Access the views in your layout and set the data
        borwell.let {

            // Handlers are attached before the values are written. The observer's lock step runs
            // only after this method returns, so locked fields lose listeners that were just set.
            // Because the record is re-applied on every emission, listeners are re-attached and
            // re-locked each time.
            clickListeners(it)

            // Selections are seeded from the record so they hold the stored values even if the
            // user never touches a chip. getChipsSelection later replaces them from the checked
            // chips.
            this.selectedOwnerType= it.ownerType
            this.selectedWellStatus=it.well_status
            this.selectedWellType=it.typeOfWell
            this.selectedMeasuringPoint=it.measuringPoint
            this.selectedDiameterType=it.diameter
            this.selectedCurbingType=it.curbingType
            this.selectedPurpose=it.purpose
            this.selectedWellUsedDuringYear=it.wellInUse
            this.selectedWellDefunc=it.defunct
            this.selectedIsDrinkingPurpose=it.isDrinkingPurpose

            this.selectedDisttID=it.district
            this.selectedDisttName=it.districtName
            this.selectedTalukID=it.taluka
            this.selectedTalukName=it.talukaName
            this.selectedGpID=it.gp
            this.selectedGpName=it.gpName
            this.selectedVillageID=it.village
            this.selectedVillageName=it.villageName

            // Stored photos are kept as base64 strings and submitted unchanged unless a new
            // capture or signature replaces them.
            this.base64StringImageWell=it.wellPhoto
            this.base64StringImageSign=it.signPhoto
            this.base64StringImageAadhar=it.aadharPhoto

            binding.etName.setText(it.borewellOwner)
            binding.etAadhar.setText(it.aadhar)
            binding.etAddress.setText(it.address)
            binding.etAddress.setText(it.address)
            // Numeric record values are shown with toString, so a water level of 12.5 shows as
            // "12.5" and a Double zero as "0.0".
            binding.etCurrWaterLevel.setText(it.currentWL.toString())

            // Checks the chip whose text equals the stored owner type. If none matches, no chip is
            // checked, getChipsSelection yields an empty owner type, and validation rejects it.
            for (i in 0 until binding.chipOwnerType.childCount) {
                val chip = binding.chipOwnerType.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.ownerType) {
                    binding.chipOwnerType.check(chip.id)
                }
            }
            for (i in 0 until binding.chipWellStatus.childCount) {
                val chip = binding.chipWellStatus.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.well_status) {
                    binding.chipWellStatus.check(chip.id)
                }
            }

            this.selectedDisttID = it.district
            this.selectedDisttName =  it.districtName
            // Labels show names while the ids stay in fields; the pickers and validation read only
            // the ids.
            binding.tvDistt.text=it.districtName

            this.selectedTalukID = it.taluka
            this.selectedTalukName =  it.talukaName
            binding.tvTaluka.text=it.talukaName

            this.selectedGpID = it.gp
            this.selectedGpName =  it.gpName
            binding.tvGp.text=it.gpName

            this.selectedVillageID = it.village
            this.selectedVillageName =  it.villageName
            binding.tvVillage.text=it.villageName

            binding.etPincode.setText(it.pincode)
            binding.etLocationOfWell.setText(it.locationOfWell)
            // An empty sinking year shows the placeholder label. Submit turns that placeholder
            // back into an empty string.
            binding.tvSinkYear.text=
                if (it.sinkingYearOfWell.isNullOrEmpty()){
                resources.getString(R.string._sinking_years)
            }else{
                it.sinkingYearOfWell
            }

            // Checking the well-type chip here fires its listener, which resets the pulley and
            // parapet fields. The measuring-point chip is checked next, and the stored heights are
            // written after both, so the listeners do not overwrite them.
            for (i in 0 until binding.chipWellType.childCount) {
                val chip = binding.chipWellType.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.typeOfWell) {
                    binding.chipWellType.check(chip.id)
                }
            }
            for (i in 0 until binding.chipMeasuringPoint.childCount) {
                val chip = binding.chipMeasuringPoint.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.measuringPoint) {
                    binding.chipMeasuringPoint.check(chip.id)
                }
            }


            // A stored pulley height of "0.0" leaves the field as the chip listeners set it; any
            // other value is written into the field.
            if (it.heightOfPulleyParapet=="0.0"){
                binding.etPulleyHeight.visibility
            }else{
                binding.etPulleyHeight.setText(it.heightOfPulleyParapet)
            }

            // The same applies to parapet height, with "0" as the value that leaves the field
            // alone.
            if (it.parapetHeight == "0"){
                binding.etParpatHeight.visibility
            }else{
                binding.etParpatHeight.setText(it.parapetHeight)
            }

            // Diameter, depth and curbing may be written after the text watchers have attached. In
            // that case the values are range-checked and can raise alerts as the screen loads.
            binding.etDiameter.setText(it.diameterValue)
            binding.etDepthMeter.setText(it.depthBelowGround)
            binding.etCurbingMeter.setText(it.curbing)

            for (i in 0 until binding.chipCurbingType.childCount) {
                val chip = binding.chipCurbingType.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.curbingType) {
                    binding.chipCurbingType.check(chip.id)
                }
            }
            for (i in 0 until binding.chipWellPurpose.childCount) {
                val chip = binding.chipWellPurpose.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.purpose) {
                    binding.chipWellPurpose.check(chip.id)
                }
            }

            // Distance to the other well is numeric on the record and is shown with toString.
            binding.etDistnaceOtherWell.setText(it.distanceNearWell.toString())
            // Non-empty photo strings are decoded into bitmaps for the previews; an empty string
            // leaves that preview untouched.
            if (it.aadharPhoto.isNotEmpty()){
                val bitmap= PathUtil.base64ToBitmap(it.aadharPhoto)
                binding.ivAadhar.setImageBitmap(bitmap)
            }
            if (it.signPhoto.isNotEmpty()){
                val bitmap= PathUtil.base64ToBitmap(it.signPhoto)
                binding.ivSign.setImageBitmap(bitmap)
            }
            if (it.wellPhoto.isNotEmpty()){
                val bitmap= PathUtil.base64ToBitmap(it.wellPhoto)
                binding.ivWell.setImageBitmap(bitmap)
            }

            for (i in 0 until binding.chipWellInUsed.childCount) {
                val chip = binding.chipWellInUsed.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.wellInUse) {
                    binding.chipWellInUsed.check(chip.id)
                }
            }

            for (i in 0 until binding.chipWellDefunct.childCount) {
                val chip = binding.chipWellDefunct.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.defunct) {
                    binding.chipWellDefunct.check(chip.id)
                }
            }

            for (i in 0 until binding.chipIsDrinkingPurpose.childCount) {
                val chip = binding.chipIsDrinkingPurpose.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.isDrinkingPurpose) {
                    binding.chipIsDrinkingPurpose.check(chip.id)
                }
            }

            // Industry type is not copied into selectedIndustryType here. Only checking the
            // matching chip lets getChipsSelection pick it up at submit.
            for (i in 0 until binding.chipIndustryType.childCount) {
                val chip = binding.chipIndustryType.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.industryType) {
                    binding.chipIndustryType.check(chip.id)
                }
            }

            // Person count and water requirement are numeric on the record. Submit parses them
            // back and treats empty text as 0.
            binding.etPersonEngaged.setText(it.personEngagedInIndustry.toString())
            binding.etWaterReqForIndustry.setText(it.waterReqForIndustry.toString())
        }
    }
    /**
     * Attaches the record-dependent handlers. borwell is the same object stored in borwellTable,
     * so when a capture updates borwellTable, these photo handlers see the new photo too.
     */
    private fun clickListeners(borwell: BorwellTable) {

        binding.tvDistt.setOnClickListener {
            // The location pickers open only in "NO" or "NOT YET" mode; in "YES" mode a tap does
            // nothing, even where the listener is kept.
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                getDisttData()
            }
        }

        // The pickers cascade: a taluka needs a district id, a GP needs a taluka id and a village
        // needs a GP id. Otherwise a toast asks for the missing level.
        binding.tvTaluka.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                if (selectedDisttID.isNotEmpty()) {
                    getTalukasData(selectedDisttID)
                } else {
                    Toast.makeText(this, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.tvGp.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                if (selectedTalukID.isNotEmpty()) {
                    getGpData(selectedTalukID)
                } else {
                    Toast.makeText(this, resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.tvVillage.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                // This opens the village picker once a GP id is set. Without one, the select-GP
                // message is shown.
                if (selectedGpID.isNotEmpty()) {
                    getVillageData(selectedGpID)
                } else {
                    Toast.makeText(this, resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
                }
            }
        }

        // Submit reads email and mobile from the session at tap time, then validates and saves in
        // a delayed run on the main thread.
        binding.btnSubmit.setOnClickListener {
            sessionManager.userId["user_id"].toString()
            val eMail : String = sessionManager.email["key_email"].toString()
            val mobileNo : String = sessionManager.phone["key_mobile"].toString()

            Runtime.getRuntime().gc()

            // Each tap posts its own run after 100 ms, so two taps produce two separate
            // validation-and-insert runs.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (validation()) {
                        // The record is rebuilt positionally from the views and selections,
                        // reusing the loaded record's id, borwellId and mob_unique_id. The
                        // argument order must match the BorwellTable constructor exactly. The runs
                        // of empty strings and zeros fill constructor fields that this form sets
                        // to constant values. Current water level is parsed without a guard,
                        // because validation has already rejected empty text.
                        val borewell = BorwellTable(
                            borwellTable!!.id,
                            borwellTable!!.borwellId,
                            borwellTable!!.mob_unique_id,
                            selectedWellStatus,
                            selectedWellStatus,
                            eMail,
                            mobileNo,
                            selectedUrbanRural,
                            selectedResiIndl,
                            DateUtill.currentDate.toString(),
                            DateUtill.currentDate.toString(),
                            binding.etLocationOfWell.text.toString(),
                            selectedUrbanRural + " " + selectedResiIndl,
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
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            0.0, 0.0, 0.0,
                            0, 0, 0,
                            "",
                            0, 0,
                            if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString().toDouble(),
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
                            if (selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") borwellTable!!.oldNew else "NEW",
                            selectedIndustryType,
                            if (binding.etPersonEngaged.text.toString().isEmpty()) 0 else binding.etPersonEngaged.text.toString().toInt(),
                            if (binding.etWaterReqForIndustry.text.toString().isEmpty()) 0 else binding.etWaterReqForIndustry.text.toString().toDouble().toInt(),
                            selectedIsDrinkingPurpose,
                            "",
                            0,
                            binding.etCurrWaterLevel.text.toString().toDouble(),
                            "", "", "", "", "", "",
                            if (selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") 1 else 0,
                            true,
                            false
                        )
                        mBorwellDBVM.insertBorewell(borewell)
                        // The success dialog cannot be cancelled, and its OK button closes this
                        // screen.
                        successAlert()
                    }
                },
                100
            )
        }
        // Well photo tap. With no stored photo, it asks for permissions and then opens the camera.
        // Once the record holds a photo, the tap only opens ImageScreen, which receives the base64
        // through the static Constants.IMAGE_INTENT_DATA rather than the intent.
        binding.flWell.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                // On API 33 and above, the media-read permissions replace the external storage
                // permissions requested on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (borwell.wellPhoto.isNullOrEmpty()) {
                        myPermissions33Above(REQUEST_IMAGE_WELL)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                } else {
                    if (borwell.wellPhoto.isNullOrEmpty()) {
                        myPermissions(REQUEST_IMAGE_WELL)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        // Signature tap follows the same pattern; with permissions granted, it opens the signature
        // pad instead of the camera.
        binding.flSign.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (borwell.signPhoto.isNullOrEmpty()) {
                        myPermissions33Above(REQUEST_IMAGE_SIGN)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                } else {
                    if (borwell.signPhoto.isNullOrEmpty()) {
                        myPermissions(REQUEST_IMAGE_SIGN)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        // Aadhar photo tap, the same pattern as the well photo with its own request code.
        binding.flAadhar.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (borwell.aadharPhoto.isNullOrEmpty()) {
                        myPermissions33Above(REQUEST_IMAGE_AADHAR)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                } else {
                    if (borwell.aadharPhoto.isNullOrEmpty()) {
                        myPermissions(REQUEST_IMAGE_AADHAR)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }

        // Each section header toggles its content between visible and gone and swaps the arrow
        // icon; the four sections toggle independently.
        binding.llOwnerData.setOnClickListener {
            if (binding.llOwnerDataContent.isVisible) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }
        binding.llLocationData.setOnClickListener {
            if (binding.llLocationDataContent.isVisible) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }
        binding.llWellData.setOnClickListener {
            if (binding.llWellDataContent.isVisible) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }
        binding.llPhotoData.setOnClickListener {
            if (binding.lPhotoDataContent.isVisible) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Dexter checks camera and media permissions and hands the report to
     * MyPermissions33AboveListener; errors are only logged. onSameThread makes Dexter deliver the
     * callbacks on the thread that called check.
     */
    private fun myPermissions33Above(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO).withListener(MyPermissions33AboveListener(type, this))
            .withErrorListener { dexterError: DexterError ->
                Utill.showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }

    /**
     * Shown after submit's insert call. Back or outside taps cannot dismiss it, and OK dismisses
     * it and finishes the activity.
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
     * Permission request for versions below 33: camera plus external storage read and write. The
     * inline listener dispatches like MyPermissions33AboveListener: the signature code opens the
     * pad and the other codes go to the camera.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        if (type == REQUEST_IMAGE_SIGN) {
                            openSignatureDialog()
                        } else {
                            dispatchTakePictureIntent(type)
                        }
                    }
                    // Both checks run on every report. An all-granted report never reaches the
                    // settings dialog, but a report with a permanent denial does.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                // Continues the request without showing a rationale, so the system prompt appears
                // again.
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread()
            .check()

    }

    /**
     * Launches the camera to write a full-size photo into a new temp file. Only the well and
     * aadhar codes launch anything; any other code creates the file and stops. The result arrives
     * in onActivityResult with the same request code.
     */
    fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app can handle the capture intent, and then nothing
        // happens. A file creation error shows a toast and also stops before launch.
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
                Toast.makeText(this@EditBwUI, "Unable to create image file", Toast.LENGTH_SHORT)
                    .show()
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (type == REQUEST_IMAGE_WELL) {
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    // EXTRA_OUTPUT tells the camera app to write the image to the FileProvider URI
                    // of the temp file. onActivityResult then reads the image from the saved path
                    // rather than from the returned intent.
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
     * Creates an empty .jpg in the app's external pictures folder. createTempFile adds a unique
     * part after the timestamped prefix, so two captures in the same second still get different
     * files. The path goes into the field for the capture type, which onActivityResult reads
     * later.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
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
     * Handles camera results. For each capture type it compresses the file, reads it as base64,
     * decodes it to a bitmap and stamps the watermark. It then re-encodes the bitmap, stores the
     * string on borwellTable and shows the bitmap. A cancelled capture or any other request code
     * only logs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == Activity.RESULT_OK) {
            var photoURI: Uri?
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // compressImage returns the path used from here on; the !! requires a non-null result.
            currentPhotoPathWell =
                PathUtil.compressImage(this@EditBwUI, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)
            // An empty path skips everything below and leaves base64StringImageWell as it was.
            if (currentPhotoPathWell!!.isNotEmpty()) {
                // The URI built here is used only in the log line that follows.
                photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (currentPhotoPathWell != null && !currentPhotoPathWell!!.isEmpty()) {
                    base64StringImageWell = PathUtil
                        .getBase64StringFile(
                            File(
                                currentPhotoPathWell!!
                            )
                        )
                    Log.e(TAG, "tv_done onClick: " + base64StringImageWell!!.isNotEmpty())
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )
                    } else {
                        // An empty encoding shows a toast and returns with base64StringImageWell
                        // left empty, so validation asks for the well photo again.
                        Toast.makeText(this@EditBwUI, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }

                var bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                // addWaterMark rewrites the file and returns the stamped bitmap; type 1 selects
                // the well fields.
                bitmap = addWaterMark(File(currentPhotoPathWell!!), bitmap, 1)
                // This encoding of the stamped bitmap replaces the string addWaterMark computed
                // from the file, so this is the value that gets saved.
                base64StringImageWell = Constants.bitmapToBase64String(bitmap)

                // Writing onto the loaded record makes later well-photo taps open the viewer,
                // because clickListeners holds the same object.
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(bitmap)
            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == Activity.RESULT_OK) {
            // The aadhar branch mirrors the well branch, with type 2 for the watermark and the
            // aadhar fields. Validation does not require the aadhar image.
            var photoURI: Uri?
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar =
                PathUtil.compressImage(this@EditBwUI, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)
            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (currentPhotoPathAadhar != null && !currentPhotoPathAadhar!!.isEmpty()) {
                    base64StringImageAadhar = PathUtil
                        .getBase64StringFile(
                            File(
                                currentPhotoPathAadhar!!
                            )
                        )
                    Log.e(TAG, "tv_done onClick: " + base64StringImageAadhar!!.isNotEmpty())
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar length : ${base64StringImageAadhar!!.length}"
                        )
                    } else {
                        Toast.makeText(this@EditBwUI, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }
                var bitmap =
                    PathUtil.base64ToBitmap(
                        base64StringImageAadhar!!
                    )
                bitmap = addWaterMark(File(currentPhotoPathAadhar!!), bitmap, 2)
                base64StringImageAadhar = Constants.bitmapToBase64String(bitmap)

                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(bitmap)
            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Stamps the title and device coordinates onto the bitmap through
     * Constants.applyWaterMarkEffectCameraImg. It overwrites the given file with the result as PNG
     * bytes, sets the matching base64 field from the rewritten file and keeps a copy in
     * app-private storage. type 1 means the well photo; any other value means the aadhar photo.
     */
    private fun addWaterMark(image: File, bitmap: Bitmap, type: Int): Bitmap {
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"
        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }
        val newBitmap = Constants.applyWaterMarkEffectCameraImg(
            bitmap, title, lati, longi,
            0, 200, Color.RED, 100, 74, true
        )
        // The file keeps its .jpg name but now holds PNG data.
        val fileoutputstream = FileOutputStream(image)
        val byteArrayOutputStream = ByteArrayOutputStream()
        newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val bytearray = byteArrayOutputStream.toByteArray()
        fileoutputstream.write(bytearray)
        fileoutputstream.flush()
        fileoutputstream.close()
        byteArrayOutputStream.close()
        image.toURI()

        if (type == 1) {
            base64StringImageWell = PathUtil.getBase64StringFile(image)
            try {
                // openFileOutput with MODE_PRIVATE overwrites the same private file on each
                // capture, so only the latest well image is kept there. Failures in this copy are
                // printed and do not affect the returned bitmap.
                val out = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)
            try {
                val out = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return newBitmap!!
    }

    /**
     * Shows a non-cancelable dialog with a fresh SignatureView. Create saves the drawing as PNG
     * into a new temp file, encodes that file as base64, stores it on borwellTable and shows it in
     * the sign preview. Clear wipes the pad, and close dismisses the dialog without changing the
     * stored signature.
     */
    fun openSignatureDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                resources
                    .getColor(R.color.light_grey)
            )
        )
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val buttonClear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val buttonCreate = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val frameLayout = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.signature_pad)
        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)
        buttonClear.setOnClickListener { signatureView.clear() }
        buttonCreate.setOnClickListener {
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )
            currentPhotoPathSign = image.absolutePath

            // drawToBitmap requires a laid-out view; the pad is inside a showing dialog by the
            // time create can be tapped.
            val tempBitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            // Write the signature bitmap to the image file
            val fileoutputstream = FileOutputStream(image)
            val byteArrayOutputStream = ByteArrayOutputStream()
            tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val bytearray = byteArrayOutputStream.toByteArray()
            fileoutputstream.write(bytearray)
            fileoutputstream.flush()
            fileoutputstream.close()
            byteArrayOutputStream.close()
            val signatureUri = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            base64StringImageSign = PathUtil.getBase64StringFile(
                File(
                    currentPhotoPathSign!!
                )
            )
            val bitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            // Stored on the loaded record too, so the sign tap then opens the viewer instead of
            // the pad.
            borwellTable!!.signPhoto = base64StringImageSign.toString()
            binding.ivSign.setImageBitmap(bitmap)

            dialog.dismiss()
            dialogShownOnce = true
        }
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // The dialog was just created, so this check always passes. Across these dialogs,
        // dialogShownOnce is set to true when a dialog opens or is closed without a pick, and to
        // false when a pick is made.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Shows only the first denied permission's name. Both callers come here only when a permission
     * is permanently denied, so the list has at least one entry. The button opens this app's
     * settings page.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        val message = deniedPermissionResponses[0].permissionName

        builder.setMessage(message)
        builder.setPositiveButton("GOTO SETTINGS") { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI names this app, so the settings screen opens this app's details page.
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    // Checks each required field in turn; shows an alert and returns false
    // at the first one that is missing or invalid.
    private fun validation(): Boolean {
        // Refreshes the chip-based selections first, so the checks below see what is checked now
        // rather than what the record held.
        getChipsSelection()
        if (binding.etName.text.toString().length == 0) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + resources.getString(
                    R.string._name_
                )
            )
            return false
        }
        if (binding.etAddress.text.toString().length == 0) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + resources.getString(
                    R.string._address
                )
            )
            return false
        }
        if (selectedOwnerType.length == 0) {
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_owner_type)
                )
            )
            return false
        }
        if (selectedWellStatus.length == 0) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_well_status)
                )
            )
            return false
        }

        //District
        if (selectedDisttID.length == 0) {
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        }

        //Taluka
        if (selectedTalukID.length == 0) {
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        }
        //Village
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            // Village is required only when the area type equals AreaType.RURAL_AREA; other area
            // types may leave it empty.
            if (selectedVillageID.length == 0) {
                Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
                binding.tvVillage.requestFocus()
                return false
            }
        }
        // Pincode must be non-empty and at least six characters long; "56001" fails the second
        // check.
        if (binding.etPincode.getText().toString().length == 0) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._pincode)
                )
            )
            return false
        } else if (binding.etPincode.getText().toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        }
        if (binding.etLocationOfWell.getText().toString().length === 0) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._location_of_well)
                )
            )
            return false
        }
        if (selectedWellType.length == 0) {
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_well_type)
                )
            )
            return false
        }
        if (selectedMeasuringPoint.length == 0) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_measuring_point)
                )
            )
            return false
        }
        // Height fields are checked only while visible, which the well-type and measuring-point
        // chips decide. Hidden ones keep their zero text and are not checked.
        if (binding.etPulleyHeight.getVisibility() === View.VISIBLE) {
            if (binding.etPulleyHeight.getText().toString().length === 0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._pulley_height)
                    )
                )
                return false
            } else if (binding.etPulleyHeight.getText().toString()
                    .toDouble() == 0.0
            ) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._pulley_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        if (binding.etParpatHeight.getVisibility() === View.VISIBLE) {
            if (binding.etParpatHeight.getText().toString().length === 0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._parpat_height)
                    )
                )
                return false
            } else if (binding.etParpatHeight.getText().toString()
                    .toDouble() == 0.0
            ) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._parpat_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Diameter, depth and curbing must be non-empty and non-zero. Upper limits are left to the
        // text watchers, so a value over a watcher's limit still passes here.
        if (binding.etDiameter.getText().toString().length === 0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._diameter)
                )
            )
            return false

        } else if (binding.etDiameter.getText().toString()
                .toDouble() == 0.0
        ) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._diameter)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        if (binding.etDepthMeter.getText().toString().length === 0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._depth)
                )
            )
            return false

        } else if (binding.etDepthMeter.getText().toString()
                .toDouble() == 0.0
        ) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._depth)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        // An empty water level fails. Otherwise it must not exceed depth, which is known to be
        // non-empty and non-zero by now: with depth 30, 30 passes and 30.5 fails.
        if (binding.etCurrWaterLevel.getText().toString().isEmpty() || binding.etCurrWaterLevel.getText().toString()
                .toDouble() > binding.etDepthMeter.getText().toString()
                .toDouble()
        ) {
            binding.etCurrWaterLevel.error =
                resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._valid_water_level)
                )
            )
            return false
        }
        if (binding.etCurbingMeter.getText().toString().length === 0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._curbing)
                )
            )
            return false
        } else if (binding.etCurbingMeter.getText().toString()
                .toDouble() == 0.0
        ) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._curbing)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        // Curbing may not exceed depth: with depth 30, curbing 35 fails and 30 passes.
        if (binding.etCurbingMeter.getText().toString()
                .toDouble() > binding.etDepthMeter.getText().toString()
                .toDouble()
        ) {
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._curbing)
                )
            )
            return false
        }
        if (selectedCurbingType.length == 0) {
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type))
            )
            return false
        }
        if (selectedPurpose.length == 0) {
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_purpose)
            )
            return false
        }
        // While the other-purpose field is visible, only its text is required, and the usage,
        // distance, industry type, water requirement and drinking checks are skipped. Otherwise
        // those five are required.
        if (binding.etOtherWellPurpose.getVisibility() === View.VISIBLE) {
            if (binding.etOtherWellPurpose.getText().toString().length === 0) {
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
        } else {
            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_well_used_during_yr)
                )
                return false
            }
            if (binding.etDistnaceOtherWell.getText().toString().length == 0) {
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.enter_distance_nearest_well)
                )
                return false
            }
            if (selectedIndustryType.length == 0) {
                binding.chipIndustryType.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_type_of_industry)
                )
                return false
            }
            // Water requirement must be present. The person-engaged count is not checked, and
            // submit saves it as 0 when empty.
            if (binding.etWaterReqForIndustry.getText().toString().length === 0) {
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_water_req_for_industry)
                )
                return false
            }
            if (selectedIsDrinkingPurpose.length == 0) {
                binding.chipIsDrinkingPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_select_is_well_req_for_drink_purpose)
                )
                return false
            }
        }
        // Only the well and signature images are required, and a blank or whitespace-only string
        // fails.
        if (base64StringImageWell!!.trim().length == 0) {
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_well)
            )
            return false
        }
        if (base64StringImageSign!!.trim().length == 0) {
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
     * Turns each chip group's checked chips into a comma-separated label string; checked chips A
     * and B give "A, B". An unchecked group gives an empty string, which validation treats as
     * missing. selectedWellType is recomputed here too, replacing the value the well-type listener
     * stored.
     */
    private fun getChipsSelection() {
        // Retrieve selected chips from each ChipGroup
        selectedOwnerType = binding.chipOwnerType.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }

        selectedWellStatus = binding.chipWellStatus.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }

        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")

        //Details of Water Well
        selectedWellType = binding.chipWellType.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }

        selectedIndustryType = binding.chipIndustryType.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        selectedMeasuringPoint = binding.chipMeasuringPoint.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        // selectedDiameterType has no chip group here; its value is the one copied from the
        // record.
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        selectedCurbingType = binding.chipCurbingType.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        selectedPurpose = binding.chipWellPurpose.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        selectedWellUsedDuringYear = binding.chipWellInUsed.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")

        selectedWellDefunc = binding.chipWellDefunct.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        selectedIsDrinkingPurpose = binding.chipIsDrinkingPurpose.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }

    }

    /**
     * Observes the villages of a GP. The previous query's observers are removed first, so only the
     * latest GP feeds the dialog. Each emission of this query refreshes the list and rebuilds the
     * dialog.
     */
    private fun getVillageData(selectedGpID: String) {
        lastVillageLiveData?.removeObservers(this@EditBwUI)
        // toInt requires the GP id to be a number string.
        mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }.observe(this@EditBwUI) {
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
            Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
            setVillageData(villageTableList)
        }
    }

    /**
     * Builds the village picker for one list. A tap on a row of the full or filtered list stores
     * the id and name, labels tvVillage and dismisses the dialog; close dismisses it without
     * changes.
     */
    private fun setVillageData(data: List<VillageTable>) {
        villageDialog?.dismiss()
        val dialog = Dialog(this)
        villageDialog = dialog
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window: Window? = dialog.window
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        var plans_list_recycler: RecyclerView =
            dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        var header_text: TextView = dialog.findViewById<View>(R.id.header_text) as TextView
        var etSearch: EditText = dialog.findViewById<View>(R.id.etSearch) as EditText
        var close: ImageView = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this@EditBwUI.resources.getString(R.string.select_village)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        var mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        })

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Filtering runs after every edit against the full list passed in, matching names
            // case-insensitively. An empty query shows everything again. Each edit installs a new
            // adapter with its own click handler.
            override fun afterTextChanged(s: Editable?) {
                // Show only the villages whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filtered = data.filter { it.name.contains(query, ignoreCase = true) }
                val searchAdapter = VillageListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                searchAdapter.setOnItemClick { model ->
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = model.name
                }
            }
        })

        // Handler for the unfiltered list; the filtered adapters get an equivalent handler in
        // afterTextChanged.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  " + model.name)
            Log.e(TAG, "selected selectedVillageID  " + model.id.toString())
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
     * Loads the GPs of a taluka and shows them. It is called from the GP label and right after a
     * taluka pick. The previous GP query's observer is removed first, so an older taluka's list
     * cannot reopen the dialog. Each emission opens a new GP dialog.
     */
    fun getGpData(selectedTalukID: String?) {
        // The !! and toInt need a non-null number string. The GP label calls this only when the
        // taluka id is non-empty.
        val gpData = mGPDBVM.getGPsByTalukId(selectedTalukID!!.toInt())
        gpLiveData?.removeObservers(this)
        gpLiveData = gpData
        gpData.observe(this, Observer {
                gpTableList?.clear()
                gpTableList.addAll(it)
                Log.e(TAG, "gettingData gpTableList.size : " + gpTableList?.size)
                Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
                setGPData(gpTableList)

        })
    }

    /**
     * Same dialog pattern as the village picker, but search goes through GpSearchWatcher, which
     * filters by name or code from two characters on. A pick stores the GP and clears the village
     * selection and label.
     */
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!
        // title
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


        etSearch.addTextChangedListener(GpSearchWatcher(data, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
            Log.e(TAG,"selected selectedGpName  " + model.name)
            Log.e(TAG,"selected selectedGpID  " + model.id)
            selectedGpID = model.id.toString()
            selectedGpName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = model.name
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID  = ""
            selectedVillageName   = ""
        }


        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }


    // For geting Taluka Data
    private fun getTalukasData(selectedDisttID: String?) {
        // Loads the talukas of a district. The observer stays attached for the activity's
        // lifecycle, so each emission of this query refills talukTableList and opens a taluka
        // dialog.
        Log.e(TAG,"getTalukasData selectedDisttID: "+selectedDisttID)
        mTalukDBVM.getTaluksByDisttId(selectedDisttID!!.toInt()).observe(this, Observer {
            talukTableList?.clear()
            talukTableList?.addAll(it)
            Log.e(TAG, "talukTableList.size : " + talukTableList?.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            setTalukasData(talukTableList)
        })

    }

    /**
     * Taluka picker. A pick stores the taluka, immediately starts the GP picker for it through
     * getGpData, and clears the GP and village selections and labels.
     */
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!
        // title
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


        etSearch.addTextChangedListener(TalukaSearchWatcher(data, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
            Log.e(TAG,"selected selectedTalukName  " + model.name)
            Log.e(TAG,"selected selectedTalukID  " + model.id)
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


        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }


    }

    // For geting District
    private fun getDisttData() {
        // Observes the full district list; each emission refills disttTableList and opens a
        // district dialog.
        mDisttDBVM.getAllDistricts.observe(this, Observer {
            disttTableList?.clear()
            disttTableList?.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList?.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)

        })
    }

    /**
     * District picker. A pick stores the district and clears the taluka text and id. GP and
     * village keep their values until a taluka is picked, which clears them.
     */
    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!
        // title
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


        // Search goes through DisttSearchWatcher, whose filtered adapters use DisttSelectedHandler
        // with the same effect as the handler below.
        etSearch.addTextChangedListener(DisttSearchWatcher(data, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.d(javaClass.simpleName, "selected selectedStateID  " + model.id)
            selectedDisttID = model.id.toString()
            selectedDisttName = model.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.name
            binding.tvTaluka.text = resources.getString(R.string.select_taluka)
            selectedTalukID = ""
            selectedTalukName  = ""
        }


        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }


    }


    /**
     * Sets dateSetListener and the sinking-year click. The click opens a year-only
     * MonthPickerDialog limited to 1910 through 2090. MonthYearSetListener writes the chosen year
     * into tvSinkYear, which submit saves unless it still shows the placeholder.
     */
    private fun initializeDatePickerDialog() {
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }

        binding.tvSinkYear.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                // minYear is both the dialog's starting year and the value first stored in the
                // listener's IntRef.
                val minYear = 1910

                val builder = MonthPickerDialog.Builder(
                    this@EditBwUI,
                    MonthYearSetListener(this, Ref.IntRef().also { it.element = minYear }),
                    minYear,
                    0
                )
                builder.showYearOnly()
                    .setYearRange( 1910, 2090)
                    .setTitle("Select sinking Year")
                    .build()
                    .show()

            }
        }
    }


    /**
     * Formats cal with the pattern yyyy-MM-dd in the US locale.
     */
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    /**
     * Confirms logout. On OK it clears every local table through the view models, deletes the NHP
     * folder on external storage if it exists, and blanks the session values. It then opens the
     * login screen in a fresh task. Cancel only closes the dialog.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder =
            AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->

            // View models obtained locally so every table can be cleared on logout
            val mBorwellDBVM: BorwellDBVM by viewModels()
            // viewModels() resolves from this activity's ViewModelStore, so these locals return
            // the same instances as the activity's properties of the same classes.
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

            try {
                // Errors while deleting the folder are printed and do not stop the logout.
                val dir: File = File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP")
                if (dir.exists()) {
                    System.out.println("File Exist" + dir)
                    dir.deleteRecursively()
                    System.out.println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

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
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun logoutNav(context: Activity) {
        // The session is already cleared, so login opens even if the NHP folder remains.
        val intent = Intent(context, NewLoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from the login screen cannot
        // return here; finish also ends the calling activity.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }

    /**
     * Back asks for confirmation: OK finishes without saving, and cancel keeps the form open.
     */
    override fun onBackPressed() {
        val context: Activity = this
        val message =
            context.resources.getString(R.string.sure_to_exit_form_screen)
        exitEditModeConformationAlert(context, message)
    }

    private fun exitEditModeConformationAlert(context: Activity, message: String?) {
        val builder =
            AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }


    /**
     * Search for the district dialog. Filtering starts at two characters, and shorter text leaves
     * the current list as it is. With an empty source list, it shows a toast instead.
     */
    class DisttSearchWatcher(
        val data: List<DisttTable>,
        val editBwUI: EditBwUI, val plansListRecycler: RecyclerView, val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Example: typing "b" does nothing and "be" filters. Deleting back to "b" keeps the
            // last filtered list on screen.
            if (s.toString().length > 1) {
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        editBwUI,
                        editBwUI.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        override fun afterTextChanged(s: Editable) {
        }

        // Keeps the districts whose name or code contains the typed text, ignoring case
        private fun filterList(text: String) {
            val filteredList: ArrayList<DisttTable> = ArrayList()
            if (data.isNotEmpty()) {
                for (item in data) {
                    // Name is matched first, then code. The else-if adds an item once even when
                    // both match.
                    if (item.name.lowercase().contains(text.lowercase())
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase().contains(text.lowercase())) {
                        filteredList.add(item)
                    }
                }

                resetAdapter(filteredList)
            }
        }

        /**
         * Installs a new layout manager and adapter on every filter pass and routes picks to
         * DisttSelectedHandler, with this watcher as the log-tag owner.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwUI)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = DisttListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            mAdapter.setOnItemClick(DisttSelectedHandler(this,editBwUI,dialog))

        }
    }

    /**
     * GP search with the same two-character and name-or-code rules. A pick stores the GP and
     * clears the village, as the main GP handler does.
     */
    class GpSearchWatcher(
        val data: List<GpTable>,
        val editBwUI: EditBwUI, val plansListRecycler: RecyclerView, val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        editBwUI,
                        editBwUI.resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        override fun afterTextChanged(s: Editable) {
        }

        // Keeps the gram panchayats whose name or code contains the typed text, ignoring case
        private fun filterList(text: String) {
            val filteredList: ArrayList<GpTable> = ArrayList()
            if (data.isNotEmpty()) {
                for (item in data) {
                    if (item.name.lowercase().contains(text.lowercase())
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase().contains(text.lowercase())) {
                        filteredList.add(item)
                    }
                }

                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<GpTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwUI)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = GpListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter

            mAdapter.setOnItemClick {
                Log.e(editBwUI.TAG, "selected selectedGpName  " + it.name)
                Log.e(editBwUI.TAG, "selected selectedGpID  " + it.id)
                editBwUI.selectedGpID = it.id.toString()
                editBwUI.selectedGpName = it.name
                dialog.dismiss()
                editBwUI.dialogShownOnce = false
                editBwUI.binding.tvGp.text = (it.name)
                editBwUI.binding.tvVillage.text =
                    (editBwUI.resources.getString(R.string.select_village))
                editBwUI.selectedVillageID = ""
                editBwUI.selectedVillageName = ""
            }

        }
    }

    /**
     * Taluka search with the same rules. A pick behaves like the main taluka handler: it starts
     * the GP picker and clears the GP and village selections.
     */
    class TalukaSearchWatcher(
        val data: List<TalukTable>,
        val editBwUI: EditBwUI,
        val plansListRecycler: RecyclerView,
        val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        editBwUI,
                        editBwUI.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        override fun afterTextChanged(s: Editable) {
        }

        // Keeps the talukas whose name or code contains the typed text, ignoring case
        private fun filterList(text: String) {
            val filteredList: ArrayList<TalukTable> = ArrayList()
            if (data.isNotEmpty()) {
                for (item in data) {
                    if (item.name.lowercase().contains(text.lowercase())
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase().contains(text.lowercase())) {
                        filteredList.add(item)
                    }
                }

                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<TalukTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwUI)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = TalukaListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            mAdapter.setOnItemClick {
                Log.e(editBwUI.TAG, "selected selectedTalukName  " + it.name)
                Log.e(editBwUI.TAG, "selected selectedTalukID  " + it.id)
                editBwUI.selectedTalukID = it.id.toString()
                editBwUI.selectedTalukName = it.name
                dialog.dismiss()
                editBwUI.dialogShownOnce = false
                editBwUI.binding.tvTaluka.text = (it.name)
                editBwUI.getGpData(editBwUI.selectedTalukID)
                editBwUI.binding.tvGp.text = (editBwUI.resources.getString(R.string.select_gp))
                editBwUI.selectedGpID = ""
                editBwUI.selectedGpName = ""
                editBwUI.binding.tvVillage.text =
                    (editBwUI.resources.getString(R.string.select_village))
                editBwUI.selectedVillageID = ""
                editBwUI.selectedVillageName = ""
            }

        }
    }

    /**
     * Village search with the same two-character and name-or-code rules. A pick stores the village
     * id, name and label only.
     */
    class VillageSearchWatcher(
        val data: List<VillageTable>,
        val editBwUI: EditBwUI, val plansListRecycler: RecyclerView, val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        editBwUI,
                        editBwUI.resources.getString(R.string.no_village_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        override fun afterTextChanged(s: Editable) {
        }

        // Keeps the villages whose name or code contains the typed text, ignoring case
        private fun filterList(text: String) {
            val filteredList: ArrayList<VillageTable> = ArrayList()
            if (data.isNotEmpty()) {
                for (item in data) {
                    if (item.name.lowercase().contains(text.lowercase())
                    ) {
                        filteredList.add(item)
                    } else if (item.code.lowercase().contains(text.lowercase())) {
                        filteredList.add(item)
                    }
                }

                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwUI)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = VillageListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter

            mAdapter.setOnItemClick {
                Log.e(editBwUI.TAG, "selected selectedVillageName  " + it.name)
                Log.e(editBwUI.TAG, "selected selectedVillageID  " + it.id)
                editBwUI.selectedVillageID = it.id.toString()
                editBwUI.selectedVillageName = it.name
                dialog.dismiss()
                editBwUI.dialogShownOnce = false
                editBwUI.binding.tvVillage.text = (it.name)
            }

        }
    }

    /**
     * Receives the picked year from MonthPickerDialog. The month argument is ignored, the year
     * goes into tvSinkYear, and the IntRef passed in records it as well.
     */
    class MonthYearSetListener internal constructor(
        private val editBw: EditBwUI,
        private val year: Ref.IntRef
    ) : MonthPickerDialog.OnDateSetListener {
        override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
            editBw.binding.tvSinkYear.text = selectedYear.toString()
            year.element = selectedYear
        }
    }

    /**
     * Permission listener for API 33 and above. When all permissions are granted, it dispatches on
     * the request code: well and aadhar launch the camera, and any other code, including the
     * signature code, opens the signature pad. A permanent denial shows the settings dialog.
     */
    class MyPermissions33AboveListener(private val type: Int, private val editBwUI: EditBwUI) :
        MultiplePermissionsListener {

        override fun onPermissionsChecked(report: MultiplePermissionsReport) {

            if (report.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")


                when (type) {
                    editBwUI.REQUEST_IMAGE_WELL -> {
                        editBwUI. dispatchTakePictureIntent(editBwUI.REQUEST_IMAGE_WELL)
                    }
                    editBwUI.REQUEST_IMAGE_AADHAR -> {
                        editBwUI.dispatchTakePictureIntent(editBwUI.REQUEST_IMAGE_AADHAR)
                    }
                    else -> {
                        editBwUI.openSignatureDialog()

                    }
                }

            }
            if (report.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied---> ${report.deniedPermissionResponses}")

                editBwUI.showSettingsDialogAll(report.deniedPermissionResponses)

            }

        }

        /**
         * Continues without a rationale, so the system prompt is shown again.
         */
        override fun onPermissionRationaleShouldBeShown(
            permissions: List<PermissionRequest>,
            token: PermissionToken
        ) {
            token.continuePermissionRequest()
        }

    }

    /**
     * Same dispatch as the API 33 listener, for the older permission set.
     */
    class MyPermissionsListener(private val type: Int, private val editBwUI: EditBwUI) :
        MultiplePermissionsListener {

        override fun onPermissionsChecked(report: MultiplePermissionsReport) {

            if (report.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                when (type) {
                    editBwUI.REQUEST_IMAGE_WELL -> {
                        editBwUI. dispatchTakePictureIntent(editBwUI.REQUEST_IMAGE_WELL)
                    }
                    editBwUI.REQUEST_IMAGE_AADHAR -> {
                        editBwUI.dispatchTakePictureIntent(editBwUI.REQUEST_IMAGE_AADHAR)
                    }
                    else -> {
                      editBwUI.openSignatureDialog()

                    }
                }

            }
            if (report.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied")
                editBwUI.showSettingsDialogAll(report.deniedPermissionResponses)
            }

        }

        override fun onPermissionRationaleShouldBeShown(
            permissions: List<PermissionRequest>,
            token: PermissionToken
        ) {
            token.continuePermissionRequest()
        }

    }

    /* Handles a district picked from the dialog and resets the taluka selection */
    private class DisttSelectedHandler(private val owner: Any, private val editBwUI: EditBwUI, private val dialog: Dialog) : (DisttTable) -> Unit {
        /**
         * Stores the district picked from a filtered list and resets the taluka, matching
         * setDisttData's own handler; owner only supplies the log tag.
         */
        override fun invoke(selectedDistt: DisttTable) {

            Log.e(owner.javaClass.simpleName, "selected selectedStateName  ${selectedDistt.name}")
            Log.e(owner.javaClass.simpleName, "selected selectedStateID  ${selectedDistt.id}")
            editBwUI.selectedDisttID = selectedDistt.id.toString()
            editBwUI.selectedDisttName = selectedDistt.name
            dialog.dismiss()
            editBwUI.dialogShownOnce = false
            editBwUI.binding.tvDistt.text = selectedDistt.name
            editBwUI.binding.tvTaluka.text = editBwUI.resources.getString(R.string.select_taluka)
            editBwUI.selectedTalukID = ""
            editBwUI.selectedTalukName = ""

        }

    }
}
