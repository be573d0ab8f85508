/*
 * Lets a borewell record be edited. setBorwellDataToViews copies a BorwellTable into the selected*
 * and base64 fields and into the views reached through binding. Text fields receive the stored
 * strings and the location labels show the stored names. Each chip group is checked by comparing
 * every chip's label with the stored string, and saved photos are decoded from base64 into the
 * image views. clickListeners receives the record before any field is assigned, so at that moment
 * the fields still hold their earlier values.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.PathUtil

class EditBwRI : AppCompatActivity() {
    /**
     * Chip-group choices, seeded straight from the record's strings whether or not a chip with
     * that label exists.
     */
    private var selectedOwnerType: String? = null
    private var selectedWellType: String? = null
    private var selectedWellStatus: String? = null
    private var selectedMeasuringPoint: String? = null
    private var selectedDiameterType: String? = null
    private var selectedCurbingType: String? = null
    private var selectedPurpose: String? = null
    private var selectedWellUsedDuringYear: String? = null
    private var selectedWellDefunc: String? = null
    private var selectedIsDrinkingPurpose: String? = null
    /**
     * Public location IDs and display names; each pair is set from the record's district, taluka,
     * gp and village columns.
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
     * Hold the record's base64 photo strings exactly as loaded, independent of whether they decode
     * into an image.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    // Fills the form with the values of a borewell record and checks the matching chips.
    private fun setBorwellDataToViews(borwell: BorwellTable) {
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
        // Matching is by exact, case-sensitive label text. Every child must be a Chip whose text
        // is a String, or the casts throw. A stored value with no matching label leaves the group
        // unchanged.
        binding.chipOwnerType.children.forEach {
            if ((it as Chip).text as String == borwell.ownerType) {
                binding.chipOwnerType.check(it.id)
            }
        }

        binding.chipWellStatus.children.forEach {
            if ((it as Chip).text as String == borwell.well_status) {
                binding.chipWellStatus.check(it.id)
            }
        }


        selectedDisttID = borwell.district
        selectedDisttName = borwell.districtName
        binding.tvDistt.text = borwell.districtName

        selectedTalukID = borwell.taluka
        selectedTalukName = borwell.talukaName
        binding.tvTaluka.text = borwell.talukaName

        selectedGpID = borwell.gp
        selectedGpName = borwell.gpName
        binding.tvGp.text = borwell.gpName

        selectedVillageID = borwell.village
        selectedVillageName = borwell.villageName
        binding.tvVillage.text = borwell.villageName


        // The current water level is written with toString, so the field shows the value's default
        // text form rather than a formatted number.
        binding.etCurrWaterLevel.setText(borwell.currentWL.toString())
        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)

        // A null or empty sinking year shows the placeholder resource text instead of a blank
        // label.
        if (borwell.sinkingYearOfWell.isNullOrEmpty()) {
            binding.tvSinkYear.text = resources.getString(R.string._sinking_years)
        } else {
            binding.tvSinkYear.text = borwell.sinkingYearOfWell
        }

        binding.chipWellType.children.forEach {
            if ((it as Chip).text as String == borwell.typeOfWell) {
                binding.chipWellType.check(it.id)
            }
        }

        binding.chipMeasuringPoint.children.forEach {
            if ((it as Chip).text as String == borwell.measuringPoint) {
                binding.chipMeasuringPoint.check(it.id)
            }
        }
        // Pulley height is written only when the stored text is not exactly "0.0". For example,
        // "0" or "0.00" would still be put into the field.
        if (borwell.heightOfPulleyParapet == "0.0") {
            binding.etPulleyHeight.visibility
        } else {
            binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }
        // Parapet height is skipped only for the exact string "0", so a stored "0.0" would be
        // shown.
        if (borwell.parapetHeight == "0") {
            binding.etParpatHeight.visibility
        } else {
            binding.etParpatHeight.setText(borwell.parapetHeight)
        }

        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)

        binding.chipCurbingType.children.forEach {
            if ((it as Chip).text as String == borwell.curbingType) {
                binding.chipCurbingType.check(it.id)
            }
        }

        binding.chipWellPurpose.children.forEach {
            if ((it as Chip).text as String == borwell.purpose) {
                binding.chipWellPurpose.check(it.id)
            }
        }

        binding.etDistnaceOtherWell.setText(borwell.distanceNearWell.toString())

        // Each image is decoded only when its base64 text is non-empty; an empty string leaves the
        // image view showing whatever it had.
        if (borwell.aadharPhoto.isNotEmpty()) {
            val bitmap = PathUtil.base64ToBitmap(borwell.aadharPhoto)
            binding.ivAadhar.setImageBitmap(bitmap)
        }
        if (borwell.signPhoto.isNotEmpty()) {
            val bitmap = PathUtil.base64ToBitmap(borwell.signPhoto)
            binding.ivSign.setImageBitmap(bitmap)
        }
        if (borwell.wellPhoto.isNotEmpty()) {
            val bitmap = PathUtil.base64ToBitmap(borwell.wellPhoto)
            binding.ivWell.setImageBitmap(bitmap)
        }

        binding.chipWellInUsed.children.forEach {
            if ((it as Chip).text as String == borwell.wellInUse) {
                binding.chipWellInUsed.check(it.id)
            }
        }

        binding.chipWellDefunct.children.forEach {
            if ((it as Chip).text as String == borwell.defunct) {
                binding.chipWellDefunct.check(it.id)
            }
        }
        binding.chipIsDrinkingPurpose.children.forEach {
            if ((it as Chip).text as String == borwell.isDrinkingPurpose) {
                binding.chipIsDrinkingPurpose.check(it.id)
            }
        }


        // Industry type gets a chip check here, but this method assigns no selected* field for it.
        binding.chipIndustryType.children.forEach {
            if ((it as Chip).text as String == borwell.industryType) {
                binding.chipIndustryType.check(it.id)
            }
        }

        // Both values are converted with toString, so the fields show their default text form.
        binding.etPersonEngaged.setText(borwell.personEngagedInIndustry.toString())
        binding.etWaterReqForIndustry.setText(borwell.waterReqForIndustry.toString())
    }
}
