/*
 * Adds one lithology layer, either water or rock, to a borewell and saves it as a LithoTable row.
 * onCreate loads the borewell row by id from one of two sources, then calls setData, which wires
 * the submit button and a live depth check. It also watches the saved layers so the depth-from
 * field starts where the newest layer ends. The chip group, the two searchable picker dialogs and
 * validation share the selected* fields: a principal aquifer must be picked before the major
 * aquifer list opens, and each major pick fills the age and percentage fields that submit stores.
 * A header button offers logout, which clears local tables, the session and an NHP folder before
 * opening the login screen.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import com.tallavan.nhpdss.databinding.AddSubLithoBinding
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
import com.tallavan.nhpdss.wr.ui.adapters.RockTypeListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.SubRockTypeListAdapter
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.LithoCodes
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import java.io.File

class AddSubLitho : AppCompatActivity() {

    /**
     * Log tag used by the rock type loaders and logoutNav.
     */
    val TAG: String = javaClass.simpleName
    lateinit var mBinding: AddSubLithoBinding
    private lateinit var sessionManager: SessionManager
    /**
     * Read from the Constants.SELECTED_BORWELL_ID extra, defaulting to 0 when the extra is absent.
     * Whether it is matched as a server borewell id or a local row id depends on borwellSource.
     */
    var borwellID: Int = 0
    /**
     * Stays null until the borewell query returns. validation reads depthBelowGround through !!,
     * so it depends on this being set. The submit listener that calls validation is only attached
     * from setData, after a non-null row arrives.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Compared against Constants.FROM_SERVER and Constants.FROM_LOCAL to pick the borewell query.
     * It also decides which id and which source tag the new layer is saved with.
     */
    var borwellSource = ""
    private val mBorwellDBVM by viewModels<BorwellDBVM>()
    private val mLithoDBVM by viewModels<LithoDBVM>()
    private val mRockTypeDBVM by viewModels<RockTypeDBVM>()

    /**
     * Every rock type row from the latest principal aquifer load, refilled on each tap of the
     * principal field.
     */
    private var rockTypeTableList: MutableList<RockTypeTable> = mutableListOf()
    /**
     * Principal aquifer entries shown in the first picker, built from the pAquifer of each row in
     * rockTypeTableList.
     */
    private var rockTypeDataList: MutableList<RockTypeData> = mutableListOf()
    /**
     * Rows whose pAquifer equals the chosen principal aquifer, refilled each time the major picker
     * is opened.
     */
    private var subrockTypeTableList: MutableList<RockTypeTable> = mutableListOf()
    /**
     * Passed whole to insertLitho on submit. Each submit appends one row and then inserts the
     * entire list.
     */
    private var lithoTableList: MutableList<LithoTable> = mutableListOf()

    /**
     * Rebuilt by validation from the checked casing chips before any check runs, so submit always
     * stores the chips checked at that moment.
     */
    var selectedCasing = ""
    var selectedPAqufierID = ""
    /**
     * Set only by a principal aquifer pick. While it is empty, tapping the major field shows an
     * alert instead of the list.
     */
    var selectedPAqufierName = ""
    /**
     * Both major aquifer fields are reset to empty whenever a new principal aquifer is picked.
     * This forces a fresh major pick that matches the new principal.
     */
    var selectedMAqufierID = ""
    var selectedMAqufierName = ""
    /**
     * onCreate replaces this literal with the localized R.string._water text, the default until
     * a chip is tapped. The formation chip listener then replaces it with the R.string._water or
     * R.string._rock text.
     */
    var selectedFormation = "Water"
    /**
     * Copied from the picked major aquifer row. Submit replaces an empty value, and any value on a
     * water layer, with LithoCodes.WATER.
     */
    var selectedCode = ""
    var selectedColorCode = ""


    /**
     * Set to true when a picker dialog is shown or closed with its close icon, and to false after
     * an item is picked.
     */
    var dialogShownOnce = false

    /**
     * The layout is inflated only after the session language has been passed to
     * Constants.setAppLocale. The listeners are wired after the two queries are started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        // The language is read from the map under "key_select_language". A missing key turns into
        // the text "null" through toString.
        Constants.setAppLocale(this, sessionManager.getSelectedLanguage()["key_select_language"].toString())
        mBinding = AddSubLithoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        selectedFormation = resources.getString(R.string._water)

        mBinding.include.title.text = resources.getString(R.string.add_litho)
        mBinding.include.ivHome.visibility = View.GONE

        mBinding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        mBinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this@AddSubLitho, resources.getString(R.string.logout_confirmation))
        }

        // getStringExtra returns null for a missing extra, and toString turns that into "null".
        // That value matches neither source, so no borewell row is loaded, setData never runs and
        // the submit button stays inert.
        borwellSource = intent.getStringExtra(Constants.SOURCE).toString()
        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)

        // Server rows are looked up by their borwellId field and local rows by their own id. Each
        // lookup is delivered once through observeOnce.
        if (borwellSource == Constants.FROM_SERVER) {
            mBorwellDBVM.getBorwellByBorwellID(borwellID).observeOnce(this) {
                borwellTable = it

                // setData runs 100 ms later on the main looper, and only when the lookup returned
                // a row.
                Handler(Looper.getMainLooper()).postDelayed({
                    borwellTable?.let {
                        setData(it)
                    }
                }, 100)

            }
        } else if (borwellSource == Constants.FROM_LOCAL) {
            mBorwellDBVM.getBorwellByID(borwellID).observeOnce(this) {
                borwellTable = it

                Handler(Looper.getMainLooper()).postDelayed({
                    borwellTable?.let {
                        setData(it)
                    }
                }, 100)

            }
        }

        // Unlike the borewell lookups, this is a lasting observe. Every change to this borewell's
        // layers re-runs the block, including the insert made by submit.
        val fetchLitho = mLithoDBVM.getLithoByBorwellId(borwellID)
        fetchLitho.observe(this) {
            // A fresh list is made per emission, so clear and addAll only copy the current rows.
            // When there are no rows, depth-from stays editable and empty.
            var savedlithoList: ArrayList<LithoTable> = ArrayList()

            Handler(Looper.getMainLooper()).postDelayed({
                if (it != null) {
                    savedlithoList.clear()
                    savedlithoList.addAll(it)

                    if (savedlithoList.size > 0) {
                        // getLithoByBorwellId returns the newest row first.
                        mBinding.etDepthFrom.setText(savedlithoList.get(0).depthTo.toString())
                        // Locked so the new layer starts exactly where the newest saved one ends.
                        // For example, a newest layer with depthTo 12.5 makes depth-from "12.5",
                        // and only depth-to can be edited.
                        mBinding.etDepthFrom.isEnabled = false
                    }
                }
            }, 100)
        }
        // Wired straight away, so the chips and pickers work even before the borewell row has
        // loaded.
        clickListeners()
    }

    /**
     * Receives the loaded borewell row. Both listeners attached here capture this row, while
     * validation reads the borwellTable field.
     */
    private fun setData(borwellTable: BorwellTable) {
        mBinding.btnSubmit.setOnClickListener {
            if (validation()) {
                // Water rows store blank aquifer, age and percentage fields. Rock rows store a
                // blank yield. Code and colour are LithoCodes.WATER for water rows or when no major
                // aquifer was picked. The user id must be numeric text, or toInt throws.
                val lithoTable = LithoTable(
                    0,
                    0,
                    if (borwellSource == Constants.FROM_SERVER) borwellTable.borwellId?:0 else borwellTable.id,
                    sessionManager.getUserId()["user_id"].toString().toInt(),
                    mBinding.etDepthFrom.text.toString().toDouble(),
                    mBinding.etDepthTo.text.toString().toDouble(),
                    selectedFormation,
                    if (selectedFormation == resources.getString(R.string._water)) "" else selectedPAqufierName,
                    if (selectedFormation == resources.getString(R.string._water)) "" else selectedMAqufierName,
                    if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvAge.text.toString(),
                    if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvRecommended.text.toString(),
                    if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvMinimum.text.toString(),
                    if (selectedFormation == resources.getString(R.string._water)) "" else mBinding.tvMaximum.text.toString(),
                    if (selectedFormation != resources.getString(R.string._water) && selectedCode.length > 0) selectedCode else LithoCodes.WATER,
                    if (selectedFormation != resources.getString(R.string._water) && selectedColorCode.length > 0) selectedColorCode else LithoCodes.WATER,
                    selectedCasing,
                    if (selectedFormation == resources.getString(R.string._rock)) "" else mBinding.etYield.text.toString(),
                    mBinding.etRemarks.text.toString(),
                    "",
                    "",
                    DateUtill.currentDate,
                    DateUtill.currentDate,
                    if (borwellSource == Constants.FROM_SERVER) Constants.FROM_LOCAL else Constants.FROM_LOCAL_BW,
                    false
                )
                // The row is queued and the success dialog shown straight away. Nothing here waits
                // for the insert to finish.
                lithoTableList.add(lithoTable)
                mLithoDBVM.insertLitho(lithoTableList)
                successAlert()
            }
        }

        // Add a text change listener to the etDepthTo
        mBinding.etDepthTo.addTextChangedListener(DepthTextWatcher(borwellTable, this))
    }

    /**
     * Returns false at the first failing check and shows that one error, either on the field or in
     * an alert. The order of checks decides which error the user sees first. Water and rock layers
     * share the depth checks but require different fields after them.
     */
    private fun validation(): Boolean {
        // Joins the text of each checked chip with ", ". Two checked chips labelled A and B give
        // "A, B", and no checked chip gives "", which fails a later check.
        selectedCasing = mBinding.chipCasing.children.filter { (it as Chip).isChecked }.toList()
            .joinToString(separator = ", ") { "${(it as Chip).text}" }

        if (selectedFormation.isEmpty()) {
            Constants.showAlertForValidation(this, "Casing Type is required.")
            return false
        }

        else if (selectedFormation.lowercase() == resources.getString(R.string._water).lowercase()) {
            // Water path: depths, yield, casing and remarks are required, and the aquifer pickers
            // are not checked.
            if (mBinding.etDepthFrom.text.toString().isEmpty()) {
                mBinding.etDepthFrom.error = resources.getString(R.string.required_field)
                return false
            }
            else if (mBinding.etDepthTo.text.toString().isEmpty()) {
                mBinding.etDepthTo.error = resources.getString(R.string.required_field)
                return false
            }
            else if (mBinding.etDepthFrom.text.toString().toDoubleOrNull() == null) {
                mBinding.etDepthFrom.error = resources.getString(R.string.invalid_input)
                return false
            }
            else if (mBinding.etDepthTo.text.toString().toDoubleOrNull() == null) {
                mBinding.etDepthTo.error = resources.getString(R.string.invalid_input)
                return false
            }
            else if ((mBinding.etDepthTo.text.toString().toDouble()) <= (mBinding.etDepthFrom.text.toString().toDouble())){
                mBinding.etDepthTo.error = resources.getString(R.string.depth_cannot_be_lesser)
                return false
            }
            else if (mBinding.etDepthTo.text.toString().toDouble() >
                borwellTable?.depthBelowGround!!.toDouble()
            ) {
                mBinding.etDepthTo.error = "DepthTo cannot be greater than Well's depth."
                return false
            } else if (mBinding.etYield.text.toString().isEmpty()) {
                mBinding.etYield.error = resources.getString(R.string.required_field)
                return false
            }
            else if (selectedCasing.isEmpty()){
                Constants.showAlertForValidation(this, "Casing Type is required.")
                return false
            }
            else if (mBinding.etRemarks.text.toString().isEmpty()) {
                mBinding.etRemarks.error = resources.getString(R.string.required_field)
                return false
            }
            else{
                return true
            }

        }
        else {
            // Rock path: after the same depth checks, a principal and a major aquifer, casing and
            // remarks are required.
            if (mBinding.etDepthFrom.text.toString().isEmpty()) {
                mBinding.etDepthFrom.error = resources.getString(R.string.required_field)
                return false
            }
            else if (mBinding.etDepthTo.text.toString().isEmpty()) {
                mBinding.etDepthTo.error = resources.getString(R.string.required_field)
                return false
            }
            else if (mBinding.etDepthFrom.text.toString().toDoubleOrNull() == null) {
                mBinding.etDepthFrom.error = resources.getString(R.string.invalid_input)
                return false
            }
            else if (mBinding.etDepthTo.text.toString().toDoubleOrNull() == null) {
                mBinding.etDepthTo.error = resources.getString(R.string.invalid_input)
                return false
            }
            else if ((mBinding.etDepthTo.text.toString().toDouble()) <= (mBinding.etDepthFrom.text.toString().toDouble())){
                mBinding.etDepthTo.error = resources.getString(R.string.depth_cannot_be_lesser)
                return false
            }
            else if (mBinding.etDepthTo.text.toString().toDouble() >
                borwellTable?.depthBelowGround!!.toDouble()
            ) {
                mBinding.etDepthTo.error =
                    resources.getString(R.string.depth_cannot_be_greater_than_bw_depth)
                return false
            } else if (mBinding.etDepthTo.text.toString().toDouble() >
                borwellTable?.depthBelowGround!!.toDouble()
            ) {
                mBinding.etDepthTo.error = "DepthTo cannot be greater than Well's depth."
                return false
            }
            else if (selectedPAqufierName.isEmpty()) {
                Constants.showAlertForValidation(this, "Principal Aquifer is required.")
                return false
            }
            else if (selectedMAqufierName.isEmpty()) {
                Constants.showAlertForValidation(this, "Major Aquifer is required.")
                return false
            }
            else if (selectedCasing.isEmpty()){
                Constants.showAlertForValidation(this, "Casing Type is required.")
                return false
            }
            else {
                // Remarks is the last requirement on the rock path. Reaching the final return
                // means every check above has passed.
                if(mBinding.etRemarks.text.toString().isEmpty()){
                    mBinding.etRemarks.error = resources.getString(R.string.required_field)
                    return false
                }
            }
            return true
        }
    }

    /**
     * Gives live feedback while depth-to is typed. It only sets or clears the field error and
     * never blocks submit; validation repeats the checks on submit.
     */
    internal inner class DepthTextWatcher(
        private val borwellTable: BorwellTable?,
        private val detailedActivity: AddSubLitho // Add this to reference the activit
    ) : TextWatcher {

        /**
         * Posts to the main looper, so the delayed check may touch the views.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var runnable: Runnable? = null

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        /**
         * Debounces typing: each keystroke cancels the pending check and schedules a new one. Only
         * the text still present 500 ms after the last change gets checked.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Remove any previous callbacks
            runnable?.let { handler.removeCallbacks(it) }

            // Create a new runnable
            runnable = Runnable {
                // Reads the CharSequence passed to this call when the check finally runs, and
                // reads depth-from at that same time.
                val enteredValue = charSequence.toString().toDoubleOrNull()
                val fromValue = mBinding.etDepthFrom.text.toString().toDoubleOrNull()

                // The checks run in order: unparsable input, then above the borewell depth, then
                // not above depth-from. Depth 30 with a borewell depth of 25 shows the
                // borewell-depth error even if depth-from is 40. The first two checks are skipped
                // when their reference value is missing.
                if (enteredValue == null) {
                    mBinding.etDepthTo.error = detailedActivity.resources.getString(R.string.invalid_input)
                } else if (borwellTable != null && enteredValue > borwellTable.depthBelowGround.toDouble()) {
                    mBinding.etDepthTo.error =
                        detailedActivity.resources.getString(R.string.depth_cannot_be_greater_than_bw_depth)
                } else if (fromValue != null && enteredValue <= fromValue) {
                    mBinding.etDepthTo.error =
                        detailedActivity.resources.getString(R.string.depth_cannot_be_lesser)
                }
                else {
                    mBinding.etDepthTo.error = null // Clear the error
                }
            }

            // Post the runnable with a delay (e.g., 500 milliseconds)
            handler.postDelayed(runnable!!, 500)
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    // Filters the principal aquifer dialog list by the search text
    internal inner class RockTypeSearchWatcher(
        private val data: List<RockTypeData>,
        private val activity: AddSubLitho,
        private val recyclerView: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        /**
         * Runs on every change to the search text in the principal picker.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Case-insensitive substring match on the name. Clearing the search text matches every
            // entry again, because any string contains "".
            val filteredList = data.filter { it.name.contains(charSequence.toString(), ignoreCase = true) }
            // A new adapter is built per keystroke, so the pick handler has to be attached again
            // to each one. It repeats the principal pick in setRockTypeList.
            val filteredAdapter = RockTypeListAdapter(filteredList)
            recyclerView.adapter = filteredAdapter
            filteredAdapter.setOnItemClick { model ->
                activity.selectedPAqufierName = model.name
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.mBinding.tvPAqufier.text = model.name
                activity.mBinding.llStaticValues.visibility = View.GONE
                activity.mBinding.tvMAqufier.text = activity.resources.getString(R.string.select_m_aqufier)
                activity.selectedMAqufierID = ""
                activity.selectedMAqufierName = ""
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    // Filters the major aquifer dialog list by the search text
    internal inner class SubRockTypeSearchWatcher(
        private val data: List<RockTypeTable>,
        private val activity: AddSubLitho,
        private val recyclerView: RecyclerView,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        /**
         * Same filtering as the principal search, but on each row's mAquiferName.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            val filteredList = data.filter { it.mAquiferName.contains(charSequence.toString(), ignoreCase = true) }
            val filteredAdapter = SubRockTypeListAdapter(filteredList)
            recyclerView.adapter = filteredAdapter
            // Repeats the major pick handler from setSubRockTypeList, so a pick made after
            // searching fills the same fields.
            filteredAdapter.setOnItemClick { model ->
                activity.selectedMAqufierID = model.id.toString()
                activity.selectedMAqufierName = model.mAquiferName
                activity.selectedCode = model.code
                activity.selectedColorCode = model.colorCode
                dialog.dismiss()
                activity.dialogShownOnce = false
                activity.mBinding.tvMAqufier.text = model.mAquiferName
                activity.mBinding.llStaticValues.visibility = View.VISIBLE
                activity.mBinding.tvAge.text = model.age
                activity.mBinding.tvRecommended.text = model.recommendedPercentage
                activity.mBinding.tvMinimum.text = model.minimumPercentage
                activity.mBinding.tvMaximum.text = model.maximumPercentage
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Wires the two picker fields and the formation chip group.
     */
    private fun clickListeners() {
        mBinding.tvPAqufier.setOnClickListener {
            getRockTypeList()
        }

        mBinding.tvMAqufier.setOnClickListener {
            // The major list is filtered by the chosen principal aquifer, so without one it would
            // have nothing to match.
            if (selectedPAqufierName.length > 0) getSubRockList() else Constants.showAlertForValidation(
                this@AddSubLitho,
                "Please Select Primary Aquifer first."
            )
        }

        // ------------------select Lithologies For at Add Litho -------------------
        mBinding.chipLithoFor.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                // Each checked chip id is looked up in the group and handled in turn. If several
                // were checked, the last one checked would decide selectedFormation.
                val chip = group.findViewById<Chip>(id)!!
                // Any chip whose text is not the water string counts as rock. Water shows the
                // yield field and hides the pickers; rock does the reverse.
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
    }

    /**
     * Loads all rock types and opens the principal picker with their pAquifer values.
     */
    private fun getRockTypeList() {
        val rawList: ArrayList<RockTypeData> = ArrayList()
        // Each tap reads the current rows once and builds and shows one dialog.
        mRockTypeDBVM.getAllRockTypes.observeOnce(this) {
            this.rockTypeTableList.clear()
            this.rockTypeTableList.addAll(it)
            for (i in rockTypeTableList) {
                // One entry per row, so a principal aquifer that several rows share appears once
                // per row until toSet below.
                rawList.add(RockTypeData(i.pAquifer))
            }
            this.rockTypeDataList.clear()
            // rawList is created once per tap. toSet drops repeats only as far as RockTypeData's
            // equals treats them as equal.
            this.rockTypeDataList.addAll(rawList.toSet().toList())
            // Logs the row count and the rows as JSON at error level.
            Log.e(TAG, "gettingData rockTypeTableList.size : " + this.rockTypeTableList.size)
            Log.e(TAG, "gettingData rockTypeTableList : " + Gson().toJson(this.rockTypeTableList))
            setRockTypeList(rockTypeDataList)
        }
    }

    /**
     * Builds and shows the principal picker dialog. setCancelable(false) means it closes only
     * through the close icon or a pick.
     */
    private fun setRockTypeList(data: List<RockTypeData>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // These views are found by id inside R.layout.dialog_row_list and then cast. Both picker
        // dialogs use that layout.
        val plans_list_recycler: RecyclerView = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text: TextView = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch: EditText = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close: ImageView = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.setText(resources.getString(R.string.select_p_aqufier))
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setLayoutManager(mLayoutManager)
        val mAdapter = RockTypeListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        // Close Dialog on close button click
        close.setOnClickListener {
            // Closing without a pick keeps the earlier selections unchanged.
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Texts changed listener for etSearch
        etSearch.addTextChangedListener(RockTypeSearchWatcher(data, this, plans_list_recycler, dialog));

        // Adapter item click listener
        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected pAquifer  ${model.name}")
            // Picking a principal aquifer hides the age and percentage block and clears the major
            // aquifer, so it must be picked again.
            selectedPAqufierName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            mBinding.tvPAqufier.text = model.name
            mBinding.llStaticValues.visibility = View.GONE
            mBinding.tvMAqufier.text = resources.getString(R.string.select_m_aqufier)
            selectedMAqufierID = ""
            selectedMAqufierName = ""
        }

        // A new dialog is never showing yet, so this shows it on every call.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    ///-------------SUB ROCK TYPE ---------------------
    private fun getSubRockList() {
        // Keeps only rows whose pAquifer exactly equals the chosen name, so a case or spacing
        // difference excludes a row.
        val subRockTypes = mRockTypeDBVM.getAllRockTypes.map { rows -> rows.filter { it.pAquifer == selectedPAqufierName } }
        subRockTypes.observeOnce(this) {
            this.subrockTypeTableList.clear()
            this.subrockTypeTableList.addAll(it)
            Log.e(TAG, "gettingData rockTypeTableList.size : " + this.subrockTypeTableList.size)
            Log.e(TAG, "gettingData rockTypeTableList : " + Gson().toJson(this.subrockTypeTableList))
            setSubRockTypeList(subrockTypeTableList)
        }

    }

    /**
     * Builds and shows the major picker for the rows of the chosen principal aquifer. Its layout
     * and close behaviour match the principal picker.
     */
    private fun setSubRockTypeList(data: List<RockTypeTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler: RecyclerView = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text: TextView = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch: EditText = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close: ImageView = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.setText(resources.getString(R.string.select_m_aqufier))
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setLayoutManager(mLayoutManager)
        val mAdapter = SubRockTypeListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        // Close Dialog on close button click
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Texts changed listener for etSearch
        etSearch.addTextChangedListener(SubRockTypeSearchWatcher(data, this, plans_list_recycler, dialog));

        // Adapter item click listener
        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected pAquifer  ${model.pAquifer}")
            Log.d(javaClass.simpleName, "selected id  ${model.id}")
            // One pick sets the id, name, code and colour used by submit. It also fills and shows
            // the age and percentage fields, which submit stores for rock layers.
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

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }


    /**
     * Shown after a submit. It cannot be cancelled, so OK is the only way out, and OK finishes
     * this screen.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name)) // app_name
        builder.setMessage(resources.getString(R.string.litho_created)) // litho_created
        builder.setPositiveButton(resources.getString(R.string._ok)) // _ok
        { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }
        val alert = builder.create()
        alert.show()
    }


    /**
     * Asks before logging out. On OK it deletes every local table through the view models, tries
     * to delete the NHP folder, resets the session values and then navigates to login.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo)) // nhplogo
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) // _ok
        { dialog, which ->

            // deleting database
            val mBorwellDBVM by viewModels<BorwellDBVM>()
            val mLithoDBVM by viewModels<LithoDBVM>()
            val mPermissionDBVM by viewModels<PermissionDBVM>()
            val mDisttDBVM by viewModels<DisttDBVM>()
            val mGpDBVM by viewModels<GpDBVM>()
            val mRockTypeDBVM by viewModels<RockTypeDBVM>()
            val mTalukDBVM by viewModels<TalukDBVM>()
            val mVillageDBVM by viewModels<VillageDBVM>()
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()
            try {
                // Failures here are caught and printed, so the session is still reset and the
                // navigation still runs.
                val extBaseDir = Environment.getExternalStorageDirectory()
                val nhpFolder = File("${extBaseDir.absoluteFile}/NHP")
                if (nhpFolder.exists()) {
                    println("File Exist$nhpFolder")
                    nhpFolder.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Token, user id, name, role and village become empty, and the setup and login flags
            // become false.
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
            // Navigation to login follows even if the NHP folder could not be deleted.
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) // _cancel
        { dialog1, _ ->
            dialog1.dismiss()
        }
        builder.show()
    }

    /**
     * Checks the NHP folder again and only logs if it still exists. It then starts the login
     * screen and finishes the given activity.
     */
    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        var nhpFolder = File("${extBaseDir.absoluteFile}/NHP")
        if(nhpFolder.exists()){
            Log.e(TAG, "NHP folder still exists: $nhpFolder")
        }
        var intent = Intent(context, NewLoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK starts login in a fresh task and drops the current back stack.
        // Back then cannot return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        context.finish()

    }

    /**
     * Back does not close the screen directly; it shows an exit confirmation first.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(this@AddSubLitho, resources.getString(R.string.sure_to_exit_form_screen))
    }

    // show alert for exit if user wants to go back
    private fun exitEditModeConformationAlert(context: Activity, message: String) {
        // Unlike the logout dialog, this one can be cancelled. Dismissing it or pressing cancel
        // keeps the form and what has been entered.
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok))
        { dialog, which ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel))
        { dialog1, _ -> dialog1.dismiss() }
        builder.show()
    }
}
