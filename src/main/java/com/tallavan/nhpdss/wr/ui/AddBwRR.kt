package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwRrBinding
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddBwRR : AppCompatActivity() {

     lateinit var binding: AddBwRrBinding
     lateinit var currentLatitude: String
     lateinit var currentLongitude: String
     private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    internal var dialogShownOnce = false

    private lateinit var sessionManager: SessionManager
     val TAG = javaClass.simpleName

    //for Rural or Urban Status
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""   //for Residential or Industry Status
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
     * Defaults to "No" while the other selections start empty.
     */
    private var selectedRrequireForDomestic: String = "No"

    internal var selectedDisttID: String = ""
    internal var selectedDisttName: String = ""
    internal var selectedTalukID: String = ""
    internal var selectedTalukName: String = ""
    internal var selectedGpID: String = ""
    internal var selectedGpName: String = ""
    internal var selectedVillageID: String = ""
    internal var selectedVillageName: String = ""

    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private var disttTableList: List<DisttTable> = arrayListOf()
    private var talukTableList: List<TalukTable> = arrayListOf()
    private var gpTableList: List<GpTable> = arrayListOf()
    private var villageTableList: List<VillageTable> = arrayListOf()

    private var signatureView: SignatureView? = null

    val geomDatalist: MutableList<String> = mutableListOf()

    /**
     * This one Calendar is shared by every date pick, so each pick overwrites the previous one.
     */
    var cal = Calendar.getInstance() //Create an instance and Set the calendar to now

    //====Image Capture
    val REQUEST_IMAGE_WELL = 60
    private val REQUEST_IMAGE_SIGN = 70
    val REQUEST_IMAGE_AADHAR = 80

    var currentPhotoPathWell: String = ""
    var currentPhotoPathSign: String = ""
    var currentPhotoPathAadhar: String = ""

    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first because the locale, latitude and longitude below are all read from the
        // session.
        sessionManager = SessionManager(this)

        //to show the selected language
        Constants.setAppLocale(
            this@AddBwRR,
            sessionManager.selectedLanguage.get("key_select_language").toString()
        )

        //for binding layout
        binding = AddBwRrBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        //for header layout
        binding.include.title.text = resources.getString(R.string._new_borewell)
        // The submit button is labelled as a preview step.
        binding.btnSubmit.text = resources.getString(R.string._preview)

        binding.include.ivHome.visibility = View.GONE

        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }

        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this,
                resources.getString(R.string.logout_confirmation)
            )
        }

        //setting App Version
        binding.bottomLayout.tvVersion.text =
            String.format(resources.getString(R.string.app_version), "0.9 v")
        //---on click show the device UUID--
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.device_uuid) + Constants.getMyUUID(
                    this
                )
            )
        }

        //set currentLatitude and Longitude value which is stored in the session
        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()


        //get data from previous activity---
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        //showing subtitle
        binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"


        initializeDatePickerDialog()
        clickListeners()
        onTextChangeListener()
        chipCheckedStateListener()
    }

    private fun clickListeners() {

    }

    val pattern = "yyyy-MM-dd"
    /**
     * Locale.ENGLISH keeps the yyyy-MM-dd output in Western digits even after setAppLocale
     * switches the app language.
     */
    private val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    private fun initializeDatePickerDialog() {
        binding.includeWellAbs.etFinishDate.setOnClickListener {
            // The dialog opens on cal's date, which is today at first and the last picked date
            // after that.
            DatePickerDialog(
                this@AddBwRR,
                R.style.my_dialog_theme,
                dateSetListener,
                // set DatePickerDialog to point to the calendar's date when it loads up
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // The listener is assigned after the click handler is registered, but the handler reads
        // dateSetListener only when the field is tapped, so the dialog always gets this listener.
        dateSetListener =
            DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                cal[Calendar.YEAR] = year
                // DatePickerDialog and Calendar both count months from zero, so the month is
                // stored without adding one.
                cal[Calendar.MONTH] = month
                cal[Calendar.DAY_OF_MONTH] = day

                binding.includeWellAbs.etFinishDate.setText(sdf.format(cal.time))
            }
    }

    private fun onTextChangeListener() {
        binding.includeFill.etStorage.afterTextChanged {
            binding.includeFill.etWaterlevel.text
        }


        binding.includeWellAbs.etFlowa.afterTextChanged {
            appendStringToDroughtEditText()
        }
        binding.includeWellAbs.etFlowb.afterTextChanged {
            appendStringToDroughtEditText()
        }
        binding.includeWellAbs.etFlowc.afterTextChanged {
            appendStringToDroughtEditText()
        }
    }

    /**
     * Runs on every edit of etFlowa, etFlowb or etFlowc, so etFlow always mirrors the three parts
     * joined by Constants.FORWARD_SLASH. An empty part leaves two separators side by side.
     */
    private fun appendStringToDroughtEditText() {
        binding.includeWellAbs.etFlow.text =  Editable.Factory.getInstance()
            .newEditable("${binding.includeWellAbs.etFlowa.text}${Constants.FORWARD_SLASH}${binding.includeWellAbs.etFlowb.text}${Constants.FORWARD_SLASH}${binding.includeWellAbs.etFlowc.text}")
    }

    private fun chipCheckedStateListener() {
    }

    //=================Alert dialog for validation=====
    private fun alertDialogSelection(message: String) {
        // Both buttons only dismiss the dialog. The message is informational and offers no choice.
        AlertDialog.Builder(
            this, androidx.appcompat.R.style.Theme_AppCompat_Dialog
        )
            .setMessage(message)
            .setPositiveButton(
                resources.getString(R.string.ok)
            ) { p0, p1 -> p0?.dismiss() }
            .setNegativeButton(resources.getString(R.string.cancel)) { p0, p1 ->
                p0?.dismiss()
            }
            .create()
            .show()
    }

    //===========Use to set Focus view============
    private fun setFocusViewMethod(focusView: View) {
        // y adds the parent's top to the view's top. It matches the view's position in the scroll
        // content only when the parent sits directly inside that content.
        focusView.apply {
            // Shift scroll to focusView
            val y = (focusView.parent as View).top + focusView.top
            binding.scrollView.smoothScrollTo(0, y)

            // Focus is cleared before it is requested so the view gets a real focus change even if
            // it already had focus. performClick runs the view's click action in between.
            this.clearFocus()
            this.performClick()
            this.requestFocus()
        }
    }


}
