/*
 * Drives the edit screen's location pickers for district, taluka and gram panchayat, plus the
 * sinking-year picker. Each get method observes a LiveData list from its view model, copies every
 * emission into a cached list and passes it to the matching set method. That set method builds a
 * non-cancelable dialog with a searchable RecyclerView. Picking a row stores its id and name in
 * the selected fields, shows the name through binding and resets the level below it to its prompt
 * with empty id and name. Picking a taluka also starts the gram panchayat load for it.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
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

// This file holds part of the EditBwUI activity. This part covers the pop-up lists for choosing
// district, taluka and gram panchayat, their data loading, and the sinking-year date picker.
// Members used here but declared in other parts:
//   val binding: AddBwUiBinding
//   private val mDisttDBVM: DisttDBVM
//   private val mTalukDBVM: TalukDBVM
//   private val mGPDBVM: GpDBVM
class EditBwUI : AppCompatActivity() {
    val TAG: String = "EditBwUI"
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
    /**
     * Compared with "NO" and "NOT YET" to decide whether tapping the sinking-year field opens the
     * picker; any other value, null included, makes the tap do nothing.
     */
    private var selectedIsEditable: String? = null
    /**
     * Set true when a list dialog is shown or closed with its icon, and false once a row has been
     * picked.
     */
    var dialogShownOnce = false
    /**
     * The selected ids hold model.id.toString(): null before any pick, "" after a higher level
     * changes. getTalukasData and getGpData call toInt on them, so they must hold digits when
     * passed.
     */
    var selectedDisttID : String?= null
    var selectedDisttName : String?= null
    var selectedTalukID : String?= null
    var selectedTalukName : String?= null
    var selectedGpID : String?= null
    var selectedGpName : String?= null
    var selectedVillageID : String?= null
    var selectedVillageName : String?= null


    private var disttTableList: MutableList<DisttTable> = ArrayList()
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    /**
     * Keeps the source that getGpData currently observes, so that the next call can detach it
     * first.
     */
    private var gpLiveData: LiveData<*>? = null
    /**
     * Shared by the date-set listener, which writes into it, and updateDateInView, which reads it.
     */
    var cal : Calendar = Calendar.getInstance()


    fun getGpData(selectedTalukID: String?) {
        // The !! and toInt make a numeric id a precondition: null throws NullPointerException and
        // "" throws NumberFormatException, while "12" queries taluk 12.
        val gpData = mGPDBVM.getGPsByTalukId(selectedTalukID!!.toInt())
        // Dropping this activity's observers on the previous taluk's LiveData means only the
        // newest taluk's list can open a dialog; otherwise a later emission from an older source
        // would pop up a stale list as well.
        gpLiveData?.removeObservers(this)
        gpLiveData = gpData
        // Every emission, the first included, clears and refills gpTableList and opens a new
        // dialog with it.
        gpData.observe(this, Observer {
                gpTableList?.clear()
                gpTableList.addAll(it)
                Log.e(TAG, "gettingData gpTableList.size : " + gpTableList?.size)
                Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
                setGPData(gpTableList)

        })
    }

    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        // Back and outside taps cannot close it, so it ends only through the close icon or a row
        // pick.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header_text = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)
        // title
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


        // The watcher receives the full list along with the recycler and dialog it works on.
        etSearch.addTextChangedListener(GpSearchWatcher(data, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
            Log.e(TAG,"selected selectedGpName  " + model.name)
            Log.e(TAG,"selected selectedGpID  " + model.id)
            selectedGpID = model.id.toString()
            selectedGpName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = model.name
            // A village chosen under the old gram panchayat is dropped: the prompt text returns
            // and the village id and name become "".
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID  = ""
            selectedVillageName   = ""
        }


        // A dialog built just above is not yet showing, so this path shows it and raises
        // dialogShownOnce.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }


    // For geting Taluka Data
    private fun getTalukasData(selectedDisttID: String?) {
        Log.e(TAG,"getTalukasData selectedDisttID: "+selectedDisttID)
        // The same numeric-id precondition as getGpData applies; every emission refills
        // talukTableList and opens a fresh taluka dialog.
        mTalukDBVM.getTaluksByDisttId(selectedDisttID!!.toInt()).observe(this, Observer {
            talukTableList?.clear()
            talukTableList?.addAll(it)
            Log.e(TAG, "talukTableList.size : " + talukTableList?.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            setTalukasData(talukTableList)
        })

    }

    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header_text = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)
        // title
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


        etSearch.addTextChangedListener(TalukaSearchWatcher(data, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
            Log.e(TAG,"selected selectedTalukName  " + model.name)
            Log.e(TAG,"selected selectedTalukID  " + model.id)
            // The id is stored before getGpData receives it, and the gram panchayat fields are
            // reset right after, so an older gram panchayat choice does not survive a taluka
            // change.
            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.name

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

    // For geting District
    private fun getDisttData() {
        // Needs no id, so it has no toInt precondition; each emission rebuilds disttTableList and
        // opens a district dialog.
        mDisttDBVM.getAllDistricts.observe(this, Observer {
            disttTableList?.clear()
            disttTableList?.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList?.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)

        })
    }

    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val plans_list_recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header_text = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)
        // title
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


        etSearch.addTextChangedListener(DisttSearchWatcher(data, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.d(javaClass.simpleName, "selected selectedStateID  " + model.id)
            selectedDisttID = model.id.toString()
            selectedDisttName = model.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.name
            // Changing district returns the taluka text to its prompt and empties the taluka id
            // and name.
            binding.tvTaluka.text = resources.getString(R.string.select_taluka)
            selectedTalukID = ""
            selectedTalukName  = ""
        }


        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }


    }


    private fun initializeDatePickerDialog() {
        // DatePickerDialog gives a zero-based month, as Calendar.MONTH expects, so the values copy
        // straight across; picking 15 March 2021 sets year 2021, month 2, day 15.
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }

        binding.tvSinkYear.setOnClickListener {
            // The match is exact and case-sensitive, so "No" or "not yet" leave the field closed.
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                val minYear = 1910

                // The listener is built with this activity and minYear, then cast to the picker's
                // listener type; the cast throws ClassCastException if MonthYearListener does not
                // implement it.
                val builder = MonthPickerDialog.Builder(
                    this@EditBwUI,
                    MonthYearListener(this, minYear) as MonthPickerDialog.OnDateSetListener,
                    minYear,
                    0
                )
                // Year-only mode with a range of 1910 to 2090, matching the minYear handed to the
                // builder.
                builder.showYearOnly()
                    .setYearRange( 1910, 2090)
                    .setTitle("Select sinking Year")
                    .build()
                    .show()

            }
        }
    }



    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps ASCII digits whatever the device locale; 15 March 2021 formats as
        // "2021-03-15".
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }


}
