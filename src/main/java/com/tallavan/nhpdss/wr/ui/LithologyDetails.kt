/*
 * Shows one borewell's stored details and lets the user record a lithology layer for it, either a
 * water or a rock formation, with a depth range, casing chips, a watermarked photo and a video,
 * then saves the row through LithoDBVM. The borewell id from the launching intent drives
 * everything: one observer fills the read-only labels and wires submit, another prefills the form
 * from saved rows, and setData, run on each resume, switches to the graph, legends and grouped
 * list once rows exist. Photo capture runs through a permission check, a temp file and the camera,
 * then compression, Base64 and a watermark, while the video value is read from the shared
 * Constants.VIDEO_DATA. The major-aquifer picker needs a principal aquifer chosen first, and a
 * successful submit reopens AddLithology for the same borewell.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.map
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.LithologyDetailsBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.models.RockTypeTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.responses.RockTypeData
import com.tallavan.nhpdss.wr.responses.expandable.ExpandableModel
import com.tallavan.nhpdss.wr.ui.adapters.ItemAdapter
import com.tallavan.nhpdss.wr.ui.adapters.LegendsAdapter
import com.tallavan.nhpdss.wr.ui.adapters.LithoGraphAdapter
import com.tallavan.nhpdss.wr.ui.adapters.NestedAdapter
import com.tallavan.nhpdss.wr.ui.adapters.RockTypeListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.SubRockTypeListAdapter
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.LithoCodes
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements both adapter click interfaces so this activity can be handed to ItemAdapter in
 * setData as its listener; both callbacks are empty here.
 */
