/*
 * Reads the checked chips of each chip group into comma-joined code strings held in fields, and
 * loads village records from a view model into a picker dialog that cannot be cancelled. Villages
 * load either for one GP, where the observer of the previous single-GP load is dropped first, or
 * for every GP in gpTableList, where the dialog opens once as many results have arrived as there
 * are GPs. Both paths write into the shared villageTableList, so it must be initialized before
 * either runs, and gpTableList must be set before the all-GP path. Picking a row in the full list
 * or in a search-filtered one stores the village id and name, shows the name in tvVillage and
 * closes the dialog.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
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

/*
 * Excerpt of EditBwRI, an activity for editing a well record. This part reads the
 * selected chip values, loads the villages for one or all GPs and shows the village picker dialog.
 *
 * Members used here but declared in other parts of the class:
 *   val binding: AddBwRiBinding
 *   val TAG: String
 *   private val mVillageDBVM: VillageDBVM
 */
class EditBwRI : AppCompatActivity() {

    /**
     * GPs whose villages the no-argument getVillageData loads. It is lateinit, so reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var gpTableList: List<GpTable>
    /**
     * Shared list that both village loaders clear and refill; both pass this same list object to
     * setVillageData.
     */
    private lateinit var villageTableList: MutableList<VillageTable>
    /**
     * LiveData observed by the last single-GP load, kept so the next call can remove its
     * observers. The all-GP loader does not record its sources here.
     */
    private var lastVillageLiveData: LiveData<*>? = null

    /**
     * Each holds the comma-joined codes of the checked chips in one group, written by
     * getChipsSelection. The value is null until that method runs and an empty string when no chip
     * in the group is checked.
     */
    private var selectedOwnerType: String? = null
    private var selectedWellType: String? = null
    private var selectedWellStatus: String? = null
    private var selectedIndustryType: String? = null

    private var selectedMeasuringPoint: String? = null
    private var selectedDiameterType: String? = null
    private var selectedCurbingType: String? = null

    private var selectedPurpose: String? = null
    private var selectedWellUsedDuringYear: String? = null
    private var selectedWellDefunc: String? = null
    private var selectedIsDrinkingPurpose: String? = null

    /**
     * Location selection state. In this code only the picker dialog's row clicks write
     * selectedVillageID and selectedVillageName; the other fields are only logged.
     */
    var selectedDisttID: String? = null
    var selectedDisttName: String? = null
    var selectedTalukID: String? = null
    var selectedTalukName: String? = null
    var selectedGpID: String? = null
    var selectedGpName: String? = null
    var selectedVillageID: String? = null
    var selectedVillageName: String? = null

