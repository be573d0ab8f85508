package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwRiBinding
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

class AddBwRI : AppCompatActivity() {

    internal var dialogShownOnce = false
    lateinit var binding: AddBwRiBinding
    private lateinit var sessionManager: SessionManager
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    internal var selectedWellLatitude: String = ""
    internal var selectedWellLongitude: String = ""
    /**
     * Assigned only in onCreate; reading either value earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    /**
     * Each view model is created on first access and survives configuration changes of this
     * activity.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    private var disttTableList : List<DisttTable> = ArrayList()
    private var talukTableList : List<TalukTable> = ArrayList()
    private var gpTableList : List<GpTable> = ArrayList()
    private var villageTableList : List<VillageTable> = ArrayList()


    val geomDatalist: MutableList<String> = ArrayList()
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


    internal var selectedDisttID: String = ""
    internal var selectedDisttName: String = ""
    internal var selectedTalukID: String = ""
    internal var selectedTalukName: String = ""
    internal var selectedGpID: String = ""
    internal var selectedGpName: String = ""
    internal var selectedVillageID: String = ""
    internal var selectedVillageName: String = ""



    // Signature View
    private var signatureView: SignatureView? = null

    // Request codes for the image captures
    internal val REQUEST_IMAGE_WELL = 60
    /**
     * The capture request codes must stay distinct so each result can be matched to the well,
     * signature or Aadhaar image.
     */
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80

    // Init Date Picker
    var cal = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null


    //Camera
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""

    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    val TAG: String = this::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        // Runs before the layout is inflated and any string resource is read, so the title, button
        // and version text below resolve under the locale it sets.
        Constants.setAppLocale(this, sessionManager.selectedLanguage.get("key_select_language").toString())
        binding = AddBwRiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.include.title.text = resources.getString(R.string._new_borewell)
        binding.btnSubmit.text = resources.getString(R.string._preview)
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version), "0.9 v")
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(this, resources.getString(R.string.device_uuid) + Constants.getMyUUID(this),)
        }

        binding.include.ivHome.visibility = View.GONE

        // Closes the screen directly, while logout at the right icon asks for confirmation first.
        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation),)
        }

        // A missing map key likewise becomes the string "null" rather than failing.
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()


        // getStringExtra gives null for a missing extra, and toString() on null yields the text
        // "null", not an empty string, so checks for "" will not catch a missing value.
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()

        // A missing marker coordinate also becomes "null" here, and it would show up as that text
        // wherever it is used as a coordinate.
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()
        // With both extras missing this shows "( null - null )".
        binding.tvSubtitle.text = "( ${selectedUrbanRural} - ${selectedResiIndl} )"



        // dateSetListener stays null until this runs, so it is called before the click listeners
        // are attached.
        initializeDatePickerDialog()

        clickListeners()
        onTextChangeListener()
        chipCheckedStateListener()

    }
}