class LithologyDetails : AppCompatActivity(), ItemAdapter.OnItemClickListener,
    NestedAdapter.OnItemClickListener {

    /**
     * Assigned in onCreate right after the locale is applied; because it is lateinit, any access
     * before that throws.
     */
    lateinit var mBinding: LithologyDetailsBinding
    private lateinit var sessionManagerr: SessionManager
    val TAG: String = this.javaClass.simpleName
    /**
     * Set to true when a picker dialog is shown or closed with its close icon, and to false when a
     * row is picked in either picker.
     */
    var dialogShownOnce = false
    /**
     * Null until the first emission of the borewell query in onCreate. Submit, the depth watcher,
     * validation and addWaterMark dereference it with !!, so they depend on that emission having
     * arrived.
     */
    private var borwellTable: BorwellTable? = null
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private val mLithoDBVM: LithoDBVM by viewModels()
    private val mRockTypeDBVM: RockTypeDBVM by viewModels()
    /**
     * Read from Constants.SELECTED_BORWELL_ID with a default of 0; setData skips all loading when
     * it is 0.
     */
    var borwellID = 0

    /**
     * Rows already stored for this borewell, refilled by the onCreate observer and by setData;
     * index 0 is the row used to prefill the form and to head the grouped list.
     */
    private var savedlithoList: MutableList<LithoTable> = ArrayList()
    /**
     * Grows by one row on each successful submit, and insertLitho receives the whole list each
     * time.
     */
    private var lithoTableList: MutableList<LithoTable> = ArrayList()

    /**
     * Groups handed to ItemAdapter; cleared at the start of each setData so that repeated resumes
     * start from an empty list.
     */
    val mExpandableList: MutableList<ExpandableModel> = ArrayList()
    /**
     * Holds the saved row that setData uses as the group head when it queries for members.
     */
    private var familyTableList: MutableList<LithoTable> = ArrayList()
    /**
     * Replaced with each member query result in setData.
     */
    private var membersTableList: MutableList<LithoTable> = ArrayList()

    /**
     * Rock-type rows after toSet() has dropped equal duplicates; filled in getRockTypeList.
     */
    private var rockTypeTableList: MutableList<RockTypeTable> = ArrayList()
    /**
     * Distinct principal-aquifer entries shown by the principal picker.
     */
    private var rockTypeDataList: MutableList<RockTypeData> = ArrayList()
    /**
     * Rock-type rows whose pAquifer equals selectedPAqufierName, shown by the major picker.
     */
    private var subrockTypeTableList: MutableList<RockTypeTable> = ArrayList()
    /**
     * REQUEST_IMAGE is passed to startActivityForResult and matched in onActivityResult;
     * REQUEST_VIDEO only selects the VideoScreen branch in dispatchTakePictureIntent and never
     * returns here as a result.
     */
    val REQUEST_IMAGE = 60
    val REQUEST_VIDEO = 70
    /**
     * Absolute path of the camera's output file, set in createImageFile and replaced by the
     * compressed file's path in onActivityResult.
     */
    var currentImagePath: String? = ""

    var currentVideoPath: String? = ""
    /**
     * Base64 of the final watermarked photo; it stays empty until a photo is processed, and
     * validation rejects submit while it is empty.
     */
    var base64StringImage: String? = ""
    var base64StringVideo: String? = ""
    /**
     * Rebuilt at the top of validation from the checked chipCasing chips in view order and joined
     * with ", "; with chips "A" and "B" checked it becomes "A, B", and with none checked it
     * becomes "".
     */
    var selectedCasing = ""
    /**
     * Set by the principal picker; a new choice there clears selectedMAqufierID and
     * selectedMAqufierName, so the major aquifer has to be picked again.
     */
    var selectedPAqufierName = ""
    var selectedMAqufierID = ""
    var selectedMAqufierName = ""
    /**
     * Default formation used until a chip in chipLithoFor is checked. onCreate replaces this
     * literal with the localized R.string._water text, which validation and submit compare against.
     */
    var selectedFormation = "Water"
    /**
     * Code and colour code of the picked major-aquifer row; submit falls back to LithoCodes.WATER
     * when the formation is water or the value is empty.
     */
    var selectedCode = ""
    var selectedColorCode = ""
    /**
     * Order matters: the saved language is applied before the layout is inflated, so the views and
     * the later getString calls use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManagerr = SessionManager(this)
        Constants.setAppLocale(this, "${sessionManagerr.getSelectedLanguage()["key_select_language"]}")
        mBinding = LithologyDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Cleared so that a video value left by an earlier screen does not satisfy validation's
        // video check.
        Constants.VIDEO_DATA = ""
        // Replaces the field's default with the localized label, which the formation checks in
        // validation and submit compare against.
        selectedFormation = resources.getString(R.string._water)
        mBinding.include.title.text = resources.getString(R.string.add_litho)
        mBinding.include.ivHome.visibility = View.GONE
        mBinding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        // Logout goes through a confirmation dialog that wipes local data before it leaves this
        // screen.
        mBinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }
        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        // Runs on each emission of the borewell row. The views are filled 100 ms later on the main
        // thread, and only when the row is non-null.
        mBorwellDBVM.getBorwellByBorwellID(borwellID).observe(this) {
            borwellTable = it
            Handler(Looper.getMainLooper()).postDelayed({
                if (borwellTable != null) {
                    setDataOnViews(it!!)
                }
            }, 100)
        }
        // When the borewell already has layers, the first saved row prefills depth, yield, remarks
        // and principal aquifer, yield and remarks are locked, and the media block is hidden.
        mLithoDBVM.getLithoByBorwellId(borwellID).observe(this) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (it != null) {
                    savedlithoList.clear()
                    savedlithoList.addAll(it)
                    if (savedlithoList.size > 0) {
                        mBinding.etYield.setText(savedlithoList[0]?.yield)
                        mBinding.etRemarks.setText(savedlithoList[0]?.remarks)
                        mBinding.etDepthFrom.setText("${savedlithoList[0]?.depthFrom}")
                        mBinding.etDepthTo.setText("${savedlithoList[0]?.depthTo}")
                        mBinding.tvPAqufier.text = savedlithoList[0]?.pAquifer
                        mBinding.etYield.isEnabled = false
                        mBinding.etRemarks.isEnabled = false
                        mBinding.llMedia.visibility = View.GONE
                    }
                }
            }, 100)
        }
        // Chip, media and picker listeners are wired once here; submit and the depth watcher are
        // wired in setDataOnViews because they read borwellTable.
        clickListeners()
    }

    /**
     * Copies the borewell's stored fields into the read-only labels, then wires the submit button
     * and the depth-to watcher, both of which compare against depthBelowGround.
     */
    private fun setDataOnViews(it: BorwellTable) {
        sessionManagerr.getUserId()["user_id"].toString()
        Runtime.getRuntime().gc()
        mBinding.tvBorwellId.text = "${it.borwellId}"
        mBinding.tvCreatedAt.text = it.createdAt
        mBinding.tvLocationType.text = it.locationType
        mBinding.tvBorewellLocationType.text = it.borewellLocationType
        mBinding.tvOwner.text = it.borewellOwner
        mBinding.tvOwnerType.text = it.ownerType
        mBinding.tvDistrict.text = it.districtName
        mBinding.tvTaluka.text = it.talukaName
        mBinding.tvGP.text = it.gpName
        mBinding.tvVillage.text = it.villageName
        mBinding.tvLocationOfWell.text = it.locationOfWell
        mBinding.tvWellType.text = it.typeOfWell
        mBinding.tvDiameterType.text = it.diameterValue
        mBinding.tvDepth.text = it.depthBelowGround
        mBinding.tvUserLatitude.text = it.userLatitude
        mBinding.tvUserLongitude.text = it.userLongitude
        // Depth-from starts at 0 each time the borewell row is loaded.
        mBinding.etDepthFrom.setText("${0}")


        // The video thumbnail is refreshed from Constants.VIDEO_DATA on every tap and before
        // validation, so the preview shows the current value even when validation fails.
        mBinding.btnSubmit.setOnClickListener {
            mBinding.ivVideo.setImageBitmap(Constants.createVideoThumb(this, Uri.parse(Constants.VIDEO_DATA)))
            System.gc()

            if (validation()) {
                // The stored user id is converted with toInt, which throws NumberFormatException
                // if the session value is not a whole number.
                val userId = "${sessionManagerr.getUserId()["user_id"]}".toInt()
                // A water layer stores blank aquifer, age and percentage fields and
                // LithoCodes.WATER for both code and colour; a rock layer stores those values but
                // a blank yield. Example: a rock layer whose selectedCode is still "" gets
                // LithoCodes.WATER as its code.
                lithoTableList.add(
                    LithoTable(
                        0,
                        0,
                        borwellTable!!.borwellId,
                        userId,
                        mBinding.etDepthFrom.text.toString().toDouble(),
                        mBinding.etDepthTo.text.toString().toDouble(),
                        selectedFormation,

                        if (selectedFormation == resources.getString(R.string._water)) "" else selectedPAqufierName,
                        if (selectedFormation == resources.getString(R.string._water)) "" else selectedMAqufierName,
                        if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvAge.text.toString(),
                        if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvRecommended.text.toString(),
                        if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvMinimum.text.toString(),
                        if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvMaximum.text.toString(),
                        if (selectedFormation != resources.getString(R.string._water) && selectedCode.isNotEmpty()) selectedCode else LithoCodes.WATER,
                        if (selectedFormation != resources.getString(R.string._water) && selectedColorCode.isNotEmpty()) selectedColorCode else LithoCodes.WATER,

                        selectedCasing,
                        if (selectedFormation == resources.getString(R.string._rock)) "" else mBinding.etYield.text.toString(),
                        mBinding.etRemarks.text.toString(),
                        base64StringImage!!,
                        Constants.VIDEO_DATA,
                        DateUtill.currentDate,
                        DateUtill.currentDate,
                        Constants.FROM_LOCAL,
                        false
                    )
                )
                // The insert is requested and the success dialog shown at once; nothing here waits
                // for the insert to finish.
                mLithoDBVM.insertLitho(lithoTableList)
                successAlert()
            }
        }

        // Only marks the field while the user types and does not block submit; validation repeats
        // the depth check.
        mBinding.etDepthTo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                if (s.toString().length >= 1) {
                    // Non-numeric text such as "." gives null, so the check is false and no error
                    // is set. With a well depth of 60, typing 75 sets the error.
                    if (s.toString().toDoubleOrNull()?.let { it > borwellTable!!.depthBelowGround.toDouble() } == true) {
                        mBinding.etDepthTo.error = "DepthTo cannot be greater than Well's depth."
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Opens AddLithology for the same borewell with source FROM_SERVER. FLAG_ACTIVITY_CLEAR_TOP
     * brings an existing AddLithology in the task to the top and finishes the activities above it,
     * and the zero transitions suppress the switch animation.
     */
    private fun refreshTheScreen() {
        val i = Intent(this@LithologyDetails, AddLithology::class.java)
        i.putExtra(Constants.SELECTED_BORWELL_ID, borwellID)
        i.putExtra(Constants.SOURCE, Constants.FROM_SERVER)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        overridePendingTransition(0, 0);
        startActivity(i)
        overridePendingTransition(0, 0);
    }

    /**
     * Non-cancelable, so the user has to press OK; the refresh is posted 200 ms after the dialog
     * is dismissed.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.litho_created))
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            if (dialog != null) {
                dialog.dismiss()
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshTheScreen()
                }, 200)
            }
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Returns false at the first failing check after it sets a field error or shows an alert, so
     * the user sees one problem per tap. Both branches check image, video, depths, casing and
     * remarks; water also needs yield, and rock needs both aquifers.
     */
    private fun validation(): Boolean {
        selectedCasing =
            mBinding.chipCasing.children
                .toList().filter { (it as Chip).isChecked }
                .joinToString(separator = ", ") { (it as Chip).text }
        if (selectedFormation.isEmpty()) {
            Constants.showAlertForValidation(this, "Choose formation.")
            return false
        }
        for (depth in listOf(mBinding.etDepthFrom, mBinding.etDepthTo)) {
            if (depth.text.toString().isNotEmpty() && depth.text.toString().toDoubleOrNull() == null) {
                depth.error = resources.getString(R.string.invalid_input)
                return false
            }
        }

        // Compared case-insensitively against the localized water label; any other formation takes
        // the rock branch.
        if (selectedFormation.lowercase() == resources.getString(R.string._water).lowercase()) {
            if (base64StringImage!!.isEmpty()) {
                Constants.showAlertForValidation(this, "Image is required.")
                return false
            }
            if (Constants.VIDEO_DATA.isEmpty()) {
                Constants.showAlertForValidation(this, "Video is required.")
                return false
            }

            if (mBinding.etDepthFrom.text.toString().isEmpty()) {
                mBinding.etDepthFrom.error = resources.getString(R.string.required_field)
                return false
            }
            if (mBinding.etDepthTo.text.toString().isEmpty()) {
                mBinding.etDepthTo.error = resources.getString(R.string.required_field)
                return false
            } else if (mBinding.etDepthTo.text.toString().toDouble() <= mBinding.etDepthFrom.text.toString()
                    .toDouble()
            ) {
                mBinding.etDepthTo.error =
                    resources.getString(R.string.depth_cannot_be_lesser)
                return false
            } else if (mBinding.etDepthTo.text.toString().toDouble() > borwellTable!!.depthBelowGround.toDouble()) {
                mBinding.etDepthTo.error = "DepthTo cannot be greater than Well's depth."
                return false
            }

            // Yield is required only for water layers, which matches submit keeping yield only
            // when the formation is not rock.
            if (mBinding.etYield.text.toString().isEmpty()) {
                mBinding.etYield.error = resources.getString(R.string.required_field)
                return false
            }
            if (selectedCasing.isEmpty()) {
                Constants.showAlertForValidation(this, "Casing Type is required.")
                return false
            }
            if (mBinding.etRemarks.text.toString().isEmpty()) {
                mBinding.etRemarks.error = resources.getString(R.string.required_field)
                return false
            }
        } else {
            // The rock branch does not ask for yield; its image, video and depth checks follow the
            // water branch.
            if (base64StringImage!!.isEmpty()) {
                Constants.showAlertForValidation(this, "Image is required.")
                return false
            }
            if (Constants.VIDEO_DATA.isEmpty()) {
                Constants.showAlertForValidation(this, "Video is required.")
                return false
            }
            if (mBinding.etDepthFrom.text.toString().isEmpty()) {
                mBinding.etDepthFrom.error = resources.getString(R.string.required_field)
                return false
            }
            if (mBinding.etDepthTo.text.toString().isEmpty()) {
                mBinding.etDepthTo.error = resources.getString(R.string.required_field)
                return false
            } else if (mBinding.etDepthTo.text.toString().toDouble() <= mBinding.etDepthFrom.text.toString()
                    .toDouble()
            ) {
                mBinding.etDepthTo.error =
                    resources.getString(R.string.depth_cannot_be_lesser)
                return false
            } else if (mBinding.etDepthTo.text.toString().toDouble() > borwellTable!!.depthBelowGround.toDouble()) {
                mBinding.etDepthTo.error = resources.getString(R.string.depth_cannot_be_greater_than_bw_depth)
                return false
            } else if (mBinding.etDepthTo.text.toString().toDouble() > borwellTable!!.depthBelowGround.toDouble()) {
                mBinding.etDepthTo.error = "DepthTo cannot be greater than Well's depth."
                return false
            }
            // Principal and major aquifer are required only for rock layers.
            if (selectedPAqufierName.isEmpty()) {
                Constants.showAlertForValidation(this, "Principal Aquifer is required.")
                return false
            }
            if (selectedMAqufierName.isEmpty()) {
                Constants.showAlertForValidation(this, "Major Aquifer is required.")
                return false
            }
            if (selectedCasing.isEmpty()) {
                Constants.showAlertForValidation(this, "Casing Type is required.")
                return false
            }
            if (mBinding.etRemarks.text.toString().isEmpty()) {
                mBinding.etRemarks.error = resources.getString(R.string.required_field)
                return false
            }
        }

        return true
    }

    private fun clickListeners() {
        // Walks every checked chip. A chip whose text equals the localized water label selects
        // water and shows yield; any other selects rock and shows the aquifer pickers instead.
        // With nothing checked the loop does not run and the previous formation stays.
        mBinding.chipLithoFor.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                // The comparison uses the chip's displayed text, so the chip label and
                // R.string._water have to match in the current language.
                if (chip.text == resources.getString(R.string._water)) {
                    selectedFormation = resources.getString(R.string._water)
                    mBinding.tivYield.visibility = View.VISIBLE
                    mBinding.tvPAqufier.visibility = View.GONE
                    mBinding.tvMAqufier.visibility = View.GONE
                } else {
                    selectedFormation = resources.getString(R.string._rock)
                    mBinding.tivYield.visibility = View.GONE
                    mBinding.tvPAqufier.visibility = View.VISIBLE
                    mBinding.tvMAqufier.visibility = View.VISIBLE
                }
            }
        }
        // Android 13 (TIRAMISU, API 33) and later request the READ_MEDIA permissions instead of
        // the storage ones.
        mBinding.flPhoto.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE)
            } else {
                myPermissions(REQUEST_IMAGE)
            }
        }
        mBinding.flVideo.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_VIDEO)
            } else {
                myPermissions(REQUEST_VIDEO)
            }
        }
        mBinding.tvPAqufier.setOnClickListener {
            getRockTypeList()
        }
        // The major-aquifer list is filtered by the principal aquifer, so it opens only after a
        // principal aquifer has been chosen.
        mBinding.tvMAqufier.setOnClickListener {
            if (selectedPAqufierName.isNotEmpty()) {
                getSubRockList()
            } else {
                Constants.showAlertForValidation(this, "Please Select Primary Aquifer first.")
            }
        }
    }

    /**
     * Asks for camera and media-read permissions through Dexter. When all are granted the capture
     * flow starts; when any is permanently denied, a dialog leads to app settings; otherwise
     * nothing more happens until the next tap.
     */
    private fun myPermissions33Above(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        dispatchTakePictureIntent(type)
                    }
                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // Runs after the grant check and separately from it.
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>,
                    token: PermissionToken,
                ) {
                    // Continues straight to the system prompt without showing an explanation
                    // first.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Same flow as myPermissions33Above, using the storage permissions that apply before Android
     * 13.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        dispatchTakePictureIntent(type)
                    }
                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>,
                    token: PermissionToken,
                ) {
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Proceeds only if some app can handle ACTION_IMAGE_CAPTURE, and creates the temp file for
     * both request types. A photo request passes a FileProvider URI as EXTRA_OUTPUT, so the camera
     * writes the full image into that file and onActivityResult can read it through
     * currentImagePath. A video request opens VideoScreen with startActivity, so no result comes
     * back here.
     */
    fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // On failure photoFile stays null and nothing is launched.
                Log.e(TAG, "dispatchTakePictureIntent: " + ex.toString())
            }

            if (photoFile != null) {
                if (type == REQUEST_IMAGE) {
                    // The authority has to match a FileProvider declared for the app; otherwise
                    // getUriForFile throws IllegalArgumentException.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE)
                } else if (type == REQUEST_VIDEO) {
                    val i = Intent(this@LithologyDetails, VideoScreen::class.java)
                    startActivity(i)
                }
            }
        }
    }

    /**
     * Creates a uniquely named empty .jpg in the app's external Pictures directory. The prefix is
     * "JPEG_" plus a yyyyMMdd_HHmmss stamp, and createTempFile inserts a random number before the
     * suffix, so two captures in the same second still get different names. The path goes to
     * currentImagePath or currentVideoPath depending on the request type.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir     /* directory */
        )
        if (type == REQUEST_IMAGE) {
            currentImagePath = ""
            currentImagePath = image.absolutePath
        } else if (type == REQUEST_VIDEO) {
            currentVideoPath = ""
            currentVideoPath = image.absolutePath
        }
        return image
    }

    /**
     * Handles only a successful photo capture. The file is compressed, read as Base64, decoded to
     * a bitmap, watermarked and re-encoded, and the result is shown in ivPhoto. A cancelled
     * capture leaves base64StringImage as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentImagePath: ", currentImagePath)
            // The path returned by compressImage replaces the camera file path; a null return
            // throws here.
            currentImagePath = PathUtil.compressImage(this, currentImagePath)!!
            if (currentImagePath!!.isNotEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentImagePath!!)
                )
                Log.i(TAG, "onActivityResult photoURI : " + photoURI)
                base64StringImage = ""
                Log.e(TAG, "currentImagePath --> $currentImagePath")
                if (currentImagePath!!.isNotEmpty()) {
                    base64StringImage =
                        PathUtil.getBase64StringFile(
                            File(
                                currentImagePath!!
                            )
                        )
                    Log.e(
                        TAG,
                        "tv_done onClick: " + base64StringImage!!.isNotEmpty().toString()
                    )
                    if (base64StringImage!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImage : $base64StringImage"
                        )
                    } else {
                        Constants.showAlertForValidation(
                            this,
                            "Select Image Again"
                        )
                    }
                }
                // The bitmap is rebuilt from the Base64 text rather than read from the file.
                val bitmap = PathUtil.base64ToBitmap(base64StringImage!!)
                val newBitmap = addWaterMark(File(currentImagePath), bitmap, 1)
                // This replaces the Base64 that addWaterMark set, so the stored image text comes
                // from the watermarked bitmap through Constants.bitmapToBase64String.
                base64StringImage = Constants.bitmapToBase64String(newBitmap!!)
                mBinding.ivPhoto.setImageBitmap(newBitmap)
            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Draws the project title and the borewell's stored latitude and longitude onto the bitmap and
     * overwrites the given file with the result as PNG bytes. It then refreshes base64StringImage
     * from that file and keeps a copy in app-private storage under a fixed name, which each call
     * overwrites. Type 1 uses "wellPhoto" and any other value uses "aadharphoto"; onActivityResult
     * passes 1.
     */
    private fun addWaterMark(image: File, bitmap: Bitmap, type: Int): Bitmap? {
        val wattermark_text_title_new = "Project:NHP/TALLAVAN"

        var l_lat = ""
        var l_long = ""
        // Uses the borewell's stored coordinates, not the userLatitude and userLongitude shown on
        // screen.
        l_lat = "Latitude: " + borwellTable!!.borewellLatitude
        l_long = "Longitude: " + borwellTable!!.borewellLongitude

        if (type == 1) {
            currentImagePath = image.absolutePath
        } else {
            currentImagePath = image.absolutePath
        }

        val watermarkedBitmap = Constants.applyWaterMarkEffectCameraImg(
            bitmap,
            wattermark_text_title_new, l_lat, l_long, Color.TRANSPARENT,
            200,
            Color.RED, 100, 74, true
        )

        // The file keeps its .jpg name but now holds PNG data; PNG is lossless, so the quality
        // value 100 has no effect.
        val fileOutputStream = FileOutputStream(image)
        val baos = ByteArrayOutputStream()
        watermarkedBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, baos)

        val imageBytes = baos.toByteArray()
        fileOutputStream.write(imageBytes)
        fileOutputStream.flush();
        fileOutputStream.close();
        baos.close();
        image.toURI();
        if (type == 1) {
            base64StringImage = PathUtil.getBase64StringFile(image)
            try {
                // MODE_PRIVATE writes into this app's internal files directory and replaces any
                // earlier file of that name; any error is printed and the method carries on.
                val fileOutputStream = openFileOutput(
                    "wellPhoto",
                    Context.MODE_PRIVATE
                )
                watermarkedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImage = PathUtil.getBase64StringFile(image)
            try {
                val fileOutputStream = openFileOutput(
                    "aadharphoto",
                    Context.MODE_PRIVATE
                )
                watermarkedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }


        return watermarkedBitmap
    }

    /**
     * Shows only the name of the first denied permission, with a button that opens the app's
     * settings page.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this@LithologyDetails)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Built from a literal package name, so the settings page that opens is the one for that
        // package.
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        // NEW_TASK opens the settings screen in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Loads the major aquifers for the chosen principal aquifer. The first emission of this query
     * opens the selection dialog; the observer is then removed.
     */
    private fun getSubRockList() {
        // A rock-type row qualifies when its pAquifer equals the chosen principal aquifer name
        // exactly. With "A" chosen, rows with pAquifer "A" are kept, and rows with "a" or "B" are
        // dropped.
        mRockTypeDBVM.getAllRockTypes.map { rows -> rows.filter { it.pAquifer == selectedPAqufierName } }.observeOnce(this) {
            subrockTypeTableList.clear()
            subrockTypeTableList.addAll(it)

            Log.e(
                TAG,
                "gettingData rockTypeTableList.size : ${subrockTypeTableList.size}"
            )
            Log.e(
                TAG,
                "gettingData rockTypeTableList : ${Gson().toJson(subrockTypeTableList)}"
            )
            setSubRockTypeList(subrockTypeTableList)
        }
    }

    /**
     * Builds a non-cancelable dialog from dialog_row_list that lists the given rows; it closes
     * through the close icon or when a row is picked. A pick stores the row's id, name, code and
     * colour code and shows its age and percentage values.
     */
    private fun setSubRockTypeList(data: List<RockTypeTable>) {
        val dialog = Dialog(this@LithologyDetails)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!

        header_text.text = resources.getString(R.string.select_m_aqufier)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this@LithologyDetails)
        plans_list_recycler.layoutManager = mLayoutManager
        // Initial adapter over the full list; the search watcher swaps in a new filtered adapter
        // on each keystroke, so clearing the search brings back the full list.
        val mAdapter = SubRockTypeListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // One click handler shared by the initial adapter and every filtered one, so a pick
        // behaves the same whether or not the list was searched.
        val onItemClick: (RockTypeTable) -> Unit = {
            Log.d(this::class.java.simpleName, "selected pAquifer  ${it.pAquifer}")
            Log.d(this::class.java.simpleName, "selected id  ${it.id}")
            selectedMAqufierID = "${it.id}"
            selectedMAqufierName= it.mAquiferName
            selectedCode = it.code
            selectedColorCode = it.colorCode
            dialog.dismiss()
            dialogShownOnce = false
            mBinding.tvMAqufier.text = it.mAquiferName
            mBinding.llStaticValues.visibility = View.VISIBLE
            mBinding.tvAge.text = it.age
            mBinding.tvRecommended.text = it.recommendedPercentage
            mBinding.tvMinimum.text = it.minimumPercentage
            mBinding.tvMaximum.text = it.maximumPercentage
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Shows only the major aquifers whose name contains the search text
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val filtered = data.filter { it.mAquiferName.contains(s.toString(), ignoreCase = true) }
                val filteredAdapter = SubRockTypeListAdapter(filtered)
                filteredAdapter.setOnItemClick(onItemClick)
                plans_list_recycler.adapter = filteredAdapter
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mAdapter.setOnItemClick(onItemClick)
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Builds the principal picker's entries from the rock-type rows: each row's pAquifer becomes
     * one RockTypeData, and the distinct entries are passed to setRockTypeList.
     */
    private fun getRockTypeList() {
        // rawList gets one entry per row. The later toSet() removes the repeats that compare
        // equal.
        val rawList = ArrayList<RockTypeData>()
        // If RockTypeData compares equal by name, rows with pAquifer A, A and B give two entries,
        // A and B.
        mRockTypeDBVM.getAllRockTypes.observeOnce(this@LithologyDetails) {
            rockTypeTableList.clear()
            rockTypeTableList.addAll(it.toSet().toList())
            rockTypeTableList.forEach { it ->
                rawList.add(RockTypeData(it.pAquifer))
            }
            rockTypeDataList.clear()
            rockTypeDataList.addAll(rawList.toSet().toList())

            Log.e(
                TAG,
                "gettingData rockTypeTableList.size : ${rockTypeTableList.size}"
            )
            Log.e(
                TAG,
                "gettingData rockTypeTableList : ${Gson().toJson(rockTypeTableList)}"
            )
            setRockTypeList(rockTypeDataList)
        }
    }


    /**
     * Sizes the graph to the space left in llDetails after the title and the ground image, and the
     * adapter scales the layers into that height. With llDetails at 1200 px, a 100 px title and a
     * 200 px ground image, the graph gets 900 px. The heights are read at call time and are 0
     * before layout; setData calls this 1500 ms after loading.
     */
    private fun setLithoGraph(list: MutableList<LithoTable>) {
        val graphHeight = mBinding.llDetails.height -
                (mBinding.tvGraphTitle.height + mBinding.ivGround.height)
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvLitho.layoutManager = mLayoutManager
        // The cast holds for savedlithoList, which is an ArrayList; any other MutableList
        // implementation would throw ClassCastException.
        val mAdapter = LithoGraphAdapter(this, list as ArrayList<LithoTable>, graphHeight)
        mBinding.rvLitho.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Same dialog as setSubRockTypeList, but for principal aquifers. Picking one stores its name,
     * resets the major-aquifer label and selection, and hides the age and percentage block,
     * because those values came from the earlier major aquifer.
     */
    private fun setRockTypeList(data: List<RockTypeData>) {
        val dialog = Dialog(this@LithologyDetails)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!

        header_text.text = resources.getString(R.string.select_p_aqufier)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this@LithologyDetails)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = RockTypeListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        val onItemClick: (RockTypeData) -> Unit = {
            Log.d(this::class.java.simpleName, "selected pAquifer  ${it.name}")
            selectedPAqufierName = it.name
            dialog.dismiss()
            dialogShownOnce = false
            mBinding.tvPAqufier.text = it.name
            mBinding.llStaticValues.visibility = View.GONE
            mBinding.tvMAqufier.text = resources.getString(R.string.select_m_aqufier)
            selectedMAqufierID = ""
            selectedMAqufierName= ""
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Shows only the principal aquifers whose name contains the search text
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val filteredAdapter = RockTypeListAdapter(filtered)
                filteredAdapter.setOnItemClick(onItemClick)
                plans_list_recycler.adapter = filteredAdapter
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mAdapter.setOnItemClick(onItemClick)
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Reloads on each resume, which includes coming back from the camera, VideoScreen or the
     * settings page.
     */
    override fun onResume() {
        super.onResume()
        setData()
    }

    /**
     * Switches the screen between form and results. When the borewell has saved layers, the form
     * is hidden and the grouped list shown, and the graph and legends are drawn 1500 ms later.
     * With none, the form and the no-data frame are shown and the legend is hidden. Both branches
     * run 100 ms after the query's first emission.
     */
    private fun setData() {
        mExpandableList.clear()
        familyTableList.clear()
        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        Log.e(TAG, "setData borwellID : $borwellID")
        if (borwellID != 0) {
            mLithoDBVM.getLithoByBorwellId(borwellID)
                .observeOnce(this@LithologyDetails) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        savedlithoList.clear()
                            savedlithoList.addAll(it)

                        if (savedlithoList.size > 0) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                setLithoGraph(savedlithoList)
                                setLithoGraphLegends(savedlithoList)
                            }, 1500)
                            mBinding.llForm.visibility = View.GONE
                            mBinding.mainRecView.visibility = View.VISIBLE
                            // Only the first saved row becomes a group head, so the loop below
                            // issues a single member query.
                            familyTableList.add(savedlithoList[0])
                        if (familyTableList.size > 0) {
                            mBinding.include.title.text =
                                resources.getString(R.string.litho_details)
                            // The member query uses the head row's own borwellId, which is this
                            // borewell, so the group's members are all of its saved layers, the
                            // head included.
                            familyTableList.forEach { litho ->
                                mLithoDBVM.getLithoByBorwellId(litho.borwellId)
                                    .observeOnce(this@LithologyDetails) { rockInfo ->
                                        Log.e(
                                            TAG,
                                            "Response members Gson : ${Gson().toJson(rockInfo)}"
                                        )
                                        Log.e(
                                            TAG,
                                            "Response family Gson  : ${Gson().toJson(litho)}"
                                        )
                                        membersTableList.clear()
                                        membersTableList.addAll(rockInfo)
                                        Log.e(
                                            TAG,
                                            "Response members : ${rockInfo.size}"
                                        )
                                        // An empty result adds no group.
                                        if (rockInfo.isNotEmpty() && rockInfo.size > 0) {
                                            mExpandableList.add(
                                                ExpandableModel(rockInfo, litho)
                                            )
                                            Log.e(
                                                TAG,
                                                "setupExpandableListData mExpandableList : ${mExpandableList.size}"
                                            )
                                            Log.e(
                                                TAG,
                                                "setupExpandableListData families : ${
                                                    Gson().toJson(
                                                        mExpandableList
                                                    )
                                                }"
                                            )
                                            // The adapter and the layout manager are rebuilt after
                                            // a group is added, with this activity as both click
                                            // listeners.
                                            mBinding.mainRecView.adapter = ItemAdapter(
                                                mExpandableList,
                                                this@LithologyDetails,
                                                this@LithologyDetails
                                            )
                                            mBinding.mainRecView.layoutManager =
                                                LinearLayoutManager(this@LithologyDetails).also {
                                                    it.orientation = LinearLayoutManager.VERTICAL
                                                }
                                        }
                                    }
                            }
                        }
                    } else {
                            // No saved layers: the entry form is shown, and the grouped list and
                            // legends are hidden.
                            mBinding.llForm.visibility = View.VISIBLE
                            mBinding.mainRecView.visibility = View.GONE
                            mBinding.tvLegend.visibility = View.GONE
                            mBinding.rvLegends.visibility = View.GONE
                            mBinding.flNoData.visibility = View.VISIBLE
                        }
                }, 100)
                }
        }
    }

    /**
     * Shows one legend entry per saved layer through LegendsAdapter; the same ArrayList cast as in
     * setLithoGraph applies here.
     */
    private fun setLithoGraphLegends(list: MutableList<LithoTable>) {
        mBinding.rvLegends.setHasFixedSize(true)
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvLegends.layoutManager = mLayoutManager

        val mAdapter = LegendsAdapter(this, list as ArrayList<LithoTable>)
        mBinding.rvLegends.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Required by the adapter interfaces; taps on a group or a row do nothing here.
     */
    override fun onFamilyClicked(position: Int, data: ExpandableModel) {

    }

    override fun onItemClicked(position: Int, data: LithoTable) {

    }

    /**
     * Non-cancelable confirmation. OK deletes the rows of each local table listed below, removes
     * the NHP folder from external storage, resets the session values and login status, and then
     * goes to the login screen; Cancel only closes the dialog.
     */
    fun logoutConformationAlert(context: Activity, message: String) {

        val builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
                .setMessage(message)
                .setCancelable(false)
        builder
            .setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->

                val mBorwellDBVM: BorwellDBVM by viewModels()
                // Each by viewModels() delegate here is scoped to this activity, so for a class
                // already held in a field it returns that same instance.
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

                // A failure to delete the folder is printed, and logout continues.
                try {
                    val extBaseDir = Environment.getExternalStorageDirectory()
                    val nhpFolder = File(extBaseDir.absoluteFile.toString() + "/NHP")
                    if (nhpFolder.exists()) {
                        println("File Exist$nhpFolder")
                        nhpFolder.deleteRecursively()
                        println("File Deleted")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Blanks the stored token, user, name, role and village values and resets the
                // setup flags and login status.
                sessionManagerr.setToken("")
                sessionManagerr.setUserId("")
                sessionManagerr.setName("")
                sessionManagerr.setRoleType("")
                sessionManagerr.setVillageId("")
                sessionManagerr.setIsSignUpSetup(false)
                sessionManagerr.setIsPinSetup(false)
                sessionManagerr.setIsPassSetup(false)
                sessionManagerr.createLoginStatus(false)
                dialog.dismiss()
                logoutNav(context)
            }
            .setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val nhpFolder = File(extBaseDir.absoluteFile.toString() + "/NHP")
        // Navigation to the login screen happens even when the NHP folder is still present,
        // because the local tables and session are already cleared.
        if (nhpFolder.exists()) {
            Log.e(TAG, "logoutNav: NHP folder still exists $nhpFolder")
        }
        // NEW_TASK together with CLEAR_TASK clears the whole task before the login screen starts,
        // so Back cannot return to the app's earlier screens; finish also closes this activity.
        val intent = Intent(context, NewLoginActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        context.finish()
    }
}
