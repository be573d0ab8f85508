/*
 * Loads one stored borewell survey record into an edit form. setBorwellDataToViews first passes
 * the record to clickListeners, then copies its choice and location values into the activity's
 * selected* fields and its photo strings into the base64 fields. It then writes the same values
 * into the bound views. Text fields receive the stored strings directly, chip groups are matched
 * by exact chip label, and non-empty Base64 photos are decoded through PathUtil into image views.
 * The selected* and base64 fields are the activity's in-memory copy of the loaded values, kept
 * alongside what the views display.
 */
package com.tallavan.nhpdss.wr.ui

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.PathUtil

class EditAllBwUI : AppCompatActivity() {

    /**
     * Chip-group choices as loaded from the record; each holds the stored label string, or null
     * when the record has none.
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
    private var selectedIsDrinkingPurpose: String? = null

    /**
     * Location IDs and display names are public, unlike the chip choices, so code outside this
     * class can read and set them; they come in ID/name pairs, one pair per level from district
     * down to village.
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
     * Base64-encoded photo strings copied from the record; an empty string means no photo, and the
     * decoding step below is skipped for it.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    // Fills the form views from a BorwellTable record and checks the matching chip in each chip group.
    private fun setBorwellDataToViews(borwellTable: BorwellTable) {
        // Receives the record before any field or view is filled.
        clickListeners(borwellTable)
        selectedOwnerType = borwellTable.ownerType
        selectedWellStatus = borwellTable.well_status
        selectedWellType = borwellTable.typeOfWell
        selectedMeasuringPoint = borwellTable.measuringPoint
        selectedDiameterType = borwellTable.diameter
        selectedCurbingType = borwellTable.curbingType
        selectedPurpose = borwellTable.purpose
        selectedWellUsedDuringYear = borwellTable.wellInUse
        selectedWellDefunc = borwellTable.defunct
        selectedIsDrinkingPurpose = borwellTable.isDrinkingPurpose
        selectedDisttID = borwellTable.district
        selectedDisttName = borwellTable.districtName
        selectedTalukID = borwellTable.taluka
        selectedTalukName = borwellTable.talukaName
        selectedGpID = borwellTable.gp
        selectedGpName = borwellTable.gpName
        selectedVillageID = borwellTable.village
        selectedVillageName = borwellTable.villageName
        base64StringImageWell = borwellTable.wellPhoto
        base64StringImageSign = borwellTable.signPhoto
        base64StringImageAadhar = borwellTable.aadharPhoto

        binding.etName.setText(borwellTable.borewellOwner)
        binding.etAadhar.setText(borwellTable.aadhar)
        binding.etAddress.setText(borwellTable.address)
        binding.etAddress.setText(borwellTable.address)
        // currentWL is written through toString, so the field shows that value's string form
        // rather than a formatted number.
        binding.etCurrWaterLevel.setText(borwellTable.currentWL.toString())

        // Chip matching rule, repeated for every group below. Each child is cast to Chip and its
        // text to String, so a child of another type, or a label that is not a String instance,
        // throws. The label must equal the stored value exactly, case included. When the value is
        // null or matches no label, check is never called and the group keeps its current state.
        val group = binding.chipOwnerType
        for (viewPosition in group.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.ownerType) {
                binding.chipOwnerType.check(chip.id);
            }
        }
        val group2 = binding.chipWellStatus
        for (viewPosition in group2.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.well_status) {
                binding.chipWellStatus.check(chip.id);
            }
        }


        // Each location name goes into its text view as stored; a null name leaves the view empty.
        selectedDisttID = borwellTable.district
        selectedDisttName = borwellTable.districtName
        binding.tvDistt.setText(borwellTable.districtName)
        selectedTalukID = borwellTable.taluka
        selectedTalukName = borwellTable.talukaName
        binding.tvTaluka.setText(borwellTable.talukaName)
        selectedGpID = borwellTable.gp
        selectedGpName = borwellTable.gpName
        binding.tvGp.setText(borwellTable.gpName)
        selectedVillageID = borwellTable.village
        selectedVillageName = borwellTable.villageName
        binding.tvVillage.setText(borwellTable.villageName)

        binding.etPincode.setText(borwellTable.pincode)
        binding.etLocationOfWell.setText(borwellTable.locationOfWell)
        // A null or empty sinking year shows the _sinking_years string resource instead; for
        // example, "" shows the placeholder while "1998" shows 1998.
        binding.tvSinkYear.setText(
            if (borwellTable.sinkingYearOfWell.isNullOrEmpty()) {
                resources.getString(R.string._sinking_years)
            } else {
                borwellTable.sinkingYearOfWell
            }
        )

        val group3 = binding.chipWellType
        for (viewPosition in group3.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.typeOfWell) {
                binding.chipWellType.check(chip.id);
            }
        }
        val group4 = binding.chipMeasuringPoint
        for (viewPosition in group4.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.measuringPoint) {
                binding.chipMeasuringPoint.check(chip.id);
            }
        }
        // The zero test is an exact string comparison. "0.0" leaves etPulleyHeight's text
        // untouched, but "0" or "0.00" would be written into the field. The parapet check below
        // tests "0" instead, so a stored "0.0" there is written.
        if (borwellTable.heightOfPulleyParapet == "0.0") {
            binding.etPulleyHeight.visibility
        } else {
            binding.etPulleyHeight.setText(borwellTable.heightOfPulleyParapet)
        }
        if (borwellTable.parapetHeight == "0") {
            binding.etParpatHeight.visibility
        } else {
            binding.etParpatHeight.setText(borwellTable.parapetHeight)
        }

        binding.etDiameter.setText(borwellTable.diameterValue)
        binding.etDepthMeter.setText(borwellTable.depthBelowGround)

        // Curbing depth is set from its string before the curbing-type chip is matched; the two
        // are independent record fields.
        binding.etCurbingMeter.setText(borwellTable.curbing)
        val group5 = binding.chipCurbingType
        for (viewPosition in group5.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.curbingType) {
                binding.chipCurbingType.check(chip.id);
            }
        }
        val group6 = binding.chipWellPurpose
        for (viewPosition in group6.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.purpose) {
                binding.chipWellPurpose.check(chip.id);
            }
        }

        // distanceNearWell is shown through toString, like the current water level.
        binding.etDistnaceOtherWell.setText(borwellTable.distanceNearWell.toString())

        // Each photo is decoded only when its Base64 string is non-empty. The decoded Bitmap is
        // nullable and is passed to the image view as is.
        if (borwellTable.aadharPhoto.length > 0) {
            val decodedBitmap: Bitmap? =
                PathUtil.base64ToBitmap(borwellTable.aadharPhoto)
            binding.ivAadhar.setImageBitmap(decodedBitmap)
        }
        if (borwellTable.signPhoto.length > 0) {
            val decodedBitmap: Bitmap? =
                PathUtil.base64ToBitmap(borwellTable.signPhoto)
            binding.ivSign.setImageBitmap(decodedBitmap)
        }

        if (borwellTable.wellPhoto.length > 0) {
            val decodedBitmap: Bitmap? =
                PathUtil.base64ToBitmap(borwellTable.wellPhoto)
            binding.ivWell.setImageBitmap(decodedBitmap)
        }


        // The in-use, defunct and drinking-purpose groups each match their stored label the same
        // way, so a record missing any of these values leaves that group as it was.
        val group7 = binding.chipWellInUsed
        for (viewPosition in group7.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.wellInUse) {
                binding.chipWellInUsed.check(chip.id);
            }
        }
        val group8 = binding.chipWellDefunct
        for (viewPosition in group8.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.defunct) {
                binding.chipWellDefunct.check(chip.id);
            }
        }
        val group9 = binding.chipIsDrinkingPurpose
        for (viewPosition in group9.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.isDrinkingPurpose) {
                binding.chipIsDrinkingPurpose.check(chip.id);
            }
        }
        // Industry type is matched against its chip group like the others, but unlike them it has
        // no selected* field filled above.
        val group10 = binding.chipIndustryType
        for (viewPosition in group10.children) {
            val chip: Chip = viewPosition as Chip
            val chipText = chip.text as String

            if (chipText == borwellTable.industryType) {
                binding.chipIndustryType.check(chip.id);
            }
        }
        // Both industry values are rendered through toString before being set as text.
        binding.etPersonEngaged.setText(borwellTable.personEngagedInIndustry.toString())
        binding.etWaterReqForIndustry.setText(borwellTable.waterReqForIndustry.toString())
    }

}
