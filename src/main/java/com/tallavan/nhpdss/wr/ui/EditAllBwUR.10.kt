/*
 * Reads which chips are checked in many Material chip groups and stores each group's labels as one
 * comma-separated string in a nullable field. These fields start as null and are set only when
 * getChipsSelection runs. Each group is handled the same way: take its child views in layout
 * order, keep the checked Chip views, and join their text with a comma and a space. Most results
 * are logged at error priority. Location IDs and names are public fields that outside code can
 * set; this class only reads them for logging.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip

class EditAllBwUR : AppCompatActivity() {

    private val TAG = ""

    /**
     * These fields stay null until getChipsSelection assigns them. After it runs, a field holds an
     * empty string when no chip in its group is checked, which is different from null.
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
     * Public and mutable, so code outside this class can set the chosen district, taluk, GP and
     * village. getChipsSelection only reads these values to log them and never writes them.
     */
    var selectedDisttID: String? = null
    var selectedDisttName: String? = null
    var selectedTalukID: String? = null
    var selectedTalukName: String? = null
    var selectedGpID: String? = null
    var selectedGpName: String? = null
    var selectedVillageID: String? = null
    var selectedVillageName: String? = null

    // Collects the texts of the checked chips of each chip group, comma separated.
    private fun getChipsSelection() {
        // children gives the group's direct child views in layout order. The cast to Chip throws
        // ClassCastException if a group holds any other kind of view. For example, if three chips
        // are labelled X, Y and Z and only X and Z are checked, the field becomes "X, Z".
        selectedOwnerType = binding.chipOwnerType.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        selectedWellStatus = binding.chipWellStatus.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        // Log.e writes at error priority, so these lines still appear when lower priorities are
        // filtered out of logcat.
        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")

        // The location values are logged exactly as outside code left them. Any that were never
        // set print as null.
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")


        // The joined text follows the order of the chips in the layout, not the order in which the
        // user checked them.
        selectedWellType = binding.chipWellType.children.filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        selectedMeasuringPoint = binding.chipMeasuringPoint.children.filter { (it as Chip).isChecked }
            .joinToString(", ") { (it as Chip).text }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")

        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        selectedCurbingType = binding.chipCurbingType.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")



        // The purpose selection is saved to its field, but no log line follows it.
        selectedPurpose = binding.chipWellPurpose.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        selectedAbstractDevice =
            binding.chipAbstractDevice.children.filter { (it as Chip).isChecked }
                .joinToString(", ") {
                    (it as Chip).text
                }
        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")

        selectedPumpType = binding.chipPumpType.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        selectedRoofTapWater =
            binding.chipRooftapRainwater.children.filter { (it as Chip).isChecked }
                .joinToString(", ") {
                    (it as Chip).text
                }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")

        selectedIrrigated = binding.chipIrrigated.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")

        // The season group and the four crop groups below it are read separately. Nothing here
        // checks that the crops chosen match the seasons chosen.
        selectedSeason = binding.chipSeason.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")

        selectedKharifCrops = binding.chipKharifCrops.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")

        selectedRabiCrops = binding.chipRabiCrops.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")

        selectedSummerCrops = binding.chipSummerCrops.children.filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")

        selectedPerennialCrops =
            binding.chipPerennialCrops.children.filter { (it as Chip).isChecked }
                .joinToString(", ") {
                    (it as Chip).text
                }
        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")

        // Calling the method again overwrites every field it assigns with the chips' current
        // state. The stored strings therefore show only what was checked at the time of the latest
        // call.
        selectedRrequireForDomestic =
            binding.chipIsRequiredDomesticPurpose.children.filter { (it as Chip).isChecked }
                .joinToString(", ") {
                    (it as Chip).text
                }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")


    }

}
