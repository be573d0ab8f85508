/*
 * Runs a cascading picker for district, taluka, GP and village inside this activity. Each get
 * method observes a view-model LiveData query, keyed by the parent's numeric ID except for
 * districts, copies every emission into its backing list and hands it to the matching set method.
 * Each set method builds a non-cancelable list dialog with a name search box. Picking a row stores
 * the row's ID as a string and its name in the selected fields, updates the on-screen label, and
 * resets every level below it to its placeholder text and empty ID. Because of those resets, a
 * level must be picked again before its children can be loaded.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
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
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter

class EditBwRR : AppCompatActivity() {

    /**
     * Set to true when a picker dialog is shown or closed with its close icon, and back to false
     * when a row is picked; each set method writes it in exactly those three places.
     */
    var dialogShownOnce = false

    /**
     * IDs are kept as strings and stay empty until a row is picked at that level; the get methods
     * convert them back with toInt, so an empty ID here cannot be passed on. Names are nullable
     * because they are copied straight from the picked row's name.
     */
    var selectedDisttID = ""
    var selectedDisttName: String? = ""
    var selectedTalukID = ""
    var selectedTalukName: String? = ""
    var selectedGpID = ""
    var selectedGpName: String? = ""
    var selectedVillageID = ""
    var selectedVillageName: String? = ""

    /**
     * Holds the latest villages emission; it is cleared and refilled in place on each emission
     * rather than replaced.
     */
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    /**
     * Remembers the village query being observed so that a new GP's query can detach the old one
     * first; the star projection is enough because only removeObservers is called on it.
     */
    private var lastVillageLiveData: LiveData<*>? = null
    /**
     * Precondition: selectedGpID must parse as an Int, or toInt throws NumberFormatException
     * before any query runs, for example while it is still empty after a taluka or district
     * change.
     */
    private fun getVillageData(selectedGpID: String) {
        // Detaching the previous query first means only the latest GP's villages can open a
        // dialog; without it, an update to an earlier GP's villages would still pop up its own
        // picker.
        lastVillageLiveData?.removeObservers(this)
        val villageLiveData = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt())
        lastVillageLiveData = villageLiveData
        // The observer is bound to the activity lifecycle, so it runs on the main thread while the
        // activity is started, and once per emission: each update to this query opens another
        // dialog.
        villageLiveData.observe(this) {
            villageTableList.clear()
            villageTableList.addAll(it)
            // Serializes the whole list to JSON on every emission, purely for the log.
            Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
            Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")

            // toList hands the dialog a copy, so its search keeps filtering the villages it opened
            // with even if a later emission clears and refills villageTableList.
            setVillageData(villageTableList.toList())
        }
    }

    /**
     * Builds and shows one village picker. The three set methods below follow the same steps and
     * differ only in header text, adapter type, and which lower levels a pick resets.
     */
    private fun setVillageData(data: List<VillageTable>) {
        val dialog = Dialog(this)
        // Back presses and outside taps do not close it; only the close icon or picking a row
        // dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        // Clears the default window background so only the dialog_row_list layout's own background
        // is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These casts assume dialog_row_list defines these IDs with these view types; a missing ID
        // yields null and the cast throws.
        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_village)

        val mLayoutManager = LinearLayoutManager(this)
        // Tells RecyclerView that adapter content changes do not resize the list view itself, so
        // it can skip a full relayout.
        plans_list_recycler.setHasFixedSize(true)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        // Closing leaves every selected field and label unchanged.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filters the list by name as the user types
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit filters the full data, not the previous result, so deleting characters
            // widens the list again. Example: typing "pur" keeps "Rampur" and "PURANA" because
            // matching ignores case. An empty query keeps every row whose name is not null, while
            // rows with a null name drop out after the first edit.
            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                val searchAdapter = VillageListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                // The new adapter carries no click handler, so it must be attached again here.
                // This handler mirrors the one on mAdapter apart from the logging, and both need
                // the same changes.
                searchAdapter.setOnItemClick {
                    selectedVillageID = it.id.toString()
                    selectedVillageName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = it.name
                }
            }
        })

        // Picking a village resets nothing, since village is the last level.
        mAdapter.setOnItemClick {
            Log.e(TAG,"selected selectedVillageName  "+it.name)
            Log.e(TAG,"selected selectedVillageID  "+it.id)

            selectedVillageID = it.id.toString()
            selectedVillageName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = it.name
        }

        // The dialog was created a few lines above and is not yet showing, so this branch runs on
        // every call.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Refilled in place on each GP emission and passed to setGPData as is, so the dialog's data is
     * this same list object.
     */
    private var gpTableList: MutableList<GpTable> = ArrayList()
    /**
     * Precondition: selectedTalukID must parse as an Int, or toInt throws. Every emission of this
     * query, for as long as the activity is started, opens a new GP dialog through setGPData.
     */
    private fun getGpData(selectedTalukID: String) {
        val gpLiveData = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpLiveData.observe(this) {
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")

            setGPData(gpTableList)
        }
    }

    /**
     * Same dialog as setVillageData, headed with the GP prompt; a pick here resets only the
     * village level.
     */
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_gp)

        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setHasFixedSize(true)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = GpListAdapter(data)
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
                val filtered = data.filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                val searchAdapter = GpListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                // Re-attached for the same reason as in setVillageData; keep it in step with the
                // mAdapter handler below.
                searchAdapter.setOnItemClick {
                    selectedGpID = it.id.toString()
                    selectedGpName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvGp.text = it.name
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        // A new GP invalidates the previous village, so the village label returns to its prompt
        // and its ID and name are emptied until a village is picked under this GP.
        mAdapter.setOnItemClick {
            Log.e(TAG,"selected selectedGpName  "+it.name)
            Log.e(TAG,"selected selectedGpID  "+it.id)

            selectedGpID = it.id.toString()
            selectedGpName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = it.name
            binding.tvVillage.text = resources.getString(R.string.select_village)

            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private var talukTableList: MutableList<TalukTable> = ArrayList()
    /**
     * Precondition: selectedDisttID must parse as an Int, or toInt throws; it is empty until a
     * district is picked.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        // Results are keyed by the district ID, so the taluka dialog shows only that district's
        // talukas.
        val talukLiveData = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        talukLiveData.observe(this) {
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
            Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")

            setTalukasData(talukTableList)
        }
    }

    /**
     * Same dialog as setVillageData with the taluka prompt; a pick here resets both the GP and
     * village levels.
     */
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_taluka)

        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setHasFixedSize(true)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = TalukaListAdapter(data)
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
                val filtered = data.filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                val searchAdapter = TalukaListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                // Re-attached to the filtered adapter; it must reset the same lower levels as the
                // handler on mAdapter.
                searchAdapter.setOnItemClick {
                    selectedTalukID = it.id.toString()
                    selectedTalukName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvTaluka.text = it.name
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        // Changing taluka clears the GP and village IDs, so getVillageData cannot run again until
        // a GP is picked under this taluka.
        mAdapter.setOnItemClick {
            Log.e(TAG,"selected selectedTalukName  "+it.name)
            Log.e(TAG,"selected selectedTalukID  "+it.id)

            selectedTalukID = it.id.toString()
            selectedTalukName = it.name

            dialog.dismiss()
            dialogShownOnce = false

            binding.tvTaluka.text = it.name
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

    private var disttTableList: MutableList<DisttTable> = ArrayList()
    /**
     * The only level with no parent key: it reads the all-districts LiveData from the view model
     * and opens a district dialog on each emission.
     */
    private fun getDisttData() {
        val disttLiveData = mDisttDBVM.getAllDistricts
        disttLiveData.observe(this) {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")

            setDisttData(disttTableList)
        }
    }

    /**
     * Top of the cascade: a district pick resets all three lower levels.
     */
    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_district)

        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.setHasFixedSize(true)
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
                val filtered = data.filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                val searchAdapter = DisttListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                // Re-attached to the filtered adapter; it must reset the same three levels as the
                // handler on mAdapter.
                searchAdapter.setOnItemClick {
                    selectedDisttID = it.id.toString()
                    selectedDisttName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvDistt.text = it.name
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
            }
        })

        // Clears taluka, GP and village in both the labels and the fields, so no child ID picked
        // under another district survives the change.
        mAdapter.setOnItemClick {
            Log.d(javaClass.simpleName,"selected selectedStateName  "+it.name)
            Log.d(javaClass.simpleName,"selected selectedStateID  "+it.id)

            selectedDisttID = it.id.toString()
            selectedDisttName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = it.name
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
}
