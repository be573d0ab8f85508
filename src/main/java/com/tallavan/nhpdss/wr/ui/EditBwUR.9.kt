/*
 * Collects the well-record form's chip answers into text fields and writes them to the log. Each
 * chip group on the binding is read in turn: its checked chips are kept in layout order and their
 * labels are joined with ", " into the matching selected field. The chipsSelectionTransform
 * helpers all do the same thing, turning one chip view into its label, so the group each helper
 * serves does not change the result. The selected fields hold nothing until getChipsSelection
 * runs, and each run overwrites them with the current chip state.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Silences the shadowing, naming and cast warnings that the repeated casts and capitalised locals
 * in this class would otherwise raise.
 */
@Suppress( "NAME_SHADOWING","LocalVariableName", "UNCHECKED_CAST", "USELESS_CAST")
class EditBwUR : AppCompatActivity() {

    /**
     * Log tag taken from the class's simple name, so every log line below is grouped under this
     * activity.
     */
    private val TAG: String = EditBwUR::class.java.simpleName
    /**
     * Each nullable selected field stays null until getChipsSelection assigns it; after that it is
     * a string, possibly empty.
     */
    private var selectedOwnerType: String? = null

    private var selectedWellStatus: String? = null

    /**
     * Casts the view to Chip and returns its label; a child that is not a Chip makes the cast
     * throw a ClassCastException.
     */
    private fun chipsSelectionTransform2(child: View): String {
        child as Chip
        return child.text.toString()
    }

    /**
     * Same cast-and-read as the other transforms; the numbered variants are interchangeable.
     */
    private fun chipsSelectionTransform4(child: View): String {
        child as Chip
        return child.text.toString()
    }



    private var selectedWellType: String? = null

