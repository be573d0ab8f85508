/*
 * Checks a form describing a well, its owner, location, water use and irrigation before the
 * activity accepts it. Chip choices and location IDs are kept in string fields where an empty
 * string means nothing was chosen, and validation() reads them together with the view-binding
 * inputs. The checks run in a fixed order and stop at the first failure: a text input gets an
 * error mark, the failing view gets focus, an alert is shown and false is returned. Some checks
 * depend on earlier answers: a rural area adds GP and village, optional inputs are required only
 * while visible, and "Yes" for irrigation or domestic use opens further required groups. Numbers
 * are parsed only after their empty check, and the crop-area step writes 0.0 into blank area
 * fields before adding them up.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Holds the form's selection state next to the activity's views; validation() combines these
 * fields with the bound inputs, so any field still at its empty default fails the matching
 * required check.
 */
class EditBwUR : AppCompatActivity() {
    //Chips Selection Variable Declaration
    private  var selectedOwnerType=""
    private  var selectedWellStatus=""
    private  var selectedWellType=""
    private  var selectedMeasuringPoint=""
    private  var selectedCurbingType=""
    private  var selectedPurpose=""
    private  var selectedAbstractDevice=""
    private  var selectedPumpType=""
    private  var selectedIrrigated=""
    private  var selectedSeason=""
    private  var selectedKharifCrops=""
    private  var selectedRabiCrops=""
    private  var selectedSummerCrops=""
    private  var selectedPerennialCrops=""
    private  var selectedRrequireForDomestic=""
    private  var selectedRoofTapWater=""

    //Spinners Selection Variable Declaration
    private  var selectedUrbanRural=""
    /**
     * The four location IDs have no private modifier, so code outside this class can read and set
     * them; validation() always requires district and taluka, and needs GP and village only when
     * the area is rural.
     */
    var selectedDisttID=""
    var selectedTalukID=""
    var selectedGpID=""
    var selectedVillageID=""

    /**
     * Captured images held as Base64 text. The type allows null, but validation() reads both with
     * !!, so they must be non-null by the time it runs; empty or blank text counts as no capture.
     */
    private var base64StringImageWell: String? = ""
    private var base64StringImageSign: String? = ""

    /**
     * Returns true only when every check below passes. On the first failure it marks or focuses
     * one view, shows one alert and returns false, so the order of checks decides which problem
     * the user sees first. It may also write "0.0" into blank crop-area inputs as a side effect.
     */
    private fun validation(): Boolean {


        // Runs before any selected* field is read below, so every chip check sees whatever values
        // this call leaves in those fields.
        getChipsSelection()
        // Name and address are tested with isEmpty and no trim, so an entry of only spaces passes.
        if (binding.etName.text.toString().isEmpty()){
            binding.etName.error = getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+getString(R.string._name_))
            return false
        }


