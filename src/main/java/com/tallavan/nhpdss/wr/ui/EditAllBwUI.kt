/*
 * Lets a user edit a stored borewell record. onCreate reads the record ID and the area labels from
 * the intent and observes the record through BorwellDBVM. setBorwellDataToViews copies the record
 * into the form and the selected* fields, then clickListeners wires the buttons. Chip listeners
 * and delayed text watchers apply rules that depend on the well type, and district, taluka, GP and
 * village are picked through cascading list dialogs that clear the levels below. Camera photos and
 * the signature pad become base64 strings kept in fields and in the loaded record. Submit runs
 * validation, which first refreshes the chip selections, then builds a BorwellTable and inserts
 * it.
 */
package com.tallavan.nhpdss.wr.ui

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
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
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
import kotlin.io.deleteRecursively
import kotlin.jvm.internal.Ref

/**
 * All form state lives in this activity's own fields. The nested watcher, listener and lambda
 * classes reach back in through the internal fields and binding, so each of them must be given
 * this activity instance.
 */
class EditAllBwUI : AppCompatActivity() {
    /**
     * Set in onCreate before anything reads it. getBinding() only returns it, and it is the
     * accessor the delayed text watchers use.
     */
    private lateinit var binding: AddBwUiBinding
    private fun getBinding() = binding
    /**
     * Null until the LiveData in onCreate first emits. Submit, onActivityResult and the signature
     * dialog dereference it with !!, so they need the record to have loaded, which in turn needs a
     * nonzero selectedBorwellID.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Filled from the session in onCreate, used in the watermark text and stored as the capture
     * position on submit. A missing session key gives the text "null", because toString() on a
     * null map value returns that string.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
    /**
     * Set to true when a picker or signature dialog is shown or closed with its close icon, and to
     * false when a list item is picked. The nested search classes write it as well.
     */
    internal var dialogShownOnce = false

    /**
     * Dialogs registered through track(). Each one removes itself on dismiss, so the list holds
     * only dialogs that are still open.
     */
    private val openDialogs: MutableList<Dialog> = ArrayList()

