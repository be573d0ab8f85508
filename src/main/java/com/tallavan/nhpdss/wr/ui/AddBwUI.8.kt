/*
 * Drives a chain of location pickers for district, taluka, gram panchayat and village. Each loader
 * observes a view-model LiveData query, copies every emission into a list held by the activity,
 * and passes that list to a builder that opens a list dialog with a search box. Picking a row
 * writes the chosen ID and name into the activity's fields and on-screen labels, and clears the
 * selections below it in the chain. Picking a taluka also starts the GP loader with the new ID.
 * IDs are kept as strings and turned back into numbers with toInt when a query is made.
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

// Selection dialogs for district, taluka, gram panchayat and village, and the loaders that fill them.
class AddBwUI : AppCompatActivity() {

    /**
     * Log tag, taken at runtime from the class's simple name.
     */
    val TAG = AddBwUI::class.java.simpleName

    /**
     * Each picker sets this to true when it is shown or closed with its close icon, and back to
     * false once a row is picked.
     */
    var dialogShownOnce = false
    /**
     * Selection state for each level. An ID holds the row id's toString, so 12 becomes "12", and
     * the loaders parse it back with toInt; an empty string means nothing is chosen at that level.
     */
    var selectedDisttID = ""
    var selectedDisttName = ""
    var selectedTalukID = ""
    var selectedTalukName = ""
    var selectedGpID = ""
    var selectedGpName = ""
    var selectedVillageID = ""
    var selectedVillageName = ""

    /**
     * These lists are filled from LiveData, and the same list instance is passed into the dialog
     * builder. The search filter therefore reads whatever the list holds at the moment of typing,
     * including contents replaced by a later emission.
     */
    private var disttTableList = mutableListOf<DisttTable>()
    private var talukTableList = mutableListOf<TalukTable>()
    private var gpTableList = mutableListOf<GpTable>()
    /**
     * The GP query currently observed, kept so that getGpData can detach it before it observes the
     * query for another taluka.
     */
    private var gpLiveData: LiveData<*>? = null

    private fun getDisttData() {
        // Every emission of the districts query, not only the first, refills the list and builds
        // and shows a new dialog. The observer stays attached for the activity's lifecycle.
        mDisttDBVM.getAllDistricts.observe(this, {
            // Clearing before addAll replaces the contents rather than appending to them, so a
            // repeated emission does not duplicate rows.
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            // Serialises the whole list with Gson only for logging, so the cost grows with the
            // number of rows.
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)
        })
    }

    /**
     * Builds and shows the district picker over the given list. There are two click paths: one on
     * the first adapter and one on each adapter created while searching. Both make the same
     * selection update.
     */
    private fun setDisttData(data: MutableList<DisttTable>) {
        val dialog = Dialog(this@AddBwUI)
        // Back press and touches outside the dialog do not dismiss it, so it closes only through
        // the close icon or a pick.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_district)

        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // a relayout when items change.
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this@AddBwUI)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        // Closing without a choice leaves every selection field as it was.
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
                // An empty query matches every name because contains("") is true, so clearing the
                // box brings back the full list. For example, typing "pur" keeps both "Northpur"
                // and "PURNA".
                val filtered = data.filter { it.name.contains(query, ignoreCase = true) }.toMutableList()
                // A new adapter is created on every keystroke. The click handler must be set on it
                // again, because the one registered on mAdapter does not carry over.
                val filteredAdapter = DisttListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedDisttID = it.id.toString()
                    selectedDisttName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    // A new district invalidates everything below it, so the taluka, GP and
                    // village labels go back to their prompts and their IDs and names are emptied.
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

        // Handler for the unfiltered list. It stays in effect only until the first keystroke swaps
        // in a filtered adapter.
        mAdapter.setOnItemClick {
            Log.d(
                this@AddBwUI.javaClass.simpleName,
                "selected selectedStateName  ${it.name}"
            )
            Log.d(
                this@AddBwUI.javaClass.simpleName,
                "selected selectedStateID  ${it.id}"
            )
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

    /**
     * Loads the talukas of one district. The string ID is parsed with toInt, so an empty or
     * non-numeric value throws NumberFormatException before any query runs. Each emission opens a
     * new taluka dialog.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt()).observe(this, {
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
            Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")
            setTalukasData(talukTableList)
        })
    }

    /**
     * Same dialog structure as the district picker, but a pick here also starts the GP loader for
     * the chosen taluka.
     */
    private fun setTalukasData(data: MutableList<TalukTable>) {
        val dialog = Dialog(this@AddBwUI)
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
        val mLayoutManager = LinearLayoutManager(this@AddBwUI)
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
                val filtered = data.filter { it.name.contains(query, ignoreCase = true) }.toMutableList()
                val filteredAdapter = TalukaListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                filteredAdapter.setOnItemClick {
                    selectedTalukID = it.id.toString()
                    selectedTalukName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvTaluka.text = it.name
                    // Starts the GP query and its dialog with the ID assigned just above. The
                    // following lines reset the GP label and fields, and the village fields stay
                    // as they were.
                    getGpData(selectedTalukID)
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                }
            }
        })

        // Handler for the unfiltered taluka list. The filtered handler repeats it, minus the
        // logging.
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedTalukName  ${it.name}")
            Log.e(TAG, "selected selectedTalukID  ${it.id}")
            selectedTalukID = it.id.toString()
            selectedTalukName = it.name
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
     * Loads the gram panchayats of one taluka, and each emission of the query opens a new GP
     * dialog. It is the only loader here that keeps a handle on its LiveData between calls.
     */
    fun getGpData(selectedTalukID: String) {
        // Detaching the previous query first stops an earlier taluka's GP list from opening more
        // dialogs when its data changes. On the first call gpLiveData is null and nothing is
        // removed.
        gpLiveData?.removeObservers(this)
        // also stores the new LiveData before observe is called, so the next call can detach it.
        // toInt throws on an empty ID, for example if this runs before a taluka has been chosen.
        mGPDBVM.getGPsByTalukId(selectedTalukID.toInt()).also { gpLiveData = it }.observe(this, {
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")
            setGPData(gpTableList)
        })
    }

    /**
     * GP picker. A pick records the GP and resets only the village selection below it.
     */
    private fun setGPData(data: MutableList<GpTable>) {
        val dialog = Dialog(this@AddBwUI)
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
        val mLayoutManager = LinearLayoutManager(this@AddBwUI)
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
                val filtered = data.filter { it.name.contains(query, ignoreCase = true) }.toMutableList()
                val filteredAdapter = GpListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                // Re-registered on each filtered adapter, just like the handler on mAdapter.
                filteredAdapter.setOnItemClick {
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

        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedGpName  ${it.name}")
            Log.e(TAG, "selected selectedGpID  ${it.id}")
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

    /**
     * Village picker, the last level of the chain. A pick records the village and its label and
     * resets nothing else.
     */
    private fun setVillageData(data: MutableList<VillageTable>) {
        val dialog = Dialog(this@AddBwUI)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_village)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this@AddBwUI)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter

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
                val filtered = data.filter { it.name.contains(query, ignoreCase = true) }.toMutableList()
                val filteredAdapter = VillageListAdapter(filtered)
                plans_list_recycler.adapter = filteredAdapter
                // Same update as the handler on mAdapter, attached to each adapter built while
                // searching.
                filteredAdapter.setOnItemClick {
                    selectedVillageID = it.id.toString()
                    selectedVillageName = it.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = it.name
                }
            }
        })

        // Handler for the unfiltered village list. It stays in effect only until the first
        // keystroke replaces the adapter.
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedVillageName  ${it.name}")
            Log.e(TAG, "selected selectedVillageID  ${it.id}")
            selectedVillageID = it.id.toString()
            selectedVillageName = it.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = it.name
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

}