    private fun chipsSelectionTransform6(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedMeasuringPoint: String? = null

    private fun chipsSelectionTransform8(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedDiameterType: String? = null

    private fun chipsSelectionTransform10(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedCurbingType: String? = null

    private fun chipsSelectionTransform12(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedPurpose: String? = null

    private fun chipsSelectionTransform14(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedAbstractDevice: String? = null

    private fun chipsSelectionTransform16(child: View): String {
        child as Chip
        return child.text.toString()
    }

    /**
     * Filled from the pump-type chip group during getChipsSelection but, unlike most fields, not
     * logged there.
     */
    private var selectedPumpType: String? = null

    private var selectedIrrigated: String? = null

    private fun chipsSelectionTransform18(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private fun chipsSelectionTransform20(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedSeason: String? = null

    private fun chipsSelectionTransform22(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedKharifCrops: String? = null

    private fun chipsSelectionTransform24(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedRabiCrops: String? = null

    private fun chipsSelectionTransform26(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedSummerCrops: String? = null

    private fun chipsSelectionTransform28(child: View): String {
        child as Chip
        return child.text.toString()
    }

    private var selectedPerennialCrops: String? = null

    private fun chipsSelectionTransform30(child: View): String {
        child as Chip
        return child.text.toString()
    }

    /**
     * Holds the joined labels of the domestic-purpose chip group.
     */
    private var selectedRrequireForDomestic: String? = null

    private fun chipsSelectionTransform32(child: View): String {
        child as Chip
        return child.text.toString()
    }

    /**
     * Filled from the rooftap-rainwater chip group.
     */
    private var selectedRoofTapWater: String? = null

    /**
     * These public location fields are only read in this code, where each is written to the log as
     * it stands.
     */
    var selectedDisttID: String? = null
    var selectedDisttName: String? = null
    var selectedTalukID: String? = null
    var selectedTalukName: String? = null
    var selectedGpID: String? = null
    var selectedGpName: String? = null
    var selectedVillageID: String? = null
    var selectedVillageName: String? = null

    // Joins the labels of the checked chips of each group into the selected fields and logs them.
    private fun getChipsSelection() {

        // children yields the group's views lazily in layout order; the filter casts each to Chip
        // to test isChecked, and toList fixes the result before joining.
        val chipOwnerTypes = binding.chipOwnerType.children.filter { (it as Chip).isChecked }.toList()
        // The joined text follows layout order, not the order of tapping. For example, with chips
        // A, B and C where A and C are checked, this gives "A, C". With nothing checked it gives
        // an empty string rather than null.
        selectedOwnerType = chipOwnerTypes.joinToString(", ") { chipsSelectionTransform2(it) }

        val chipWellStatuses = binding.chipWellStatus.children.filter { (it as Chip).isChecked }.toList()
        selectedWellStatus = chipWellStatuses.joinToString(", ") { chipsSelectionTransform4(it) }

        // Each value is logged at error level with an "onCreate" prefix, whatever method writes
        // the line.
        Log.e(TAG, "onCreate selectedOwnerType : " + selectedOwnerType)

        // The location fields are logged here between the chip groups; their values come from
        // outside this method.
        Log.e(TAG, "onCreate selectedDisttID : " + selectedDisttID)
        Log.e(TAG, "onCreate selectedDisttName : " + selectedDisttName)
        Log.e(TAG, "onCreate selectedTalukID : " + selectedTalukID)
        Log.e(TAG, "onCreate selectedTalukName : " + selectedTalukName)
        Log.e(TAG, "onCreate selectedGpID : " + selectedGpID)
        Log.e(TAG, "onCreate selectedGpName : " + selectedGpName)
        Log.e(TAG, "onCreate selectedVillageID : " + selectedVillageID)
        Log.e(TAG, "onCreate selectedVillageName : " + selectedVillageName)


        // From here on the method repeats the same filter, join and log steps for each group, and
        // each step overwrites the previous value of its field.
        val chipWellTypes = binding.chipWellType.children.filter { (it as Chip).isChecked }.toList()
        selectedWellType = chipWellTypes.joinToString(", ") { chipsSelectionTransform6(it) }

        Log.e(TAG, "onCreate selectedWellType : " + selectedWellType)

        val chipMeasuringPoints = binding.chipMeasuringPoint.children.filter { (it as Chip).isChecked }.toList()
        selectedMeasuringPoint = chipMeasuringPoints.joinToString(", ") { chipsSelectionTransform8(it) }


        Log.e(TAG, "onCreate selectedMeasuringPoint : " + selectedMeasuringPoint)
        // selectedDiameterType is logged but not assigned in this method, so it shows whatever
        // value it already had, null by default.
        Log.e(TAG, "onCreate selectedDiameterType : " + selectedDiameterType)

        // The curbing group is joined with transform10; because all transforms are identical, the
        // helper's number does not affect the result.
        val chipCurbingTypes = binding.chipCurbingType.children.filter { (it as Chip).isChecked }.toList()
        selectedCurbingType = chipCurbingTypes.joinToString(", ") { chipsSelectionTransform10(it) }

        Log.e(TAG, "onCreate selectedCurbingType : " + selectedCurbingType)

        // The purpose result is stored but, unlike its neighbours, not logged.
        val chipWellPurposes = binding.chipWellPurpose.children.filter { (it as Chip).isChecked }.toList()
        selectedPurpose = chipWellPurposes.joinToString(", ") { chipsSelectionTransform12(it) }

        val chipAbstractDevices = binding.chipAbstractDevice.children.filter { (it as Chip).isChecked }.toList()
        selectedAbstractDevice = chipAbstractDevices.joinToString(", ") { chipsSelectionTransform14(it) }

        Log.e(TAG, "onCreate selectedAbstractDevice : " + selectedAbstractDevice)

        val chipPumpTypes = binding.chipPumpType.children.filter { (it as Chip).isChecked }.toList()
        selectedPumpType = chipPumpTypes.joinToString(", ") { chipsSelectionTransform16(it) }

        // The rooftap-rainwater group feeds selectedRoofTapWater.
        val chipRoofTapWaters = binding.chipRooftapRainwater.children.filter { (it as Chip).isChecked }.toList()
        selectedRoofTapWater = chipRoofTapWaters.joinToString(", ") { chipsSelectionTransform18(it) }

        Log.e(TAG, "onCreate selectedRoofTapWater : " + selectedRoofTapWater)

        val chipIrrigateds = binding.chipIrrigated.children.filter { (it as Chip).isChecked }.toList()
        selectedIrrigated = chipIrrigateds.joinToString(", ") { chipsSelectionTransform20(it) }

        Log.e(TAG, "onCreate selectedIrrigated : " + selectedIrrigated)

        // Seasons may have several checked chips, so a value such as "X, Y" holds more than one
        // choice.
        val chipSeasons = binding.chipSeason.children.filter { (it as Chip).isChecked }.toList()
        selectedSeason = chipSeasons.joinToString(", ") { chipsSelectionTransform22(it) }

        Log.e(TAG, "onCreate selectedSeason : " + selectedSeason)

        // Each crop group, for Kharif, Rabi, summer and perennial crops, is read separately, so a
        // crop label can appear in more than one of the four fields.
        val chipKharifCropss = binding.chipKharifCrops.children.filter { (it as Chip).isChecked }.toList()
        selectedKharifCrops = chipKharifCropss.joinToString(", ") { chipsSelectionTransform24(it) }

        Log.e(TAG, "onCreate selectedKharifCrops : " + selectedKharifCrops)

        val chipRabiCropss = binding.chipRabiCrops.children.filter { (it as Chip).isChecked }.toList()
        selectedRabiCrops = chipRabiCropss.joinToString(", ") { chipsSelectionTransform26(it) }

        Log.e(TAG, "onCreate selectedRabiCrops : " + selectedRabiCrops)

        val chipSummerCropss = binding.chipSummerCrops.children.filter { (it as Chip).isChecked }.toList()
        selectedSummerCrops = chipSummerCropss.joinToString(", ") { chipsSelectionTransform28(it) }

        Log.e(TAG, "onCreate selectedSummerCrops : " + selectedSummerCrops)

        val chipPerennialCropss = binding.chipPerennialCrops.children.filter { (it as Chip).isChecked }.toList()
        selectedPerennialCrops = chipPerennialCropss.joinToString(", ") { chipsSelectionTransform30(it) }

        Log.e(TAG, "onCreate selectedPerennialCrops : " + selectedPerennialCrops)

        // The domestic-purpose group is the last one read; once it is done every chip-backed field
        // reflects the screen at the moment of the call.
        val chipRequireDomestics = binding.chipIsRequiredDomesticPurpose.children.filter { (it as Chip).isChecked }.toList()
        selectedRrequireForDomestic = chipRequireDomestics.joinToString(", ") { chipsSelectionTransform32(it) }

        Log.e(TAG, "onCreate selectedRrequireForDomestic : " + selectedRrequireForDomestic)



    }
}