    /**
     * track() installs its own dismiss listener, which replaces any OnDismissListener set on the
     * dialog earlier, so a tracked dialog cannot rely on one of its own.
     */
    private fun track(dialog: Dialog) {
        openDialogs.add(dialog)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }
    }

    override fun onDestroy() {
        // Loops over a copy because each dismiss() runs the listener from track(), which removes
        // that dialog from openDialogs; iterating the live list while it shrinks would throw
        // ConcurrentModificationException. Dismissing before super.onDestroy() closes the picker
        // windows while the activity still owns them.
        openDialogs.toList().forEach { it.dismiss() }
        super.onDestroy()
    }
    /**
     * 0 is the default when the intent carries no ID. onCreate then loads nothing, borwellTable
     * stays null and the click listeners are never set.
     */
    private var selectedBorwellID = 0
    private lateinit var sessionManager: SessionManager
    private lateinit var signatureView: SignatureView
    /**
     * Public so that the nested search watchers can log under the activity's tag.
     */
    val TAG: String = javaClass.simpleName
    /**
     * selectedUrbanRural and selectedResiIndl come from the intent and are not edited on this
     * screen. They fill the subtitle and the area fields of the submitted record, and validation
     * requires a village only when selectedUrbanRural equals AreaType.RURAL_AREA.
     */
    private var selectedUrbanRural = ""
    private var selectedResiIndl = ""
    /**
     * The well's marker position from the intent, stored unchanged on submit. An absent extra
     * becomes the text "null".
     */
    private var selectedWellLatitude = ""
    private var selectedWellLongitude = ""
    /**
     * Chip-backed selections hold the chip label text, not a chip ID, and are compared with string
     * resources. An empty string means nothing is chosen, which validation rejects wherever the
     * field is required.
     */
    private var selectedOwnerType = ""
    private var selectedWellStatus = ""
    private var selectedWellType = ""
    /**
     * Unlike the other selections, this one is not copied from the record on load. Only
     * getChipsSelection sets it, from the industry chip that setBorwellDataToViews checks.
     */
    private var selectedIndustryType = ""
    private var selectedMeasuringPoint = ""
    /**
     * Copied from the record's diameter field on load and written back unchanged on submit,
     * because getChipsSelection only logs it.
     */
    private var selectedDiameterType = ""
    private var selectedCurbingType = ""
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedWellDefunc = ""
    private var selectedIsDrinkingPurpose = ""
    /**
     * Internal so that the nested search watchers can set them. IDs are kept as text and turned
     * into numbers with toInt() when the next level is queried, so they must hold integer strings
     * such as "12". An empty ID blocks the next picker with a toast instead.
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
     * Each delegate creates its view model lazily on first use, scoped to this activity, so the
     * same instance serves every call below, including the local delegates of the same classes in
     * logoutConformationAlert.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    /**
     * Holds the last fetched rows for each picker level. Each get*Data call clears and refills its
     * list before opening the dialog, and the dialog's adapter is built from that same list.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    /**
     * Stays empty until taluka data is loaded.
     */
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    val geomDatalist: MutableList<String> = ArrayList()
    /**
     * Shared calendar into which the date-set listener writes year, month and day.
     */
    var cal: Calendar = Calendar.getInstance()
    // Request codes are assigned when the activity is constructed
    // Request codes for the image pickers
    internal val REQUEST_IMAGE_WELL = 60
    /**
     * REQUEST_IMAGE_SIGN never reaches the camera: in either permission listener it falls to the
     * else branch and opens the signature pad.
     */
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80
    /**
     * Absolute paths of the latest camera or signature files. onActivityResult reads the well and
     * aadhar paths to find the captured image, because the camera writes into those files.
     */
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""
    /**
     * Base64 text of each photo, loaded from the record, replaced after a capture, and copied into
     * the submitted record with !!, so none may become null. Validation requires the well and sign
     * strings to be non-blank, but not the aadhar one.
     */
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session must exist before the locale call and before the coordinates are read below.
        sessionManager = SessionManager(this)

        // Apply the saved language
        Constants.setAppLocale(this, sessionManager.selectedLanguage["key_select_language"].toString())

        // Inflation follows the locale call, and binding must be set before any listener below
        // touches the views.
        binding = AddBwUiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: ")
        binding.include.title.text = resources.getString(R.string._edit_borewell)
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version), "0.9 v")
        // Tapping the version label shows the device UUID from Constants.getMyUUID in an alert.
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(this, resources.getString(R.string.device_uuid) + Constants.getMyUUID(this))
        }

        // Hide the home icon
        binding.include.ivHome.visibility = View.GONE
        // The top-left icon opens the same exit alert as the system back button.
        binding.include.leftHeaderIcon.setOnClickListener {
            exitEditModeConformationAlert(this, resources.getString(R.string.plz_click_confirm_update))
        }

        //logout btn
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }
        // A map lookup returns null for a missing key, and toString() on null yields "null", so an
        // absent value shows up as that text rather than failing.
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()

        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        // getStringExtra returns null for a missing extra and toString() turns it into "null", so
        // with both labels absent the subtitle reads "( null - null )".
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        // This observer is never removed. Every emission for this ID, including one caused by a
        // later database change, rewrites the form and the selected* fields, replacing unsaved
        // edits, and registers all click listeners again.
        if (selectedBorwellID != 0) {
            mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this) {
                borwellTable = it
                borwellTable?.let { borwellTable ->
                    setBorwellDataToViews(borwellTable)
                }
            }
        }

        //Subtitle
        binding.tvSubtitle.text = "( " +selectedUrbanRural +" - "+selectedResiIndl+" )"

        //Date picker setup
        initializeDatePickerDialog()

        // Chip listeners are attached here, before the record arrives, so the check() calls in
        // setBorwellDataToViews fire them. Their resets of the pulley and parapet heights
        // therefore run before the stored heights are written back.
        chipCheckedStateListener()

        // Attach the text change listeners after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            onTextChangeListener()
        }, 200)
    }

    /**
     * Each watcher re-checks its field on every change, against limits that depend on
     * selectedWellType, which the well-type chip listener keeps current. Zero sets an inline
     * error, and a value over the limit shows an alert through Constants.showAlertForValidation on
     * each change while it stays over.
     */
    private fun onTextChangeListener() {
        getBinding().etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // Bore and tube wells share one set of limits and dug and dug-cum-bore wells
                    // another; with no well type chosen nothing is checked. For diameter the upper
                    // bounds are 180 and 40, so "200" alerts for a bore well and "45" alerts for a
                    // dug well.
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._bore_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._tube_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etDiameter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._diameter)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 180) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._diameter))}"
                                )
                            }
                    } else if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_cum_bore_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etDiameter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._diameter)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 40.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._diameter))}"
                                )
                            }

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        getBinding().etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // Depth uses the same split, up to 200 for bore or tube wells and 165 for the
                    // dug types, so "170" passes for a bore well but alerts for a dug well.
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._bore_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._tube_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etDepthMeter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 200.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth))}"
                                )
                            }
                    } else if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_cum_bore_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etDepthMeter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 165.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth))}"
                                )
                            }

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        getBinding().etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().toDoubleOrNull() != null) {

                        if (getBinding().etDepthMeter.text.toString().isEmpty()) {
                            Constants.showAlertForValidation(this@EditAllBwUI, "${this@EditAllBwUI.resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth))}")
                    } else if (s.toString().toDouble() > getBinding().etDepthMeter.text.toString().toDouble()) {
                            Constants.showAlertForValidation(
                                this@EditAllBwUI,
                                "${this@EditAllBwUI.resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._valid_water_level))}"
                            )
                        }

                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        getBinding().etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // Curbing limits mirror the depth limits, 200 for bore or tube wells and 165
                    // for the dug types. Validation later also rejects curbing greater than depth.
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._bore_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._tube_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etCurbingMeter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._curbing)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 200.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._curbing))}"
                                )
                            }
                    } else if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_cum_bore_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etCurbingMeter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._curbing)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 165.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._curbing))}"
                                )
                            }

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        getBinding().etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Pulley height is checked only for dug and dug-cum-bore wells, and from the first
                // character, so "0" alone already sets the error. Values above 5, such as "5.5",
                // alert.
                if (s.toString().toDoubleOrNull() != null) {
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_cum_bore_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etPulleyHeight.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._pulley_height)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 5.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._pulley_height))}"
                                )
                            }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        getBinding().etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Parapet height follows the pulley rule with an upper bound of 3. Its alert shows
                // only the generic invalid-value text, without a field name.
                if (s.toString().toDoubleOrNull() != null) {
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(
                            R.string._dug_well
                        )) || (selectedWellType == this@EditAllBwUI.resources.getString(
                            R.string._dug_cum_bore_well
                        )))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            getBinding().etParpatHeight.error =
                                Constants.removeSymbol(
                                    this@EditAllBwUI,
                                    this@EditAllBwUI.resources.getString(R.string._parpat_height)
                                ) + " " + this@EditAllBwUI.resources.getString(
                                    R.string.required_more_than_zero
                                )
                        } else if (s.toString().toDouble() > 3) {
                            Constants.showAlertForValidation(
                                this@EditAllBwUI,
                                "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)}"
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
     * Enables or disables every direct child of the group, whether or not it is a chip.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }

    /**
     * The three listeners below turn chip choices into the visibility and editability of the
     * height and purpose fields. Validation reads that visibility to decide which heights are
     * required.
     */
    private fun chipCheckedStateListener() {
        binding.apply {

        // The loop applies each checked chip in turn, so in a multi-select group the last entry of
        // checkedChipIds decides whether the other-purpose field shows. With no chip checked, the
        // loop does nothing and the field keeps its current visibility.
        chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            val listChip = group.checkedChipIds
            for (ids in listChip){
                // findViewById!! assumes that every checked ID belongs to a view inside this
                // group.
                val chip : Chip = group.findViewById(ids)!!
                if (chip.text == resources.getString(R.string._others)){
                    tilOtherWellPurpose.visibility = View.VISIBLE
                    etOtherWellPurpose.visibility = View.VISIBLE
                }else{
                    tilOtherWellPurpose.visibility = View.GONE
                    etOtherWellPurpose.visibility = View.GONE
                }
            }
        }


        // Each branch sets the measuring-point chips, the heights, the curbing-material chips and
        // the diameter hint for one well type, then records the type. selectedWellType is assigned
        // last, so the text watchers fired by the setText calls in a branch still see the previous
        // type.
        chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            val listChip = group.checkedChipIds
            for (ids in listChip){
                val chip : Chip = group.findViewById(ids)!!
                // Bore and tube wells force the ground-level measuring point and hide both heights
                // with the placeholder zeros "0.0" and "0". Hidden fields are skipped by
                // validation, and those zero strings are stored as the heights.
                if (chip.text == resources.getString(R.string._bore_well)){
                    chipPulley.isEnabled = false
                    chipParWall.isEnabled =false
                    chipGrLevel.isEnabled = true
                    chipGrLevel.isChecked =true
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
                    selectedWellType = resources.getString(R.string._bore_well)
                }else if(chip.text == resources.getString(R.string._tube_well)){
                    chipPulley.isEnabled = false
                    chipParWall.isEnabled =false
                    chipGrLevel.isEnabled = true
                    chipGrLevel.isChecked =true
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
                }else if (chip.text == resources.getString(R.string._dug_cum_bore_well)){
                    chipPulley.isEnabled = true
                    chipParWall.isEnabled =true
                    chipGrLevel.isEnabled = true
                    chipGrLevel.isChecked = false
                    etPulleyHeight.setText("0.0")
                    etPulleyHeight.visibility = View.GONE
                    tilPullyHeight.visibility = View.GONE
                    etParpatHeight.setText("")
                    etParpatHeight.visibility = View.VISIBLE
                    tilParpatHeight.visibility = View.VISIBLE
                    chipBrick.isEnabled = true
                    chipConcrete.isEnabled = true
                    chipMs.isEnabled = true
                    chipPvc.isEnabled = true
                    etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                } else{
                    chipPulley.isEnabled = true
                    chipParWall.isEnabled =true
                    chipGrLevel.isEnabled = true
                    chipGrLevel.isChecked = false
                    etPulleyHeight.setText("")
                    etPulleyHeight.visibility = View.VISIBLE
                    tilPullyHeight.visibility = View.VISIBLE
                    etParpatHeight.setText("")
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


        //for pulley height and parapet height
        chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            val listChip = group.checkedChipIds
            for (ids in listChip){
                val chip : Chip = group.findViewById(ids)!!
                // Choosing a chip empties the field it opens. This is why setBorwellDataToViews
                // writes the stored heights only after it has checked this group.
                if (chip.text == resources.getString(R.string._pulley)){
                    etPulleyHeight.setText("")
                    etPulleyHeight.isEnabled = true
                    etPulleyHeight.visibility = View.VISIBLE
                    tilPullyHeight.visibility = View.VISIBLE
                    etParpatHeight.setText("0")
                    etParpatHeight.isEnabled = false
                    etParpatHeight.visibility = View.GONE
                    tilParpatHeight.visibility = View.GONE
                }else if(chip.text == resources.getString(R.string._ground_level)){
                    etParpatHeight.setText("0")
                    etParpatHeight.isEnabled = false
                    etParpatHeight.visibility = View.GONE
                    tilParpatHeight.visibility = View.GONE
                    etPulleyHeight.isEnabled = false
                    etPulleyHeight.setText("0.0")
                    etPulleyHeight.visibility = View.GONE
                    tilPullyHeight.visibility = View.GONE
                }else if (chip.text == resources.getString(R.string._parapet_wall)){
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

    /**
     * Activity for editing a stored borewell record; the selected* fields hold the current choice of
     * each chip group and location picker.
     */
    // Fills the form views from a BorwellTable record and checks the matching chip in each chip group.
    private fun setBorwellDataToViews(borwellTable: BorwellTable) {
        // Click listeners are set here, so the pickers, photo frames and submit button do nothing
        // until the record has loaded. On each reload setOnClickListener replaces the previous
        // listeners.
        clickListeners(borwellTable)
        selectedOwnerType = borwellTable.ownerType
        selectedWellStatus = borwellTable.well_status
        selectedWellType = borwellTable.typeOfWell
        selectedMeasuringPoint = borwellTable.measuringPoint
        selectedDiameterType = borwellTable.diameter
        selectedCurbingType = borwellTable.curbingType
        selectedPurpose = borwellTable.purpose
        selectedWellUsedDuringYear = borwellTable.wellInUse
        selectedWellDefunc = borwellTable.defunct
        selectedIsDrinkingPurpose = borwellTable.isDrinkingPurpose
        selectedDisttID = borwellTable.district
        selectedDisttName = borwellTable.districtName
        selectedTalukID = borwellTable.taluka
        selectedTalukName = borwellTable.talukaName
        selectedGpID = borwellTable.gp
        selectedGpName = borwellTable.gpName
        selectedVillageID = borwellTable.village
        selectedVillageName = borwellTable.villageName
        base64StringImageWell = borwellTable.wellPhoto
        base64StringImageSign = borwellTable.signPhoto
        base64StringImageAadhar = borwellTable.aadharPhoto

        binding.etName.setText(borwellTable.borewellOwner)
        binding.etAadhar.setText(borwellTable.aadhar)
        binding.etAddress.setText(borwellTable.address)
        binding.etAddress.setText(borwellTable.address)
        binding.etCurrWaterLevel.setText(borwellTable.currentWL.toString())

        // Each chip group is matched by exact label text. A value saved from several checked
        // chips, such as "A, B" from getChipsSelection, equals no single chip and leaves the group
        // unchecked. In a single-selection group, check() also clears the chip that was checked
        // before.
        val group = binding.chipOwnerType
        for (viewPosition in group.children) {
            val chip: Chip = viewPosition as Chip
            // chip.text is a CharSequence, and the cast assumes plain String labels; styled text
            // would throw ClassCastException.
            val chipText = chip.text as String

            if (chipText == borwellTable.ownerType) {
                binding.chipOwnerType.check(chip.id);
            }
        }
        val group2 = binding.chipWellStatus
        for (viewPosition in group2.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.well_status) {
                binding.chipWellStatus.check(chip.id);
            }
        }


        selectedDisttID = borwellTable.district
        selectedDisttName = borwellTable.districtName
        binding.tvDistt.setText(borwellTable.districtName)
        selectedTalukID = borwellTable.taluka
        selectedTalukName = borwellTable.talukaName
        binding.tvTaluka.setText(borwellTable.talukaName)
        selectedGpID = borwellTable.gp
        selectedGpName = borwellTable.gpName
        binding.tvGp.setText(borwellTable.gpName)
        selectedVillageID = borwellTable.village
        selectedVillageName = borwellTable.villageName
        binding.tvVillage.setText(borwellTable.villageName)

        // Pincode and location are plain text. Validation later requires both, with a pincode of
        // at least six characters.
        binding.etPincode.setText(borwellTable.pincode)
        binding.etLocationOfWell.setText(borwellTable.locationOfWell)
        // An empty or null sinking year shows the placeholder label. Submit turns that placeholder
        // back into an empty string, so an empty year stays empty across an edit.
        binding.tvSinkYear.setText(
            if (borwellTable.sinkingYearOfWell.isNullOrEmpty()) {
                resources.getString(R.string._sinking_years)
            } else {
                borwellTable.sinkingYearOfWell
            }
        )

        // Well type is checked before measuring point, so the well-type listener settles which
        // heights exist before the measuring-point listener adjusts them.
        val group3 = binding.chipWellType
        for (viewPosition in group3.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.typeOfWell) {
                binding.chipWellType.check(chip.id);
            }
        }
        val group4 = binding.chipMeasuringPoint
        for (viewPosition in group4.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.measuringPoint) {
                binding.chipMeasuringPoint.check(chip.id);
            }
        }
        // A stored "0.0" leaves the pulley field as the chip listeners set it, while any other
        // value overwrites the text that the measuring-point check has just cleared. Parapet
        // height uses "0" as its zero marker, matching what the listeners write.
        if (borwellTable.heightOfPulleyParapet == "0.0") {
            binding.etPulleyHeight.visibility
        } else {
            binding.etPulleyHeight.setText(borwellTable.heightOfPulleyParapet)
        }
        if (borwellTable.parapetHeight == "0") {
            binding.etParpatHeight.visibility
        } else {
            binding.etParpatHeight.setText(borwellTable.parapetHeight)
        }

        // Diameter, depth and curbing are loaded after the well type. If the watchers are already
        // attached, these setText calls are checked against the loaded type's limits.
        binding.etDiameter.setText(borwellTable.diameterValue)
        binding.etDepthMeter.setText(borwellTable.depthBelowGround)

        binding.etCurbingMeter.setText(borwellTable.curbing)
        val group5 = binding.chipCurbingType
        for (viewPosition in group5.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.curbingType) {
                binding.chipCurbingType.check(chip.id);
            }
        }
        val group6 = binding.chipWellPurpose
        for (viewPosition in group6.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.purpose) {
                binding.chipWellPurpose.check(chip.id);
            }
        }

        // distanceNearWell appears as its toString() text. If the field is emptied, submit stores
        // 0.0.
        binding.etDistnaceOtherWell.setText(borwellTable.distanceNearWell.toString())

        // A photo is decoded for preview only when its stored base64 text is non-empty. The base64
        // fields set above already hold the same text for submit.
        if (borwellTable.aadharPhoto.length > 0) {
            val decodedBitmap: Bitmap? =
                PathUtil.base64ToBitmap(borwellTable.aadharPhoto)
            binding.ivAadhar.setImageBitmap(decodedBitmap)
        }
        if (borwellTable.signPhoto.length > 0) {
            val decodedBitmap: Bitmap? =
                PathUtil.base64ToBitmap(borwellTable.signPhoto)
            binding.ivSign.setImageBitmap(decodedBitmap)
        }

        if (borwellTable.wellPhoto.length > 0) {
            val decodedBitmap: Bitmap? =
                PathUtil.base64ToBitmap(borwellTable.wellPhoto)
            binding.ivWell.setImageBitmap(decodedBitmap)
        }


        val group7 = binding.chipWellInUsed
        for (viewPosition in group7.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.wellInUse) {
                binding.chipWellInUsed.check(chip.id);
            }
        }
        val group8 = binding.chipWellDefunct
        for (viewPosition in group8.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.defunct) {
                binding.chipWellDefunct.check(chip.id);
            }
        }
        val group9 = binding.chipIsDrinkingPurpose
        for (viewPosition in group9.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.isDrinkingPurpose) {
                binding.chipIsDrinkingPurpose.check(chip.id);
            }
        }
        // Industry type is restored only through this check. selectedIndustryType is not copied
        // from the record, so getChipsSelection reads the type back from this chip at submit time.
        val group10 = binding.chipIndustryType
        for (viewPosition in group10.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.industryType) {
                binding.chipIndustryType.check(chip.id);
            }
        }
        // Both industry figures are written as their toString() text. Submit parses them back,
        // with a person count that is not a number stored as 0 and the water figure truncated to
        // an integer.
        binding.etPersonEngaged.setText(borwellTable.personEngagedInIndustry.toString())
        binding.etWaterReqForIndustry.setText(borwellTable.waterReqForIndustry.toString())
    }

    /**
     * borwell is captured by the photo-frame listeners for the View option. It is the same object
     * held in borwellTable, so photos captured later show under View until a new emission replaces
     * it.
     */
    private fun clickListeners(borwell: BorwellTable) {
        binding.apply {


            tvDistt.setOnClickListener {

               // Needs no prior choice: it fetches all districts and opens the picker.
               getDisttData()
            }

            tvTaluka.setOnClickListener {

                // Each level opens only when the level above has an ID; otherwise a toast names
                // the missing level.
                if(selectedDisttID.isNotEmpty()){
                   getTalukasData(selectedDisttID)
                }else{
                    Toast.makeText(this@EditAllBwUI, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
                }

            }

            tvGp.setOnClickListener {
                if(selectedTalukID.isNotEmpty()){
                    // Runs the same query as getGpData, but this path also opens the dialog. The
                    // observer removes itself on the first emission, so one tap opens one dialog
                    // even if the data changes later.
                    val gpData = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
                    gpData.observe(this@EditAllBwUI) { gps ->
                        gpData.removeObservers(this@EditAllBwUI)
                        gpTableList.clear()
                        gpTableList.addAll(gps)
                        setGPData(gpTableList)
                    }
                }else{
                    Toast.makeText(this@EditAllBwUI, resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
                }

            }

            tvVillage.setOnClickListener {

                    // The village list opens only when a gram panchayat is selected. Otherwise the
                    // user is asked to pick a gram panchayat.
                    if(selectedGpID.isNotEmpty())
                      getVillageData(selectedGpID)
                else{
                        Toast.makeText(this@EditAllBwUI, resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
                    }

            }

            btnSubmit.setOnClickListener {

                // A session lookup that misses yields the text "null" through toString().
                val userId: String = sessionManager.getUserId().get("user_id").toString()
                val userName: String = sessionManager.getEmail().get("key_email").toString()
                val userMob: String = sessionManager.getPhone().get("key_mobile").toString()
                // Asks the runtime to collect garbage before the large base64 strings are combined
                // into a record; the runtime may ignore the request.
                val runtime = Runtime.getRuntime()
                runtime.gc()

                // Rebuild the record from the form and store it as a new local entry
                Handler(Looper.getMainLooper()).postDelayed({
                    // validation() runs on the main thread 100 ms after the tap. Each tap posts
                    // its own run, so every tap that passes validation inserts a record and opens
                    // a success alert. validation calls getChipsSelection first, so the record
                    // below uses the chips checked at that moment rather than the loaded values.
                    if(validation()){

                        // Arguments are positional, so order must match the BorwellTable
                        // constructor exactly. The id, borwellId and mob_unique_id come from the
                        // loaded record. Status is "NEW" and the source is Constants.FROM_LOCAL.
                        // The three image strings must be non-null here, since !! throws
                        // otherwise. An empty etPersonEngaged stores 0, and etCurrWaterLevel must
                        // hold a decimal, or its conversion throws. Water requirement is parsed as
                        // a double and then truncated, so "12.9" stores 12, and empty stores 0. An
                        // empty distance field stores 0.0.
                        val borewell = BorwellTable(
                                borwellTable!!.id,
                                borwellTable!!.borwellId,
                                borwellTable!!.mob_unique_id,
                                selectedWellStatus,
                                selectedWellStatus,
                                userName,
                                userMob,
                                selectedUrbanRural,
                                selectedResiIndl,
                                DateUtill.currentDate.toString(),
                                DateUtill.currentDate.toString(),
                                etLocationOfWell.text.toString(),
                                "$selectedUrbanRural $selectedResiIndl",
                                etName.text.toString(),
                                etAadhar.text.toString(),
                                etAddress.text.toString(),
                                selectedOwnerType,

                                selectedDisttID,
                                selectedDisttName,
                                selectedTalukID,
                                selectedTalukName,
                                selectedGpID,
                                selectedGpName,
                                selectedVillageID,
                                selectedVillageName,
                                etPincode.text.toString(),
                                etLocationOfWell.text.toString(),
                                if (tvSinkYear.text.toString() == resources.getString(R.string._sinking_years)) "" else tvSinkYear.text.toString(),

                                selectedWellType,
                                selectedMeasuringPoint,
                                etPulleyHeight.text.toString(),
                                etParpatHeight.text.toString(),

                                selectedDiameterType,
                                etDiameter.text.toString(),
                                etDepthMeter.text.toString(),
                                etCurbingMeter.text.toString(),
                                selectedCurbingType,

                                selectedPurpose,
                                etOtherWellPurpose.text.toString(),

                                selectedWellUsedDuringYear,
                                selectedWellDefunc,
                                "",
                                "",

                                "",
                                "",

                                "",
                                "","","","","","","","","","","",0.0,
                                0.0,0.0,0,0,
                                0,"",0,0,
                                (if(etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else etDistnaceOtherWell.text.toString().toDouble()),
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
                                etPersonEngaged.text.toString().toIntOrNull() ?: 0,
                                etWaterReqForIndustry.text.toString().toDoubleOrNull()?.toInt() ?: 0,
                                selectedIsDrinkingPurpose,
                                "",
                                0,
                                etCurrWaterLevel.text.toString().toDouble(),
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                0,
                                true,false
                        )

                        // The insert is handed to the view model and successAlert follows at once;
                        // closing that alert finishes the screen.
                        mBorwellDBVM.insertBorewell(borewell)

                        successAlert()

                    }
                },100)

            }


            // Each header toggles its section: visible content is hidden and the arrow set to
            // arrow_down, and hidden content is shown with arrow_up. The three headers below
            // follow the same pattern.
            llOwnerData.setOnClickListener {

                if(llOwnerDataContent.visibility == View.VISIBLE){
                    llOwnerDataContent.visibility = View.GONE
                    ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
                }
                else{
                    ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                    llOwnerDataContent.visibility = View.VISIBLE
                }
            }

            llLocationData.setOnClickListener {

                if(llLocationDataContent.visibility == View.VISIBLE){
                    llLocationDataContent.visibility = View.GONE
                    ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
                }
                else{
                    ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                    llLocationDataContent.visibility = View.VISIBLE
                }
            }

            llWellData.setOnClickListener {

                if(llWellDataContent.visibility == View.VISIBLE){
                    llWellDataContent.visibility = View.GONE
                    ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
                }
                else{
                    ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                    llWellDataContent.visibility = View.VISIBLE
                }
            }

            llPhotoData.setOnClickListener {

                if(lPhotoDataContent.visibility == View.VISIBLE){
                    lPhotoDataContent.visibility = View.GONE
                    ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
                }
                else{
                    ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                    lPhotoDataContent.visibility = View.VISIBLE
                }
            }

            // The second argument selects the photo: 1 for well, 2 for sign, 3 for aadhar.
            // selectPhotoOptions maps it to the matching request code.
            flWell.setOnClickListener {
                selectPhotoOptions(borwell,1)

            }
            flSign.setOnClickListener {
                selectPhotoOptions(borwell,2)

            }
            flAadhar.setOnClickListener {
                selectPhotoOptions(borwell,3)

            }


        }

    }

    /**
     * Offers View, Capture and Cancel. Choices are matched by their literal English labels, so
     * renaming an item also requires changing the comparisons below.
     */
    private fun selectPhotoOptions(borwellTable: BorwellTable, type : Int) {
        val items : Array<CharSequence> = arrayOf<CharSequence>(
                "View",
                "Capture",
                "Cancel"
        )

        val builder = android.app.AlertDialog.Builder(this@EditAllBwUI)
        builder.setTitle("Choose your options!")
        builder.setItems(items){dialog, item ->

            if(items[item]=="View"){
                // View does nothing when the chosen photo is empty. The base64 text reaches
                // ImageScreen through the static Constants.IMAGE_INTENT_DATA, not through an
                // intent extra.
                when(type){
                    1 ->{
                        if(borwellTable.wellPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwellTable.wellPhoto
                            val intent = Intent(this@EditAllBwUI, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                    2 ->{
                        if(borwellTable.signPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwellTable.signPhoto
                            val intent = Intent(this@EditAllBwUI, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                    3 ->{
                        if(borwellTable.aadharPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwellTable.aadharPhoto
                            val intent = Intent(this@EditAllBwUI, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                }


            }else if(items[item]=="Capture"){

                // API 33 and above asks for camera plus media-read permissions, and older versions
                // ask for camera plus external-storage read and write. Both routes end in the same
                // routing by request code.
                when(type){
                    1 ->{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_WELL)
                        }
                        else{
                            myPermissions(REQUEST_IMAGE_WELL)
                        }
                    }
                    2 ->{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_SIGN)
                        }
                        else{
                            myPermissions(REQUEST_IMAGE_SIGN)
                        }
                    }
                    3 ->{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_AADHAR)
                        }
                        else{
                            myPermissions(REQUEST_IMAGE_AADHAR)
                        }
                    }
                }

            }else if(items[item]=="Cancel"){
                dialog.dismiss()
            }


        }
        builder.show()
    }

    private fun myPermissions33Above(type : Int) {

        // onSameThread() makes Dexter call the listener on the thread that called check(), here
        // the main thread, so the listener can open dialogs and start activities directly. Errors
        // are only logged, and the tap then has no visible result.
        Dexter.withContext(applicationContext)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO)
            .withListener(MyPermissions33AboveListener(type,this@EditAllBwUI))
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
     * Non-cancelable, so only OK closes it, and OK also finishes the activity.
     */
    private fun successAlert(){
        val builder = AlertDialog.Builder(this)

        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->

            if(dialog!=null){
                dialog!!.dismiss()
                this@EditAllBwUI!!.finish()
            }

        }

        val alert = builder.create()
        alert.show()
    }

    private fun myPermissions(type : Int) {

        Dexter.withContext(applicationContext)
                .withPermissions(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(MyPermissionsListener(type,this@EditAllBwUI))
                .withErrorListener { dexterError ->
                    Utill.showLog(
                        "permissions",
                        "dexterError :" + dexterError.name
                    )
                }
                .onSameThread()
                .check()
    }

    private fun dispatchTakePictureIntent(type: Int) {
        // EXTRA_OUTPUT makes the camera write the full-size image into the FileProvider URI of the
        // temp file. onActivityResult therefore reads the picture from currentPhotoPath* instead
        // of from the returned intent.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // A failed file creation is only logged. photoFile stays null and the camera is
                // not started.
                Log.e(TAG, "dispatchTakePictureIntent: " + ex)
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Only the well and aadhar request codes start the camera. The authority string
                // must match the FileProvider declared for the app, or getUriForFile throws
                // IllegalArgumentException.
                if (type == REQUEST_IMAGE_WELL) {
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext, "com.tallavan.nhpdss.provider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                }else if (type == REQUEST_IMAGE_AADHAR){
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext, "com.tallavan.nhpdss.provider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_AADHAR)
                }

            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // The app-specific external pictures directory, whose files are removed together with the
        // app.
        val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
        // The path is stored only for the well and aadhar codes; for any other type the file is
        // created but not recorded.
        if (type == REQUEST_IMAGE_WELL) {
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.absolutePath
        } else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.absolutePath
        }
        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var photoURI: Uri? = null
        // Only RESULT_OK for well or aadhar is handled. A cancelled capture keeps the previous
        // photo text and leaves the empty temp file in place.
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // compressImage returns the path used from here on, and the !! assumes it never
            // returns null. The image then goes from file to base64, to bitmap, to watermark, and
            // back to base64, and the final text goes to both base64StringImageWell and
            // borwellTable, so submit and View see it.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)
            if (currentPhotoPathWell!!.isNotEmpty()){
                photoURI = FileProvider.getUriForFile(this, "com.tallavan.nhpdss.provider", File(currentPhotoPathWell!!))
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (!currentPhotoPathWell?.isEmpty()!!) {
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageWell!!.isNotEmpty()))
                    // An empty base64 string after compression aborts with a toast, leaving the
                    // previous photo in place.
                    if (!base64StringImageWell.isNullOrEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : $base64StringImageWell")
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // Decodes the compressed file's text. The !! on addWaterMark's result assumes a
                // bitmap comes back.
                val bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val image = File(currentPhotoPathWell!!)
                val watermarkedBitmap: Bitmap
                watermarkedBitmap = addWaterMark(image,bitmap,1)!!
                // Replaces the base64 text that addWaterMark has just read from the file with text
                // encoded from the watermarked bitmap.
                base64StringImageWell = Constants.bitmapToBase64String(watermarkedBitmap)
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(watermarkedBitmap)
            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK){
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            // Same pipeline as the well photo, with type 2 for the watermark and the aadhar fields
            // as targets.
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)

            if (currentPhotoPathAadhar!!.isNotEmpty()){
                photoURI = FileProvider.getUriForFile(this, "com.tallavan.nhpdss.provider", File(currentPhotoPathAadhar!!))
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (!currentPhotoPathAadhar?.isEmpty()!!) {
                    base64StringImageAadhar = PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageAadhar!!.isNotEmpty()))
                    if (!base64StringImageAadhar.isNullOrEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageAadhar length : ${base64StringImageAadhar!!.length}")
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                val bitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                val image = File(currentPhotoPathAadhar!!)
                val watermarkedBitmap: Bitmap
                watermarkedBitmap = addWaterMark(image,bitmap,2)!!
                base64StringImageAadhar = Constants.bitmapToBase64String(watermarkedBitmap)
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(watermarkedBitmap)
            }

        }
        else
            Utill.showLoge("onActivityResult" , "Not OK")

    }

    /**
     * Draws a title and the session coordinates onto the bitmap and overwrites the capture file
     * with the result as PNG bytes. It then refreshes the base64 text for the given type and keeps
     * a private copy under a fixed name, overwritten on every capture. Type 1 means the well
     * photo, and any other value is treated as aadhar.
     */
    private fun addWaterMark(image: File,bitmap: Bitmap, type: Int): Bitmap? {
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"
        if (type == 1){
            currentPhotoPathWell = image.absolutePath
        } else
            currentPhotoPathAadhar = image.absolutePath
        // The numeric arguments are passed to Constants.applyWaterMarkEffectCameraImg as they
        // stand; watermark!! below assumes it returns a bitmap.
        val watermark = Constants.applyWaterMarkEffectCameraImg(
            bitmap, title,
            lati, longi, 0, 200, Color.RED, 100, 74,
            true
        )
        val fileOutputStream: FileOutputStream
        fileOutputStream = FileOutputStream(image)
        val bos = ByteArrayOutputStream()
        watermark!!.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitmapData: ByteArray = bos.toByteArray()
        // use closes the file stream even if the write fails; the in-memory stream is closed
        // separately.
        fileOutputStream.use { it.write(bitmapData); it.flush() }
        bos.close()
        image.toURI()
        if (type == 1){
            base64StringImageWell = PathUtil.getBase64StringFile(image)

            // Write the image data to the file
            try {
                // openFileOutput with MODE_PRIVATE writes into the app's internal files directory,
                // replacing any earlier wellPhoto file. A failure is only printed and does not
                // stop the method.
                val fos = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                watermark.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            // The aadhar branch mirrors the well branch and saves its private copy as aadharphoto.
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)
            try {
                val fos = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                watermark.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return watermark
    }

    /**
     * Builds a fresh SignatureView for each opening and keeps it in the signatureView field, so
     * Clear and Create act on the pad of the dialog that is currently open.
     */
    fun openSignatureDialog(){
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        var window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.light_grey)))

        val header_text: TextView = dialog.findViewById(R.id.header_text)!!
        val buttonClear: TextView = dialog.findViewById(R.id.buttonClear)!!
        val buttonCreate: TextView = dialog.findViewById(R.id.buttonCreate)!!
        val frameLayout: FrameLayout = dialog.findViewById(R.id.frameLayout)!!
        // The layout must contain all five IDs; each !! throws if one is missing.
        val close: ImageView = dialog.findViewById(R.id.right_header_icon)!!

        header_text.text = resources.getString(R.string.signature_pad)

        val signatureView = SignatureView(this)

        frameLayout.addView(signatureView)

        this.signatureView = signatureView

        buttonClear.setOnClickListener {
            this.signatureView.clear()
        }

        // Create saves the pad as PNG bytes in a new temp file and reads it back as base64 for
        // submit and for borwellTable.signPhoto, then shows a preview. An untouched pad still
        // yields a full-size bitmap, so the signature counts as captured for validation.
        buttonCreate.setOnClickListener {
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath

            // drawToBitmap needs the view to be laid out, which holds once the dialog is on screen
            // and the user can tap Create.
            val signatureBitmap = this.signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val fileOutputStream: FileOutputStream
            fileOutputStream = FileOutputStream(image)
            val bos = ByteArrayOutputStream()
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bitmapData: ByteArray = bos.toByteArray()
            fileOutputStream.use { it.write(bitmapData); it.flush() }
            bos.close()

            val signatureUri = image.toURI()

            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign!!))
            val signBitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            borwellTable!!.signPhoto = base64StringImageSign.toString()
            binding.ivSign.setImageBitmap(signBitmap)
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Closing without Create keeps the previous signature text.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // A newly built dialog is never showing yet, so this branch always shows it.
        if (!dialog.isShowing){
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Shows only the name of the first denied permission, such as android.permission.CAMERA. GOTO
     * SETTINGS opens this app's settings page, and the dialog has no negative button.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton("GOTO SETTINGS",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                openSettings()
            })
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package name is fixed here, so it must match the installed application ID for the
        // settings page to open.
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    // Checks the form inputs in order and shows an alert for the first invalid one.
    private fun validation(): Boolean {

        // Refreshes every chip-backed selected* field from the current checks before any of them
        // is tested.
        getChipsSelection()

        // Checks stop at the first failure, in this order: name, address, owner type, well status,
        // district, taluka, village when rural, pincode, location, well type, measuring point,
        // visible heights, diameter, depth, water level, curbing, curbing type, purpose, the use
        // fields, then photos. GP and Aadhar number are not required here.
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_))
            return false
        }
        if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address))
            return false
        }
        if (selectedOwnerType.isEmpty()) {
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_owner_type)))
            return false
        }
        if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_well_status)))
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

        // Urban records may be submitted without a village, while rural ones need one.
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            if (selectedVillageID.isEmpty()) {
                Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
                binding.tvVillage.requestFocus()
                return false
            }
        }

        if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._pincode)))
            return false
        }
        // Only a minimum length is enforced: "12345" fails, while "1234567" passes.
        if (binding.etPincode.text.toString().length< 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        }
        if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._location_of_well)))
            return false
        }
        if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_well_type)))
            return false
        }

        if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_measuring_point)))
            return false
        }
        // A height is required only while its field is visible, which the chip listeners control,
        // so a hidden field's "0" or "0.0" is skipped.
        if (binding.etPulleyHeight.visibility == View.VISIBLE){
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._pulley_height)))
                return false
            }
            if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._pulley_height))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }
        if (binding.etParpatHeight.visibility == View.VISIBLE){
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._parpat_height)))
                return false
            }
            if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._parpat_height))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._diameter)))
            return false
        }
        if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._diameter))+"\n"+resources.getString(R.string.required_more_than_zero))
            return false
        }
        if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._depth)))
            return false
        }
        if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._depth))+"\n"+resources.getString(R.string.required_more_than_zero))
            return false
        }

        if (binding.etCurrWaterLevel.text.toString().isEmpty()) {
            binding.etCurrWaterLevel.error = resources.getString(R.string.required_field)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._valid_water_level)))
            return false
        }
        // Water level may equal depth but not exceed it: with depth "30", a level of "30" passes
        // and "30.5" fails.
        if (binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._valid_water_level)))
            return false
        }
        if (binding.etCurbingMeter.text.toString().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._curbing)))
            return false
        }
        if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._curbing))+"\n"+resources.getString(R.string.required_more_than_zero))
            return false
        }

        // Curbing is compared with depth in the same way, so curbing 12 with depth 10 fails.
        if (binding.etCurbingMeter.text.toString().toDouble() >  binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._curbing)))
            return false
        }
        if (selectedCurbingType.isEmpty()) {
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_curbing_type)))
            return false
        }

        if (selectedPurpose.isEmpty()) {
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_purpose))
            return false
        }
        // When the other-purpose field is shown, its text is required and the in-use, distance,
        // industry and drinking-purpose checks are skipped. Otherwise those four are required and
        // the other-purpose text is not.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            if (binding.etOtherWellPurpose.text.isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._others_purpose)))
                return false
            }
        }else{

            if(selectedWellUsedDuringYear.isEmpty()){
                binding.chipWellInUsed.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.select_well_used_during_yr))
                return false
            }

            if(binding.etDistnaceOtherWell.text.toString().isEmpty()){
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_distance_nearest_well))
                return false
            }

            if(selectedIndustryType.isEmpty()){
                binding.chipIndustryType.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter_type_of_industry))
                return false
            }
            if(binding.etWaterReqForIndustry.text.toString().isEmpty()){
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter_water_req_for_industry))
                return false
            }
            if(selectedIsDrinkingPurpose.isEmpty()){
                binding.chipIsDrinkingPurpose.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_select_is_well_req_for_drink_purpose))
                return false
            }
        }
        // The well photo and the signature are required, the aadhar photo is not, and trim() makes
        // whitespace-only text count as missing.
        if (base64StringImageWell!!.trim().isEmpty()) {
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
            return false
        }
        if (base64StringImageSign!!.trim().isEmpty()) {
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
            return false
        }
        return true
    }

    /**
     * Selections are kept as text; chip-backed fields hold the labels of the checked chips,
     * comma-separated, and the location fields hold IDs and names.
     */
    // Joins the text of the checked chips of each chip group into its selected field
    private fun getChipsSelection() {
        // Each group's checked chips are joined with ", " in child order, and no checked chip
        // gives "", which validation reports. These reads overwrite the values loaded from the
        // record, so a stored label that matched no chip becomes empty here.
        selectedOwnerType = binding.chipOwnerType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        selectedWellStatus = binding.chipWellStatus.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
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
        selectedWellType = binding.chipWellType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        selectedIndustryType = binding.chipIndustryType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")
        selectedMeasuringPoint = binding.chipMeasuringPoint.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")
        selectedCurbingType = binding.chipCurbingType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")
        selectedPurpose = binding.chipWellPurpose.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")
        selectedWellUsedDuringYear = binding.chipWellInUsed.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")
        selectedWellDefunc = binding.chipWellDefunct.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")
        selectedIsDrinkingPurpose = binding.chipIsDrinkingPurpose.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
    }

    private fun getVillageData(selectedGpID: String) {
        // The GP ID must be an integer string, or toInt() throws NumberFormatException. The
        // observer detaches itself on its first emission, so each call opens one dialog.
        val villageData = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt())
        villageData.observe(this) { villageList ->
                villageData.removeObservers(this)
                villageTableList.clear()
                villageTableList.addAll(villageList)
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
                setVillageData(villageTableList)
            }
    }

    /**
     * Builds a non-cancelable list dialog that closes only through its close icon or a pick, and
     * track() lets onDestroy dismiss it. The GP, taluka and district pickers below use the same
     * layout and flow.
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
        header_text.text = resources.getString(R.string.select_village)
        track(dialog)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        // The first adapter shows the full list when the dialog opens.
        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.setAdapter(mAdapter)


        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Filters the list by the typed text and shows the matches in the same dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each change filters the full list passed in, not the previous result, with a
            // case-insensitive substring match on the name, so "pur" keeps "Rampur". An empty box
            // restores all rows. The filtered rows get a new adapter, so the click handler is
            // attached to that adapter here as well.
            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.lowercase().contains(s.toString().lowercase()) }
                val filteredAdapter = VillageListAdapter(filtered)
                plans_list_recycler.setAdapter(filteredAdapter)
                filteredAdapter.setOnItemClick { model ->
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvVillage.text = model.name
                }
            }
        })

        // Handler for the unfiltered list; the search box replaces it as soon as its text changes.
        // Picking a village changes only the village fields.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  ${model.name}")
            Log.e(TAG, "selected selectedVillageID  ${model.id}")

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
     * `selectedTalukID` must be numeric, because `toInt()` throws on "" or other text. Each call
     * observes until the first emission. It only refills `gpTableList` and opens no dialog.
     */
    fun getGpData(selectedTalukID: String) {
        val gpData = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpData.observe(this) { gps ->
            gpData.removeObservers(this)
            gpTableList.clear()
            gpTableList.addAll(gps)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")
        }
    }

    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_gp)
        // Picking a GP resets the village to its placeholder, because villages are queried by GP
        // ID.
        track(dialog)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(data)
        plans_list_recycler.setAdapter(mAdapter)


        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Filters the list by the typed text and shows the matches in the same dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.lowercase().contains(s.toString().lowercase()) }
                val filteredAdapter = GpListAdapter(filtered)
                plans_list_recycler.setAdapter(filteredAdapter)
                filteredAdapter.setOnItemClick { model ->
                    selectedGpID = model.id.toString()
                    selectedGpName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvGp.text = model.name
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedGpName  ${model.name}")
            Log.e(TAG, "selected selectedGpID  ${model.id}")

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
        // The district ID must be an integer string or toInt() throws NumberFormatException;
        // clickListeners calls this only with a non-empty ID.
        val talukData = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        talukData.observe(this) { taluks ->
                talukData.removeObservers(this)
                talukTableList.clear()
                talukTableList.addAll(taluks)
                Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
                Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")
                // Only the first emission is observed, so each call opens one taluka dialog.
                setTalukasData(talukTableList)
            }
    }

    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
        plans_list_recycler.setAdapter(mAdapter)


        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Filters the list by the typed text and shows the matches in the same dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.lowercase().contains(s.toString().lowercase()) }
                val filteredAdapter = TalukaListAdapter(filtered)
                plans_list_recycler.setAdapter(filteredAdapter)
                // Picking a taluka prefetches its GPs into gpTableList through getGpData, but
                // tapping the GP field queries again and builds the dialog from that fresh result.
                filteredAdapter.setOnItemClick { model ->
                    selectedTalukID = model.id.toString()
                    selectedTalukName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvTaluka.text = model.name
                    getGpData(selectedTalukID)

                    // The GP and village choices are cleared because they belonged to the previous taluka.
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        // Same effect as the filtered handler: the new taluka is shown and stored, and the GP and
        // village return to their placeholders.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  ${model.name}")
            Log.e(TAG, "selected selectedTalukID  ${model.id}")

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

    /**
     * Observes all districts until the first emission, then opens the district picker, refilling
     * `disttTableList` first.
     */
    private fun getDisttData() {
        // getAllDistricts is a single LiveData property, so removeObservers(this) drops every
        // observer this activity holds on it, not only this one.
        mDisttDBVM.getAllDistricts.observe(this) { distts ->
            mDisttDBVM.getAllDistricts.removeObservers(this)
            disttTableList.clear()
            disttTableList.addAll(distts)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)
        }
    }

    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
        plans_list_recycler.setAdapter(mAdapter)


        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Filters the list by the typed text and shows the matches in the same dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.lowercase().contains(s.toString().lowercase()) }
                val filteredAdapter = DisttListAdapter(filtered)
                plans_list_recycler.setAdapter(filteredAdapter)
                filteredAdapter.setOnItemClick { model ->
                    selectedDisttID = model.id.toString()
                    selectedDisttName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvDistt.text = model.name
                    // The taluka, GP and village are reset because the old ones may not lie in
                    // the newly picked district.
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

        // Unlike DisttSearchWatcher, this handler does not load talukas; they are fetched when the
        // taluka field is tapped.
        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected selectedStateName  ${model.name}")
            Log.d(javaClass.simpleName, "selected selectedStateID  ${model.id}")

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

    private fun initializeDatePickerDialog() {
        this.dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }

        // Opens a year-only picker limited to 1910 through 2090. The local year starts at 1910 on
        // every tap, so the picker opens there rather than at the year already shown, and the
        // chosen year is written to the field as its digits.
        binding.tvSinkYear.setOnClickListener {
            var year = 1910
            val builder = MonthPickerDialog.Builder(this@EditAllBwUI, { selectedMonth, selectedYear ->
                year = selectedYear
                binding.tvSinkYear.text = selectedYear.toString()
            }, year, 0)
            builder.showYearOnly()
                .setYearRange(1910, 2090)
                .setTitle("Select sinking Year")
                .build()
                .show()

        }
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    /**
     * On OK, it clears every local table through the view models, removes an external folder,
     * resets the session values and opens the login screen as a new task. Cancel only closes the
     * alert.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this,R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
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
            try {
                // Failures while removing the folder are only printed, so logout continues.
                val extBaseDir = Environment.getExternalStorageDirectory()
                val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
                // The folder is removed before logoutNav runs.
                if (file.exists()) {

                    println("File Exist" + file)
                    file.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Token, user ID, name, role and village ID are blanked, and the sign-up, PIN,
            // password and login flags are set to false.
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
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK starts login as the root of a fresh task, so back
     * cannot return here, and finish() ends this activity as well.
     */
    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
        // The login screen opens whether or not the NHP folder is still present.
        run {
            var intent = Intent(context, NewLoginActivity::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
                context.finish()
        }
    }

    /**
     * super is not called, so the back key never finishes this activity; it only opens the exit
     * alert.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(
            this,
            resources.getString(R.string.plz_click_confirm_update))
    }

    /**
     * The alert is non-cancelable and both of its buttons only dismiss it, so it never leaves the
     * screen. Leaving goes through successAlert's OK or through logout.
     */
    private fun exitEditModeConformationAlert(context: Activity, message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context,R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            dialog.dismiss()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    /**
     * A MonthPickerDialog callback that shows the chosen year in the sinking-year field and stores
     * it in the shared Ref.IntRef, so any holder of the same IntRef can read the year back; the
     * month is ignored.
     */
    internal class DatePickerDateSetListener(
        private val activity: EditAllBwUI,
        private val year: Ref.IntRef
    ) : MonthPickerDialog.OnDateSetListener {

        override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
            activity.binding.tvSinkYear.setText(selectedYear.toString())
            year.element = selectedYear
        }

    }

    /**
     * TextWatcher for a district search box. From two characters on, it filters the given list by
     * name or code and installs a new adapter whose click picks the district. It needs the list,
     * the activity, the dialog's RecyclerView and the dialog.
     */
    class DisttSearchWatcher (

        private val list: List<DisttTable>,
        private val activity: EditAllBwUI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog

    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A single character does nothing, so deleting back to one character leaves the last
            // filtered rows. An empty source list shows a toast instead of filtering.
            if (s.toString().length > 1){
                if (list.isNotEmpty()) filterList(s.toString()) else
                    Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()

            }

        }

        override fun afterTextChanged(s: Editable) {}

        // Keeps items whose name or code contains the typed text
        private fun filterList(text: String) {

            val filteredList: MutableList<DisttTable> = ArrayList()
            if (list.isNotEmpty()){
                for (item in list) {

                    // Matching is case-insensitive under Locale.ROOT. continue skips the code test
                    // once the name has matched, so an item that matches both is added only once.
                    if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                        continue
                    } else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }

                }

                // The cast holds because filteredList is created as an ArrayList above.
                resetAdapter(filteredList as ArrayList<DisttTable>)

            }

        }

        /**
         * Rebuilds the layout manager and adapter on each call. Picking a district stores it,
         * opens the taluka dialog through getTalukasData and resets only the taluka fields,
         * leaving GP and village unchanged.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = DisttListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            mAdapter.setOnItemClick {
                Log.e(activity.TAG, "selected selectedDisttName  ${it.name}")
                Log.e(activity.TAG, "selected selectedDisttID  ${it.id}")
                activity.selectedDisttID = it.id.toString()
                activity.selectedDisttName = it.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvDistt.text = it.name
                activity.getTalukasData(activity.selectedDisttID)
                activity.binding.tvTaluka.text = activity.resources.getString(R.string.select_taluka)
                activity.selectedTalukID = ""
                activity.selectedTalukName = ""
            }
        }

    }

    /**
     * Same filtering as DisttSearchWatcher, over GpTable rows. A pick sets the GP and resets the
     * village, without loading villages.
     */
    class GpSearchWatcher (

        private val list: List<GpTable>,
        private val activity: EditAllBwUI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog


    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1){
                if (list.isNotEmpty()) filterList(s.toString()) else
                    Toast.makeText(activity, activity.resources.getString(R.string.no_gp_downloaded), Toast.LENGTH_SHORT).show()

            }

        }

        override fun afterTextChanged(s: Editable) {}

        // Keeps items whose name or code contains the typed text
        private fun filterList(text: String) {

            val filteredList: MutableList<GpTable> = ArrayList()
            if (list.isNotEmpty()){
                for (item in list) {

                    if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                        continue
                    } else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }

                }

                resetAdapter(filteredList as ArrayList<GpTable>)

            }

        }

        fun resetAdapter(filteredList: ArrayList<GpTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = GpListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            mAdapter.setOnItemClick {
                Log.e(activity.TAG, "selected selectedGpName  ${it.name}")
                Log.e(activity.TAG, "selected selectedGpID  ${it.id}")
                activity.selectedGpID = it.id.toString()
                activity.selectedGpName = it.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvGp.text = it.name
                activity.binding.tvVillage.text = activity.resources.getString(R.string.select_village)
                activity.selectedVillageID = ""
                activity.selectedVillageName = ""
            }
        }

    }

    /**
     * Dexter listener for API 33 and above. When all permissions are granted, it sends well and
     * aadhar codes to the camera and any other code, such as REQUEST_IMAGE_SIGN, to the signature
     * pad. A partial denial that is not permanent produces no action.
     */
    class MyPermissions33AboveListener internal constructor(
        private val type: Int,
        private val outer: EditAllBwUI
    ) : MultiplePermissionsListener {

        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type == outer.REQUEST_IMAGE_WELL) {
                    outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_WELL)
                } else if (type == outer.REQUEST_IMAGE_AADHAR) {
                    outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_AADHAR)
                } else {
                    outer.openSignatureDialog()
                }
            }

            // This check is separate from the one above. A permanent denial opens the settings
            // dialog, and it cannot coincide with the all-granted branch.
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}")
                outer.showSettingsDialogAll(
                    multiplePermissionsReport.deniedPermissionResponses
                )
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            // Continues straight to the system prompt without showing any rationale.
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * Same routing as MyPermissions33AboveListener, used below API 33; the only difference is the
     * text of the denied log line.
     */
    class MyPermissionsListener internal constructor(
        private val type: Int,
        private val outer: EditAllBwUI
    ) : MultiplePermissionsListener {

        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type == outer.REQUEST_IMAGE_WELL) {
                    outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_WELL)
                } else if (type == outer.REQUEST_IMAGE_AADHAR) {
                    outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_AADHAR)
                } else {
                    outer.openSignatureDialog()
                }
            }

            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied")
                outer.showSettingsDialogAll(
                    multiplePermissionsReport.deniedPermissionResponses
                )
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * A function object usable as a (DisttTable) -> Unit click handler. It logs under the
     * adapter's class name, stores the district, dismisses the dialog and resets only the taluka
     * fields.
     */
    internal class ResetAdapterLambda(
        private val adapter: Any,
        private val outer: EditAllBwUI,
        private val dialog: Dialog
    ) : (DisttTable) -> Unit {

        override fun invoke(model: DisttTable) {
            Log.e(
                adapter.javaClass.simpleName,
                "selected selectedStateName  " + model.name
            )
            Log.e(
                adapter.javaClass.simpleName,
                "selected selectedStateID  " + model.id
            )

            outer.selectedDisttID = model.id.toString()
            outer.selectedDisttName = model.name

            dialog.dismiss()
            outer.dialogShownOnce = false

            outer.binding.tvDistt.text = model.name
            outer.binding.tvTaluka.text = outer.resources.getString(R.string.select_taluka)
            outer.selectedTalukID = ""
            outer.selectedTalukName = ""
        }

    }

    /**
     * Taluka version of the search watcher. A pick stores the taluka, prefetches its GPs through
     * getGpData and resets only the GP fields, leaving the village unchanged.
     */
    class TalukaSearchWatcher (

        private val list: List<TalukTable>,
        private val activity: EditAllBwUI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog

    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1){
                if (list.isNotEmpty()) filterList(s.toString()) else
                    Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()

            }

        }

        override fun afterTextChanged(s: Editable) {}

        // Keeps items whose name or code contains the typed text
        private fun filterList(text: String) {

            val filteredList: MutableList<TalukTable> = ArrayList()
            if (list.isNotEmpty()){
                for (item in list) {

                    if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                        continue
                    } else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }

                }

                resetAdapter(filteredList as ArrayList<TalukTable>)

            }

        }

        fun resetAdapter(filteredList: ArrayList<TalukTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = TalukaListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            mAdapter.setOnItemClick {
                Log.e(activity.TAG, "selected selectedTalukName  ${it.name}")
                Log.e(activity.TAG, "selected selectedTalukID  ${it.id}")
                activity.selectedTalukID = it.id.toString()
                activity.selectedTalukName = it.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvTaluka.text = it.name
                activity.getGpData(activity.selectedTalukID)
                activity.binding.tvGp.text = activity.resources.getString(R.string.select_gp)
                activity.selectedGpID = ""
                activity.selectedGpName = ""
            }
        }

    }

    /**
     * Village version of the search watcher. A pick sets only the village fields and the village
     * text view.
     */
    class VillageSearchWatcher (

        private val list: List<VillageTable>,
        private val activity: EditAllBwUI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog

        ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1){
                if (list.isNotEmpty()) filterList(s.toString()) else
                    Toast.makeText(activity, activity.resources.getString(R.string.no_village_downloaded), Toast.LENGTH_SHORT).show()

            }

        }

        override fun afterTextChanged(s: Editable) {}

        // Keeps items whose name or code contains the typed text
        private fun filterList(text: String) {

            val filteredList: MutableList<VillageTable> = ArrayList()
            if (list.isNotEmpty()){
                for (item in list) {

                    if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                        continue
                    } else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                        filteredList.add(item)
                    }

                }

                resetAdapter(filteredList as ArrayList<VillageTable>)

            }

        }

        fun resetAdapter(filteredList: ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = VillageListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            mAdapter.setOnItemClick {
                Log.e(activity.TAG, "selected selectedVillageName  ${it.name}")
                Log.e(activity.TAG, "selected selectedVillageID  ${it.id}")
                activity.selectedVillageID = it.id.toString()
                activity.selectedVillageName = it.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvVillage.text = it.name
            }
        }

    }
}
