/*
 * Reads which Material chips are checked in each chip group of the activity's view binding and
 * stores the checked labels as one comma-separated string per group in the private selected
 * fields. Location IDs and names sit in public fields that this code only reads and logs. The one
 * method, getChipsSelection, rebuilds every chip-based field from the current chip state each time
 * it runs, so the fields are only as current as its last call. Each result is logged at error
 * level under the class tag.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip

/**
 * Holds form state for one screen; nothing here persists it, so the values last only as long as
 * this activity instance.
 */
class AddBwRR : AppCompatActivity() {
    /**
     * Log tag passed to every Log.e call in getChipsSelection.
     */
    private val TAG = "AddBwRR"

    /**
     * Each of these fields stays null until getChipsSelection assigns it; afterwards it holds the
     * joined chip labels, or an empty string if no chip in that group was checked.
     */
    private var selectedOwnerType: String? = null
    private var selectedWellStatus: String? = null
    private var selectedWellType: String? = null
    private var selectedMeasuringPoint: String? = null
    /**
     * Declared and logged, but getChipsSelection does not assign it, so its logged value is
     * whatever other code last set, or null.
     */
    private var selectedDiameterType: String? = null
    private var selectedCurbingType: String? = null
    private var selectedPurpose: String? = null
    private var selectedWellUsedDuringYear: String? = null
    private var selectedWellDefunc: String? = null
    private var selectedAbstractDevice: String? = null
    private var selectedPumpType: String? = null
    private var selectedIrrigated: String? = null
    private var selectedSeason: String? = null
    private var selectedKharifCrops: String? = null
    private var selectedRabiCrops: String? = null
    private var selectedSummerCrops: String? = null
    private var selectedPerennialCrops: String? = null
    private var selectedRrequireForDomestic: String? = null

    /**
     * Public and not assigned here, so other code can set these location values; getChipsSelection
     * only logs them.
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
     * Walks each chip group in a fixed order, overwriting its field and logging it, so calling it
     * again after the user changes chips refreshes every chip-derived value.
     */
    private fun getChipsSelection() {
        // Casts each child of the group to Chip, which throws if a group holds any other view
        // type; checked chips keep their layout order. For example, if the chips labelled Private
        // and Public are checked in that order, the result is "Private, Public", and with none
        // checked it is "".
        selectedOwnerType = binding.chipOwnerType.children.filter { (it as Chip).isChecked }
            .toList().joinToString(", ") { (it as Chip).text.toString() }
        selectedWellStatus = binding.chipWellStatus.children.filter { (it as Chip).isChecked }
            .toList().joinToString(", ") { (it as Chip).text.toString() }

        // All log messages carry an onCreate prefix even though they are written from this method.
        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")

        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")

        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")

        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")

        // Same pattern as the groups above: filter checked chips, then join their visible text
        // with a comma and a space.
        selectedWellType = binding.chipWellType.children.filter { (it as Chip).isChecked }
            .toList().joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        selectedMeasuringPoint =
            binding.chipMeasuringPoint.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")

        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")
        selectedCurbingType =
            binding.chipCurbingType.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        selectedPurpose =
            binding.chipWellPurpose.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        selectedWellUsedDuringYear =
            binding.chipWellInUsed.children.filter { (it as Chip).isChecked }
                .toList().joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")

        selectedWellDefunc =
            binding.chipWellDefunct.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        selectedAbstractDevice =
            binding.chipAbstractDevice.children.filter { (it as Chip).isChecked }
                .toList().joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")

        selectedPumpType =
            binding.chipPumpType.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPumpType : $selectedPumpType")

        selectedIrrigated =
            binding.chipIrrigated.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")

        // A group that lets several chips be checked yields several labels, so a season value such
        // as "Kharif, Rabi" can name more than one season.
        selectedSeason = binding.chipSeason.children.filter { (it as Chip).isChecked }.toList()
            .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")

        selectedKharifCrops =
            binding.chipKharifCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")

        selectedRabiCrops =
            binding.chipRabiCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")

        selectedSummerCrops =
            binding.chipSummerCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")

        selectedPerennialCrops =
            binding.chipPerennialCrops.children.filter { (it as Chip).isChecked }.toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")

        // Last group read; after this line every chip-based field except selectedDiameterType
        // reflects the chip state at the time of the call.
        selectedRrequireForDomestic =
            binding.chipIsRequiredDomesticPurpose.children.filter { (it as Chip).isChecked }
                .toList()
                .joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")

    }

}
