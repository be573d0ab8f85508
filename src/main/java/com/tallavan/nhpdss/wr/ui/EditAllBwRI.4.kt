/*
 * Fills a borewell edit form from one stored BorwellTable record. The activity keeps String fields
 * that mirror each chip-group choice, the location ID and name pairs, and the three base64 photos.
 * setBorwellDataToViews copies the record into those fields and then into the bound views. For
 * each chip group it checks the chip whose label text equals the stored value, and it decodes any
 * non-empty photo string into its image view.
 */
package com.tallavan.nhpdss.wr.ui

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.PathUtil

class EditAllBwRI : AppCompatActivity() {

    /**
     * Each choice is held as the visible label text of the chosen chip, not as a chip id, and
     * stays empty until a record is loaded.
     */
    private var selectedOwnerType: String = ""
    private var selectedWellType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedIsDrinkingPurpose: String = ""

    /**
     * Location fields hold an ID and display-name pair for district, taluka, GP and village, and
     * unlike the choice fields they are not private.
     */
    var selectedDisttID: String = ""
    var selectedDisttName: String = ""
    var selectedTalukID: String = ""
    var selectedTalukName: String = ""
    var selectedGpID: String = ""
    var selectedGpName: String = ""
    var selectedVillageID: String = ""
    var selectedVillageName: String = ""

    /**
     * Photos are kept as base64 text. An empty string means no photo, and loading a record puts
     * its stored strings here, so unchanged photos keep their saved value.
     */
    private var base64StringImageWell: String = ""
    private var base64StringImageSign: String = ""
    private var base64StringImageAadhar: String = ""

    /**
     * Must get a fully populated record, because the String fields are assigned directly from its
     * properties.
     */
    private fun setBorwellDataToViews(borwell: BorwellTable) {

        // clickListeners receives the record before any field or view is filled.
        clickListeners(borwell)

        selectedOwnerType = borwell.ownerType
        selectedWellType = borwell.typeOfWell
        selectedWellStatus = borwell.well_status
        selectedMeasuringPoint = borwell.measuringPoint
        selectedDiameterType = borwell.diameter
        selectedCurbingType = borwell.curbingType
        selectedPurpose = borwell.purpose
        selectedWellUsedDuringYear = borwell.wellInUse
        selectedWellDefunc = borwell.defunct
        selectedIsDrinkingPurpose = borwell.isDrinkingPurpose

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

        binding.etName.setText(borwell.borewellOwner)
        binding.etAadhar.setText(borwell.aadhar)
        binding.etAddress.setText(borwell.address)
        binding.etAddress.setText(borwell.address)
        // Chip matching uses exact string equality with the stored value. If no chip matches, the
        // group is left as it was. Each chip's text must be a plain String, or the cast throws
        // ClassCastException.
        binding.chipOwnerType.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.ownerType)
                binding.chipOwnerType.check(chip.id)
        }

        binding.chipWellStatus.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.well_status)
                binding.chipWellStatus.check(chip.id)
        }

        // The location pairs are assigned again with the same values as above, and each name is
        // also written into its text view.
        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        binding.tvDistt.setText(borwell.districtName)

        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        binding.tvTaluka.setText(borwell.talukaName)

        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        binding.tvGp.setText(borwell.gpName)

        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName
        binding.tvVillage.setText(borwell.villageName)


        // The water level is shown through toString, so a numeric value appears in its default
        // text form.
        binding.etCurrWaterLevel.setText(borwell.currentWL.toString())
        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)

        // A null or empty sinking year shows the _sinking_years resource text in its place.
        binding.tvSinkYear.setText(if (borwell.sinkingYearOfWell.isNullOrEmpty())
            resources.getString(R.string._sinking_years) else borwell.sinkingYearOfWell)

        binding.chipWellType.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.typeOfWell)
                binding.chipWellType.check(chip.id)
        }
        binding.chipMeasuringPoint.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.measuringPoint)
                binding.chipMeasuringPoint.check(chip.id)
        }
        // Only the exact text "0.0" skips filling the pulley height. Any other text, including
        // "0", is copied into the field.
        if (borwell.heightOfPulleyParapet == "0.0") {
            binding.etPulleyHeight.visibility
        } else {
            binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }

        // Only the exact text "0" skips filling the parapet height. Here "0.0" would be copied as
        // is.
        if (borwell.parapetHeight == "0")
            binding.etParpatHeight.visibility
        else
            binding.etParpatHeight.setText(borwell.parapetHeight)

        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)

        binding.chipCurbingType.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.curbingType)
                binding.chipCurbingType.check(chip.id)
        }
        binding.chipWellPurpose.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.purpose)
                binding.chipWellPurpose.check(chip.id)
        }
        binding.etDistnaceOtherWell.setText(borwell.distanceNearWell.toString())

        // A photo is decoded only when its base64 text is non-empty, so an empty value leaves the
        // image view unchanged.
        if (borwell.aadharPhoto.isNotEmpty()) {
            val bitmap: Bitmap = PathUtil.base64ToBitmap(borwell.aadharPhoto)
            binding.ivAadhar.setImageBitmap(bitmap)
        }
        if (borwell.signPhoto.isNotEmpty()) {
            val bitmap: Bitmap = PathUtil.base64ToBitmap(borwell.signPhoto)
            binding.ivSign.setImageBitmap(bitmap)
        }
        if (borwell.wellPhoto.isNotEmpty()) {
            val bitmap: Bitmap = PathUtil.base64ToBitmap(borwell.wellPhoto)
            binding.ivWell.setImageBitmap(bitmap)
        }


        binding.chipWellInUsed.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.wellInUse)
                binding.chipWellInUsed.check(chip.id)
        }
        binding.chipWellDefunct.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.defunct)
                binding.chipWellDefunct.check(chip.id)
        }
        binding.chipIsDrinkingPurpose.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.isDrinkingPurpose)
                binding.chipIsDrinkingPurpose.check(chip.id)
        }

        // The industry type is checked in its chip group but has no matching selected field in
        // this activity.
        binding.chipIndustryType.children.forEach {
            val chip = it as Chip
            if (chip.text as String == borwell.industryType)
                binding.chipIndustryType.check(chip.id)
        }

        // Persons engaged and industry water requirement are shown through toString, in the same
        // way as the water level.
        binding.etPersonEngaged.setText(borwell.personEngagedInIndustry.toString())
        binding.etWaterReqForIndustry.setText(borwell.waterReqForIndustry.toString())
    }
}
