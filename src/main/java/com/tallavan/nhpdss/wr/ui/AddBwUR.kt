package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwUrBinding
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
 * Form screen for a new borewell entry, where the submit button opens a preview. The category and
 * marker position come from the launching intent.
 */
class AddBwUR: AppCompatActivity() {
    lateinit var binding: AddBwUrBinding
    val TAG = javaClass.simpleName
    private lateinit var sessionManager: SessionManager
    private var signatureView: SignatureView? = null
    internal var dialogShownOnce = false

    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    /**
     * These are assigned only in onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    internal var selectedWellLatitude: String = ""
    internal var selectedWellLongitude: String = ""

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

    private var selectedIrrigated: String = ""
    private var selectedSeason: String = ""
    private var selectedKharifCrops: String = ""
    private var selectedRabiCrops: String = ""
    private var selectedSummerCrops: String = ""
    private var selectedPerennialCrops: String = ""
    /**
     * This one defaults to "No", while the other selections start empty until the user picks a
     * value.
     */
    private var selectedRrequireForDomestic: String = "No"
    private var selectedRoofTapWater: String = ""

    internal var selectedDisttID = ""
    internal var selectedDisttName = ""

    internal var selectedTalukID = ""
    internal var selectedTalukName = ""

    internal var selectedGpID = ""
    internal var selectedGpName = ""

    internal var selectedVillageID = ""
    internal var selectedVillageName = ""


    /**
     * These view models are created lazily on first access, so they must not be touched before the
     * activity is attached.
     */
    private val mDisttDBVM by viewModels<DisttDBVM>()
    private val mTalukDBVM by viewModels<TalukDBVM>()
    private val mGPDBVM by viewModels<GpDBVM>()
    private val mVillageDBVM by viewModels<VillageDBVM>()
    private val mBorwellDBVM by viewModels<BorwellDBVM>()

    private var disttTableList: List<DisttTable> = ArrayList()
    private var talukTableList: List<TalukTable> = ArrayList()
    private var gpTableList: List<GpTable> = ArrayList()
    private var villageTableList: List<VillageTable> = ArrayList()
    val geomDatalist: List<String> = ArrayList()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    var cal = Calendar.getInstance()

    // Request codes for the camera results
    internal val REQUEST_IMAGE_WELL = 60
    /**
     * Each code must differ from the others so each camera result is matched to the right photo.
     */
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
        sessionManager = SessionManager(this@AddBwUR)
        // The locale must be applied before the layout is inflated, or the views would pick up
        // strings in the previous language.
        Constants.setAppLocale(this@AddBwUR, sessionManager.selectedLanguage["key_select_language"].toString())
        binding = AddBwUrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.include.title.setText(resources.getString(R.string._new_borewell))
        binding.btnSubmit.setText(resources.getString(R.string._preview))

        // The version text is fixed here and is not read from the package.
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version), "0.9 v")
        binding.bottomLayout.tvVersion.setOnClickListener { Constants.showAlertForValidation(this@AddBwUR, resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@AddBwUR)) }

        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener { this@AddBwUR.finish() }
        binding.include.rightHeaderIcon.setOnClickListener { logoutConformationAlert(this@AddBwUR, resources.getString(R.string.logout_confirmation)) }

        // A missing session entry likewise becomes the text "null" rather than an empty string.
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()

        // A missing extra gives null, and toString() turns it into the text "null", so these
        // fields are never empty after this point.
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()

        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"

        initializeDatePickerDialog()

        clickListeners()
        onTextChangeListener()
        chipCheckedStateListener()

    }

}
