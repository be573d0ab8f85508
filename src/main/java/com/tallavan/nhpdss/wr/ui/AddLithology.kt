/*
 * Shows one borewell's details and either collects the first lithology layer for it or, once
 * layers are stored, shows them as a graph, a legend and an expandable list. onCreate reads the
 * source and borewell id from the intent, loads the borewell row by server id or local id, and
 * fills the header views after a 100 ms delay; setData, run from onResume, then chooses between
 * the entry form and the saved-layer view. The form keeps its choices in fields (formation,
 * principal and major aquifer, code, color code, casing, base64 photo) that the chip group, the
 * two aquifer picker dialogs and the camera result write, and that validation and the submit
 * handler read. Video is read from Constants.VIDEO_DATA, which onCreate clears and onResume and
 * submit read back. A successful submit inserts one LithoTable row and restarts the screen with
 * the same extras; logout wipes the local tables, the session and an NHP folder before opening the
 * login screen.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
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
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.map
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.AddLithologyBinding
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
import java.util.ArrayList
import java.util.Date

class AddLithology : AppCompatActivity(), ItemAdapter.OnItemClickListener,
    NestedAdapter.OnItemClickListener {
    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so
     * nothing here may touch views before onCreate has run.
     */
    lateinit var mBinding: AddLithologyBinding
    /**
     * Activity-scoped ViewModel; the logout handler's own viewModels() lookups resolve to this
     * same instance because they share the activity's ViewModelStore.
     */
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private val mLithoDBVM: LithoDBVM by viewModels()
    private val mRockTypeDBVM: RockTypeDBVM by viewModels()

    /**
     * Null until the borewell observer in onCreate delivers a row. Submit, the depth checks, the
     * fab button and the watermark all dereference it with !!, so they rely on that load having
     * finished.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Intent's Constants.SOURCE extra as text; a missing extra becomes the text "null", which
     * matches neither branch in onCreate, so no borewell is loaded.
     */
    var borwellSource = ""
    /**
     * Server id when the source is FROM_SERVER, local row id when it is FROM_LOCAL; 0 when the
     * extra is missing, which makes setData skip its query.
     */
    var borwellID = 0
    private lateinit var sessionManager: SessionManager
    /**
     * Rows already stored for this borewell; both the onCreate observer and setData clear and
     * refill it, and setData passes it to the graph and legend adapters.
     */
    private val savedlithoList = mutableListOf<LithoTable>()
    /**
     * Rows handed to insertLitho on submit; the submit handler only appends to it.
     */
    private val lithoTableList = mutableListOf<LithoTable>()
    /**
     * One ExpandableModel per family row for mainRecView; setData clears it before rebuilding so
     * repeated resumes do not stack entries.
     */
    val mExpandableList = mutableListOf<ExpandableModel>()
    /**
     * Holds just the first saved row, used as the family header for the expandable list.
     */
    private val familyTableList = mutableListOf<LithoTable>()
    /**
     * Copy of the rows returned by the inner query in setData.
     */
    private val membersTableList = mutableListOf<LithoTable>()

    /**
     * Every rock type row, with exact duplicates removed, from the latest principal-aquifer
     * lookup.
     */
    private val rockTypeTableList = mutableListOf<RockTypeTable>()
    /**
     * Distinct principal aquifer names shown in the principal picker.
     */
    private val rockTypeDataList = mutableListOf<RockTypeData>()
    /**
     * Rock type rows whose pAquifer equals the chosen principal aquifer, shown in the major
     * picker.
     */
    private val subrockTypeTableList = mutableListOf<RockTypeTable>()

    val TAG: String = javaClass.simpleName

    /**
     * Request code passed to the camera through startActivityForResult and checked in
     * onActivityResult.
     */
    val REQUEST_IMAGE = 60
    /**
     * Video request code; it sends the user to VideoScreen instead of the camera and never returns
     * through onActivityResult.
     */
    val REQUEST_VIDEO = 70
    /**
     * Path of the temp file the camera writes into; onActivityResult replaces it with the
     * compressed file's path.
     */
    var currentImagePath: String? = ""
    var currentVideoPath: String? = ""
    /**
     * Base64 of the photo; empty until a capture succeeds, and validation treats empty as no
     * photo. After capture it holds the watermarked bitmap's encoding, which submit stores.
     */
    var base64StringImage: String? = ""
    var base64StringVideo: String? = ""

    /**
     * Written by validation from the checked casing chips joined with ", "; two checked chips
     * labelled A and B give "A, B", none gives "".
     */
    var selectedCasing = ""
    /**
     * Set by the principal picker; picking a new principal clears the major aquifer id and name
     * below.
     */
    var selectedPAqufierName = ""
    var selectedMAqufierID = ""
    /**
     * Empty means no major aquifer chosen, which fails validation for rock layers.
     */
    var selectedMAqufierName = ""
    /**
     * onCreate replaces this literal with the localized R.string._water text, which validation and
     * submit compare selectedFormation against.
     */
    var selectedFormation = "Water"
    /**
     * Code and color code of the picked major aquifer row; when either is empty, or the formation
     * is water, submit stores LithoCodes.WATER instead.
     */
    var selectedCode = ""
    var selectedColorCode = ""

    /**
     * Set true when a picker dialog is shown or closed with its close icon, false after an item is
     * picked.
     */
    var dialogShownOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        // The locale is applied before the layout is inflated so the inflated views and the
        // resource strings read below come from the chosen language.
        Constants.setAppLocale(this, sessionManager.getSelectedLanguage()["key_select_language"].toString())
        mBinding = AddLithologyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Clears video left by an earlier screen so validation cannot pass on a stale recording.
        Constants.VIDEO_DATA = ""
        // Uses the localized water text so that comparisons with chip text, validation and submit
        // all see the same string.
        selectedFormation = resources.getString(R.string._water)
        mBinding.include.title.text =  resources.getString(R.string.add_litho)
        mBinding.include.ivHome.visibility = View.GONE
        mBinding.include.leftHeaderIcon.setOnClickListener {
            finish()

        }
        mBinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
              this@AddLithology,resources.getString(R.string.logout_confirmation)
            )
        }
        // getStringExtra returns null when the extra is absent, and toString turns that into
        // "null".
        borwellSource = intent.getStringExtra(Constants.SOURCE).toString()
        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)


        // A server borewell is looked up by its borwellId column and a local one by its primary
        // key id; the same split decides the label in setDataOnViews and the id stored on submit.
        if (borwellSource == Constants.FROM_SERVER) {

            // observeOnce takes a single emission; views are filled 100 ms later from the emitted
            // row, and only when it was not null.
            mBorwellDBVM.getBorwellByBorwellID(borwellID).observeOnce(this@AddLithology) {
                borwellTable = it

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(({
                    if (borwellTable != null) {
                        setDataOnViews(it)
                    }

                }), 100)

            }
        } else if (borwellSource == Constants.FROM_LOCAL) {
            mBorwellDBVM.getBorwellByID(borwellID).observeOnce(this@AddLithology) {
                borwellTable = it

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(({
                    if (borwellTable != null) {
                        setDataOnViews(it)
                    }

                }), 100)

            }
        }

        // A lasting observer, unlike the lookups above, so it runs again whenever the rows for
        // this id change, for example after insertLitho. When rows exist, the first row's yield,
        // remarks, depths and principal aquifer are copied into the form, yield and remarks are
        // locked and the media area is hidden.
        mLithoDBVM.getLithoByBorwellId(borwellID).observe(this) { list ->
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(({
                if (list != null) {
                    savedlithoList.clear()
                    savedlithoList.addAll(list)
                    if (savedlithoList.size > 0) {
                        mBinding.etYield.setText(savedlithoList.get(0).yield)
                        mBinding.etRemarks.setText(savedlithoList.get(0).remarks)
                        // Doubles print with a decimal part, so a stored depth of 12 shows as
                        // "12.0".
                        mBinding.etDepthFrom.setText(savedlithoList.get(0).depthFrom.toString())
                        mBinding.etDepthTo.setText(savedlithoList.get(0).depthTo.toString())
                       mBinding.tvPAqufier.setText(savedlithoList.get(0).pAquifer)


                        mBinding.etYield.isEnabled = false
                        mBinding.etRemarks.isEnabled = false
                        mBinding.llMedia.visibility = View.GONE
                    }

                }

            }), 100)

        }
        // Listeners read the selection fields only when tapped, so they can be attached before the
        // borewell row arrives.
        clickListeners()


    }

    /**
     * Copies the borewell's fields into the header labels, then installs the submit handler and
     * the depth watcher. Submit has no listener until this runs, so a tap before the borewell row
     * loads does nothing.
     */
    private fun setDataOnViews(it: BorwellTable) {
        sessionManager.getUserId()["user_id"].toString()
        System.gc()
        // Shows whichever id was used to load the row: server id for FROM_SERVER, local id
        // otherwise.
        if (borwellSource == Constants.FROM_SERVER) {
            mBinding.tvBorwellId.text =
                it.borwellId.toString()
        } else {
            mBinding.tvBorwellId.text =
                it.id.toString()
        }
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
        // A new first layer always starts at depth 0.
        mBinding.etDepthFrom.setText("0")

        mBinding.btnSubmit.setOnClickListener {
            // Redraws the video thumbnail from Constants.VIDEO_DATA before validating, so the
            // preview matches what will be stored.
            mBinding.ivVideo.setImageBitmap(Constants.createVideoThumb(this,Uri.parse(Constants.VIDEO_DATA)))
            System.gc()
            if (validation()) {
                // When the formation is water, the aquifer, age and percentage fields are stored
                // empty; when it is rock, yield is stored empty. code and colorCode are
                // LithoCodes.WATER for water or when no major aquifer was picked. source is FROM_LOCAL for a
                // server borewell and FROM_LOCAL_BW for a local one, matching which id column
                // borwellId was read from.
                val litho = LithoTable(id = 0, lithoId = 0,
                    createdBy = sessionManager.getUserId()["user_id"].toString().toInt(),
                    borwellId = if (borwellSource == Constants.FROM_SERVER) borwellTable!!.borwellId else borwellTable!!.id,
                    depthFrom =  mBinding.etDepthFrom.text.toString().toDouble(),
                    depthTo = mBinding.etDepthTo.text.toString().toDouble(),
                    formation = selectedFormation,
                    pAquifer =if (selectedFormation == resources.getString(R.string._water)) "" else selectedPAqufierName ,
                    mAquifer =if (selectedFormation == resources.getString(R.string._water)) "" else selectedMAqufierName ,
                    age =if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvAge.text.toString(),
                    recommended =if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvRecommended.text.toString(),
                    min =if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvMinimum.text.toString(),
                    max =if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvMaximum.text.toString(),
                    code = if (selectedFormation != resources.getString(R.string._water) && selectedCode.length>0) selectedCode else LithoCodes.WATER,
                    colorCode = if (selectedFormation != resources.getString(R.string._water) && selectedColorCode.length>0)selectedColorCode else LithoCodes.WATER,
                    casing = selectedCasing,
                    yield = if (selectedFormation == resources.getString(R.string._rock)) "" else mBinding.etYield.text.toString(),
                    remarks = mBinding.etRemarks.text.toString(),
                    photo = base64StringImage!!,
                    video = Constants.VIDEO_DATA,
                    createdAt = DateUtill.currentDate,
                    updatedAt = DateUtill.currentDate,
                    source = if (borwellSource == Constants.FROM_SERVER) Constants.FROM_LOCAL else Constants.FROM_LOCAL_BW, isSync = false
                )
                // The new row is appended and the whole list passed to insertLitho; the lasting
                // observer in onCreate then sees the stored row.
                lithoTableList.add(litho)
                mLithoDBVM.insertLitho(lithoTableList)

                // The screen is restarted only after the user confirms the success dialog.
                successAlert()

            }
        }

        // Marks depthTo as soon as it exceeds the well depth, e.g. typing 75 for a 60 m well shows
        // the error while 7 does not. It only sets an error text; validation repeats the check
        // before anything is saved.
        mBinding.etDepthTo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().length >= 1) {
                    if (p0.toString().toDoubleOrNull()?.let { it > borwellTable!!.depthBelowGround.toDouble() } == true) {
                        mBinding.etDepthTo.error = "DepthTo cannot be greater than Well's depth."

                    }
                }
            }

            override fun afterTextChanged(p0: Editable) {

            }

        })
    }

    /**
     * Restarts this screen with the same borewell id and source so setData runs again and now
     * finds the saved row. With FLAG_ACTIVITY_CLEAR_TOP and the standard launch mode, the running
     * instance is finished and replaced; the two overridePendingTransition(0, 0) calls suppress
     * the transition animation.
     */
    private fun refreshTheScreen() {
        val i = Intent(this@AddLithology, AddLithology::class.java)
        i.putExtra(Constants.SELECTED_BORWELL_ID, borwellID)
        i.putExtra(Constants.SOURCE, borwellSource)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        overridePendingTransition(0, 0)
        startActivity(i)
        overridePendingTransition(0, 0)
    }

    /**
     * Non-cancelable confirmation; OK dismisses it and schedules the restart 200 ms later so the
     * dismissal completes first.
     */
    private fun successAlert() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder
            .setCancelable(false)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(resources.getString(R.string.litho_created))
            .setPositiveButton(
               resources.getString(R.string._ok)
            ) { dialog, _ ->
                if (dialog != null) {
                    dialog.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(({
                        refreshTheScreen()
                    }), 200)

                }
            }

        val mAlert = alertDialogBuilder.create()
        mAlert.show();
    }

    /**
     * Returns true only when every required input for the chosen formation is present. Checks run
     * in a fixed order and the first failure shows an alert or field error and returns false.
     * Example: From 10 and To 10 fails with depth_cannot_be_lesser; To 61 on a 60 m well fails
     * with the well-depth error.
     */
    private fun validation(): Boolean {
        // Casing is collected first because both formation branches check it and submit stores the
        // joined text.
        val list = mBinding.chipCasing.children.filter {
            (it as Chip).isChecked
        }.toList()
        selectedCasing = list.joinToString (", ") {
            (it as Chip).text
        }

        if (selectedFormation.length == 0) {
            Constants.showAlertForValidation(this,"Choose formation.")
            return false
        }
        for (depth in listOf(mBinding.etDepthFrom, mBinding.etDepthTo)) {
            if (depth.text.toString().isNotEmpty() && depth.text.toString().toDoubleOrNull() == null) {
                depth.error = resources.getString(R.string.invalid_input)
                return false
            }
        }
        // Case-insensitive match against the localized water text; any other formation takes the
        // rock branch, which needs aquifers instead of yield.
        if (selectedFormation.lowercase() == resources.getString(R.string._water).lowercase()) {
            if (base64StringImage!!.length == 0) {
                Constants.showAlertForValidation(this, "Image is required.")
                return false
            } else if (Constants.VIDEO_DATA.length == 0) {
                Constants.showAlertForValidation(this, "Video is required.")
                return false
            } else if (mBinding.etDepthFrom.text.toString().length == 0) {
                mBinding.etDepthFrom.error = resources.getString(R.string.required_field)
                return false
            } else if (mBinding.etDepthTo.text.toString().length == 0) {
                mBinding.etDepthTo.error = resources.getString(R.string.required_field)
                return false
            } else if (mBinding.etDepthTo.text.toString().toDouble() <= mBinding.etDepthFrom.text.toString().toDouble()) {
                mBinding.etDepthTo.error = resources.getString(R.string.depth_cannot_be_lesser)
                return false
            } else if (mBinding.etDepthTo.text.toString().toDouble() > borwellTable!!.depthBelowGround.toDouble()) {
                mBinding.etDepthTo.error = "DepthTo cannot be greater than Well's depth."
                return false
            }
            else if (mBinding.etYield.text.toString().length == 0) {
                mBinding.etYield.error = resources.getString(R.string.required_field)
                return false
            } else if (selectedCasing.length == 0) {
                Constants.showAlertForValidation(this, "Casing Type is required.")
                return false
            } else if (mBinding.etRemarks.text.toString().length == 0) {
                mBinding.etRemarks.error = resources.getString(R.string.required_field)
                return false
            } else {
                return true
            }
        }
        else if (base64StringImage!!.length == 0) {
            Constants.showAlertForValidation(this, "Image is required.")
            return false
        } else if (Constants.VIDEO_DATA.length == 0) {
            Constants.showAlertForValidation(this, "Video is required.")
            return false
        } else if (mBinding.etDepthFrom.text.toString().length == 0) {
            mBinding.etDepthFrom.error = resources.getString(R.string.required_field)
            return false
        } else if (mBinding.etDepthTo.text.toString().length == 0) {
            mBinding.etDepthTo.error = resources.getString(R.string.required_field)
            return false
        } else if (mBinding.etDepthTo.text.toString().toDouble() <= mBinding.etDepthFrom.text.toString().toDouble()) {
            mBinding.etDepthTo.error = resources.getString(R.string.depth_cannot_be_lesser)
            return false
        } else if (mBinding.etDepthTo.text.toString().toDouble() > borwellTable!!.depthBelowGround.toDouble()) {
            mBinding.etDepthTo.error = resources.getString(R.string.depth_cannot_be_greater_than_bw_depth)
            return false
        }
        else if (mBinding.etDepthTo.text.toString().toDouble() > borwellTable!!.depthBelowGround.toDouble()) {
            mBinding.etDepthTo.error = "DepthTo cannot be greater than Well's depth."
            return false
        }
        else if (selectedPAqufierName.length == 0) {
            Constants.showAlertForValidation(this, "Principal Aquifer is required.")
            return false
        }
        else if (selectedMAqufierName.length == 0) {
            Constants.showAlertForValidation(this, "Major Aquifer is required.")
            return false
        }
        else if (selectedCasing.length == 0) {
            Constants.showAlertForValidation(this, "Casing Type is required.")
            return false
        } else if (mBinding.etRemarks.text.toString().length == 0) {
            mBinding.etRemarks.error = resources.getString(R.string.required_field)
            return false
        } else {
            return true
        }
    }


    /**
     * Wires the formation chips, the photo and video tiles, both aquifer pickers and the fab
     * button.
     */
    private fun clickListeners() {
        // Every checked chip is visited; water text selects water, any other text selects rock,
        // and the last checked chip decides if several are checked. With none checked,
        // selectedFormation keeps its previous value.
        mBinding.chipLithoFor.setOnCheckedStateChangeListener { group, _ ->
            val ids = group.checkedChipIds.iterator()
            while (ids.hasNext()) {
                val id = ids.next()
                val chip = group.findViewById<Chip>(id)!!
                if (chip.text == resources.getString(R.string._water)) {
                    selectedFormation = resources.getString(R.string._water)
                    // Water shows the yield input and hides the aquifer pickers; rock does the
                    // reverse, matching which fields validation and submit use.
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
        mBinding.flPhoto.setOnClickListener {
            // Android 13 and later request the media permissions; older versions request storage
            // read and write.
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
        mBinding.tvMAqufier.setOnClickListener {
            // Major aquifers are filtered by the chosen principal aquifer, so the major picker
            // only opens after one is picked.
            if (selectedPAqufierName.length>0)
            {
                getSubRockList()
            }
            else{
                Constants.showAlertForValidation(this,"Please Select Primary Aquifer first.")
            }


        }
        // Opens AddSubLitho for adding further layers, passing the borewell id, area type,
        // location and source. The id comes from borwellId for FROM_SERVER and from the local id
        // for FROM_LOCAL; any other source sends no id extra.
        mBinding.fabPlus.setOnClickListener {
            val i = Intent(this@AddLithology, AddSubLitho::class.java)
            i.putExtra(Constants.SELECTED_IS_EDITABLE, "YES")

            if (borwellTable!!.source.equals(Constants.FROM_SERVER)) {
                i.putExtra(Constants.SELECTED_BORWELL_ID, borwellTable!!.borwellId)
            } else if (borwellTable!!.source.equals(Constants.FROM_LOCAL)) {
                i.putExtra(Constants.SELECTED_BORWELL_ID, borwellTable!!.id)
            }
            i.putExtra(Constants.SELECTED_RURAL_URBAN, borwellTable!!.urbanRural)
            i.putExtra(Constants.SELECTED_RESI_INDL, borwellTable!!.resiIndus)
            i.putExtra(Constants.MARKER_LATITUDE, borwellTable!!.userLatitude)
            i.putExtra(Constants.MARKER_LONGITUDE, borwellTable!!.userLongitude)

            i.putExtra(Constants.SOURCE, borwellTable!!.source)
            startActivity(i)
        }
    }
    /**
     * Requests camera and media permissions in one batch; the capture starts only when all are
     * granted, and any permanently denied one brings up the settings dialog. A rationale request
     * is simply continued, so the system prompt shows again without extra explanation.
     */
    private fun myPermissions33Above(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        dispatchTakePictureIntent(type)
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError: DexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Same flow as myPermissions33Above, with storage read and write in place of the media
     * permissions.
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
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError: DexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Does nothing unless some app can handle image capture. A temp file is created for both
     * types; a photo passes the file's FileProvider URI as EXTRA_OUTPUT and waits for a result,
     * while a video opens VideoScreen without asking for a result. If file creation throws, the
     * error is logged and nothing is launched.
     */
    fun dispatchTakePictureIntent(type: Int) {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(applicationContext!!.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(type)

            } catch (ex: IOException) {
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }
            if (photoFile != null) {
                if (type == REQUEST_IMAGE) {
                    // The authority string has to match a FileProvider declared in the app
                    // manifest, or getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        applicationContext!!,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE)
                } else if (type == REQUEST_VIDEO) {
                    val i =
                        Intent(this, VideoScreen::class.java)
                    startActivity(i)
                }

            }
        }
    }

    /**
     * Makes an empty .jpg in the app's external Pictures directory; createTempFile inserts
     * generated characters between the timestamped prefix and the suffix so names stay unique. The
     * path is kept in the image or video path field depending on type.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = applicationContext!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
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
     * Handles only a successful photo capture. The camera writes into the file at
     * currentImagePath, so the path is read from that field rather than from the returned data.
     * The file is compressed, Base64-encoded, decoded to a bitmap, watermarked and written back,
     * and the result is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentImagePath: ", currentImagePath)
            // PathUtil returns the compressed file's path, which replaces the camera's path for
            // every later step.
            currentImagePath = PathUtil.compressImage(this@AddLithology, currentImagePath)!!
            if (currentImagePath!!.length != 0) {
                val photoURI = FileProvider.getUriForFile(
                    this@AddLithology,
                    "com.tallavan.nhpdss.provider",
                    File(currentImagePath!!)
                )

                Log.i(TAG, "onActivityResult photoURI : " + photoURI)
                base64StringImage = ""
                Log.e(TAG, "currentImagePath --> $currentImagePath")

                if (!currentImagePath!!.isEmpty()) {
                    val base64StringFile = PathUtil.getBase64StringFile(File(currentImagePath!!))
                    base64StringImage = base64StringFile
                    Log.e(TAG, "tv_done onClick: " + (base64StringFile!!.isNotEmpty()))
                    if (base64StringImage!!.isNotEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImage : $base64StringImage")

                    } else {
                        Constants.showAlertForValidation(this,"Select Image Again")
                    }
                }
                // Decoding assumes the Base64 text above is not empty.
                var bitmap = PathUtil.base64ToBitmap(base64StringImage!!)

                val photoFile = File(currentImagePath)

                var mBitmap = addWaterMark(
                    photoFile,
                    bitmap,
                    type = 1
                )

                // This re-encoding of the watermarked bitmap overrides the value addWaterMark set
                // from the file, and is what submit stores.
                base64StringImage = Constants.bitmapToBase64String(mBitmap!!)
                mBinding.ivPhoto.setImageBitmap(mBitmap)

            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }


    /**
     * Draws a title and the borewell's latitude and longitude onto the bitmap via
     * Constants.applyWaterMarkEffectCameraImg, then overwrites photoFile with the result as PNG
     * and reloads base64StringImage from that file. A copy also goes to an app-private internal
     * file whose name depends on type.
     */
    private fun addWaterMark(
        photoFile: File?,
        bitmap: Bitmap,
        type: Int,

        ): Bitmap? {
        val title = "Project:DEMO/EXAMPLE"
        // Uses the borewell's recorded coordinates, not the device's current position.
        val lat =borwellTable!!.borewellLatitude
        val long = borwellTable!!.borewellLongitude

        val latitude = "Latitude: $lat"
        val longitude = "Longitude: $long"
        if (type == 1) {
            currentImagePath = photoFile!!.absolutePath
        } else currentImagePath = photoFile!!.absolutePath
        val watermarkedBitmap = Constants.applyWaterMarkEffectCameraImg(
            bitmap,
            title,
            latitude,
            longitude,
            0,
            200,
            Color.RED,
            100,
            74,
            true
        )
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        if (photoFile != null) {
            val out = FileOutputStream(photoFile)
            val stream = ByteArrayOutputStream()
            watermarkedBitmap!!.compress(Bitmap.CompressFormat.PNG, 100 /*quality*/, stream)
            val byteArray: ByteArray = stream.toByteArray()
            out.write(byteArray)
            out.flush()
            out.close()
            stream.close()
            photoFile.toURI()
            if (type == 1) {
                base64StringImage = PathUtil.getBase64StringFile(photoFile)
                val fos: FileOutputStream

                try {
                    // MODE_PRIVATE replaces any earlier file of this name on each capture;
                    // failures are only printed.
                    fos = openFileOutput("wellPhoto", MODE_PRIVATE)
                    watermarkedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                base64StringImage = PathUtil.getBase64StringFile(photoFile)
                val fos: FileOutputStream

                try {
                    fos = openFileOutput("aadharphoto", MODE_PRIVATE)
                    watermarkedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return watermarkedBitmap

    }

    /**
     * Called only when at least one permission is permanently denied, so the list is never empty;
     * the message shows the first denied permission's name. The button leads to the app's system
     * settings page.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: MutableList<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")

        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton("GOTO SETTINGS",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                openSettings()
            })
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package:" URI with the app's package makes the settings screen open on this app's
        // details page.
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        // NEW_TASK starts the settings screen in a task of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
    /**
     * The observer is removed after its first emission and keys the query on the chosen principal
     * aquifer name. Each tap builds and shows one new dialog.
     */
    private fun getSubRockList() {
        // The filter runs in memory on every rock type row, keeping rows whose pAquifer equals the
        // chosen name exactly.
        mRockTypeDBVM.getAllRockTypes.map { rows -> rows.filter { it.pAquifer == selectedPAqufierName } }
            .observeOnce(this@AddLithology) {
            subrockTypeTableList.clear()
            subrockTypeTableList.addAll(it)
            Log.e(TAG, "gettingData rockTypeTableList.size : " + subrockTypeTableList.size)
            Log.e(
                TAG,
                "gettingData rockTypeTableList : " + Gson().toJson(subrockTypeTableList)
            )

            setSubRockTypeList(
                subrockTypeTableList
            )

        }

    }
    /**
     * Builds a non-cancelable list dialog of major aquifers. Picking a row records its id, name,
     * code and color code, fills the label and shows the row's age and percentage values. The
     * close icon only dismisses, leaving the current selection as it was.
     */
    private fun setSubRockTypeList(data: MutableList<RockTypeTable>) {
        val dialog = Dialog(this@AddLithology)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!
        header_text.setText(resources.getString(R.string.select_m_aqufier))
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager =
            LinearLayoutManager(this@AddLithology)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = SubRockTypeListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true

        }
        // Filters the list by the typed text and shows the matches in the dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every keystroke builds a fresh adapter from the full list and attaches the same pick
            // handler again, because a new adapter has none. Matching ignores case, and empty text
            // keeps every row.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filtered = data.filter {
                    it.mAquiferName.contains(s.toString(), ignoreCase = true)
                }.toMutableList()
                val filteredAdapter = SubRockTypeListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick { model ->
                    selectedMAqufierID = model.id.toString()
                    selectedMAqufierName = model.mAquiferName
                    selectedCode = model.code
                    selectedColorCode = model.colorCode
                    dialog.dismiss()
                    dialogShownOnce = false
                    mBinding.tvMAqufier.text = model.mAquiferName
                    mBinding.llStaticValues.visibility = View.VISIBLE
                    mBinding.tvAge.text = model.age
                    mBinding.tvRecommended.text = model.recommendedPercentage
                    mBinding.tvMinimum.text = model.minimumPercentage
                    mBinding.tvMaximum.text = model.maximumPercentage
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Pick handler for the unfiltered list; it does the same work as the filtered one above.
        mAdapter.setOnItemClick { model ->
            Log.d(
                this@AddLithology::class.java.simpleName,
                "selected pAquifer  ${model.pAquifer}"
            )
            Log.d(this@AddLithology::class.java.simpleName, "selected id  ${model.id}")
            selectedMAqufierID = model.id.toString()
            selectedMAqufierName = model.mAquiferName
            selectedCode = model.code
            selectedColorCode = model.colorCode
            dialog.dismiss()
            dialogShownOnce = false
            mBinding.tvMAqufier.text = model.mAquiferName
            mBinding.llStaticValues.visibility = View.VISIBLE
            mBinding.tvAge.text = model.age
            mBinding.tvRecommended.text = model.recommendedPercentage
            mBinding.tvMinimum.text = model.minimumPercentage
            mBinding.tvMaximum.text = model.maximumPercentage


        }
        // The dialog was created in this call, so this check always passes and it is shown.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private fun getRockTypeList() {
        // Filled once per tap from the current rows, then deduplicated.
        val rawList = mutableListOf<RockTypeData>()
        // toSet drops entries that are equal under the row type's equals, once for the rows and
        // once for the principal aquifer names mapped from them, so the picker lists each name
        // once.
        mRockTypeDBVM.getAllRockTypes
            .observeOnce(this@AddLithology) {
            rockTypeTableList.clear()
                rockTypeTableList.addAll(it.toSet().toList())
                rockTypeTableList.forEach {
                    rawList.add(RockTypeData(it.pAquifer))
                }
                rockTypeDataList.clear()
                rockTypeDataList.addAll(rawList.toSet().toList())
                Log.e(TAG, "gettingData rockTypeTableList.size : " + rockTypeTableList.size)
                Log.e(
                    TAG,
                    "gettingData rockTypeTableList : " + Gson().toJson(rockTypeTableList)
                )

                setRockTypeList(
                    rockTypeDataList
                )

        }
    }

    /**
     * Binds the depth graph from the given rows. It is called 1500 ms after the data arrives, so
     * the views used for the height have already been laid out. The cast holds because the caller
     * passes a list made with mutableListOf, which is an ArrayList.
     */
    private fun setLithoGraph(familyTableList: List<LithoTable>) {

        /**LithoRecView Height for matching with tvGraphTitle and ivGround*/
        val height =
            mBinding.llDetails.height - (mBinding.tvGraphTitle.height + mBinding.ivGround.height)

        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvLitho.layoutManager = mLayoutManager
        val mAdapter = LithoGraphAdapter(this, familyTableList as ArrayList<LithoTable>,height)
        mBinding.rvLitho.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the principal aquifer picker. Picking a name hides the age and percentage block and
     * resets the major aquifer label, id and name, so a major aquifer chosen under another
     * principal cannot stay selected.
     */
    private fun setRockTypeList(data: List<RockTypeData>) {
        val dialog = Dialog(this@AddLithology)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!
        header_text.setText(resources.getString(R.string.select_p_aqufier))
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager =
            LinearLayoutManager(this@AddLithology)
                plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = RockTypeListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true

        }
        // Filters the list by the typed text and shows the matches in the dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Same per-keystroke rebuild as in the major picker, matching on the aquifer name
            // without regard to case.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filtered = data.filter {
                    it.name.contains(s.toString(), ignoreCase = true)
                }.toMutableList()
                val filteredAdapter = RockTypeListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick { model ->
                    selectedPAqufierName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    mBinding.tvPAqufier.text = model.name
                    mBinding.llStaticValues.visibility = View.GONE
                    mBinding.tvMAqufier.text = resources.getString(R.string.select_m_aqufier)
                    selectedMAqufierID = ""
                    selectedMAqufierName = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mAdapter.setOnItemClick { model ->
            Log.d(
                this@AddLithology::class.java.simpleName,
                "selected pAquifer  ${model.name}"
            )
            selectedPAqufierName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            mBinding.tvPAqufier.text = model.name
            mBinding.llStaticValues.visibility = View.GONE
            mBinding.tvMAqufier.text = resources.getString(R.string.select_m_aqufier)
            selectedMAqufierID = ""
            selectedMAqufierName = ""

        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Reloads the stored layers on every resume, including after returning from AddSubLitho or
     * VideoScreen, and shows a video thumbnail once Constants.VIDEO_DATA is filled.
     */
    override fun onResume() {
        super.onResume()
        setData()

        if (Constants.VIDEO_DATA.length > 0) {
            mBinding.ivVideo.setImageBitmap(Constants.createVideoThumb(this,Uri.parse(Constants.VIDEO_DATA)))

        }

    }

    /**
     * Both adapter callbacks are empty, so taps in the expandable list do nothing on this screen.
     */
    override fun onFamilyClicked(position: Int, data: ExpandableModel) {
    }

    override fun onItemClicked(position: Int, data: LithoTable) {
    }

    /**
     * Decides between the form and the saved-layer view. With stored rows, the form is hidden, the
     * fab and list appear, the graph and legend are drawn 1500 ms later and the first row is
     * loaded as the single family entry. With none, the form and a no-data box showing the well
     * depth appear.
     */
    private fun setData() {
        // Clearing first keeps entries from piling up across repeated resumes.
        mExpandableList.clear()
        familyTableList.clear()

        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        Log.e(TAG, "setData borwellID : $borwellID")
        // An id of 0 means none was passed, so nothing is loaded and the views keep their layout
        // defaults.
        if (borwellID != 0) {
            mLithoDBVM.getLithoByBorwellId(borwellID).observeOnce(this@AddLithology) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(({
                    savedlithoList.clear()
                    savedlithoList.addAll(it)
                    if (savedlithoList.size > 0) {
                        // Second delay, 1500 ms on top of the first 100 ms, so the graph measures
                        // laid-out views.
                        handler.postDelayed(({
                            setLithoGraph(savedlithoList)
                            setLithoGraphLegends(savedlithoList)

                        }), 1500)
                        mBinding.llForm.visibility = View.GONE
                        mBinding.fabPlus.visibility = View.VISIBLE
                        mBinding.mainRecView.visibility = View.VISIBLE
                        // familyTableList holds just this first row, so the loop below runs once.
                        familyTableList.add(savedlithoList[0])
                        if (familyTableList.size > 0) {
                            mBinding.include.title.text =
                               resources. getString(R.string.litho_details)
                            familyTableList.forEach { familyTable ->
                                mLithoDBVM.getLithoByBorwellId(familyTable.borwellId).observeOnce(this) { rockInfo ->

                                    Log.e(
                                        TAG,
                                        "Response members Gson : " + Gson().toJson(rockInfo)
                                    )
                                    Log.e(
                                        TAG,
                                        "Response family Gson  : " + Gson().toJson(familyTable)
                                    )
                                    membersTableList.clear()
                                    membersTableList.addAll(rockInfo)
                                    Log.e(TAG, "Response members : " + rockInfo.size)

                                    // An empty result leaves the list and adapter untouched.
                                    if (rockInfo.size > 0) {
                                        mExpandableList.add(
                                            ExpandableModel(

                                                rockInfo,
                                                familyTable
                                            )
                                        )
                                        Log.e(TAG, "setupExpandableListData mExpandableList : " + mExpandableList.size )
                                        Log.e(TAG, "setupExpandableListData families : " + Gson().toJson(mExpandableList))

                                        val adapter =
                                            ItemAdapter(
                                                mExpandableList, this,
                                                this
                                            )

                                        mBinding.mainRecView.setAdapter(adapter)
                                        val llm = LinearLayoutManager(this)
                                        llm.orientation = LinearLayoutManager.VERTICAL
                                        mBinding.mainRecView.setLayoutManager(llm)
                                    }
                                }
                            }
                        }
                    } else {
                        mBinding.llForm.visibility = View.VISIBLE
                        mBinding.fabPlus.visibility = View.GONE
                        mBinding.mainRecView.visibility = View.GONE
                        mBinding.tvLegend.visibility = View.GONE
                        mBinding.rvLegends.visibility = View.GONE
                        mBinding.flNoData.visibility = View.VISIBLE
                        // Reads "60.0 Meter"-style text from the borewell's depth; if the borewell
                        // row has not loaded yet, the template prints "null Meter".
                        mBinding.tvNoData.text = "${borwellTable?.depthBelowGround} Meter"

                    }
                }), 100)

            }
        }


    }

    /**
     * Binds the legend list from the same rows as the graph; the ArrayList cast relies on the
     * caller's mutableListOf list.
     */
    private fun setLithoGraphLegends(familyTableList: List<LithoTable>) {
        mBinding.rvLegends.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvLegends.layoutManager = mLayoutManager
        val mAdapter = LegendsAdapter(this, familyTableList as ArrayList<LithoTable>)
        mBinding.rvLegends.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Confirmation dialog for logout; Cancel only dismisses. OK empties all eight local tables,
     * tries to delete an NHP folder at the external storage root, resets every session value, then
     * opens the login screen.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(
            context.getString(R.string.app_name)
        )
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, _ ->

            val mBorwellDBVM = viewModels<BorwellDBVM>()
            val mLithoDBVM = viewModels<LithoDBVM>()
            val mPermissionDBVM = viewModels<PermissionDBVM>()
            val mDisttDBVM = viewModels<DisttDBVM>()
            val mGpDBVM = viewModels<GpDBVM>()
            val mRockTypeDBVM = viewModels<RockTypeDBVM>()
            val mTalukDBVM = viewModels<TalukDBVM>()
            val mVillageDBVM = viewModels<VillageDBVM>()


            mBorwellDBVM.value.deleteAllBorewells()
            mLithoDBVM.value.deleteAllLithos()
            mPermissionDBVM.value.deleteAllPermissions()

            mDisttDBVM.value.deleteAllDistrict()
            mGpDBVM.value.deleteAllGPs()
            mRockTypeDBVM.value.deleteAllRockTypes()
            mTalukDBVM.value.deleteAllTaluk()
            mVillageDBVM.value.deleteAllVillages()


            // A failure to delete the folder is only printed; logout continues either way.
            try {
                val extBaseDir = Environment.getExternalStorageDirectory()
                val nhpFolder = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (nhpFolder.exists()) {
                    println("File Exist" + nhpFolder)
                    nhpFolder.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Session values are reset after the tables are cleared and before navigation, so the
            // login screen starts with no stored token, user or setup flags.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")

            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            logoutNav(context)
        }
        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Navigates to login whether or not the NHP folder could be deleted; a folder left behind is
     * only logged.
     */
    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val nhpFolder = File(extBaseDir.absoluteFile.toString() + "/NHP")
        if (nhpFolder.exists()) {
            Log.e(TAG, "logoutNav: NHP folder still exists")
        }
        run {
            val intent =
                Intent(context, NewLoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes every screen below login, so Back cannot return to
            // this one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            context.finish()
        }
    }



}
