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

class EditBwRR : AppCompatActivity() {

    lateinit var binding: AddBwRrBinding
    private var borwellTable: BorwellTable? = null
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
    private var dialogShownOnce = false
    private lateinit var sessionManager: SessionManager
    private lateinit var signatureView: SignatureView
    val TAG: String = this::class.java.simpleName

    private var selectedBorwellID = 0
    private var selectedIsEditable: String = ""
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""

    /**
     * Assigned in onCreate from the session; reading either one earlier throws.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    private var selectedWellLatitude: String = ""
    private var selectedWellLongitude: String = ""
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
     * Unlike the other selections, this one starts as "No" rather than empty.
     */
    private var selectedRrequireForDomestic: String = "No"

    // Selected location hierarchy
    private var selectedDisttID : String = ""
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

    private var disttTableList: List<DisttTable> = ArrayList()
    private var talukTableList: List<TalukTable> = ArrayList()
    private var gpTableList: List<GpTable> = ArrayList()
    private var villageTableList: List<VillageTable> = ArrayList()
    val geomDatalist: MutableList<String> = ArrayList()

    var cal = Calendar.getInstance()

    // image selection
    private val REQUEST_IMAGE_WELL = 60
    private val REQUEST_IMAGE_SIGN = 70
    private val REQUEST_IMAGE_AADHAR = 80

    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = SessionManager(this)

        // The locale is applied before the layout is inflated so that the strings resolved during
        // inflation and below come from the chosen language.
        Constants.setAppLocale(this, sessionManager.selectedLanguage["key_select_language"].toString())

        binding = AddBwRrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: " )




        binding.include.title.text = resources.getString(R.string._edit_borewell)
        // The app_version template is filled with the literal "0.9 v".
        val version = String.format(resources.getString(R.string.app_version), "0.9 v")
        binding.bottomLayout.tvVersion.text = version
        // Tapping the version text shows the device UUID in an alert.
        binding.bottomLayout.tvVersion.setOnClickListener {

            Constants.showAlertForValidation(
                this@EditBwRR,
                resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@EditBwRR)
            )
        }

        binding.include.ivHome.visibility = View.GONE

        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this,resources.getString(R.string.logout_confirmation))

        }



        // A missing key yields null, which toString turns into the text "null", so later checks
        // cannot rely on an empty string.
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()
        // getStringExtra returns null for a missing extra, and toString turns that into the text
        // "null" rather than an empty string.
        selectedIsEditable = intent.getStringExtra(Constants.SELECTED_IS_EDITABLE).toString()
        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID,0)
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()


        Log.e(TAG, "onCreate selectedIsEditable : " + selectedIsEditable )
        Log.e(TAG, "onCreate selectedBorwellID : " + selectedBorwellID )


            // An ID of 0 is the getIntExtra default for a missing extra, so no lookup is made.
            if (selectedBorwellID != 0){

                // The observer may fire again whenever the row changes, refilling the views each
                // time; a null row leaves the views as they are.
                mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this@EditBwRR){

                    borwellTable = it
                    if (borwellTable != null){
                        // The non-null check just above makes this assertion hold.
                        setBorwellDataToViews(borwellTable!!)
                    }


                }

            }


        // The row only arrives through the observer above, so this value may still be null here.
        Log.e(TAG, "onCreate: "+borwellTable )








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



}
