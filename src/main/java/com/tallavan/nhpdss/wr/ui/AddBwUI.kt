package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwUiBinding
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

/**
 * Screen for entering a new borewell. It uses the location type and map marker coordinates passed
 * in the intent.
 */
class AddBwUI() : AppCompatActivity() {


    //Global Variable declaration for String, Double, Integer Data Type

    val TAG: String = javaClass.simpleName


    //GLobal Variable declaration for Object or Class type data

    var cal = Calendar.getInstance();

    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Each view model is created lazily on first access, is scoped to this activity and survives
     * configuration changes.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()


    //Object Table of the DB and List of Object

    private var disttTableList: List<DisttTable> = java.util.ArrayList()
    /**
     * Lists start empty so they are never null before data loads.
     */
    private var talukTableList: List<TalukTable> = java.util.ArrayList()
    private var gpTableList: List<GpTable> = java.util.ArrayList()
    private var villageTableList: List<VillageTable> = java.util.ArrayList()
    val geomDatalist: List<String> = java.util.ArrayList()



    /**
     * Assigned first thing in onCreate. Reading it earlier throws.
     */
    private lateinit var sessionManager : SessionManager


    /**
     * Set in onCreate from the session. Reading before that throws.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    //GLOBAL VARIABLE FOR THE DROP-DOWN MENU SELECTOR TO FETCH DATA IN NORMAL AND IN BINDING VIEWS

    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    internal var selectedWellLatitude: String = ""
    internal var selectedWellLongitude: String = ""
    private var selectedOwnerType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedIndustryType: String = ""
    private var selectedWellType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedIsDrinkingPurpose: String = ""


    //GLOBAL VARIABLE FOR THE SELECTED LOCATION DETAILS SELECTOR TO FETCH DATA IN NORMAL AND IN BINDING VIEWS


    //AutoCompleted TextView Selector Global

    internal var selectedDisttID: String = ""
    internal var selectedDisttName: String = ""

    internal var selectedTalukID: String = ""
    internal var selectedTalukName: String = ""

    internal var selectedGpID: String = ""
    internal var selectedGpName: String = ""

    internal var selectedVillageID: String = ""
    internal var selectedVillageName: String = ""


    //GLOBAL VARIABLE FOR SIGNATURE
    private var signatureView: SignatureView? = null


    //GLOBAL VARIABLE FOR DIALOG
    internal var dialogShownOnce: Boolean = false


    //PHOTO Capure Variable Declaration

    internal val REQUEST_IMAGE_WELL = 60
    /**
     * The request codes must stay distinct so results for the well photo, signature and Aadhar
     * image can be told apart.
     */
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80

    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""

    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""


    lateinit var binding: AddBwUiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = SessionManager(this)
        // The locale is applied before the layout is inflated so every string resource below
        // resolves in the saved language. The "" + prefix turns a missing language value into
        // "null".
        Constants.setAppLocale(
            this@AddBwUI,
            "" + sessionManager.selectedLanguage["key_select_language"])

        // Inflate the layout using data binding
        binding = AddBwUiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.include.title.setText(
            resources.getString(R.string._new_borewell)
        )


        binding.btnSubmit.setText(
            resources.getString(R.string._preview)
        )


        // Fills the placeholder in app_version with "0.9 v".
        val version: String = String.format(
            resources.getString(R.string.app_version),
            "0.9 v"
        )
        binding.bottomLayout.tvVersion.setText(version)

        // For get UUID
        binding.bottomLayout.tvVersion.setOnClickListener {
            // Tapping the version text shows this device's UUID.
            Constants.showAlertForValidation(
                this@AddBwUI,
                resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@AddBwUI)
            )
        }


        binding.include.ivHome.visibility = View.GONE

        // Set a click listener for the left header icon
        binding.include.leftHeaderIcon.setOnClickListener { finish() }

        // Set a click listener for the right header icon
        binding.include.rightHeaderIcon.setOnClickListener {
            // Logout first asks for confirmation instead of acting at once.
            logoutConformationAlert(
                this@AddBwUI,
                resources.getString(R.string.logout_confirmation)
            )
        }


        // Built with templates, so an absent session value is stored as the text "null" and never
        // as a real null.
        currentLatitude = "${sessionManager.latitude["key_latitude"]}"
        currentLongitude = "${sessionManager.longitude["key_longitude"]}"


        // A missing extra becomes the text "null", not an empty string, because a null inside a
        // string template is printed as "null".
        selectedUrbanRural = "${intent.getStringExtra(Constants.SELECTED_RURAL_URBAN)}"
        selectedResiIndl = "${intent.getStringExtra(Constants.SELECTED_RESI_INDL)}"
        selectedWellLatitude = "${intent.getStringExtra(Constants.MARKER_LATITUDE)}"
        selectedWellLongitude = "${intent.getStringExtra(Constants.MARKER_LONGITUDE)}"


        // For extras "A" and "B" this shows "( A - B )". If both are absent it shows "( null -
        // null )".
        binding.tvSubtitle.setText("( " + selectedUrbanRural + " - " + selectedResiIndl + " )")


        initializeDatePickerDialog()


        clickListeners()


        onTextChangeListener()

        chipCheckedStateListener()




    }






}
