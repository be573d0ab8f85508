/*
 * Lets the user edit one stored lithology layer of a borewell and save it back through LithoDBVM.
 * onCreate reads the borewell and layer ids from the intent and observes both rows. After short
 * delays it fills the read-only borewell header and the layer form, and setDataOnViews installs
 * the submit handler there. onResume reloads every layer of the borewell to draw the depth graph
 * and its legend. The aquifer pickers and chips write their choices into shared selected* fields,
 * which validation and the submit handler later read to build the saved LithoTable. Logout wipes
 * the local tables, the NHP folder and the session, then opens the login screen.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.map
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.EditLithoBinding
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
import com.tallavan.nhpdss.wr.ui.adapters.LegendsAdapter
import com.tallavan.nhpdss.wr.ui.adapters.LithoGraphAdapter
import com.tallavan.nhpdss.wr.ui.adapters.RockTypeListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.SubRockTypeListAdapter
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.LithoCodes
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import java.io.File

/**
 * The selected* fields are the state shared between the chip and picker listeners and the submit
 * handler. lithoTable must be loaded before submit, because the handler dereferences it with !!
 * for the stored id, borwellId, media and source.
 */
class EditLitho : AppCompatActivity() {
    val TAG = this::class.java.simpleName
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private val mLithoDBVM: LithoDBVM by viewModels()
    private val mRockTypeDBVM: RockTypeDBVM by viewModels()

    lateinit var mBinding: EditLithoBinding
    private lateinit var sessionManagerr: SessionManager

    /**
     * Every layer of the borewell, read once per resume in setData; it feeds both the graph and
     * the legend adapters.
     */
    private var savedlithoList = mutableListOf<LithoTable>()
    /**
     * The list handed to insertLitho. It receives the loaded layer in the onCreate observer and
     * the edited layer on submit, so it can hold more than one row.
     */
    private var lithoTableList = mutableListOf<LithoTable>()

    val mExpandableList: MutableList<ExpandableModel> = ArrayList()
    private var familyTableList = mutableListOf<LithoTable>()
    private var membersTableList = mutableListOf<LithoTable>()
    /**
     * Full rock type rows from the last primary-aquifer lookup; rockTypeDataList below holds their
     * distinct primary names, and subrockTypeTableList the rows that match the chosen primary.
     */
    private var rockTypeTableList = mutableListOf<RockTypeTable>()
    private var rockTypeDataList = mutableListOf<RockTypeData>()
    private var subrockTypeTableList = mutableListOf<RockTypeTable>()
    private var borwellTable: BorwellTable? = null
    private var lithoTable: LithoTable? = null
    var borwellID: Int = 0
    var lithoID: Int = 0
    /**
     * Set true when a picker dialog is shown or closed with its icon, and false after an item is
     * picked.
     */
    var dialogShownOnce = false

    var selectedCasing = ""
    var selectedPAqufierName = ""
    var selectedMAqufierName = ""
    /**
     * Compared against R.string._water, never this literal, in validation and submit; it is
     * replaced by the stored layer's formation once the layer loads.
     */
    var selectedFormation = "Water" // Water , Rock
    /**
     * selectedCode and selectedColorCode come from the major-aquifer pick and are saved only for
     * non-water formations; when a value is empty, submit stores LithoCodes.WATER instead.
     */
    var selectedCode = ""
    var selectedColorCode = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManagerr = SessionManager(this)
        // The locale is applied before inflation and before any resources.getString call below, so
        // the title, chips and alerts use the selected language.
        Constants.setAppLocale(
            this, sessionManagerr.getSelectedLanguage().get("key_select_language").toString()
        )
        mBinding = EditLithoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.include.title.setText(resources.getString(R.string.edit_litho))
        mBinding.include.ivHome.visibility = View.GONE
        mBinding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        mBinding.include.rightHeaderIcon.setOnClickListener {
            val alertMsg = resources.getString(R.string.logout_confirmation)
            logoutConformationAlert(this, alertMsg)
        }

