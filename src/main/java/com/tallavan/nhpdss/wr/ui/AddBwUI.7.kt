/*
 * Collects the checked chips of the well-survey form's chip groups into comma-joined strings, and
 * loads villages from mVillageDBVM into a shared villageTableList that is passed to
 * setVillageData. One overload of getVillageData observes the villages of a single GP and detaches
 * its previous observer through lastVillageLiveData. The other gathers villages for every entry in
 * gpTableList, so gpTableList must be filled before that overload is called.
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

class AddBwUI : AppCompatActivity() {

    val TAG: String = AddBwUI::class.java.simpleName

    //selected values
    private var selectedOwnerType: String = ""
    /**
     * Each of these holds the texts of its group's checked chips joined with ", ", and is an empty
     * string when no chip is checked.
     */
    private var selectedWellStatus: String = ""
    private var selectedIndustryType: String = ""
    private var selectedWellType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedIsDrinkingPurpose: String = ""

    /**
     * Nullable district, taluk, GP and village IDs and names, which getChipsSelection only logs.
     */
    private var selectedDisttID: String? = null
    private var selectedDisttName: String? = null
    private var selectedTalukID: String? = null
    private var selectedTalukName: String? = null
    private var selectedGpID: String? = null
    private var selectedGpName: String? = null
    private var selectedVillageID: String? = null
    private var selectedVillageName: String? = null

    //database list
    private var gpTableList: MutableList<GpTable> = mutableListOf()
    /**
     * Shared by both getVillageData overloads, so a delivery from one overload changes the list
     * that the other one fills.
     */
    private var villageTableList: MutableList<VillageTable> = mutableListOf()
    /**
     * Star-projected because it is only used to call removeObservers when a new single-GP query
     * starts.
     */
    private var lastVillageLiveData: LiveData<*>? = null

    /**
     * Each group's children are filtered to checked chips and their texts joined, e.g. checked
     * chips "A" and "B" give "A, B"; the cast assumes every child of these groups is a Chip, and
     * any other view would throw ClassCastException.
     */
    private fun getChipsSelection() {

        val checkedChipIds = binding.chipOwnerType.children.toList().filter { (it as Chip).isChecked }
        selectedOwnerType = checkedChipIds.joinToString(", ", transform = { (it as Chip).text })

        val checkedChipIds0 = binding.chipWellStatus.children.toList().filter { (it as Chip).isChecked }
        selectedWellStatus = checkedChipIds0.joinToString(", ", transform = { (it as Chip).text })

        val checkedChipIds0_1 = binding.chipIndustryType.children.toList().filter { (it as Chip).isChecked }
        selectedIndustryType = checkedChipIds0_1.joinToString(", ", transform = { (it as Chip).text })

        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")

        val checkedChipIds1 = binding.chipWellType.children.toList().filter { (it as Chip).isChecked }
        selectedWellType = checkedChipIds1.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        val checkedChipIds2 = binding.chipMeasuringPoint.children.toList().filter { (it as Chip).isChecked }
        selectedMeasuringPoint = checkedChipIds2.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        val checkedChipIds3 = binding.chipCurbingType.children.toList().filter { (it as Chip).isChecked }
        selectedCurbingType = checkedChipIds3.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        val checkedChipIds4 = binding.chipWellPurpose.children.toList().filter { (it as Chip).isChecked }
        selectedPurpose = checkedChipIds4.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        val checkedChipIds5 = binding.chipWellInUsed.children.toList().filter { (it as Chip).isChecked }
        selectedWellUsedDuringYear = checkedChipIds5.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")

        val checkedChipIds6 = binding.chipWellDefunct.children.toList().filter { (it as Chip).isChecked }
        selectedWellDefunc = checkedChipIds6.joinToString(", ", transform = { (it as Chip).text })
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        val checkedChipIds7 = binding.chipIsDrinkingPurpose.children.toList().filter { (it as Chip).isChecked }
        selectedIsDrinkingPurpose = checkedChipIds7.joinToString(", ", transform = { (it as Chip).text })


    }

    /**
     * The parameter shadows the selectedGpID field, so the GP used here is the one passed in, not
     * the stored selection.
     */
    private fun getVillageData(selectedGpID: String) {
        // Detaching the previous query's observer first keeps an earlier GP's later emissions from
        // overwriting the list for the newly chosen GP.
        lastVillageLiveData?.removeObservers(this)
        // toInt throws NumberFormatException if the ID is not a plain integer string.
        mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }
            .observe(this) {
                // Each delivery replaces the whole list, so the list always matches the latest
                // emission for this GP.
                villageTableList.clear()
                villageTableList.addAll(it)
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")

                setVillageData(villageTableList)
            }
    }

    /**
     * The list is filled for all GPs in gpTableList, with setVillageData deferred until every GP
     * has reported.
     */
    private fun getVillageData() {

        // Clear the existing list before populating it
        villageTableList.clear()
        // The count is taken from gpTableList's size at call time, so GPs added to that list later
        // are not waited for.
        var pendingGps = gpTableList.size

        // There is one observer per GP, and each delivery replaces that GP's villages, so the list
        // holds the union of all GPs' villages. A repeated delivery first drops the villages its
        // GP added before, so no village is listed twice.
        gpTableList.forEach { gpTable ->
            mVillageDBVM.getVillagesByGpID(gpTable.id)
                .observe(this) { villages ->
                    villageTableList.removeAll { it.gpId == gpTable.id }
                    villageTableList.addAll(villages)
                    Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                    Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
                    // With 3 GPs the counter starts at 3, and setVillageData is called on the
                    // delivery that brings it to 0.
                    pendingGps--
                    if (pendingGps == 0) setVillageData(villageTableList)
                }
        }

        // With no gram panchayats there is nothing to wait for, so post the setVillageData operation to the message queue
        if (gpTableList.isEmpty()) Handler(Looper.getMainLooper()).postDelayed({
            // Runs on the main looper after 500 ms and passes the list that was just cleared, so
            // setVillageData receives an empty list.
            setVillageData(villageTableList)
        }, 500)

    }
}