    /**
     * Reads each chip group in turn and overwrites its field, so the result matches the chips
     * checked at the moment of the call. For each group it takes the child views, keeps those
     * whose isChecked is true, maps the view id to a short code ("-" for any other id) and joins
     * the codes with ", ". Example: with chip_ow_1 and chip_ow_3 checked, selectedOwnerType
     * becomes "B, SG"; with none checked it becomes "". Every child must be a Chip, because the
     * cast inside filter throws ClassCastException for any other view.
     */
    private fun getChipsSelection() {

        binding.chipOwnerType.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_ow_1 -> "B"
                            R.id.chip_ow_2 -> "V"
                            R.id.chip_ow_3 -> "SG"
                            R.id.chip_ow_4 -> "GVT"
                            R.id.chip_ow_5 -> "PIV"
                            R.id.chip_ow_6 -> "UIV"
                            R.id.chip_ow_7 -> "ID"
                            else -> "-"
                        }
                    }

            // The codes follow the order of the children in the group, not the order in which the
            // user checked them.
            val selectedText = selectedChips.joinToString(", ")
            selectedOwnerType = selectedText
            Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        }

        // Logs the location fields as they stand; this method does not change them.
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")

        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")

        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")

        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")



        // Follows the same pattern as the owner-type group and writes selectedWellType.
        binding.chipWellType.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_wt_1 -> "DTW"
                            R.id.chip_wt_2 -> "GPT"
                            R.id.chip_wt_3 -> "MSB"
                            R.id.chip_wt_4 -> "RDN"
                            else -> "-"
                        }
                    }

            val selectedText = selectedChips.joinToString(", ")
            selectedWellType = selectedText
        }

        binding.chipWellStatus.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_ws_1 -> "OW"
                            R.id.chip_ws_2 -> "DU"
                            R.id.chip_ws_3 -> "DR"
                            else -> "-"
                        }
                    }

            val selectedText = selectedChips.joinToString(", ")
            selectedWellStatus = selectedText
        }

        binding.chipIndustryType.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_it_1 -> "PM"
                            R.id.chip_it_2 -> "OR"
                            R.id.chip_it_3 -> "IG"
                            R.id.chip_it_4 -> "DC"
                            R.id.chip_it_5 -> "OTH"
                            else -> "-"
                        }
                    }

            val selectedText = selectedChips.joinToString(", ")
            selectedIndustryType = selectedText
        }

        // Runs after the groups above have been read, so it logs the value that was just set.
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        binding.chipMeasuringPoint.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_mp_1 -> "TOP"
                            R.id.chip_mp_2 -> "BTM"
                            R.id.chip_mp_3 -> "POC"
                            R.id.chip_mp_4 -> "TOC"
                            R.id.chip_mp_5 -> "TOP"
                            else -> "-"
                        }
                    }

            val selectedText = selectedChips.joinToString(", ")
            selectedMeasuringPoint = selectedText
            Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        }

        // No chip group in this method writes selectedDiameterType, so this logs whatever value it
        // already holds.
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        binding.chipCurbingType.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_ct_1 -> "NON"
                            R.id.chip_ct_2 -> "RCC"
                            R.id.chip_ct_3 -> "FMC"
                            R.id.chip_ct_4 -> "DIA"
                            R.id.chip_ct_5 -> "OTH"
                            else -> "-"
                        }
                    }

            val selectedText = selectedChips.joinToString(", ")
            selectedCurbingType = selectedText
            Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")
        }

        binding.chipWellPurpose.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_pp_1 -> "KWT"
                            R.id.chip_pp_2 -> "KSW"
                            R.id.chip_pp_3 -> "DRK"
                            R.id.chip_pp_4 -> "IND"
                            R.id.chip_pp_5 -> "OTH"

                            else -> "-"
                        }
                    }

            val selectedText = selectedChips.joinToString(", ")
            selectedPurpose = selectedText
            Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")
        }

        // The code does not limit this group to one choice; if both chips are checked the string
        // becomes "Y, N".
        binding.chipWellInUsed.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_wiy_1 -> "Y"
                            R.id.chip_wiy_2 -> "N"
                            else -> "-"
                        }
                    }

            val selectedText = selectedChips.joinToString(", ")
            selectedWellUsedDuringYear = selectedText
            Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")
        }

        binding.chipWellDefunct.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_wd_1 -> "LOW"
                            R.id.chip_wd_2 -> "BT"
                            R.id.chip_wd_3 -> "LQUT"
                            R.id.chip_wd_4 -> "MCL"
                            R.id.chip_wd_5 -> "OTH"

                            else -> "-"
                        }
                    }

            val selectedText = selectedChips.joinToString(", ")
            selectedWellDefunc = selectedText
            Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")
        }

        binding.chipIsDrinkingPurpose.let { chipGroup ->
            val selectedChips =
                chipGroup.children
                    .toList()
                    .filter { (it as Chip).isChecked }
                    .map { chip ->
                        when (chip.id) {
                            R.id.chip_wipp_1 -> "Y"
                            R.id.chip_wipp_2 -> "N"
                            else -> "-"
                        }
                    }

            val selectedText = selectedChips.joinToString(", ")
            selectedIsDrinkingPurpose = selectedText
            Log.e(TAG, "onCreate selectedIsDrinkingPurpose : $selectedIsDrinkingPurpose")
        }
    }

    /**
     * Set to true when the dialog is shown or closed with the close icon, and to false when a
     * village row is picked.
     */
    var dialogShownOnce = false

    /**
     * Loads the villages of one GP. Removing the previous LiveData's observers first stops an
     * earlier GP's emissions from refilling the list and opening another dialog. Each emission
     * replaces the whole list and opens a new dialog. The parameter hides the selectedGpID field
     * and must parse as an Int, or toInt throws NumberFormatException; for example "12" queries GP
     * 12.
     */
    private fun getVillageData(selectedGpID: String) {
        lastVillageLiveData?.removeObservers(this)
        // also stores the LiveData before observe is called, so the next call can detach it.
        mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }.observe(this) {
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : " + villageTableList.size)
            Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
            setVillageData(villageTableList)
        }
    }

    /**
     * Loads the villages of every GP in gpTableList, observing one LiveData per GP with this
     * activity as owner. pendingGps starts at the GP count and drops by one per result, and the
     * dialog opens when it reaches zero. Example: with 3 GPs, the first two results only fill the
     * list and the third opens the dialog with all three GPs' villages. These sources are not
     * stored in lastVillageLiveData, so the single-GP loader does not remove them.
     */
    private fun getVillageData() {
        villageTableList.clear()
        var pendingGps = gpTableList.size
        gpTableList.forEach { gp ->
            mVillageDBVM.getVillagesByGpID(gp.id).observe(this) {

                // Each GP's result replaces the villages it added before, so villages from every
                // GP build up in the one list, each once.
                villageTableList.removeAll { village -> village.gpId == gp.id }
                villageTableList.addAll(it)
                Log.e(TAG, "villageTableList.size : " + villageTableList.size)
                Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
                pendingGps--
                if (pendingGps == 0) setVillageData(villageTableList)
            }
        }
        // With no GP there is nothing to wait for, so the empty list is shown after the delay
        if (gpTableList.isEmpty()) Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    // No GP observer runs here, so the list passed is empty.
                    setVillageData(villageTableList)

                },
                500
            )
    }

    /*
        Opens the village picker dialog with an adapter over the given list
        @param data
    */
    private fun setVillageData(data: List<VillageTable>) {
        // A new Dialog is built on every call, and no reference to an earlier one is kept here, so
        // each call can put another dialog on screen.
        val dialog = Dialog(this)
        // Back press and outside touches do not close it, so it closes only through the close icon
        // or a row pick.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        // Replaces the default window background with a transparent one, so only what the layout
        // draws itself is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //init the dialog views
        val plansListRecycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        // Each cast throws if dialog_row_list has no view with that id or the view is of another
        // type.
        val headerText = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close =
            dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        headerText.text = resources.getString(R.string.select_village)

        //calling method to set value to list
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager
        // This adapter holds the full list. Search swaps it for a filtered adapter on each text
        // change.
        val mAdapter = VillageListAdapter(data)
        plansListRecycler.adapter = mAdapter

        // Closing without a pick leaves the selected village fields as they were.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        //Search Filter Code
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Builds a new adapter from the full data on every edit, so deleting characters widens
            // the result again. Matching is a case-insensitive substring test on the name; for
            // example "pur" keeps "Rampur". An empty query keeps every row.
            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter {
                    it.name.toString().contains(s.toString(), ignoreCase = true)
                }
                val filteredAdapter = VillageListAdapter(filtered)
                plansListRecycler.adapter = filteredAdapter
                // Row clicks in a filtered list reach this handler instead of mAdapter's, so it
                // repeats the same selection steps.
                filteredAdapter.setOnItemClick { model: VillageTable ->
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name

                    dialog.dismiss()
                    dialogShownOnce = false

                    binding.tvVillage.text = model.name
                }
            }
        })

        //call back when click list row
        mAdapter.setOnItemClick { model: VillageTable ->
            Log.e(TAG, "selected selectedVillageName  " + model.name)
            Log.e(TAG, "selected selectedVillageID  " + model.id)

            // Stored as a string so that it matches the other selection fields.
            selectedVillageID = model.id.toString()
            selectedVillageName = model.name

            dialog.dismiss()
            dialogShownOnce = false

            // Shows the chosen name on the form. The dialog is already dismissed at this point.
            binding.tvVillage.text = model.name
        }

        // isShowing is false for a dialog that has just been built, so this branch always runs and
        // shows it.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

}
