/*
 * Collects a well-survey edit form's chip selections and lets the user pick a village from a
 * searchable dialog list. Village rows come from LiveData queries, either for one chosen GP or for
 * every GP in gpTableList merged in list order. Both paths fill the shared villageTableList, and
 * setVillageData shows it in a fresh dialog. A click in that dialog writes selectedVillageID,
 * selectedVillageName and the village label on screen. gpTableList must be loaded before the
 * all-GPs load, since that load reads it only once, when it registers its observers.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter

class EditBwUI : AppCompatActivity() {
    val TAG = EditBwUI::class.java.simpleName
    /**
     * Chip-backed selections, each holding the texts of a group's checked chips joined with ", "
     * (an empty string when none is checked), and null until first read.
     */
    private var selectedOwnerType: String? = null
    private var selectedWellStatus: String? = null
    private var selectedWellType: String? = null
    private var selectedIndustryType: String? = null
    private var selectedMeasuringPoint: String? = null
    private var selectedDiameterType: String? = null
    private var selectedCurbingType: String? = null
    private var selectedPurpose: String? = null
    private var selectedWellUsedDuringYear: String? = null
    private var selectedWellDefunc: String? = null
    private var selectedIsDrinkingPurpose: String? = null
    /**
     * Set true when the village dialog is shown or closed with its icon, and false after a village
     * is picked.
     */
    private var dialogShownOnce = false
    private var selectedDisttID: String? = null
    private var selectedDisttName: String? = null
    private var selectedTalukID: String? = null
    private var selectedTalukName: String? = null
    private var selectedGpID: String? = null
    private var selectedGpName: String? = null
    private var selectedVillageID: String? = null
    private var selectedVillageName: String? = null
    /**
     * GPs whose villages the no-argument getVillageData loads; its size is how many answers that
     * load waits for.
     */
    private var gpTableList: List<GpTable> = listOf()
    /**
     * A single list cleared and refilled in place; setVillageData passes this same object to the
     * adapter, so later refreshes can reuse it.
     */
    private var villageTableList: MutableList<VillageTable> = mutableListOf()
    /**
     * The open village dialog, kept so a new one dismisses it first and the all-GPs load can
     * refresh its rows.
     */
    private var villageDialog: Dialog? = null
    /**
     * The LiveData last observed by the single-GP load, so its observer can be dropped before
     * another GP is observed.
     */
    private var lastVillageLiveData: LiveData<*>? = null
    /**
     * Filters each group's children to the checked ones and joins their texts, giving "A, B" for
     * two checked chips or "" for none; the casts need every child to be a Chip.
     */
    private fun getChipsSelection() {
        // Retrieve selected chips from each ChipGroup
        selectedOwnerType = binding.chipOwnerType.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }

        selectedWellStatus = binding.chipWellStatus.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }

        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")

        //Details of Water Well
        selectedWellType = binding.chipWellType.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }

        selectedIndustryType = binding.chipIndustryType.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        selectedMeasuringPoint = binding.chipMeasuringPoint.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        selectedCurbingType = binding.chipCurbingType.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        selectedPurpose = binding.chipWellPurpose.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        selectedWellUsedDuringYear = binding.chipWellInUsed.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")

        selectedWellDefunc = binding.chipWellDefunct.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        selectedIsDrinkingPurpose = binding.chipIsDrinkingPurpose.children
            .filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }

    }

    /**
     * Takes the GP ID as a numeric string, so toInt throws NumberFormatException for text like
     * "12a"; each emission replaces the list and rebuilds the dialog.
     */
    private fun getVillageData(selectedGpID: String) {
        // Otherwise a previous GP's observer would keep firing and overwrite the list with that
        // GP's villages.
        lastVillageLiveData?.removeObservers(this)
        mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }.observe(this@EditBwUI) {
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
            Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
            setVillageData(villageTableList)
        }
    }

    private fun getVillageData() {
        // Cleared once before the observers are registered; each GP's villages are kept apart and
        // the list is rebuilt from all of them, so villages of all GPs end up in one list.
        villageTableList.clear()
        // Keyed by GP index and sorted, so the merged list follows gpTableList order whichever
        // query answers first.
        val villagesByGp = sortedMapOf<Int, List<VillageTable>>()
        var shown = false
        gpTableList.forEachIndexed { index, gp ->
            mVillageDBVM.getVillagesByGpID(gp.id).observe(this@EditBwUI) { it ->
                villagesByGp[index] = it
                // Waits until each GP has answered once: with three GPs, answers for indexes 2 and
                // 0 give size 2 and return, and index 1 makes size 3, so the list is built in the
                // order 0, 1, 2. A repeat answer for an index replaces its entry without raising
                // the size.
                if (villagesByGp.size < gpTableList.size) return@observe
                // Clearing again keeps later emissions from adding the same villages a second
                // time.
                villageTableList.clear()
                villagesByGp.values.forEach { villageTableList.addAll(it) }
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
                // Show the list once villages of all GPs are in; later changes refresh it
                if (!shown) {
                    shown = true
                    setVillageData(villageTableList)
                } else {
                    // The adapter was given villageTableList itself, so notifying it shows the
                    // rebuilt rows without opening a new dialog.
                    villageDialog?.findViewById<RecyclerView>(R.id.plans_list_recycler)?.adapter?.notifyDataSetChanged()
                }
            }
        }
        // With no GPs there is nothing to wait for, so the empty list is shown at once
        if (gpTableList.isEmpty()) setVillageData(villageTableList)
    }

    private fun setVillageData(data: List<VillageTable>) {
        // Only one village dialog stays open; a repeat call replaces the old dialog with a new
        // one.
        villageDialog?.dismiss()
        val dialog = Dialog(this)
        villageDialog = dialog
        // Back presses and outside touches do not close it; the close icon or picking a village
        // does.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window: Window? = dialog.window
        // A transparent background, so only the layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        var plans_list_recycler: RecyclerView =
            dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        var header_text: TextView = dialog.findViewById<View>(R.id.header_text) as TextView
        var etSearch: EditText = dialog.findViewById<View>(R.id.etSearch) as EditText
        var close: ImageView = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = this@EditBwUI.resources.getString(R.string.select_village)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        var mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        })

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Show only the villages whose name contains the typed text
                val query = s?.toString().orEmpty()
                // Filters the full data each time rather than the last result, so deleting
                // characters widens the list again and clearing the box shows every village.
                val filtered = data.filter { it.name.toString().contains(query, ignoreCase = true) }
                val searchAdapter = VillageListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                // A new adapter starts without a click handler, so the same selection steps are
                // attached again.
                searchAdapter.setOnItemClick { model ->
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = model.name
                }
            }
        })

        // Stores the picked row's ID as a string and its name, closes the dialog and shows the
        // name in the form's village field.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  " + model.name)
            Log.e(TAG, "selected selectedVillageID  " + model.id.toString())
            selectedVillageID = model.id.toString()
            selectedVillageName = model.name
            dialog.dismiss()
            dialogShownOnce = false

            binding.tvVillage.text = model.name
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }

}
