/*
 * Gathers the answers picked on a form's chip groups into string fields of an activity.
 * getChipsSelection walks each chip group in the view binding, keeps the chips that are checked
 * and joins their labels into one comma-separated string per field, logging most results. The
 * public location ID and name fields are only read there, for logging. The chip fields it assigns
 * stay null until it runs, so code that reads them must call it first, once the binding's views
 * exist.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip

class AddBwUR() : AppCompatActivity() {

    /**
     * Must be assigned before getChipsSelection runs, because every Log.e call reads it and
     * reading an unassigned lateinit property throws.
     */
    private lateinit var TAG: String

    /**
     * Once getChipsSelection assigns them, these hold the labels of one group's checked chips
     * joined with ", ". Before that they are null.
     */
    private var selectedOwnerType: String? = null
    private var selectedWellStatus: String? = null
    private var selectedWellType: String? = null
    private var selectedMeasuringPoint: String? = null
    private var selectedDiameterType: String? = null
    private var selectedCurbingType: String? = null
    private var selectedPurpose: String? = null
    private var selectedAbstractDevice: String? = null
    private var selectedPumpType: String? = null
    private var selectedIrrigated: String? = null
    private var selectedSeason: String? = null
    private var selectedKharifCrops: String? = null
    private var selectedRabiCrops: String? = null
    private var selectedSummerCrops: String? = null
    private var selectedPerennialCrops: String? = null
    private var selectedRrequireForDomestic: String? = null
    private var selectedRoofTapWater: String? = null

    /**
     * Reads the checked state at the moment of the call rather than tracking changes, so later
     * taps are only picked up by calling it again. Every child of each group must be a Chip, or
     * the cast throws ClassCastException.
     */
    private fun getChipsSelection() {
        // With chips labelled A and B both checked, filter keeps both and joinToString gives "A,
        // B". With one checked it gives "A" with no separator. With none it gives "", so the field
        // becomes non-null even when nothing was chosen.
        selectedOwnerType = binding.chipOwnerType.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        selectedWellStatus = binding.chipWellStatus.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")

        // The location fields are logged as they stand: null unless other code assigned them
        // before this call.
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")
        //WellDetails
        selectedWellType = binding.chipWellType.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")
        selectedMeasuringPoint = binding.chipMeasuringPoint.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")
        selectedCurbingType = binding.chipCurbingType.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")
        //AbstractSystem
        selectedPurpose = binding.chipWellPurpose.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        selectedAbstractDevice = binding.chipAbstractDevice.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }

        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")
        selectedPumpType = binding.chipPumpType.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        // Each group is read on its own, so an empty string here says nothing about the other
        // groups' answers.
        selectedRoofTapWater = binding.chipRooftapRainwater.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedRoofTapWater : $selectedRoofTapWater")
        selectedIrrigated = binding.chipIrrigated.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")
        selectedSeason = binding.chipSeason.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")
        // If a crop group lets several chips be checked, every checked crop lands in this one
        // string, separated by ", ".
        selectedKharifCrops = binding.chipKharifCrops.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")
        selectedRabiCrops = binding.chipRabiCrops.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")
        selectedSummerCrops = binding.chipSummerCrops.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")
        selectedPerennialCrops = binding.chipPerennialCrops.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")
        // A plain yes/no group still yields a string, and an empty one when neither chip is
        // checked.
        selectedRrequireForDomestic = binding.chipIsRequiredDomesticPurpose.children
            .filter { (it as Chip).isChecked }.toList().joinToString(", ") { chipView ->
                (chipView as Chip).text.toString()
            }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")
    }

    /**
     * Public so other code can set the chosen district, taluk, panchayat and village.
     * getChipsSelection only logs these values and never changes them.
     */
    var selectedDisttID: String? = null
    var selectedDisttName: String? = null

    var selectedTalukID: String? = null
    var selectedTalukName: String? = null

    var selectedGpID: String? = null
    var selectedGpName: String? = null

    var selectedVillageID: String? = null
    var selectedVillageName: String? = null

}
