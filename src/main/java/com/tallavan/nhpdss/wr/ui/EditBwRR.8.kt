/*
 * This activity turns a form's Material chip groups into plain string fields. getChipsSelection
 * goes through each chip group in binding, keeps the checked chips and writes their labels into
 * the matching selected field, logging each result with Log.e. The location fields selectedDisttID
 * through selectedVillageName are public and are only logged here, never filled from chips. Both
 * binding and TAG are lateinit, so both must be assigned before getChipsSelection runs. The
 * selected fields are snapshots: checking or unchecking chips later does not change them until the
 * method is called again.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip

class EditBwRR : AppCompatActivity() {

    /**
     * Every Log.e call in getChipsSelection reads this, so reading it before it is assigned throws
     * UninitializedPropertyAccessException on the first log line.
     */
    private lateinit var TAG: String
    /**
     * Every chip group read by getChipsSelection comes from this binding, so it must be
     * initialised before that method is called.
     */
    lateinit var binding : AddBwRrBinding

    /**
     * Each of these stays null until getChipsSelection runs. After that it holds the joined
     * labels, which is an empty string, not null, when no chip in its group is checked.
     * selectedDiameterType is the exception, since the method logs it but never assigns it.
     */
    private var selectedOwnerType: String? = null
    private var selectedWellStatus: String? = null
    private var selectedWellType: String? = null
    private var selectedMeasuringPoint: String? = null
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
     * These are public vars, so code outside the class can set them. getChipsSelection only prints
     * them and does not derive them from any chip group.
     */
    var selectedDisttID: String? = null
    var selectedDisttName: String? = null
    var selectedTalukID: String? = null
    var selectedTalukName: String? = null
    var selectedGpID: String? = null
    var selectedGpName: String? = null
    var selectedVillageID: String? = null
    var selectedVillageName: String? = null


    // Stores the texts of the checked chips of each group, joined by ", "
    private fun getChipsSelection()
    {
        // The same pattern repeats for every group below. children yields the group's child views,
        // toList collects them, the filter keeps the checked ones and joinToString joins their
        // labels. For example, with three chips whose first and third are checked, the result is
        // "first, third". With none checked the result is "".
        val chipGrp1 = binding.chipOwnerType
        // The cast to Chip throws ClassCastException if any child of the group is not a Chip, so
        // each group read here must contain only Chip views.
        val selectedChips1 = chipGrp1.children.toList().filter { (it as Chip).isChecked }
        selectedOwnerType = selectedChips1.joinToString(", ") { (it as Chip).text.toString() }

        val chipGrp2 = binding.chipWellStatus
        val selectedChips2 = chipGrp2.children.toList().filter { (it as Chip).isChecked }
        selectedWellStatus = selectedChips2.joinToString(", ") { (it as Chip).text.toString() }

        // Prints the owner type and then the location values as they currently stand in their
        // fields.
        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")

        // Each block writes only its own field and reads nothing set by another block, so the
        // blocks do not depend on their order. The numeric suffixes on the locals are not
        // consecutive and carry no meaning in this code.
        val chipGrp6 = binding.chipWellType
        val selectedChips6 = chipGrp6.children.toList().filter { (it as Chip).isChecked }
        selectedWellType = selectedChips6.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        val chipGrp8 = binding.chipMeasuringPoint
        val selectedChips8 = chipGrp8.children.toList().filter { (it as Chip).isChecked }
        selectedMeasuringPoint = selectedChips8.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")

        // No chip group is read for the diameter type, so this prints whatever the field already
        // held, which is null if nothing has assigned it.
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        val chipGrp10 = binding.chipCurbingType
        val selectedChips10 = chipGrp10.children.toList().filter { (it as Chip).isChecked }
        selectedCurbingType = selectedChips10.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        val chipGrp11 = binding.chipWellPurpose
        val selectedChips11 = chipGrp11.children.toList().filter { (it as Chip).isChecked }
        selectedPurpose = selectedChips11.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        val chipGrp12 = binding.chipWellInUsed
        val selectedChips12 = chipGrp12.children.toList().filter { (it as Chip).isChecked }
        selectedWellUsedDuringYear = selectedChips12.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")

        val chipGrp13 = binding.chipWellDefunct
        val selectedChips13 = chipGrp13.children.toList().filter { (it as Chip).isChecked }
        selectedWellDefunc = selectedChips13.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        val chipGrp16 = binding.chipAbstractDevice
        val selectedChips16 = chipGrp16.children.toList().filter { (it as Chip).isChecked }
        selectedAbstractDevice = selectedChips16.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedAbstractDevice : $selectedAbstractDevice")

        val chipGrp18 = binding.chipPumpType
        val selectedChips18 = chipGrp18.children.toList().filter { (it as Chip).isChecked }
        selectedPumpType = selectedChips18.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPumpType : $selectedPumpType")

        val chipGrp21 = binding.chipIrrigated
        val selectedChips21 = chipGrp21.children.toList().filter { (it as Chip).isChecked }
        selectedIrrigated = selectedChips21.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedIrrigated : $selectedIrrigated")

        // Season is read like any other group. It does not limit which crop groups are read, and
        // all four crop groups below are collected whatever seasons are checked.
        val chipGrp22 = binding.chipSeason
        val selectedChips22 = chipGrp22.children.toList().filter { (it as Chip).isChecked }
        selectedSeason = selectedChips22.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSeason : $selectedSeason")

        val chipGrp23 = binding.chipKharifCrops
        val selectedChips23 = chipGrp23.children.toList().filter { (it as Chip).isChecked }
        selectedKharifCrops = selectedChips23.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedKharifCrops : $selectedKharifCrops")

        val chipGrp24 = binding.chipRabiCrops
        val selectedChips24 = chipGrp24.children.toList().filter { (it as Chip).isChecked }
        selectedRabiCrops = selectedChips24.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRabiCrops : $selectedRabiCrops")

        val chipGrp25 = binding.chipSummerCrops
        val selectedChips25 = chipGrp25.children.toList().filter { (it as Chip).isChecked }
        selectedSummerCrops = selectedChips25.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedSummerCrops : $selectedSummerCrops")

        val chipGrp26 = binding.chipPerennialCrops
        val selectedChips26 = chipGrp26.children.toList().filter { (it as Chip).isChecked }
        selectedPerennialCrops = selectedChips26.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedPerennialCrops : $selectedPerennialCrops")

        // Last group: once this runs, every field tied to a chip group reflects the checked state
        // at the moment of this call.
        val chipGrp27 = binding.chipIsRequiredDomesticPurpose
        val selectedChips27 = chipGrp27.children.toList().filter { (it as Chip).isChecked }
        selectedRrequireForDomestic = selectedChips27.joinToString(", ") { (it as Chip).text.toString() }
        Log.e(TAG, "onCreate selectedRrequireForDomestic : $selectedRrequireForDomestic")

    }

}
