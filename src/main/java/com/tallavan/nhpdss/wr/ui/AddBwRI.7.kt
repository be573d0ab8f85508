/*
 * Reads the checked chips of the AddBwRI form into selection strings and loads VillageTable rows
 * through mVillageDBVM into villageTableList, which is then passed to setVillageData. Villages
 * load in one of two ways. One follows a single gp ID and first drops the observer from its
 * previous call. The other merges the villages of every gpTableList entry and counts down results
 * before showing the list. Both ways refill the same villageTableList, so its contents come from
 * whichever observer fired last.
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

class AddBwRI : AppCompatActivity() {

    /**
     * Each of these holds the text of the checked chips in one group, joined with ", ", and stays
     * null until something assigns it.
     */
    private var selectedOwnerType: String? = null
    private var selectedWellType: String? = null
    private var selectedMeasuringPoint: String? = null
    private var selectedDiameterType: String? = null
    private var selectedCurbingType: String? = null

    private var selectedPurpose: String? = null
    private var selectedWellUsedDuringYear: String? = null
    private var selectedWellDefunc: String? = null
    private var selectedAbstractDevice: String? = null
    private var selectedPumpType: String? = null
    private var selectedIndustryType: String? = null
    private var selectedIrrigated: String? = null
    private var selectedSeason: String? = null
    private var selectedKharifCrops: String? = null
    private var selectedRabiCrops: String? = null
    private var selectedSummerCrops: String? = null
    private var selectedPerennialCrops: String? = null
    private var selectedRrequireForDomestic: String? = null
    private var selectedIsDrinkingPurpose: String? = null

    /**
     * Both getVillageData forms share this list, and setVillageData receives this same instance,
     * so an observer that rebuilds it changes what was passed.
     */
    private var villageTableList: MutableList<VillageTable> = arrayListOf()
    /**
     * Only the single-ID getVillageData sets this, so its next call can detach the observer of the
     * previous gp ID.
     */
    private var lastVillageLiveData: LiveData<*>? = null

    /**
     * Taken from the runtime class name and used as the tag for every Log.e call here.
     */
    val TAG: String = this::class.java.simpleName

    /**
     * Reads binding's chip groups as they are at call time; every child of each group must be a
     * Chip, or the cast throws ClassCastException.
     */
    private fun getChipsSelection() {

        // Checked chips keep their child order: with chips A, B, C and only A and C checked, the
        // result is "A, C". With none checked, the field still becomes non-null.
        selectedOwnerType = binding.chipOwnerType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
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
            .joinToString(", ") { (it as Chip).text.toString() }


        selectedIndustryType = binding.chipIndustryType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")


        selectedMeasuringPoint = binding.chipMeasuringPoint.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")

        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        selectedCurbingType = binding.chipCurbingType.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        //---end well info---->

        selectedPurpose = binding.chipWellPurpose.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")


        selectedWellUsedDuringYear = binding.chipWellInUsed.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")


        selectedWellDefunc = binding.chipWellDefunct.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")


        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")

        Log.e(TAG, "onCreate selectedPumpType : $selectedPumpType")

        selectedIsDrinkingPurpose = binding.chipIsDrinkingPurpose.children
            .toList().filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")

        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")


        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")

        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")

        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")

        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")

        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")

    }


    private var selectedTalukID: String? = null
    private var selectedTalukName: String? = null
    private var selectedDisttID: String? = null
    private var selectedDisttName: String? = null
    private var selectedGpID: String? = null
    private var selectedGpName: String? = null

    private var selectedVillageID: String? = null
    private var selectedVillageName: String? = null
    /**
     * Must be assigned before the no-argument getVillageData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gpTableList: List<GpTable>

    /**
     * The ID must parse with toInt, or NumberFormatException is thrown before any query starts.
     */
    private fun getVillageData(selectedGpID: String) {
        // Detaching the earlier LiveData first stops villages of a previous gp ID from overwriting
        // the ones asked for now.
        lastVillageLiveData?.removeObservers(this)
        // also stores the new LiveData before observe is called, so the next call removes exactly
        // this source.
        mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }
            .observe(this@AddBwRI) {
                // Clearing before addAll makes each emission replace the list instead of appending
                // to it.
                villageTableList.clear()
                villageTableList.addAll(it)
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")


                setVillageData(villageTableList)
            }
    }

    private fun getVillageData() {
        // Each observer below keeps the latest result of its entry, so the list combines the
        // villages of every gpTableList entry.
        villageTableList.clear()
        // Holds one slot per gpTableList position, so the merged list follows gpTableList order no
        // matter which query answers first.
        val villagesByGp = arrayOfNulls<Collection<VillageTable>>(gpTableList.size)
        // Counts down once per emission. With three entries that each emit once, setVillageData
        // runs after the third result, when the count reaches 0.
        var pendingGps = gpTableList.size
        for ((index, obj) in gpTableList.withIndex()) {
            // obj.id goes straight in as the query key, while the String form parses its ID first.
            mVillageDBVM.getVillagesByGpID(obj.id)
                .observe(this@AddBwRI) {
                    // Replaces this entry's villages and rebuilds the list, so an entry that
                    // emits again does not add its villages a second time.
                    villagesByGp[index] = it
                    villageTableList.clear()
                    for (villages in villagesByGp) {
                        if (villages != null) villageTableList.addAll(villages)
                    }
                    Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                    Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
                    pendingGps--
                    if (pendingGps == 0) setVillageData(villageTableList)
                }

        }
        // With no panchayats there is nothing to wait for, so show the empty list after the delay
        if (gpTableList.isEmpty()) Handler(Looper.getMainLooper()).postDelayed({
            setVillageData(villageTableList)
        }, 500)
    }


}
