/*
 * Lets the user pick a district, then a taluka, a gram panchayat and a village, each from a
 * searchable list dialog. Each get...Data method asks a view model for a LiveData list keyed by
 * the parent's numeric id, copies each emission into its own list field and passes that list to
 * the matching set...Data method, which builds and shows the dialog. Picking a row stores its id
 * and name, writes the name into a binding label, resets every lower level to empty strings and
 * placeholder text, and calls the next level's loader. The chain must therefore start at
 * getDisttData and run top-down; the village level ends it.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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

class AddBwUR : AppCompatActivity() {
    
    /**
     * Resolves to the runtime class name and tags every Log.e call here.
     */
    val TAG: String = javaClass.simpleName

    /**
     * These lists are initialised empty at construction, before any loader's observer fires, so
     * clear() always has a list to act on.
     */
    private var disttTableList: MutableList<DisttTable> = mutableListOf()
    private var talukTableList: MutableList<TalukTable> = mutableListOf()
    private var gpTableList: MutableList<GpTable> = mutableListOf()
    private var villageTableList: MutableList<VillageTable> = mutableListOf()
    /**
     * Set true when a picker dialog is shown or closed with its icon, and false when a row is
     * picked in any picker.
     */
    var dialogShownOnce: Boolean = false

    /**
     * Each id and name pair is set together from the tapped row, and a lower level's pair is set
     * to empty strings when a higher level changes. Reading a pair before its first assignment
     * throws UninitializedPropertyAccessException, because lateinit has no default.
     */
    lateinit var selectedDisttName: String
    lateinit var selectedDisttID: String
    lateinit var selectedTalukName: String
    lateinit var selectedTalukID: String
    lateinit var selectedGpName: String
    lateinit var selectedGpID: String
    lateinit var selectedVillageName: String
    lateinit var selectedVillageID: String

    /**
     * The parameter shadows the selectedGpID property. toInt() throws NumberFormatException on an
     * empty or non-numeric id, so callers pass an id taken from a picked row; for example "12"
     * becomes 12.
     */
    private fun getVillageData(selectedGpID: String) {
        val mTableData = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt())
        // Each call registers one observer, removed after its first emission, which refills
        // villageTableList in place and builds and shows a new dialog from it.
        mTableData.observe(this) { listOfVillage ->
            mTableData.removeObservers(this)
            // Clearing and refilling keeps the same list object, and that object is what
            // setVillageData receives as data.
            villageTableList.clear()
            villageTableList.addAll(listOfVillage)
            Log.e(TAG, "villageTableList.size : " + villageTableList.size)
            Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
            setVillageData(villageTableList)
        }
    }

    /**
     * Builds a new Dialog on every call. data is the villageTableList field itself rather than a
     * copy, so the first adapter and the search filter both read that list.
     */
    private fun setVillageData(data: List<VillageTable>) {
        val dialog = Dialog(this)
        // Back presses and outside taps do not close the dialog; only the close icon or a row pick
        // dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // These casts to non-null types throw if dialog_row_list lacks one of these ids or uses a
        // different view type for it.
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this.resources.getString(R.string.select_village)

        // Lets the RecyclerView skip re-measuring itself when only its items change.
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        // Closing without a pick leaves every selected field and label unchanged.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the villages whose name contains the typed text
                val query = s?.toString().orEmpty()
                // The match ignores case, so the query "ram" matches "Rampur" and "SHRIRAM". An
                // empty query matches every name, so clearing the field restores the full list in
                // a new adapter.
                val filteredList = data.filter { it.getName().contains(query, true) }
                // Each edit builds and installs a new adapter, so the click handler has to be
                // attached again. mAdapter's handler only serves the unfiltered list shown before
                // the first edit.
                val filteredAdapter = VillageListAdapter(filteredList)
                plans_list_recycler.adapter = filteredAdapter
                // Performs the same steps as mAdapter's handler below, minus the logging; a change
                // to one pick path must be copied to the other.
                filteredAdapter.setOnItemClick { model ->
                    selectedVillageID = model.getId().toString()
                    selectedVillageName = model.getName()
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = model.getName()
                }
            }
        })

        // Village is the last level, so a pick only stores the id and name and updates tvVillage;
        // no loader is called.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  " + model.getName())
            Log.e(TAG, "selected selectedVillageID  " + model.getId())
            selectedVillageID = model.getId().toString()
            selectedVillageName = model.getName()
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = model.getName()
        }

        // The dialog was just created here, so it is shown and dialogShownOnce is set to true.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }


    /**
     * Unlike getVillageData, this does not remove its observer. Each later emission refills
     * gpTableList and opens another GP dialog, and each call adds one more observer. Being
     * internal, it can also be called from elsewhere in the module; its parameter shadows the
     * selectedTalukID property.
     */
    internal fun getGpData(selectedTalukID: String) {
        val mTableData = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        mTableData.observe(this) { listOfGps ->
            gpTableList.clear()
            gpTableList.addAll(listOfGps)
            // Like the other loaders, this refreshes gpTableList and opens the dialog from it.
            Log.e(TAG, "gettingData gpTableList.size : " + gpTableList.size)
            Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
            setGPData(gpTableList)
        }
    }

    /**
     * Builds the same dialog layout as setVillageData, with the GP header and GpListAdapter. A
     * pick here resets the village level and loads villages for the picked GP.
     */
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this.resources.getString(R.string.select_gp)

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
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the gram panchayats whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filteredList = data.filter { it.getName().contains(query, true) }
                val filteredAdapter = GpListAdapter(filteredList)
                plans_list_recycler.adapter = filteredAdapter
                // Keep these steps in step with mAdapter's handler below; both reset the village
                // level and call getVillageData.
                filteredAdapter.setOnItemClick { model ->
                    selectedGpID = model.getId().toString()
                    selectedGpName = model.getName()
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvGp.text = model.getName()
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    // Empty strings mark the village as unset. After this, the lateinit fields no
                    // longer throw on read, but they hold no id.
                    selectedVillageID = ""
                    selectedVillageName = ""
                    // Runs after the village reset, so the village dialog opens with no stale
                    // choice. getVillageData parses this id with toInt().
                    getVillageData(selectedGpID)
                }
            }
        })

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedGpName  " + model.getName())
            Log.e(TAG, "selected selectedGpID  " + model.getId())
            selectedGpID = model.getId().toString()
            selectedGpName = model.getName()
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = model.getName()
            binding.tvVillage.text = this.resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
            getVillageData(selectedGpID)
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Fed by a district pick. It parses the district id with toInt() and, like getGpData, keeps
     * its observer, so each emission refills talukTableList and reopens the taluka dialog.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        val tTableData = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        tTableData.observe(this) { listOfTaluk ->
            talukTableList.clear()
            talukTableList.addAll(listOfTaluk)
            Log.e(TAG, "talukTableList.size : " + talukTableList.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            setTalukasData(talukTableList)
        }
    }

    /**
     * A taluka pick clears two lower levels, GP and village, whereas a GP pick clears only the
     * village.
     */
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this.resources.getString(R.string.select_taluka)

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
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the talukas whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filteredList = data.filter { it.getName().contains(query, true) }
                val filteredAdapter = TalukaListAdapter(filteredList)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick { model ->
                    selectedTalukID = model.getId().toString()
                    selectedTalukName = model.getName()
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvTaluka.text = model.getName()
                    // getGpData is called before the GP and village fields are reset. The reset
                    // still lands before any GP pick, because a pick needs a tap in the new
                    // dialog, and that tap is handled after this handler returns.
                    getGpData(selectedTalukID)
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  " + model.getName())
            Log.e(TAG, "selected selectedTalukID  " + model.getId())
            selectedTalukID = model.getId().toString()
            selectedTalukName = model.getName()
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.getName()
            getGpData(selectedTalukID)
            // The previous GP and village choices are cleared so they cannot pair with the new
            // taluka.
            binding.tvGp.text = this.resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""
            binding.tvVillage.text = this.resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Entry point of the chain: loads every district with no parent id. Like the taluka and GP
     * loaders, it keeps its observer, so each emission refills disttTableList and opens another
     * district dialog.
     */
    private fun getDisttData() {
        val allDistricts = mDisttDBVM.getGetAllDistricts()
        allDistricts.observe(this) { listOfDistrictsTable ->
            disttTableList.clear()
            disttTableList.addAll(listOfDistrictsTable)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)
        }
    }

    /**
     * Unlike the other set methods, this one takes a MutableList, and the search path converts its
     * filter result with toMutableList() before building DisttListAdapter.
     */
    private fun setDisttData(data: MutableList<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this.resources.getString(R.string.select_district)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val adapter = DisttListAdapter(data)
        plans_list_recycler.adapter = adapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the districts whose name contains the typed text
                val query = s?.toString().orEmpty()
                val filteredList = data.filter { it.getName().contains(query, true) }.toMutableList()
                val filteredAdapter = DisttListAdapter(filteredList)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick { model ->
                    selectedDisttID = model.getId().toString()
                    selectedDisttName = model.getName()
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvDistt.text = model.getName()
                    // A new district clears the taluka, GP and village labels and fields.
                    binding.tvTaluka.text = resources.getString(R.string.select_taluka)
                    selectedTalukID = ""
                    selectedTalukName = ""
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                    // Loads talukas only after all three lower levels are reset, so the new taluka
                    // dialog starts with no old choices.
                    getTalukasData(selectedDisttID)
                }
            }
        })

        // The Log.d tag, this.javaClass.simpleName, names the activity, because inside a lambda
        // this refers to the enclosing class.
        adapter.setOnItemClick { model ->
            Log.d(this.javaClass.simpleName, "selected selectedStateName  " + model.getName())
            Log.d(this.javaClass.simpleName, "selected selectedStateID  " + model.getId())
            selectedDisttID = model.getId().toString()
            selectedDisttName = model.getName()
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.getName()
            binding.tvTaluka.text = this.resources.getString(R.string.select_taluka)
            selectedTalukID = ""
            selectedTalukName = ""
            binding.tvGp.text = this.resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""
            binding.tvVillage.text = this.resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
            getTalukasData(selectedDisttID)
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

}
