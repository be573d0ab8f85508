/*
 * Shows the borewell form so a stored record can be edited. onCreate applies the saved language
 * before inflating the layout, then reads the record id, the urban/rural and
 * residential/industrial labels and the marker coordinates from the launching intent. If the id is
 * nonzero it observes that row through BorwellDBVM and passes each non-null emission to
 * setBorwellDataToViews. The many selected fields hold the form's choices as strings and start
 * empty. Text-change listeners are attached last, 200 ms after onCreate posts them.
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
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwUrBinding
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

class EditAllBwUR : AppCompatActivity() {

    val TAG = javaClass.simpleName

    lateinit var binding: AddBwUrBinding
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String
    private lateinit var sessionManager: SessionManager
    private lateinit var signatureView: SignatureView

    /**
     * Zero means no record id came with the intent, and in that case no row is loaded.
     */
    private var selectedBorwellID: Int = 0
    private var borwellTable: BorwellTable? = null

    private var selectedUrbanRural: String= ""
    private var selectedResiIndl: String= ""

    private var selectedWellLatitude: String= ""
    private var selectedWellLongitude: String= ""
    private var selectedOwnerType: String= ""
    private var selectedWellStatus: String= ""
    private var selectedWellType: String= ""
    private var selectedMeasuringPoint: String= ""
    private var selectedDiameterType: String= ""
    private var selectedCurbingType: String= ""
    private var selectedPurpose: String= ""

    private var selectedWellUsedDuringYear: String= ""
    private var selectedWellDefunc: String= ""
    private var selectedAbstractDevice: String= ""
    private var selectedPumpType: String= ""
    private var selectedIrrigated: String= ""
    private var selectedSeason: String= ""
    private var selectedKharifCrops: String= ""
    private var selectedRabiCrops: String= ""
    private var selectedSummerCrops: String= ""
    private var selectedPerennialCrops: String= ""
    /**
     * This is the only choice with a preset value; it starts as "No" rather than empty.
     */
    private var selectedRrequireForDomestic: String= "No"
    private var selectedRoofTapWater: String= ""


    var selectedDisttID: String = ""
    var selectedDisttName: String = ""
    var selectedTalukID: String = ""
    var selectedTalukName: String = ""
    var selectedGpID: String = ""
    var selectedGpName: String = ""
    var selectedVillageID: String = ""
    var selectedVillageName: String= ""

    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    /**
     * These lists start empty and are declared as read-only List, so contents are swapped by
     * reassigning the whole list.
     */
    private var disttTableList: List<DisttTable> = ArrayList()
    private var talukTableList: List<TalukTable> = ArrayList()
    private var gpTableList: List<GpTable> = ArrayList()
    private var villageTableList: List<VillageTable> = ArrayList()
    val geomDatalist: List<String> = ArrayList()

    var cal = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Request codes are kept distinct (60, 70, 80) so that each result can be matched to the well,
     * signature or Aadhar image.
     */
    val REQUEST_IMAGE_WELL = 60
    private val REQUEST_IMAGE_SIGN = 70
    val REQUEST_IMAGE_AADHAR = 80

    var currentPhotoPathWell = ""
    var currentPhotoPathSign = ""
    var currentPhotoPathAadhar: String = ""

    /**
     * Each base64 string starts empty, which stands for no image of that kind yet.
     */
    var base64StringImageWell = ""
    var base64StringImageSign = ""
    var base64StringImageAadhar: String= ""

    var dialogShownOnce = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        val selectedLanguage = sessionManager.selectedLanguage
        // If the map has no such key, toString on the null lookup gives the text "null", which is
        // what gets passed on as the language id.
        val language_id = selectedLanguage["key_select_language"].toString()

        // The locale must be set before inflating and before any getString call, or the views and
        // titles would use the previous locale's strings.
        Constants.setAppLocale(this, language_id)
        binding = AddBwUrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.e(TAG, "onCreate: ", )

        binding.include.title.text = resources.getString(R.string._edit_borewell)

        val version = "0.9 v"
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version),version)

        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(this,resources.getString(R.string.device_uuid) + Constants.getMyUUID(this))
        }
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener {
            exitEditModeConformationAlert(this,resources.getString(R.string.plz_click_confirm_update))
        }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }

        // These come from the session's stored position, not from the marker; as above, a missing
        // key becomes the text "null".
        currentLatitude = sessionManager.latitude.get("key_latitude").toString()
        currentLongitude = sessionManager.longitude.get("key_longitude").toString()

        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        // getStringExtra returns null for an absent extra, so toString turns a missing label into
        // "null", which then appears in the subtitle.
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()

        // set Location Details
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        if(selectedBorwellID != 0){
            Log.e(TAG, "onCreate selectedBorwellID : $selectedBorwellID", )
            val currentBorwellListData = mBorwellDBVM.getBorwellByID(selectedBorwellID)
            // The observer is tied to this activity's lifecycle and runs again whenever the row
            // changes, refilling the views each time. A null emission is skipped, so borwellTable
            // may stay null.
            currentBorwellListData.observe(this){
                borwellTable = it
                borwellTable?.let { it1 -> setBorwellDataToViews(it1) }
            }
        }

        // For example, labels "Urban" and "Domestic" give "( Urban - Domestic )".
        val subTitleText = "( $selectedUrbanRural - $selectedResiIndl )"
        binding.tvSubtitle.text = subTitleText
        initializeDatePickerDialog()
        chipCheckedStateListener()

        val handler = Handler(Looper.getMainLooper())
        // The listener setup runs on the main thread 200 ms after this block is posted, so it
        // happens after onCreate has finished.
        handler.postDelayed({
            onTextChangeListener()
        },200)

    }

}
