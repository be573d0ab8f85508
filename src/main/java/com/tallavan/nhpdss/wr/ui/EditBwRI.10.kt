/*
 * Drives a screen where the user picks a district, then a taluka, then a Gp, each from a
 * searchable list dialog, and picks a sinking year. Each get method observes a LiveData query,
 * copies every emission into a list field and hands it to the matching set method, which builds a
 * new dialog around that list. A pick stores the item's id and name in the selected fields, shows
 * the name in a binding view, and resets every lower level to its prompt text and empty strings.
 * Picking a taluka also starts loading Gp data, so the choices run in a fixed downward order. A
 * separate click handler opens a year-only picker, but only when selectedIsEditable allows it.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.DatePicker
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

class EditBwRI : AppCompatActivity() {
    /**
     * Gates the sinking-year picker: only the exact strings "NO" or "NOT YET" open it. Null or any
     * other value, including a different letter case, makes the tap do nothing.
     */
    private var selectedIsEditable: String? = null
    val TAG = EditBwRI::class.java.simpleName


    /**
     * Ids are kept as strings of the model id and parsed back with toInt when the next level is
     * loaded, so a value passed on must be numeric or toInt throws NumberFormatException. A
     * higher-level pick resets the lower fields to empty strings.
     */
    private var selectedDisttID: String? = ""
    private var selectedDisttName: String? = ""
    private var selectedTalukID: String? = ""
    private var selectedTalukName: String? = ""
    private var selectedGpID: String? = ""
    private var selectedGpName: String? = ""
    private var selectedVillageID: String? = ""
    private var selectedVillageName: String? = ""




    /**
     * Must be assigned before a date is set through dateSetListener, because onDateSet writes into
     * it and reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var cal: Calendar

    /**
     * Built in initializeDatePickerDialog; it copies the chosen year, month and day into cal and
     * then calls updateDateInView.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null


    /**
     * Registers an observer with this activity as lifecycle owner, so every emission of the
     * district list, not just the first, refills disttTableList and opens a fresh selection
     * dialog.
     */
    private  fun getDisttData() {
        var getDisttData = mDisttDBVM.getAllDistricts
        getDisttData.observe(this){
            // Clearing before addAll makes the list mirror the latest emission instead of piling
            // up duplicates from earlier ones.
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : "+ disttTableList.size )
            Log.e(TAG, "gettingData disttTableList : "+ Gson().toJson(disttTableList) )
            setDisttData(disttTableList)
        }
    }
    /**
     * Set to true when a dialog is shown or closed with its header icon, and back to false after a
     * pick made from a dialog's first adapter.
     */
    var dialogShownOnce = false
    /**
     * Builds a new dialog from dialog_row_list on each call, fills it with the given districts and
     * wires search, close and selection; nothing is reused between calls.
     */
    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)
        // With cancel turned off, back presses and outside taps leave the dialog open, so it
        // closes only through the header icon or a pick.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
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
        // Filters on every edit by lowercased substring match on the name. For example, typing
        // "pur" keeps "Raipur" and "Puri", because both lowercase names contain "pur".
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val filteredNames: MutableList<DisttTable> = mutableListOf()
                for (item in data) {
                    if (item.name.lowercase().contains(p0.toString().lowercase(Locale.getDefault()))) {
                        filteredNames.add(item)
                    }
                }
                // A new adapter replaces the first one on every keystroke, so the click handler
                // set on the first adapter no longer gets clicks. That is why the pick logic is
                // registered again here.
                val mAdapter = DisttListAdapter(filteredNames)
                plans_list_recycler.adapter = mAdapter
                mAdapter.setOnItemClick { model ->
                    Log.d(this@EditBwRI.javaClass.simpleName, "selected selectedStateName  " + model.name)
                    Log.d(this@EditBwRI.javaClass.simpleName, "selected selectedStateID  " + model.id)
                    selectedDisttID = model.id.toString()
                    selectedDisttName = model.name
                    dialog.dismiss()
                    binding.tvDistt.text = model.name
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
                // Hides the list when no name matches, leaving only the search box and header
                // visible.
                if (filteredNames.isEmpty()) {
                    plans_list_recycler.visibility = View.GONE
                } else {
                    plans_list_recycler.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Handles a pick from the unfiltered list. The stored district and its label change, and
        // taluka, Gp and village go back to their prompts and empty ids, so no lower choice can
        // stay tied to the district that was replaced.
        mAdapter.setOnItemClick { model ->
            Log.d(this@EditBwRI.javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.d(this@EditBwRI.javaClass.simpleName, "selected selectedStateID  " + model.id)
            selectedDisttID = model.id.toString()
            selectedDisttName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.name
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

        // The dialog is created above in this call, so it is never already showing and is shown
        // each time this method runs.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private var disttTableList = mutableListOf<DisttTable>()




    /**
     * Parses the district id with toInt, so the caller must pass a numeric string. Like
     * getDisttData, each emission for that district refills talukTableList and opens a new taluka
     * dialog.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: "+ selectedDisttID )
        var getTaluksByDisttId = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        getTaluksByDisttId.observe(this){
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : "+ talukTableList.size )
            Log.e(TAG, "getTalukasData : "+ Gson().toJson(talukTableList) )
            setTalukasData(talukTableList)
        }
    }

    /**
     * Follows the same dialog, search and pick flow as setDisttData, but with TalukaListAdapter
     * and the taluka prompt.
     */
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_taluka)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val filteredNames: MutableList<TalukTable> = mutableListOf()
                for (item in data) {
                    if (item.name.lowercase().contains(p0.toString().lowercase(Locale.getDefault()))) {
                        filteredNames.add(item)
                    }
                }
                val mAdapter = TalukaListAdapter(filteredNames)
                plans_list_recycler.adapter = mAdapter
                mAdapter.setOnItemClick { model ->
                    Log.e(TAG, "selected selectedTalukName  " + model.name)
                    Log.e(TAG, "selected selectedTalukID  " + model.id)
                    selectedTalukID = model.id.toString()
                    selectedTalukName = model.name
                    dialog.dismiss()
                    binding.tvTaluka.text = model.name
                    // The !! cannot fail here because selectedTalukID was given a String on the
                    // line above. Calling getGpData here chains the Gp dialog straight after the
                    // taluka pick.
                    getGpData(selectedTalukID!!)
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }

                if (filteredNames.isEmpty()) {
                    plans_list_recycler.visibility = View.GONE
                } else {
                    plans_list_recycler.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // A pick from the unfiltered taluka list stores the taluka, loads its Gp list and clears
        // the Gp and village selections. The district selection is left as it is.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  " + model.name)
            Log.e(TAG, "selected selectedTalukID  " + model.id)
            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.name
            getGpData(selectedTalukID!!)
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

    private var talukTableList = mutableListOf<TalukTable>()


    /**
     * Unlike the district and taluka loaders, this one detaches every observer from the previously
     * observed Gp LiveData before observing the new one. Because of that, switching talukas leaves
     * only one Gp query able to reopen the Gp dialog.
     */
    fun getGpData(selectedTalukID: String) {
        var getGpsByTalukId = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        // On the first call gpLiveData is null and the safe call skips the removal.
        gpLiveData?.removeObservers(this)
        gpLiveData = getGpsByTalukId
        getGpsByTalukId.observe(this){
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : "+ gpTableList.size )
            Log.e(TAG, "gettingData gpTableList : "+ Gson().toJson(gpTableList) )
            setGPData(gpTableList)
        }
    }

    /**
     * Same dialog flow as the other set methods, but with GpListAdapter. A Gp pick clears only the
     * village selection, since Gp is the lowest level picked here before the village.
     */
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_gp)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val filteredNames: MutableList<GpTable> = mutableListOf()
                for (item in data) {
                    if (item.name.lowercase().contains(p0.toString().lowercase(Locale.getDefault()))) {
                        filteredNames.add(item)
                    }
                }
                val mAdapter = GpListAdapter(filteredNames)
                plans_list_recycler.adapter = mAdapter
                mAdapter.setOnItemClick { model ->
                    Log.e(TAG, "selected selectedGpName  " + model.name)
                    Log.e(TAG, "selected selectedGpID  " + model.id)
                    selectedGpID = model.id.toString()
                    selectedGpName = model.name
                    dialog.dismiss()
                    // In this filtered handler dialogShownOnce is set back to false, the same as
                    // in the unfiltered Gp handler below.
                    dialogShownOnce = false
                    binding.tvGp.text = model.name
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
                if (filteredNames.isEmpty()) {
                    plans_list_recycler.visibility = View.GONE
                } else {
                    plans_list_recycler.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // A pick from the unfiltered Gp list stores the Gp id and name, shows the name and resets
        // the village prompt and ids.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedGpName  " + model.name)
            Log.e(TAG, "selected selectedGpID  " + model.id)
            selectedGpID = model.id.toString()
            selectedGpName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = model.name
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private var gpTableList = mutableListOf<GpTable>()

    /**
     * Holds the Gp LiveData now being observed. It is star-projected because it is only used to
     * remove observers.
     */
    private var gpLiveData: LiveData<*>? = null

    /**
     * Sets up two separate pickers: a day-level listener that writes into cal, and a click handler
     * on tvSinkYear that opens a year-only month picker.
     */
    private fun initializeDatePickerDialog() {
        dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(
                view: DatePicker,
                year: Int,
                monthOfYear: Int,
                dayOfMonth: Int
            ) {
                cal.set(Calendar.YEAR, year)
                // DatePicker months are zero-based and so are Calendar.MONTH values, so
                // monthOfYear is stored unchanged; March arrives as 2.
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateDateInView()
            }
        }
        binding.tvSinkYear.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                // Seeds the picker's starting year at the lower end of the allowed range, with
                // month 0 as the starting month.
                var year = 1910
                val builder1 = MonthPickerDialog.Builder(this, object :
                    MonthPickerDialog.OnDateSetListener {
                    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                        // The chosen year is written to tvSinkYear as plain digits; picking 1975
                        // shows "1975". The selected month is not used.
                        year = selectedYear
                        binding.tvSinkYear.text = selectedYear.toString()
                    }
                }, year, 0)
                // Shows only years, limited from 1910 to 2090 inclusive.
                builder1.showYearOnly()
                    .setYearRange(1910, 2090)
                    .setTitle("Select sinking Year")
                    .build()
                    .show()
            }
        }
    }

    /**
     * Formats cal as year-month-day with zero padding, so 5 March 2021 becomes "2021-03-05".
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd" // mention the format you need
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }
}
