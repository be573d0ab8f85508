/*
 * Drives a cascading location picker for an edit screen and handles entry of a sinking year. Each
 * level follows the same path. A get method observes a database query, copies the rows into a list
 * field and passes them to a set method. The set method opens a searchable list dialog, and
 * picking an item stores its ID and name. Choosing a district loads its talukas, choosing a taluka
 * loads its gram panchayats, and each choice resets the text and fields of the level below it. The
 * selected IDs are kept as strings and parsed back to Int when the next level is queried.
 */
package com.tallavan.nhpdss.wr.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Loads districts, talukas and gram panchayats from the database, shows them in
// selection dialogs, stores the chosen entries, and sets up the sinking-year picker.
class EditAllBwRI : AppCompatActivity() {

    /**
     * Each list is cleared and refilled on every emission of its query, so it always mirrors the
     * latest result.
     */
    private var disttTableList  =  mutableListOf<DisttTable>()
    private var talukTableList  =  mutableListOf<TalukTable>()
    private var gpTableList  =  mutableListOf<GpTable>()
    /**
     * Holds the current gram panchayat query, so that getGpData can detach its observer before
     * attaching a new one.
     */
    private var gpLiveData: LiveData<*>? = null
     val TAG = ""
    /**
     * Set to true when a dialog opens or is closed with its close icon, and to false when an item
     * is picked.
     */
    var dialogShownOnce: Boolean = false

    /**
     * Starts empty and is set back to empty when a parent level changes, so an empty value means
     * nothing is chosen at this level.
     */
    var selectedDisttID: String = ""

    var selectedTalukID: String = ""
     /**
      * Reading any of these lateinit names or IDs before it is first assigned throws
      * UninitializedPropertyAccessException.
      */
     lateinit var selectedTalukName: String
     lateinit var selectedDisttName: String


     lateinit var selectedGpID: String
     lateinit var selectedGpName: String

     lateinit var selectedVillageID: String
     lateinit var selectedVillageName: String

    /**
     * Shared state: the date listener writes the picked day into this calendar, and
     * updateDateInView formats it.
     */
    var cal: Calendar = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    @SuppressLint("NotifyDataSetChanged", "SimpleDateFormat")
    private fun initializeDatePickerDialog() {

        // monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without
        // adjustment.
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            updateDateInView()
        }

