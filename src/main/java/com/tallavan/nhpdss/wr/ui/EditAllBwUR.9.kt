/*
 * Checks a well survey form before it is accepted: owner and well details, district, taluka and
 * rural location, pincode, well measurements, irrigation and crops, domestic use, nearby wells,
 * discharge and two captured images. The class keeps the user's choices in string fields, and
 * validation() reads those fields together with the bound views in a fixed order. It stops at the
 * first failure, focusing the matching view and showing an alert. Some checks run only when a view
 * is visible or when a choice equals "Yes" or the rural area type, so the rest of the screen
 * decides which rules apply. Validation can also write "0.0" into blank crop-area fields as a side
 * effect.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.Constants.removeSymbol
import com.tallavan.nhpdss.wr.utils.Constants.showAlertForValidation

/**
 * Holds the form's current choices in fields that validation() reads. Most are lateinit, so each
 * one must be assigned before validation() runs, or reading it throws
 * UninitializedPropertyAccessException.
 */
class EditAllBwUR : AppCompatActivity() {
    /**
     * Location IDs. An empty string counts as not chosen. The GP and village IDs are only checked
     * when the area type is rural.
     */
    lateinit var selectedDisttID: String
    lateinit var selectedTalukID: String
    lateinit var selectedGpID: String
    lateinit var selectedVillageID:String
    /**
     * Captured images as Base64 text. They start empty, so validation fails on them until a value
     * is stored. They must be non-null when validation() runs, because it reads them with !!.
     */
    private var base64StringImageWell:String?=""
    private var base64StringImageSign:String?=""
    /**
     * Compared against AreaType.RURAL_AREA. Only a match makes the GP and village selections
     * required.
     */
    private lateinit var selectedUrbanRural: String
    private lateinit var selectedOwnerType: String
    private lateinit var selectedWellStatus: String
    private lateinit var selectedWellType: String
    private lateinit var selectedMeasuringPoint: String
    private lateinit var selectedCurbingType: String
    /**
     * The only choice field with an initial value. It can be read before any assignment, and it
     * fails the purpose check until it is filled.
     */
    private var selectedPurpose: String = ""
    private lateinit var selectedAbstractDevice: String
    private lateinit var selectedPumpType: String
    /**
     * Compared with the exact literal "Yes". Any other text, including a different case, skips
     * every irrigation and crop check.
     */
    private lateinit var selectedIrrigated: String
    private lateinit var selectedSeason: String
    private lateinit var selectedKharifCrops: String
    private lateinit var selectedRabiCrops: String
    private lateinit var selectedSummerCrops: String
    private lateinit var selectedPerennialCrops: String
    /**
     * Uses the same exact "Yes" comparison as selectedIrrigated. Only that value makes the person
     * and cattle drinking counts required.
     */
    private lateinit var selectedRrequireForDomestic: String
    private lateinit var selectedRoofTapWater: String
    
