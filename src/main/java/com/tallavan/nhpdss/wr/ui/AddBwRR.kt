/*
 * Collects a new well record on a long form, checks it, saves it to the local database through
 * view models and opens the preview for the saved row. Chip listeners show, hide, fill or lock
 * dependent inputs, and getChipsSelection copies the checked chip labels into the selected*
 * strings that validation and the record builder read. Location is picked top-down (distt, taluk,
 * GP, village), and each pick clears the levels below it. Photos go from a Dexter permission check
 * to the camera and then to onActivityResult, which compresses, watermarks and base64-encodes
 * them; the signature is drawn in a dialog instead. Submit derives the record ID from the user's
 * stored borewell count before it inserts the row.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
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
import com.tallavan.nhpdss.databinding.AddBwRrBinding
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
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.SignatureView
import com.tallavan.nhpdss.wr.utils.Utill
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Form answers live as plain strings on the activity. Validation, the submit handler and the
 * nested listener classes all read and write the same values; the nested classes receive this
 * activity as rr and reach its internal fields, its binding and its resources through it.
 */
class AddBwRR : AppCompatActivity() {
     /**
      * Set once in onCreate before any listener is registered. The nested item-click and
      * search-watcher classes write their chosen labels through rr.binding, so the binding must
      * outlive the dialogs they serve.
      */
     lateinit var binding: AddBwRrBinding
     /**
      * Filled from the session in onCreate. Both values are printed into the photo and signature
      * watermarks and are stored in the record as the device position, next to the marker
      * position.
      */
     lateinit var currentLatitude: String
     lateinit var currentLongitude: String
     /**
      * Built in initializeDatePickerDialog; when a date is chosen it writes year, month and day
      * into cal and then calls updateDateInView.
      */
     private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Becomes true whenever a selection dialog or the signature dialog is shown or closed with its
     * close icon. It becomes false again when a list item is picked. The nested click classes set
     * it through rr.
     */
    internal var dialogShownOnce = false
    private lateinit var sessionManager: SessionManager
     /**
      * Log tag shared with the nested classes, which read it as rr.TAG.
      */
     val TAG = javaClass.simpleName
    /**
     * An empty string means nothing has been chosen yet. The checks below treat length 0 as
     * missing.
     */
    //for Rural or Urban Status
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""   //for Residential or Industry Status
    internal var selectedWellLatitude: String = ""
    internal var selectedWellLongitude: String = ""
    /**
     * Owner type and well status are filled only by getChipsSelection. The chips' checked labels
     * are joined with ", ", and an empty string makes validation stop.
     */
    private var selectedOwnerType: String = ""
    private var selectedWellStatus: String = ""
    //region Member Variables
    private var selectedWellType: String = ""
    /**
     * Validation needs a measuring point. The pulley and parapet inputs that depend on it are
     * checked only while they are visible.
     */
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    /**
     * The well-in-use answer, the defunct answer and the pump type reach these fields only through
     * getChipsSelection. No listener updates them while the user edits.
     */
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    /**
     * The horse power watcher calls getChipsSelection before it reads this value, because nothing
     * else refreshes it between chip taps.
     */
    private var selectedAbstractDevice: String = ""
    private var selectedPumpType: String = ""
    /**
     * Compared literally with "Yes" and "No". A "No" answer blanks every crop and irrigation field
     * in the saved record, and only "Yes" runs the irrigation checks in validation.
     */
    private var selectedIrrigated: String = ""
    /**
     * Holds all checked season labels joined with ", ". Validation tests only that the text is not
     * empty; which crop groups are required follows from the visible crop layouts.
     */
    private var selectedSeason: String = ""
    private var selectedKharifCrops: String = ""
    private var selectedRabiCrops: String = ""
    private var selectedSummerCrops: String = ""
    private var selectedPerennialCrops: String = ""
    /**
     * The "No" default lasts only until getChipsSelection runs. It then holds the checked chip's
     * label, or an empty string when neither chip is checked, and validation rejects the empty
     * string.
     */
    private var selectedRrequireForDomestic: String = "No"
    /**
     * The location IDs are stored as text, and an empty string means that level is not chosen.
     * Picking a level clears every level below it, so a GP can never stay paired with a taluk it
     * does not belong to.
     */
    internal var selectedDisttID: String = ""
    internal var selectedDisttName: String = ""
    internal var selectedTalukID: String = ""
    internal var selectedTalukName: String = ""
    internal var selectedGpID: String = ""
    internal var selectedGpName: String = ""
    internal var selectedVillageID: String = ""
    internal var selectedVillageName: String = ""
    /**
     * Created lazily by viewModels and scoped to this activity. The logout handler asks viewModels
     * for the same classes again and receives these same instances from the activity's store.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    /**
     * Each loader clears and refills its list from the latest query result before it opens the
     * dialog, so the list always mirrors the last emission.
     */
    private var disttTableList: MutableList<DisttTable> = arrayListOf()
    private var talukTableList: MutableList<TalukTable> = arrayListOf()
    private var gpTableList: MutableList<GpTable> = arrayListOf()
    private var villageTableList: MutableList<VillageTable> = arrayListOf()
    /**
     * Remembers the village query last observed, so getVillageData can detach it before it
     * observes the query for a newly chosen GP.
     */
    private var lastVillageLiveData: LiveData<*>? = null
    /**
     * Created fresh each time the signature dialog opens. The Create button renders it to a
     * bitmap.
     */
    private lateinit var signatureView: SignatureView
    val geomDatalist: MutableList<String> = mutableListOf()
    var cal = Calendar.getInstance() //Create an instance and Set the calendar to now
    /**
     * These values are both the type argument and the request code. onActivityResult dispatches on
     * them, so any new request code must differ from 1 and 2.
     */
    //====Image Capture
    val REQUEST_IMAGE_WELL = 60
    /**
     * Passed as the type to the permission methods. Both permission listeners send any type other
     * than the well and Aadhar codes to openSignatureDialog, so this code never reaches the
     * camera.
     */
    private val REQUEST_IMAGE_SIGN = 70
    val REQUEST_IMAGE_AADHAR = 80
    /**
     * The well and Aadhar paths are set by createImageFile before the camera starts, and
     * onActivityResult reads them after it returns. That is why onSaveInstanceState keeps them
     * across recreation. The signature path is set inside the signature dialog.
     */
    var currentPhotoPathWell: String = ""
    var currentPhotoPathSign: String = ""
    var currentPhotoPathAadhar: String = ""
    /**
     * Each starts as "" and is replaced by the watermarked image's base64 text. Validation demands
     * the well and signature strings, and the record builder unwraps all three with !!.
     */
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""
    val pattern = "yyyy-MM-dd"
    private val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)

    /**
     * Order matters here. The session is opened first so that the locale is applied before the
     * layout is inflated, and the intent extras are read before clickListeners parses the marker
     * coordinates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed before the locale call and before the coordinates are read; both read from this
        // session object.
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
        // The submit button is labelled as a preview, because a successful save ends on the
        // preview screen.
        binding.btnSubmit.text = resources.getString(R.string._preview)

        // Home is hidden on this form; the left icon is the only way back from the header.
        binding.include.ivHome.visibility = View.GONE

        // Closes the form without the confirmation that the system back button shows.
        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }

        // Asks before logging out, because confirming wipes every local table and the session.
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
            // Tapping the version text shows this device's UUID in an alert.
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
        // Area type, use type and marker position come from the caller. The area type is later
        // compared with AreaType.RURAL_AREA to decide whether GP and village are required.
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        //showing subtitle
        binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"


        // The listeners are wired only after the extras are read, since clickListeners needs the
        // marker coordinates right away.
        initializeDatePickerDialog()
        clickListeners()
        onTextChangeListener()
        chipCheckedStateListener()
    }

    /**
     * Prefills the pincode, wires the cascading location pickers, the submit button, the three
     * photo frames and the collapsible section headers.
     */
    private fun clickListeners() {
        // The pincode comes from the marker position and stays editable. Validation later requires
        // at least six characters.
        binding.etPincode.setText(Constants.getPincodeFromLocation(baseContext,selectedWellLatitude.toDouble(),selectedWellLongitude.toDouble()))

        // The distt picker always opens, because it has no parent level.
        binding.tvDistt.setOnClickListener {
            getDisttData()
        }
        // A taluk list needs a chosen distt ID; without one, a toast asks for the distt first.
        binding.tvTaluka.setOnClickListener {
            if(selectedDisttID.isNotEmpty())
                getTalukasData(selectedDisttID)
            else
                Toast.makeText(this, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
        }
        // A GP list needs a chosen taluk ID. That ID is cleared whenever the distt changes.
        binding.tvGp.setOnClickListener {
            if(selectedTalukID.isNotEmpty())
                getGpData(selectedTalukID)
            else
                Toast.makeText(this, resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
        }
        // A village list needs a chosen GP ID. Picking a new distt or taluk clears that ID.
        binding.tvVillage.setOnClickListener {
            if(selectedGpID.isNotEmpty())
                getVillageData(selectedGpID)
            else
                Toast.makeText(this, resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
        }

        // Reads the user's ID, email and phone from the session. The email selects the stored
        // borewells whose count feeds the unique ID.
        binding.btnSubmit.setOnClickListener {
            var mobileUniqueID : String= ""
            val userID : String = sessionManager.getUserId()["user_id"].toString()
            val email : String = sessionManager.getEmail()["key_email"].toString()
            val phone : String = sessionManager.getPhone()["key_mobile"].toString()
            // Asks the runtime to collect garbage before the large record with its base64 images
            // is built; the runtime may ignore the request.
            Runtime.getRuntime().gc()
            // Obtained before the delay, so the query is already running by the time the form has
            // been checked.
            val listDataBorwell = mBorwellDBVM.getBorewellsByEmail(email)
            // The form is checked 100 ms after the click. A valid form is saved only once the
            // stored list below has arrived, so the record carries the ID assigned from it.
            Handler(Looper.getMainLooper()).postDelayed({
                // validation shows the first failing field's message and returns false; in that
                // case nothing is observed or stored.
                val isValidate = validation()
                if(isValidate){
                    // The unique ID is derived from the count of borewells already stored for this user
                    listDataBorwell.observeOnce(this@AddBwRR){values ->
                    if(values.size >= 0){
                        // The ID is built from the user ID, the village ID and how many borewells
                        // are already stored. With three stored rows, 3 is passed. An urban form
                        // may reach this point with an empty village ID, because validation
                        // requires a village only for rural areas.
                        mobileUniqueID = Constants.getMobileUniqueID(userID, selectedVillageID, values.size)
                    }
                    // The arguments are positional, so their order must follow BorwellTable's
                    // constructor. Blank optional numbers become 0, 0.0 or "0.0". An irrigated
                    // answer of "No" blanks every crop field. The person and cattle counts are
                    // parsed as doubles and then cut to Int, so "2.7" is stored as 2. With area
                    // "A" and use "B", the combined area text is "A B".
                    val borwellData = BorwellTable(
                        0,
                        0,
                        mobileUniqueID,
                        selectedWellStatus,
                        selectedWellStatus,
                        email,
                        phone,
                        selectedUrbanRural,
                        selectedResiIndl,
                        DateUtill.currentDate.toString(),
                        DateUtill.currentDate.toString(),
                        binding.etLocationOfWell.text.toString(),
                        selectedUrbanRural.plus(" ").plus(selectedResiIndl),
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
                        binding.tvSinkYear.text.toString(),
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
                        selectedAbstractDevice,
                        selectedPumpType,
                        binding.etHorsePower.text.toString(),
                        if(binding.etTotalExtendLand.text.toString().isEmpty()) "0" else binding.etTotalExtendLand.text.toString(),
                        selectedIrrigated,
                        if(selectedIrrigated == "No") "" else binding.etCultivable.text.toString(),
                        if(selectedIrrigated == "No") "" else binding.etExtendLandIrrigation.text.toString(),
                        if(selectedIrrigated == "No") "" else selectedSeason,
                        if(selectedIrrigated == "No") "" else selectedKharifCrops,
                        if(selectedIrrigated == "No") "" else selectedRabiCrops,
                        if(selectedIrrigated == "No") "" else selectedSummerCrops,
                        if(selectedIrrigated == "No") "" else selectedPerennialCrops,
                        if(selectedIrrigated == "No") "" else binding.etKharifOther.text.toString(),
                        if(selectedIrrigated == "No") "" else binding.etRabiOther.text.toString(),
                        if(selectedIrrigated == "No") "" else binding.etSummerOther.text.toString(),
                        if(selectedIrrigated == "No") "" else binding.etPerennOther.text.toString(),
                        if(binding.etSummerHour.text.toString().isEmpty()) 0.0 else binding.etSummerHour.text.toString().toDouble(),
                        if(binding.etWinterHour.text.toString().isEmpty()) 0.0 else binding.etWinterHour.text.toString().toDouble(),
                        if(binding.etMonsoonHour.text.toString().isEmpty()) 0.0 else binding.etMonsoonHour.text.toString().toDouble(),
                        if(binding.etSummerDays.text.toString().isEmpty()) 0 else binding.etSummerDays.text.toString().toInt(),
                        if(binding.etWinterDays.text.toString().isEmpty()) 0 else binding.etWinterDays.text.toString().toInt(),
                        if(binding.etMonsoonDays.text.toString().isEmpty()) 0 else binding.etMonsoonDays.text.toString().toInt(),
                        selectedRrequireForDomestic,
                        if(selectedRrequireForDomestic == "No") 0 else binding.etPersonDrinking.text.toString().toDouble().toInt(),
                        if(selectedRrequireForDomestic == "No") 0 else binding.etCattleDrinking.text.toString().toDouble().toInt(),
                        if(binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString().toDouble(),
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
                        "",
                        0,
                        0,
                        "",
                        "",
                        0,
                        binding.etCurrWaterLevel.text.toString().toDouble(),
                        if (binding.etKharifCultiLand.text.toString()=="") "0.0" else binding.etKharifCultiLand.text.toString(),
                        if (binding.etRabiCultiLand.text.toString()=="") "0.0" else binding.etRabiCultiLand.text.toString(),
                        if (binding.etSummerCultiLand.text.toString()=="") "0.0" else binding.etSummerCultiLand.text.toString(),
                        if (binding.etKharifPerriCultiLand.text.toString()=="") "0.0" else binding.etKharifPerriCultiLand.text.toString(),
                        if (binding.etRabiPerriCultiLand.text.toString()=="") "0.0" else binding.etRabiPerriCultiLand.text.toString(),
                        if (binding.etSummerPerriCultiLand.text.toString()=="") "0.0" else binding.etSummerPerriCultiLand.text.toString(),
                        0,
                        true,
                        false
                    )

                    // Stores the new row. Its database ID is not known here, so the preview gets
                    // the ID from getLatestBorwell below.
                    mBorwellDBVM.insertBorewell(borwellData)

                    // The toast is shown right after the insert call; it does not wait for the
                    // insert to complete.
                    Toast.makeText(this@AddBwRR, resources.getString(R.string.data_saved_to_local), Toast.LENGTH_LONG).show()
                    // Once the saved row is read back its preview opens and this form finishes.
                    mBorwellDBVM.getLatestBorwell().observe(this@AddBwRR, BorwellSelectionListener(this@AddBwRR))
                    }
                }
            }, 100)
        }

        // Android 13 and above use CAMERA plus READ_MEDIA_IMAGES, older versions CAMERA plus
        // external storage read and write. The well code travels with the request so the listener
        // knows which capture to start.
        binding.flWell.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_WELL)
            } else {
                myPermissions(REQUEST_IMAGE_WELL)
            }
        }

        // The signature uses the same permission route. Its code falls through to the listener's
        // else branch, which opens the drawing dialog instead of the camera.
        binding.flSign.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_SIGN)
            } else {
                myPermissions(REQUEST_IMAGE_SIGN)
            }
        }

        // The Aadhar code leads to a camera capture whose result onActivityResult routes into the
        // Aadhar image fields.
        binding.flAadhar.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_AADHAR)
            } else {
                myPermissions(REQUEST_IMAGE_AADHAR)
            }
        }

        // A tap flips the owner section between shown and hidden. The arrow shows down while the
        // section is collapsed and up while it is open; the sections below follow the same
        // pattern.
        binding.llOwnerData.setOnClickListener {
            if(binding.llOwnerDataContent.visibility == View.VISIBLE){
                binding.llOwnerDataContent.visibility= View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility= View.VISIBLE
            }
        }

        // Same toggle for the location block, which holds the distt to village pickers and the
        // pincode.
        binding.llLocationData.setOnClickListener {
            if(binding.llLocationDataContent.visibility == View.VISIBLE){
                binding.llLocationDataContent.visibility= View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.llLocationDataContent.visibility= View.VISIBLE
            }
        }

        // Same toggle for the well details block.
        binding.llWellData.setOnClickListener {
            if(binding.llWellDataContent.visibility == View.VISIBLE){
                binding.llWellDataContent.visibility= View.GONE
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.llWellDataContent.visibility= View.VISIBLE
            }
        }

        // The crop header toggles lCropDataContent, a binding name without the extra "l" that the
        // other content blocks use.
        binding.llCropData.setOnClickListener {
            if(binding.lCropDataContent.visibility == View.VISIBLE){
                binding.lCropDataContent.visibility= View.GONE
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.lCropDataContent.visibility= View.VISIBLE
            }
        }

        // Same toggle for the photo block with the well, signature and Aadhar frames.
        binding.llPhotoData.setOnClickListener {
            if(binding.lPhotoDataContent.visibility == View.VISIBLE){
                binding.lPhotoDataContent.visibility= View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility= View.VISIBLE
            }
        }
    }

    /**
     * Prepares a full-date listener that writes into cal, and a year-only picker for the sinking
     * year.
     */
    private fun initializeDatePickerDialog(){
        // The month index from DatePickerDialog is zero-based, which is also the base
        // Calendar.MONTH expects, so it is stored unchanged.
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }
        // The sinking year comes from a year-only MonthPickerDialog limited to 1910 through 2090.
        // The chosen year is written as text, for example 1987 becomes "1987", and the record
        // takes it from that text view.
        binding.tvSinkYear.setOnClickListener {
            // Local to each click, so the picker always opens on 1910 instead of the last chosen
            // year.
            var year = 1910
            val builder  = MonthPickerDialog.Builder(this, object : MonthPickerDialog.OnDateSetListener {
                override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                    year = selectedYear
                    binding.tvSinkYear.setText(year.toString())
                }
            }, year, 0)
            // The title string is fixed English text, unlike the other labels, which come from
            // resources.
            builder.showYearOnly()
                .setYearRange(1910, 2090)
                .setTitle("Select sinking Year")
                .build()
                .show()

        }


    }

    //endregion


    private fun onTextChangeListener(){


        // These watchers only warn with an alert or an inline error; they never block input.
        // Submit relies on validation. The hour watchers wait for two characters, so "9" is not
        // checked, "24" passes, and "24.5" raises the summer-hours alert.
        binding.etSummerHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (s.toString().toDouble() > 24.0){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_summer_hours))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Winter hours share the 24-hour cap. The message joins the generic invalid-value text, "
        // for " and the field label.
        binding.etWinterHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (s.toString().toDouble() > 24.0){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " + resources.getString(R.string._winter_hour))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Monsoon hours use the same 24-hour cap and message pattern.
        binding.etMonsoonHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (s.toString().toDouble() > 24.0){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " + resources.getString(R.string._monsoon_hours))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Day counts are checked from the first character and parsed as integers. Any value above
        // 120, such as "121", raises the alert.
        binding.etSummerDays.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=1){
                    if (s.toString().toInt() > 120){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_summer_days))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Winter days use the same 120-day cap as summer days.
        binding.etWinterDays.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=1){
                    if (s.toString().toInt() > 120){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " + resources.getString(R.string._winter_days))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Diameter limits depend on the well type chosen: bore and tube wells allow up to 180, dug
        // and dug-cum-bore wells up to 40. The well-type listener also switches the hint between
        // mm and m. For a bore well, "190" raises the alert, while "00" parses to 0.0 and sets the
        // inline error.
        binding.etDiameter.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._diameter)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 180) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._diameter))+ "\n"+
                                        "Maximum value is 180")
                            }
                        }
                        else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._diameter)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 40) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._diameter))+ "\n"+
                                        "Maximum value is 40")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Depth allows 200 for bore and tube wells and 165 for dug types; zero sets the inline
        // error. Nothing is checked until a well type is chosen.
        binding.etDepthMeter.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(this@AddBwRR, resources.getString(R.string._depth)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._depth))+ "\n"+
                                        "Maximum value is 200")
                            }
                        }
                        else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._depth)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._depth))+ "\n"+
                                        "Maximum value is 165")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Water level is compared with the depth already typed. With depth 50, entering "60"
        // warns. If the depth text does not parse, it counts as Double.MAX_VALUE, so no level can
        // exceed it.
        binding.etCurrWaterLevel.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (binding.etDepthMeter.text.toString().isEmpty()){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.plz_enter) + " " +
                                Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._depth)))
                    }else{
                        if (s.toString().toDouble() > (binding.etDepthMeter.text.toString().toDoubleOrNull() ?: Double.MAX_VALUE)) {
                            Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.plz_enter) + " " +
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._valid_water_level)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Unlike the other watchers, curbing is checked as soon as the text parses. For dug types
        // a two-character minimum is added, so "5" is checked for a bore well but not for a dug
        // well.
        binding.etCurbingMeter.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().toDoubleOrNull() != null){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etCurbingMeter.error =
                                    Constants.removeSymbol(this@AddBwRR, resources.getString(R.string._curbing)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._curbing))+ "\n"+
                                        "Maximum value is 200")
                            }
                        }
                        else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().length >=2){
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etCurbingMeter.error =
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._curbing)) + " " +
                                                resources.getString(R.string.required_more_than_zero)

                                } else if (s.toString().toDouble() > 165) {
                                    Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                            Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._curbing))+ "\n"+
                                            "Maximum value is 165")
                                }
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Pulley height matters only for dug and dug-cum-bore wells, with a cap of 5. Bore and
        // tube wells hide this input and hold a placeholder in it.
        binding.etPulleyHeight.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    Log.e(TAG,"onTextChanged s: $s ")
                    Log.e(TAG,"onTextChanged selectedWellType: $selectedWellType ")
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._dug_cum_bore_well) || selectedWellType == resources.getString(R.string._dug_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etPulleyHeight.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._pulley_height)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 5) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._pulley_height))+ "\n"+
                                        "Maximum value is 5.0")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })


        // Parapet height is capped at 3 for dug types. The message names the parapet wall label,
        // not the height label.
        binding.etParpatHeight.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etParpatHeight.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._parpat_height)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 3) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        resources.getString(R.string._parapet_wall) + "\n"+
                                        "Maximum value is 3")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Horse power is checked only for powered devices and is capped at 20 for every well type.
        // Manual devices skip the limits.
        binding.etHorsePower.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().toDoubleOrNull() != null){
                    // Refreshes selectedAbstractDevice and selectedWellType from the chips, since
                    // typing here is the only point where this watcher learns the current device.
                    getChipsSelection()
                    if (selectedAbstractDevice == resources.getString(R.string._rope_and_gully) || selectedAbstractDevice == resources.getString(R.string._hand_pump)){
                        // Manual devices have no horse power limit; the value is only parsed
                        s.toString().toDouble()
                    }else if(selectedAbstractDevice == resources.getString(R.string._electric_pump) || selectedAbstractDevice == resources.getString(R.string._diesel_engine) || selectedAbstractDevice == resources.getString(R.string._solar_pump_set)){
                        if(selectedWellType.isNotEmpty()){
                            if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etHorsePower.error =
                                        resources.getString(R.string.horse_power) + " " +
                                                resources.getString(R.string.required_more_than_zero)

                                } else if (s.toString().toDouble() > 20) {
                                    Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for "+ resources.getString(R.string.horse_power) + "\n"+
                                            "Maximum value is 20")
                                }
                            }
                            else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etHorsePower.error =
                                        resources.getString(R.string.horse_power) + " " +
                                                resources.getString(R.string.required_more_than_zero)

                                } else if (s.toString().toDouble() > 20) {
                                    Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for "+ resources.getString(R.string.horse_power) + "\n"+
                                            "Maximum value is 20")
                                }
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })


    }

    // Wires the chip groups so that a selection shows, hides, enables or fills the dependent form fields
    private fun chipCheckedStateListener() {

        // header
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // The group's current checked IDs are read again inside the handler. Seasonal zeroes
            // and locks the summer hour and day inputs; perennial empties and unlocks them.
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                // enablePowerFields reads this same chip later, so choosing a powered device after
                // "seasonal" keeps the summer inputs locked.
                if (chip.text == resources.getString(R.string._seasonal)) {
                    binding.etSummerHour.setText("0")
                    binding.etSummerDays.setText("0")
                    binding.etSummerHour.isEnabled = false
                    binding.etSummerDays.isEnabled = false

                } else if (chip.text == resources.getString(R.string._perennial)) {
                    binding.etSummerHour.setText("")
                    binding.etSummerDays.setText("")
                    binding.etSummerHour.isEnabled = true
                    binding.etSummerDays.isEnabled = true
                }
            }
        }

        // Well & Land Info
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // "Others" shows the free-text purpose input; any other label hides it again.
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                } else {
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }

        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // Each well type fixes which measuring points, which curbing materials and which
            // height inputs apply. The hidden height inputs receive placeholder text, so the saved
            // record and the visibility-gated validation both see a value.
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                // Bore well: measurement is forced to ground level, pulley and parapet are
                // disabled and hidden, only MS and PVC curbing stay enabled, and the diameter hint
                // switches to mm.
                if (chip.text == resources.getString(R.string._bore_well)) {
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false


                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = true
                    // "0.0" is the pulley placeholder and "0" the parapet placeholder. Neither
                    // triggers the height watchers, which skip non-dug types.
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
                    binding.etDiameter.setHint("* Diameter (mm)")
                    // Set at once so the diameter and depth watchers use the right limits before
                    // submit runs getChipsSelection.
                    selectedWellType = resources.getString(R.string._bore_well)
                } else if (chip.text == resources.getString(R.string._tube_well)) {
                    // Tube well gets exactly the same setup as bore well.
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
                    binding.etDiameter.setHint("* Diameter (mm)")
                    selectedWellType = resources.getString(R.string._tube_well)
                } else if (chip.text == resources.getString(R.string._dug_cum_bore_well)) {
                    // Dug-cum-bore well: pulley and parapet become selectable, ground level is
                    // unchecked, the parapet input is shown empty while pulley stays hidden, all
                    // curbing types are enabled, and diameter is in metres.
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true


                    binding.chipGrLevel.isEnabled = true
                    // Unchecking ground level forces the user to pick a measuring point again, and
                    // that chip's listener then sets the height inputs.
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
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                } else {
                    // Any other label is treated as a dug well. Both height inputs are shown
                    // empty, only brick and concrete curbing stay enabled, and diameter is in
                    // metres.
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
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(R.string._dug_well)
                }

            }
        }


        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // Each device fixes the pump-type chips and decides whether horse power and the season
            // day and hour inputs can be edited.
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                // Diesel engine: engine oil becomes the only pump type and is checked; monoblock,
                // submersible and none are disabled, and None is unchecked.
                if (chip.text == resources.getString(R.string._diesel_engine)) {
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = true
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                    // Re-opens the inputs a manual device may have locked, keeping summer locked
                    // for a seasonal well.
                    enablePowerFields()
                } else if (chip.text == resources.getString(R.string._electric_pump) || chip.text == resources.getString(
                        R.string._solar_pump_set
                    )
                ) {
                    // Electric and solar re-enable the pump type chips, horse power and the
                    // season day and hour fields.
                    binding.chipMonoblock.isEnabled = true
                    binding.chipSubmersible.isEnabled = true
                    binding.chipEngineOil.isChecked = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                    enablePowerFields()


                } else if (chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(
                        R.string._hand_pump
                    )
                ) {
                    // Hand pump: only None is enabled and checked, and horse power plus every
                    // season day and hour input is set to zero and locked.
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true

                    // The zero texts let validation and the record's number parsing pass for a
                    // manual device. The horse power watcher sees a manual device and does not
                    // flag "0.0".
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


                } else if (chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(
                        R.string._rope_and_gully
                    )
                ) {
                    // Rope and gully gets the same zeroed and locked inputs as the hand pump.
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

        binding.chipIrrigated.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // The "Yes" label is compared literally. It shows the land and season inputs, plus the
            // crop layouts of the seasons already checked; any other label hides all of them.
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == "Yes") {
                    binding.tilTotalExtendLand.visibility = View.VISIBLE
                    binding.etTotalExtendLand.visibility = View.VISIBLE
                    binding.tilCultivable.visibility = View.VISIBLE
                    binding.tilExtendLandIrrigation.visibility = View.VISIBLE
                    binding.llSeason.visibility = View.VISIBLE
                    // Only the crop layouts of the checked seasons are shown.
                    binding.llKharifCrop.visibility = if (isLabelChecked(binding.chipSeason, R.string._kharif)) View.VISIBLE else View.GONE
                    binding.llRabiCrop.visibility = if (isLabelChecked(binding.chipSeason, R.string._rabi)) View.VISIBLE else View.GONE
                    binding.llSummerCrop.visibility = if (isLabelChecked(binding.chipSeason, R.string._summer)) View.VISIBLE else View.GONE
                    binding.llPerennialCrop.visibility = if (isLabelChecked(binding.chipSeason, R.string._perennial)) View.VISIBLE else View.GONE
                } else {
                    // Hidden inputs keep their text, but the record blanks every crop field when
                    // the answer is "No".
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

        binding.chipSeason.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSeason = ""
            // The local selectedSeason and its log lines leave the field of the same name alone;
            // getChipsSelection fills that field at submit.
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)

            // Everything is hidden first, so unchecking a season removes its crop layout and land
            // inputs before the loop shows those still checked.
            binding.llKharifCrop.visibility = View.GONE
            binding.llRabiCrop.visibility = View.GONE
            binding.llSummerCrop.visibility = View.GONE
            binding.llPerennialCrop.visibility = View.GONE

            binding.tilKharifCultiLand.visibility = View.GONE
            binding.tilKharifPerriCultiLand.visibility = View.GONE
            binding.tilRabiCultiLand.visibility = View.GONE
            binding.tilRabiPerriCultiLand.visibility = View.GONE
            binding.tilSummerCultiLand.visibility = View.GONE
            binding.tilSummerPerriCultiLand.visibility = View.GONE

            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedSeason += chip.text
                Log.e(TAG, "selectedSeason : chip.text " + chip.text)
                Log.e(TAG, "selectedSeason : " + selectedSeason)
                // Kharif shows its crop layout and both land inputs. Its "other" input starts
                // hidden until the kharif crop listener sees "Others" checked.
                if (chip.text == resources.getString(R.string._kharif)) {
                    binding.llKharifCrop.visibility = View.VISIBLE
                    binding.tilKharifOther.visibility = View.GONE
                    binding.etKharifOther.visibility = View.GONE

                    binding.tilKharifCultiLand.visibility = View.VISIBLE
                    binding.tilKharifPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._rabi)) {
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.tilRabiOther.visibility = View.GONE
                    binding.etRabiOther.visibility = View.GONE

                    binding.tilRabiCultiLand.visibility = View.VISIBLE
                    binding.tilRabiPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._summer)) {
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.tilSummerOther.visibility = View.GONE
                    binding.etSummerOther.visibility = View.GONE

                    binding.tilSummerCultiLand.visibility = View.VISIBLE
                    binding.tilSummerPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._perennial)) {
                    binding.llPerennialCrop.visibility = View.VISIBLE
                    binding.tilPerennOther.visibility = View.GONE
                    binding.etPerennOther.visibility = View.GONE
                }
            }

        }

        binding.chipKharifCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedKhrifCrop = ""
            // The "other" input is hidden first and shown again if any checked chip is "Others",
            // so the result does not depend on check order.
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE

            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedKhrifCrop += chip.text
                Log.e(TAG, "selectedKhrifCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedKhrifCrop : " + selectedKhrifCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE
                }
            }
        }

        binding.chipRabiCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedRabiCrop = ""
            // Rabi crops follow the kharif pattern for their "other" input.
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedRabiCrop += chip.text
                Log.e(TAG, "selectedRabiCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedRabiCrop : " + selectedRabiCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE
                }
            }
        }

        binding.chipSummerCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSummerCrop = ""
            // Summer crops follow the same pattern.
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedSummerCrop += chip.text
                Log.e(TAG, "selectedSummerCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedSummerCrop : " + selectedSummerCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE
                }
            }
        }

        binding.chipPerennialCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedPerennCrop = ""
            // Perennial crops follow the same pattern.
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                selectedPerennCrop += chip.text
                Log.e(TAG, "selectedPerennCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedPerennCrop : " + selectedPerennCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        }

        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // "Yes" shows the person and cattle drinking inputs. Validation and the record require
            // and parse them only when the answer is "Yes".
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == "Yes") {
                    binding.tilPersonDrinking.visibility = View.VISIBLE
                    binding.tilCattleDrinking.visibility = View.VISIBLE
                } else {
                    binding.tilPersonDrinking.visibility = View.GONE
                    binding.tilCattleDrinking.visibility = View.GONE
                }
            }
        }

        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // The measuring point decides which single height input is asked for; the other gets
            // "0", which is too short for the height watchers to check.
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == resources.getString(R.string._pulley)) {
                    // Pulley: the pulley input opens empty and enabled, and parapet is locked at
                    // "0" and hidden.
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE

                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                } else if (chip.text == resources.getString(R.string._ground_level)) {
                    // Ground level needs no height, so both inputs are locked at "0" and hidden.
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE

                } else if (chip.text == resources.getString(R.string._parapet_wall)) {
                    // Parapet wall is the mirror of pulley: the parapet input opens empty, and
                    // pulley is locked at "0" and hidden.
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE

                }
            }
        }

    }

    //=================Alert dialog for validation=====
    private fun alertDialogSelection(message: String) {
        // A message dialog in the compat dialog theme whose OK and Cancel buttons both only close
        // it.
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
        // Scrolls so the view's top reaches the top of the scroll area, then re-triggers its click
        // and focus. For a parent at 400 px holding the view at 120 px, the scroll target is 520.
        focusView.apply {
            // Shift scroll to focusView
            val y = (focusView.parent as View).top + focusView.top
            binding.scrollView.smoothScrollTo(0, y)

            this.clearFocus()
            // Clearing focus first makes the following requestFocus take effect even if the view
            // already had focus.
            this.performClick()
            this.requestFocus()
        }
    }

    /**
     * The type code is handed to the listener, which starts the matching capture once every
     * permission is granted. Dexter errors are only logged.
     */
    private fun myPermissions33Above(type: Int) {

        // The application context is used for the request, while the listener keeps the activity
        // to start the capture.
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            ).withListener(MyPermissions33AboveListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions","dexterError :"+dexterError.name)
            }
            .onSameThread()
            .check()

    }

    /**
     * Before Android 13, storage access needs the read and write external storage permissions
     * instead of READ_MEDIA_IMAGES.
     */
    private fun myPermissions(type: Int) {

        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(MyPermissionsListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions","dexterError :"+dexterError.name)
            }
            .onSameThread()
            .check()

    }

    /**
     * Starts the camera only if some app can handle the capture intent, and only for the well and
     * Aadhar codes. The full-size photo is written to a FileProvider URI, and the same code comes
     * back as the request code in onActivityResult.
     */
    fun dispatchTakePictureIntent(type:Int) {


        // The camera writes its output to EXTRA_OUTPUT, so onActivityResult reads the photo from
        // the remembered path and ignores the result intent.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // If the file cannot be created, the error is logged and the camera is not
                // started.
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                // A content URI from the app's provider authority lets the camera app write into
                // this app's directory.
                if (type == REQUEST_IMAGE_WELL){
                    val photoURI: Uri = FileProvider.getUriForFile(applicationContext, "com.tallavan.nhpdss.provider", photoFile)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if(type == REQUEST_IMAGE_AADHAR) {
                    val photoURI: Uri = FileProvider.getUriForFile(applicationContext, "com.tallavan.nhpdss.provider", photoFile)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_AADHAR)
                }

            }
        }
    }

    /**
     * Creates an empty temp file for the camera and records its path in the field for that type.
     * The signature dialog builds its own file the same way.
     */
    @Throws(IOException::class)
    private fun createImageFile(type:Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The prefix carries a yyyyMMdd_HHmmss timestamp; createTempFile adds a random part and
        // the .jpg suffix, so two captures in the same second still get different names.
        val imageFileName = "JPEG_" + timeStamp + "_"
        // App-specific external pictures folder. If this returns null, createTempFile falls back
        // to the system temp directory.
        val storageDir: File? = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Only the well and Aadhar types record a path here.
            if (type == REQUEST_IMAGE_WELL){
                currentPhotoPathWell = ""
                currentPhotoPathWell = absolutePath
            } else  if (type == REQUEST_IMAGE_AADHAR) {
                currentPhotoPathAadhar = ""
                currentPhotoPathAadhar = absolutePath
            }

        }
    }

    // True if any checked chip in the group carries the given label.
    private fun isLabelChecked(group: ChipGroup, label: Int): Boolean =
        group.checkedChipIds.any { group.findViewById<Chip>(it)!!.text.trim() == resources.getString(label) }

    // Unlocks horse power, days and hours for a powered device; summer stays locked for a seasonal well.
    private fun enablePowerFields() {
        // Read at call time, so the summer inputs follow the well status currently checked.
        val seasonal = isLabelChecked(binding.chipWellStatus, R.string._seasonal)
        binding.etHorsePower.isEnabled = true
        binding.etWinterDays.isEnabled = true
        binding.etMonsoonDays.isEnabled = true
        binding.etWinterHour.isEnabled = true
        binding.etMonsoonHour.isEnabled = true
        // A seasonal well keeps the summer days and hours locked at the zeros its status listener
        // wrote.
        binding.etSummerDays.isEnabled = !seasonal
        binding.etSummerHour.isEnabled = !seasonal
    }

    /**
     * The camera app may run long enough for this activity to be recreated. Keeping the photo
     * paths lets onActivityResult find the captured files afterwards.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the two camera paths are kept; base64 images, chip-driven fields and the signature
        // path are not.
        outState.putString("currentPhotoPathWell", currentPhotoPathWell)
        outState.putString("currentPhotoPathAadhar", currentPhotoPathAadhar)
    }

    /**
     * A missing key keeps the current value instead of writing null into the non-null field.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPhotoPathWell = savedInstanceState.getString("currentPhotoPathWell") ?: currentPhotoPathWell
        currentPhotoPathAadhar = savedInstanceState.getString("currentPhotoPathAadhar") ?: currentPhotoPathAadhar
    }

    /**
     * Well and Aadhar results run the same sequence: compress the photo, read it back as base64,
     * decode it, watermark it and re-encode it for storage and display. A cancelled capture or any
     * other code is only logged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Both the code and RESULT_OK must match, so a cancelled camera leaves the earlier well
        // image untouched.
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == Activity.RESULT_OK) {

            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The compressed file's path replaces the camera path, and all later steps read the
            // compressed file.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!

            // An empty path skips everything below, leaving the previous base64 value in place.
            if (currentPhotoPathWell!!.isNotEmpty()) {

                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""

                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (currentPhotoPathWell != null && !currentPhotoPathWell!!.isEmpty()) {
                    // The file is read as base64 so the bitmap is built from what was actually
                    // written to disk.
                    val byteImages = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))

                    base64StringImageWell = byteImages

                    Log.e(TAG, "tv_done onClick: " + (byteImages!!.length > 0))
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                        // Returning here leaves base64StringImageWell as "", so validation asks
                        // for the well photo again.
                        return
                    }
                }
                // Type 1 tells addWaterMark to treat the file as the well photo.
                val bitmapImg = PathUtil.base64ToBitmap(base64StringImageWell!!)
                //add watermark
                val newBmp = addWaterMark(File(currentPhotoPathWell!!), bitmapImg, 1)
                // Re-encodes from the watermarked bitmap, replacing the string addWaterMark read
                // back from the file.
                base64StringImageWell = Constants.bitmapToBase64String(newBmp!!)
                binding.ivWell.setImageBitmap(newBmp)
            }

        }  else   if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == Activity.RESULT_OK) {

            // The Aadhar branch repeats the well sequence, with its own path and base64 field.
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar =
                PathUtil.compressImage(this, currentPhotoPathAadhar)!!

            if (currentPhotoPathAadhar!!.isNotEmpty()) {



                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""

                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (currentPhotoPathAadhar != null && !currentPhotoPathAadhar!!.isEmpty()) {
                    val byteImages = PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))

                    base64StringImageAadhar = byteImages

                    Log.e(TAG, "tv_done onClick: " + (byteImages!!.length > 0))
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }
                val bitmapImg = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                //add watermark
                val newBmp = addWaterMark(File(currentPhotoPathAadhar!!), bitmapImg, 2)
                base64StringImageAadhar = Constants.bitmapToBase64String(newBmp!!)
                binding.ivAadhar.setImageBitmap(newBmp)



            }

        } else {
            // Reached for a cancelled capture and for any request code other than the two camera
            // codes.
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Draws a fixed title and the device coordinates onto the bitmap and overwrites the source
     * file with PNG bytes. It refreshes that type's base64 string from the file and also saves a
     * private copy. Type 1 means the well photo; any other value means Aadhar.
     */
    private fun addWaterMark(image:File, bitmapImg: Bitmap, type:Int): Bitmap? {
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"
        var newBmp : Bitmap ?= null
        // Both branches pass the same layout arguments to the watermark helper and differ only in
        // which fields and private file they update.
        if (type == 1){
            currentPhotoPathWell = image.absolutePath

            // Red text with the same size and position arguments is used for both camera images.
            newBmp = Constants.applyWaterMarkEffectCameraImg(
            bitmapImg,
            title,
            lati,
            longi,
            0,
            200,
            Color.RED,
            100,
            74,
            true
        )
            // The watermarked image overwrites the camera file, so the file and the base64 string
            // hold the same watermarked image.
            val fos = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            newBmp!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bitmapdata = baos.toByteArray()
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
            baos.close()
            val fileUri = image.toURI()
            // Reading the file back as base64 keeps the field in step with the disk.
            // onActivityResult later re-encodes from the bitmap.
            base64StringImageWell = PathUtil.getBase64StringFile(image)
            //Save Photo to file
            try {
                // Saved privately under a fixed name, so each new well photo replaces the last
                // copy. Failures are only printed.
                val fos = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                newBmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // The Aadhar branch updates the Aadhar path and base64 field and saves its own private
            // copy.
            currentPhotoPathAadhar = image.absolutePath


            newBmp = Constants.applyWaterMarkEffectCameraImg(
                bitmapImg,
                title,
                lati,
                longi,
                0,
                200,
                Color.RED,
                100,
                74,
                true
            )
            val fos = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            newBmp!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bitmapdata = baos.toByteArray()
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
            baos.close()
            val fileUri = image.toURI()
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)

            try {
                // The Aadhar copy uses its own fixed name and is likewise replaced on each
                // capture.
                val fos = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                newBmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Null only if the watermark helper returns null, which the earlier !! would already have
        // stopped.
        return newBmp
    }

    /**
     * Opens a drawing pad that cannot be dismissed by tapping outside. Create renders the drawing,
     * watermarks it in black, writes it to a new temp file and stores it as base64. Close discards
     * the drawing.
     */
    fun openSignatureDialog() {
        val dialog = Dialog(this)
        // Not cancelable, so only Create or the close icon ends the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.light_grey)))
        }
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val buttonClear = dialog.findViewById<TextView>(R.id.buttonClear)!!
        val buttonCreate = dialog.findViewById<TextView>(R.id.buttonCreate)!!
        val frameLayout = dialog.findViewById<FrameLayout>(R.id.frameLayout)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!
        header_text.text = resources.getString(R.string.signature_pad)

        // A new SignatureView each time, so an earlier drawing never carries over into a new
        // dialog.
        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)
        buttonClear.setOnClickListener { signatureView.clear() }
        // Builds the signature file in the same folder and with the same naming rule as
        // createImageFile.
        buttonCreate.setOnClickListener {
            // The earlier path and base64 are dropped before the new file is built.
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath
            // The view has been shown inside the dialog by now, so it has a size to draw from.
            var signatureBitmap = signatureView.drawToBitmap()
            val title = "Project:NHP/TALLAVAN"
            val lati = "Latitude: $currentLatitude"
            val longi = "Longitude: $currentLongitude"
            // Black text, with smaller size arguments than the red camera watermark.
            val newBmp = Constants.applyWaterMarkEffect(
                signatureBitmap,
                title,
                lati,
                longi,
                0,
                200,
                Color.BLACK,
                80,
                44,
                true
            )
            // PNG bytes are written into the temp file, and the base64 below is read back from
            // that file.
            val fos = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            newBmp!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bitmapdata = baos.toByteArray()
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
            baos.close()
            val fileUri = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $fileUri")
            // Validation checks this string to confirm the signature exists.
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign!!))
            val bitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            binding.ivSign.setImageBitmap(bitmap)
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Closing keeps whatever signature was stored before; only Create replaces it.
        close.setOnClickListener { v: View? ->
            dialog.dismiss()
            dialogShownOnce = true
        }
        // The guard skips show() if the dialog is already visible.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Sends the user to the app's settings page. Only the first denied permission's name is shown;
     * the list holds at least one entry because this is called only when some permission is
     * permanently denied.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        // The message shows the raw permission name, for example android.permission.CAMERA.
        builder.setMessage(deniedPermissionResponses[0].permissionName)

        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    /**
     * Opens the system details page for the package name written here, where permanently denied
     * permissions can be switched on.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a "package:" URI from the fixed package name, not from the running context.
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing an alert, focusing
     * the field and returning false. Inputs gated by visibility or by a chip answer are checked
     * only when they apply.
     */
    private fun validation(): Boolean {
        // Rebuilds every chip-based field first, so the checks read the chips as they are now.
        getChipsSelection()
        // Name and address are required, then owner type, well status, distt and taluk.
        if (binding.etName.text.toString().length == 0) {
            binding.etName.setError(resources.getString(R.string.required_field))
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_)
            )
            return false
        } else if (binding.etAddress.text.toString().length == 0) {
            binding.etAddress.setError(resources.getString(R.string.required_field))
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address)
            )
            return false
        } else if (selectedOwnerType.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_owner_type)
            )
            binding.chipOwnerType.requestFocus()
            return false
        } else if (selectedWellStatus.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_well_status)
            )
            binding.chipWellStatus.requestFocus()
            return false
        } else if (selectedDisttID.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_district)
            )
            binding.tvDistt.requestFocus()
            return false
        } else if (selectedTalukID.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_taluka)
            )
            binding.tvTaluka.requestFocus()
            return false
        }
        // GP and village are required only for rural forms; urban forms may submit without them.
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            if (selectedGpID.length == 0) {
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_gp)
                )
                binding.tvGp.requestFocus()
                return false
            } else if (selectedVillageID.length == 0) {
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_village)
                )
                binding.tvVillage.requestFocus()
                return false
            }
        }
        // A blank pincode after trimming gets "required". Anything shorter than six characters,
        // such as "5600", gets "invalid".
        if (binding.etPincode.text.toString().trim()
                .length == 0
        ) {
            binding.etPincode.setError(resources.getString(R.string.required_field))
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._pincode)
                )
            )
            return false
        } else if (binding.etPincode.text.toString().length < 6
        ) {
            // The length test does not trim, so surrounding spaces count toward the six
            // characters.
            binding.etPincode.setError(resources.getString(R.string.invalid_pincode))
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.invalid_pincode)
            )
            return false
        } else if (binding.etLocationOfWell.text.toString().trim()
                .length == 0
        ) {
            binding.etLocationOfWell.setError(resources.getString(R.string.required_field))
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._location_of_well)
                )
            )
            return false
        } else if (selectedWellType.trim().length == 0) {
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_well_type)
                )
            )
            binding.chipWellType.requestFocus()
            return false
        } else if (selectedMeasuringPoint.trim().length == 0) {
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_measuring_point)
                )
            )
            binding.chipMeasuringPoint.requestFocus()
            return false
        }
        // Hidden height inputs hold placeholders set by the chip listeners, so only a visible
        // input must be non-empty and above zero.
        if (binding.etPulleyHeight.visibility == View.VISIBLE) {
            if (binding.etPulleyHeight.text.toString().length == 0) {
                binding.etPulleyHeight.setError(resources.getString(R.string.required_field))
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this, resources.getString(R.string._pulley_height)
                    )
                )
                return false
            } else if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                // A zero height is rejected with the same required error plus the more-than-zero
                // message.
                binding.etPulleyHeight.setError(resources.getString(R.string.required_field))
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._pulley_height)
                    ) + " " + resources.getString(
                        R.string.required_more_than_zero
                    )
                )

                return false
            }
        }
        if (binding.etParpatHeight.visibility == View.VISIBLE) {
            if (binding.etParpatHeight.text.toString().length == 0) {
                binding.etParpatHeight.setError(resources.getString(R.string.required_field))
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this, resources.getString(R.string._parpat_height)
                    )
                )
                return false
            } else if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.setError(resources.getString(R.string.required_field))
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._parpat_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Diameter and depth must be present and above zero. The well-type limits are left to the
        // watchers.
        if (binding.etDiameter.text.toString().length == 0) {
            binding.etDiameter.setError(resources.getString(R.string.required_field))
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._diameter)
                )
            )
            return false
        } else if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.setError(resources.getString(R.string.required_field))
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._diameter)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etDepthMeter.text.toString().length == 0) {
            binding.etDepthMeter.setError(resources.getString(R.string.required_field))
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._depth)
                )
            )
            return false
        } else if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.setError(resources.getString(R.string.required_field))
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._depth)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurrWaterLevel.text.toString().length == 0) {
            binding.etCurrWaterLevel.setError(resources.getString(R.string.required_field))
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        } else if (binding.etCurrWaterLevel.text.toString()
                .toDouble() > binding.etDepthMeter.text.toString().toDouble()
        ) {
            // Water level may not exceed depth: with depth 30, a level of 31 fails and 30 passes.
            binding.etCurrWaterLevel.setError(resources.getString(R.string.invalid_current_water_level))
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().length == 0) {
            binding.etCurbingMeter.setError(resources.getString(R.string.required_field))
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._curbing)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.setError(resources.getString(R.string.required_field))
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._curbing)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurbingMeter.text.toString()
                .toDouble() > binding.etDepthMeter.text.toString().toDouble()
        ) {
            // A curbing greater than the depth only sets the inline error and focus; no alert is
            // shown.
            binding.etCurbingMeter.setError(resources.getString(R.string.invalid_curbing))
            binding.etCurbingMeter.requestFocus()
            return false
        } else if (selectedCurbingType.length == 0) {
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type))
            )
            binding.chipCurbingType.requestFocus()
            return false
        } else if (selectedPurpose.length == 0) {
            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_purpose)
            )
            binding.chipWellPurpose.requestFocus()
            return false
        }
        // The other-purpose text is required only while "Others" keeps its input visible.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            if (binding.etOtherWellPurpose.text!!.length == 0) {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._others_purpose)
                    )
                )
                return false
            }
        }
        // Use during the year, device, pump type and horse power come next. A manual device's
        // locked "0.0" satisfies the horse power check.
        if (selectedWellUsedDuringYear.length == 0) {
            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_well_used_during_yr)
            )
            binding.chipWellInUsed.requestFocus()
            return false
        } else if (selectedAbstractDevice.length == 0) {
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_abstract_device)
                )
            )
            binding.chipAbstractDevice.requestFocus()
            return false
        } else if (selectedPumpType.length == 0) {
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_pump_type)
                )
            )
            binding.chipPumpType.requestFocus()
            return false
        } else if (binding.etHorsePower.text.toString().length == 0) {
            // Only emptiness is checked here; zero horse power is flagged by the watcher, not
            // here.
            binding.etHorsePower.setError(resources.getString(R.string.required_field))
            binding.etHorsePower.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.enter_horse_power)
            )
            return false
        }
        // With irrigation "Yes", total land, cultivable land and irrigated land are required, and
        // neither of the last two may exceed the total. A season and the crops of every visible
        // season layout are also required.
        if (selectedIrrigated == "Yes") {
            if (binding.etTotalExtendLand.text.toString().length == 0) {
                binding.etTotalExtendLand.setError(resources.getString(R.string.required_field))
                binding.etTotalExtendLand.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_total_extend_land)
                )
                return false
            } else if (binding.etCultivable.text.toString().length == 0) {
                binding.etCultivable.setError(resources.getString(R.string.required_field))
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_cultivable)
                )
                return false
            } else if (binding.etExtendLandIrrigation.text.toString().length == 0) {
                binding.etExtendLandIrrigation.setError(resources.getString(R.string.required_field))
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_extend_land_irrigate)
                )
                return false
            } else if (binding.etExtendLandIrrigation.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                // With total 4 and irrigated 5, the irrigated extent fails here.
                binding.etExtendLandIrrigation.setError(resources.getString(R.string.invalid_extend_land))
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.invalid_extend_land)
                )
                return false
            } else if (binding.etCultivable.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                // The cultivable area is compared with the total only after the irrigated extent.
                binding.etCultivable.setError(resources.getString(R.string.invalid_cultivable_land))
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.invalid_cultivable_land)
                )
                return false
            } else if (selectedSeason.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(this, resources.getString(R.string.select_season))
                )
                binding.chipSeason.requestFocus()
                return false
            } else if (binding.llKharifCrop.visibility == View.VISIBLE && selectedKharifCrops.length == 0) {
                // Crop checks follow the layouts the season listener made visible, so only the
                // checked seasons need crops.
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_kharif_crops)
                    )
                )
                binding.chipKharifCrops.requestFocus()
                return false
            } else if (binding.llRabiCrop.visibility == View.VISIBLE && selectedRabiCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_rabi_crops)
                    )
                )
                binding.chipRabiCrops.requestFocus()
                return false
            } else if (binding.llSummerCrop.visibility == View.VISIBLE && selectedSummerCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_summer_crops)
                    )
                )
                binding.chipSummerCrops.requestFocus()
                return false
            } else if (binding.llPerennialCrop.visibility == View.VISIBLE && selectedPerennialCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_penerrial_crops)
                    )
                )
                binding.chipPerennialCrops.requestFocus()
                return false
            } else if (binding.etKharifOther.visibility == View.VISIBLE && binding.etKharifOther.text.toString().length == 0) {
                // An "other crops" input that is visible because "Others" is checked must not be
                // left empty.
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etKharifOther.requestFocus()
                return false
            } else if (binding.etRabiOther.visibility == View.VISIBLE && binding.etRabiOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etRabiOther.requestFocus()
                return false
            } else if (binding.etSummerOther.visibility == View.VISIBLE && binding.etSummerOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etSummerOther.requestFocus()
                return false
            } else if (binding.etPerennOther.visibility == View.VISIBLE && binding.etPerennOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etPerennOther.requestFocus()
                return false
            } else {
                // Blank cultivated-land entries count as zero
                if (binding.etKharifCultiLand.text.toString().trim() == "") {
                    // Writing "0.0" into the inputs themselves also lets the sums below and the
                    // record builder read a number.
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
                // For each season, its land plus its perennial land must fit in the cultivable
                // area. With cultivable 5, kharif 3 and kharif perennial 2.5 sum to 5.5 and fail.
                // Perennial crops have no land inputs and are not summed.
                if ((binding.etKharifCultiLand.text.toString().trim()
                        .toDouble() + binding.etKharifPerriCultiLand.text.toString().trim()
                        .toDouble()) > binding.etCultivable.text.toString().trim().toDouble()
                ) {
                    Constants.showAlertForValidation(
                        this, Constants.removeSymbol(
                            this, resources.getString(R.string.invalid_cultivable_area)
                        )
                    )
                    binding.etKharifCultiLand.requestFocus()
                    return false
                } else if ((binding.etRabiCultiLand.text.toString().trim()
                        .toDouble() + binding.etRabiPerriCultiLand.text.toString().trim()
                        .toDouble()) > binding.etCultivable.text.toString().trim().toDouble()
                ) {
                    Constants.showAlertForValidation(
                        this, Constants.removeSymbol(
                            this, resources.getString(R.string.invalid_cultivable_area)
                        )
                    )
                    binding.etRabiCultiLand.requestFocus()
                    return false
                } else if ((binding.etSummerCultiLand.text.toString().trim()
                        .toDouble() + binding.etSummerPerriCultiLand.text.toString().trim()
                        .toDouble()) > binding.etCultivable.text.toString().trim().toDouble()
                ) {
                    Constants.showAlertForValidation(
                        this, Constants.removeSymbol(
                            this, resources.getString(R.string.invalid_cultivable_area)
                        )
                    )
                    binding.etSummerCultiLand.requestFocus()
                    return false
                }
            }
        }

        // required for domestic purpose

        if (selectedRrequireForDomestic.length == 0) {
            // This is empty when neither chip is checked, because getChipsSelection has replaced
            // the "No" default with the joined checked labels.
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_req_for_domestic)
                )
            )
            binding.chipIsRequiredDomesticPurpose.requestFocus()
            return false
        }

        // With "Yes", both drinking counts are required; the record parses them as doubles.
        if (selectedRrequireForDomestic == "Yes") {
            // Only presence is checked; the record later drops any fraction when it converts to
            // Int.
            if (binding.etPersonDrinking.text.toString().length == 0) {
                binding.etPersonDrinking.setError(resources.getString(R.string.required_field))
                binding.etPersonDrinking.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_person_drinking)
                )
                return false
            } else if (binding.etCattleDrinking.text.toString().length == 0) {
                binding.etCattleDrinking.setError(resources.getString(R.string.required_field))
                binding.etCattleDrinking.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_cattle_drinking)
                )
                return false
            }
        }


        // Distance to the nearest well is always required.
        if (binding.etDistnaceOtherWell.text.toString().length == 0) {
            binding.etDistnaceOtherWell.setError(resources.getString(R.string.required_field))
            binding.etDistnaceOtherWell.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.enter_distance_nearest_well)
            )
            return false
        }

        // Only the well photo and the signature are required; the Aadhar image may stay empty.
        if (base64StringImageWell!!.trim().length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_well)
            )
            binding.flWell.requestFocus()
            return false
        } else if (base64StringImageSign!!.trim().length == 0) {
            // A closed signature dialog without Create leaves the string empty, so this check
            // fails.
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_sign)
            )
            binding.flSign.requestFocus()
            return false
        } else {
            return true
        }
    }

    /**
     * For each chip group, joins the labels of its checked chips with ", ". Two checked chips A
     * and B give "A, B", and none give "". Every child of these groups is cast to Chip.
     */
    private fun getChipsSelection() {
        // Overwrites the field each time, so unchecking all chips in a group empties its value.
        selectedOwnerType = binding.chipOwnerType.children.filter { (it as Chip).isChecked }
            .toList().joinToString(", ") { (it as Chip).text.toString() }
        selectedWellStatus = binding.chipWellStatus.children.filter { (it as Chip).isChecked }
            .toList().joinToString(", ") { (it as Chip).text.toString() }

        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")

        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")

        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")

        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")

        // The well type set by its listener is replaced here with the same label when one chip is
        // checked.
        selectedWellType = binding.chipWellType.children.filter { (it as Chip).isChecked }
            .toList().joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        selectedMeasuringPoint =
            binding.chipMeasuringPoint.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")

        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")
        selectedCurbingType =
            binding.chipCurbingType.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        selectedPurpose =
            binding.chipWellPurpose.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        selectedWellUsedDuringYear =
            binding.chipWellInUsed.children.filter { (it as Chip).isChecked }
                .toList().joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")

        selectedWellDefunc =
            binding.chipWellDefunct.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        selectedAbstractDevice =
            binding.chipAbstractDevice.children.filter { (it as Chip).isChecked }
                .toList().joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")

        selectedPumpType =
            binding.chipPumpType.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPumpType : $selectedPumpType")

        selectedIrrigated =
            binding.chipIrrigated.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")

        // Seasons are joined in the chips' layout order, not the order the user checked them.
        selectedSeason = binding.chipSeason.children.filter { (it as Chip).isChecked }.toList()
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")

        selectedKharifCrops =
            binding.chipKharifCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")

        selectedRabiCrops =
            binding.chipRabiCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")

        selectedSummerCrops =
            binding.chipSummerCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")

        selectedPerennialCrops =
            binding.chipPerennialCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")

        // Replaces the "No" default; from here on an empty value means neither answer is checked.
        selectedRrequireForDomestic =
            binding.chipIsRequiredDomesticPurpose.children.filter { (it as Chip).isChecked }
                .toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")

    }

    // Loads the districts, talukas, gram panchayats and villages, and shows each list in a selection dialog.
    private fun getVillageData(gpID: String) {
        // Detaching the previous village query means only the current GP's results open a dialog.
        // The new observer stays attached until the next call, so each further emission opens
        // another dialog.
        lastVillageLiveData?.removeObservers(this)
        // The ID text comes from a stored numeric ID, so toInt reverses the toString done at
        // selection.
        mVillageDBVM.getVillagesByGpID(gpID.toInt()).also { lastVillageLiveData = it }.observe(this) {
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
            Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
            setVillageData(villageTableList)
        }
    }

    /**
     * Builds a list dialog with a search box. The watcher gets the full list and swaps in filtered
     * adapters as the user types, and a tap stores the village and closes the dialog.
     */
    private fun setVillageData(listdata: List<VillageTable>) {
        val dialog = Dialog(this)
        // Not cancelable, so the dialog ends through a pick or the close icon.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The village, GP, taluk and distt dialogs share one row-list layout and differ only in
        // header, adapter and click handling.
        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_village)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // The watcher keeps the unfiltered list, so each search starts from all villages, not from
        // the last filtered result.
        etSearch.addTextChangedListener(VillageSearchWatcher(listdata, this, plans_list_recycler, dialog))
        // Village is the lowest level, so picking one clears nothing else.
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedVillageName  ${it.name}")
            Log.e(TAG, "selected selectedVillageID  ${it.id}")
            selectedVillageID = it.id.toString()
            selectedVillageName = it.name

            dialog.dismiss()
            // A pick resets the flag to false, while showing or closing the dialog sets it to
            // true.
            dialogShownOnce = false
            binding.tvVillage.text = it.name
        }

        // The guard skips show() if the dialog is already visible.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * The observer removes itself on the first result, so one tap opens one dialog even if the
     * query emits again.
     */
    private fun getGpData(talukID: String) {
        // talukID was stored from a numeric ID, so it parses back to Int.
        val gpLiveData = mGPDBVM.getGPsByTalukId(talukID.toInt())
        gpLiveData.observe(this) {
            // Removed before the dialog is built, so a later change in the GP data cannot open a
            // second dialog.
            gpLiveData.removeObservers(this)
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")
            setGPData(gpTableList)
        }
    }

    /**
     * GP dialog: picking a GP stores it and resets the village below it.
     */
    private fun setGPData(listdata: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_gp)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = GpListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(GpSearchWatcher(listdata, this, plans_list_recycler, dialog))
        // The village label returns to its prompt and its ID empties, so validation demands a new
        // village for this GP.
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedGpName  ${it.name}")
            Log.e(TAG, "selected selectedGpID  ${it.id}")
            selectedGpID = it.id.toString()
            selectedGpName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = it.name

            // The village prompt text comes from resources, so the label follows the app locale.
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
     * Taluk loader: like the GP loader, it detaches after the first result.
     */
    private fun getTalukasData(id: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $id")
        // The distt ID stored as text is parsed back for the query.
        val talukLiveData = mTalukDBVM.getTaluksByDisttId(id.toInt())
        talukLiveData.observe(this) {
            talukLiveData.removeObservers(this)
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
            Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")
            setTalukasData(talukTableList)
        }
    }

    /**
     * Taluk dialog: picking a taluk stores it and clears GP and village.
     */
    private fun setTalukasData(listdata: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_taluka)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = TalukaListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(TalukaSearchWatcher(listdata, this, plans_list_recycler, dialog))
        // Both lower levels are cleared, since a GP from another taluk would no longer fit.
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedTalukName  ${it.name}")
            Log.e(TAG, "selected selectedTalukID  ${it.id}")
            selectedTalukID = it.id.toString()
            selectedTalukName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = it.name

            // Resetting the labels as well as the IDs keeps the screen in step with the fields.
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
     * Unlike the taluk and GP loaders, this observer is not removed after the first list, so it
     * stays registered on the same LiveData.
     */
    private fun getDisttData() {
        // Districts have no parent ID, so the full list is requested.
        mDisttDBVM.getAllDistricts.observe(this) {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)
        }
    }

    /**
     * Distt dialog: picking a distt stores it and clears every level below.
     */
    private fun setDisttData(listdata: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<TextView>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch) as EditText
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_district)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = DisttListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(DisttSearchWatcher(listdata, this, plans_list_recycler, dialog))
        // The log labels call the item a state, but the values go into the distt fields.
        mAdapter.setOnItemClick {
            Log.d(this::class.java.simpleName, "selected selectedStateName  ${it.name}")
            Log.d(this::class.java.simpleName, "selected selectedStateID  ${it.id}")
            selectedDisttID = it.id.toString()
            selectedDisttName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = it.name

            // A new district makes the earlier taluka choice stale, so its label and ID are
            // cleared, along with the lower levels.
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
     * Handles the sinking-year picker, the logout confirmation that clears stored
     * data, and the exit confirmation.
     */
    private fun updateDateInView() {
        // Formats cal with the yyyy-MM-dd pattern in the US locale; the text is not written to any
        // view.
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        // cal keeps the date from the date-set listener whether or not this text is used.
        sdf.format(cal.getTime())
    }

    /**
     * On OK, empties every local table through its view model and removes the NHP folder from
     * external storage. It then clears the session's login data and opens the login screen as a
     * new task; Cancel only closes the dialog.
     */
    fun logoutConformationAlert(context: Activity, message:String)  {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this,R.drawable.nhplogo))
        builder.setMessage(message)
        // Not cancelable, so the user must choose OK or Cancel explicitly.
        builder.setCancelable(false)

        // The view models are resolved inside the click, from the same activity store as the
        // fields, so borewell, distt, GP, taluk and village resolve to the instances already in
        // use.
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            // Call Database Delete  Interface
            mBorwellDBVM.deleteAllBorewells()
            // Every local table is emptied. Records that exist only locally are removed along with
            // the reference lists.
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // A failure while deleting the folder is printed and logout continues.
            try {
                // The folder is looked up at the root of shared external storage, not in the app's
                // own files directory.
                val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
                val file = File("${externalStorageDirectory.absoluteFile}/NHP")
                if (file.exists()){
                    println("File Exist$file")
                    file.deleteRecursively()
                    println("File Deleted")
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // Session manager
            sessionManager.setToken("");
            // Token, user, name, role and village entries are blanked, the setup flags are reset,
            // and the login status becomes false, so the next start asks for login again.
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)

            // The dialog is dismissed before navigation so it does not outlive the finishing
            // activity.
            dialog.dismiss()
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun logoutNav(context: Activity) {
        // Navigation to login happens whether or not the NHP folder could be removed.
        val i = Intent(context, NewLoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every screen of the old task, so back cannot return to
        // this form.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(i)
        context.finish()

    }

    /**
     * super is not called, so back leaves the form only when the user confirms in the dialog.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(this@AddBwRR,resources.getString(R.string.sure_to_exit_form_screen))
    }

    /**
     * The exit prompt can be dismissed by tapping outside, and OK finishes the form without saving
     * anything.
     */
    private fun exitEditModeConformationAlert(context: Activity, message:String)  {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context,R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(true)
        // finish drops all unsaved input; only submit stores data.
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Receives the latest stored borewell after submit. It ignores null, then after 300 ms opens
     * the preview for that row's ID with the marker coordinates and finishes the form.
     */
    internal class BorwellSelectionListener(private val rr: AddBwRR) : Function1<BorwellTable?, Unit> {

        override fun invoke(table: BorwellTable?) {
            // A null value means no row is stored yet, so this waits for the next emission.
            if (table == null) return
            val handler = Handler(Looper.getMainLooper())
            // The preview starts 300 ms later, on the main thread, after the save toast.
            handler.postDelayed(
                {
                    // The row ID lets the preview load the saved record; the marker coordinates go
                    // along as extras.
                    val intent = Intent(rr, BorwellPreview::class.java).apply {
                        putExtra(Constants.SELECTED_BORWELL_ID,
                            table.id
                        )
                        putExtra(Constants.MARKER_LATITUDE,
                            rr.selectedWellLatitude
                        )
                        putExtra(Constants.MARKER_LONGITUDE,
                            rr.selectedWellLongitude
                        )
                    }
                    rr.startActivity(intent)
                    // Finishing the form ends its lifecycle, which also detaches this observer.
                    rr.finish()
                }, 300L)
        }
    }

    /**
     * Click handler for filtered distt results. It applies the same selection and lower-level
     * reset as the unfiltered dialog's click, writing through rr.
     */
    internal class DisttItemClick(
        private val watcher: DisttSearchWatcher,
        private val rr: AddBwRR,
        private val dialog: Dialog
    ) : (DisttTable) -> Unit {
        override fun invoke(model: DisttTable) {
            // The watcher reference is used only for its class name in these log tags.
            Log.e(watcher.javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.e(watcher.javaClass.simpleName, "selected selectedStateID  " + model.id)

            // The ID is stored as text, as the unfiltered click does, so the taluk loader can
            // parse it back.
            rr.selectedDisttID = model.id.toString()
            rr.selectedDisttName = model.name
            dialog.dismiss()
            rr.dialogShownOnce = false
            rr.binding.tvDistt.text = model.name
            rr.binding.tvTaluka.text = rr.resources.getString(R.string.select_taluka)
            rr.selectedTalukID = ""
            rr.selectedTalukName = ""
            rr.binding.tvGp.text = rr.resources.getString(R.string.select_gp)
            rr.selectedGpID = ""
            rr.selectedGpName = ""
            rr.binding.tvVillage.text = rr.resources.getString(R.string.select_village)
            rr.selectedVillageID = ""
            rr.selectedVillageName = ""
        }
    }

    /**
     * Filters the distt dialog as the user types and swaps in a new adapter that uses
     * DisttItemClick.
     */
    class DisttSearchWatcher(
        private val data: List<DisttTable>,
        private val rr: AddBwRR,
        private val plans_list_recycler: RecyclerView,
        private val dialog: Dialog
    ): TextWatcher {


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Filtering starts at two characters. An empty source list shows a toast saying no distt
         * data is downloaded.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A single typed character leaves the current list as it is.
            if (s.toString().length > 1) {
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(rr, rr.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

        /**
         * Keeps a row if its name or code contains the typed text, ignoring case. Typing "am"
         * keeps a row named "Sample".
         */
        private fun filterList(text: String) {
            val filteredList = ArrayList<DisttTable>()
            if (data.isNotEmpty()) {
                for (item in data) {
                    // The code is tested only when the name does not match, so no row is added
                    // twice.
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
         * A new layout manager and adapter are built on every filtered keystroke; the filtered
         * rows get the standalone click class, not the dialog's lambda.
         */
        fun resetAdapter(filteredList: ArrayList<DisttTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(rr)
            plans_list_recycler.layoutManager = mLayoutManager
            val mAdapter = DisttListAdapter(filteredList)
            plans_list_recycler.adapter = mAdapter
            // The click class closes this dialog after storing the pick, just as the unfiltered
            // click does.
            mAdapter.setOnItemClick(DisttItemClick(this, rr, dialog))
        }
    }

    /**
     * Click handler for filtered GP results. It stores the GP and resets the village, like the
     * unfiltered click.
     */
    internal class GpItemClick(
        private val rr: AddBwRR,
        private val dialog: Dialog
    ) : (GpTable) -> Unit {
        /**
         * The log tag comes from the activity's TAG through rr.
         */
        override fun invoke(model: GpTable) {
            Log.e(rr.TAG, "selected selectedGpName  " + model.name)
            Log.e(rr.TAG, "selected selectedGpID  " + model.id)

            rr.selectedGpID = model.id.toString()
            rr.selectedGpName = model.name
            dialog.dismiss()
            rr.dialogShownOnce = false
            rr.binding.tvGp.text = model.name
            rr.binding.tvVillage.text = rr.resources.getString(R.string.select_village)
            rr.selectedVillageID = ""
            rr.selectedVillageName = ""
        }
    }

    /**
     * Filters the GP dialog by name or code, from two characters, and attaches GpItemClick to each
     * new adapter.
     */
    class GpSearchWatcher(
        private val data: List<GpTable>,
        private val rr: AddBwRR,
        private val plans_list_recycler: RecyclerView,
        private val dialog: Dialog
    ): TextWatcher {


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * An empty source list shows a toast saying no GP data is downloaded.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(rr, rr.resources.getString(R.string.no_gp_downloaded),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

        /**
         * Matching ignores case and tests the code only when the name does not match.
         */
        private fun filterList(text: String) {
            val filteredList = ArrayList<GpTable>()
            if (data.isNotEmpty()) {
                for (item in data) {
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
         * The adapter and layout manager are rebuilt on each filtered keystroke.
         */
        fun resetAdapter(filteredList: ArrayList<GpTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(rr)
            plans_list_recycler.layoutManager = mLayoutManager
            val mAdapter = GpListAdapter(filteredList)
            plans_list_recycler.adapter = mAdapter
            mAdapter.setOnItemClick(GpItemClick(rr, dialog))
        }
    }

    /**
     * Android 13 and later: the rationale callback continues the request so the system prompt
     * appears. Once everything is granted, the listener starts the capture for the type; the
     * settings dialog appears if any permission is permanently denied.
     */
    class MyPermissions33AboveListener(
        private val type: Int,
        private val rr: AddBwRR
    ) : MultiplePermissionsListener {

        /**
         * Going on without a custom explanation brings up the system permission prompt.
         */
        override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
            token.continuePermissionRequest()
        }

        /**
         * The granted and permanently denied checks run independently; when only some permissions
         * are granted and none are permanently denied, nothing happens.
         */
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            // The capture starts only when every requested permission is granted.
            if (report.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type == rr.REQUEST_IMAGE_WELL) {
                    rr.dispatchTakePictureIntent(rr.REQUEST_IMAGE_WELL)
                } else if (type == rr.REQUEST_IMAGE_AADHAR) {
                    rr.dispatchTakePictureIntent(rr.REQUEST_IMAGE_AADHAR)
                } else {
                    // Any type other than the two camera codes, which in practice is the signature
                    // code, opens the drawing dialog.
                    rr.openSignatureDialog()
                }
            }
            // The settings dialog appears only for a permanent denial; an ordinary denial can be
            // retried by tapping the frame again.
            if (report.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied---> "+ report.deniedPermissionResponses)
                rr.showSettingsDialogAll(report.deniedPermissionResponses)
            }
        }
    }

    /**
     * Before Android 13: the same flow as the newer listener, for the storage-based permission
     * set.
     */
    class MyPermissionsListener(
        private val type: Int,
        private val rr: AddBwRR,
    ) : MultiplePermissionsListener {

        override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
            token.continuePermissionRequest()
        }

        /**
         * Same handling as the newer listener; the denial log here omits the list of denied
         * permissions.
         */
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            if (report.areAllPermissionsGranted()) {
                Utill.showLog("permissions", "Granted")
                if (type == rr.REQUEST_IMAGE_WELL) {
                    rr.dispatchTakePictureIntent(rr.REQUEST_IMAGE_WELL)
                } else if (type == rr.REQUEST_IMAGE_AADHAR) {
                    rr.dispatchTakePictureIntent(rr.REQUEST_IMAGE_AADHAR)
                } else {
                    rr.openSignatureDialog()
                }
            }
            // A permanent denial leads to the app settings, where the permission can be granted by
            // hand.
            if (report.isAnyPermissionPermanentlyDenied) {
                Utill.showLog("permissions", "Denied")
                rr.showSettingsDialogAll(report.deniedPermissionResponses)
            }
        }
    }

    /**
     * Click handler for filtered taluk results. It stores the taluk and resets GP and village.
     */
    internal class TalukaItemClick( private val rr: AddBwRR, private val dialog: Dialog) : (TalukTable) -> Unit {
        /**
         * Both lower levels are cleared, as they are in the unfiltered taluk click.
         */
        override fun invoke(model: TalukTable) {
            Log.e(rr.TAG, "selected selectedTalukName  " + model.name)
            Log.e(rr.TAG, "selected selectedTalukID  " + model.id)

            rr.selectedTalukID = model.id.toString()
            rr.selectedTalukName = model.name
            dialog.dismiss()
            rr.dialogShownOnce = false
            rr.binding.tvTaluka.text = model.name
            rr.binding.tvGp.text = rr.resources.getString(R.string.select_gp)
            rr.selectedGpID = ""
            rr.selectedGpName = ""
            rr.binding.tvVillage.text = rr.resources.getString(R.string.select_village)
            rr.selectedVillageID = ""
            rr.selectedVillageName = ""
        }
    }

    /**
     * Filters the taluk dialog by name or code from two characters and attaches TalukaItemClick to
     * each new adapter.
     */
    class TalukaSearchWatcher(
        private val data: List<TalukTable>,
        private val rr: AddBwRR,
        private val plans_list_recycler: RecyclerView,
        private val dialog: Dialog
    ): TextWatcher {


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * An empty source list shows a toast instead of filtering.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().length > 1) {
                if (data.isNotEmpty()) {
                    filterList(s.toString())
                } else {
                    Toast.makeText(rr, rr.resources.getString(R.string.no_distt_downloaded),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

        /**
         * Name is tested first and code second, both ignoring case, so each row is kept at most
         * once.
         */
        private fun filterList(text: String) {
            val filteredList = ArrayList<TalukTable>()
            if (data.isNotEmpty()) {
                for (item in data) {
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
         * Rebuilds the list with the filtered rows each time the search text changes.
         */
        fun resetAdapter(filteredList: ArrayList<TalukTable>) {
            plans_list_recycler.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(rr)
            plans_list_recycler.layoutManager = mLayoutManager
            val mAdapter = TalukaListAdapter(filteredList)
            plans_list_recycler.adapter = mAdapter
            mAdapter.setOnItemClick(TalukaItemClick(rr, dialog))
        }
    }

    /**
     * Filters the village dialog by name or code from two characters and handles clicks with an
     * inline lambda, not a separate click class.
     */
    class VillageSearchWatcher(
        private val data: List<VillageTable>, private val rr: AddBwRR,
        private val plansListRecycler: RecyclerView, private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * An empty source list shows a toast saying no village data is downloaded.
         */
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

        // Keeps villages whose name or code contains the typed text, ignoring case.
        private fun filterList(s: String) {
            // Filtering always runs over the full village list kept by the watcher.
            val filteredItems = ArrayList<VillageTable>()
            if (data.size > 0) {
                for (item in data) {
                    // Locale.ROOT lowercasing matches the no-argument lowercase the other watchers
                    // use, so results do not depend on the device language.
                    if (item.name.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))) {
                        filteredItems.add(item)
                    }else
                        if (item.code.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT)))
                        filteredItems.add(item)
                }
                resetAdapter(filteredItems)
            }
        }

        override fun afterTextChanged(s: Editable) {}

        /**
         * The village is the lowest level, so a pick only stores the village and closes the
         * dialog.
         */
        fun resetAdapter(filteredItems: java.util.ArrayList<VillageTable>) {
            plansListRecycler.setHasFixedSize(true)
            plansListRecycler.layoutManager = LinearLayoutManager(rr)
            val adapter = VillageListAdapter(filteredItems)
            plansListRecycler.adapter = adapter
            // Stores the ID and name and updates the label, as the unfiltered village click does.
            adapter.setOnItemClick {
                Log.e(rr.TAG, "selected selectedVillageName  " + it.name)
                Log.e(rr.TAG, "selected selectedVillageID  " + it.id)
                rr.selectedVillageID = it.id.toString()
                rr.selectedVillageName = it.name
                dialog.dismiss()
                rr.dialogShownOnce = false
                rr.binding.tvVillage.text = it.name
            }
        }
    }

    /**
     * A year-only picker listener that writes the chosen year as text into the sinking-year view
     * and keeps it in a shared IntRef.
     */
    class YearSetListener(
        private val activity: AddBwRR,
        private val year: Ref.IntRef
    ) : MonthPickerDialog.OnDateSetListener {

        /**
         * The month argument is ignored, since only the year matters here.
         */
        override fun onDateSet(
            selectedMonth: Int,
            selectedYear: Int
        ) {
            val formatted = "$selectedYear"
            activity.binding.tvSinkYear.setText(formatted)
            // The IntRef lets the code that created this listener read the chosen year after the
            // dialog closes.
            year.element = selectedYear
        }
    }
}
