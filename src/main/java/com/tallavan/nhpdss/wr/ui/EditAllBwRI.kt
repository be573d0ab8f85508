package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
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
import androidx.core.view.isVisible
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
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.Constants.applyWaterMarkEffectCameraImg
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.PathUtil.base64ToBitmap
import com.tallavan.nhpdss.wr.utils.PathUtil.compressImage
import com.tallavan.nhpdss.wr.utils.PathUtil.getBase64StringFile
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.SignatureView
import com.tallavan.nhpdss.wr.utils.Utill
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import com.tallavan.nhpdss.wr.utils.Utill.showLog
import com.tallavan.nhpdss.wr.utils.Utill.showLoge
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
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class EditAllBwRI : AppCompatActivity() {
    /**
     * Log tag for this screen; the nested filter watchers log with it through their activity
     * reference, which works only while it stays non-private.
     */
    val TAG = javaClass.simpleName
    /**
     * Request code that travels from the photo menu through the permission listener to
     * dispatchTakePictureIntent, createImageFile and back into onActivityResult. Each of those
     * steps branches on equality with this value, so it must stay distinct from REQUEST_IMAGE_SIGN
     * and REQUEST_IMAGE_AADHAR.
     */
    internal val REQUEST_IMAGE_WELL = 60
    /**
     * Record ID from the intent; the default 0 means no extra was given, and then onCreate starts
     * no query, the form stays empty and no click handlers, including submit, are ever registered.
     */
    private var selectedBorwellID : Int = 0
    /**
     * Record loaded from the database, null until the first emission. Submit and the photo
     * handlers dereference it with !!, and those handlers are registered only inside
     * setBorwellDataToViews after this is set. It is the same instance handed to
     * setBorwellDataToViews, so photos written into it are visible to the View option.
     */
    private var borwellTable : BorwellTable? = null
    private lateinit var sessionManager: SessionManager
    /**
     * Device position read from the session when the screen opens; it is printed in the photo
     * watermark and saved as the record's current coordinates, separate from the well marker
     * position.
     */
    lateinit var currentLatitude : String
    lateinit var currentLongitude : String
    lateinit var binding: AddBwRiBinding
    /**
     * Set to true whenever a selection or signature dialog is shown or closed with its icon, and
     * to false after an item is picked; the nested watcher classes write it as well, so it must
     * stay non-private.
     */
    internal  var dialogShownOnce = false
    /**
     * Area and use labels from the intent, shown in the subtitle and copied into the saved record.
     * A missing extra becomes the four-letter text "null", because toString() on a null String?
     * returns that word.
     */
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl : String = ""
    /**
     * Well marker coordinates from the intent, saved unchanged as the well's position; like the
     * other extras, a missing one becomes "null".
     */
    private var selectedWellLatitude : String = ""
    private var selectedWellLongitude : String = ""
    //region Global Variable
    private var selectedOwnerType: String = ""
    /**
     * The selected* strings hold chip labels, not codes. They start from the loaded record and
     * getChipsSelection rebuilds them from the checked chips at submit, except
     * selectedDiameterType, which keeps the record's value. selectedWellType is also set directly
     * by the well-type chip listener so the range watchers use the new limits at once.
     */
    private var selectedWellType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedIndustryType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedIsDrinkingPurpose: String = ""
    /**
     * Location selections. IDs are kept as strings and parsed with toInt() when the next level is
     * queried, so an empty ID must never reach those queries; the click handlers guard this with a
     * toast. Each level is cleared when its parent changes, and these are internal so the nested
     * watcher classes can write them.
     */
    internal var selectedDisttID: String = ""
    internal var selectedDisttName: String = ""
    internal var selectedTalukID: String = ""
    internal var selectedTalukName: String = ""
    internal var selectedGpID : String = ""
    internal var selectedGpName : String = ""
    internal var selectedVillageID : String = ""
    internal var selectedVillageName : String = ""
    /**
     * Activity-scoped view models from the viewModels() delegate, created on first access. The
     * local delegates in logoutConformationAlert resolve to these same instances, because the
     * activity's store keys them by class.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    /**
     * Backing lists for the selection dialogs; each query callback clears and refills its list
     * before opening a dialog, so repeated taps never append duplicates.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    val geomDatalist: List<String> = ArrayList()
    /**
     * Calendar written by dateSetListener; the sinking-year picker works on its own local year and
     * does not touch it.
     */
    var cal = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Well photo path and Base64. The path is empty until createImageFile runs and is then
     * replaced by the compressed file's path; the Base64 string starts from the record and is what
     * gets saved, so an existing photo passes validation without a new capture.
     */
    var currentPhotoPathWell : String = ""
    var base64StringImageWell : String = ""
    /**
     * Assigned each time the signature dialog opens, before its Clear and Create handlers can run.
     */
    private lateinit var signatureView: SignatureView
    /**
     * Signature path and Base64; only openSignatureDialog fills the path, the Base64 starts from
     * the record, and validation requires the Base64 to be non-blank.
     */
    var currentPhotoPathSign : String = ""
    var base64StringImageSign : String = ""
    /**
     * Sign request code. It matches neither branch in dispatchTakePictureIntent or
     * onActivityResult; the permission listeners reach openSignatureDialog for it through their
     * else branch.
     */
    private val REQUEST_IMAGE_SIGN = 70
    /**
     * Aadhar request code, handled like the well code in dispatchTakePictureIntent,
     * createImageFile and onActivityResult, with watermark type 2.
     */
    internal val REQUEST_IMAGE_AADHAR = 80
    var currentPhotoPathAadhar : String = ""
    var base64StringImageAadhar : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setAppLocale runs before the binding is inflated, so the layout is built after the
        // locale change and later getString calls read the selected language.
        sessionManager = SessionManager(this)
        val languageData = sessionManager.selectedLanguage
        val selectedLang = languageData["key_select_language"].toString()

        Constants.setAppLocale(this, selectedLang)
        binding = AddBwRiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: ", )
        // The shared header is reused: the title is set for editing and the home icon hidden
        // below.
        binding.include.title.text = resources.getString(R.string._edit_borewell)
        val appName = resources.getString(
            R.string.app_version
        )
        // app_version is a format string; "0.9 v" fills its placeholder to build the footer text.
        val name = String.format(appName, "0.9 v")
        binding.bottomLayout.tvVersion.text = name

        // Tapping the version footer shows this device's UUID in an alert.
        binding.bottomLayout.tvVersion.setOnClickListener {
            val myUUID = Constants.getMyUUID(this)
            Constants.showAlertForValidation(this, "${resources.getString(R.string.device_uuid)}$myUUID")
        }

        binding.include.ivHome.visibility = View.GONE
        // The left header icon and the system back key both open the same exit confirmation.
        binding.include.leftHeaderIcon.setOnClickListener {
            val alertMsg = resources.getString(R.string.plz_click_confirm_update)
            exitEditModeConformationAlert(this, alertMsg)
        }

        // The right header icon opens the logout confirmation, which wipes the local tables and
        // the session.
        binding.include.rightHeaderIcon.setOnClickListener {
            val alertMsg = resources.getString(R.string.logout_confirmation)
            logoutConformationAlert(this, alertMsg)
        }



        // Read from the session maps by key; a missing key becomes the string "null" through
        // toString().
        currentLatitude = sessionManager.latitude.get("key_latitude").toString()
        currentLongitude = sessionManager.longitude.get("key_longitude").toString()

        // A missing ID extra gives 0, which skips the load below.
        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()
        // observe, not observeOnce: every emission of this record re-runs setBorwellDataToViews,
        // which overwrites the form fields with the stored values and registers the click handlers
        // again. borwellTable is assigned first so those handlers see the newest record.
        if (selectedBorwellID != 0){
            val borwellByID = mBorwellDBVM.getBorwellByID(selectedBorwellID)
            borwellByID.observe(this){
                borwellTable = it
                borwellTable?.let {
                    setBorwellDataToViews(it)
                }
            }
        }

        // Extras X and Y show "( X - Y )"; missing extras show "( null - null )".
        binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"

        // Sets up the date listener and the sinking-year picker, then the chip listeners that
        // toggle the height fields.
        initializeDatePickerDialog()
        chipCheckedStateListener()

        // The range watchers are attached 200 ms later on the main thread. Text written before
        // they are attached raises no range warnings; text written afterwards, including record
        // data that arrives later, does.
        Handler(Looper.getMainLooper()).postDelayed({
            onTextChangeListener()
        }, 200)
    }

    /**
     * Screen for editing well details. Numeric fields are range-checked as the user types, with limits
     * that depend on selectedWellType.
     */
    // Checks the well measurements against the limits for the selected well type while typing
    private fun onTextChangeListener() {
        // Checked on every change once the text has at least two characters, so a single digit
        // such as "9" is never checked. Bore and tube wells allow up to 180 (the hint says mm),
        // dug and dug-cum-bore wells up to 40 (the hint says m): "50" passes for a bore well but
        // raises the alert for a dug well. Zero, e.g. "00", sets an inline error instead of an
        // alert.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    // Well type is matched against localized strings, so the check works only
                    // while selectedWellType holds a label from the same language as the
                    // resources. An empty or unrecognised type skips every check.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._diameter)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 180.0) {
                            // The alert neither clears nor caps the value, and it appears again on
                            // each further keystroke while the value stays over the limit: for a
                            // bore well, typing "2000" alerts at "200" and again at "2000".
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._diameter)
                                )
                            )

                        }


                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._diameter)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 40.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._diameter)
                                )
                            )

                        }


                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })



        // Depth limits: bore and tube wells up to 200, dug and dug-cum-bore up to 165. Example:
        // "170" passes for a tube well and alerts for a dug well. The same two-character threshold
        // and zero handling apply as for diameter.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._depth)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 200.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._depth)
                                )
                            )

                        }


                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._depth)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 165.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._depth)
                                )
                            )

                        }


                    }
                }




            }

            override fun afterTextChanged(s: Editable) {

            }
        })






        // Water level is compared with the depth field instead of a fixed limit. If depth is empty
        // the alert asks for depth first; with depth "30", typing "35" alerts while "30" passes,
        // because only a strictly greater level is flagged. Validation repeats this comparison at
        // submit.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        Constants.showAlertForValidation(
                            this@EditAllBwRI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._depth)
                            )
                        )

                    } else if (s.toString()
                            .toDouble() > binding.etDepthMeter.text.toString()
                            .toDouble()
                    ) {
                        Constants.showAlertForValidation(
                            this@EditAllBwRI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._valid_water_level)
                            )
                        )

                    }


                }

            }

            override fun afterTextChanged(s: Editable) {


            }
        })


        // Curbing uses the same limits as depth, 200 for bore and tube wells and 165 for dug
        // types; validation also rejects curbing greater than the depth value.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._curbing)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 200.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._curbing)
                                )
                            )

                        }


                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._curbing)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 165.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._curbing)
                                )
                            )

                        }


                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        // Pulley height is checked only for dug and dug-cum-bore wells, with a limit of 5.0.
        // Because of the two-character threshold, "6" is not checked at all while "5.5" alerts and
        // "00" sets the inline error.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    Log.e(TAG, "onTextChanged s: $s ")
                    Log.e(TAG, "onTextChanged selectedWellType: $selectedWellType ")
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etPulleyHeight.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._pulley_height)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 5.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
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


        // Parapet height is checked for dug types only, up to 3.0: "4" is a single character and
        // is not checked, "3.5" alerts, and "00" sets the inline error.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etParpatHeight.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._parpat_height)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 3.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._parpat_height)
                                )
                            )

                        }


                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    private fun chipCheckedStateListener() {
        // Every checked chip in the group is handled in turn, so if more than one were checked the
        // last one would decide visibility. findViewById with !! relies on each checked ID
        // belonging to this group. Choosing the Others chip reveals the free-text purpose field;
        // any other chip hides it.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            group.checkedChipIds.forEach {
                val selectedChip = group.findViewById<Chip>(it)!!
                when (selectedChip.text) {
                    resources.getString(R.string._others) -> {
                        binding.tilOtherWellPurpose.visibility = View.VISIBLE
                        binding.etOtherWellPurpose.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.tilOtherWellPurpose.visibility = View.GONE
                        binding.etOtherWellPurpose.visibility = View.GONE
                    }
                }
            }
        }

        // Each well-type branch enables only the measuring-point and curbing chips that apply,
        // prefills or clears the height fields and stores selectedWellType immediately, so the
        // range watchers apply the new limits on the next keystroke.
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            group.checkedChipIds.forEach {
                val selectedChip = group.findViewById<Chip>(it)!!

                when (selectedChip.text) {
                    // Bore wells measure from ground level only: pulley and parapet chips are
                    // disabled and ground level is checked, which also fires the measuring-point
                    // listener. The height fields get "0.0" and "0" and are hidden, so validation
                    // skips them. Brick and concrete curbing are disabled.
                    resources.getString(R.string._bore_well) -> {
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
                        // The hint switches to millimetres here and to metres for dug types,
                        // alongside the 180 versus 40 diameter limits in the watcher.
                        binding.etDiameter.hint = "* Diameter (mm)"
                        selectedWellType = resources.getString(R.string._bore_well)
                    }

                    // Tube wells get exactly the same field setup as bore wells and differ only in
                    // the stored type label.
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

                    // Dug-cum-bore enables every measuring-point and curbing chip and unchecks
                    // ground level; pulley stays hidden at "0.0" while the parapet field is
                    // cleared and shown for fresh input.
                    resources.getString(R.string._dug_cum_bore_well) -> {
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
                        binding.etDiameter.hint = "* Diameter (m)"
                        selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                    }

                    else -> {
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
                        binding.etDiameter.hint = "* Diameter (m)"
                        selectedWellType = resources.getString(R.string._dug_well)
                    }
                }
            }
        }
        // The measuring point decides which height field is open: pulley shows the pulley field
        // and hides parapet at "0", ground level hides both at "0" and "0.0", parapet wall shows
        // the parapet field and hides pulley at "0.0". Each branch clears the field it shows, so
        // checking a chip wipes a height typed earlier, and the hidden placeholders are what
        // submit saves.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            group.checkedChipIds.forEach {
                val select = group.findViewById<Chip>(it)!!
                when (select.text) {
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

    // Enables or disables every child view of the chip group.
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach {
            it.isEnabled = enable
        }
    }

    private fun setBorwellDataToViews(borwell: BorwellTable) {

        // Handlers are registered here, once the record exists, and capture this record for the
        // photo View option; each new emission registers them again, and setOnClickListener
        // replaces the previous ones.
        clickListeners(borwell)

        // Seeds the selections from the record so every field has a value before submit;
        // getChipsSelection later replaces all of these except selectedDiameterType and the
        // location fields.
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

        // Existing Base64 photos are kept, so validation's photo checks pass without recapturing;
        // they are replaced only by a new capture or signature.
        base64StringImageWell = borwell.wellPhoto
        base64StringImageSign = borwell.signPhoto
        base64StringImageAadhar = borwell.aadharPhoto

        binding.etName.setText(borwell.borewellOwner)
        binding.etAadhar.setText(borwell.aadhar)
        binding.etAddress.setText(borwell.address)
        binding.etAddress.setText(borwell.address)
        // Chips are matched by exact label text; a stored value that matches no chip leaves the
        // group unchecked, getChipsSelection then returns "" for it and validation stops on that
        // group. The cast to String assumes chip text is a plain String.
        binding.chipOwnerType.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.ownerType)
                binding.chipOwnerType.check(chip.id)
        }

        binding.chipWellStatus.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.well_status)
                binding.chipWellStatus.check(chip.id)
        }

        // Location names are shown as stored and the IDs stay set, so the taluka, GP and village
        // dialogs open directly without picking the parent again.
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        binding.tvDistt.setText(borwell.districtName)

        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        binding.tvTaluka.setText(borwell.talukaName)

        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        binding.tvGp.setText(borwell.gpName)

        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName
        binding.tvVillage.setText(borwell.villageName)


        // currentWL is numeric, so 12 is shown as "12.0".
        binding.etCurrWaterLevel.setText(borwell.currentWL.toString())
        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)

        // An empty stored year shows the placeholder label, which submit turns back into "".
        binding.tvSinkYear.setText(if (borwell.sinkingYearOfWell.isNullOrEmpty())
            resources.getString(R.string._sinking_years) else borwell.sinkingYearOfWell)

        // Well type and measuring point are checked before the heights below are written, because
        // checking those chips runs listeners that clear or prefill the height fields; writing the
        // heights first would let the listeners erase them.
        binding.chipWellType.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.typeOfWell)
                binding.chipWellType.check(chip.id)
        }
        binding.chipMeasuringPoint.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.measuringPoint)
                binding.chipMeasuringPoint.check(chip.id)
        }
        // "0.0" and "0" are the placeholders the chip listeners write into hidden fields; only
        // other stored values are copied into the height inputs.
        if (borwell.heightOfPulleyParapet == "0.0") {
            binding.etPulleyHeight.visibility
        } else {
            binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }

        if (borwell.parapetHeight == "0")
            binding.etParpatHeight.visibility
        else
            binding.etParpatHeight.setText(borwell.parapetHeight)

        // Diameter, depth and curbing are stored as strings and written back unchanged.
        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)

        binding.chipCurbingType.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.curbingType)
                binding.chipCurbingType.check(chip.id)
        }
        binding.chipWellPurpose.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.purpose)
                binding.chipWellPurpose.check(chip.id)
        }
        binding.etDistnaceOtherWell.setText(borwell.distanceNearWell.toString())

        // Each stored Base64 image is decoded for its preview only when non-empty.
        if (borwell.aadharPhoto.isNotEmpty()) {
            val bitmap: Bitmap = PathUtil.base64ToBitmap(borwell.aadharPhoto)
            binding.ivAadhar.setImageBitmap(bitmap)
        }
        if (borwell.signPhoto.isNotEmpty()) {
            val bitmap: Bitmap = PathUtil.base64ToBitmap(borwell.signPhoto)
            binding.ivSign.setImageBitmap(bitmap)
        }
        if (borwell.wellPhoto.isNotEmpty()) {
            val bitmap: Bitmap = PathUtil.base64ToBitmap(borwell.wellPhoto)
            binding.ivWell.setImageBitmap(bitmap)
        }


        binding.chipWellInUsed.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.wellInUse)
                binding.chipWellInUsed.check(chip.id)
        }
        binding.chipWellDefunct.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.defunct)
                binding.chipWellDefunct.check(chip.id)
        }
        binding.chipIsDrinkingPurpose.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.isDrinkingPurpose)
                binding.chipIsDrinkingPurpose.check(chip.id)
        }

        // Industry type has no chip listener; its selection is read back only by getChipsSelection
        // at submit.
        binding.chipIndustryType.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.industryType)
                binding.chipIndustryType.check(chip.id)
        }

        // Person count and water requirement are numeric in the record and shown through
        // toString(), so 0 appears as "0".
        binding.etPersonEngaged.setText(borwell.personEngagedInIndustry.toString())
        binding.etWaterReqForIndustry.setText(borwell.waterReqForIndustry.toString())
    }

    private fun clickListeners(borwell: BorwellTable) {
        // Location pickers cascade: each of the taluka, GP and village dialogs opens only when the
        // parent ID is set, otherwise a toast asks for the parent first.
        binding.tvDistt.setOnClickListener {
            getDisttData()
        }


        binding.tvTaluka.setOnClickListener {
            if (selectedDisttID.isNotEmpty()){
                getTalukasData(selectedDisttID)
            } else {
                Toast.makeText(this, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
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
                Toast.makeText(this, resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
            }
        }


        // Session contact details are read at tap time and stored on the record. Validation and
        // saving run 100 ms after an explicit garbage-collection request, still on the main
        // thread.
        binding.btnSubmit.setOnClickListener {
            val userId = "${sessionManager.userId["user_id"]}"
            val email = "${sessionManager.email["key_email"]}"
            val phone = "${sessionManager.phone["key_mobile"]}"
            Runtime.getRuntime().gc()
            Handler(Looper.getMainLooper()).postDelayed({
                // validation() also refreshes the chip selections, so the selected* values used
                // below are current.
                if (validation()) {
                    // Builds a new BorwellTable instead of changing the loaded one. Identifiers
                    // and the pump, irrigation, crop, pumping-hour and domestic-use fields are
                    // copied from the loaded record, since this form has no inputs for them; the
                    // rest comes from the form and the selections. An empty distance becomes 0.0
                    // and an empty person count 0; water requirement is parsed as a double and
                    // truncated, so "12.7" is saved as 12. The placeholder sinking-year label is
                    // saved as "", and water level parses because validation required it.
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
                                                (if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString().toDouble()),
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
                                                (if (binding.etPersonEngaged.text.toString().isEmpty()) 0 else binding.etPersonEngaged.text.toString().toInt()),
                                                (if (binding.etWaterReqForIndustry.text.toString().isEmpty()) 0 else binding.etWaterReqForIndustry.text.toString().toDouble().toInt()),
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
                                                true,
                                                false
                                            )
                        // The success alert follows the insert request; its OK button finishes the
                        // activity.
                        mBorwellDBVM.insertBorewell(borewell)
                        successAlert()

                }
            }, 100)
        }

        // Each of the four section headers toggles its content between visible and gone and swaps
        // the arrow icon to match.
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

        binding.llPhotoData.setOnClickListener {
            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }

        // 1 = well photo, 2 = sign photo, 3 = Aadhar photo
        binding.flWell.setOnClickListener {
            selectPhotoOptions(borwell,1)
        }
        binding.flSign.setOnClickListener {
            selectPhotoOptions(borwell,2)
        }
        binding.flAadhar.setOnClickListener {
            selectPhotoOptions(borwell,3)
        }
    }

    private fun selectPhotoOptions(borwell: BorwellTable, which: Int) {
        // Menu entries are compared by their literal text below, so renaming an entry means
        // changing its comparison as well.
        val items = arrayOf<CharSequence>("View", "Capture", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose your options!")
        builder.setItems(items) { dialog, item ->
            if (items[item] == "View") {
                // View shows the photo on the captured record; that is the same instance as
                // borwellTable, so a photo captured or signed in this session is shown too. The
                // image reaches ImageScreen through the shared Constants.IMAGE_INTENT_DATA field,
                // and an empty photo does nothing.
                when (which) {
                    1 ->{
                        if (borwell.wellPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                            val intent = Intent(this, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                    2 -> {
                        if (borwell.signPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                            val intent = Intent(this, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                    3 -> {
                        if (borwell.aadharPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                            val intent = Intent(this, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                }
            } else if (items[item] == "Capture") {
                // Capture asks for permissions first; on API 33 and above media permissions
                // replace the storage ones. The request code goes to the listener, which starts
                // the camera or opens the signature pad.
                when (which) {
                    1 ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myPermissions33Above(REQUEST_IMAGE_WELL)
                    } else {
                        myPermissions(REQUEST_IMAGE_WELL)
                    }
                    2 ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_SIGN)
                        } else {
                            myPermissions(REQUEST_IMAGE_SIGN)
                        }
                    3 ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_AADHAR)
                        } else {
                            myPermissions(REQUEST_IMAGE_AADHAR)
                        }
                }
            } else if (items[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Asks for the media-specific read permissions plus camera. The type is handed to
     * the listener so it can go on to the right capture once the permissions are granted.
     */
    private fun myPermissions33Above(type: Int) {
        // onSameThread makes Dexter call the listener on the calling thread, here the main thread,
        // so it can start activities and show dialogs directly. That listener needs only CAMERA
        // granted to continue.
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            .withListener(EditAllBwRIMyPermissions33AboveListener(type, this))
            .withErrorListener { dexterError ->
                showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }

    /**
     * Non-cancelable, so the only way out is OK, which dismisses the alert and finishes the
     * activity.
     */
    private fun successAlert() {
        //build alert dialog
        val builder = AlertDialog.Builder(this)

        //set message for alert dialog
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))
        builder.setPositiveButton(
            resources.getString(R.string._ok),
            DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int ->

                if (dialogInterface != null) {
                    dialogInterface.dismiss()

                    this.finish()
                }

            })
        val alert = builder.create()
        //show alert dialog
        alert.show()
    }

    /**
     * Below API 33 the listener continues only when all three permissions are granted, unlike the
     * newer path that needs only the camera.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(EditAllBwRIMyPermissionsListener(type, this))
            .withErrorListener { dexterError ->
                showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }

    /**
     * Nothing happens when no camera app resolves the intent or the file cannot be created. Only
     * the well and Aadhar codes launch the camera here.
     */
    internal fun dispatchTakePictureIntent(type: Int) {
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
                if (type == REQUEST_IMAGE_WELL) {

                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // With EXTRA_OUTPUT the camera writes the full image into the file, so
                    // onActivityResult works from the stored path rather than the returned intent.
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
     * The name is "JPEG_", a yyyyMMdd_HHmmss stamp and "_", and createTempFile adds a unique
     * number and ".jpg", so two captures in the same second still get distinct files. If
     * getExternalFilesDir returns null, createTempFile uses the system temp directory instead.
     */
    private fun createImageFile(type: Int): File {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File?
        storageDir = this.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Only the path for the requested type is replaced, so the other photo's path is left
        // alone.
        if (type == REQUEST_IMAGE_WELL) {
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.absolutePath
        } else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.absolutePath
        }

        return image
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed captures fall to the last branch and leave the previous photo and
        // Base64 untouched.
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {

            showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)

            // compressImage returns the path of the compressed file; a null result throws here
            // through !!.
            currentPhotoPathWell = compressImage(this, currentPhotoPathWell)!!
            showLoge("after compress", currentPhotoPathWell)

            if (currentPhotoPathWell!!.isNotEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")

                if (!currentPhotoPathWell!!.isEmpty()) {
                    // The compressed file is read as Base64 and decoded back to a bitmap below; an
                    // empty result shows a toast, but processing continues.
                    base64StringImageWell = getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageWell!!.isNotEmpty()))
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }

                }

                // Pipeline: Base64 to bitmap, watermark (which also rewrites the file), then
                // Base64 again. The string from bitmapToBase64String replaces the one addWaterMark
                // stored, so the saved value is the watermarked image in that encoding.
                val bitmap = base64ToBitmap(base64StringImageWell!!)
                val waterMarkedBitmap = addWaterMark(File(currentPhotoPathWell), bitmap, 1)

                base64StringImageWell = Constants.bitmapToBase64String(waterMarkedBitmap!!)!!
                // Also written into borwellTable so the View option, which reads that same record
                // instance, shows the new photo before saving.
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(waterMarkedBitmap)

            }

        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {

            showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)

            // Same pipeline as the well photo, using the Aadhar path and watermark type 2.
            currentPhotoPathAadhar = compressImage(this, currentPhotoPathAadhar)!!
            showLoge("after compress", currentPhotoPathAadhar)

            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")

                if (!currentPhotoPathAadhar!!.isEmpty()) {
                    base64StringImageAadhar = getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageAadhar!!.isNotEmpty()))
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }

                val bitmap = base64ToBitmap(base64StringImageAadhar!!)
                val waterMarkedBitmap = addWaterMark(
                    File(currentPhotoPathAadhar),
                    bitmap, 2
                )

                base64StringImageAadhar = Constants.bitmapToBase64String(waterMarkedBitmap!!)!!
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(waterMarkedBitmap)

            }

        } else {
            showLoge("onActivityResult", "Not OK")
        }
    }

    // Stamps project and location text on the photo, writes it back to the file
    // and keeps a private copy; type 1 is the well photo, otherwise the Aadhar photo
    private fun addWaterMark(image: File, bitmap: Bitmap, type: Int): Bitmap? {
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"

        // The path field is pointed at the file being rewritten, which is the compressed file the
        // caller passed in.
        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }


        // The watermark text is the project title plus the device coordinates read when the screen
        // opened, not the well marker position.
        val newBitmap = applyWaterMarkEffectCameraImg(
            bitmap, title, lati, longi, 0, 200, Color.RED, 100, 74, true
        )

        // FileOutputStream truncates the file, so it ends up holding the PNG bytes of the
        // watermarked image even though its name ends in ".jpg".
        val out = FileOutputStream(image)

        val bos = ByteArrayOutputStream()
        newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitmapdata = bos.toByteArray()

        out.write(bitmapdata)

        out.flush()
        out.close()
        bos.close()

        val uriPath = image.toURI()
        if (type == 1) {
            // This Base64 of the rewritten file is replaced by the caller right after return.
            base64StringImageWell = getBase64StringFile(image)
            try {
                // A private copy also goes to internal storage under a fixed name, so each capture
                // overwrites the previous copy; a failure is only printed.
                val fileOutputStream = openFileOutput("wellPhoto", MODE_PRIVATE)
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = getBase64StringFile(image)
            try {
                val fileOutputStream = openFileOutput("aadharphoto", MODE_PRIVATE)
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return newBitmap
    }

    internal fun openSignatureDialog() {
        val dialog = Dialog(this@EditAllBwRI)
        // Not cancelable, so it closes only through Create or the close icon.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(R.color.light_grey)
            )
        )

        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val buttonClear: TextView = dialog.findViewById(R.id.buttonClear)!!
        val buttonCreate: TextView = dialog.findViewById(R.id.buttonCreate)!!
        val frameLayout: FrameLayout = dialog.findViewById(R.id.frameLayout)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!

        header_text.text = resources.getString(R.string.signature_pad)

        // A new pad is created on every opening, so earlier strokes are not kept.
        val view = SignatureView(this)
        frameLayout.addView(view)
        signatureView = view

        buttonClear.setOnClickListener { signatureView.clear() }

        // Create renders the pad to a PNG in a new temp file in the pictures directory, reads it
        // back as Base64 for saving and decodes it for the preview. An untouched pad still yields
        // a non-empty string.
        buttonCreate.setOnClickListener {

            currentPhotoPathSign = ""
            base64StringImageSign = ""
            @SuppressLint("SimpleDateFormat") val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File?
            storageDir = this.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath

            // drawToBitmap throws IllegalStateException unless the view has been laid out, which
            // holds once the dialog is on screen and the user can tap Create.
            val f = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)

            val out = FileOutputStream(image)

            val bos = ByteArrayOutputStream()
            f.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bitmapdata = bos.toByteArray()

            out.write(bitmapdata)

            out.flush()
            out.close()
            bos.close()

            val uriPath = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $uriPath")

            base64StringImageSign = getBase64StringFile(File(currentPhotoPathSign))
            val bitmap = base64ToBitmap(base64StringImageSign!!)
            // Stored on the record instance too, so the View option shows the new signature.
            borwellTable!!.signPhoto = base64StringImageSign.toString()
            binding.ivSign.setImageBitmap(bitmap)

            dialog.dismiss()

            dialogShownOnce = true
        }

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
     * Only the first denied permission name is shown. The listeners call this only when a
     * permission is permanently denied, so the list has at least one entry.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton(
            "GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            // Opens the app's system settings page; after granting there, the user must start the
            // capture again.
            openSettings()
        }
        builder.show()
    }

    /**
     * The package name is written out, so the page opened belongs to that package.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    //endregion

    //region Validation Method
    //This method is used to validate the input
    private fun validation(): Boolean {
        getChipsSelection()
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${resources.getString(R.string._name_)}"
            )
            return false
        } else if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${resources.getString(R.string._address)}"
            )
            return false
        }
        else if (selectedOwnerType.isEmpty()) {
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_owner_type))
            )
            return false
        }
        else if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_well_status))
            )
            return false
        }
        else if (selectedDisttID.isEmpty()) {
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(
                this,
                (resources.getString(R.string.select_district))
            )
            return false
        }
        else if (selectedTalukID.isEmpty()) {
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(
                this,
                (resources.getString(R.string.select_taluka))
            )
            return false
        }
        else if (selectedUrbanRural == com.tallavan.nhpdss.wr.utils.AreaType.RURAL_AREA
            && selectedVillageID.isEmpty()
        ) {
            Constants.showAlertForValidation(
                this,
                (resources.getString(R.string.select_village))
            )
            binding.tvVillage.requestFocus()
            return false
        }
        else if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._pincode))}"
            )
            return false
        } else if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.invalid_pincode)
            )
            return false
        }
        else if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._location_of_well))}"
            )
            return false
        }else if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_well_type))
            )
            return false
        }else if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_measuring_point))
            )
            return false
        }
        // Height checks apply only to visible fields, so placeholders in fields the chip listeners
        // hid never block saving. A visible field must be non-empty and non-zero: "0.00" parses to
        // 0.0 and fails.
        if (binding.etPulleyHeight.isVisible) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._pulley_height))}"
                )
                return false
            }
            else if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._pulley_height))}"
                            + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        if (binding.etParpatHeight.isVisible){
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._parpat_height))}"
                )
                return false
            }
            else if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._parpat_height))}"
                            + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Diameter, depth, water level and curbing must be present and non-zero; because the chain
        // stops at the first failure, depth is already a valid non-zero number when water level
        // and curbing are compared with it.
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._diameter))}"
            )
            return false
        }
        else if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._diameter))}"
                        + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        else if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._depth))}"
            )
            return false
        }
        else if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._depth))}"
                        + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        else if (binding.etCurrWaterLevel.text.toString().isEmpty()) {
            binding.etCurrWaterLevel.error = resources.getString(R.string.required_field)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._valid_water_level))}"
            )
            return false
        }
        else if(binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._valid_water_level))}"
            )
            return false
        }
        else if (binding.etCurbingMeter.text.toString().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._curbing))}"
            )
            return false
        }
        else if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._curbing))}"
                        + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        else if(binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._curbing))}"
            )
            return false
        }
        else if (selectedCurbingType.isEmpty()) {
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_curbing_type))
            )
            return false
        }
        else if (selectedPurpose.isEmpty()) {
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_purpose)
            )
            return false
        }
        else if (binding.etOtherWellPurpose.isVisible)
        {
            val etOther = binding.etOtherWellPurpose.text

            if (etOther.isEmpty())
            {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._others_purpose))}"
                )
                return false
            }
        }
        else
        {
            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_well_used_during_yr)
                )
                return false
            }
            else if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.enter_distance_nearest_well)
                )
                return false
            }
            else if (selectedIndustryType.isEmpty()) {
                binding.chipIndustryType.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_type_of_industry)
                )
                return false
            }
            else if (binding.etWaterReqForIndustry.text.toString().isEmpty()) {
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_water_req_for_industry)
                )
                return false
            }
            else if (selectedIsDrinkingPurpose.isEmpty()) {
                binding.chipIsDrinkingPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_select_is_well_req_for_drink_purpose)
                )
                return false
            }
        }
        // Photos come last: the well photo and signature must be non-blank after trimming.
        if (base64StringImageWell!!.trim().isEmpty()) {
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_well)
            )
            return false
        }
        if (base64StringImageSign!!.trim().isEmpty()) {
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
     * Each group's checked chips are joined with ", ", so a group with none checked yields "" and
     * one with a single chip yields its label. Diameter type is not derived from chips and keeps
     * the record's value.
     */
    private fun getChipsSelection() {

        //Owner
        selectedOwnerType = binding.chipOwnerType.children.toList()
            .filter { (it as Chip).isChecked }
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



        // Recomputed from the chips, so a stored well type that matched no chip becomes "" here
        // and validation asks for a type.
        selectedWellType = binding.chipWellType.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        //Well Status
        selectedWellStatus = binding.chipWellStatus.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        //Industry Type
        selectedIndustryType = binding.chipIndustryType.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        //Measuring point
        selectedMeasuringPoint = binding.chipMeasuringPoint.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")


        //Well Diameter
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        //Curbing
        selectedCurbingType = binding.chipCurbingType.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        //Well Purpose
        selectedPurpose = binding.chipWellPurpose.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        //Well used
        selectedWellUsedDuringYear = binding.chipWellInUsed.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")


        //Well Defunct
        selectedWellDefunc = binding.chipWellDefunct.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        //Is Drinking Purpose
        selectedIsDrinkingPurpose = binding.chipIsDrinkingPurpose.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedIsDrinkingPurpose : $selectedIsDrinkingPurpose")



    }

    private fun getVillageData(selectedGpID: String) {
        // Same query pattern as getGpData: the GP ID must parse as an Int, and observeOnce handles
        // one emission per tap.
        mVillageDBVM.getVillagesByGpID(
            selectedGpID.toInt()
        ).observeOnce(this@EditAllBwRI) {

            // The first emission replaces the whole list and opens one dialog.
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : " + villageTableList.size)
            Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
            setVillageData(villageTableList)

        }
    }

    /**
     * Non-cancelable list dialog; it closes through the close icon or by picking a village, which
     * stores its ID and name and updates the label.
     */
    private fun setVillageData(data: List<VillageTable>) {

        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler : RecyclerView = dialog.findViewById(R.id.plans_list_recycler)!!
        val header_text : TextView = dialog.findViewById(R.id.header_text)!!
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)!!
        val close: ImageView = dialog.findViewById(R.id.right_header_icon)!!

        header_text.text = resources.getString(R.string.select_village)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }


        // Each search change builds a fresh adapter with its own click handler, because the
        // handler set on mAdapter does not carry over to a new adapter. Clearing the search shows
        // the full list again, since every name contains "", and villages with a null name never
        // match.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Show only the villages whose name matches the search text
                val filtered = data.filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                val searchAdapter = VillageListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                searchAdapter.setOnItemClick {
                    selectedVillageID = it.id.toString()
                    selectedVillageName = it.name

                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = it.name
                }
            }
        })

        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedVillageName  " + it.name)
            Log.e(TAG, "selected selectedVillageID  " + it.id)

            selectedVillageID = it.id.toString()
            selectedVillageName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = it.name
        }

        // Shows the dialog and records that it is open.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }

    // Loads districts, talukas and gram panchayats from the database, shows them in
    // selection dialogs, stores the chosen entries, and sets up the sinking-year picker.
    @SuppressLint("NotifyDataSetChanged", "SimpleDateFormat")
    private fun initializeDatePickerDialog() {

        // Copies a picked date into cal and calls updateDateInView.
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            updateDateInView()
        }

        // Tapping the sinking-year label opens a year-only picker limited to 1910 through 2090. It
        // starts at 1910 on every opening, because currentYear is a fresh local each time. The
        // chosen year replaces the label text, which submit saves as the sinking year.
        binding.tvSinkYear.setOnClickListener {
            var currentYear = 1910
            val builder1 = MonthPickerDialog.Builder(this@EditAllBwRI,
                /*OnDateSetListener callBack*/
                MonthPickerDialog.OnDateSetListener { selectedMonth, selectedYear ->
                    currentYear = selectedYear
                    binding.tvSinkYear.text = selectedYear.toString()
                }, currentYear, 0 /*monthOfYear*/
            )
            builder1.showYearOnly().setYearRange(1910, 2090).setTitle("Select sinking Year").build()
                .show()
        }
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    fun getGpData(selectedTalukID: String) {
        // The ID must be a numeric string, because toInt() throws NumberFormatException on an
        // empty one. Each call observes the first emission of the query only, which opens one
        // dialog.
        mGPDBVM.getGPsByTalukId(selectedTalukID.toInt()).observeOnce(this){
            // Refilled before opening the dialog, so the dialog always shows this taluka's GPs
            // only.
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : " + gpTableList.size)
            Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
            setGPData(gpTableList)
        }
    }

    /**
     * A GP pick stores its ID and name and resets the village, since villages are queried by GP
     * ID. Dialog and search behave as in the village dialog.
     */
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)

        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch   : EditText  = dialog.findViewById(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!

        header_text.text = resources.getString(R.string.select_gp)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(
            data
        )
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list by name as the user types
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // GP names are matched directly, without the null check used for villages.
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val filteredAdapter = GpListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedGpID   =  it.id.toString()
                    selectedGpName =  it.name

                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvGp.text = it.name
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        mAdapter.setOnItemClick{

            Log.e(TAG, "selected selectedGpName  " + it.name)
            Log.e(TAG, "selected selectedGpID  " + it.id)

            selectedGpID   =  it.id.toString()
            selectedGpName =  it.name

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

    private fun getTalukasData(selectedDisttID: String) {

        Log.e(TAG, "getTalukasData selectedDisttID: "+selectedDisttID)
        // Same observer pattern as getGpData: the ID must parse as an Int, and the first emission
        // opens one taluka dialog.
        mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt()).observeOnce(this){
            // Refilled before the taluka dialog opens, so it holds only this district's talukas.
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : " + talukTableList.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            setTalukasData(talukTableList)
        }
    }

    /**
     * A taluka pick stores it, opens the GP dialog at once through getGpData and resets the GP and
     * village fields; picking in the GP dialog then fills the GP again.
     */
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)

        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch   : EditText  = dialog.findViewById(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!

        header_text.text = resources.getString(R.string.select_taluka)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(
            data
        )
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list by name as the user types
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val filteredAdapter = TalukaListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedTalukID   =  it.id.toString()
                    selectedTalukName =  it.name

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
            }
        })

        mAdapter.setOnItemClick{

            Log.e(TAG, "selected selectedTalukName  " + it.name)
            Log.e(TAG, "selected selectedTalukID  " + it.id)

            selectedTalukID   =  it.id.toString()
            selectedTalukName =  it.name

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

    private fun getDisttData() {
        // The first emission of the district query opens one district dialog.
        mDisttDBVM.getGetAllDistricts().observeOnce(this){

            // Refilled with all districts before the dialog opens.
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)

        }
    }

    /**
     * A district pick stores it and resets the taluka label and ID; unlike a taluka pick, it opens
     * no follow-up dialog.
     */
    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)

        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch   : EditText  = dialog.findViewById(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!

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

        // Filters the list by name as the user types
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val filteredAdapter = DisttListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedDisttID  =  it.id.toString()
                    selectedDisttName =  it.name

                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvDistt.text = it.name

                    binding.tvTaluka.text = resources.getString(R.string.select_taluka)
                    selectedTalukID = ""
                    selectedTalukName = ""
                }
            }
        })

        mAdapter.setOnItemClick{

            Log.d(javaClass.simpleName, "selected selectedStateName  " + it.name)
            Log.d(javaClass.simpleName, "selected selectedStateID  " + it.id)

            selectedDisttID  =  it.id.toString()
            selectedDisttName =  it.name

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

    // Covers the logout confirmation, which clears the stored data and session and returns
    // to the login screen, and the confirmation shown when leaving edit mode.
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)

        // OK wipes every local table through the view models, deletes an NHP folder in shared
        // external storage, clears the session and opens login. These local delegates return the
        // same activity-scoped instances as the fields of the same types.
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, id ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()

            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()

            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()

            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // A failure while deleting the folder is printed and ignored, so logout still
            // completes.
            try {
                val extStore =
                    Environment.getExternalStorageDirectory()
                val f1: File =
                    File(extStore.absoluteFile.toString() + "/NHP")
                if (f1.exists()) {
                    println("File Exist" + "" + f1)
                    f1.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Session values are cleared and the login status set to false before navigating.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.name = ""
            sessionManager.roleType = ""
            sessionManager.villageId = ""
            sessionManager.isSignUpSetup = false
            sessionManager.isPinSetup = false
            sessionManager.isPassSetup = false
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            logoutNav(context)


        }

        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, id ->
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun logoutNav(context: Activity) {
        // The session is already cleared, so login opens even if the NHP folder remains.
        val intent: Intent = Intent(context, NewLoginActivity::class.java)
        // Clearing the task means the back key cannot return to this screen after logout.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        context.finish()
    }

    /**
     * super is not called, so the back key shows the confirmation instead of closing the screen
     * directly.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(this, resources.getString(R.string.plz_click_confirm_update))
    }

    /**
     * Non-cancelable, so it closes only through OK or Cancel.
     */
    private fun exitEditModeConformationAlert(context: Activity, msg: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(msg)
        builder.setCancelable(false)

        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, id ->
            dialog.dismiss()
        }

        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, id ->
            dialog.dismiss()
        }


        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

    }

    //endregion

    class DisttFilterWatcher(private val data: List<DisttTable>,
                             private val activity: EditAllBwRI,
    			 private val plansListRecycler: RecyclerView,
                             private val dialog:Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * Filtering starts only beyond one character, and with no districts loaded a toast appears
         * instead. Example: "ab" keeps districts whose name or code contains "ab" in any case.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if(s.toString().length > 1) {
                if(data.size > 0) {
                    filterList(s.toString())
                }else{
                    Toast.makeText(activity,activity.resources.getString(R.string.no_distt_downloaded),Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Matches the text against name or code, case-insensitively
        private fun filterList(text: String) {
            val filteredList = ArrayList<DisttTable>()
            if(data.size > 0) {
                for(item in data){
                    if(item.name.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }else if(item.code.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }
                    }
                resetAdapter(filteredList)
                }

            }

        /**
         * Replaces the layout manager and adapter on every filter pass. A pick stores the
         * district, opens the taluka dialog through getTalukasData and resets taluka, GP and
         * village.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = DisttListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            mAdapter.setOnItemClick {
                model ->
                Log.e(activity.TAG,"selected selectedDisttName  "+model.name)
                Log.e(activity.TAG,"selected selectedDisttID  "+model.id)
                activity.selectedDisttID = model.id.toString()
                activity.selectedDisttName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvDistt.text = model.name
                activity.getTalukasData(activity.selectedDisttID)

                activity.binding.tvTaluka.text = activity.resources.getString(R.string.select_taluka)
                activity.selectedTalukID = ""
                activity.selectedTalukName = ""

                activity.binding.tvGp.text = activity.resources.getString(R.string.select_gp)
                activity.selectedGpID = ""
                activity.selectedGpName = ""
                activity.binding.tvVillage.text = activity.resources.getString(R.string.select_village)
                activity.selectedVillageID = ""
                activity.selectedVillageName = ""
            }
        }

        override fun afterTextChanged(s: Editable) {}

    }

    /**
     * Writes the picked year into the sinking-year label and into the shared IntRef box, so
     * whoever holds that box sees the latest choice.
     */
    class EditAllBwRIInitializeDatePickerDialog2Builder1(private val activity: EditAllBwRI, private val year: Ref.IntRef) : MonthPickerDialog.OnDateSetListener {
        override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
            activity.binding.tvSinkYear.text = selectedYear.toString()
            year.element=selectedYear
        }
    }

    /**
     * Continues as soon as CAMERA is granted, whatever happened to the media permissions; the type
     * selects the camera for well or Aadhar and the signature pad for any other code. A
     * permanently denied permission also brings up the settings dialog, even if the capture has
     * already started.
     */
    class EditAllBwRIMyPermissions33AboveListener(private val type: Int, private val outer: EditAllBwRI) : MultiplePermissionsListener {
        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            if (multiplePermissionsReport.grantedPermissionResponses.any { it.permissionName == Manifest.permission.CAMERA }) {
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
                Utill.showLog("permissions", "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}")
                outer.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
            }
        }

        /**
         * Continues the request without showing a rationale, so the system prompt appears again.
         */
        override fun onPermissionRationaleShouldBeShown(
            list: List<PermissionRequest>,
            permissionToken: PermissionToken
        ) {
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * Same routing as the API 33 listener, but only when every requested permission is granted.
     */
    class EditAllBwRIMyPermissionsListener(private val type: Int, private val outer: EditAllBwRI) : MultiplePermissionsListener {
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
                outer.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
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
     * Function1 form of a district pick, usable wherever a (DisttTable) -> Unit is expected: it
     * stores the district on the activity, dismisses the dialog and resets the taluka, while owner
     * only supplies the log tag.
     */
    internal class EditAllBwRIResetAdapterLambda(
                    val owner: Any,
                    val editAllBwRI: EditAllBwRI,
                    val dialog: Dialog,
                ) : Function1<DisttTable, Unit> {
                    override fun invoke(model: DisttTable) {
                        Log.e(owner.javaClass.simpleName, "selected selectedStateName  " + model.name)
                        Log.e(owner.javaClass.simpleName, "selected selectedStateID  " + model.id)
                        editAllBwRI.selectedDisttID = model.id.toString()
                        editAllBwRI.selectedDisttName = model.name
                        dialog.dismiss()
                        editAllBwRI.dialogShownOnce = false
                        editAllBwRI.binding.tvDistt.text = model.name
                        editAllBwRI.binding.tvTaluka.text = editAllBwRI.resources.getString(com.tallavan.nhpdss.R.string.select_taluka)
                        editAllBwRI.selectedTalukID = ""
                        editAllBwRI.selectedTalukName = ""
                    }
                }

    /**
     * GP search watcher with the same rules as the district one: more than one character, name or
     * code matched in any case.
     */
    class GpFilterWatcher(
        private val data: List<GpTable>,
        private val activity: EditAllBwRI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if(s.toString().length > 1) {
                if(data.size > 0) {
                    filterList(s.toString())
                }else{
                    Toast.makeText(activity,activity.resources.getString(R.string.no_gp_downloaded), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Matches the text against name or code, case-insensitively
        private fun filterList(text: String) {
            val filteredList = ArrayList<GpTable>()
            if(data.size > 0) {
                for(item in data){
                    if(item.name.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }else if(item.code.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }
        }

        fun resetAdapter(filteredList: ArrayList<GpTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = GpListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            // A GP pick stores it and resets the village, which depends on the GP.
            mAdapter.setOnItemClick {
                model ->
                Log.e(activity.TAG,"selected selectedGpName  "+model.name)
                Log.e(activity.TAG,"selected selectedGpID  "+model.id)
                activity.selectedGpID = model.id.toString()
                activity.selectedGpName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvGp.text = model.name

                activity.binding.tvVillage.text = activity.resources.getString(R.string.select_village)
                activity.selectedVillageID = ""
                activity.selectedVillageName = ""
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Taluka search watcher with the same filter rules as the district one.
     */
    class TalukaFilterWatcher(private val data: List<TalukTable>,
                             private val activity: EditAllBwRI,
    			 private val plansListRecycler: RecyclerView,
                             private val dialog:Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if(s.toString().length > 1) {
                if(data.size > 0) {
                    filterList(s.toString())
                }else{
                    Toast.makeText(activity,activity.resources.getString(R.string.no_distt_downloaded),Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Matches the text against name or code, case-insensitively
        private fun filterList(text: String) {
            val filteredList = ArrayList<TalukTable>()
            if(data.size > 0) {
                for(item in data){
                    if(item.name.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }else if(item.code.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }

        }

        fun resetAdapter(filteredList: ArrayList<TalukTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = TalukaListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            // A taluka pick stores it, opens the GP dialog through getGpData and resets GP and
            // village.
            mAdapter.setOnItemClick {
                model ->
                Log.e(activity.TAG,"selected selectedTalukName  "+model.name)
                Log.e(activity.TAG,"selected selectedTalukID  "+model.id)
                activity.selectedTalukID = model.id.toString()
                activity.selectedTalukName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvTaluka.text = model.name
                activity.getGpData(activity.selectedTalukID)

                activity.binding.tvGp.text = activity.resources.getString(R.string.select_gp)
                activity.selectedGpID = ""
                activity.selectedGpName = ""
                activity.binding.tvVillage.text = activity.resources.getString(R.string.select_village)
                activity.selectedVillageID = ""
                activity.selectedVillageName = ""
            }
        }

        override fun afterTextChanged(s: Editable) {}

    }

    /**
     * Village search watcher with the same filter rules; villages are the last level, so a pick
     * only stores the village and updates its label.
     */
    class VillageFilterWatcher(
        private val data: List<VillageTable>,
        private val activity: EditAllBwRI,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if(s.toString().length > 1) {
                if(data.size > 0) {
                    filterList(s.toString())
                }else{
                    Toast.makeText(activity,activity.resources.getString(R.string.no_village_downloaded),Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Matches the text against name or code, case-insensitively
        private fun filterList(text: String) {
            val filteredList = ArrayList<VillageTable>()
            if(data.size > 0) {
                for(item in data){
                    if(item.name.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }else if(item.code.lowercase().contains(text.lowercase())){
                        filteredList.add(item)
                    }
                }
                resetAdapter(filteredList)
            }

        }

        fun resetAdapter(filteredList: ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(activity)
            plansListRecycler.layoutManager = mLayoutManager
            val mAdapter = VillageListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            mAdapter.setOnItemClick {
                model ->
                Log.e(activity.TAG,"selected selectedVillageName  "+model.name)
                Log.e(activity.TAG,"selected selectedVillageID  "+model.id)
                activity.selectedVillageID = model.id.toString()
                activity.selectedVillageName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.binding.tvVillage.text = model.name
            }
        }

        override fun afterTextChanged(s: Editable) {}

    }
}
