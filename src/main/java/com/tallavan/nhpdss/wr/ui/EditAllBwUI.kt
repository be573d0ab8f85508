package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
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
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.SignatureView
import java.util.ArrayList
import java.util.Calendar

/**
 * Edit screen for a borewell record. It reuses the add-borewell layout, and the record is picked
 * by the ID passed in the intent.
 */
class EditAllBwUI : AppCompatActivity() {

    lateinit var binding: AddBwUiBinding

    private var borwellTable: BorwellTable? = null

    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener

    internal var dialogShownOnce = false

    private var selectedBorwellID = 0

    private lateinit var sessionManager: SessionManager

    private lateinit var signatureView: SignatureView

    val TAG: String = javaClass.simpleName

    private var selectedUrbanRural = ""
    private var selectedResiIndl = ""
    private var selectedWellLatitude = ""
    private var selectedWellLongitude = ""
    private var selectedOwnerType = ""
    private var selectedWellStatus = ""
    private var selectedWellType = ""
    private var selectedIndustryType = ""
    private var selectedMeasuringPoint = ""
    private var selectedDiameterType = ""
    private var selectedCurbingType = ""
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedWellDefunc = ""
    private var selectedIsDrinkingPurpose = ""

    internal var selectedDisttID = ""
    internal var selectedDisttName = ""
    internal var selectedTalukID = ""
    internal var selectedTalukName = ""
    internal var selectedGpID = ""
    internal var selectedGpName = ""
    internal var selectedVillageID = ""
    internal var selectedVillageName = ""

    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    private var disttTableList: List<DisttTable> = ArrayList()
    private var talukTableList: List<TalukTable> = ArrayList()
    private var gpTableList: List<GpTable> = ArrayList()
    private var villageTableList: List<VillageTable> = ArrayList()

    val geomDatalist: MutableList<String> = ArrayList()

    var cal: Calendar? = Calendar.getInstance()

    // Request codes for the image pickers
    internal val REQUEST_IMAGE_WELL = 60
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80

    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""

    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)

        // Apply the saved language
        Constants.setAppLocale(this, sessionManager.selectedLanguage["key_select_language"].toString())

        // The layout is inflated only after the saved locale is applied, so its strings resolve in
        // the chosen language. Swapping these two steps would show the default language.
        binding = AddBwUiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: ")
        binding.include.title.text = resources.getString(R.string._edit_borewell)
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version), "0.9 v")
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(this, resources.getString(R.string.device_uuid) + Constants.getMyUUID(this))
        }

        // Hide the home icon
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener {
            // The back icon asks for confirmation instead of closing the screen directly.
            exitEditModeConformationAlert(this, resources.getString(R.string.plz_click_confirm_update))
        }

        //logout btn
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }
        // Same rule here: a missing session value becomes the text "null", never an empty string.
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()

        // A missing extra gives 0, which is treated as "no record". The database lookup below is
        // then skipped and the fields stay empty.
        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        // getStringExtra returns null for a missing key, and toString() turns that into the text
        // "null", not "". The subtitle would then read "( null - null )".
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        if (selectedBorwellID != 0) {
            // The observer is tied to this activity's lifecycle. It refills the views each time it
            // delivers a row.
            mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this) {
                borwellTable = it
                // A null row leaves the views as they are.
                borwellTable?.let { borwellTable ->
                    setBorwellDataToViews(borwellTable)
                }
            }
        }

        //Subtitle
        binding.tvSubtitle.text = "( " +selectedUrbanRural +" - "+selectedResiIndl+" )"

        //Date picker setup
        initializeDatePickerDialog()

        chipCheckedStateListener()

        // Attach the text change listeners after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            onTextChangeListener()
        }, 200)
    }

}
