/*
 * Drives a cascading location picker with four levels: district, taluka, GP and village. Each
 * set…Data method opens a non-cancelable dialog listing the given rows, with a search box. Picking
 * a row stores its id and name in the selected… fields and shows the name in the matching binding
 * text view. It also resets every lower level to its "select" prompt and to empty strings.
 * getDisttData and getTalukasData load rows through observers and open the matching dialog.
 * getGpData only fills gpTableList. Ids are kept as strings and parsed with toInt before each
 * query.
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

class EditAllBwUI : AppCompatActivity() {
    /**
     * Set to true when a dialog is shown or closed with its icon, and to false after a row is
     * picked.
     */
    var dialogShownOnce: Boolean = false
    val TAG = EditAllBwUI::class.java.simpleName

    /**
     * Current choice at each level; an empty string means nothing is chosen. Picking at one level
     * empties every level below it, so lower choices never mix with a newly picked parent.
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
     * Refilled from the database observers by clear then addAll, so each emission replaces the old
     * rows instead of appending to them.
     */
    private var disttTableList: MutableList<DisttTable> = mutableListOf()
    private var talukTableList: MutableList<TalukTable> = mutableListOf()

    private var gpTableList: MutableList<GpTable> = mutableListOf()
    /**
     * Taluka id of the latest getGpData call; observers from earlier calls compare against it and
     * ignore their emissions.
     */
    private var gpRequestTalukID = ""

    /**
     * Village is the last level, so a pick here sets only the village fields and text and resets
     * nothing else.
     */
    private fun setVillageData(data: List<VillageTable>) {
        val dialog = Dialog(this)
        // Back press and outside taps cannot dismiss the dialog; only the close icon or a row pick
        // close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These casts throw if dialog_row_list lacks any of these ids or uses a different view
        // type for one.
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_village)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        // The unfiltered adapter handles picks until the user types; the click listener below is
        // attached to it.
        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.setAdapter(mAdapter)


        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Filters the list by the typed text and shows the matches in the same dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each keystroke filters the full list again rather than the previous matches,
                // with a case-insensitive substring test. For example, "pur" matches both "Rampur"
                // and "PURA". Clearing the box matches every row, because contains("") is true.
                val filtered = data.filter { it.name.lowercase().contains(s.toString().lowercase()) }
                val filteredAdapter = VillageListAdapter(filtered)
                // A new adapter replaces the old one on every change, so the pick handler is
                // attached again to each new adapter.
                plans_list_recycler.setAdapter(filteredAdapter)
                filteredAdapter.setOnItemClick { model ->
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvVillage.text = model.name
                }
            }
        })

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  ${model.name}")
            Log.e(TAG, "selected selectedVillageID  ${model.id}")

            selectedVillageID = model.id.toString()
            selectedVillageName = model.name
            dialog.dismiss()
            dialogShownOnce = false

            binding.tvVillage.text = model.name
        }

        // The dialog was just created and so is not yet showing; the check makes show run once per
        // call.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Records the requested taluka id, then observes that taluka's GPs. Say taluka 12 and then 15
     * are picked in quick succession: the observer for 12 sees gpRequestTalukID equal to "15" and
     * returns without touching the list. The GP dialog is not opened here; setGPData must be
     * called with gpTableList. An empty or non-numeric id makes toInt throw NumberFormatException.
     */
    fun getGpData(selectedTalukID: String) {
        gpRequestTalukID = selectedTalukID
        mGPDBVM.getGPsByTalukId(selectedTalukID.toInt()).observe(this) { gps ->
            if (selectedTalukID != gpRequestTalukID) return@observe
            gpTableList.clear()
            gpTableList.addAll(gps)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")
        }
    }

    /**
     * A GP pick resets only the village level below it.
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
        header_text.text = resources.getString(R.string.select_gp)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(data)
        plans_list_recycler.setAdapter(mAdapter)


        // Closing with the icon keeps the earlier selection unchanged.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Filters the list by the typed text and shows the matches in the same dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.lowercase().contains(s.toString().lowercase()) }
                val filteredAdapter = GpListAdapter(filtered)
                plans_list_recycler.setAdapter(filteredAdapter)
                filteredAdapter.setOnItemClick { model ->
                    selectedGpID = model.id.toString()
                    selectedGpName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvGp.text = model.name
                    // The old village belonged to the previous GP, so it is cleared along with its
                    // prompt text.
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })

        // These updates must stay identical to the filtered-list handler above, or picks would
        // behave differently depending on whether the user had searched.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedGpName  ${model.name}")
            Log.e(TAG, "selected selectedGpID  ${model.id}")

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

    /**
     * Unlike getDisttData, this observer stays registered. Every emission refills talukTableList
     * and opens another taluka dialog.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        // No district chosen means an empty id, and toInt then throws NumberFormatException.
        mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
            .observe(this) { taluks ->
                talukTableList.clear()
                talukTableList.addAll(taluks)
                Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
                Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")
                // The dialog receives talukTableList itself, so a later emission's clear and
                // addAll also change the rows that the open dialog's search filters.
                setTalukasData(talukTableList)
            }
    }

    /**
     * A taluka pick starts the GP load for the new taluka and clears the GP and village choices.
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
        header_text.text = resources.getString(R.string.select_taluka)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(data)
        plans_list_recycler.setAdapter(mAdapter)


        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Filters the list by the typed text and shows the matches in the same dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.lowercase().contains(s.toString().lowercase()) }
                val filteredAdapter = TalukaListAdapter(filtered)
                plans_list_recycler.setAdapter(filteredAdapter)
                filteredAdapter.setOnItemClick { model ->
                    selectedTalukID = model.id.toString()
                    selectedTalukName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvTaluka.text = model.name
                    // Runs after selectedTalukID is assigned, so the GP query uses the taluka that
                    // was just picked.
                    getGpData(selectedTalukID)

                    // The GP and village choices are cleared because they belonged to the previous taluka.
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
            Log.e(TAG, "selected selectedTalukName  ${model.name}")
            Log.e(TAG, "selected selectedTalukID  ${model.id}")

            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false

            binding.tvTaluka.text = model.name
            // Same order as in the filtered handler: assign the id first, then request its GPs.
            getGpData(selectedTalukID)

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
     * Observes all districts until the first emission, then opens the district picker, refilling
     * `disttTableList` first.
     */
    private fun getDisttData() {
        mDisttDBVM.getAllDistricts.observe(this) { distts ->
            mDisttDBVM.getAllDistricts.removeObservers(this)
            disttTableList.clear()
            disttTableList.addAll(distts)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)
        }
    }

    /**
     * A district pick resets taluka, GP and village, the three levels below it.
     */
    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_district)

        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(data)
        plans_list_recycler.setAdapter(mAdapter)


        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Filters the list by the typed text and shows the matches in the same dialog
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.lowercase().contains(s.toString().lowercase()) }
                val filteredAdapter = DisttListAdapter(filtered)
                plans_list_recycler.setAdapter(filteredAdapter)
                // Both click paths clear all three lower levels with their prompt strings; a
                // change to one path needs the same change in the other.
                filteredAdapter.setOnItemClick { model ->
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
            }
        })

        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected selectedStateName  ${model.name}")
            Log.d(javaClass.simpleName, "selected selectedStateID  ${model.id}")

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

        // As in the other pickers, the dialog opens only through this call; ending the call
        // without it would leave the dialog built but never shown.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }

}