    // Checks each required field in turn, shows an error and returns false
    // on the first one that is missing or invalid, and returns true when all pass.
    private fun validation(): Boolean {
        // Runs before any selected* field is read below, so the chip checks see whatever this call
        // leaves in those fields.
        getChipsSelection()
        
        // Name and address are checked with isEmpty and no trim. A value of only spaces passes
        // here, while diameter and the later numeric fields are trimmed first.
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+resources.getString(R.string._name_))
            return false
        }
        if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+resources.getString(R.string._address))
            return false
        }
        // Chip checks focus the chip group and show an alert but set no error text, because only
        // edit fields carry an error message.
        if (selectedOwnerType.isEmpty()) {
            binding.chipOwnerType.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_owner_type)))
            return false
        }
        if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_well_status)))
            return false
        }
        
        // District and taluka are checked for every area type. The GP and village are checked only
        // in the rural branch below.
        if (selectedDisttID.isEmpty()) {
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        }
        if (selectedTalukID.isEmpty()) {
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        }
        // Example: for an urban record, an empty GP or village ID is accepted and the next check
        // is the pincode.
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            if (selectedGpID.isEmpty()) {
                Constants.showAlertForValidation(this, resources.getString(R.string.select_gp))
                binding.tvGp.requestFocus()
                return false
            }
            if (selectedVillageID.isEmpty()) {
                Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
                binding.tvVillage.requestFocus()
                return false
            }
        }
       
        
        if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._pincode)))
            return false
        }
        // Rejects entries shorter than six characters. For example, "56001" fails here after
        // passing the empty check above.
        if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        }
        if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._location_of_well)))
            return false
        }
        if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_well_type)))
            return false
        }
        if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_measuring_point)))
            return false
        }
        // Pulley height is required only while its field is visible. Empty text and any value that
        // parses to 0.0 are both rejected, so "0", "0.0" and "00" each fail.
        if (binding.etPulleyHeight.isVisible) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._pulley_height)))
                return false
            }else if (binding.etPulleyHeight.text.toString().toDouble()==0.0){
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._pulley_height))+"\n"+ resources.getString(R.string.required_more_than_zero))
                return false
            }
        }
        // Parapet height follows the same visibility-gated rule as pulley height: it must be
        // present and must not parse to zero.
        if (binding.etParpatHeight.isVisible) {
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._parpat_height)))
                return false
            }else if (binding.etParpatHeight.text.toString().toDouble()==0.0){
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._parpat_height))+"\n"+ resources.getString(R.string.required_more_than_zero))
                return false
            }
        }
        
        // Diameter is required whatever else is visible. Only exact zero is rejected, so a
        // negative number passes this step.
        if (binding.etDiameter.text.toString().trim().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._diameter)))
            return false
        }else if (binding.etDiameter.text.toString().toDouble()==0.0){
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._diameter))+"\n"+ resources.getString(R.string.required_more_than_zero))
            return false
        }
        // Depth must be present and non-zero before the water-level and curbing checks below
        // compare against it. That is why this check comes first.
        if (binding.etDepthMeter.text.toString().trim().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._depth)))
            return false
        }else if (binding.etDepthMeter.text.toString().toDouble()==0.0){
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._depth))+"\n"+ resources.getString(R.string.required_more_than_zero))
            return false
        }
       
        if (binding.etCurrWaterLevel.text.toString().trim().isEmpty()) {
            binding.etCurrWaterLevel.error = resources.getString(R.string.required_field)
            binding.etCurrWaterLevel.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._valid_water_level)))
            return false
        }
        // The comparison is strict. Example: with depth 10, a water level of 12 is rejected, while
        // 10 is accepted.
        if (binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
            binding.etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._valid_water_level)))
            return false
        }
        // Curbing is required and must not be zero, like diameter and depth.
        if (binding.etCurbingMeter.text.toString().trim().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._curbing)))
            return false
        }else if (binding.etCurbingMeter.text.toString().toDouble()==0.0){
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._curbing))+"\n"+ resources.getString(R.string.required_more_than_zero))
            return false
        }
        
        // Curbing may equal the depth but not exceed it. Example: depth 8 with curbing 8.5 fails.
        if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._curbing)))
            return false
        }
        if (selectedCurbingType.trim().isEmpty()) {
            binding.chipCurbingType.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_curbing_type)))
            return false
        }
        // The "other purpose" text is checked only when a purpose is chosen and its field is
        // visible. An empty purpose is reported first.
        if (selectedPurpose.trim().isEmpty()) {
            binding.chipWellPurpose.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.select_purpose))
            return false
        } else if (binding.etOtherWellPurpose.isVisible) {
            if (binding.etOtherWellPurpose.text.trim().isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.plz_enter)+" "+removeSymbol(this, resources.getString(R.string._others_purpose)))
                return false
            }
        }
        // This else-if chain reports only the first gap among abstraction device, pump type, horse
        // power and the irrigated choice. Horse power is required whatever pump type is chosen.
        if ( selectedAbstractDevice.trim().isEmpty()) {
            binding.chipAbstractDevice.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_abstract_device)))
            return false
        }else if ( selectedPumpType.trim().isEmpty()) {
            binding.chipPumpType.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_pump_type)))
            return false
        }else if (binding.etHorsePower.text.toString().trim().isEmpty()) {
            binding.etHorsePower.error = resources.getString(R.string.required_field)
            binding.etHorsePower.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_horse_power))
            return false
        }else if ( selectedIrrigated.isEmpty()) {
            showAlertForValidation(this, resources.getString(R.string.select_is_irrigated))
            binding.chipIrrigated.requestFocus()
            return false
        }
        // Everything in this block applies only to irrigated wells: land extents, seasons, crops
        // and per-season areas.
        if (selectedIrrigated=="Yes"){
            if (binding.etCultivable.text.toString().isEmpty()) {
                binding.etCultivable.error = resources.getString(R.string.required_field)
                binding.etCultivable.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.enter_cultivable))
                return false
            }
            if (binding.etExtendLandIrrigation.text.toString().isEmpty()) {
                binding.etExtendLandIrrigation.error = resources.getString(R.string.required_field)
                binding.etExtendLandIrrigation.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.enter_extend_land_irrigate))
                return false
            }
            if (binding.etExtendLandIrrigation.text.toString().toDouble()>(binding.etTotalExtendLand.text.toString().toDoubleOrNull() ?: 0.0)) {
                binding.etExtendLandIrrigation.error = resources.getString(R.string.invalid_extend_land)
                binding.etExtendLandIrrigation.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.invalid_extend_land))
                return false
            }
            // Cultivable land is compared against the same total extent, with the same 0.0
            // fallback. It is checked only after the irrigated extent passes.
            if (binding.etCultivable.text.toString().toDouble()>(binding.etTotalExtendLand.text.toString().toDoubleOrNull() ?: 0.0)) {
                binding.etCultivable.error = resources.getString(R.string.invalid_cultivable_land)
                binding.etCultivable.requestFocus()
                showAlertForValidation(this, resources.getString(R.string.invalid_cultivable_land))
                return false
            }
            // A season must be chosen before the crop checks run. Each crop group below is
            // enforced only while its layout is visible.
            if (selectedSeason.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_season)))
                binding.chipSeason.requestFocus()
                return false
            }
            // A visible Kharif layout with no Kharif crop chosen fails. A hidden layout is skipped
            // even if its selection is empty.
            if (binding.llKharifCrop.isVisible&&selectedKharifCrops.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_kharif_crops)))
                binding.chipKharifCrops.requestFocus()
                return false
            }
            if (binding.llRabiCrop.isVisible&&selectedRabiCrops.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_rabi_crops)))
                binding.chipRabiCrops.requestFocus()
                return false
            }
            if (binding.llSummerCrop.isVisible&&selectedSummerCrops.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_summer_crops)))
                binding.chipSummerCrops.requestFocus()
                return false
            }
            if (binding.llPerennialCrop.isVisible&&selectedPerennialCrops.isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_penerrial_crops)))
                binding.chipPerennialCrops.requestFocus()
                return false
            }
            // The "other crop" text fields are checked only while visible, so they are required
            // just when the screen shows them.
            if (binding.etKharifOther.isVisible && binding.etKharifOther.text.toString().isEmpty()){
                Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.enter_other_crops)))
                binding.etKharifOther.requestFocus()
                return false
            }
            if (binding.etRabiOther.isVisible && binding.etRabiOther.text.toString().isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.enter_other_crops)))
                binding.etRabiOther.requestFocus()
                return false
            }
            if (binding.etSummerOther.isVisible && binding.etSummerOther.text.toString().isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.enter_other_crops)))
                binding.etSummerOther.requestFocus()
                return false
            }
            if (binding.etPerennOther.isVisible && binding.etPerennOther.text.toString().isEmpty()){
                showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.enter_other_crops)))
                binding.etPerennOther.requestFocus()
                return false
            }
            // Blank per-season area fields are rewritten as "0.0" on screen. This lets the sums
            // below parse, and the change stays in the form whether or not validation passes.
            if (binding.etKharifCultiLand.text.toString().trim()==""){
                binding.etKharifCultiLand.setText("0.0")
            }
            if (binding.etRabiCultiLand.text.toString().trim()==""){
                binding.etRabiCultiLand.setText("0.0")
            }
            if (binding.etSummerCultiLand.text.toString().trim()==""){
                binding.etSummerCultiLand.setText("0.0")
            }
            if (binding.etKharifPerriCultiLand.text.toString().trim()==""){
                binding.etKharifPerriCultiLand.setText("0.0")
            }
            if (binding.etRabiPerriCultiLand.text.toString().trim()==""){
                binding.etRabiPerriCultiLand.setText("0.0")
            }
            if (binding.etSummerPerriCultiLand.text.toString().trim()==""){
                binding.etSummerPerriCultiLand.setText("0.0")
            }
            
            // Each season's normal area plus its perennial area must not exceed the cultivable
            // land. Example: cultivable 5, Kharif 3 and Kharif perennial 2.5 give 5.5 > 5, which
            // is rejected, while 3 + 2 = 5 passes.
            if (binding.etKharifCultiLand.text.toString().trim().toDouble() + binding.etKharifPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
                binding.etKharifCultiLand.requestFocus()
                return false
            }
            // Applies the same sum rule to the Rabi season. Focus goes to the Rabi area field, not
            // the perennial one.
            if (binding.etRabiCultiLand.text.toString().trim().toDouble() + binding.etRabiPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
                binding.etRabiCultiLand.requestFocus()
                return false
            }
            // Applies the same sum rule to the summer season, which is the last check inside the
            // irrigated block.
            if (binding.etSummerCultiLand.text.toString().trim().toDouble() + binding.etSummerPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
                binding.etSummerCultiLand.requestFocus()
                return false
            }
        }
        
        
        // The domestic-requirement choice is required for every record, whether or not the well is
        // irrigated.
        if (selectedRrequireForDomestic.isEmpty()) {
            Constants.showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_req_for_domestic)))
            binding.chipIsRequiredDomesticPurpose.requestFocus()
            return false
        }
        // Person and cattle drinking counts are required only when the answer is exactly "Yes".
        // Only emptiness is checked here.
        if ( selectedRrequireForDomestic=="Yes") {
            if (binding.etPersonDrinking.text.toString().isEmpty()) {
                binding.etPersonDrinking.error = resources.getString(R.string.required_field)
                binding.etPersonDrinking.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_person_drinking))
                return false
            }
            if (binding.etCattleDrinking.text.toString().isEmpty()) {
                binding.etCattleDrinking.error = resources.getString(R.string.required_field)
                binding.etCattleDrinking.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_cattle_drinking))
                return false
            }
        }
        // Distance to the nearest other well is required for every record. Only emptiness is
        // checked, after trimming.
        if (binding.etDistnaceOtherWell.text.toString().trim().isEmpty()) {
            binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
            binding.etDistnaceOtherWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_distance_nearest_well))
            return false
        }
        // A rooftop rainwater choice is required. An entry of only spaces counts as empty because
        // the text is trimmed first.
        if ( selectedRoofTapWater.trim().isEmpty()) {
            binding.chipRooftapRainwater.requestFocus()
            showAlertForValidation(this, removeSymbol(this, resources.getString(R.string.select_rooftap_structure)))
            return false
        }
        // Discharge is checked for emptiness only. Zero is accepted here, unlike the well
        // measurements above.
        if ( binding.etDischargeKiloLtr.text.toString().trim().isEmpty()) {
            binding.etDischargeKiloLtr.error = resources.getString(R.string.required_field)
            binding.etDischargeKiloLtr.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_discharge_kilo_ltr))
            return false
        }
        
        // The images are checked last, so every field and chip problem is reported before any
        // capture prompt appears.
        if (base64StringImageWell!!.trim().isEmpty()){
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
            return false
        }
        // The signature image is checked only after the well image is present.
        if (base64StringImageSign!!.trim().isEmpty()){
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
            return false
        }
        
        // Reached only when no check returned false. Blank per-season areas may already have been
        // set to "0.0" by the irrigated branch.
        return true
    }
}
