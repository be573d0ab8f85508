/*
 * Edits one stored borewell survey record. onCreate reads the record id and mode flags from the
 * intent and observes the record from the database; when it arrives, setBorwellDataToViews fills
 * the form and installs the click listeners, so the record can only be submitted once it has
 * loaded. While the user edits, chip-group listeners and text watchers keep the form consistent:
 * they hide, zero or lock fields by well type, measuring point, abstraction device, irrigation,
 * season and domestic use, and they raise range alerts. Photos and the signature are encoded to
 * Base64 and written back into the loaded record. Submission re-reads every chip, validates in a
 * fixed order and hands a newly built BorwellTable to the database view model. District, taluka,
 * GP and village are picked through cascading dialogs in which a new higher level clears the
 * levels below it.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwRrBinding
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
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.SignatureView
import java.util.ArrayList
import java.util.Calendar
import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.chip.Chip
import androidx.core.view.children
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.wr.utils.PathUtil
import android.content.Intent
import android.os.Build
import android.widget.Toast
import com.tallavan.nhpdss.wr.utils.DateUtill
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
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
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import com.tallavan.nhpdss.wr.utils.AreaType
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter
import android.app.Activity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The activity owns all form state. The selected* strings mirror checked chips, the location
 * fields mirror picker choices and the image fields hold Base64 text, and the submit button reads
 * all of them together. The nested watcher and listener classes reach into these fields directly
 * through the activity reference they receive, so renaming or changing the visibility of a field
 * affects them too.
 */
class EditBwRR : AppCompatActivity() {

    lateinit var binding: AddBwRrBinding
    /**
     * Holds the record loaded by id in onCreate and stays null until the LiveData delivers it. The
     * paths here that dereference it with !! (submit, validation, photo results and the signature
     * dialog) are reachable only after setBorwellDataToViews has run with a non-null record,
     * because that method installs the listeners that lead to them.
     */
    private var borwellTable: BorwellTable? = null
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
    /**
     * Set true when a picker or signature dialog is shown or closed from its close icon, and false
     * when a list item is picked.
     */
    private var dialogShownOnce = false
    private lateinit var sessionManager: SessionManager
    /**
     * Created anew each time openSignatureDialog runs and added to that dialog's frame. The create
     * button renders it to a bitmap.
     */
    private lateinit var signatureView: SignatureView
    /**
     * The simple class name, used as the log tag. The nested watchers log under it through
     * editBwRR.TAG or rr.TAG.
     */
    val TAG: String = this::class.java.simpleName

    /**
     * The record id from the intent. getIntExtra falls back to 0, and 0 skips the database lookup.
     * In that case the form stays unfilled and the submit button never receives a listener.
     */
    private var selectedBorwellID = 0
    /**
     * The mode flag, compared only with the literals "YES", "NO" and "NOT YET". NO and NOT YET let
     * the location pickers, photo frames and sinking-year picker act. YES locks every field for
     * which the stored record already has a value. A missing extra becomes the text "null" through
     * toString(); it matches none of the three, so those taps do nothing and the lock block is
     * skipped.
     */
    private var selectedIsEditable: String = ""
    /**
     * The area and use labels from the intent. They appear in the subtitle, go into the submitted
     * record, and selectedUrbanRural decides whether validation demands a GP and a village.
     */
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""

    /**
     * The device position read from the session as text. It is printed into the photo watermark
     * and stored in the record next to the well position.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    /**
     * The well position taken from the map marker extras and stored unchanged in the submitted
     * record. A missing extra becomes "null", just as for the mode flag.
     */
    private var selectedWellLatitude: String = ""
    private var selectedWellLongitude: String = ""
    /**
     * Each selected* string holds chip label text. setBorwellDataToViews seeds them from the
     * record, and getChipsSelection overwrites them from the checked chips before validation and
     * on each horsepower keystroke, so the chips, not these fields, decide what is submitted.
     * Multi-select groups are joined with ", ": two checked chips labelled A and B give "A, B".
     */
    private var selectedOwnerType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedWellType: String = ""
    private var selectedMeasuringPoint: String = ""
    /**
     * selectedDiameterType is the only one of these that getChipsSelection never recomputes. It
     * keeps the record's diameter value, and submit writes that value back unchanged.
     */
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedAbstractDevice: String = ""
    private var selectedPumpType: String = ""
    private var selectedIrrigated: String = ""
    private var selectedSeason: String = ""
    private var selectedKharifCrops: String = ""
    private var selectedRabiCrops: String = ""
    private var selectedSummerCrops: String = ""
    private var selectedPerennialCrops: String = ""
    /**
     * Defaults to "No", which makes the submitted person and cattle counts 0 without reading their
     * fields. getChipsSelection replaces it with an empty string when no chip in that group is
     * checked, and validation rejects the empty value.
     */
    private var selectedRrequireForDomestic: String = "No"

    // Selected location hierarchy
    private var selectedDisttID : String = ""
    /**
     * Ids and names are held as text, and an empty id means "not chosen". Each picker converts its
     * parent id back with toInt() for the child query, so ids must be integer strings, as the
     * pickers produce them with it.id.toString().
     */
    private var selectedDisttName : String = ""
    private var selectedTalukID : String = ""
    private var selectedTalukName : String = ""
    private var selectedGpID : String = ""
    private var selectedGpName : String = ""
    private var selectedVillageID : String = ""
    private var selectedVillageName : String = ""

    //datatbase
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    /**
     * Backing lists for the picker dialogs. Each emission of the matching LiveData clears and
     * refills its list before the dialog is built.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    /**
     * Remembers the previous village query so that getVillageData can detach its observers before
     * starting a new one. It is typed LiveData<*> because only removeObservers is called on it.
     */
    private var lastVillageLiveData: LiveData<*>? = null
    val geomDatalist: MutableList<String> = ArrayList()

    /**
     * The Calendar that dateSetListener writes into. The sinking-year label uses a year-only
     * picker instead of this calendar.
     */
    var cal = Calendar.getInstance()

    // image selection
    private val REQUEST_IMAGE_WELL = 60
    /**
     * These codes serve as request codes for startActivityForResult and as type selectors for
     * dispatchTakePictureIntent and createImageFile; the nested permission listeners compare
     * against them. addWaterMark uses its own numbering: 1 for the well photo, anything else for
     * the Aadhar photo.
     */
    private val REQUEST_IMAGE_SIGN = 70
    private val REQUEST_IMAGE_AADHAR = 80

