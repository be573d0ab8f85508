/*
 * Fills the borewell edit form from one stored record. setBorwellDataToViews first copies the
 * record's choice values, location IDs and names, and encoded photos into the activity's lateinit
 * fields, then writes the text fields and checks matching chips. Single-choice chip groups are
 * matched by exact chip text. Season and crop groups split a comma-separated string and check
 * every chip whose text appears in it. Crop sections are shown or hidden first, then their "other"
 * fields are overridden, so the order of those blocks decides the final visibility.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.forEach
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.PathUtil

/**
 * Holds the form's current selections in lateinit fields. None of them has a value until
 * setBorwellDataToViews assigns it, and reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class EditBwUR : AppCompatActivity() {

    /**
     * Log tag built from the class's simple name, used by the log call in setBorwellDataToViews.
     */
    private val TAG = EditBwUR::class.java.simpleName

    //selected form values
    private lateinit var selectedOwnerType: String
    /**
     * Like the owner type above, each of these holds the raw text stored in the record for one
     * choice group. Each is first set from the record in setBorwellDataToViews, whether or not any
     * chip label matches it.
     */
    private lateinit var selectedWellStatus: String
    private lateinit var selectedWellType: String
    private lateinit var selectedMeasuringPoint: String
    private lateinit var selectedDiameterType: String
    private lateinit var selectedCurbingType: String
    private lateinit var selectedPurpose: String
    private lateinit var selectedWellUsedDuringYear: String
    private lateinit var selectedWellDefunc: String
    private lateinit var selectedAbstractDevice: String
    private lateinit var selectedPumpType: String
    private lateinit var selectedRrequireForDomestic: String
    private lateinit var selectedRoofTapWater: String
    /**
     * ID and name pairs for the location levels. The ID fields keep the record's codes and the
     * name fields hold the text shown on the labels. They are internal, so other classes in the
     * same module can read or change them.
     */
    internal lateinit var selectedDisttID: String
    internal lateinit var selectedTalukID: String
    internal lateinit var selectedTalukName: String
    internal lateinit var selectedDisttName: String
    internal lateinit var selectedGpID: String
    internal lateinit var selectedGpName: String
    internal lateinit var selectedVillageID: String
    internal lateinit var selectedVillageName: String

    //base 64 strings of the images
    private lateinit var base64StringImageWell: String
    /**
     * Encoded image strings copied from the record. Until something replaces them they equal the
     * record's well, sign and aadhar photo values, including empty strings when no photo was
     * stored.
     */
    private lateinit var base64StringImageSign: String
    private lateinit var base64StringImageAadhar: String

    /**
     * Copies every field of the given record into the activity's state and views. Chip groups are
     * matched by label text, crop sections are shown or hidden by whether their strings are empty,
     * and stored photos are decoded into the image views. Nothing is returned, and a record value
     * that matches no chip label leaves that chip group unchanged.
     */
    private fun setBorwellDataToViews(borwell: BorwellTable) {
        Log.e(TAG, "setBorwellDataToViews borwell : $borwell")
        // clickListeners receives the record before any of the selected fields below are assigned.
        clickListeners(borwell)

        // The choice fields start equal to what is stored, even for groups where the chip loops
        // below find no match.
        selectedOwnerType = borwell.ownerType
        selectedWellStatus = borwell.well_status
        selectedWellType = borwell.typeOfWell
        selectedMeasuringPoint = borwell.measuringPoint
        selectedDiameterType = borwell.diameter
        selectedCurbingType = borwell.curbingType
        selectedPurpose = borwell.purpose
        selectedWellUsedDuringYear = borwell.wellInUse
        selectedWellDefunc = borwell.defunct
        selectedAbstractDevice = borwell.abstractionDevice
        selectedPumpType = borwell.pumpType
        selectedRrequireForDomestic = borwell.isDomesticPurpose
        selectedRoofTapWater = borwell.roofTopRainwater

        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName

        base64StringImageWell = borwell.wellPhoto
        base64StringImageSign = borwell.signPhoto
        base64StringImageAadhar = borwell.aadharPhoto

        // Free-text fields receive the record's strings exactly as stored.
        binding.etName.setText(borwell.borewellOwner)
        binding.etAadhar.setText(borwell.aadhar)
        binding.etAddress.setText(borwell.address)
        binding.etKharifCultiLand.setText(borwell.kharifCultiLand)
        binding.etRabiCultiLand.setText(borwell.rabiCultiLand)
        binding.etSummerCultiLand.setText(borwell.summerCultiLand)
        binding.etKharifPerriCultiLand.setText(borwell.kharifPerriCultiLand)
        binding.etRabiPerriCultiLand.setText(borwell.rabiPerriCultiLand)
        binding.etSummerPerriCultiLand.setText(borwell.summerPerriCultiLand)
        // The current water level goes through toString, so a stored 0 appears as "0" rather than
        // a blank field, and 12.5 appears as "12.5".
        binding.etCurrWaterLevel.setText(borwell.currentWL.toString())

        //Owner Type
        binding.chipOwnerType.forEach { view ->
            val chip = view as Chip
            // Every child of the group is cast to Chip, and the chip whose text equals the stored
            // owner type exactly is checked. A stored "A" matches only a chip labelled "A"; "a" or
            // "A " matches nothing, and the group keeps its previous state.
            val chipText = chip.text as String
            if (chipText == borwell.ownerType) {
                binding.chipOwnerType.check(chip.id)
            }
        }
        //Well Status
        binding.chipWellStatus.forEach { view ->
            val chip = view as Chip
            // Same exact-text match for well status.
            val chipText = chip.text as String
            if (chipText == borwell.well_status) {
                binding.chipWellStatus.check(chip.id)
            }
        }
        //District
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        binding.tvDistt.text = borwell.districtName
        //Taluka
        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        binding.tvTaluka.text = borwell.talukaName
        //Gp
        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        binding.tvGp.text = borwell.gpName
        //Village
        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName
        binding.tvVillage.text = borwell.villageName

        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)
        // A null or empty sinking year shows the placeholder string resource instead, so the label
        // is never left blank.
        binding.tvSinkYear.text = when (borwell.sinkingYearOfWell.isNullOrEmpty()) {
            true -> resources.getString(R.string._sinking_years)
            else -> borwell.sinkingYearOfWell
        }
        //TypeOfWell
        binding.chipWellType.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.typeOfWell) {
                binding.chipWellType.check(chip.id)
            }
        }
        //MeasuringPoint
        binding.chipMeasuringPoint.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.measuringPoint) {
                binding.chipMeasuringPoint.check(chip.id)
            }
        }
        // Only the exact string "0.0" leaves the pulley height field untouched. Any other value,
        // including "0" or "0.00", is written into the field.
        when(borwell.heightOfPulleyParapet){
            "0.0"-> binding.etPulleyHeight.visibility
            else -> binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }
        // This check compares against "0" instead, so a stored "0" is skipped but a stored "0.0"
        // is written into the parapet field.
        when(borwell.parapetHeight) {
            "0" -> binding.etParpatHeight.visibility
            else ->  binding.etParpatHeight.setText(borwell.parapetHeight)
        }
        // Discharge is converted with toString, so a zero value is shown as a number rather than
        // left empty.
        binding.etDischargeKiloLtr.setText(borwell.dischargeKiloLtr.toString())
        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)
        //CurbingType
        binding.chipCurbingType.forEach { view ->
            val chip = view as Chip
            // Curbing type, purpose, abstraction device and pump type below all use the same
            // exact-label match as owner type.
            val chipText = chip.text as String
            if (chipText == borwell.curbingType) {
                binding.chipCurbingType.check(chip.id)
            }
        }
        //Purpose
        binding.chipWellPurpose.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.purpose) {
                binding.chipWellPurpose.check(chip.id)
            }
        }
        //AbstractionDevice
        binding.chipAbstractDevice.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.abstractionDevice) {
                binding.chipAbstractDevice.check(chip.id)
            }
        }
        //PumpType
        binding.chipPumpType.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.pumpType) {
                binding.chipPumpType.check(chip.id)
            }
        }
        // Horse power is set as stored text, while the hour, day, person, distance and cattle
        // counts are converted with toString, so zeros appear as digits.
        binding.etHorsePower.setText(borwell.horsePower)
        binding.etSummerHour.setText(borwell.summerHours.toString())
        binding.etWinterHour.setText(borwell.winterHours.toString())
        binding.etMonsoonHour.setText(borwell.monsoonHours.toString())
        binding.etSummerDays.setText(borwell.summerDays.toString())
        binding.etWinterDays.setText(borwell.winterDays.toString())
        binding.etMonsoonDays.setText(borwell.monsoonPumpingDay.toString())
        binding.etPersonDrinking.setText(borwell.totalDrinkingPerson.toString())
        binding.etDistnaceOtherWell.setText(borwell.distanceNearWell.toString())
        binding.etCattleDrinking.setText(borwell.totalDrinkingCattle.toString())
        binding.etTotalExtendLand.setText(borwell.totalExtendLand)
        binding.etCultivable.setText(borwell.cultivableLand)
        binding.etExtendLandIrrigation.setText(borwell.extendIrrigatedLand)
        //RoofTapRainWater
        binding.chipRooftapRainwater.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            // Rooftop rainwater uses the same single exact match as the other single-choice
            // groups.
            if (chipText == borwell.roofTopRainwater) {
                binding.chipRooftapRainwater.check(chip.id)
            }
        }
        //Season
        binding.chipSeason.forEach { view ->
            val chip = view as Chip
            // Season holds several values in one comma-separated string. For "X, Y" the split
            // gives "X" and " Y", trim removes the space, and the chips labelled X and Y are both
            // checked. An empty season splits into one empty string and checks no labelled chip.
            // If the group allows only one selection, each check replaces the previous one, so the
            // last match wins.
            val chipBwseason = borwell.season
            for (data in chipBwseason.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipSeason.check(chip.id)
                }
            }
        }
        //Irigated Purpose
        binding.chipIrrigated.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            // Irrigation purpose is a single value, so it uses an exact match with no splitting.
            if (chipText == borwell.isIrrigationPurpose) {
                binding.chipIrrigated.check(chip.id)
            }
        }
        //Kharif Crop
        binding.chipKharifCrops.forEach { view ->
            val chip = view as Chip
            // Each crop group uses the same split-and-trim matching as season. For example, "X,Y"
            // checks the chips labelled X and Y, while an entry spelled differently from its label
            // checks nothing.
            val chipBwkharif = borwell.kharifCrop
            for (data in chipBwkharif.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipKharifCrops.check(chip.id)
                }
            }
        }
        //Rabi Crops
        binding.chipRabiCrops.forEach { view ->
            val chip = view as Chip
            val chipBwRabi = borwell.rabiCrop
            for (data in chipBwRabi.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipRabiCrops.check(chip.id)
                }
            }
        }
        //Summer Crops
        binding.chipSummerCrops.forEach { view ->
            val chip = view as Chip
            val chipBwRabi = borwell.summerCrop
            for (data in chipBwRabi.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipSummerCrops.check(chip.id)
                }
            }
        }
        //Perennial Crops
        binding.chipPerennialCrops.forEach { view ->
            val chip = view as Chip
            val chipBwRabi = borwell.perennialCrop
            for (data in chipBwRabi.split(",")) {
                val texts = data.trim()
                val chipText = chip.text as String
                if (texts == chipText) {
                    binding.chipPerennialCrops.check(chip.id)
                }
            }
        }
        // The "other" crop texts are written before their visibility is decided below, so a field
        // hidden later still holds its stored text.
        binding.etKharifOther.setText(borwell.kharifOther)
        binding.etRabiOther.setText(borwell.rabiOther)
        binding.etSummerOther.setText(borwell.summerOther)
        binding.etPerennOther.setText(borwell.perennialOther)
        //Requires For Domestic Purpose
        selectedRrequireForDomestic = borwell.isDomesticPurpose
        binding.chipIsRequiredDomesticPurpose.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.isDomesticPurpose) {
                binding.chipIsRequiredDomesticPurpose.check(chip.id)
            }
        }
        // Each season's crop block and its "other" field are shown when the crop string is
        // non-empty and hidden when it is empty. Only emptiness is tested, so a string of just
        // spaces still shows the block.
        when (borwell.kharifCrop.isEmpty()) {
            true -> {
                binding.llKharifCrop.visibility = View.GONE
                binding.tilKharifOther.visibility = View.GONE
                binding.etKharifOther.visibility = View.GONE
            }
            else -> {
                binding.llKharifCrop.visibility = View.VISIBLE
                binding.tilKharifOther.visibility = View.VISIBLE
                binding.etKharifOther.visibility = View.VISIBLE
            }
        }
        // Same rule for the rabi crop block.
        when (borwell.rabiCrop.isEmpty()) {
            true -> {
                binding.llRabiCrop.visibility = View.GONE
                binding.tilRabiOther.visibility = View.GONE
                binding.etRabiOther.visibility = View.GONE
            }
            else -> {
                binding.llRabiCrop.visibility = View.VISIBLE
                binding.tilRabiOther.visibility = View.VISIBLE
                binding.etRabiOther.visibility = View.VISIBLE
            }
        }
        // Same rule for the summer crop block.
        when (borwell.summerCrop.isEmpty()) {
            true -> {
                binding.llSummerCrop.visibility = View.GONE
                binding.tilSummerOther.visibility = View.GONE
                binding.etSummerOther.visibility = View.GONE
            }
            else -> {
                binding.llSummerCrop.visibility = View.VISIBLE
                binding.tilSummerOther.visibility = View.VISIBLE
                binding.etSummerOther.visibility = View.VISIBLE
            }
        }
        // Same rule for the perennial crop block.
        when (borwell.perennialCrop.isEmpty()) {
            true -> {
                binding.llPerennialCrop.visibility = View.GONE
                binding.tilPerennOther.visibility = View.GONE
                binding.etPerennOther.visibility = View.GONE
            }
            else ->{
                binding.llPerennialCrop.visibility = View.VISIBLE
                binding.tilPerennOther.visibility = View.VISIBLE
                binding.etPerennOther.visibility = View.VISIBLE
            }
        }
        // These checks run after the crop checks and override only the "other" fields. For
        // example, kharifCrop "X" with kharifOther "" keeps the kharif chips visible but hides the
        // other field. kharifCrop "" with kharifOther "Y" hides the chips yet shows the other
        // field again. Moving these checks above the crop checks would change that result.
        when (borwell.rabiOther.isEmpty()) {
            true -> {
                binding.tilRabiOther.visibility = View.GONE
                binding.etRabiOther.visibility = View.GONE
            }
            else ->{
                binding.tilRabiOther.visibility = View.VISIBLE
                binding.etRabiOther.visibility = View.VISIBLE
            }
        }
        // Same override for the kharif "other" field.
        when (borwell.kharifOther.isEmpty()) {
            true -> {
                binding.tilKharifOther.visibility = View.GONE
                binding.etKharifOther.visibility = View.GONE
            }
            else ->{
                binding.tilKharifOther.visibility = View.VISIBLE
                binding.etKharifOther.visibility = View.VISIBLE
            }
        }
        // Same override for the summer "other" field.
        when (borwell.summerOther.isEmpty()) {
            true -> {
                binding.tilSummerOther.visibility = View.GONE
                binding.etSummerOther.visibility = View.GONE
            }
            else ->{
                binding.tilSummerOther.visibility = View.VISIBLE
                binding.etSummerOther.visibility = View.VISIBLE
            }
        }
        // Same override for the perennial "other" field.
        when (borwell.perennialOther.isEmpty()) {
            true -> {
                binding.tilPerennOther.visibility = View.GONE
                binding.etPerennOther.visibility = View.GONE
            }
            else ->{
                binding.tilPerennOther.visibility = View.VISIBLE
                binding.etPerennOther.visibility = View.VISIBLE
            }
        }
        //aadhar
        if (borwell.aadharPhoto.isNotEmpty() && borwell.aadharPhoto.length > 0) {
            val bitmap = PathUtil.base64ToBitmap(borwell.aadharPhoto)
            binding.ivAadhar.setImageBitmap(bitmap)
        }
        //sign
        if (borwell.signPhoto.isNotEmpty() && borwell.signPhoto.length > 0) {
            val bitmap = PathUtil.base64ToBitmap(borwell.signPhoto)
            binding.ivSign.setImageBitmap(bitmap)
        }
        //well photo
        if (borwell.wellPhoto.isNotEmpty() && borwell.wellPhoto.length > 0) {
            val bitmap = PathUtil.base64ToBitmap(borwell.wellPhoto)
            binding.ivWell.setImageBitmap(bitmap)
        }
    }
}