        // Both ids default to 0 when the extra is missing. A zero borwellID makes setData skip
        // loading the graph.
        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        lithoID = intent.getIntExtra(Constants.SELECTED_LITHO_ID, 0)
        Log.e(TAG, "onCreate borwellID : $borwellID")
        Log.e(TAG, "onCreate lithoID : $lithoID")

        if (borwellTable == null) {
            // LITHOLOGY-tab layers (FROM_LOCAL) key a server well by its borwellId, the others by row id.
            (if (intent.getStringExtra(Constants.SOURCE) == Constants.FROM_LOCAL) mBorwellDBVM.getBorwellByBorwellID(borwellID)
            else mBorwellDBVM.getBorwellByID(borwellID)).observe(this) {
                borwellTable = it
                // Each emission posts a new 400 ms task. The view fill only happens if the field
                // is non-null when the task runs, and setDataOnViews also installs the submit
                // handler, so submit does nothing before the borewell is loaded.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (borwellTable != null) {
                        setDataOnViews(it)
                    }
                }, 400)
            }
        }

        // Each non-null emission shows the form, appends the row to lithoTableList and fills the
        // form after 100 ms, so a second emission appends the row again.
        mLithoDBVM.getLithoById(lithoID).observe(this) {
            lithoTable = it
            Handler(Looper.getMainLooper()).postDelayed({
                if (lithoTable != null) {
                    mBinding.llForm.visibility = View.VISIBLE
                    lithoTableList.add(it)
                    setLithoDataOnViews(it)
                }
            }, 100)
        }
        mBinding.etDepthFrom.isEnabled = false
        mBinding.etDepthTo.isEnabled = false
    }

    private fun setLithoDataOnViews(it: LithoTable) {
        // The listener is installed before the formation chip is checked below, so that check
        // fires it and sets the visibility of yield and the aquifer pickers for the stored
        // formation.
        mBinding.chipLithoFor.setOnCheckedStateChangeListener { group, _ ->
            val selectedChipIds: List<Int> = group.checkedChipIds
            for (id in selectedChipIds) {
                val chip = group.findViewById<Chip>(id)!!
                // A chip labelled with the water string switches to water mode, which shows yield
                // and hides both pickers. Any other label counts as rock. The formation is taken
                // from string resources so later equality checks against R.string._water match.
                if (chip.text == resources.getString(R.string._water)) {
                    selectedFormation = resources.getString(R.string._water) // Water , Rock
                    mBinding.tivYield.visibility = View.VISIBLE

                    mBinding.tvPAqufier.visibility = View.GONE
                    mBinding.tvMAqufier.visibility = View.GONE
                } else {
                    selectedFormation = resources.getString(R.string._rock) // Water , Rock
                    mBinding.tivYield.visibility = View.GONE

                    mBinding.tvPAqufier.visibility = View.VISIBLE
                    mBinding.tvMAqufier.visibility = View.VISIBLE
                }
            }
        }

        // Seeding the shared fields from the stored layer means a submit without touching any chip
        // or picker saves the same formation, casing, code and color.
        selectedCasing = it.casing
        selectedFormation = it.formation
        selectedCode = it.code
        selectedColorCode = it.colorCode


        mBinding.tvAge.setText(it.age)
        mBinding.tvRecommended.setText(it.recommended)
        mBinding.tvMinimum.setText(it.min)
        mBinding.tvMaximum.setText(it.max)

        for (itt in mBinding.chipLithoFor.children) {
            val chip = itt as Chip
            val chipLabel = chip.text as String
            // The stored formation is trimmed before it is compared with each chip label. The cast
            // to String fails if a chip's text is not a plain String.
            if (chipLabel == it.formation.trim()) {
                mBinding.chipLithoFor.check(itt.id)
            }
        }
        for (itt in mBinding.chipCasing.children) {
            val chip = itt as Chip
            val chipLabel = chip.text as String
            // The stored casing string is split on commas, since validation saves several casings
            // joined by ", ", and each chip whose label matches one part is checked.
            if (it.casing.split(",").map { c -> c.trim() }.contains(chipLabel)) {
                mBinding.chipCasing.check(itt.id)
            }
        }

        mBinding.etYield.setText(it.`yield`)
        mBinding.etRemarks.setText(it.remarks)
        // Depths are Doubles, so a stored 12.0 appears as "12.0" and parses back to 12.0 on
        // submit.
        mBinding.etDepthFrom.setText(it.depthFrom.toString())
        mBinding.etDepthTo.setText(it.depthTo.toString())
        mBinding.tvPAqufier.setText(it.mAquifer)

        // Photo and video must be non-null because !! throws. An empty string hides that media's
        // frame, and llMedia is hidden when both are empty.
        if (it.photo!!.isNotEmpty()) {
            // The photo is kept as a base64 string and decoded here. A tap passes that same string
            // on through Constants.IMAGE_INTENT_DATA rather than an intent extra.
            val bitmap = PathUtil.base64ToBitmap(it.photo!!)
            mBinding.ivPhoto.setImageBitmap(bitmap)
            mBinding.ivPhoto.setOnClickListener { _ ->
                Constants.IMAGE_INTENT_DATA = it.photo!!
                val intent = Intent(this, ImageScreen::class.java)
                startActivity(intent)
            }
        } else {
            if (it.video!!.isEmpty()) mBinding.llMedia.visibility = View.GONE
            mBinding.flPhoto.visibility = View.GONE
        }

        if (it.video!!.isNotEmpty()) {
            // The video field is parsed as a URI both for the thumbnail and for the viewer. For
            // example, an empty photo with a non-empty video hides only flPhoto and keeps llMedia
            // visible.
            mBinding.ivVideo.setImageBitmap(
                Constants.createVideoThumb(
                    this, Uri.parse(it.video)
                )
            )
            mBinding.ivVideo.setOnClickListener { _ ->
                val intent = Intent(this, VideoViewerScreen::class.java)
                intent.putExtra("VIDEO", it.video)
                startActivity(intent)
            }
        } else {
            if (it.photo!!.isEmpty()) mBinding.llMedia.visibility = View.GONE
            mBinding.flVideo.visibility = View.GONE
        }

        mBinding.tvPAqufier.setText(it.pAquifer)
        mBinding.tvMAqufier.setText(it.mAquifer)
        // Seeding the names lets the major picker open at once and lets an unchanged rock layer
        // pass validation.
        selectedPAqufierName = it.pAquifer
        selectedMAqufierName = it.mAquifer

        mBinding.tvPAqufier.setOnClickListener {
            getRockTypeList()
        }

        mBinding.tvMAqufier.setOnClickListener {
            // The major picker needs a primary name. Picking a new primary clears
            // selectedMAqufierName, so the major must be chosen again.
            if (selectedPAqufierName.isNotEmpty()) {
                getSubRockList()
            } else {
                Constants.showAlertForValidation(this, "Please Select Primary Aquifer first.")
            }
        }
    }

    /**
     * rawList holds one entry per rock type row. toSet drops entries that are equal under
     * RockTypeData's equals and keeps the first-seen order. For example, rows with primaries A, A,
     * B give A, B when equality compares the name.
     */
    private fun getRockTypeList() {
        var rawList = mutableListOf<RockTypeData>()
        // Each tap observes the list once and opens a single picker dialog.
        mRockTypeDBVM.getAllRockTypes.observeOnce(this) {
            rockTypeTableList.clear()
            rockTypeTableList.addAll(it)
            rockTypeTableList.forEach { rocks ->
                rawList.add(
                    RockTypeData(rocks.pAquifer)
                )
            }
            rockTypeDataList.clear()
            rockTypeDataList.addAll(rawList.toSet().toList())
            Log.e(TAG, "gettingData rockTypeTableList.size : ${rockTypeTableList.size}")
            Log.e(TAG, "gettingData rockTypeTableList : ${Gson().toJson(rockTypeTableList)}")
            setRockTypeList(rockTypeDataList)
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, so it closes only through the close icon or
     * a pick. It lists the primary aquifer names passed in.
     */
    private fun setRockTypeList(data: List<RockTypeData>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The dialog_row_list layout must contain all four ids; otherwise !! throws here.
        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!
        header_text.setText(resources.getString(R.string.select_p_aqufier))

        //set layout manager for plans list recycler view
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setLayoutManager(mLayoutManager)

        val mAdapter = RockTypeListAdapter(data)

        //set adapter for plans list recycler view
        plans_list_recycler.setAdapter(mAdapter)

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // filters the primary aquifer list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke filters the original data, not the previous result, so deleting text
            // restores the full list. For example, "bas" matches "Basalt" regardless of case. The
            // new adapter needs its own click handler, which repeats the actions of mAdapter's
            // handler.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filtered = data.filter { rock ->
                    rock.name.contains(s.toString(), ignoreCase = true)
                }
                val searchAdapter = RockTypeListAdapter(filtered)
                plans_list_recycler.setAdapter(searchAdapter)
                searchAdapter.setOnItemClick { model ->
                    selectedPAqufierName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    mBinding.tvPAqufier.text = model.name
                    mBinding.llStaticValues.visibility = View.GONE
                    mBinding.tvMAqufier.text = resources.getString(R.string.select_m_aqufier)
                    selectedMAqufierName = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Picking a primary invalidates the major: static values are hidden, the placeholder text
        // returns and the major name is cleared, so validation demands a new major pick.
        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected pAquifer  " + model.name)
            selectedPAqufierName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            mBinding.tvPAqufier.text = model.name
            mBinding.llStaticValues.visibility = View.GONE
            mBinding.tvMAqufier.text = resources.getString(R.string.select_m_aqufier)
            selectedMAqufierName = ""
        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private fun getSubRockList() {
        // The map keeps only rows whose pAquifer exactly equals the chosen primary name, and
        // observeOnce takes one snapshot per tap, which opens a single dialog.
        mRockTypeDBVM.getAllRockTypes.map { rows -> rows.filter { it.pAquifer == selectedPAqufierName } }.observeOnce(this) {
            subrockTypeTableList.clear()
            subrockTypeTableList.addAll(it)
            Log.e(TAG, "gettingData rockTypeTableList.size : ${subrockTypeTableList.size}")
            Log.e(TAG, "gettingData rockTypeTableList : ${Gson().toJson(subrockTypeTableList)}")
            setSubRockTypeList(subrockTypeTableList)
        }
    }

    /**
     * Uses the same dialog layout as the primary picker, but with the major header, a search on
     * mAquiferName and SubRockTypeListAdapter.
     */
    private fun setSubRockTypeList(data: List<RockTypeTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)!!
        val header_text = dialog.findViewById<TextView>(R.id.header_text)!!
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)!!
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)!!
        header_text.setText(resources.getString(R.string.select_m_aqufier))

        //set layout manager for plans list recycler view
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setLayoutManager(mLayoutManager)

        val mAdapter = SubRockTypeListAdapter(data)

        //set adapter for plans list recycler view
        plans_list_recycler.setAdapter(mAdapter)

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // filters the major aquifer list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filtered = data.filter { rock ->
                    rock.mAquiferName.contains(s.toString(), ignoreCase = true)
                }
                val searchAdapter = SubRockTypeListAdapter(filtered)
                plans_list_recycler.setAdapter(searchAdapter)
                searchAdapter.setOnItemClick { model ->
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
        // A pick copies the row's code and color for submit and shows its age and its recommended,
        // minimum and maximum percentages. Submit reads those TextViews back into the saved layer
        // for non-water formations.
        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected pAquifer  " + model.pAquifer)
            Log.d(javaClass.simpleName, "selected id  " + model.id)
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
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Checks fields in a fixed order and returns false at the first failure, so only one error or
     * alert shows at a time. Casing is rebuilt from the checked chips joined by ", ", so chips A
     * and B give "A, B". Water needs depths, yield, casing and remarks. Every other formation
     * needs depths, both aquifers, casing and remarks.
     */
    private fun validation(): Boolean {
        selectedCasing = mBinding.chipCasing.children.asIterable().toList()
            .filter { (it as Chip).isChecked }
            .joinToString(separator = ", ", transform = {
                (it as Chip).text
            })
        when {
            selectedFormation.isEmpty() -> {
                Constants.showAlertForValidation(this, "Formation is required.")
                return false
            }

            selectedFormation == resources.getString(R.string._water) -> {
                if (mBinding.etDepthFrom.text.toString().isEmpty()) {
                    mBinding.etDepthFrom.setError(resources.getString(R.string.required_field))
                    return false
                } else if (mBinding.etDepthTo.text.toString().isEmpty()) {
                    mBinding.etDepthTo.setError(resources.getString(R.string.required_field))
                    return false
                } else if (mBinding.etYield.text.toString().isEmpty()) {
                    mBinding.etYield.setError(resources.getString(R.string.required_field))
                    return false
                } else if (selectedCasing.isEmpty()) {
                    Constants.showAlertForValidation(this, "Casing Type is required.")
                    return false
                } else if (mBinding.etRemarks.text.toString().isEmpty()) {
                    mBinding.etRemarks.setError(resources.getString(R.string.required_field))
                    return false
                } else {
                    return true
                }
            }

            else -> {
                if (mBinding.etDepthFrom.text.toString().isEmpty()) {
                    mBinding.etDepthFrom.setError(resources.getString(R.string.required_field))
                    return false
                } else if (mBinding.etDepthTo.text.toString().isEmpty()) {
                    mBinding.etDepthTo.setError(resources.getString(R.string.required_field))
                    return false
                } else if (selectedPAqufierName.isEmpty()) {
                    Constants.showAlertForValidation(this, "Principal Aquifer is required.")
                    return false
                } else if (selectedMAqufierName.isEmpty()) {
                    Constants.showAlertForValidation(this, "Major Aquifer is required.")
                    return false
                } else if (selectedCasing.isEmpty()) {
                    Constants.showAlertForValidation(this, "Casing Type is required.")
                    return false
                } else if (mBinding.etRemarks.text.toString().isEmpty()) {
                    mBinding.etRemarks.setError(resources.getString(R.string.required_field))
                    return false
                } else {
                    return true
                }
            }
        }
    }

    /**
     * Fills the read-only borewell header and installs the submit handler, so the button only
     * works after the borewell row has arrived.
     */
    private fun setDataOnViews(it: BorwellTable) {
        sessionManagerr.getUserId().get("user_id").toString()
        Runtime.getRuntime().gc()
        mBinding.tvBorwellId.text = it.borwellId.toString()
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

        mBinding.btnSubmit.setOnClickListener {
            // Casing is rebuilt after validation in the same way. toInt throws
            // NumberFormatException if the stored user id is not numeric.
            if (validation()) {

                selectedCasing = mBinding.chipCasing.children.asIterable().toList()
                    .filter { (it as Chip).isChecked }
                    .joinToString(separator = ", ", transform = {
                        (it as Chip).text
                    })
                val userId = sessionManagerr.getUserId().get("user_id").toString().toInt()
                // Arguments are positional. For a water formation, the aquifer fields and static
                // values are saved as "" and the code and color fall back to LithoCodes.WATER. A
                // rock layer with an empty selectedCode also falls back to LithoCodes.WATER. Yield
                // is blanked only when the formation equals the rock string. Photo, video and
                // source carry over from the stored layer, both date fields get the current date,
                // and the last flag is false.
                val litho = LithoTable(
                    lithoID,
                    lithoTable!!.id,
                    lithoTable!!.borwellId,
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
                    lithoTable!!.photo,
                    lithoTable!!.video,
                    DateUtill.currentDate,
                    DateUtill.currentDate,
                    lithoTable!!.source,
                    false
                )
                lithoTableList.add(litho)
                // The whole list is passed, including the row appended when the layer loaded in
                // onCreate.
                mLithoDBVM.insertLitho(lithoTableList)
                // The success alert appears right after insertLitho is called, without waiting for
                // any result from it.
                successAlert()
            }
        }
    }

    /**
     * The alert is non-cancelable, so the only way out is OK, which dismisses it and closes the
     * screen.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.litho_created))
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog: DialogInterface?, which: Int ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    override fun onResume() {
        super.onResume()
        // setData runs on every resume, so the graph and legend are rebuilt after returning from
        // the image or video viewer.
        setData()
    }

    /**
     * The borewell id is read again from the intent, and a zero id skips loading. observeOnce
     * takes one snapshot of the borewell's layers.
     */
    private fun setData() {
        mBinding.fabPlus.visibility = View.GONE
        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        Log.e(TAG, "setData borwellID : $borwellID")
        if (borwellID != 0) {
            mLithoDBVM.getLithoByBorwellId(borwellID).observeOnce(this) {
                Handler(Looper.getMainLooper()).postDelayed({
                    savedlithoList.clear()
                    savedlithoList.addAll(it)
                    if (savedlithoList.size > 0) {
                        // setLithoGraph reads view heights, which are 0 until layout, so the graph
                        // and legend are built after a further 1500 ms on top of the 100 ms delay.
                        Handler(Looper.getMainLooper()).postDelayed({
                            setLithoGraph(savedlithoList)
                            setLithoGraphLegends(savedlithoList)
                        }, 1500)
                        mBinding.mainRecView.visibility = View.VISIBLE
                        familyTableList.add(savedlithoList[0])
                    } else {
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
     * The cast succeeds for savedlithoList because mutableListOf returns an ArrayList. The legend
     * gets one adapter row per layer in the list.
     */
    private fun setLithoGraphLegends(list: List<LithoTable>) {
        mBinding.rvLegends.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        mBinding.rvLegends.setLayoutManager(mLayoutManager)
        val mAdapter = LegendsAdapter(this, list as ArrayList<LithoTable>)
        mBinding.rvLegends.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The graph gets the space left in llDetails below its title; for example, 900 px minus 60 px
     * gives the adapter a height of 840 px.
     */
    private fun setLithoGraph(list: List<LithoTable>) {
        val graphHeight = mBinding.llDetails.height - mBinding.tvGraphTitle.height
        mBinding.rvLitho.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        mBinding.rvLitho.setLayoutManager(mLayoutManager)
        val mAdapter = LithoGraphAdapter(this, list as ArrayList<LithoTable>, graphHeight)
        mBinding.rvLitho.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Back asks for confirmation instead of calling super, so the screen closes only through OK.
     * The left header icon closes it without asking.
     */
    override fun onBackPressed() {
        val alertMsg = resources.getString(R.string.sure_to_exit_form_screen)
        exitEditModeConformationAlert(this, alertMsg)
    }

    /**
     * The dialog is cancelable. OK closes the screen without saving, and Cancel keeps editing.
     */
    private fun exitEditModeConformationAlert(context: Activity, message: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Non-cancelable confirmation. OK clears every table through its view model, deletes the NHP
     * folder, blanks the session and navigates to login, in that order.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->

            val mBorwellDBVM: BorwellDBVM by viewModels()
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

            // A failure while deleting the folder is caught and printed, and logout continues with
            // clearing the session.
            try {
                val nhpFolder = File(
                    Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP"
                )
                if (nhpFolder.exists()) {
                    println("File Exist" + nhpFolder)
                    nhpFolder.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Token, user id, name, role and village are blanked and the setup and login flags set
            // to false before navigation, so the login screen starts from an empty session.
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
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun logoutNav(context: Activity) {
        val nhpFolder = File(
            Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP"
        )
        // Navigation happens even if deletion left the folder in place, since the session is
        // already cleared.
        if (nhpFolder.exists()) {
            Log.e(TAG, "logoutNav NHP folder still present")
        }
        val intent = Intent(context, NewLoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes this screen and the rest of the task, so back from
        // login cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }


}