    /**
     * Absolute paths of the last files created for each image. The camera app writes into the well
     * or Aadhar file, and onActivityResult reads the path back, so the path must survive until the
     * result arrives.
     */
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""
    /**
     * Base64 image text. It is seeded from the record, replaced after each capture and passed with
     * !! into the submitted record. If nothing is captured during an edit, the stored images are
     * resubmitted as they were.
     */
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    /**
     * Saves the well and Aadhar paths so that, if the activity is recreated while the camera app
     * is in front, onActivityResult can still find the file the camera wrote. The signature path
     * is set and consumed within one click of the dialog, so it is not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPathWell", currentPhotoPathWell)
        outState.putString("currentPhotoPathAadhar", currentPhotoPathAadhar)
    }

    /**
     * Restores the two paths. Android calls this after onStart, which is before a pending activity
     * result is delivered, so the paths are back in place when onActivityResult reads them.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPhotoPathWell = savedInstanceState.getString("currentPhotoPathWell")
        currentPhotoPathAadhar = savedInstanceState.getString("currentPhotoPathAadhar")
    }


    /**
     * The steps run in this order: session and locale, layout inflation, header and version
     * wiring, intent extras, the record query, the date picker and the chip listeners. Text
     * watchers are attached last, after a 200 ms delay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = SessionManager(this)

        // Called before the layout is inflated, so any locale Constants.setAppLocale sets is
        // already in force when the views and the resource strings below are loaded.
        Constants.setAppLocale(this, sessionManager.selectedLanguage["key_select_language"].toString())

        binding = AddBwRrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: " )


        binding.include.title.text = resources.getString(R.string._edit_borewell)
        val version = String.format(resources.getString(R.string.app_version), "0.9 v")
        binding.bottomLayout.tvVersion.text = version
        // Tapping the version line shows the device UUID from Constants.getMyUUID in an alert.
        binding.bottomLayout.tvVersion.setOnClickListener {

            Constants.showAlertForValidation(
                this@EditBwRR,
                resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@EditBwRR)
            )
        }

        // The home icon is hidden on this screen; only the left back icon and the right logout
        // icon remain in the header.
        binding.include.ivHome.visibility = View.GONE

        // The left header icon closes the screen at once, without the exit confirmation that
        // onBackPressed shows.
        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        // The right header icon asks for confirmation and then performs the full logout in
        // logoutConformationAlert.
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this,resources.getString(R.string.logout_confirmation))

        }


        // The session maps are read with fixed keys. toString() on a missing entry yields the text
        // "null", which would then appear in the watermark and in the saved record.
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()
        // getStringExtra(...).toString() turns an absent extra into the text "null", not an empty
        // string. Every later comparison on these fields therefore treats a missing extra as a
        // value that matches nothing.
        selectedIsEditable = intent.getStringExtra(Constants.SELECTED_IS_EDITABLE).toString()
        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID,0)
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()


        Log.e(TAG, "onCreate selectedIsEditable : " + selectedIsEditable )
        Log.e(TAG, "onCreate selectedBorwellID : " + selectedBorwellID )


            // LiveData may deliver again if the record changes in the database. Each delivery
            // refills the form and calls clickListeners again with the new object; a view keeps
            // only one click listener, so the new listeners replace the old ones.
            if (selectedBorwellID != 0){

                mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this@EditBwRR){

                    borwellTable = it
                    if (borwellTable != null){
                        setBorwellDataToViews(borwellTable!!)
                    }


                }

            }


        // LiveData dispatches only to observers whose lifecycle is at least started, and onCreate
        // has not returned yet, so borwellTable is still null at this point.
        Log.e(TAG, "onCreate: "+borwellTable )


        // Shows the two intent labels in the form "( A - B )".
        binding.tvSubtitle.text = "( "+selectedUrbanRural+" - "+selectedResiIndl+" )"


        //initializing date picker dialog in this method
        initializeDatePickerDialog()

        //change listener for layout changes states
        chipCheckedStateListener()

        // Delay the code by 200 milliseconds
        Handler(Looper.getMainLooper()).postDelayed({


            // text change listener
            onTextChangeListener()

        }, 200)

    }
    /**
     * Attached from onCreate on the main thread 200 ms later. Text set from code before then, by
     * chip listeners or by setBorwellDataToViews, raises no alerts; later setText calls pass
     * through these watchers like typing. The watchers only warn: an alert or an inline error
     * appears, but nothing is cleared or blocked. Submit-time validation does not repeat these
     * upper limits.
     */
    private fun onTextChangeListener(){
        binding.etSummerHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Hour checks start at the second character. "9" is never checked, "25" alerts on
                // its second keystroke, and "24" passes because the test is strictly greater than
                // 24.
                if(s.length >= 2){
                    if(s.toString().toDouble() > 24){
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etWinterHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Winter hours follow the same rule: at least two characters and a value above 24.
                if(s.length >= 2){
                    if(s.toString().toDouble() > 24){
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etMonsoonHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Monsoon hours follow the same rule: at least two characters and a value above
                // 24.
                if (s.length >= 2) {
                    if (s.toString().toDouble() > 24) {
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        binding.etSummerDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Day checks start at the first character. Typing "130" passes at "1" and "13" and
                // alerts at "130", since only values above 120 are flagged.
                if (s.length >= 1) {
                    if (s.toString().toInt() > 120) {
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etWinterDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Winter days use the same 120-day limit from the first character.
                if (s.length >= 1) {
                    if (s.toString().toInt() > 120) {
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // The limit depends on selectedWellType. Bore and tube wells allow up to 180, and
                // dug and dug-cum-bore wells up to 40, matching the mm and m hints set by the
                // well-type listener. Zero sets an inline error instead of an alert. Because of
                // the two-character gate, "0" alone is not flagged but "00" or "0.0" is. With no
                // well type selected, nothing is checked.
                if (s.length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))) {
                        if (s.toString().toDouble() == 0.0) binding.etDiameter.error = "${
                            Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._diameter))
                        } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString()
                                .toDouble() > 180
                        ) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._diameter))
                            }"
                        )
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        if (s.toString().toDouble() == 0.0) binding.etDiameter.error = "${
                            Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._diameter))
                        } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString()
                                .toDouble() > 40
                        ) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._diameter))
                            }"
                        )

                    }
                }


            }

            override fun afterTextChanged(s: Editable) {

            }


        })

        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Depth alerts above 200 for bore and tube wells and above 165 for dug types. Zero
                // gives an inline error, and the same two-character gate applies.
                if (s.length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))) {
                        if (s.toString().toDouble() == 0.0)
                            binding.etDepthMeter.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 200) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))
                            }"
                        )
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        if (s.toString().toDouble() == 0.0) binding.etDepthMeter.error = "${
                            Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))
                        } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 165) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))
                            }"
                        )

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }


        })

        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                if (s.length >= 2) {
                    if (binding.etDepthMeter.text.toString().isEmpty())
                        Constants.showAlertForValidation(
                            this@EditBwRR, "${
                                resources.getString(R.string.plz_enter)
                            } ${Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))}"
                        )
                    else if (s.toString()
                            .toDouble() > (binding.etDepthMeter.text.toString().toDoubleOrNull() ?: return)
                    )
                    Constants.showAlertForValidation(
                        this@EditBwRR, "${
                            resources.getString(R.string.plz_enter)
                        } ${Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._valid_water_level))}"
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Curbing uses the same limits as depth: above 200 alerts for bore and tube wells,
                // above 165 for dug types, and zero is an inline error.
                if (s.length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))) {
                        if (s.toString().toDouble() == 0.0)
                            binding.etCurbingMeter.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._curbing))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 200) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._curbing))
                            }"
                        )
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        if (s.toString().toDouble() == 0.0)
                            binding.etCurbingMeter.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._curbing))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 165) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._curbing))
                            }"
                        )

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Any value that parses is checked, not only values of two or more characters, so
                // "6" alerts at once. The limit of 5 and the zero error apply only to dug and
                // dug-cum-bore wells; the well-type listener hides this field for bore and tube
                // wells.
                if (s.toString().toDoubleOrNull() != null) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        if (s.toString().toDouble() == 0.0)
                            binding.etPulleyHeight.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(
                                    R.string._pulley_height))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 5) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._pulley_height))
                            }"
                        )

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                if (s.toString().toDoubleOrNull() != null) {
                    // Parapet height applies only to dug types, with a limit of 3. Any numeric
                    // value is checked, so "4" is flagged as well as "4.0".
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        if (s.toString().toDouble() == 0.0)
                            binding.etParpatHeight.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._parpat_height))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 3) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._parpat_height))
                            }"
                        )

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etHorsePower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // getChipsSelection runs first so that selectedAbstractDevice and selectedWellType
                // reflect the chips at this keystroke. For electric, diesel and solar devices,
                // both well families error on zero and alert above 20. The "0.0" that the
                // manual-device branch writes lands in the final else branch, so it raises
                // nothing. With no device checked, no branch applies.
                if (s.isNotEmpty() && s.toString().toDoubleOrNull() != null) {
                    getChipsSelection()
                    if (selectedAbstractDevice != resources.getString(R.string._rope_and_gully) && selectedAbstractDevice != resources.getString(R.string._hand_pump)) {
                        if (selectedAbstractDevice == resources.getString(R.string._electric_pump) ||
                            selectedAbstractDevice == resources.getString(R.string._diesel_engine) ||
                            selectedAbstractDevice == resources.getString(R.string._solar_pump_set)) {
                            if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                    R.string._tube_well
                                ))
                            ) {
                                if (s.toString().toDouble() == 0.0)
                                    binding.etHorsePower.error =
                                        "${resources.getString(R.string.horse_power)} ${
                                            resources.getString(R.string.required_more_than_zero)
                                        }"
                                else if (s.toString().toDouble() > 20.0) Constants.showAlertForValidation(this@EditBwRR, "${resources.getString(R.string.enter_valid_value)} for ${
                                    resources.getString(R.string.horse_power)}\nMaximum value is 20")
                            } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well ) || selectedWellType == resources.getString(
                                    R.string._dug_cum_bore_well
                                ))
                            ) {
                                if (s.toString().toDouble() == 0.0)
                                    binding.etHorsePower.error =
                                        "${resources.getString(R.string.horse_power)} ${resources.getString(R.string.required_more_than_zero)}"
                                else if (s.toString().toDouble() > 20.0) Constants.showAlertForValidation(
                                    this@EditBwRR,
                                    "${resources.getString(R.string.enter_valid_value)} for ${
                                        resources.getString(R.string.horse_power)}\nMaximum value is 20")

                            }
                        }
                    } else {
                        // manual devices: the value is only parsed, no limit is checked
                        s.toString().toDouble()
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    // Shows, hides, enables and pre-fills form fields according to the checked chips of each group.
    private fun chipCheckedStateListener() {
        // Seasonal writes 0 into summer hours and days and locks both fields; Perennial clears and
        // unlocks them. The loop visits every checked id, so when several chips are checked, later
        // ones overwrite earlier ones.
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                // Responds to chip checked/unchecked
                if(chip.text == resources.getString(R.string._seasonal)){
                    binding.etSummerHour.setText("0")
                    binding.etSummerDays.setText("0")
                    binding.etSummerHour.isEnabled = false
                    binding.etSummerDays.isEnabled = false
                }else if(chip.text == resources.getString(R.string._perennial)){
                    binding.etSummerHour.setText("")
                    binding.etSummerDays.setText("")
                    binding.etSummerHour.isEnabled = true
                    binding.etSummerDays.isEnabled = true
                }
            }
        }

        // The Others text field is shown only while the checked chip is Others. Its visibility
        // also drives validation: while it is visible, the well-in-use, device, pump, horsepower
        // and irrigation checks are skipped. If no chip is checked, the loop does nothing and the
        // visibility stays as it was.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                // Responds to chip checked/unchecked
                if (chip.text == resources.getString(R.string._others)){
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                }else{
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }

        // Configures the dependent fields for each well type and records selectedWellType, which
        // the diameter, depth, curbing, pulley, parapet and horsepower watchers read. For bore and
        // tube wells, the pulley and parapet fields get the placeholders "0.0" and "0" and are
        // hidden. Validation checks only visible height fields, so it skips them, and the
        // placeholders are what get submitted.
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                // Responds to chip checked/unchecked
                if (chip.text == resources.getString(R.string._bore_well)) {
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false
                    binding.chipGrLevel.isEnabled = true
                    // Checking ground level fires the measuring-point listener, which zeroes and
                    // hides both height fields again and also disables them.
                    binding.chipGrLevel.isChecked = true
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                    // The curbing material chips follow the well type: MS and PVC for bore and
                    // tube wells, brick and concrete for dug wells, and all four for dug-cum-bore.
                    // The enabled state only limits new taps; a chip that is already checked stays
                    // checked.
                    binding.chipBrick.isEnabled = false
                    binding.chipConcrete.isEnabled = false
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true
                    // The hint states the unit, millimetres here and metres for the dug types. The
                    // diameter watcher's limits of 180 and 40 follow the same split.
                    binding.etDiameter.hint = "* Diameter (mm)"
                    selectedWellType = resources.getString(R.string._bore_well)
                }else if (chip.text == resources.getString(R.string._tube_well)){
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
                else if (chip.text == resources.getString(R.string._dug_cum_bore_well)) {
                    // Dug-cum-bore keeps the pulley field hidden at "0.0" but shows an empty
                    // parapet field for entry. Ground level is unchecked, so the measuring point
                    // must be chosen again.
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
                }
                else {
                    // Any label other than the three above lands here and is treated as a dug
                    // well. Pulley and parapet heights are cleared and shown, and selectedWellType
                    // becomes the dug-well string whatever the chip says.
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

        // Each device decides which pump-type chips may be chosen and whether the running-time
        // fields are editable. The manual devices check None and write zeros into horsepower,
        // hours and days before locking them. Those zero texts go straight into the submitted
        // record.
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                // Responds to chip checked/unchecked
                if (chip.text == resources.getString(R.string._diesel_engine)){
                    // Diesel disables monoblock and submersible, checks engine oil and unchecks
                    // None. Horsepower, winter and monsoon fields become editable.
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = true
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                    binding.etHorsePower.isEnabled = true
                    binding.etWinterDays.isEnabled = true
                    binding.etMonsoonDays.isEnabled = true
                    binding.etWinterHour.isEnabled = true
                    binding.etMonsoonHour.isEnabled = true
                }else if (chip.text == resources.getString(R.string._electric_pump) || chip.text == resources.getString(R.string._solar_pump_set)){
                    binding.chipMonoblock.isEnabled = true
                    binding.chipSubmersible.isEnabled = true
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                    binding.etHorsePower.isEnabled = true
                    binding.etWinterDays.isEnabled = true
                    binding.etMonsoonDays.isEnabled = true
                    binding.etWinterHour.isEnabled = true
                    binding.etMonsoonHour.isEnabled = true
                }else if(chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(R.string._hand_pump)){
                    // Zeros are written before each field is disabled, so a disabled field never
                    // keeps a stale value. Hours use "0.0" and days use "0", matching the submit
                    // parsing of doubles and ints.
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true
                    binding.etHorsePower.setText("0.0")
                    // The diesel, electric and solar branches enable horsepower, winter and monsoon
                    // fields again. Summer hours and days are enabled only by the Perennial well-status
                    // branch.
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

                }else if(chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(R.string._rope_and_gully)){
                    // for hand pump rope and gully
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

        // The listener compares against the literal "Yes", the same literal that validation uses.
        // Any other checked label hides the land and crop block. The submit builder blanks land
        // and crop values only when selectedIrrigated is exactly "No".
        binding.chipIrrigated.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                // Responds to chip checked/unchecked
                if (chip.text == "Yes"){
                    binding.tilTotalExtendLand.visibility = View.VISIBLE
                    binding.etTotalExtendLand.visibility = View.VISIBLE
                    binding.tilCultivable.visibility = View.VISIBLE
                    binding.tilExtendLandIrrigation.visibility = View.VISIBLE
                    binding.llSeason.visibility = View.VISIBLE
                    binding.llKharifCrop.visibility = View.VISIBLE
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.llPerennialCrop.visibility = View.VISIBLE

                }else{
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

        // Every season section is hidden first and then re-shown for each checked season, so
        // unchecking a season hides its section. The local selectedSeason shadows the field of the
        // same name and only feeds the logs; getChipsSelection refreshes the field itself. Kharif
        // is compared without trim and the other seasons after trim(). Perennial has no
        // cultivated-land fields.
        binding.chipSeason.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSeason = ""
            Log.e(TAG, "selectedSeason : ids ${group.checkedChipIds}" )
            binding.llKharifCrop.visibility = View.GONE
            binding.llRabiCrop.visibility = View.GONE
            binding.llSummerCrop.visibility = View.GONE
            binding.llPerennialCrop.visibility = View.GONE

            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE

            binding.tilKharifCultiLand.visibility =  View.GONE
            binding.tilKharifPerriCultiLand.visibility = View.GONE
            binding.tilRabiCultiLand.visibility =  View.GONE
            binding.tilRabiPerriCultiLand.visibility = View.GONE

            binding.tilSummerCultiLand.visibility =  View.GONE
            binding.tilSummerPerriCultiLand.visibility = View.GONE

            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedSeason += chip.text
                Log.e(TAG, "selectedSeason : chip.text ${chip.text}" )
                Log.e(TAG, "selectedSeason : $selectedSeason" )
                if (chip.text == resources.getString(R.string._kharif)){
                    binding.llKharifCrop.visibility = View.VISIBLE
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE
                    binding.tilKharifCultiLand.visibility =  View.VISIBLE
                    binding.tilKharifPerriCultiLand.visibility = View.VISIBLE
                }

                if (chip.text.trim() == resources.getString(R.string._rabi)){
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE

                    binding.tilRabiCultiLand.visibility =  View.VISIBLE
                    binding.tilRabiPerriCultiLand.visibility = View.VISIBLE
                }

                if (chip.text.trim() == resources.getString(R.string._summer)) {
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE

                    binding.tilSummerCultiLand.visibility = View.VISIBLE
                    binding.tilSummerPerriCultiLand.visibility = View.VISIBLE
                }
                if (chip.text.trim() == resources.getString(R.string._perennial)) {
                    binding.llPerennialCrop.visibility = View.VISIBLE
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        }

        // Decides which height the user must enter. Pulley makes the pulley field empty and
        // editable, parapet wall does the same for the parapet field, and ground level needs
        // neither. The height that is not needed gets its placeholder ("0.0" for pulley, "0" for
        // parapet) and is disabled and hidden, so validation skips it.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                // Responds to chip checked/unchecked
                if (chip.text == resources.getString(R.string._pulley)){

                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE

                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                }else if (chip.text == resources.getString(R.string._ground_level)){

                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE

                }else if (chip.text == resources.getString(R.string._parapet_wall)){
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

        // The person and cattle counts are shown only for "Yes", which matches validation: it
        // requires them only when the domestic choice is "Yes".
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                // Responds to chip checked/unchecked
                if (chip.text == "Yes"){
                    binding.tilPersonDrinking.visibility = View.VISIBLE
                    binding.tilCattleDrinking.visibility = View.VISIBLE
                }else{
                    binding.tilPersonDrinking.visibility = View.GONE
                    binding.tilCattleDrinking.visibility = View.GONE
                }
            }
        }

    }
   /**
    * Enables or disables every child of a chip group at once. The YES-mode lock uses it so that a
    * stored choice stays visible and checked but cannot be changed.
    */
   fun ChipGroup.setChildrenEnabled(enable : Boolean) = children.forEach { it.isEnabled = enable }


    /**
     * Fills the form from the loaded record, and the order of steps matters. Checking a chip fires
     * its group's listener, which can overwrite text and visibility: the well-type and
     * measuring-point listeners write height placeholders, and the manual-device branch zeroes
     * running times. Stored heights, horsepower, hours and days are therefore set after their
     * controlling chips, and crop-section visibility from stored values is applied after the
     * season chips.
     */
    private fun setBorwellDataToViews(borwell: BorwellTable) {
        // Called first, so the listeners capture this record. The photo frames later read its
        // photo fields to choose between the camera and the viewer.
        clickListeners(borwell)
        selectedOwnerType = borwell.ownerType
        selectedWellStatus = borwell.well_status
        selectedWellType = borwell.typeOfWell
        selectedMeasuringPoint = borwell.measuringPoint
        // The diameter choice is taken only from the record here; no chip group feeds it later.
        selectedDiameterType = borwell.diameter
        selectedCurbingType = borwell.curbingType
        selectedPurpose = borwell.purpose
        selectedWellUsedDuringYear = borwell.wellInUse
        selectedWellDefunc = borwell.defunct
        selectedAbstractDevice = borwell.abstractionDevice
        selectedPumpType = borwell.pumpType
        selectedIrrigated = borwell.isIrrigationPurpose
        selectedSeason = borwell.season
        selectedKharifCrops = borwell.kharifCrop
        selectedRabiCrops = borwell.rabiCrop
        selectedSummerCrops = borwell.summerCrop
        selectedPerennialCrops = borwell.perennialCrop
        selectedRrequireForDomestic = borwell.isDomesticPurpose

        // Get District data
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName

        // Get Taluka data

            selectedTalukID = borwell.taluka
            selectedTalukName = borwell.talukaName


        // Get G.P data

            selectedGpID = borwell.gp
            selectedGpName = borwell.gpName


        // Get GP Wise Village
             selectedVillageID = borwell.village
             selectedVillageName = borwell.villageName


        // Get Image Data
        base64StringImageWell = borwell.wellPhoto
        // Seeding the image fields from the record means that an edit without new captures
        // resubmits the stored images, and it lets validation accept a record that already has its
        // well photo and signature.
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
        binding.etCurrWaterLevel.setText(borwell.currentWL.toString())


        // Chips are matched by exact label text. A stored value is selected only if it equals a
        // chip's displayed text. With no match, the group stays unchecked, getChipsSelection later
        // yields an empty string, and validation rejects it.
        for(chip in binding.chipOwnerType.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.ownerType ){
                binding.chipOwnerType.check(mChip.id)
            }
        }

        for(chip in binding.chipWellStatus.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.well_status){
                binding.chipWellStatus.check(mChip.id)
            }
        }

        // The location ids and names are assigned again, this time together with their labels. The
        // labels are what the pickers replace when the user changes a level.
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        binding.tvDistt.text = borwell?.districtName

        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        binding.tvTaluka.text = borwell?.talukaName

        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        binding.tvGp.text = borwell?.gpName

        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName
        binding.tvVillage.text = borwell.villageName

        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)
        // An empty sinking year shows the placeholder string. Submit maps that placeholder back to
        // an empty value, so an untouched label saves no year.
        binding.tvSinkYear.setText(
            if(borwell.sinkingYearOfWell.isNullOrEmpty()) resources.getString(R.string._sinking_years) else borwell.sinkingYearOfWell
        )


        // Checking the stored well type runs the well-type listener, which sets selectedWellType
        // and the height placeholders. The measuring-point check that follows decides which height
        // field ends up shown.
        for(chip in binding.chipWellType.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.typeOfWell){
                binding.chipWellType.check(mChip.id)
            }
        }

        for(chip in binding.chipMeasuringPoint.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.measuringPoint){
                binding.chipMeasuringPoint.check(mChip.id)
            }
        }

        // If the stored height equals the "0.0" placeholder that the chip listeners write, the
        // field keeps what those listeners set; any other stored value replaces it. The parapet
        // height uses "0" the same way.
        if(borwell.heightOfPulleyParapet == "0.0"){
            binding.etPulleyHeight.visibility
        }else{
            binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }

        if( borwell.parapetHeight == "0"){
            binding.etParpatHeight.visibility
        }else{
            binding.etParpatHeight.setText(borwell.parapetHeight)
        }

        // These are set after the well type, so if the watchers are already attached they test the
        // values against the limits for that type.
        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)


        for(chip in binding.chipCurbingType.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.curbingType){
                binding.chipCurbingType.check(mChip.id)
            }
        }

        for(chip in binding.chipWellPurpose.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.purpose){
                binding.chipWellPurpose.check(mChip.id)
            }
        }

        // Checking a manual device zeroes horsepower and the running times through the device
        // listener. The record values assigned just below overwrite those zeros.
        for(chip in binding.chipAbstractDevice.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.abstractionDevice){
                binding.chipAbstractDevice.check(mChip.id)
            }
        }

        for(chip in binding.chipPumpType.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.pumpType){
                binding.chipPumpType.check(mChip.id)
            }
        }

        // Horsepower, hours and days are set after the device chip so that the record's values win
        // over the listener's zeros. The numeric record fields are shown through toString().
        binding.etHorsePower.setText(borwell.horsePower)
        binding.etSummerHour.setText(borwell.summerHours.toString())
        binding.etWinterHour.setText(borwell.winterHours.toString())
        binding.etMonsoonHour.setText(borwell.monsoonHours.toString())
        binding.etSummerDays.setText(borwell.summerDays.toString())
        binding.etWinterDays.setText(borwell.winterDays.toString())
        binding.etMonsoonDays.setText(borwell.monsoonPumpingDay.toString())
        binding.etPersonDrinking.setText(borwell.totalDrinkingPerson.toString())
        binding.etCattleDrinking.setText(borwell.totalDrinkingCattle.toString())
        binding.etDistnaceOtherWell.setText(borwell.distanceNearWell.toString())
        binding.etTotalExtendLand.setText(borwell.totalExtendLand)
        binding.etCultivable.setText(borwell.cultivableLand)
        binding.etExtendLandIrrigation.setText(borwell.extendIrrigatedLand)
        binding.etRabiOther.setText(borwell.rabiOther)
        binding.etKharifOther.setText(borwell.kharifOther)
        binding.etSummerOther.setText(borwell.summerOther)
        binding.etPerennOther.setText(borwell.perennialOther)


        // Multi-valued fields are stored comma separated
        for(chip in binding.chipSeason.children){
            // Each stored list is split on commas and trimmed, so "A, B" as written by
            // getChipsSelection yields "A" and "B". Every chip whose text equals one of the
            // entries is checked.
            for(data in borwell.season.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if(mData == mChip.text as String){
                    binding.chipSeason.check(mChip.id)
                }
            }
        }

        // Checking the stored irrigation choice shows or hides the land and crop block through the
        // irrigated listener.
        for(chip in binding.chipIrrigated.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.isIrrigationPurpose){
                binding.chipIrrigated.check(mChip.id)
            }
        }

        for(chip in binding.chipKharifCrops.children){
            for(data in borwell.kharifCrop.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if(mData == mChip.text as String){
                    binding.chipKharifCrops.check(mChip.id)
                }
            }
        }

        for(chip in binding.chipRabiCrops.children){
            for(data in borwell.rabiCrop.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if(mData == mChip.text as String){
                    binding.chipRabiCrops.check(mChip.id)
                }
            }
        }

        for(chip in binding.chipSummerCrops.children){
            for(data in borwell.summerCrop.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if(mData == mChip.text as String){
                    binding.chipSummerCrops.check(mChip.id)
                }
            }
        }

        for(chip in binding.chipPerennialCrops.children){
            for(data in borwell.perennialCrop.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if (mData == mChip.text as String) {
                    binding.chipPerennialCrops.check(mChip.id)
                }
            }
        }

        // Applied after the season chips: a crop section is shown exactly when the record has
        // crops for it, overriding what the season listener chose. The cultivated-land fields keep
        // the visibility that listener set.
        if(borwell.kharifCrop.isEmpty()){
            binding.llKharifCrop.visibility = View.GONE
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
        }else{
            binding.llKharifCrop.visibility = View.VISIBLE
            binding.tilKharifOther.visibility = View.VISIBLE
            binding.etKharifOther.visibility = View.VISIBLE
        }

        if(borwell.rabiCrop.isEmpty()){
            binding.llRabiCrop.visibility = View.GONE
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
        }else{
            binding.llRabiCrop.visibility = View.VISIBLE
            binding.tilRabiOther.visibility = View.VISIBLE
            binding.etRabiOther.visibility = View.VISIBLE

        }

        if(borwell.summerCrop.isEmpty()){
            binding.llSummerCrop.visibility = View.GONE
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE

        }else{
            binding.llSummerCrop.visibility = View.VISIBLE
            binding.tilSummerOther.visibility = View.VISIBLE
            binding.etSummerOther.visibility = View.VISIBLE

        }

        if(borwell.perennialCrop.isEmpty()){
            binding.llPerennialCrop.visibility = View.GONE
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
        }else{
            binding.llPerennialCrop.visibility = View.VISIBLE
            binding.tilPerennOther.visibility = View.VISIBLE
            binding.etPerennOther.visibility = View.VISIBLE
        }

        // The "other crop" fields are then shown only when their stored text is non-empty, even
        // inside a visible crop section.
        if(borwell.rabiOther.isEmpty()){
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
        }else{
            binding.tilRabiOther.visibility = View.VISIBLE
            binding.etRabiOther.visibility = View.VISIBLE
        }


        if(borwell.kharifOther.isEmpty()){
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
        }else{
            binding.tilKharifOther.visibility = View.VISIBLE
            binding.etKharifOther.visibility = View.VISIBLE
        }

        if(borwell.summerOther.isEmpty()){
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
        }else{
            binding.tilSummerOther.visibility = View.VISIBLE
            binding.etSummerOther.visibility = View.VISIBLE
        }

        if(borwell.perennialOther.isEmpty()){
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
        }else{
            binding.tilPerennOther.visibility = View.VISIBLE
            binding.etPerennOther.visibility = View.VISIBLE
        }


        // Each preview decodes the stored Base64 with PathUtil.base64ToBitmap. An empty string
        // leaves the image view as the layout defines it.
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


        // The well-in-use, defunct and domestic groups are matched the same way, by exact label
        // text.
        for (chip in binding.chipWellInUsed.children) {
            val mChip = chip as Chip
            if (mChip.text as String == borwell.wellInUse) {
                binding.chipWellInUsed.check(mChip.id)
            }
        }

        for (chip in binding.chipWellDefunct.children) {
            val mChip = chip as Chip
            if (mChip.text as String == borwell.defunct) {
                binding.chipWellDefunct.check(mChip.id)
            }
        }

        for (chip in binding.chipIsRequiredDomesticPurpose.children) {
            val mChip = chip as Chip
            if (mChip.text as String == borwell.isDomesticPurpose) {
                binding.chipIsRequiredDomesticPurpose.check(mChip.id)
            }
        }

        // Only fields that are still empty may be edited
        if(selectedIsEditable  == "YES"){
            // In YES mode, each input whose stored value is non-empty is locked: a stored owner
            // name disables etName, while an empty one stays editable. Filled location labels lose
            // their click listeners.
            binding.etName.isEnabled = borwellTable!!.borewellOwner.isEmpty()
            binding.etAadhar.isEnabled = borwellTable!!.aadhar.isEmpty()
            binding.etAddress.isEnabled = borwellTable!!.address.isEmpty()

            if (borwellTable!!.district.isNotEmpty()) binding.tvDistt.setOnClickListener(null)

            if (borwellTable!!.taluka.isNotEmpty()) binding.tvTaluka.setOnClickListener(null)


            if (borwellTable!!.gp.isNotEmpty()) binding.tvGp.setOnClickListener(null)


            if (borwellTable!!.village.isNotEmpty()) binding.tvVillage.setOnClickListener(null)


            binding.etPincode.isEnabled = borwellTable!!.pincode.isEmpty()
            binding.etLocationOfWell.isEnabled = borwellTable!!.locationOfWell.isEmpty()
            // A group with a stored choice has all its chips disabled, so the checked chip stays
            // as stored. A group with an empty stored value stays fully selectable.
            binding.chipWellType.setChildrenEnabled(borwellTable!!.typeOfWell.isEmpty())
            binding.chipMeasuringPoint.setChildrenEnabled(borwellTable!!.measuringPoint.isEmpty())

            // A blank stored pulley height forces the field to be visible and editable even if the
            // chip listeners hid it, so validation will ask for it. A stored value locks the
            // field.
            if (borwellTable!!.heightOfPulleyParapet.isEmpty()) {
                binding.tilPullyHeight.visibility = View.VISIBLE
                binding.etPulleyHeight.visibility = View.VISIBLE
                binding.etPulleyHeight.isEnabled = true
            } else binding.etPulleyHeight.isEnabled =  false

            binding.etCurbingMeter.isEnabled = borwellTable!!.curbing.isEmpty()
            binding.chipCurbingType.setChildrenEnabled(borwellTable!!.curbingType.isEmpty())
            binding.chipWellPurpose.setChildrenEnabled(borwellTable!!.purpose.isEmpty())


            // In this mode the photo frames lose their listeners unconditionally, so stored images
            // can neither be replaced nor opened in the viewer.
            binding.flWell.setOnClickListener(null)
            binding.flSign.setOnClickListener(null)
            binding.flAadhar.setOnClickListener(null)
        }


    }

    /**
     * Wires every click action of the form. Since it runs only from setBorwellDataToViews, these
     * actions exist only after a record has loaded; each reload replaces the previous set.
     */
    private fun clickListeners(borwell: BorwellTable) {


        binding.tvDistt.setOnClickListener {

            // The location pickers open only in NO or NOT YET mode. In YES mode the tap does
            // nothing, even on labels that still have a listener.
            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){

                getDisttData()
            }
        }

        binding.tvTaluka.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                // Each lower level needs its parent id; without one, a toast asks for the parent.
                // The child query converts that id with toInt().
                if (selectedDisttID.isNotEmpty()) {
                    getTalukasData(selectedDisttID)
                } else {
                    Toast.makeText(this,resources.getString(R.string._plz_select_distt),Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.tvGp.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                if (selectedTalukID.isNotEmpty()) {
                    getGpData(selectedTalukID)
                } else {
                    Toast.makeText(this,resources.getString(R.string._plz_select_taluka),Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.tvVillage.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                if (selectedGpID.isNotEmpty()) {
                    getVillageData(selectedGpID)
                } else {
                    Toast.makeText(this,resources.getString(R.string._plz_select_gp),Toast.LENGTH_LONG).show()
                }
            }
        }

        // Reads the session email and phone, then waits 100 ms on the main thread before
        // validating. Only when validation passes is the new record built, handed to the view
        // model and followed by the success alert.
        binding.btnSubmit.setOnClickListener {

            val session: HashMap<String, String> = sessionManager.getUserId()
            val userId = session.get("user_id").toString()

            // The email and phone from the session are written into the record. A missing entry
            // becomes the text "null" through toString().
            val session1: HashMap<String, String> = sessionManager.getEmail()
            val email = session1.get("key_email").toString()

            val session2: HashMap<String, String?> = sessionManager.getPhone()
            val phone = session2.get("key_mobile").toString()

            Runtime.getRuntime().gc()

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {


                // validation() refreshes every selected* field from the chips and may write "0.0"
                // into empty cultivated-land fields, so the values read below are the ones it
                // checked. Fields hidden by the listeners still submit their placeholder texts.
                if (validation()){

                    val borwell = BorwellTable.CREATOR

                    // Arguments are positional and follow the BorwellTable constructor order, so
                    // any change to that constructor must be mirrored here. id, borwellId and
                    // mob_unique_id are copied from the loaded record; the well status fills two
                    // slots and the current date two more. When irrigated is "No", land and crop
                    // strings are blanked, and when domestic is "No", the drinking counts are 0.
                    // Empty hours, days and distance become 0, and empty cultivated-land fields
                    // become "0.0".
                    val borwell1 = BorwellTable(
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
                        selectedUrbanRural + " " + selectedResiIndl, binding.etName.text.toString(),
                        binding.etAadhar.text.toString(), binding.etAddress.text.toString(),
                        selectedOwnerType,
                        selectedDisttID,selectedDisttName,
                        selectedTalukID,selectedTalukName,
                        selectedGpID,selectedGpName,
                        selectedVillageID,selectedVillageName,
                        binding.etPincode.text.toString(), binding.etLocationOfWell.text.toString(),
                        if (binding.tvSinkYear.text.toString() == resources.getString(R.string._sinking_years)) "" else binding.tvSinkYear.text.toString(),
                        selectedWellType,
                        selectedMeasuringPoint, binding.etPulleyHeight.text.toString(),
                        binding.etParpatHeight.text.toString(),
                        selectedDiameterType,
                        binding.etDiameter.text.toString(),
                        binding.etDepthMeter.text.toString(), binding.etCurbingMeter.text.toString(),
                        selectedCurbingType,
                        selectedPurpose,
                        binding.etOtherWellPurpose.text.toString(), selectedWellUsedDuringYear,
                        selectedWellDefunc,
                        selectedAbstractDevice,
                        selectedPumpType,
                        binding.etHorsePower.text.toString(),
                        if (binding.etTotalExtendLand.text.toString().isEmpty()) "0"
                        else binding.etTotalExtendLand.text.toString(),
                        selectedIrrigated,
                        if (selectedIrrigated == "No") "" else binding.etCultivable.text.toString(),
                        if (selectedIrrigated == "No") "" else  binding.etExtendLandIrrigation.text.toString(),

                        if (selectedIrrigated == "No") "" else selectedSeason,
                        if (selectedIrrigated == "No") "" else selectedKharifCrops,
                        if (selectedIrrigated == "No") "" else selectedRabiCrops,
                        if (selectedIrrigated == "No") "" else selectedSummerCrops,
                        if (selectedIrrigated == "No") "" else selectedPerennialCrops,

                        if (selectedIrrigated == "No") "" else  binding.etKharifOther.text.toString(),
                        if (selectedIrrigated == "No") "" else  binding.etRabiOther.text.toString(),
                        if (selectedIrrigated == "No") "" else  binding.etSummerOther.text.toString(),
                        if (selectedIrrigated == "No") "" else  binding.etPerennOther.text.toString(),

                        if (binding.etSummerHour.text.toString().isEmpty()) 0.0 else binding.etSummerHour.text.toString().toDouble(),
                        if (binding.etWinterHour.text.toString().isEmpty()) 0.0 else binding.etWinterHour.text.toString().toDouble(),
                        if (binding.etMonsoonHour.text.toString().isEmpty()) 0.0 else binding.etMonsoonHour.text.toString().toDouble(),

                        if (binding.etSummerDays.text.toString().isEmpty()) 0 else binding.etSummerDays.text.toString().toInt(),
                        if (binding.etWinterDays.text.toString().isEmpty()) 0 else binding.etWinterDays.text.toString().toInt(),
                        if (binding.etMonsoonDays.text.toString().isEmpty()) 0 else binding.etMonsoonDays.text.toString().toInt(),

                        selectedRrequireForDomestic,
                        if (selectedRrequireForDomestic == "No") 0 else binding.etPersonDrinking.text.toString().toInt(),
                        if (selectedRrequireForDomestic == "No") 0 else binding.etCattleDrinking.text.toString().toInt(),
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

                        "",

                        0,
                        0,
                        "",
                        "",
                        0,


                        binding.etCurrWaterLevel.text.toString().toDouble(),

                        if (binding.etKharifCultiLand.text.toString()=="") "0.0"
                        else binding.etKharifCultiLand.text.toString(),

                        if (binding.etRabiCultiLand.text.toString()=="") "0.0"
                        else binding.etRabiCultiLand.text.toString(),

                        if (binding.etSummerCultiLand.text.toString()=="") "0.0"
                        else binding.etSummerCultiLand.text.toString(),

                        if (binding.etKharifPerriCultiLand.text.toString()=="") "0.0"
                        else binding.etKharifPerriCultiLand.text.toString(),

                        if (binding.etRabiPerriCultiLand.text.toString()=="") "0.0"
                        else binding.etRabiPerriCultiLand.text.toString(),

                        if (binding.etSummerPerriCultiLand.text.toString()=="") "0.0"
                        else binding.etSummerPerriCultiLand.text.toString(),

                            //here 0 - means new
                        if (selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") 1 else 0,
                        true,
                        false
                    )

                    // In YES and NOT YET modes the record keeps the loaded record's oldNew value
                    // and carries 1 in the flag slot; in any other mode it gets "NEW" and 0. The
                    // water level was parsed without a fallback, which is safe only because
                    // validation required it to be numeric.
                    mBorwellDBVM.insertBorewell(borwell1)  //here new entry insert
                    successAlert()
                }

            },100)


        }

        // Photo frames act only in NO or NOT YET mode. With no photo in the record, a tap requests
        // permissions and then starts the capture. With a photo, it hands the Base64 text to
        // ImageScreen through the static Constants.IMAGE_INTENT_DATA. borwell is the same object
        // that onActivityResult and the signature dialog update, so after a capture the same frame
        // opens the viewer.
        binding.flWell.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                // API 33 and above go through the media-permission request; older versions ask for
                // camera and storage permissions.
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

        // The signature frame follows the same rules. With REQUEST_IMAGE_SIGN,
        // dispatchTakePictureIntent opens the drawing dialog instead of the camera.
        binding.flSign.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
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

        // The Aadhar frame follows the same flow with REQUEST_IMAGE_AADHAR. This photo is not
        // required by validation.
        binding.flAadhar.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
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

        // Each section header toggles its content between VISIBLE and GONE and swaps the arrow:
        // down when collapsed, up when expanded. Content in any other state, such as INVISIBLE,
        // counts as collapsed and expands on the next tap.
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
                binding.ivCropPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivCropPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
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

    }

    /**
     * Asks for the listed permissions through Dexter on the calling thread. The caller checks
     * SDK_INT first because of the API 33 requirement. Rationale prompts are skipped by continuing
     * the request at once.
     */
    @Suppress("DEPRECATION")
    @RequiresApi(33)
    private fun myPermissions33Above(type: Int) {

        // On API 33 and above, granular media permissions replace the storage ones. Only the
        // camera grant is needed before the camera opens.
        Dexter.withContext(applicationContext).withPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // Because this is an else-if, the settings dialog opens only when the camera was
                // not granted and some permission is permanently denied. With nothing granted and
                // nothing permanently denied, nothing happens until the next tap.
                if (report.grantedPermissionResponses.any { it.permissionName == Manifest.permission.CAMERA }) {
                    dispatchTakePictureIntent(type)
                } else if (report.isAnyPermissionPermanentlyDenied) {
                    showSettingsDialogAll(report.deniedPermissionResponses)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>,
                token: PermissionToken
            ) {
                token.continuePermissionRequest()
            }
        }
        ).withErrorListener { dexterError: DexterError ->
            Utill.showLog("permissions", "dexterError :" + dexterError.name)
        }
            .onSameThread().check()
    }

    /**
     * The alert is not cancelable, so only OK closes it. OK dismisses the dialog and finishes the
     * activity.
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
     * Below API 33 all three permissions must be granted before capture. A partial grant does
     * nothing unless one permission is permanently denied, which opens the settings dialog.
     */
    @Suppress("DEPRECATION")
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext).withPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    dispatchTakePictureIntent(type)
                } else if (report.isAnyPermissionPermanentlyDenied) {
                    showSettingsDialogAll(report.deniedPermissionResponses)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>,
                token: PermissionToken
            ) {
                token.continuePermissionRequest()
            }
        }
        ).withErrorListener { dexterError: DexterError ->
            Utill.showLog("permissions", "dexterError :" + dexterError.name)
        }
            .onSameThread().check()
    }

    /**
     * Routes by type: the signature is drawn in a dialog, while well and Aadhar photos go to a
     * camera app that writes into a file created first. Nothing happens if no activity handles
     * ACTION_IMAGE_CAPTURE or the file cannot be created; the IOException is only logged. The
     * camera receives a FileProvider content URI, and the request code equals the type, which
     * onActivityResult uses to pick the path.
     */
    @SuppressLint("LongLogTag")
    internal fun dispatchTakePictureIntent(type: Int) {
        if (type == REQUEST_IMAGE_SIGN) {
            openSignatureDialog()
            return
        }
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
                    val photoURI: Uri = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
                    val photoURI: Uri = FileProvider.getUriForFile(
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
     * Creates an empty temp file named "JPEG_", the yyyyMMdd_HHmmss time stamp, an underscore, a
     * random part added by createTempFile, and ".jpg". It goes in the app's external Pictures
     * directory; if getExternalFilesDir returns null, createTempFile falls back to the default
     * temp directory. Only the well and Aadhar types record the path.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = applicationContext
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES)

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
     * Handles only successful well and Aadhar captures. A cancelled capture or any other code just
     * logs "Not OK" and leaves the previous image in place. For a success, the file is compressed,
     * read as Base64, decoded, watermarked and re-encoded. The final Base64 goes into the field
     * and into borwellTable, so the frame opens the viewer next time.
     */
    @RequiresApi(Build.VERSION_CODES.ECLAIR)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var photoURI: Uri? = null
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The path returned by PathUtil.compressImage replaces the path createImageFile
            // recorded, so the watermark is written into the compressed file.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)
            if (currentPhotoPathWell?.isNotEmpty() == true) {
                photoURI = FileProvider.getUriForFile(
                    this, "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (currentPhotoPathWell?.isEmpty() != true) {
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageWell!!.length > 0))
                    // An empty Base64 result shows a toast and returns, leaving the previous
                    // preview and the record's photo untouched.
                    if (base64StringImageWell!!.length > 0) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // addWaterMark rewrites the file and sets base64StringImageWell from it. The value
                // is then replaced by Constants.bitmapToBase64String of the returned bitmap, and
                // that value is what the record keeps.
                var bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                bitmap = addWaterMark(
                    File(currentPhotoPathWell!!),
                    bitmap, 1
                )
                base64StringImageWell = Constants.bitmapToBase64String(bitmap)
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(bitmap)
            }

        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)
            if (currentPhotoPathAadhar?.isNotEmpty() == true) {
                photoURI = FileProvider.getUriForFile(
                    this, "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (currentPhotoPathAadhar?.isEmpty() == false) base64StringImageAadhar =
                    PathUtil.getBase64StringFile(File(currentPhotoPathAadhar))
                Log.e(
                    TAG,
                    "tv_done onClick: " + (base64StringImageAadhar!!.length > 0)
                )
                if (base64StringImageAadhar!!.length > 0) Log.e(
                    TAG,
                    "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                ) else {
                    Toast.makeText(
                        this,
                        "Select Image Again",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The Aadhar photo goes through the same decode, watermark and re-encode steps,
                // with type 2 selecting the Aadhar fields inside addWaterMark.
                var bitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                bitmap = addWaterMark(
                    File(
                        currentPhotoPathAadhar!!
                    ), bitmap, 2
                )
                base64StringImageAadhar = Constants.bitmapToBase64String(bitmap)
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(bitmap)
            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Draws a project title plus the session latitude and longitude onto the photo through
     * Constants.applyWaterMarkEffectCameraImg. The result is written as PNG bytes over the given
     * file, which keeps its .jpg name. type 1 selects the well path, the Base64 field and the
     * private copy named "wellPhoto"; any other value selects the Aadhar ones and "aadharphoto".
     * Each call overwrites the previous private copy.
     */
    @RequiresApi(Build.VERSION_CODES.ECLAIR)
    private fun addWaterMark(image: File, bitmap: Bitmap, type: Int): Bitmap {

        val tittle = "Project:NHP/TALLAVAN"
        val lati = "Latitude: " + currentLatitude
        val logi = "Longitude: " + currentLongitude

        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }
        val bitmap1 = Constants.applyWaterMarkEffectCameraImg(
            bitmap,
            tittle, lati, logi,
            0, 200,
            Color.RED, 100, 74, true
        )
        // The output stream is closed in finally even if the write fails. The exception then
        // propagates to onActivityResult.
        val fileOutputStream = FileOutputStream(image)
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap = bitmap1!!
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        try {
            fileOutputStream.write(byteArray)
            fileOutputStream.flush()
        } finally {
            fileOutputStream.close()
        }
        byteArrayOutputStream.close()

        val uriFile = image.toURI()

        if (type == 1) {
            base64StringImageWell = PathUtil.getBase64StringFile(image)

            // Failures while writing the private copy are printed and ignored; the bitmap returned
            // to the caller is unaffected.
            try {
                val out = openFileOutput("wellPhoto", MODE_PRIVATE)
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)

            try {
                val out = openFileOutput("aadharphoto", MODE_PRIVATE)
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bitmap1
    }

    /**
     * Opens a non-cancelable drawing dialog with a fresh SignatureView; only the close icon and
     * the create button dismiss it. Create renders the view to an ARGB_8888 bitmap, writes it as
     * PNG into a new temp file named like createImageFile's, and reads the file back as Base64.
     * That Base64 is decoded for the preview and stored in base64StringImageSign and in the loaded
     * record.
     */
    internal fun openSignatureDialog() {

        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(R.color.light_grey))
        )

        val headerText = dialog.findViewById<TextView>(R.id.header_text)!!
        val clearButton = dialog.findViewById<TextView>(R.id.buttonClear)!!
        val createButton = dialog.findViewById<TextView>(R.id.buttonCreate)!!
        val frameLayout = dialog.findViewById<FrameLayout>(R.id.frameLayout)!!
        val closeHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)!!
        headerText.text = resources.getString(R.string.signature_pad)
        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)

        // Clear calls SignatureView.clear and leaves the dialog open.
        clearButton.setOnClickListener { signatureView!!.clear() }

        createButton.setOnClickListener(View.OnClickListener {
            var imgUri: URI? = null
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir = applicationContext
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath
            // The core-ktx drawToBitmap needs a laid-out view. That holds here because the dialog
            // is on screen when the user taps create.
            val bitmap = signatureView!!.drawToBitmap(Bitmap.Config.ARGB_8888)
            val stream =
                FileOutputStream(image)
            val baos = ByteArrayOutputStream()

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()
            try {
                stream.write(byteArray)
                stream.flush()
            } finally {
                stream.close()
            }
            baos.close()

            imgUri = image.toURI()

            Log.e(TAG, "openSignatureDialog signatureUri : $imgUri")
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign!!))
            val bitmapNew = PathUtil.base64ToBitmap(base64StringImageSign!!)

            borwellTable!!.signPhoto = base64StringImageSign.toString()
            binding.ivSign.setImageBitmap(bitmapNew)

            dialog.dismiss()
            dialogShownOnce = true
        })
        closeHeaderIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Shows the name of the first denied permission and a button that opens the app settings page.
     * Every caller here invokes it only when isAnyPermissionPermanentlyDenied is true, so the list
     * has at least one entry. Dismissing the dialog any other way does nothing further.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton("GOTO SETTINGS") { dialog, _ ->
            dialog.cancel()
            openSettings()
        }

        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // The package name is written as a literal, so it must match the installed application id
        // for the settings page to show this app. NEW_TASK opens that page in its own task.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    // Checks each input field in turn and reports the first problem it finds.
    private fun validation(): Boolean {
        // getChipsSelection runs first so every selected* field mirrors the chips as they are now.
        // A failed check moves focus to the problem field or group, usually sets an inline error,
        // shows an alert and returns false. The order below is the order in which the user is told
        // about problems.
        getChipsSelection()

        // An empty name or address fails before any chip group is considered.
        if (binding.etName.text.toString().length == 0) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_)
            )
            return false
        } else if (binding.etAddress.text.toString().length == 0) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address)
            )
            return false
        } else if (selectedOwnerType.length == 0) {
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_owner_type)))
            return false
        } else if (selectedWellStatus.length == 0) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_well_status)))
            return false
        } else if (selectedDisttID.length == 0) {
            // The location checks use ids, not labels. After a parent change clears an id, the
            // check fails here even though the label shows a prompt.
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        } else if (selectedTalukID.length == 0) {
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        } else if (selectedUrbanRural == AreaType.RURAL_AREA && selectedGpID.length == 0) {
            Constants.showAlertForValidation(this, resources.getString(R.string.select_gp))
            binding.tvGp.requestFocus()
            return false
        } else if (selectedUrbanRural == AreaType.RURAL_AREA && selectedVillageID.length == 0) {
            Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
            binding.tvVillage.requestFocus()
            return false
        } else if (binding.etPincode.text.toString().length == 0) {
            binding.etPincode.requestFocus()
            binding.etPincode.error = resources.getString(R.string.required_field)
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._pincode)
                )
            )
            return false
        } else if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        } else if (binding.etLocationOfWell.text.toString().length == 0) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._location_of_well)
                )
            )
            return false
        } else if (selectedWellType.length == 0) {
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_well_type)))
            return false
        } else if (selectedMeasuringPoint.length == 0) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_measuring_point)))
            return false
        } else if (binding.etPulleyHeight.visibility == View.VISIBLE && binding.etPulleyHeight.text.toString().length == 0) {
            binding.etPulleyHeight.error = resources.getString(R.string.required_field)
            binding.etPulleyHeight.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._pulley_height)
                )
            )
            return false
        } else if (binding.etPulleyHeight.visibility == View.VISIBLE && binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
            binding.etPulleyHeight.error = resources.getString(R.string.required_field)
            binding.etPulleyHeight.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._pulley_height)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etParpatHeight.visibility == View.VISIBLE && binding.etParpatHeight.text.toString().length == 0) {
            binding.etParpatHeight.error = resources.getString(R.string.required_field)
            binding.etParpatHeight.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._parpat_height)
                )
            )
            return false
        } else if (binding.etParpatHeight.visibility == View.VISIBLE && binding.etParpatHeight.text.toString().toDouble() == 0.0) {
            binding.etParpatHeight.error = resources.getString(R.string.required_field)
            binding.etParpatHeight.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._parpat_height)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etDiameter.text.toString().trim().length == 0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._diameter)
                )
            )
            return false
        } else if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._diameter)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etDepthMeter.text.toString().trim().length == 0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._depth)
                )
            )
            return false
        } else if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._depth)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurrWaterLevel.text.toString().toDoubleOrNull() == null || binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
            binding.etCurrWaterLevel.error =
                resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().trim().length == 0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._curbing)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._curbing)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._curbing)
                )
            )
            return false
        } else if (selectedCurbingType.trim().length == 0) {
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type))
            )
            return false
        } else if (selectedPurpose.trim().length == 0) {
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_purpose))
            return false
        } else if (binding.etOtherWellPurpose.visibility == View.VISIBLE && binding.etOtherWellPurpose.text.trim().length == 0) {
            binding.etOtherWellPurpose.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._others_purpose)
                )
            )
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && selectedWellUsedDuringYear.trim().length == 0) {
            binding.chipWellInUsed.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_well_used_during_yr)
            )
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && selectedAbstractDevice.trim().length == 0) {
            binding.chipAbstractDevice.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_abstract_device))
            )
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && selectedPumpType.trim().length == 0) {
            binding.chipPumpType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_pump_type))
            )
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && binding.etHorsePower.text.toString().trim().length == 0) {
            binding.etHorsePower.error = resources.getString(R.string.required_field)
            binding.etHorsePower.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_horse_power))
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && selectedIrrigated.trim().length == 0) {
            binding.chipIrrigated.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_is_irrigated))
            return false
        }

        // The land checks apply only for the literal "Yes". Total, cultivable and irrigated
        // extents must all be present, and irrigated and cultivable must each not exceed the
        // total; a total of 5 with irrigated 6 fails.
        if (selectedIrrigated == "Yes") {
            if (binding.etTotalExtendLand.text.toString().trim().length == 0) {
                binding.etTotalExtendLand.error = resources.getString(R.string.required_field)
                binding.etTotalExtendLand.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_total_extend_land))
                return false
            } else if (binding.etCultivable.text.toString().trim().length == 0) {
                binding.etCultivable.requestFocus()
                binding.etCultivable.error = resources.getString(R.string.required_field)
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_cultivable))
                return false
            } else if (binding.etExtendLandIrrigation.text.toString().trim().length == 0) {
                binding.etExtendLandIrrigation.error = resources.getString(R.string.required_field)
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_extend_land_irrigate))
                return false
            } else if (binding.etExtendLandIrrigation.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                binding.etExtendLandIrrigation.error = resources.getString(R.string.invalid_extend_land)
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.invalid_extend_land))
                return false
            } else if (binding.etCultivable.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                binding.etCultivable.error = resources.getString(R.string.invalid_cultivable_land)
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.invalid_cultivable_land))
                return false
            } else if (selectedSeason.trim().length == 0) {
                binding.chipSeason.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.select_season))
                )
                return false
            }

            // The crop list of every visible season section is checked.
            if (binding.llKharifCrop.visibility == View.VISIBLE) {
                // Section visibility comes from the season listener, so checking a season without
                // choosing any of its crops fails here.
                if (selectedKharifCrops.trim().length == 0) {
                    Constants.showAlertForValidation(
                        this,
                        Constants.removeSymbol(this, resources.getString(R.string.select_kharif_crops))
                    )
                    binding.chipKharifCrops.requestFocus()
                    return false
                }
            }
            if (binding.llRabiCrop.visibility == View.VISIBLE) {
                if (selectedRabiCrops.trim().length == 0) {
                    Constants.showAlertForValidation(
                        this,
                        Constants.removeSymbol(this, resources.getString(R.string.select_rabi_crops))
                    )
                    binding.chipRabiCrops.requestFocus()
                    return false
                }
            }
            if (binding.llSummerCrop.visibility == View.VISIBLE) {
                if (selectedSummerCrops.length == 0) {
                    Constants.showAlertForValidation(
                        this,
                        Constants.removeSymbol(this, resources.getString(R.string.select_summer_crops))
                    )
                    binding.chipSummerCrops.requestFocus()
                    return false
                }
            }
            if (binding.llPerennialCrop.visibility == View.VISIBLE && selectedPerennialCrops.trim().length == 0) {
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.select_penerrial_crops))
                )
                binding.chipPerennialCrops.requestFocus()
                return false
            }

            // Empty cultivated land fields count as zero.
            if (binding.etKharifCultiLand.text.toString().trim() == "") {
                // These writes change the visible form even if a later check fails. The submit
                // builder also maps empty values to "0.0".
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

            // For each season, the CultiLand and PerriCultiLand values together may not exceed the
            // cultivable land. Kharif 2 plus 1.5 against cultivable 3 gives 3.5 and fails; a sum
            // equal to the cultivable land passes. Perennial has no such pair.
            if (binding.etKharifCultiLand.text.toString().trim()
                    .toDouble() + binding.etKharifPerriCultiLand.text.toString().trim()
                    .toDouble() > binding.etCultivable.text.toString().trim().toDouble()
            ) {
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area))
                )
                binding.etKharifCultiLand.requestFocus()
                return false
            } else if (binding.etRabiCultiLand.text.toString().trim()
                    .toDouble() + binding.etRabiPerriCultiLand.text.toString().trim()
                    .toDouble() > binding.etCultivable.text.toString().trim().toDouble()
            ) {
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area))
                )
                binding.etRabiCultiLand.requestFocus()
                return false
            } else if (binding.etSummerCultiLand.text.toString().trim()
                    .toDouble() + binding.etSummerPerriCultiLand.text.toString().trim()
                    .toDouble() > binding.etCultivable.text.toString().trim().toDouble()
            ) {
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area))
                )
                binding.etSummerCultiLand.requestFocus()
                return false
            }
        }

        // An empty domestic choice, meaning no chip checked, fails. The person and cattle counts
        // are required only for "Yes", while the distance to the nearest other well is always
        // required.
        if (selectedRrequireForDomestic.trim().length == 0) {
            binding.chipIsRequiredDomesticPurpose.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_req_for_domestic))
            )
            return false
        } else if (selectedRrequireForDomestic == "Yes" && binding.etPersonDrinking.text.toString().trim().length == 0) {
            binding.etPersonDrinking.error = resources.getString(R.string.required_field)
            binding.etPersonDrinking.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_person_drinking))
            return false
        } else if (selectedRrequireForDomestic == "Yes" && binding.etCattleDrinking.text.toString().trim().length == 0) {
            binding.etCattleDrinking.error = resources.getString(R.string.required_field)
            binding.etCattleDrinking.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_cattle_drinking))
            return false
        } else if (binding.etDistnaceOtherWell.text.toString().trim().length == 0) {
            binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
            binding.etDistnaceOtherWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_distance_nearest_well))
            return false
        } else if (borwellTable!!.source == Constants.FROM_LOCAL) {
            if (base64StringImageWell!!.trim().length == 0) {
                binding.flWell.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
                return false
            } else if (base64StringImageSign!!.trim().length == 0) {
                binding.flSign.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
                return false
            } else {
                return true
            }
        } else {
            return true
        }
    }


    // Stores the texts of the checked chips of each group, joined by ", "
    private fun getChipsSelection()
    {
        // Each group is read by filtering its children for checked chips and joining their labels.
        // A group with nothing checked yields an empty string, which validation treats as not
        // chosen. Every child of these groups is cast to Chip, so the layouts must contain only
        // chips there.
        val ownerTypeGroup = binding.chipOwnerType
        val checkedOwnerTypes = ownerTypeGroup.children.toList().filter { (it as Chip).isChecked }
        selectedOwnerType = checkedOwnerTypes.joinToString(", ") { (it as Chip).text.toString() }

        val wellStatusGroup = binding.chipWellStatus
        val checkedWellStatuses = wellStatusGroup.children.toList().filter { (it as Chip).isChecked }
        selectedWellStatus = checkedWellStatuses.joinToString(", ") { (it as Chip).text.toString() }

        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")

        // This replaces the value the well-type listener chose with the checked chip's own label.
        // The two differ only for a label that falls into the listener's dug-well fallback.
        val wellTypeGroup = binding.chipWellType
        val checkedWellTypes = wellTypeGroup.children.toList().filter { (it as Chip).isChecked }
        selectedWellType = checkedWellTypes.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        val measuringPointGroup = binding.chipMeasuringPoint
        val checkedMeasuringPoints = measuringPointGroup.children.toList().filter { (it as Chip).isChecked }
        selectedMeasuringPoint = checkedMeasuringPoints.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")

        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        val curbingTypeGroup = binding.chipCurbingType
        val checkedCurbingTypes = curbingTypeGroup.children.toList().filter { (it as Chip).isChecked }
        selectedCurbingType = checkedCurbingTypes.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        val purposeGroup = binding.chipWellPurpose
        val checkedPurposes = purposeGroup.children.toList().filter { (it as Chip).isChecked }
        selectedPurpose = checkedPurposes.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        val wellInUseGroup = binding.chipWellInUsed
        val checkedWellInUse = wellInUseGroup.children.toList().filter { (it as Chip).isChecked }
        selectedWellUsedDuringYear = checkedWellInUse.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")

        val wellDefunctGroup = binding.chipWellDefunct
        val checkedWellDefunct = wellDefunctGroup.children.toList().filter { (it as Chip).isChecked }
        selectedWellDefunc = checkedWellDefunct.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        val abstractDeviceGroup = binding.chipAbstractDevice
        val checkedAbstractDevices = abstractDeviceGroup.children.toList().filter { (it as Chip).isChecked }
        selectedAbstractDevice = checkedAbstractDevices.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")

        val pumpTypeGroup = binding.chipPumpType
        val checkedPumpTypes = pumpTypeGroup.children.toList().filter { (it as Chip).isChecked }
        selectedPumpType = checkedPumpTypes.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPumpType : $selectedPumpType")

        val irrigatedGroup = binding.chipIrrigated
        val checkedIrrigated = irrigatedGroup.children.toList().filter { (it as Chip).isChecked }
        selectedIrrigated = checkedIrrigated.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")

        val seasonGroup = binding.chipSeason
        val checkedSeasons = seasonGroup.children.toList().filter { (it as Chip).isChecked }
        selectedSeason = checkedSeasons.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")

        val kharifCropsGroup = binding.chipKharifCrops
        val checkedKharifCrops = kharifCropsGroup.children.toList().filter { (it as Chip).isChecked }
        selectedKharifCrops = checkedKharifCrops.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")

        val rabiCropsGroup = binding.chipRabiCrops
        val checkedRabiCrops = rabiCropsGroup.children.toList().filter { (it as Chip).isChecked }
        selectedRabiCrops = checkedRabiCrops.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")

        val summerCropsGroup = binding.chipSummerCrops
        val checkedSummerCrops = summerCropsGroup.children.toList().filter { (it as Chip).isChecked }
        selectedSummerCrops = checkedSummerCrops.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")

        val perennialCropsGroup = binding.chipPerennialCrops
        val checkedPerennialCrops = perennialCropsGroup.children.toList().filter { (it as Chip).isChecked }
        selectedPerennialCrops = checkedPerennialCrops.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")

        val domesticPurposeGroup = binding.chipIsRequiredDomesticPurpose
        val checkedDomesticPurposes = domesticPurposeGroup.children.toList().filter { (it as Chip).isChecked }
        selectedRrequireForDomestic = checkedDomesticPurposes.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")

    }
    /**
     * Detaches observers of the previous village query before observing the new one, so only the
     * latest GP's villages can open a dialog. Every emission of the new query, including later
     * database changes while it is observed, opens another picker dialog.
     */
    private fun getVillageData(selectedGpID: String) {
        lastVillageLiveData?.removeObservers(this)
        val villageLiveData = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt())
        lastVillageLiveData = villageLiveData
        villageLiveData.observe(this) {
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
            Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")

            // toList() passes a copy, so a later clear and addAll on villageTableList does not
            // change the list that an open dialog filters.
            setVillageData(villageTableList.toList())
        }
    }

    /**
     * Builds a non-cancelable, searchable list dialog that closes from the close icon or when an
     * item is picked. Picking sets the village id, name and label; there is no lower level to
     * reset. isShowing is false for a newly built dialog, so it is always shown.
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

        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setHasFixedSize(true)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list by name as the user types
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each keystroke filters the original data by case-insensitive name containment and
            // installs a new adapter with its own click handler. An empty query matches every
            // item, since every name contains the empty string.
            override fun afterTextChanged(s: Editable?) {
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
            Log.e(TAG,"selected selectedVillageName  "+it.name)
            Log.e(TAG,"selected selectedVillageID  "+it.id)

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
     * Each emission refills gpTableList and opens a picker dialog. The backing list itself is
     * handed to the dialog, not a copy. Observers registered by earlier calls stay registered.
     */
    private fun getGpData(selectedTalukID: String) {
        val gpLiveData = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpLiveData.observe(this) {
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")

            setGPData(gpTableList)
        }
    }

    /**
     * Choosing a GP, from either the full or the filtered list, also resets the village label to
     * its prompt and clears the village id and name. A village from another GP therefore cannot
     * stay selected.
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

        header_text.text = resources.getString(R.string.select_gp)

        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setHasFixedSize(true)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = GpListAdapter(data)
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
                val filtered = data.filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                val searchAdapter = GpListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                searchAdapter.setOnItemClick {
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
            Log.e(TAG,"selected selectedGpName  "+it.name)
            Log.e(TAG,"selected selectedGpID  "+it.id)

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
     * Each emission refills talukTableList and opens a picker. Observers from earlier calls stay
     * registered.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        val talukLiveData = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        talukLiveData.observe(this) {
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
            Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")

            setTalukasData(talukTableList)
        }
    }

    /**
     * Choosing a taluka resets the GP and village labels and clears their ids and names, so
     * validation will ask for them again.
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

        header_text.text = resources.getString(R.string.select_taluka)

        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setHasFixedSize(true)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = TalukaListAdapter(data)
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
                val filtered = data.filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                val searchAdapter = TalukaListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                searchAdapter.setOnItemClick {
                    selectedTalukID = it.id.toString()
                    selectedTalukName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvTaluka.text = it.name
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
            Log.e(TAG,"selected selectedTalukName  "+it.name)
            Log.e(TAG,"selected selectedTalukID  "+it.id)

            selectedTalukID = it.id.toString()
            selectedTalukName = it.name

            dialog.dismiss()
            dialogShownOnce = false

            binding.tvTaluka.text = it.name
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
     * getAllDistricts is read as a property holding the LiveData of every district. Each emission
     * refills disttTableList and opens a picker.
     */
    private fun getDisttData() {
        val disttLiveData = mDisttDBVM.getAllDistricts
        disttLiveData.observe(this) {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")

            setDisttData(disttTableList)
        }
    }

    /**
     * Choosing a district clears taluka, GP and village ids, names and labels. After a new
     * district is picked, validation demands a taluka again before anything else in the location.
     */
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

        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setHasFixedSize(true)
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
                val filtered = data.filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                val searchAdapter = DisttListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                searchAdapter.setOnItemClick {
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
            }
        })

        mAdapter.setOnItemClick {
            Log.d(javaClass.simpleName,"selected selectedStateName  "+it.name)
            Log.d(javaClass.simpleName,"selected selectedStateID  "+it.id)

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
     * The sinking-year label opens a year-only MonthPickerDialog in NO or NOT YET mode, limited to
     * 1910 through 2090. The chosen year replaces the label text, and submit stores it unless it
     * still equals the placeholder. dateSetListener only writes into cal.
     */
    private fun initializeDatePickerDialog() {
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDateInView()
        }
        binding.tvSinkYear.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {

                var year = 1910
                // year is updated only inside this click's closure, so each tap starts the picker
                // again at 1910.
                val builder = MonthPickerDialog.Builder(this@EditBwRR, object : MonthPickerDialog.OnDateSetListener {
                    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                        year = selectedYear
                        binding.tvSinkYear.setText(selectedYear.toString())
                    }
                }, year, 0)
                builder.showYearOnly()
                    .setYearRange(1910, 2090)
                    .setTitle("Select sinking Year")
                    .build().show()
            }
        }
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }
    /**
     * On OK, clears every local table through eight view models, removes the NHP folder on
     * external storage, blanks the session strings and flags, and opens login as a fresh task. The
     * local viewModels() delegates return the same activity-scoped instances as the fields of the
     * same names. Cancel only dismisses the dialog.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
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

            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // Any exception while deleting the folder is printed, and logout continues with the
            // session reset.
            try {
                // Remove the app's working folder on external storage
                val extBaseDir = Environment.getExternalStorageDirectory()
                val strFileNHPDir = File(
                    extBaseDir.absoluteFile.toString()
                            + "/NHP"
                )
                if (strFileNHPDir.exists()) {
                    println("File Exist$strFileNHPDir")
                    strFileNHPDir.deleteRecursively()
                    println("File Deleted")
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
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so back from the
        // login screen cannot return to this form. finish() also ends the context activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        context.finish()

    }

    /**
     * Back always goes through a confirmation, and only OK finishes. A stray back press therefore
     * does not discard the edits.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(this@EditBwRR, resources.getString(R.string.sure_to_exit_form_screen))

    }

    /**
     * The dialog is cancelable: tapping outside it or pressing Cancel keeps the form open.
     */
    private fun exitEditModeConformationAlert(context: Activity, message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            this@EditBwRR.finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }

        builder.show()
    }



    /**
     * A district search with its own filtering. From the second character on, it filters by name
     * or code and rebuilds the adapter; with no districts at all, it shows a toast on each change.
     * Selecting writes into the activity's fields through editBwRR and resets the taluka label, id
     * and name; the GP and village fields are not touched.
     */
    class DisttTextWatcher(
        private val data: List<DisttTable>,
        private val editBwRR: EditBwRR,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // length > 1 means a single character neither filters nor resets. Deleting back to one
            // character leaves the last filtered list in place.
            if (s.toString().length > 1)
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        editBwRR,
                        editBwRR.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }

        override fun afterTextChanged(s: Editable) {

        }

        private fun filterList(text: String) {
            val filteredList: ArrayList<DisttTable> = ArrayList()
            if (data.isNotEmpty()) {
                for (item: DisttTable in data) {
                    // Kotlin's lowercase() without arguments uses the invariant locale, the same
                    // as the Locale.ROOT form in VillageSearchWatcher. The name match is tried
                    // first, and the else-if keeps an item from being added twice when both name
                    // and code match.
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
         * A new LinearLayoutManager and adapter are installed on every filtered keystroke, so the
         * list starts again from its top. The click handler is attached to the new adapter each
         * time.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {

            plansListRecycler.setHasFixedSize(true)
            // use a linear layout manager
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwRR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            var mAdapter = DisttListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            // On item click, store the selected district and reset the taluka selection
            mAdapter.setOnItemClick { model: DisttTable ->


                Log.e(
                    this::class.java.simpleName, "selected selectedStateName  " +
                            model.name
                )
                Log.e(
                    this::class.java.simpleName, "selected selectedStateID  " +
                            model.id
                )
                editBwRR.selectedDisttID = model.id.toString()

                editBwRR.selectedDisttName = model.name

                dialog.dismiss()
                editBwRR.dialogShownOnce = false
                editBwRR.binding.tvDistt.setText(model.name)

                editBwRR.binding.tvTaluka.setText(editBwRR.resources.getString(R.string.select_taluka))

                editBwRR.selectedTalukID = ""
                editBwRR.selectedTalukName = ""


            }


        }
    }

    /**
     * The same filter for GPs, by name or code from the second character. Selecting a GP clears
     * the village id, name and label.
     */
    class GpTextWatcher(
        private val data: List<GpTable>,
        private val editBwRR: EditBwRR,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1)
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        editBwRR,
                        editBwRR.resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }

        override fun afterTextChanged(s: Editable) {

        }

        private fun filterList(text: String) {
            val filteredList: ArrayList<GpTable> = ArrayList()
            if (data.isNotEmpty()) {
                for (item: GpTable in data) {
                    if (item.name.lowercase().contains(text.lowercase())) {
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
            // use a linear layout manager
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwRR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            var mAdapter = GpListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            // On item click, store the selected GP and reset the village selection
            mAdapter.setOnItemClick { model: GpTable ->


                Log.e(
                    editBwRR.TAG, "selected selectedGpName  " +
                            model.name
                )
                Log.e(
                    editBwRR.TAG, "selected selectedGpID  " +
                            model.id
                )
                editBwRR.selectedGpID = model.id.toString()

                editBwRR.selectedGpName = model.name

                dialog.dismiss()
                editBwRR.dialogShownOnce = false
                editBwRR.binding.tvGp.setText(model.name)

                editBwRR.binding.tvVillage.setText(editBwRR.resources.getString(R.string.select_village))

                editBwRR.selectedVillageID = ""
                editBwRR.selectedVillageName = ""


            }


        }
    }

    /**
     * The same filter for talukas. Selecting a taluka clears the GP id, name and label; the
     * village fields are not touched.
     */
    class TalukaTextWatcher(
        private val data: List<TalukTable>,
        private val editBwRR: EditBwRR,
        private val plansListRecycler: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1)
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        editBwRR,
                        editBwRR.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }

        override fun afterTextChanged(s: Editable) {

        }

        private fun filterList(text: String) {
            val filteredList: ArrayList<TalukTable> = ArrayList()
            if (data.isNotEmpty()) {
                for (item: TalukTable in data) {
                    if (item.name.lowercase().contains(text.lowercase())) {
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
            // use a linear layout manager
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwRR)
            plansListRecycler.setLayoutManager(mLayoutManager)
            var mAdapter = TalukaListAdapter(filteredList)
            plansListRecycler.adapter = mAdapter
            // On item click, store the selected taluka and reset the GP selection
            mAdapter.setOnItemClick { model: TalukTable ->


                Log.e(
                    editBwRR.TAG, "selected selectedTalukName  " +
                            model.name
                )
                Log.e(
                    editBwRR.TAG, "selected selectedTalukID  " +
                            model.id
                )
                editBwRR.selectedTalukID = model.id.toString()

                editBwRR.selectedTalukName = model.name

                dialog.dismiss()
                editBwRR.dialogShownOnce = false
                editBwRR.binding.tvTaluka.setText(model.name)

                editBwRR.binding.tvGp.setText(editBwRR.resources.getString(R.string.select_gp))

                editBwRR.selectedGpID = ""
                editBwRR.selectedGpName = ""


            }


        }
    }

    /**
     * The same filter for villages; rr is the activity. Selecting a village sets its id, name and
     * label and resets nothing, since no level lies below it.
     */
    class VillageSearchWatcher(
        private val data: List<VillageTable>,
        private val rr: EditBwRR,
        private val plans_list_recycler: RecyclerView,
        private val dialog: Dialog
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.size > 0) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(
                        rr,
                        rr.resources.getString(R.string.no_village_downloaded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

        private fun filterList(text: String) {
            val filteredList: ArrayList<VillageTable> = ArrayList()
            if (data.size > 0) {
                for (item: VillageTable in data) {
                    // match on village name or village code, case-insensitively
                    if (item.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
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

        fun resetAdapter(filteredList: ArrayList<VillageTable>) {
            plans_list_recycler.setHasFixedSize(true)

            // use a linear layout manager
            val mLayoutManager = LinearLayoutManager(rr)
            plans_list_recycler.layoutManager = mLayoutManager

            // specify an adapter
            val mAdapter = VillageListAdapter(filteredList)
            plans_list_recycler.adapter = mAdapter

            mAdapter.setOnItemClick { model ->
                Log.e(rr.TAG, "selected selectedVillageName  " + model.name)
                Log.e(rr.TAG, "selected selectedVillageID  " + model.id)

                rr.selectedVillageID = model.id.toString()
                rr.selectedVillageName = model.name
                dialog.dismiss()
                rr.dialogShownOnce = false
                rr.binding.tvVillage.text = model.name
            }
        }


    }

    /**
     * The grant check requires every listed permission. It then dispatches by type, and any type
     * other than the well or Aadhar code opens the signature dialog. The permanent-denial check is
     * separate, but it cannot fire in the same report, since a full grant leaves nothing denied.
     */
    class MyPermissions33AboveListener(val type: Int, val editBwRR: EditBwRR) :
        MultiplePermissionsListener {
        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {


            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")

                if (type == editBwRR.REQUEST_IMAGE_WELL)
                    editBwRR.dispatchTakePictureIntent(editBwRR.REQUEST_IMAGE_WELL)
                else if (type == editBwRR.REQUEST_IMAGE_AADHAR)
                    editBwRR.dispatchTakePictureIntent(editBwRR.REQUEST_IMAGE_AADHAR)
                else
                    editBwRR.openSignatureDialog()

            }

            // check for permanent denial of any permission
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                // permission is denied permanently, show the settings dialog
                Utill.showLog(
                    "permissions",
                    "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}"
                )

                editBwRR.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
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
     * The same logic as the listener above; only the logged denial text differs.
     */
    class MyPermissionsListener(val type: Int,val editBwRR: EditBwRR ) : MultiplePermissionsListener {
        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {


            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")

                if (type == editBwRR.REQUEST_IMAGE_WELL)
                    editBwRR.dispatchTakePictureIntent(editBwRR.REQUEST_IMAGE_WELL)
                else if (type == editBwRR.REQUEST_IMAGE_AADHAR)
                    editBwRR.dispatchTakePictureIntent(editBwRR.REQUEST_IMAGE_AADHAR)
                else
                    editBwRR.openSignatureDialog()

            }

            // check for permanent denial of any permission
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                // permission is denied permanently, show the settings dialog
                Utill.showLog("permissions", "Denied")
                editBwRR.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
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
     * Writes the chosen year into the sinking-year label and into the IntRef, so any holder of the
     * same IntRef sees the last year picked. The month is ignored.
     */
    class MonthPickerDateListener(
        private val editBwRR: EditBwRR, private val year: Ref.IntRef
    ) : MonthPickerDialog.OnDateSetListener {
        override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
            editBwRR.binding.tvSinkYear.text = selectedYear.toString()
            year.element = selectedYear
        }
    }
}
