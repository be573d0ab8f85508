/*
 * Fills an edit screen for a borewell survey record from a stored BorwellTable object. A single
 * method copies the record's coded answers into the activity's selection fields, writes its
 * free-text and numeric values into the input fields, checks the matching chips in each chip
 * group, shows or hides the crop sections, and decodes the stored base64 photos into image views.
 * Chips are matched to stored values only by exact label text, and multi-valued answers are
 * comma-separated strings. The selection fields are assigned before the views are filled, so they
 * already match the record once the form appears.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.PathUtil

/**
 * Activity holding the current answers for one borewell record while the form is edited. The views
 * are reached through a binding object.
 */
class EditAllBwUR : AppCompatActivity() {
    private val TAG: String = EditAllBwUR::class.java.simpleName

    /**
     * Each of these holds the chip label chosen in one chip group, stored as the same plain string
     * that BorwellTable keeps. They stay null until a record is loaded.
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
    private var selectedRrequireForDomestic: String? = null
    private var selectedRoofTapWater: String? = null
    /**
     * Location IDs and display names are public, unlike the chip selections, so code outside this
     * class can read or set them.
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
     * Photos are kept as base64 text in the same encoding the record uses. They are decoded into
     * bitmaps only when shown.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    /**
     * Fills every form control from one record. It first gives the record to clickListeners, then
     * mirrors the record's answers into the selection fields, and then writes text, chip checks,
     * section visibility and images in that order.
     */
    private fun setBorwellDataToViews(borwell: BorwellTable) {
        // Logs the record's string form at error level each time a record is loaded.
        Log.e(TAG, "setBorwellDataToViews borwell : $borwell")
        clickListeners(borwell)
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


        // Text values go into their fields unchanged, so an empty record value leaves the field
        // blank.
        binding.etName.setText(borwell.borewellOwner)
        binding.etAadhar.setText(borwell.aadhar)
        binding.etAddress.setText(borwell.address)

        binding.etKharifCultiLand.setText(borwell.kharifCultiLand)
        binding.etRabiCultiLand.setText(borwell.rabiCultiLand)
        binding.etSummerCultiLand.setText(borwell.summerCultiLand)

        binding.etKharifPerriCultiLand.setText(borwell.kharifPerriCultiLand)
        binding.etRabiPerriCultiLand.setText(borwell.rabiPerriCultiLand)
        binding.etSummerPerriCultiLand.setText(borwell.summerPerriCultiLand)

        // Concatenating with an empty string turns the stored value, of whatever type, into its
        // text form for setText. A null would appear as the text "null".
        binding.etCurrWaterLevel.setText("" + borwell.currentWL)

        // Finds the chip whose label equals the stored owner type and checks it by id. The match
        // is exact and case-sensitive. For example, the stored value "A" checks only a chip
        // labelled "A". If no label matches, the group is left as it is.
        binding.chipOwnerType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.ownerType) {
                binding.chipOwnerType.check(chip.id)
            }
        }
        binding.chipWellStatus.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.well_status) {
                binding.chipWellStatus.check(chip.id)
            }
        }
        //location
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

        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)
        // Null or empty sinking years fall back to the placeholder string resource, so the view
        // never shows a blank.
        if (borwell.sinkingYearOfWell.isNullOrEmpty()) {
            binding.tvSinkYear.text = resources.getString(R.string._sinking_years)
        } else {
            binding.tvSinkYear.text = borwell.sinkingYearOfWell
        }

        binding.chipWellType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.typeOfWell) {
                binding.chipWellType.check(chip.id)
            }
        }

        binding.chipMeasuringPoint.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.measuringPoint) {
                binding.chipMeasuringPoint.check(chip.id)
            }
        }
        // The comparison is on exact text. Only "0.0" takes the first branch, so a stored "0"
        // would be written into the pulley height field as text. The parapet check below only
        // matches "0".
        if (borwell.heightOfPulleyParapet == "0.0") {
            binding.etPulleyHeight.isVisible
        } else {
            binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }
        if (borwell.parapetHeight == "0") {
            binding.etParpatHeight.isVisible
        } else {
            binding.etParpatHeight.setText(borwell.parapetHeight)
        }

        // The discharge, the pumping hours and days, and the counts below use the same
        // empty-string concatenation to turn stored values into text.
        binding.etDischargeKiloLtr.setText("" + borwell.dischargeKiloLtr)
        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)

        binding.chipCurbingType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.curbingType) {
                binding.chipCurbingType.check(chip.id)
            }
        }
        binding.chipWellPurpose.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.purpose) {
                binding.chipWellPurpose.check(chip.id)
            }
        }
        binding.chipAbstractDevice.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.abstractionDevice) {
                binding.chipAbstractDevice.check(chip.id)
            }
        }
        binding.chipPumpType.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.pumpType) {
                binding.chipPumpType.check(chip.id)
            }
        }

        binding.etHorsePower.setText(borwell.horsePower)
        binding.etSummerHour.setText("" + borwell.summerHours)
        binding.etWinterHour.setText("" + borwell.winterHours)
        binding.etMonsoonHour.setText("" + borwell.monsoonHours)

        binding.etSummerDays.setText("" + borwell.summerDays)
        binding.etWinterDays.setText("" + borwell.winterDays)
        binding.etMonsoonDays.setText("" + borwell.monsoonPumpingDay)


        binding.etPersonDrinking.setText("" + borwell.totalDrinkingPerson)
        binding.etDistnaceOtherWell.setText("" + borwell.distanceNearWell)
        binding.etCattleDrinking.setText("" + borwell.totalDrinkingCattle)


        binding.etTotalExtendLand.setText(borwell.totalExtendLand)
        binding.etCultivable.setText(borwell.cultivableLand)
        binding.etExtendLandIrrigation.setText(borwell.extendIrrigatedLand)
        binding.chipRooftapRainwater.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.roofTopRainwater) {
                binding.chipRooftapRainwater.check(chip.id)
            }
        }

        // The season is stored as comma-separated labels. For each chip, the string is split and
        // each piece is trimmed, so "X, Y" becomes "X" and "Y" and checks both chips labelled X
        // and Y. Whether both stay checked depends on the group's selection mode.
        binding.chipSeason.children.forEach { view ->
            val chip = view as Chip
            // The stored string is read and split again for every chip. An empty string splits
            // into one empty piece, which matches only a chip with an empty label.
            val data = borwell.season
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipSeason.check(chip.id)
                }
            }
        }
        binding.chipIrrigated.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.isIrrigationPurpose) {
                binding.chipIrrigated.check(chip.id)
            }
        }


        // Crop groups use the same comma-split matching as the season, so several crops can be
        // checked in one group.
        binding.chipKharifCrops.children.forEach { view ->
            val chip = view as Chip
            val data = borwell.kharifCrop
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipKharifCrops.check(chip.id)
                }
            }
        }
        binding.chipRabiCrops.children.forEach { view ->
            val chip = view as Chip
            var data = borwell.rabiCrop
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipRabiCrops.check(chip.id)
                }
            }
        }

        binding.chipSummerCrops.children.forEach { view ->
            val chip = view as Chip
            var data = borwell.summerCrop
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipSummerCrops.check(chip.id)
                }
            }
        }

        binding.chipPerennialCrops.children.forEach { view ->
            val chip = view as Chip
            var data = borwell.perennialCrop
            data.split(",").forEach { s ->
                val dataString = s.trim()
                val chipStr = chip.text as String
                if (dataString == chipStr) {
                    binding.chipPerennialCrops.check(chip.id)
                }
            }
        }

        binding.etKharifOther.setText(borwell.kharifOther)
        binding.etRabiOther.setText(borwell.rabiOther)
        binding.etSummerOther.setText(borwell.summerOther)
        binding.etPerennOther.setText(borwell.perennialOther)

        // This assigns the same value that the selection block above already set, right before the
        // chip is checked.
        selectedRrequireForDomestic = borwell.isDomesticPurpose
        binding.chipIsRequiredDomesticPurpose.children.forEach { view ->
            val chip = view as Chip
            val chipText = chip.text as String
            if (chipText == borwell.isDomesticPurpose) {
                binding.chipIsRequiredDomesticPurpose.check(chip.id)
            }
        }


        // An empty crop string hides that season's crop layout together with its Other input. A
        // non-empty one shows all three.
        if (borwell.kharifCrop.isEmpty()) {
            binding.llKharifCrop.visibility = View.GONE
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
        } else {
            binding.llKharifCrop.visibility = View.VISIBLE
            binding.tilKharifOther.visibility = View.VISIBLE
            binding.etKharifOther.visibility = View.VISIBLE
        }
        if (borwell.rabiCrop.isEmpty()) {
            binding.llRabiCrop.visibility = View.GONE
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
        } else {
            binding.llRabiCrop.visibility = View.VISIBLE
            binding.tilRabiOther.visibility = View.VISIBLE
            binding.etRabiOther.visibility = View.VISIBLE
        }
        if (borwell.summerCrop.isEmpty()) {
            binding.llSummerCrop.visibility = View.GONE
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
        } else {
            binding.llSummerCrop.visibility = View.VISIBLE
            binding.tilSummerOther.visibility = View.VISIBLE
            binding.etSummerOther.visibility = View.VISIBLE
        }
        if (borwell.perennialCrop.isEmpty()) {
            binding.llPerennialCrop.visibility = View.GONE
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
        } else {
            binding.llPerennialCrop.visibility = View.VISIBLE
            binding.tilPerennOther.visibility = View.VISIBLE
            binding.etPerennOther.visibility = View.VISIBLE
        }

        // These checks run after the crop checks and decide where the Other inputs end up. For
        // example, kharifCrop "X" with an empty kharifOther leaves llKharifCrop visible but hides
        // tilKharifOther and etKharifOther. The Other inputs are shown only when their own text is
        // non-empty, whatever the crop string holds.
        if (borwell.rabiOther.isEmpty()) {
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
        } else {
            binding.tilRabiOther.visibility = View.VISIBLE
            binding.etRabiOther.visibility = View.VISIBLE
        }
        if (borwell.kharifOther.isEmpty()) {
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
        } else {
            binding.tilKharifOther.visibility = View.VISIBLE
            binding.etKharifOther.visibility = View.VISIBLE
        }
        if (borwell.summerOther.isEmpty()) {
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
        } else {
            binding.tilSummerOther.visibility = View.VISIBLE
            binding.etSummerOther.visibility = View.VISIBLE
        }
        if (borwell.perennialOther.isEmpty()) {
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
        } else {
            binding.tilPerennOther.visibility = View.VISIBLE
            binding.etPerennOther.visibility = View.VISIBLE
        }


        // Decode base64 string to Bitmap and set it to the ImageView
        if (borwell.aadharPhoto.isNotEmpty()) {
            // The bitmap returned by PathUtil.base64ToBitmap is passed straight to the ImageView.
            // Empty photo strings skip decoding, so the view keeps whatever image it already had.
            val bitmapFromBase64 = PathUtil.base64ToBitmap(borwell.aadharPhoto)

            binding.ivAadhar.setImageBitmap(bitmapFromBase64)
        }
        // Decode base64 string to Bitmap and set it to the ImageView
        if (borwell.signPhoto.isNotEmpty()) {
            // The signature photo follows the same rule: it is decoded only when the stored string
            // is non-empty.
            val bitmapFromBase64 = PathUtil.base64ToBitmap(borwell.signPhoto)
            binding.ivSign.setImageBitmap(bitmapFromBase64)
        }
        // Decode base64 string to Bitmap and set it to the ImageView
        if (borwell.wellPhoto.isNotEmpty()) {
            // The well photo is last. It follows the same non-empty check before it is decoded and
            // displayed.
            val bitmapFromBase64 = PathUtil.base64ToBitmap(borwell.wellPhoto)
            binding.ivWell.setImageBitmap(bitmapFromBase64)
        }


    }
}