        binding.tvSinkYear.setOnClickListener {
            // The year picker opens at this year and month 0 on every click, because the local
            // variable is recreated each time.
            var currentYear = 1910
            val builder1 = MonthPickerDialog.Builder(this@EditAllBwRI,
                /*OnDateSetListener callBack*/
                MonthPickerDialog.OnDateSetListener { selectedMonth, selectedYear ->
                    currentYear = selectedYear
                    // The chosen year exists only as the text of this view; no field keeps it.
                    binding.tvSinkYear.text = selectedYear.toString()
                }, currentYear, 0 /*monthOfYear*/
            )
            // showYearOnly limits the picker to a year, and setYearRange bounds the years it
            // offers.
            builder1.showYearOnly().setYearRange(1910, 2090).setTitle("Select sinking Year").build()
                .show()
        }
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps the digits ASCII whatever the device locale is; the pattern gives a
        // four-digit year and a two-digit month and day, separated by hyphens.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    fun getGpData(selectedTalukID: String) {
        // The ID must be a numeric string, because toInt() throws NumberFormatException on an
        // empty one. Each call replaces the previous observer, and each emission of the query
        // opens a fresh dialog.
        gpLiveData?.removeObservers(this)
        val liveData = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpLiveData = liveData
        // The activity is the lifecycle owner, so emissions arrive only while it is at least
        // started, and the observer is removed when it is destroyed.
        liveData.observe(this){
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : " + gpTableList.size)
            Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
            setGPData(gpTableList)
        }
    }
    /**
     * Builds a new dialog on every call, so each query emission produces its own dialog.
     */
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)

        // Not cancelable, so the back key and outside taps do not close it; only the close icon or
        // picking an item dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)

        val window: Window? = dialog.window
        // A transparent window background lets the layout draw its own shape without the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header_text = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch   : EditText  = dialog.findViewById(R.id.etSearch)
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)

        header_text.text = resources.getString(R.string.select_gp)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(
            data
        )
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list by name as the user types
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Filters the full data list rather than the previous result, so deleting
                // characters widens the matches again. An empty query keeps every item, because
                // contains("") is true. For example, "al" matches "Alpha" and "Central".
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                // Each keystroke builds a new adapter, which needs its own click handler, so the
                // selection code here repeats the one attached to mAdapter.
                val filteredAdapter = GpListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedGpID   =  it.id.toString()
                    selectedGpName =  it.name

                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvGp.text = it.name
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    // The village depends on the gram panchayat, so it is cleared whenever a new
                    // gram panchayat is picked.
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        mAdapter.setOnItemClick{

            Log.e(TAG, "selected selectedGpName  " + it.name)
            Log.e(TAG, "selected selectedGpID  " + it.id)

            selectedGpID   =  it.id.toString()
            selectedGpName =  it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = it.name
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""

        }
        // The dialog was created in this call and not yet shown, so this branch shows it.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }
    
    /**
     * selectedDisttID must be numeric for toInt(). Every emission of the query opens a new taluka
     * dialog through setTalukasData.
     */
    private fun getTalukasData(selectedDisttID: String) {

        Log.e(TAG, "getTalukasData selectedDisttID: "+selectedDisttID)
        mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt()).observe(this){
            // Clear before addAll, so rows from an earlier district do not stay in the list.
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : " + talukTableList.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            setTalukasData(talukTableList)
        }
    }

    /**
     * Same dialog structure as setGPData, with talukas. Picking one starts the gram panchayat
     * query for it.
     */
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)

        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header_text = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch   : EditText  = dialog.findViewById(R.id.etSearch)
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)

        header_text.text = resources.getString(R.string.select_taluka)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(
            data
        )
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list by name as the user types
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Same rule as the other dialogs: filter the original list case-insensitively by
                // name.
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val filteredAdapter = TalukaListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedTalukID   =  it.id.toString()
                    selectedTalukName =  it.name

                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvTaluka.text = it.name
                    // The gram panchayat dialog opens only when this query emits. The fields reset
                    // below take effect at once, before the user picks from that dialog.
                    getGpData(selectedTalukID)

                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                }
            }
        })

        mAdapter.setOnItemClick{

            Log.e(TAG, "selected selectedTalukName  " + it.name)
            Log.e(TAG, "selected selectedTalukID  " + it.id)

            // The Int ID is stored as a string here and parsed back with toInt() inside getGpData.
            selectedTalukID   =  it.id.toString()
            selectedTalukName =  it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = it.name
            getGpData(selectedTalukID)

            binding.tvGp.text = resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""

        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * First step of the cascade: every district is loaded, and each emission opens the district
     * dialog.
     */
    private fun getDisttData() {
        mDisttDBVM.getGetAllDistricts().observe(this){

            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)

        }
    }

    /**
     * Same dialog structure as the other set methods. Picking a district starts the taluka query
     * for it.
     */
    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)

        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header_text = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch   : EditText  = dialog.findViewById(R.id.etSearch)
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)

        header_text.text = resources.getString(R.string.select_district)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list by name as the user types
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Matching ignores case, so "al" also finds "ALPHA".
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val filteredAdapter = DisttListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedDisttID  =  it.id.toString()
                    selectedDisttName =  it.name

                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvDistt.text = it.name
                    getTalukasData(selectedDisttID)

                    // A new district invalidates the taluka, so its text and fields are reset.
                    // Its talukas are loaded just above.
                    binding.tvTaluka.text = resources.getString(R.string.select_taluka)
                    selectedTalukID = ""
                    selectedTalukName = ""
                }
            }
        })

        mAdapter.setOnItemClick{

            Log.d(javaClass.simpleName, "selected selectedStateName  " + it.name)
            Log.d(javaClass.simpleName, "selected selectedStateID  " + it.id)

            // Stored as a string and parsed back with toInt() by getTalukasData on the next line.
            selectedDisttID  =  it.id.toString()
            selectedDisttName =  it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = it.name
            getTalukasData(selectedDisttID)

            // Resets the taluka level in the same way as the search-result handler above, because
            // a new district invalidates it.
            binding.tvTaluka.text = resources.getString(R.string.select_taluka)
            selectedTalukID = ""
            selectedTalukName = ""

        }
        // The check passes for this newly created dialog, so it is shown and the flag is set.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }


}
