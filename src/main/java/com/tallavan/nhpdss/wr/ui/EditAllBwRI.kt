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
import com.tallavan.nhpdss.databinding.AddBwRiBinding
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
import java.util.Calendar

class EditAllBwRI : AppCompatActivity() {
    val TAG = javaClass.simpleName
    internal val REQUEST_IMAGE_WELL = 60
    private var selectedBorwellID : Int = 0
    private var borwellTable : BorwellTable? = null
    private lateinit var sessionManager: SessionManager
    lateinit var currentLatitude : String
    lateinit var currentLongitude : String
    lateinit var binding: AddBwRiBinding
    internal  var dialogShownOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = SessionManager(this)
        val languageData = sessionManager.selectedLanguage
        val selectedLang = languageData["key_select_language"].toString()

        // The locale has to be applied before the layout is inflated and strings are read, or the
        // views and titles resolve in the previous language.
        Constants.setAppLocale(this, selectedLang)
        binding = AddBwRiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: ", )
        binding.include.title.text = resources.getString(R.string._edit_borewell)
        val appName = resources.getString(
            R.string.app_version
        )
        val name = String.format(appName, "0.9 v")
        binding.bottomLayout.tvVersion.text = name

        binding.bottomLayout.tvVersion.setOnClickListener {
            val myUUID = Constants.getMyUUID(this)
            Constants.showAlertForValidation(this, "${resources.getString(R.string.device_uuid)}$myUUID")
        }

        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener {
            val alertMsg = resources.getString(R.string.plz_click_confirm_update)
            exitEditModeConformationAlert(this, alertMsg)
        }

        binding.include.rightHeaderIcon.setOnClickListener {
            val alertMsg = resources.getString(R.string.logout_confirmation)
            logoutConformationAlert(this, alertMsg)
        }



        // A missing session value becomes the text "null" here as well.
        currentLatitude = sessionManager.latitude.get("key_latitude").toString()
        currentLongitude = sessionManager.longitude.get("key_longitude").toString()

        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        // getStringExtra returns null for a missing extra, and toString() turns that into the text
        // "null", not an empty string.
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()
        // 0 is the default when no ID was passed, so a missing ID skips the lookup and leaves
        // every field empty.
        if (selectedBorwellID != 0){
            val borwellByID = mBorwellDBVM.getBorwellByID(selectedBorwellID)
            // The observer runs again whenever the row changes, refilling the views each time.
            // Null emissions are skipped.
            borwellByID.observe(this){
                borwellTable = it
                borwellTable?.let {
                    setBorwellDataToViews(it)
                }
            }
        }

        binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"

        initializeDatePickerDialog()
        chipCheckedStateListener()

        // Text listeners are attached 200 ms later on the main thread, so text set before then
        // does not trigger them. Data the observer delivers after that can still trigger them.
        Handler(Looper.getMainLooper()).postDelayed({
            onTextChangeListener()
        }, 200)
    }



    /**
     * These initializers run when the activity is constructed, before onCreate, so they never
     * overwrite the values read from the intent.
     */
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl : String = ""
    private var selectedWellLatitude : String = ""
    private var selectedWellLongitude : String = ""

    private var selectedOwnerType: String = ""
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
    internal var selectedDisttID: String = ""
    internal var selectedDisttName: String = ""
    internal var selectedTalukID: String = ""
    internal var selectedTalukName: String = ""
    internal var selectedGpID : String = ""
    internal var selectedGpName : String = ""
    internal var selectedVillageID : String = ""
    internal var selectedVillageName : String = ""


    /**
     * Each view model is created lazily on first access, which for mBorwellDBVM is the lookup in
     * onCreate.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    private var disttTableList: List<DisttTable> = ArrayList()
    private var talukTableList: List<TalukTable> = ArrayList()
    private var gpTableList: List<GpTable> = ArrayList()
    private var villageTableList: List<VillageTable> = ArrayList()
    val geomDatalist: List<String> = ArrayList()
    var cal = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null



    var currentPhotoPathWell : String = ""
    var base64StringImageWell : String = ""

    private var signatureView: SignatureView? = null

    var currentPhotoPathSign : String = ""
    var base64StringImageSign : String = ""
    /**
     * Request codes 60, 70 and 80 must stay distinct so each result reaches its own handler.
     */
    private val REQUEST_IMAGE_SIGN = 70

    internal val REQUEST_IMAGE_AADHAR = 80
    var currentPhotoPathAadhar : String = ""
    var base64StringImageAadhar : String = ""

}
