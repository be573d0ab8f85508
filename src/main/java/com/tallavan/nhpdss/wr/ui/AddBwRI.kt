/*
 * Runs the Android form screen that collects one new well record and saves it through the local
 * view models. Owner and well details are typed or picked from chip groups, and text watchers warn
 * about out-of-range measurements using limits that depend on the chosen well type. The location
 * is picked top-down through district, taluka, gram panchayat and village dialogs fed by LiveData
 * queries; each picker needs its parent's ID, and each pick clears the levels below it. Well and
 * Aadhar photos go through a permission check, the camera, onActivityResult and addWaterMark, and
 * the signature goes through a drawing dialog; each ends as a Base64 string in a shared field. On
 * submit, validation() first refreshes the chip-derived selected* fields and then checks the
 * inputs in a fixed order. A form that passes is given an ID built from the count of wells already
 * stored for the user's email, is inserted as a BorwellTable, and the latest saved row then opens
 * in the preview screen.
 */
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
import com.tallavan.nhpdss.databinding.AddBwRiBinding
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
import com.tallavan.nhpdss.wr.utils.Constants.applyWaterMarkEffect
import com.tallavan.nhpdss.wr.utils.Constants.applyWaterMarkEffectCameraImg
import com.tallavan.nhpdss.wr.utils.Constants.bitmapToBase64String
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.PathUtil.base64ToBitmap
import com.tallavan.nhpdss.wr.utils.PathUtil.compressImage
import com.tallavan.nhpdss.wr.utils.PathUtil.getBase64StringFile
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.SignatureView
import com.tallavan.nhpdss.wr.utils.Utill
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import com.tallavan.nhpdss.wr.utils.Utill.showLoge
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class AddBwRI : AppCompatActivity() {
    /**
     * Set to true when a picker or signature dialog is shown or closed with its close icon, and to
     * false once an item is picked from a list. The nested search watcher classes also write it,
     * so it is internal rather than private.
     */
    internal var dialogShownOnce = false
    lateinit var binding: AddBwRiBinding
    private lateinit var sessionManager: SessionManager
    // selected values
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    internal var selectedWellLatitude: String = ""
    internal var selectedWellLongitude: String = ""
    /**
     * Set in onCreate from the session before any listener is attached, so the watermark code and
     * the record builder always see a value. This is the device position, not the marker position
     * held in selectedWellLatitude.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    /**
     * Each list is cleared and refilled by its LiveData observer just before the matching picker
     * dialog opens. Only gpTableList is also read elsewhere, by the no-argument getVillageData.
     */
    private var disttTableList : MutableList<DisttTable> = ArrayList()
    private var talukTableList : MutableList<TalukTable> = ArrayList()
    private var gpTableList : MutableList<GpTable> = ArrayList()
    /**
     * Holds the source last observed by getGpData so that the next call can remove its observers
     * first. lastVillageLiveData does the same for getVillageData(String).
     */
    private var gpSource: LiveData<*>? = null
    private var villageTableList : MutableList<VillageTable> = ArrayList()
    private var lastVillageLiveData: LiveData<*>? = null
    val geomDatalist: MutableList<String> = ArrayList()
    /**
     * The chip-based selections read in getChipsSelection hold the texts of the checked chips
     * joined by ", ", or "" when no chip is checked. An empty value is what validation() treats as
     * "not selected".
     */
    private var selectedOwnerType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedWellType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedAbstractDevice: String = ""
    private var selectedPumpType: String = ""
    private var selectedIndustryType: String = ""
    private var selectedIrrigated: String = ""
    private var selectedSeason: String = ""
    private var selectedKharifCrops: String = ""
    private var selectedRabiCrops: String = ""
    private var selectedSummerCrops: String = ""
    private var selectedPerennialCrops: String = ""
    private var selectedRrequireForDomestic: String = ""
    private var selectedIsDrinkingPurpose: String = ""
    /**
     * Location IDs are kept as the text of the picked model's id, and "" means not chosen yet. The
     * click handlers test them with length > 0, and the loaders convert them back with toInt.
     */
    internal var selectedDisttID: String = ""
    internal var selectedDisttName: String = ""
    internal var selectedTalukID: String = ""
    internal var selectedTalukName: String = ""
    internal var selectedGpID: String = ""
    internal var selectedGpName: String = ""
    internal var selectedVillageID: String = ""
    internal var selectedVillageName: String = ""
    // Signature View
    private lateinit var signatureView: SignatureView
    /**
     * Each request code also serves as the photo type passed through the permission and capture
     * paths, so the three values must stay distinct.
     */
    // Request codes for the image captures
    internal val REQUEST_IMAGE_WELL = 60
    /**
     * This code never reaches startActivityForResult. The permission listeners send any type other
     * than well or Aadhar to openSignatureDialog, so its only role is to pick that branch.
     */
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80
    // Init Date Picker
    var cal = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Both paths must be non-null before validation() runs, because the !! there throws on null.
     * An empty path counts as no photo taken.
     */
    //Camera
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""
    /**
     * The final well and Aadhar strings come from onActivityResult, after the watermark is
     * applied. The record builder passes all three with !!, so they must stay non-null. The Aadhar
     * string can still be "" at submit, because validation() does not require that photo.
     */
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""
    /**
     * Evaluated once when the activity object is built. The nested helper classes log through
     * activity.TAG.
     */
    val TAG: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session is read and the locale applied before the layout is inflated and before any
        // resources.getString call below, so everything on the screen uses the chosen language.
        sessionManager = SessionManager(this)
        // When the map lookup returns null, setAppLocale receives the text "null".
        Constants.setAppLocale(this, sessionManager.selectedLanguage.get("key_select_language").toString())
        binding = AddBwRiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.include.title.text = resources.getString(R.string._new_borewell)
        binding.btnSubmit.text = resources.getString(R.string._preview)
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version), "0.9 v")
        // Tapping the version label shows the device UUID in an alert.
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(this, resources.getString(R.string.device_uuid) + Constants.getMyUUID(this),)
        }

        binding.include.ivHome.visibility = View.GONE

        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        // The right header icon only asks for confirmation. The actual logout happens in
        // logoutConformationAlert's OK handler.
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation),)
        }

        // As with the intent extras, a missing session value becomes the text "null" here. Both
        // strings are printed into the photo watermarks as they are.
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()


        // The area and building category chosen on the previous screen are shown in the subtitle
        // and stored in the record. validation() compares selectedUrbanRural with
        // AreaType.RURAL_AREA to decide whether a village is required.
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()

        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()
        binding.tvSubtitle.text = "( ${selectedUrbanRural} - ${selectedResiIndl} )"



        // These calls only register listeners, except that clickListeners also fills the pincode
        // right away. That means the marker coordinates are parsed while onCreate is still
        // running.
        initializeDatePickerDialog()

        clickListeners()
        onTextChangeListener()
        chipCheckedStateListener()

    }

    /**
     * Activity whose form inputs are checked live against limits that depend on the chosen well type.
     */
    // Validates the well measurement fields (diameter, depth, water level, curbing,
    // pulley height and parapet height) against the selected well type as the user types.
    private fun onTextChangeListener() {
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // selectedWellType is set by the well type chip listener. While it is empty,
                    // nothing is checked. Bore and tube wells allow up to 180; dug and
                    // dug-cum-bore wells allow up to 40, and the chip listener gives these two
                    // groups different diameter hints.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well))
                    ) {
                        // Only zero marks the field with an error. A value over the limit just
                        // shows an alert and stays in the field, and validation() does not check
                        // the upper limits again.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._diameter)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 180.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        resources.getString(R.string._diameter)
                            )
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._diameter)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 40.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._diameter))
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Depth limits: up to 200 for bore and tube wells, up to 165 for dug and
                // dug-cum-bore wells. Zero sets the field error as it does for diameter.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._depth)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 200.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._depth))
                            )
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._depth)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 165.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._depth))
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        Constants.showAlertForValidation(
                            this@AddBwRI,
                            resources.getString(R.string.plz_enter) + " " +
                                    Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._depth))
                        )
                    } else if (binding.etDepthMeter.text.toString().toDoubleOrNull()?.let { s.toString().toDouble() > it } == true) {
                        // Water level can't be deeper than the well itself
                        Constants.showAlertForValidation(
                            this@AddBwRI,
                            resources.getString(R.string.plz_enter) + " " +
                                    Constants.removeSymbol(
                                        this@AddBwRI,
                                        resources.getString(R.string._valid_water_level)
                                    )
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Curbing uses the same limits as depth (200 or 165). validation() separately
                // rejects a curbing value greater than the depth.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._curbing)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 200.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._curbing))
                            )
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._curbing)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 165.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._curbing))
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Pulley height is checked only for dug and dug-cum-bore wells, with a limit of 5.
                // For bore and tube wells the chip listener hides the field and fills it with
                // "0.0".
                if (s.toString().length >= 2) {
                    Log.e(TAG, "onTextChanged s: $s ")
                    Log.e(TAG, "onTextChanged selectedWellType: $selectedWellType ")
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                || selectedWellType == resources.getString(R.string._dug_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etPulleyHeight.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._pulley_height)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 5.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(
                                            this@AddBwRI,
                                            resources.getString(R.string._pulley_height)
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

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // Parapet height is checked only for the dug types, with a limit of 3. The
                    // alert names the parapet wall string.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etParpatHeight.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._parpat_height)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 3.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        resources.getString(R.string._parapet_wall)
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    // Wires up the well purpose, well type and measuring point chip groups and
    // updates the related input fields when the selection changes.
    private fun chipCheckedStateListener() {
        // The loop visits every checked chip, so the one visited last decides whether the
        // other-purpose field is shown. When no chip is checked, the loop does nothing and the
        // field keeps its current visibility. validation() uses that visibility to decide which
        // block of questions to check.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { chipGroup, _ ->
            chipGroup.checkedChipIds.forEach { chipId ->
                val chip: Chip = chipGroup.findViewById(chipId)!!
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                } else {
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }
        // Disabling a chip only stops taps on it: a chip that was already checked stays checked,
        // and getChipsSelection reads isChecked. The heights hidden here are filled with "0.0" or
        // "0", and validation() skips hidden height fields.
        binding.chipWellType.setOnCheckedStateChangeListener { chipGroup, _ ->
            chipGroup.checkedChipIds.forEach { chipId ->
                val chip: Chip = chipGroup.findViewById(chipId)!!
                if (chip.text == resources.getString(R.string._bore_well)){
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
                    // selectedWellType is assigned after the setText calls above, so the pulley
                    // and parapet watchers that those calls fire still see the previous type. "0"
                    // is one character and does not reach the parapet check.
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
                    // For dug-cum-bore wells the parapet height is cleared and shown, the pulley
                    // height is hidden at "0.0", and every curbing chip is enabled. Unchecking
                    // ground level means validation() will ask for a measuring point again.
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
                    binding.chipPvc.isEnabled =true
                    binding.etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                } else {
                    // Any other chip falls here and is treated as a dug well: both heights are
                    // cleared and shown, and the MS and PVC curbing chips are disabled.
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.visibility= View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE
                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = false
                    binding.chipPvc.isEnabled =false
                    binding.etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_well)
                }

            }
        }
        // This listener runs after the well type listener has set visibility, and it can change
        // that visibility again. For example, on a dug well both heights are shown, but picking
        // the pulley chip then hides the parapet field at "0". A chip whose text matches none of
        // the three branches changes nothing.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { chipGroup, _ ->
            chipGroup.checkedChipIds.forEach { chipId ->
                val chip: Chip = chipGroup.findViewById(chipId)!!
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
                    binding.etParpatHeight.isEnabled= true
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
     * Form screen for adding a well record.
     */
    private fun clickListeners() {

        // The pincode is looked up from the marker coordinates and written into the field, where
        // the user can still edit it. validation() later requires at least six characters.
        val binding_pincode = binding.etPincode
        val pincode = Constants.getPincodeFromLocation(
            baseContext,
            selectedWellLatitude.toDouble(),
            selectedWellLongitude.toDouble()
        )
        binding_pincode.setText(pincode)

        binding.tvDistt.setOnClickListener {
            getDisttData()
        }

        binding.tvTaluka.setOnClickListener {
            // A taluka can only be listed once a district ID is set. Picking a district clears
            // this ID again.
            if (selectedDisttID.length > 0) {
                getTalukasData(selectedDisttID)
            } else {
                Toast.makeText(this, "" + resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
            }
        }

        binding.tvGp.setOnClickListener {
            // Gram panchayats need a taluka ID. Picking a taluka also loads them right away
            // through getGpData.
            if (selectedTalukID.length > 0) {
                getGpData(selectedTalukID)
            } else {
                Toast.makeText(this, "" + resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
            }
        }

        binding.tvVillage.setOnClickListener {
            // Villages load only once a gram panchayat is selected. selectedGpID is passed as it
            // stands and must already be assigned.
            if (selectedGpID.length > 0) {
                getVillageData(selectedGpID)
            } else {
                Toast.makeText(this, "" + resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
            }
        }

        binding.btnSubmit.setOnClickListener {
            var mobileUniqueID = ""
            // Session values are read when the button is clicked. A missing entry is written into
            // the string as "null".
            val userID = "${sessionManager.userId["user_id"]}"
            val email = "${sessionManager.email["key_email"]}"
            val phone = "${sessionManager.phone["key_mobile"]}"

            // This only asks the runtime to collect garbage. The runtime may ignore the request.
            Runtime.getRuntime().gc()
            // This posts 100 ms after the click. A valid form is saved only once the stored list
            // below has arrived, so the record carries the ID assigned from it.
            Handler(Looper.getMainLooper()).postDelayed({
                // validation() runs on the main thread inside the delayed callback. On failure it
                // has already shown its alert, and nothing is saved.
                if (validation()) {
                    // The unique ID is built from the count of wells already stored for this user
                    mBorwellDBVM.getBorewellsByEmail(email).observeOnce(this@AddBwRI) {
                    // Assigned inside the observer, which is before the record below is built, so
                    // the record uses this value rather than the "" set at click time. For
                    // example, with four wells stored under this email, getMobileUniqueID receives
                    // 4. For an urban form the village ID may be "".
                    mobileUniqueID =
                        Constants.getMobileUniqueID(
                            userID,
                            selectedVillageID,
                            it.size
                        )
                    // Several fields are parsed here and throw on bad input. etPersonEngaged maps
                    // to 0 unless it is an integer. etWaterReqForIndustry is read as a double and
                    // truncated, so "12.7" gives 12, and maps to 0 when it is not numeric.
                    // etCurrWaterLevel must be numeric. An empty
                    // etDistnaceOtherWell maps to 0.0 rather than failing. The location text is
                    // used for two fields. The area label joins the two selections with a space,
                    // so two empty selections give " ".
                    val mBorewellTableEntity = BorwellTable(
                        0,
                        0,
                        mobileUniqueID,
                        selectedWellStatus,
                        selectedWellStatus,
                        email,
                        phone,
                        selectedUrbanRural,
                        selectedResiIndl,
                        "${DateUtill.currentDate}",
                        "${DateUtill.currentDate}",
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
                        selectedAbstractDevice,
                        selectedPumpType,
                        "",
                        "",
                        selectedIrrigated,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0.0,
                        0.0,
                        0.0,
                        0,
                        0,
                        0,
                        selectedRrequireForDomestic,
                        0,
                        0,
                        if (binding.etDistnaceOtherWell.text.toString().length == 0)
                            0.0 else binding.etDistnaceOtherWell.text.toString().toDouble(),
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
                        binding.etPersonEngaged.text.toString().toIntOrNull() ?: 0,
                        binding.etWaterReqForIndustry.text.toString().toDoubleOrNull()?.toInt() ?: 0,
                        selectedIsDrinkingPurpose,
                        "",
                        0,
                        binding.etCurrWaterLevel.text.toString().toDouble(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        isSaved = true,
                        isSync = false
                    )
                    // The record is handed to the view model. The preview screen is not opened
                    // from here but only by the latestBorwell observer registered next.
                    mBorwellDBVM.insertBorewell(mBorewellTableEntity)

                    // Once the saved row is read back its preview opens and this form finishes.
                    mBorwellDBVM.latestBorwell.observe(this, BorwellPreviewOpener(this))
                    }
                }
            }, 100)


        }

        // On API 33 and above, the request asks for CAMERA, READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO; on older versions it asks for CAMERA plus external storage read and
        // write. In both cases the request code is passed on as the photo type.
        binding.flWell.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_WELL)
            } else {
                myPermissions(REQUEST_IMAGE_WELL)
            }
        }

        // The signature pad sits behind the same permission set as the camera photos, so it only
        // opens once all of those permissions are granted.
        binding.flSign.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_SIGN)
            } else {
                myPermissions(REQUEST_IMAGE_SIGN)
            }
        }

        binding.flAadhar.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_AADHAR)
            } else {
                myPermissions(REQUEST_IMAGE_AADHAR)
            }
        }

        // Each section header toggles its content between VISIBLE and GONE. The arrow_up icon
        // shows while the content is open and arrow_down while it is collapsed. The three handlers
        // below follow the same pattern.
        binding.llOwnerData.setOnClickListener(View.OnClickListener {
            if (binding.llOwnerDataContent.visibility == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_down
                ))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_up
                ))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        })

        binding.llLocationData.setOnClickListener(View.OnClickListener {
            if (binding.llLocationDataContent.visibility == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_down
                ))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_up
                ))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        })

        binding.llWellData.setOnClickListener(View.OnClickListener {
            if (binding.llWellDataContent.visibility == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_down
                ))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_up
                ))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        })

        binding.llPhotoData.setOnClickListener(View.OnClickListener {
            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_down
                ))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_up
                ))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The camera (or the signature pad) opens only when every listed permission is granted; a
     * permanent denial leads to the settings prompt.
     */
    private fun myPermissions33Above(type: Int) {
        // The request is built with the application context. Dexter errors are only logged, and
        // onSameThread delivers the listener callbacks on the calling thread, which here is the
        // main thread, so the listener can open dialogs and start activities.
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ).withListener(MyPermissions33AboveListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread()
            .check()
    }

    private fun successAlert() {
        // The dialog cannot be cancelled with back or an outside tap. OK dismisses it and finishes
        // the form.
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(resources.getString(R.string.app_name))
        alertDialogBuilder.setMessage(resources.getString(R.string.borwell_created))
        alertDialogBuilder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun myPermissions(type: Int) {
        // This is the pre-API-33 permission set. The listener it uses routes by type exactly as
        // MyPermissions33AboveListener does.
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(MyPermissionsListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread()
            .check()
    }

    fun dispatchTakePictureIntent(type: Int) {
        // Called only after permissions are granted. If no activity can handle the capture intent,
        // the method returns without any message.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            // The target file must exist before the camera starts, because the camera writes the
            // full image into it through the EXTRA_OUTPUT URI. onActivityResult then reads the
            // photo from the stored path rather than from the returned intent.
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // If file creation fails, photoFile stays null and the camera is not launched.
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Only the well and Aadhar types launch the camera. The request code sent equals
                // the type, so onActivityResult can tell the two photos apart.
                if (type == REQUEST_IMAGE_WELL) {
                    // FileProvider.getUriForFile throws IllegalArgumentException unless this
                    // authority matches a provider the app declares with a path that covers the
                    // file.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext, "com.tallavan.nhpdss.provider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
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
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // yyyyMMdd_HHmmss
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir can return null. createTempFile then falls back to the default
        // temporary directory.
        val storageDir: File? = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)

        // The path is stored before the camera runs because onActivityResult reads it afterwards.
        // The signature type stores no path here.
        if (type == REQUEST_IMAGE_WELL) {
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.getAbsolutePath()
        } else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.getAbsolutePath()
        }
        return image
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK capture is processed. A cancelled capture is just logged, and the path
        // field keeps the value set in createImageFile.
        if (requestCode == REQUEST_IMAGE_WELL &&
            resultCode == RESULT_OK
        ) {
            showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // compressImage returns the path to use from now on, and that path replaces the stored
            // one. The !! throws if it returns null.
            currentPhotoPathWell = compressImage(this, currentPhotoPathWell)!!
            showLoge("after compress", currentPhotoPathWell)
            if (!currentPhotoPathWell!!.isEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider", File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""

                Log.e(TAG, "currentPhotoPathWell --> " + currentPhotoPathWell)
                if (!currentPhotoPathWell!!.isEmpty()) {
                    // The compressed file is read as Base64. An empty result shows "Select Image
                    // Again" and returns, leaving the Base64 string "" and the preview image
                    // unchanged.
                    base64StringImageWell =
                        getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: " + base64StringImageWell!!.isNotEmpty())
                    if (!base64StringImageWell!!.isEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : $base64StringImageWell")

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                // The Base64 text is decoded back into a bitmap so the watermark can be drawn onto
                // the compressed image.
                var bitmap: Bitmap = base64ToBitmap(base64StringImageWell!!)
                val imagefile1: File = File(currentPhotoPathWell)

                // Type 1 makes addWaterMark work on the well fields. The Base64 string it stores
                // is then replaced here by one encoded from the returned bitmap, and that bitmap
                // is also shown in ivWell.
                addWaterMark(imagefile1, bitmap, 1).also {
                    base64StringImageWell = bitmapToBase64String(it)
                    binding.ivWell.setImageBitmap(it)
                }


            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR &&
            resultCode == RESULT_OK
        ) {
            // Same sequence as the well photo, with type 2 so that addWaterMark works on the
            // Aadhar fields, and the result is shown in ivAadhar.
            showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar = compressImage(this, currentPhotoPathAadhar)!!
            showLoge("after compress", currentPhotoPathAadhar)
            if (!currentPhotoPathAadhar!!.isEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider", File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""

                Log.e(TAG, "currentPhotoPathAadhar --> " + currentPhotoPathAadhar)
                if (!currentPhotoPathAadhar!!.isEmpty()) {
                    base64StringImageAadhar =
                        getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: " + base64StringImageAadhar!!.isNotEmpty())
                    if (base64StringImageAadhar!!.length > 0) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                var bitmap: Bitmap = base64ToBitmap(base64StringImageAadhar!!)
                val imagefile1: File = File(currentPhotoPathAadhar)

                addWaterMark(imagefile1, bitmap, 2).also {
                    base64StringImageAadhar = bitmapToBase64String(it)
                    binding.ivAadhar.setImageBitmap(it)
                }


            }
        } else {
            showLoge("onActivityResult", "Not OK")
        }
    }

    private fun addWaterMark(image: File, bitmap: Bitmap, type: Int): Bitmap {
        // The watermark text uses the device coordinates from the session, not the marker
        // coordinates.
        var title = "Project:NHP/TALLAVAN"

        var lati = "Latitude: $currentLatitude"
        var longi = "Longitude: $currentLongitude"

        // Type 1 means the well photo. Any other value is treated as the Aadhar photo, and the
        // matching path is set to the file passed in.
        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }

        val sourceFile = image // current file with raw image created by camera

        // The text, colour and numeric arguments are passed to the Constants helper as they stand.
        // The !! on the result below throws if the helper returns null.
        var mapBitmap = applyWaterMarkEffectCameraImg(
            bitmap,
            title,
            lati,
            longi,
            0,
            200,
            Color.RED,
            100,
            74, true
        )


        // The camera file is overwritten with the watermarked bitmap encoded as PNG. PNG is
        // lossless, so the quality value has no effect. The file keeps its .jpg name. The stream
        // is closed in finally even if the write throws.
        var sourceFileOutputStream = FileOutputStream(sourceFile)
        var bytearrayoutputstream = ByteArrayOutputStream()
        mapBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream)
        var byterray: ByteArray = bytearrayoutputstream.toByteArray()
        try {
            sourceFileOutputStream.write(byterray)
            sourceFileOutputStream.flush()
        } finally {
            sourceFileOutputStream.close()
        }
        bytearrayoutputstream.close()
        image.toURI()

        if (type == 1) {
            // The Base64 string set here is read from the rewritten file. onActivityResult then
            // replaces it with a string encoded from the returned bitmap.
            base64StringImageWell = getBase64StringFile(image)

            try {
                // A second copy goes into app-private storage under a fixed name, which each new
                // capture overwrites. Any failure is printed and otherwise ignored.
                val fos: FileOutputStream = openFileOutput("wellPhoto", Context.MODE_PRIVATE);
                mapBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();

            }catch (e : Exception){
                e.printStackTrace();
            }


        } else {
            base64StringImageAadhar = getBase64StringFile(image)

            try {
                val fos: FileOutputStream = openFileOutput("aadharphoto", Context.MODE_PRIVATE);
                mapBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();

            }catch (e : Exception){
                e.printStackTrace();
            }
        }

        return mapBitmap
    }

    internal fun openSignatureDialog() {
        // The dialog ignores back presses and outside taps. It closes only through the close icon
        // or after Create has finished.
        val dialog = Dialog(this)
        dialog.setCancelable(false) // outside touch is disbled, Doesn't dismiss

        dialog.setContentView(R.layout._signature_layout)
        if (dialog.window != null)
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.light_grey)))

        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val buttonClear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val buttonCreate = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val frameLayout = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.setText(resources.getString(R.string.signature_pad))

        // A new pad is made each time the dialog opens, and the signatureView field is pointed at
        // it, so Clear and Create always act on the pad in this dialog.
        val signatureView1 = SignatureView(this)
        frameLayout.addView(signatureView1)

        signatureView = signatureView1


        buttonClear.setOnClickListener {
            signatureView.clear()
        }

        buttonCreate.setOnClickListener {
            // Both values are cleared first, so the new signature fully replaces any earlier one.
            currentPhotoPathSign = ""
            base64StringImageSign = ""

            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // yyyyMMdd_HHmmss
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
            )
            // validation() checks only this path to decide whether a signature exists.
            currentPhotoPathSign = image.absolutePath

            // drawToBitmap needs the view to be laid out, which is true here because the button is
            // pressed inside the shown dialog. An untouched pad still produces a bitmap, so Create
            // on a blank pad also sets the path.
            var signatureBitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            var title = "Project:NHP/TALLAVAN"
            var lati = "Latitude: $currentLatitude"
            var longi =
                "Longitude: $currentLongitude"
            val sourceFile = image
            // The signature uses applyWaterMarkEffect in black, while the camera photos use
            // applyWaterMarkEffectCameraImg.
            var mapBitmap = applyWaterMarkEffect(
                signatureBitmap,
                title,
                lati,
                longi,
                0,
                200,
                Color.BLACK,
                80,
                44, true
            )
            var sourceFileOutputStream = FileOutputStream(sourceFile)
            var bytearrayoutputstream = ByteArrayOutputStream()
            mapBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream)
            var byterray: ByteArray = bytearrayoutputstream.toByteArray()
            try {
                sourceFileOutputStream.write(byterray)
                sourceFileOutputStream.flush()
            } finally {
                sourceFileOutputStream.close()
            }
            bytearrayoutputstream.close()
            val signatureUri: URI = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            // Unlike the camera path, the stored string is read straight from the written file,
            // and then decoded again only to show the preview.
            base64StringImageSign = getBase64StringFile(File(currentPhotoPathSign))

            var bitmap: Bitmap = base64ToBitmap(base64StringImageSign!!)
            binding.ivSign.setImageBitmap(bitmap)

            dialog.dismiss()
            dialogShownOnce = true
        }

        close.setOnClickListener {

            dialog.dismiss()
            dialogShownOnce = true

        }

        // A freshly built dialog is never showing, so this check always passes and the dialog is
        // shown.
        if (!dialog.isShowing()){
            dialog.show()
            dialogShownOnce = true
        }
    }

    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        // Only the first denied permission is named in the message. Callers invoke this only when
        // a permission is permanently denied, so the list is not empty.
        builder.setMessage(deniedPermissionResponses.get(0).getPermissionName())
        // After leaving settings, the user has to tap the photo area again to run the permission
        // check again.
        builder.setPositiveButton("GOTO SETTINGS", DialogInterface.OnClickListener { dialog, which ->
            dialog.cancel()
            openSettings()
        })
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent: Intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // This opens the app details page using a fixed package name, which has to match the
        // installed application ID. NEW_TASK is set because the intent is started as a separate
        // screen.
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.setData(uri)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Activity whose selected* fields hold the current form choices. validation() checks them together
     * with the text fields of the view binding.
     */
    // checks each input and selection in turn; on the first failure it shows an alert,
    // focuses the field and returns false
    private fun validation(): Boolean {
        // The chip selections are read again first, so the checks below see what is checked now
        // rather than the values the listeners stored earlier.
        getChipsSelection()

        // The order of checks decides which message the user sees. With both name and address
        // empty, only the name is reported.
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_))
            return false

        }

        if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address)
            )
            return false

        }

        if (selectedOwnerType.isEmpty()) {
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_owner_type)))
            binding.chipOwnerType.requestFocus()
            return false

        }

        // District and taluka are always required. The gram panchayat ID is not checked anywhere
        // in this method.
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

        // A village is required only for rural forms. An urban form can be saved with an empty
        // village ID.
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
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._pincode)))
            return false
        }

        // Text shorter than six characters, such as "56010", is rejected. Longer text passes this
        // check.
        if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        }

        if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._location_of_well)))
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

        if (binding.etPulleyHeight.visibility == View.VISIBLE) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._pulley_height)))
                return false
            }
            else{
                val value=binding.etPulleyHeight.text.toString().toDouble()

                if(value==0.0){
                    binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                    binding.etPulleyHeight.requestFocus()
                    Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._pulley_height))+"\n"+resources.getString(R.string.required_more_than_zero))
                    return false
                }
            }
        }

        if (binding.etParpatHeight.visibility == View.VISIBLE) {
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._parpat_height)))
                return false
            }
            else{
                val value=binding.etParpatHeight.text.toString().toDouble()
                if(value==0.0){
                    binding.etParpatHeight.error = resources.getString(R.string.required_field)
                    binding.etParpatHeight.requestFocus()
                    Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._parpat_height))+"\n"+resources.getString(R.string.required_more_than_zero))
                    return false
                }
            }
        }

        // Diameter, depth and curbing must be non-empty and non-zero. Their upper limits only
        // trigger alerts in the watchers, so for example "500" on a bore well passes here.
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._diameter)))
            return false
        }
        else{
            val value=binding.etDiameter.text.toString().toDouble()
            if(value==0.0){
                binding.etDiameter.error = resources.getString(R.string.required_field)
                binding.etDiameter.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._diameter))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }

        if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._depth)))
            return false
        }
        else{
            val value=binding.etDepthMeter.text.toString().toDouble()
            if(value==0.0){
                binding.etDepthMeter.error = resources.getString(R.string.required_field)
                binding.etDepthMeter.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._depth))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }

        if (binding.etCurrWaterLevel.text.toString().isEmpty()) {
            binding.etCurrWaterLevel.error = resources.getString(R.string.required_field)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._valid_water_level)))
            return false
        }

        // Depth is already known to be filled in at this point. Equal values pass: depth 30 with
        // water level 30 is accepted, while 30.5 is rejected.
        if (binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble() ) {

            binding.etCurrWaterLevel.error =  resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._valid_water_level)))
            return false
        }

        if (binding.etCurbingMeter.text.toString().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._curbing)))
            return false
        }
        else{
            val value=binding.etCurbingMeter.text.toString().toDouble()
            if(value==0.0){
                binding.etCurbingMeter.error = resources.getString(R.string.required_field)
                binding.etCurbingMeter.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._curbing))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }

        // Curbing may equal the depth but not exceed it.
        if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble() ) {

            binding.etCurbingMeter.error =  resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string._curbing)))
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

        // When the other-purpose field is visible, only its text is required, and the whole block
        // below is skipped: year of use, distance, industry type, water requirement and drinking
        // purpose.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            if (binding.etOtherWellPurpose.text.isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._others_purpose)))
                return false
            }
        } else {

            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()

                Constants.showAlertForValidation(this, resources.getString(R.string.select_well_used_during_yr))
                return false
            }

            if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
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


        // The well photo and the signature are required; the Aadhar photo is not. The !! relies on
        // both path fields never being set to null.
        if (currentPhotoPathWell!!.isEmpty()){
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
            return false
        }


        if (currentPhotoPathSign!!.isEmpty()){
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
            return false
        }


        return true
    }

    private fun getChipsSelection() {

        // Every child of a chip group is cast to Chip, so a child of any other type would throw
        // ClassCastException.
        selectedOwnerType = binding.chipOwnerType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")

        // The location fields are only logged here. They are set by the picker dialogs and the
        // search watchers.
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")


        // This overwrites the value set by the well type listener with the checked chip's text. If
        // no chip is checked, it becomes "" and validation() asks for a well type.
        selectedWellType = binding.chipWellType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }


        // Industry type and drinking purpose are read here, but validation() checks them only when
        // the other-purpose field is hidden.
        selectedIndustryType = binding.chipIndustryType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")


        selectedMeasuringPoint = binding.chipMeasuringPoint.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")

        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        selectedCurbingType = binding.chipCurbingType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        //---end well info---->

        selectedPurpose = binding.chipWellPurpose.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")


        selectedWellUsedDuringYear = binding.chipWellInUsed.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")


        selectedWellDefunc = binding.chipWellDefunct.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")


        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")

        Log.e(TAG, "onCreate selectedPumpType : $selectedPumpType")

        selectedIsDrinkingPurpose = binding.chipIsDrinkingPurpose.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")

        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")


        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")

        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")

        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")

        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")

        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")

    }

    private fun getVillageData(selectedGpID: String) {
        // Observers on the previous gram panchayat's query are removed, so an older query can no
        // longer open village dialogs.
        lastVillageLiveData?.removeObservers(this@AddBwRI)
        // toInt throws on text that is not a number. IDs reach this method from
        // model.id.toString().
        mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }
            .observe(this@AddBwRI) {
                villageTableList.clear()
                villageTableList.addAll(it)
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")


                // Every emission opens a new dialog, so a change to the village table while this
                // query is observed opens another one.
                setVillageData(villageTableList)
            }
    }

    private fun getVillageData() {
        // Cleared only once for all queries. Every observer below replaces its entry's villages, so
        // the list combines the villages of every gpTableList entry.
        villageTableList.clear()
        // The counter starts at the number of entries, and the dialog opens when it reaches zero.
        // With three gram panchayats, it opens after the third emission has been counted.
        var pendingGps = gpTableList.size
        for (obj in gpTableList) {
            mVillageDBVM.getVillagesByGpID(obj.id)
                .observe(this@AddBwRI) {
                    // Drops the villages this entry added before, so an entry that emits again does
                    // not list them a second time.
                    villageTableList.removeAll { it.gpId == obj.id }
                    villageTableList.addAll(it)
                    Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                    Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
                    pendingGps--
                    if (pendingGps == 0) setVillageData(villageTableList)
                }

        }
        // With no panchayats there is nothing to wait for, so show the empty list after a delay
        if (gpTableList.isEmpty()) Handler(Looper.getMainLooper()).postDelayed({
            setVillageData(villageTableList)
        }, 500)
    }

    private fun setVillageData(data: List<VillageTable>) {
        // The dialog cannot be cancelled. It closes only through the close icon or when an item is
        // picked.
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val headerText = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        headerText.text = resources.getString(R.string.select_village)
        plansListRecycler.setHasFixedSize(true)

        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(data)
        plansListRecycler.adapter = mAdapter


        // Closing the dialog leaves the current village choice unchanged.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true

        }
        // Filters the village list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // An empty search text matches every name, because contains("") is true, so the
                // full list comes back. Each change installs a new adapter, which means the pick
                // handler has to be set again; the same handler also appears below for the
                // unfiltered list.
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val searchAdapter = VillageListAdapter(filtered)
                plansListRecycler.adapter = searchAdapter
                searchAdapter.setOnItemClick { model ->
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = model.name
                }
            }
        })


        // Picking from the unfiltered list has the same effect as picking from a filtered one. A
        // village pick clears nothing, because no level sits below the village.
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

    internal fun getGpData(selectedTalukID: String) {
        gpSource?.removeObservers(this)
        // The previous taluka's query is removed first, and toInt throws if the ID is not numeric.
        val gPsByTalukId = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpSource = gPsByTalukId
        // Each call replaces the previous taluka's observer, and every emission opens a new gram
        // panchayat dialog with the refilled list.
        gPsByTalukId.observe(this) {
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : " + gpTableList.size)
            Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
            setGPData(gpTableList)

        }
    }

    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val headerText = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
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
        // Filters the gram panchayat list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val searchAdapter = GpListAdapter(filtered)
                plansListRecycler.adapter = searchAdapter
                // A gram panchayat pick clears the village, because the village list depends on
                // the gram panchayat.
                searchAdapter.setOnItemClick { model ->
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


        // Same effect as a pick from the filtered list above.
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
        // toInt on the district ID. Each emission of this query opens a new taluka dialog.
        val taluksByDisttId = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        taluksByDisttId.observe(this@AddBwRI) {
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : " + talukTableList.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            setTalukasData(talukTableList)

        }
    }

    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val headerText = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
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
        // Filters the taluka list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val searchAdapter = TalukaListAdapter(filtered)
                plansListRecycler.adapter = searchAdapter
                searchAdapter.setOnItemClick { model ->
                    selectedTalukID = model.id.toString()
                    selectedTalukName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvTaluka.text = model.name
                    // The gram panchayats load as soon as a taluka is picked, and their dialog
                    // opens when the data arrives. The reset lines below run before the user can
                    // pick in that dialog, so a gram panchayat chosen there is kept.
                    getGpData(selectedTalukID)
                    // The gram panchayat and village levels are reset here.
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
            Log.e(TAG, "selected selectedTalukName  ${model.name}")
            Log.e(TAG, "selected selectedTalukID  ${model.id}")
            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.name
            // Same as the filtered pick: the gram panchayat list loads immediately and the lower
            // levels are cleared.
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

    private fun getDisttData() {
        // All districts are listed. Each emission opens a new district dialog.
        val getAllDistricts = mDisttDBVM.getAllDistricts
        getAllDistricts.observe(this) {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)

        }
    }

    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val headerText = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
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
        // Filters the district list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val searchAdapter = DisttListAdapter(filtered)
                plansListRecycler.adapter = searchAdapter
                searchAdapter.setOnItemClick { model ->
                    selectedDisttID = model.id.toString()
                    selectedDisttName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvDistt.text = model.name
                    // The taluka, gram panchayat and village levels are reset here. Unlike a taluka
                    // pick, this does not load the next list.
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


        // A district pick clears taluka, gram panchayat and village together with their labels.
        mAdapter.setOnItemClick { model ->
            Log.d(this::class.java.simpleName, "selected selectedStateName  ${model.name}")
            Log.d(this::class.java.simpleName, "selected selectedStateID  ${model.id}")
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

    } //end of setDisttData

    private fun initializeDatePickerDialog() {
        // The listener stores the picked date in cal and then calls updateDateInView.
        dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(
                view: DatePicker, year: Int, monthOfYear: Int,
                dayOfMonth: Int
            ) {
                cal[Calendar.YEAR] = year
                cal[Calendar.MONTH] = monthOfYear
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                updateDateInView()
            }
        }

        binding.tvSinkYear.setOnClickListener {
            // The year-only picker opens at 1910 and allows 1910 to 2090. The picked year is
            // written into tvSinkYear, and the submit handler stores that text as it is;
            // validation() does not check it.
            var year = 1910
            val builder: MonthPickerDialog.Builder = MonthPickerDialog.Builder(
                this,
                object : MonthPickerDialog.OnDateSetListener {
                    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                        year = selectedYear
                        binding.tvSinkYear.text = selectedYear.toString()
                    }
                },
                year,
                0
            )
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
        sdf.format(cal!!.getTime())
    }

    fun logoutConformationAlert(context: Activity, message: String) {

        // The dialog cannot be dismissed with back or an outside tap, so the user must choose OK
        // or cancel.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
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

            // Each of the eight view models is asked to delete all of its rows before the session
            // is cleared.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // home folder delete
            try {
                // The NHP folder is looked for at the root of external storage. Any exception is
                // printed, and logout continues.
                val extBaseDir =
                    Environment.getExternalStorageDirectory()
                val folder = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (folder.exists()) {
                    println("File Exist" + folder)
                    // deleteRecursively can stop partway and leave some files. A failure here is
                    // shown to the user, and logout continues.
                    if (!folder.deleteRecursively()) {
                        Toast.makeText(context, "Could not delete local files", Toast.LENGTH_LONG).show()
                    }
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The token, user ID, name, role, village and setup flags are cleared, and the login
            // status is set to false, before navigating away.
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
        // Navigation happens whether or not the NHP folder is gone, since the session is already
        // cleared; a failed delete has been shown to the user.
        val intent = Intent(context, NewLoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back from the
        // login screen cannot return to this form.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }

    override fun onBackPressed() {

        // super is not called, so leaving the form by back happens only through the OK button of
        // this dialog.
        exitEditModeConformationAlert(this, resources.getString(R.string.sure_to_exit_form_screen))
    }

    private fun exitEditModeConformationAlert(context: Activity, message: String) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))

        builder.setMessage(message)
        // This dialog can be cancelled. An outside tap or back dismisses it and keeps the form
        // open.
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->

            finish()

        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    class BorwellPreviewOpener(
        private val ri: AddBwRI
    ) : (BorwellTable?) -> Unit {
        override fun invoke(borwellTable: BorwellTable?) {
            // A null row is ignored, and the observer waits for a later emission.
            if (borwellTable != null) {

                // The handler posts to the main looper, so the screen change runs on the main
                // thread after the 300 ms delay.
                val handler = Handler(Looper.getMainLooper())

                // Open the preview of the saved borwell after a short delay and close this screen
                handler.postDelayed({

                    val inExsBorwell = Intent(ri, BorwellPreview::class.java)

                    // The preview receives the saved row's id and the marker coordinates, not the
                    // device coordinates.
                    inExsBorwell.putExtra(Constants.SELECTED_BORWELL_ID, borwellTable.id)

                    inExsBorwell.putExtra(Constants.MARKER_LATITUDE, ri.selectedWellLatitude)

                    inExsBorwell.putExtra(Constants.MARKER_LONGITUDE, ri.selectedWellLongitude)

                    ri.startActivity(inExsBorwell)
                    ri.finish()

                }, 300)
            }
        }
    }

    class DisttSearchWatcher(
        val data: List<DisttTable>,
        private val activity: AddBwRI,
        private val plansListRecycler: RecyclerView,
        private val dialog : Dialog
    ) :
        TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Filtering starts at two characters: "b" does nothing, while "ba" filters. Deleting
            // back to one character leaves the last filtered list on screen.
            if (s.toString().length > 1) {

                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    // When no districts were loaded, every keystroke past one character shows this
                    // toast.
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }

        // Keeps entries whose name or code contains the search text, ignoring case
        private fun filterList(filterString: String) {

            val filteredList = arrayListOf<DisttTable>()
            // The name is checked first and the code only if the name did not match, so an entry
            // matching both is added once.
            if (data.size > 0) {
                for (p in data) {
                    if (p.name.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(p)
                    }
                    else if (p.code.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(p)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: java.util.ArrayList<DisttTable>) {
            // Each filter pass installs a new layout manager and adapter, so the pick handler is
            // attached again below.
            plansListRecycler.setHasFixedSize(true)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
            plansListRecycler.setLayoutManager(layoutManager)
            val mAdapter = DisttListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)

            mAdapter.setOnItemClick { model ->

                Log.e(javaClass.simpleName, "selected selectedStateName  " + model.name)
                Log.e(javaClass.simpleName, "selected selectedStateID  " + model.id)
                // A pick here resets only the taluka level. The gram panchayat and village
                // selections keep their values.
                activity.selectedDisttID = model.id.toString()
                activity.selectedDisttName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvDistt.text = model.name

                activity.binding.tvTaluka.setText(activity.resources.getString(R.string.select_taluka))
                activity.selectedTalukID = ""
                activity.selectedTalukName = ""


            }

        }

    }

    class GpSearchWatcher(
        val data: List<GpTable>,
        private val activity: AddBwRI,
        private val plansListRecycler: RecyclerView,
        private val dialog : Dialog
    ) :
        TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Same two-character rule as the district watcher, applied to gram panchayats.
            if (s.toString().length > 1) {

                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }

        // Keeps entries whose name or code contains the search text, ignoring case
        private fun filterList(filterString: String) {

            val filteredList = arrayListOf<GpTable>()
            if (data.size > 0) {
                for (p in data) {
                    if (p.name.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(p)
                    }
                    else if (p.code.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(p)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: java.util.ArrayList<GpTable>) {
            plansListRecycler.setHasFixedSize(true)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
            plansListRecycler.setLayoutManager(layoutManager)
            val mAdapter = GpListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)

            mAdapter.setOnItemClick { model ->

                Log.e(activity.TAG, "selected selectedGpName  " + model.name)
                Log.e(activity.TAG, "selected selectedGpID  " + model.id)
                // A gram panchayat pick clears the village, as setGPData does.
                activity.selectedGpID = model.id.toString()
                activity.selectedGpName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvGp.text = model.name

                activity.binding.tvVillage.setText(activity.resources.getString(R.string.select_village))
                activity.selectedVillageID = ""
                activity.selectedVillageName = ""


            }

        }

    }

    internal class MyPermissions33AboveListener(
        private val type: Int,
        private val addBwRI: AddBwRI
    ) :
        MultiplePermissionsListener {
        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            // When every permission is granted, the type decides the next step: well and Aadhar
            // launch the camera, and any other type opens the signature pad.
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type==addBwRI.REQUEST_IMAGE_WELL){
                    addBwRI.dispatchTakePictureIntent(addBwRI.REQUEST_IMAGE_WELL)
                }else if (type==addBwRI.REQUEST_IMAGE_AADHAR){
                    addBwRI.dispatchTakePictureIntent(addBwRI.REQUEST_IMAGE_AADHAR)
                }
                else{
                    addBwRI.openSignatureDialog()
                }


            }
            // This is a separate check, not an else branch. A denial that is not permanent
            // triggers neither step, and the user has to tap again to retry.
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied---> " + multiplePermissionsReport.deniedPermissionResponses)
                addBwRI.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest?>,
            permissionToken: PermissionToken
        ) {
            // Continuing without a rationale dialog lets the system permission prompt appear
            // again.
            permissionToken.continuePermissionRequest()
        }
    }

    internal class MyPermissionsListener(
        private val type: Int,
        private val addBwRI: AddBwRI
    ) :
        MultiplePermissionsListener {
        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {

            // Same routing as MyPermissions33AboveListener, for the pre-API-33 permission set.
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type==addBwRI.REQUEST_IMAGE_WELL){
                    addBwRI.dispatchTakePictureIntent(addBwRI.REQUEST_IMAGE_WELL)
                }else if (type==addBwRI.REQUEST_IMAGE_AADHAR){
                    addBwRI.dispatchTakePictureIntent(addBwRI.REQUEST_IMAGE_AADHAR)
                }
                else{
                    addBwRI.openSignatureDialog()
                }
            }

            // A permanent denial sends the user to the settings prompt, which names the first
            // denied permission.
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied")
                addBwRI.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest?>,
            permissionToken: PermissionToken
        ) {
            permissionToken.continuePermissionRequest()
        }
    }

    class TalukaSearchWatcher(
        val data: List<TalukTable>,
        private val activity: AddBwRI,
        private val plansListRecycler: RecyclerView,
        private val dialog : Dialog
    ) :
        TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Same two-character rule, applied to talukas. Matching checks the name first and then
            // the code.
            if (s.toString().length > 1) {

                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }

        // Keeps entries whose name or code contains the search text, ignoring case
        private fun filterList(filterString: String) {

            val filteredList = arrayListOf<TalukTable>()
            if (data.size > 0) {
                for (p in data) {
                    if (p.name.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(p)
                    }
                    else if (p.code.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(p)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: java.util.ArrayList<TalukTable>) {
            plansListRecycler.setHasFixedSize(true)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
            plansListRecycler.setLayoutManager(layoutManager)
            val mAdapter = TalukaListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)

            mAdapter.setOnItemClick { model ->

                Log.e(activity.TAG, "selected selectedTalukName  " + model.name)
                Log.e(activity.TAG, "selected selectedTalukID  " + model.id)
                activity.selectedTalukID = model.id.toString()
                activity.selectedTalukName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvTaluka.text = model.name

               // As in setTalukasData, a pick loads the gram panchayats immediately and clears the
               // two levels below.
               activity.getGpData(activity.selectedTalukID)

                activity.binding.tvGp.setText(activity.resources.getString(R.string.select_gp))
                activity.selectedGpID = ""
                activity.selectedGpName = ""

                activity.binding.tvVillage.setText(activity.resources.getString(R.string.select_village))
                activity.selectedVillageID = ""
                activity.selectedVillageName = ""


            }

        }

    }

    class VillageSearchWatcher(
        val data: List<VillageTable>,
        private val activity: AddBwRI,
        private val plansListRecycler: RecyclerView,
        private val dialog : Dialog
    ) :
        TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Same two-character rule, applied to villages.
            if (s.toString().length > 1) {

                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.no_village_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }

        // Keeps entries whose name or code contains the search text, ignoring case
        private fun filterList(filterString: String) {

            val filteredList = arrayListOf<VillageTable>()
            if (data.size > 0) {
                for (p in data) {
                    if (p.name.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(p)
                    }
                    else if (p.code.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(p)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: java.util.ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
            plansListRecycler.setLayoutManager(layoutManager)
            val mAdapter = VillageListAdapter(filteredList)
            plansListRecycler.setAdapter(mAdapter)

            mAdapter.setOnItemClick { model ->

                Log.e(activity.TAG, "selected selectedVillageName  " + model.name)
                Log.e(activity.TAG, "selected selectedVillageID  " + model.id)
                // A village pick sets only the village. Nothing below it needs clearing.
                activity.selectedVillageID = model.id.toString()
                activity.selectedVillageName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvVillage.text = model.name

            }

        }

    }

    class YearPickerListener(
        private val ri: AddBwRI,
        private val year: Ref.IntRef,
    ) : MonthPickerDialog.OnDateSetListener {
        override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
            // The year is written to the sink year label and into the shared IntRef, so any code
            // holding the same IntRef sees the picked year.
            ri.binding.tvSinkYear.text = selectedYear.toString()
            year.element = selectedYear
        }
    }
}

 /*end of AddBwRI class*/
