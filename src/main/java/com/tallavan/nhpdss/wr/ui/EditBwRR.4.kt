/*
 * Fills an edit form for a stored borewell record and, when the edit flag holds "YES", locks the
 * inputs whose data is already recorded. setBorwellDataToViews copies the record's values into the
 * activity's selection fields, then into the layout's text inputs, location labels, chip groups
 * and image views. After that it shows or hides the seasonal crop sections and their "other"
 * inputs. Because these steps run in order, a later step can override an earlier one, such as a
 * visibility setting. The final lock step reads the borwellTable property rather than the method's
 * argument, so that property must already hold a record by then.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.PathUtil

class EditBwRR : AppCompatActivity() {

    /**
     * Record read only by the edit-lock block at the end of setBorwellDataToViews; the `!!` there
     * throws NullPointerException if it is still null when the flag is "YES".
     */
    private var borwellTable : BorwellTable? = null

    // Dropdown selected values
    private var selectedIsEditable: String? = null
    /**
     * Each selection field is seeded from the record, so a choice the user never touches keeps its
     * stored string.
     */
    private var selectedOwnerType : String? = null
    private var selectedWellStatus : String? = null
    private var selectedWellType : String? = null
    private var selectedMeasuringPoint : String? = null
    private var selectedDiameterType : String? = null
    private var selectedCurbingType : String? = null
    private var selectedPurpose : String? = null
    private var selectedWellUsedDuringYear : String? = null
    private var selectedWellDefunc : String? = null
    private var selectedAbstractDevice : String? = null
    private var selectedPumpType : String? = null
    private var selectedIrrigated : String? = null
    private var selectedSeason : String? = null
    private var selectedKharifCrops : String? = null
    private var selectedRabiCrops : String? = null
    private var selectedSummerCrops : String? = null
    private var selectedPerennialCrops : String? = null
    private var selectedRrequireForDomestic : String? = null

    // Dialog selected values

    var selectedDisttID: String? = null
    /**
     * Location IDs and display names are kept in pairs and are public, so code outside this class
     * can read or replace them.
     */
    var selectedDisttName: String? = null
    var selectedTalukID: String? = null
    var selectedTalukName: String? = null
    var selectedGpID: String? = null
    var selectedGpName: String? = null
    var selectedVillageID: String? = null
    var selectedVillageName: String? = null

    // Select Images variables
    private var base64StringImageWell: String? = null
    /**
     * Images are held as Base64 text exactly as the record stores them; they are decoded into
     * bitmaps only for display.
     */
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

   /**
    * Sets isEnabled on every direct child of the group, so each chip stops or starts reacting to
    * taps while its checked state stays as it is; the extension is a member and works only inside
    * this class.
    */
   fun ChipGroup.setChildrenEnabled(enable : Boolean) = children.forEach { it.isEnabled = enable }


    /**
     * Moves data one way, from the record into fields and views; nothing is read back from the
     * views. The steps run in order: selections, text inputs, chips, crop visibility, images, then
     * the optional lock.
     */
    private fun setBorwellDataToViews(borwell: BorwellTable) {
        // Runs before any view is filled, so any listener it attaches exists before the lock step
        // can clear it with null.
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
        selectedIrrigated = borwell.isIrrigationPurpose
        selectedSeason = borwell.season
        selectedKharifCrops = borwell.kharifCrop
        selectedRabiCrops = borwell.rabiCrop
        selectedSummerCrops = borwell.summerCrop
        selectedPerennialCrops = borwell.perennialCrop
        selectedRrequireForDomestic = borwell.isDomesticPurpose

        // Get District data
        selectedDisttID = borwell.district
        // District, taluka, GP and village are assigned here and again further down with the same
        // values, so the second pass leaves these fields unchanged.
        selectedDisttName = borwell.districtName

        // Get Taluka data

            selectedTalukID = borwell?.taluka
            selectedTalukName = borwell?.talukaName



        // Get G.P data

            selectedGpID = borwell?.gp
            selectedGpName = borwell?.gpName



        // Get GP Wise Village
             selectedVillageID = borwell?.village
             selectedVillageName = borwell?.villageName


        // Get Image Data
        base64StringImageWell = borwell.wellPhoto
        base64StringImageSign = borwell.signPhoto
        base64StringImageAadhar = borwell.aadharPhoto



        // setText shows the stored string as it is; an empty value leaves the input blank.
        binding.etName.setText(borwell.borewellOwner)
        binding.etAadhar.setText(borwell.aadhar)
        binding.etAddress.setText(borwell.address)
        binding.etKharifCultiLand.setText(borwell.kharifCultiLand)
        binding.etRabiCultiLand.setText(borwell.rabiCultiLand)
        binding.etSummerCultiLand.setText(borwell.summerCultiLand)
        binding.etKharifPerriCultiLand.setText(borwell.kharifPerriCultiLand)
        binding.etRabiPerriCultiLand.setText(borwell.rabiPerriCultiLand)
        binding.etSummerPerriCultiLand.setText(borwell.summerPerriCultiLand)
        // Numeric values go through toString, so a stored 12.5 appears as "12.5" in the input.
        binding.etCurrWaterLevel.setText(borwell.currentWL.toString())



        // Each single-value chip group is matched by comparing each chip's label with the stored
        // string. The loop does not stop at the first match, and if no label matches, for example
        // when ownerType is empty, nothing is checked.
        for(chip in binding.chipOwnerType.children){
            val mChip = chip as Chip
            // The comparison is exact and case-sensitive, so a stored "private" would not match a
            // chip labelled "Private". The cast needs the chip's text to be a String.
            if(mChip.text as String == borwell.ownerType ){
                binding.chipOwnerType.check(mChip.id)
            }
        }

        for(chip in binding.chipWellStatus.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.well_status){
                binding.chipWellStatus.check(mChip.id)
            }
        }

        // This pass also writes the location names into their labels, so the form shows the stored
        // district, taluka, GP and village.
        selectedDisttID = borwell?.district
        selectedDisttName = borwell?.districtName
        binding.tvDistt.text = borwell?.districtName

        selectedTalukID = borwell?.taluka
        selectedTalukName = borwell?.talukaName
        binding.tvTaluka.text = borwell?.talukaName

        selectedGpID = borwell?.gp
        selectedGpName = borwell?.gpName
        binding.tvGp.text = borwell?.gpName

        selectedVillageID = borwell?.village
        selectedVillageName = borwell?.villageName
        binding.tvVillage.text = borwell.villageName

        binding.etPincode.setText(borwell.pincode)
        binding.etLocationOfWell.setText(borwell.locationOfWell)
        // A null or empty sinking year falls back to the placeholder text from resources rather
        // than a blank label.
        binding.tvSinkYear.setText(
            if(borwell.sinkingYearOfWell.isNullOrEmpty()) resources.getString(R.string._sinking_years) else borwell.sinkingYearOfWell
        )


        for(chip in binding.chipWellType.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.typeOfWell){
                binding.chipWellType.check(mChip.id)
            }
        }

        for(chip in binding.chipMeasuringPoint.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.measuringPoint){
                binding.chipMeasuringPoint.check(mChip.id)
            }
        }

        // Only the exact string "0.0" leaves the pulley input as it was; "0" or "0.00" is written
        // into it as text. The parapet check below matches only "0".
        if(borwell.heightOfPulleyParapet == "0.0"){
            binding.etPulleyHeight.visibility
        }else{
            binding.etPulleyHeight.setText(borwell.heightOfPulleyParapet)
        }

        if( borwell.parapetHeight == "0"){
            binding.etParpatHeight.visibility
        }else{
            binding.etParpatHeight.setText(borwell.parapetHeight)
        }

        // Diameter, depth and curbing are written as strings, so a stored value appears exactly as
        // saved.
        binding.etDiameter.setText(borwell.diameterValue)
        binding.etDepthMeter.setText(borwell.depthBelowGround)
        binding.etCurbingMeter.setText(borwell.curbing)


        for(chip in binding.chipCurbingType.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.curbingType){
                binding.chipCurbingType.check(mChip.id)
            }
        }

        for(chip in binding.chipWellPurpose.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.purpose){
                binding.chipWellPurpose.check(mChip.id)
            }
        }

        for(chip in binding.chipAbstractDevice.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.abstractionDevice){
                binding.chipAbstractDevice.check(mChip.id)
            }
        }

        for(chip in binding.chipPumpType.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.pumpType){
                binding.chipPumpType.check(mChip.id)
            }
        }

        binding.etHorsePower.setText(borwell.horsePower)
        // Hours and days use toString like the water level, so an integer 8 shows as "8".
        binding.etSummerHour.setText(borwell.summerHours.toString())
        binding.etWinterHour.setText(borwell.winterHours.toString())
        binding.etMonsoonHour.setText(borwell.monsoonHours.toString())
        binding.etSummerDays.setText(borwell.summerDays.toString())
        binding.etWinterDays.setText(borwell.winterDays.toString())
        binding.etMonsoonDays.setText(borwell.monsoonPumpingDay.toString())
        binding.etPersonDrinking.setText(borwell.totalDrinkingPerson.toString())
        binding.etCattleDrinking.setText(borwell.totalDrinkingCattle.toString())
        binding.etDistnaceOtherWell.setText(borwell.distanceNearWell.toString())
        binding.etTotalExtendLand.setText(borwell.totalExtendLand)
        binding.etCultivable.setText(borwell.cultivableLand)
        binding.etExtendLandIrrigation.setText(borwell.extendIrrigatedLand)
        binding.etRabiOther.setText(borwell.rabiOther)
        binding.etKharifOther.setText(borwell.kharifOther)
        binding.etSummerOther.setText(borwell.summerOther)
        binding.etPerennOther.setText(borwell.perennialOther)



        // Multi-valued fields are stored comma separated
        for(chip in binding.chipSeason.children){
            // Each chip is compared with every trimmed part of the stored list. For example,
            // "Kharif, Rabi" splits into "Kharif" and " Rabi", and trimming turns the second into
            // "Rabi", so both chips get checked. An empty stored value splits into one empty part
            // and checks nothing unless a chip's label is empty.
            for(data in borwell.season.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if(mData == mChip.text as String){
                    binding.chipSeason.check(mChip.id)
                }
            }
        }

        // Irrigation is a single value, so its label is compared directly without splitting.
        for(chip in binding.chipIrrigated.children){
            val mChip = chip as Chip
            if(mChip.text as String == borwell.isIrrigationPurpose){
                binding.chipIrrigated.check(mChip.id)
            }
        }

        for(chip in binding.chipKharifCrops.children){
            for(data in borwell.kharifCrop.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if(mData == mChip.text as String){
                    binding.chipKharifCrops.check(mChip.id)
                }
            }
        }

        for(chip in binding.chipRabiCrops.children){
            for(data in borwell.rabiCrop.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if(mData == mChip.text as String){
                    binding.chipRabiCrops.check(mChip.id)
                }
            }
        }

        for(chip in binding.chipSummerCrops.children){
            for(data in borwell.summerCrop.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if(mData == mChip.text as String){
                    binding.chipSummerCrops.check(mChip.id)
                }
            }
        }

        for(chip in binding.chipPerennialCrops.children){
            for(data in borwell.perennialCrop.split(",")){
                val mData = data.trim()
                val mChip = chip as Chip
                if (mData == mChip.text as String) {
                    binding.chipPerennialCrops.check(mChip.id)
                }
            }
        }

        // The crop blocks show a season's section and its "other" input when that crop list is
        // non-empty. The "other" blocks below run later and decide the final visibility of the
        // "other" inputs. For example, kharifCrop "Paddy" with an empty kharifOther leaves
        // llKharifCrop visible and the kharif "other" input hidden.
        if(borwell.kharifCrop.isEmpty()){
            binding.llKharifCrop.visibility = View.GONE
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
        }else{
            binding.llKharifCrop.visibility = View.VISIBLE
            binding.tilKharifOther.visibility = View.VISIBLE
            binding.etKharifOther.visibility = View.VISIBLE
        }

        if(borwell.rabiCrop.isEmpty()){
            binding.llRabiCrop.visibility = View.GONE
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
        }else{
            binding.llRabiCrop.visibility = View.VISIBLE
            binding.tilRabiOther.visibility = View.VISIBLE
            binding.etRabiOther.visibility = View.VISIBLE

        }

        if(borwell.summerCrop.isEmpty()){
            binding.llSummerCrop.visibility = View.GONE
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE

        }else{
            binding.llSummerCrop.visibility = View.VISIBLE
            binding.tilSummerOther.visibility = View.VISIBLE
            binding.etSummerOther.visibility = View.VISIBLE

        }

        if(borwell.perennialCrop.isEmpty()){
            binding.llPerennialCrop.visibility = View.GONE
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
        }else{
            binding.llPerennialCrop.visibility = View.VISIBLE
            binding.tilPerennOther.visibility = View.VISIBLE
            binding.etPerennOther.visibility = View.VISIBLE
        }

        // These checks override the crop blocks above, so each "other" input ends up visible only
        // when its own stored text is non-empty, whatever the crop list holds.
        if(borwell.rabiOther.isEmpty()){
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
        }else{
            binding.tilRabiOther.visibility = View.VISIBLE
            binding.etRabiOther.visibility = View.VISIBLE
        }


        if(borwell.kharifOther.isEmpty()){
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
        }else{
            binding.tilKharifOther.visibility = View.VISIBLE
            binding.etKharifOther.visibility = View.VISIBLE
        }

        if(borwell.summerOther.isEmpty()){
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
        }else{
            binding.tilSummerOther.visibility = View.VISIBLE
            binding.etSummerOther.visibility = View.VISIBLE
        }

        if(borwell.perennialOther.isEmpty()){
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
        }else{
            binding.tilPerennOther.visibility = View.VISIBLE
            binding.etPerennOther.visibility = View.VISIBLE
        }


        // A photo is decoded only when its Base64 text is non-empty. An empty value leaves the
        // ImageView with whatever image it already had.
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


        // Whether the well is in use, whether it is defunct, and domestic need are single values,
        // matched the same way as the other single-value groups.
        for (chip in binding.chipWellInUsed.children) {
            val mChip = chip as Chip
            if (mChip.text as String == borwell.wellInUse) {
                binding.chipWellInUsed.check(mChip.id)
            }
        }

        for (chip in binding.chipWellDefunct.children) {
            val mChip = chip as Chip
            if (mChip.text as String == borwell.defunct) {
                binding.chipWellDefunct.check(mChip.id)
            }
        }

        for (chip in binding.chipIsRequiredDomesticPurpose.children) {
            val mChip = chip as Chip
            if (mChip.text as String == borwell.isDomesticPurpose) {
                binding.chipIsRequiredDomesticPurpose.check(mChip.id)
            }
        }

        // Only fields that are still empty may be edited
        if(selectedIsEditable  == "YES"){
            // With editing allowed, each input stays usable only while its stored value is empty.
            // For example, a record with an owner name and no Aadhaar locks the name input and
            // leaves the Aadhaar input open.
            binding.etName.isEnabled = borwellTable!!.borewellOwner.isEmpty()
            binding.etAadhar.isEnabled = borwellTable!!.aadhar.isEmpty()
            binding.etAddress.isEnabled = borwellTable!!.address.isEmpty()

            // Setting a null listener replaces any click handler on the label, so tapping an
            // already-filled district does nothing. Taluka, GP and village follow the same rule.
            if (borwellTable!!.district.isNotEmpty()) binding.tvDistt.setOnClickListener(null)

            if (borwellTable!!.taluka.isNotEmpty()) binding.tvTaluka.setOnClickListener(null)


            if (borwellTable!!.gp.isNotEmpty()) binding.tvGp.setOnClickListener(null)


            if (borwellTable!!.village.isNotEmpty()) binding.tvVillage.setOnClickListener(null)


            // Pincode and well location follow the same rule: they are open only when empty.
            binding.etPincode.isEnabled = borwellTable!!.pincode.isEmpty()
            binding.etLocationOfWell.isEnabled = borwellTable!!.locationOfWell.isEmpty()
            // For chip groups, locking disables every chip. The chip checked earlier stays checked
            // and visible but cannot be changed.
            binding.chipWellType.setChildrenEnabled(borwellTable!!.typeOfWell.isEmpty())
            binding.chipMeasuringPoint.setChildrenEnabled(borwellTable!!.measuringPoint.isEmpty())

            // An empty pulley height forces its input layout and field to be visible and enabled,
            // whatever visibility they had before. Any stored value locks the input.
            if (borwellTable!!.heightOfPulleyParapet.isEmpty()) {
                binding.tilPullyHeight.visibility = View.VISIBLE
                binding.etPulleyHeight.visibility = View.VISIBLE
                binding.etPulleyHeight.isEnabled = true
            } else binding.etPulleyHeight.isEnabled =  false

            // Curbing value, curbing type and purpose are locked independently, each based on its
            // own stored field.
            binding.etCurbingMeter.isEnabled = borwellTable!!.curbing.isEmpty()
            binding.chipCurbingType.setChildrenEnabled(borwellTable!!.curbingType.isEmpty())
            binding.chipWellPurpose.setChildrenEnabled(borwellTable!!.purpose.isEmpty())


            // Clearing these listeners applies to all three photo frames whether or not a photo is
            // stored, so no image can be picked again while editing is allowed.
            binding.flWell.setOnClickListener(null)
            binding.flSign.setOnClickListener(null)
            binding.flAadhar.setOnClickListener(null)
        }


    }

}
