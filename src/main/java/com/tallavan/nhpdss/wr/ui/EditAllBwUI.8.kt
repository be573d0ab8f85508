/*
 * An activity that gathers a survey entry's choices as strings and loads village lists for a
 * picker. getChipsSelection copies the text of checked chips from each chip group into its
 * selected field. Two getVillageData overloads observe LiveData from mVillageDBVM, one for a
 * single GP ID and one for every GP in gpTableList. Both refill the shared villageTableList in
 * place and hand it to setVillageData.
 */
package com.tallavan.nhpdss.wr.ui

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.LiveData
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.VillageTable

class EditAllBwUI : AppCompatActivity() {

    val TAG = EditAllBwUI::class.java.simpleName

    /**
     * Each chip-backed field is null until getChipsSelection runs, then holds the checked chips'
     * text joined by ", ". With "Open" and "Bore" checked it becomes "Open, Bore", and with
     * nothing checked it is the empty string rather than null.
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
     * Location choices are kept as strings. selectedGpID must hold an integer string by the time
     * it reaches getVillageData(String).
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
     * The no-argument getVillageData reads this list, so it must be filled first; while it is
     * still the empty default, the picker opens with no villages.
     */
    private var gpTableList: List<GpTable> = ArrayList()
    /**
     * One list instance is cleared and refilled, never replaced, so the object already given to
     * setVillageData sees the contents of later emissions.
     */
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    /**
     * Holds the source from the previous single-GP call so its observer can be detached before a
     * new GP is observed.
     */
    private var lastVillageLiveData: LiveData<*>? = null

    // Joins the text of the checked chips of each chip group into its selected field
    private fun getChipsSelection() {
        // Every child of the chip group is cast to Chip, so any other view type in the group
        // throws ClassCastException. Children are read in layout order, so the joined text follows
        // the on-screen order rather than the order of checking.
        selectedOwnerType = binding.chipOwnerType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        selectedWellStatus = binding.chipWellStatus.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")
        selectedWellType = binding.chipWellType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        selectedIndustryType = binding.chipIndustryType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")
        selectedMeasuringPoint = binding.chipMeasuringPoint.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")
        selectedCurbingType = binding.chipCurbingType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")
        selectedPurpose = binding.chipWellPurpose.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")
        selectedWellUsedDuringYear = binding.chipWellInUsed.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")
        selectedWellDefunc = binding.chipWellDefunct.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")
        selectedIsDrinkingPurpose = binding.chipIsDrinkingPurpose.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { chip ->
                "${(chip as Chip).text}"
            }
    }

    private fun getVillageData(selectedGpID: String) {
        // The GP ID must be an integer string, or toInt() throws NumberFormatException. The
        // observer runs again on every later emission until the next call removes it.
        lastVillageLiveData?.removeObservers(this)
        // also stores the new LiveData before observe() runs, so the next call can remove this
        // observer even if no value has been emitted yet.
        mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }
            .observe(this) { villageList ->
                villageTableList.clear()
                villageTableList.addAll(villageList)
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
                setVillageData(villageTableList)
            }
    }

    private fun getVillageData() {
        // Each GP's latest villages are kept apart and the list is rebuilt from all of them on
        // every emission, so it holds villages from all GPs together.
        villageTableList.clear()
        // A LinkedHashMap keeps GPs in the order their first emission arrived. The rebuilt list
        // therefore follows that arrival order, which may differ from the order of gpTableList.
        val villagesByGp = LinkedHashMap<GpTable, List<VillageTable>>()
        // Taking a snapshot keeps the size check inside the observers tied to the list that was
        // actually observed, even if gpTableList is reassigned later.
        val gps = gpTableList
        // This flag is shared by all the observer lambdas created in this call. For example, with
        // 3 GPs the third distinct GP's first emission opens the picker, and later emissions only
        // refresh the list.
        var shown = false
        gps.forEach { gpTable: GpTable ->
            mVillageDBVM.getVillagesByGpID(gpTable.id).observe(this) { villageList ->
                villagesByGp[gpTable] = villageList
                villageTableList.clear()
                villagesByGp.values.forEach { villageTableList.addAll(it) }
                // The picker opens once, when every GP has delivered its villages.
                if (!shown && villagesByGp.size == gps.size) {
                    shown = true
                    setVillageData(villageTableList)
                }
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
            }
        }
        // With no GP there is nothing to wait for, and the empty picker opens at once.
        if (gps.isEmpty()) setVillageData(villageTableList)
    }
}
