/*
 * Loads a stored borwell record into an edit form. setBorwellDataToViews copies each record value
 * into the activity's selection fields, text inputs, location labels and image views. Chip groups
 * are synced by walking their children and checking the chip whose label equals the stored string,
 * so stored values must match chip text exactly. The selected* and base64 fields keep the form's
 * current choices and photos after the record is shown.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.PathUtil

class EditBwUI : AppCompatActivity() {

    //Chips Variable
    private var selectedOwnerType: String? = null
    /**
     * Each selection holds the label text of the chip chosen in its group, or null when nothing
     * has been chosen yet.
     */
    private var selectedWellStatus: String? = null
    private var selectedWellType: String? = null
    private var selectedMeasuringPoint: String? = null
    private var selectedDiameterType: String? = null
    private var selectedCurbingType: String? = null
    private var selectedPurpose: String? = null
    private var selectedWellUsedDuringYear: String? = null
    private var selectedWellDefunc: String? = null
    private var selectedIsDrinkingPurpose: String? = null

    //District Variable
    var selectedDisttID: String? = null
    /**
     * IDs keep the record's location codes, while the matching names are the text shown in the
     * location labels.
     */
    var selectedDisttName: String? = null
    var selectedTalukID: String? = null
    var selectedTalukName: String? = null
    var selectedGpID: String? = null
    var selectedGpName: String? = null
    var selectedVillageID: String? = null
    var selectedVillageName: String? = null

    /**
     * Photos are held as base64 strings, and an empty string means there is no photo. They start
     * empty and are replaced by the record's values when it is loaded.
     */
    private var base64StringImageWell = ""
    private var base64StringImageSign = ""
    private var base64StringImageAadhar = ""


    // Fills the form views and the selection state from a borwell record
    private fun setBorwellDataToViews(borwell: BorwellTable){
        // Access the views in your layout and set the data
        borwell.let {

            // clickListeners receives the record before any selection field or view is filled from
            // it.
            clickListeners(it)

            this.selectedOwnerType= it.ownerType
            this.selectedWellStatus=it.well_status
            this.selectedWellType=it.typeOfWell
            this.selectedMeasuringPoint=it.measuringPoint
            this.selectedDiameterType=it.diameter
            this.selectedCurbingType=it.curbingType
            this.selectedPurpose=it.purpose
            this.selectedWellUsedDuringYear=it.wellInUse
            this.selectedWellDefunc=it.defunct
            this.selectedIsDrinkingPurpose=it.isDrinkingPurpose

            // The same location values are assigned again further down, next to the labels they
            // fill.
            this.selectedDisttID=it.district
            this.selectedDisttName=it.districtName
            this.selectedTalukID=it.taluka
            this.selectedTalukName=it.talukaName
            this.selectedGpID=it.gp
            this.selectedGpName=it.gpName
            this.selectedVillageID=it.village
            this.selectedVillageName=it.villageName

            this.base64StringImageWell=it.wellPhoto
            this.base64StringImageSign=it.signPhoto
            this.base64StringImageAadhar=it.aadharPhoto

            binding.etName.setText(it.borewellOwner)
            binding.etAadhar.setText(it.aadhar)
            binding.etAddress.setText(it.address)
            binding.etAddress.setText(it.address)
            binding.etCurrWaterLevel.setText(it.currentWL.toString())

            // Each chip group is matched by exact label text. For example, if ownerType is
            // "Private" and the group holds chips "Government" and "Private", only the second
            // chip's id is passed to check. If the value is null or matches no label, no chip is
            // checked. Every child must be a Chip whose text is a String, or the casts throw.
            for (i in 0 until binding.chipOwnerType.childCount) {
                val chip = binding.chipOwnerType.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.ownerType) {
                    binding.chipOwnerType.check(chip.id)
                }
            }
            for (i in 0 until binding.chipWellStatus.childCount) {
                val chip = binding.chipWellStatus.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.well_status) {
                    binding.chipWellStatus.check(chip.id)
                }
            }

            this.selectedDisttID = it.district
            this.selectedDisttName =  it.districtName
            binding.tvDistt.text=it.districtName

            this.selectedTalukID = it.taluka
            this.selectedTalukName =  it.talukaName
            binding.tvTaluka.text=it.talukaName

            this.selectedGpID = it.gp
            this.selectedGpName =  it.gpName
            binding.tvGp.text=it.gpName

            this.selectedVillageID = it.village
            this.selectedVillageName =  it.villageName
            binding.tvVillage.text=it.villageName

            binding.etPincode.setText(it.pincode)
            binding.etLocationOfWell.setText(it.locationOfWell)
            // A null or empty sinking year shows the placeholder string resource instead of a
            // blank label.
            binding.tvSinkYear.text=
                if (it.sinkingYearOfWell.isNullOrEmpty()){
                resources.getString(R.string._sinking_years)
            }else{
                it.sinkingYearOfWell
            }

            for (i in 0 until binding.chipWellType.childCount) {
                val chip = binding.chipWellType.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.typeOfWell) {
                    binding.chipWellType.check(chip.id)
                }
            }
            for (i in 0 until binding.chipMeasuringPoint.childCount) {
                val chip = binding.chipMeasuringPoint.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.measuringPoint) {
                    binding.chipMeasuringPoint.check(chip.id)
                }
            }


            // The comparison is on exact strings, so only the text "0.0" leaves the pulley field
            // with its current text. A value such as "0" would be written into the field.
            if (it.heightOfPulleyParapet=="0.0"){
                binding.etPulleyHeight.visibility
            }else{
                binding.etPulleyHeight.setText(it.heightOfPulleyParapet)
            }

            // The parapet check tests for "0" rather than "0.0". A stored "0.0" would therefore be
            // shown in the field.
            if (it.parapetHeight == "0"){
                binding.etParpatHeight.visibility
            }else{
                binding.etParpatHeight.setText(it.parapetHeight)
            }

            // The diameter, depth and curbing values are written straight into their inputs with
            // no zero check.
            binding.etDiameter.setText(it.diameterValue)
            binding.etDepthMeter.setText(it.depthBelowGround)
            binding.etCurbingMeter.setText(it.curbing)

            // The curbing type and purpose groups are synced with the same exact-label match used
            // for the other chip groups.
            for (i in 0 until binding.chipCurbingType.childCount) {
                val chip = binding.chipCurbingType.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.curbingType) {
                    binding.chipCurbingType.check(chip.id)
                }
            }
            for (i in 0 until binding.chipWellPurpose.childCount) {
                val chip = binding.chipWellPurpose.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.purpose) {
                    binding.chipWellPurpose.check(chip.id)
                }
            }

            // The distance is converted with toString, so a numeric value appears as its plain
            // text form, for example 12.5 becomes "12.5".
            binding.etDistnaceOtherWell.setText(it.distanceNearWell.toString())
            // Each photo is decoded through PathUtil.base64ToBitmap only when its base64 string is
            // non-empty. An empty string leaves that image view unchanged.
            if (it.aadharPhoto.isNotEmpty()){
                val bitmap= PathUtil.base64ToBitmap(it.aadharPhoto)
                binding.ivAadhar.setImageBitmap(bitmap)
            }
            if (it.signPhoto.isNotEmpty()){
                val bitmap= PathUtil.base64ToBitmap(it.signPhoto)
                binding.ivSign.setImageBitmap(bitmap)
            }
            if (it.wellPhoto.isNotEmpty()){
                val bitmap= PathUtil.base64ToBitmap(it.wellPhoto)
                binding.ivWell.setImageBitmap(bitmap)
            }

            for (i in 0 until binding.chipWellInUsed.childCount) {
                val chip = binding.chipWellInUsed.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.wellInUse) {
                    binding.chipWellInUsed.check(chip.id)
                }
            }

            for (i in 0 until binding.chipWellDefunct.childCount) {
                val chip = binding.chipWellDefunct.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.defunct) {
                    binding.chipWellDefunct.check(chip.id)
                }
            }

            for (i in 0 until binding.chipIsDrinkingPurpose.childCount) {
                val chip = binding.chipIsDrinkingPurpose.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.isDrinkingPurpose) {
                    binding.chipIsDrinkingPurpose.check(chip.id)
                }
            }

            // The industry type chip is checked from the record, but no selection field stores it,
            // unlike the other chip groups.
            for (i in 0 until binding.chipIndustryType.childCount) {
                val chip = binding.chipIndustryType.getChildAt(i) as Chip

                val chipText =
                    chip.text as String
                if (chipText == it.industryType) {
                    binding.chipIndustryType.check(chip.id)
                }
            }

            // The person count and water requirement are shown through toString, so a value of 0
            // shows as "0" rather than an empty field.
            binding.etPersonEngaged.setText(it.personEngagedInIndustry.toString())
            binding.etWaterReqForIndustry.setText(it.waterReqForIndustry.toString())
        }
    }
}