        if (binding.etAddress.text.toString().isEmpty()){
            binding.etAddress.error = getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+getString(R.string._address))
            return false
        }

        // Selection checks have no text input to mark, so they only move focus to the chip group
        // and show the alert.
        if (selectedOwnerType.isEmpty()){
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_owner_type)))
            return false
        }

        if (selectedWellStatus.isEmpty()){
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_well_status)))
            return false
        }

        // District is checked before taluka. With both empty, the user is sent to the district
        // first.
        if (selectedDisttID.isEmpty()){
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.select_district))
            return false
        }

        if (selectedTalukID.isEmpty()){
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.select_taluka))
            return false
        }

        // Only a rural area needs GP and village. With an urban or empty area type, empty GP and
        // village IDs are accepted.
        if (selectedUrbanRural == AreaType.RURAL_AREA){
            if (selectedGpID.isEmpty()){
                Constants.showAlertForValidation(this, getString(R.string.select_gp))
                binding.tvGp.requestFocus()
                return false
            }

            if (selectedVillageID.isEmpty()){
                Constants.showAlertForValidation(this, getString(R.string.select_village))
                binding.tvVillage.requestFocus()
                return false
            }

        }


        if (binding.etPincode.text.toString().isEmpty()){
            binding.etPincode.error = getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._pincode)))
            return false
        }

        // The length is checked only for a lower bound. For example "40001" (5 characters) fails
        // and "400001" passes; longer input is not rejected here.
        if (binding.etPincode.text.toString().length < 6){
            binding.etPincode.error = getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.invalid_pincode))
            return false
        }


        if (binding.etLocationOfWell.text.toString().isEmpty()){
            binding.etLocationOfWell.error = getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._location_of_well)))
            return false
        }

        if (selectedWellType.isEmpty()){
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_well_type)))
            return false
        }

        if (selectedMeasuringPoint.isEmpty()){
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_measuring_point)))
            return false
        }

        // Required only while the pulley-height input is visible, so the visibility set elsewhere
        // in the activity decides whether this value is mandatory.
        if (binding.etPulleyHeight.isVisible){
            if (binding.etPulleyHeight.text.toString().isEmpty()){
                binding.etPulleyHeight.error = getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._pulley_height)))
                return false


            }

            if (binding.etPulleyHeight.text.toString().toDouble() == 0.0){
                binding.etPulleyHeight.error = getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._pulley_height))+"\n"+getString(R.string.required_more_than_zero))
                return false


            }
        }

        // Same visible-only rule as pulley height: empty text is rejected first, then a value that
        // parses to zero.
        if (binding.etParpatHeight.isVisible){
            if (binding.etParpatHeight.text.toString().isEmpty()){
                binding.etParpatHeight.error = getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "
                        +Constants.removeSymbol(this, getString(R.string._parpat_height)))
                return false


            }

            if (binding.etParpatHeight.text.toString().toDouble() == 0.0){
                binding.etParpatHeight.error = getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "
                        +Constants.removeSymbol(this, getString(R.string._parpat_height))+"\n"
                        +getString(R.string.required_more_than_zero))
                return false


            }
        }



        // Diameter, depth and curbing are always required and must be nonzero, whatever the
        // visibility of other inputs.
        if (binding.etDiameter.text.toString().trim().isEmpty()){
            binding.etDiameter.error = getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._diameter)))
            return false
        }

        if (binding.etDiameter.text.toString().toDouble() == 0.0){
            binding.etDiameter.error = getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._diameter))+"\n"+getString(R.string.required_more_than_zero))
            return false
        }




        // Depth is validated before current water level and curbing, because both later checks
        // parse it and compare against it.
        if (binding.etDepthMeter.text.toString().trim().isEmpty()){
            binding.etDepthMeter.error = getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._depth)))
            return false
        }

        if (binding.etDepthMeter.text.toString().toDouble() == 0.0){
            binding.etDepthMeter.error = getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._depth))+"\n"+getString(R.string.required_more_than_zero))
            return false
        }


        if (binding.etCurrWaterLevel.text.toString().trim().isEmpty() || binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurrWaterLevel.error = getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._valid_water_level)))
            return false
        }


        if (binding.etCurbingMeter.text.toString().trim().isEmpty()){
            binding.etCurbingMeter.error = getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._curbing)))
            return false
        }

        // Zero curbing is rejected before the depth comparison, so the comparison below only sees
        // nonzero values.
        if (binding.etCurbingMeter.text.toString().toDouble() == 0.0){
            binding.etCurbingMeter.error = getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._curbing))+"\n"+getString(R.string.required_more_than_zero))
            return false
        }

        // For example, curbing 12 with depth 10 fails, while curbing equal to depth passes.
        if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurbingMeter.error = getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._curbing)))
            return false
        }

        // Curbing type and purpose use trim, so a selection holding only whitespace also counts as
        // not chosen.
        if (selectedCurbingType.trim().isEmpty()){
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_curbing_type)))
            return false
        }

        if (selectedPurpose.trim().isEmpty()){
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.select_purpose))
            return false
        }

        // A visible other-purpose input switches the branch. Only its text is required, and
        // device, pump, horse power and irrigated are skipped, so selectedIrrigated may stay empty
        // and the irrigation block below is then skipped too.
        if (binding.etOtherWellPurpose.isVisible){
            if (binding.etOtherWellPurpose.text.trim().isEmpty()){
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.plz_enter)+" "+Constants.removeSymbol(this, getString(R.string._others_purpose)))
                return false

            }
        }else{

            if (selectedAbstractDevice.trim().isEmpty()){
                binding.chipAbstractDevice.requestFocus()
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_abstract_device)))
                return false
            }

            if (selectedPumpType.trim().isEmpty()){
                binding.chipPumpType.requestFocus()
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_pump_type)))
                return false
            }


            // Horse power is only checked for presence; no numeric parse or range is applied to
            // it.
            if (binding.etHorsePower.text.toString().trim().isEmpty()){
                binding.etHorsePower.error = getString(R.string.required_field)
                binding.etHorsePower.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_horse_power))
                return false
            }

            // Irrigated is required only on this branch, yet the irrigation block below reads
            // selectedIrrigated on both branches.
            if (selectedIrrigated.isEmpty()){
                Constants.showAlertForValidation(this, getString(R.string.select_is_irrigated))
                binding.chipIrrigated.requestFocus()
                return false
            }

        }


        // Only the exact string "Yes" opens the irrigation checks. Cultivable and irrigated land
        // must be present before any comparison parses them.
        if (selectedIrrigated == "Yes") {
            if (binding.etCultivable.text.toString().isEmpty()) {
                binding.etCultivable.error = getString(R.string.required_field)
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_cultivable))
                return false
            }

            if (binding.etExtendLandIrrigation.text.toString().isEmpty()) {
                binding.etExtendLandIrrigation.error = getString(R.string.required_field)
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_extend_land_irrigate))
                return false
            }

            // A blank or unparsable total becomes Double.MAX_VALUE, so the comparison cannot fail.
            // With a total of 5.0, an irrigated extent of 6.0 is rejected and 5.0 passes.
            if (binding.etExtendLandIrrigation.text.toString().toDouble() > (binding.etTotalExtendLand.text.toString().trim().toDoubleOrNull() ?: Double.MAX_VALUE)){
                binding.etExtendLandIrrigation.error = getString(R.string.invalid_extend_land)
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.invalid_extend_land))
                return false
            }

            // Cultivable land gets the same bound against total land, with a missing total again
            // meaning no limit.
            if (binding.etCultivable.text.toString().toDouble() > (binding.etTotalExtendLand.text.toString().trim().toDoubleOrNull() ?: Double.MAX_VALUE)){
                binding.etCultivable.error = getString(R.string.invalid_cultivable_land)
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.invalid_cultivable_land))
                return false
            }

            // Season must be chosen before the crop groups are checked.
            if (selectedSeason.isEmpty()) {
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_season)))
                binding.chipSeason.requestFocus()
                return false
            }


            // Each crop chip group is required only while its layout is visible, so the season
            // choice, through the visibility it sets elsewhere, decides which groups apply.
            if (binding.llKharifCrop.isVisible) {
                if (selectedKharifCrops.isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_kharif_crops)))
                    binding.chipKharifCrops.requestFocus()
                    return false
                }
            }

            if (binding.llRabiCrop.isVisible) {
                if (selectedRabiCrops.isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_rabi_crops)))
                    binding.chipRabiCrops.requestFocus()
                    return false
                }
            }

            if (binding.llSummerCrop.isVisible) {
                if (selectedSummerCrops.isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_summer_crops)))
                    binding.chipSummerCrops.requestFocus()
                    return false
                }
            }

            if (binding.llPerennialCrop.isVisible) {
                if (selectedPerennialCrops.isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_penerrial_crops)))
                    binding.chipPerennialCrops.requestFocus()
                    return false
                }
            }


            // The four "other crop" text inputs follow the same visible-only rule and share one
            // alert text, so only the focused input tells the user which season is meant.
            if (binding.etKharifOther.isVisible) {
                if (binding.etKharifOther.text.toString().isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.enter_other_crops)))
                    binding.etKharifOther.requestFocus()
                    return false
                }
            }

            if (binding.etRabiOther.isVisible) {
                if (binding.etRabiOther.text.toString().isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.enter_other_crops)))
                    binding.etRabiOther.requestFocus()
                    return false
                }
            }

            if (binding.etSummerOther.isVisible) {
                if (binding.etSummerOther.text.toString().isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.enter_other_crops)))
                    binding.etSummerOther.requestFocus()
                    return false
                }
            }

            if (binding.etPerennOther.isVisible) {
                if (binding.etPerennOther.text.toString().isEmpty()) {
                    Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.enter_other_crops)))
                    binding.etPerennOther.requestFocus()
                    return false
                }
            }


            // Blank area inputs are overwritten with "0.0" so the sums below can parse them. The
            // written text stays in the views even if validation later fails.
            if (binding.etKharifCultiLand.text.toString().trim().isEmpty()){
                binding.etKharifCultiLand.setText("0.0")
            }
            if (binding.etRabiCultiLand.text.toString().trim().isEmpty()){
                binding.etRabiCultiLand.setText("0.0")
            }
            if (binding.etSummerCultiLand.text.toString().trim().isEmpty()){
                binding.etSummerCultiLand.setText("0.0")
            }

            if (binding.etKharifPerriCultiLand.text.toString().trim().isEmpty()){
                binding.etKharifPerriCultiLand.setText("0.0")
            }

            if (binding.etRabiPerriCultiLand.text.toString().trim().isEmpty()){
                binding.etRabiPerriCultiLand.setText("0.0")
            }
            if (binding.etSummerPerriCultiLand.text.toString().trim().isEmpty()){
                binding.etSummerPerriCultiLand.setText("0.0")
            }

            // Each season's area plus its perennial area must not exceed cultivable land. For
            // example, kharif 2.0 plus perennial 1.5 gives 3.5, which fails against cultivable
            // 3.0; a sum exactly equal to cultivable passes.
            if (binding.etKharifCultiLand.text.toString().trim().toDouble() +
                binding.etKharifPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.invalid_cultivable_area)))
                binding.etKharifCultiLand.requestFocus()
                return false
            }

            // Rabi uses the same rule as kharif, with its own perennial share.
            if (binding.etRabiCultiLand.text.toString().trim().toDouble() +
                binding.etRabiPerriCultiLand.text.toString().trim().toDouble()  > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.invalid_cultivable_area)))
                binding.etRabiCultiLand.requestFocus()
                return false
            }

            // Summer uses the same rule as well; each season is checked on its own against the
            // full cultivable figure, not against what the other seasons use.
            if (binding.etSummerCultiLand.text.toString().trim().toDouble() +
                binding.etSummerPerriCultiLand.text.toString().trim().toDouble() > binding.etCultivable.text.toString().trim().toDouble()) {
                Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.invalid_cultivable_area)))
                binding.etSummerCultiLand.requestFocus()
                return false
            }

        }
        // The domestic-use answer is required whether or not the land is irrigated.
        if(selectedRrequireForDomestic.isEmpty()){
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_req_for_domestic)))
            binding.chipIsRequiredDomesticPurpose.requestFocus()
            return false
        }


        // Person and cattle counts are required only for "Yes" and are checked for presence only,
        // without parsing.
        if (selectedRrequireForDomestic == "Yes"){
            if (binding.etPersonDrinking.text.toString().isEmpty()){
                binding.etPersonDrinking.error = getString(R.string.required_field)
                binding.etPersonDrinking.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_person_drinking))
                return false
            }

            if (binding.etCattleDrinking.text.toString().isEmpty()){
                binding.etCattleDrinking.error = getString(R.string.required_field)
                binding.etCattleDrinking.requestFocus()
                Constants.showAlertForValidation(this, getString(R.string.enter_cattle_drinking))
                return false
            }
        }

        // Distance to the nearest well is required for every record and is checked for presence
        // only.
        if (binding.etDistnaceOtherWell.text.toString().trim().isEmpty()){
            binding.etDistnaceOtherWell.error = getString(R.string.required_field)
            binding.etDistnaceOtherWell.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.enter_distance_nearest_well))
            return false
        }


        if (selectedRoofTapWater.trim().isEmpty()){
            binding.chipRooftapRainwater.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, getString(R.string.select_rooftap_structure)))
            return false
        }

        // Discharge is required whenever this point is reached and, like horse power, is never
        // parsed here.
        if (binding.etDischargeKiloLtr.text.toString().trim().isEmpty()){
            binding.etDischargeKiloLtr.error = getString(R.string.required_field)
            binding.etDischargeKiloLtr.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.enter_discharge_kilo_ltr))
            return false
        }


        // The images are checked last, so a photo is asked for only after every typed and selected
        // field has passed.
        if (base64StringImageWell!!.trim().isEmpty()){
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_capture_well))
            return false
        }


        // The signature image follows the same rule as the well image: blank Base64 text counts as
        // missing.
        if (base64StringImageSign!!.trim().isEmpty()){
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(this, getString(R.string.plz_capture_sign))
            return false
        }



        // Reached only when no earlier check returned false.
        return true
    }


}
