/*
 * An Android activity that holds the selections and captured images for a well record and checks
 * them before they are accepted. validation() calls getChipsSelection() and then reads the
 * selected* fields and the form's views in a fixed order. It stops at the first failing input: it
 * marks that input, moves focus to it and raises an alert through
 * Constants.showAlertForValidation. The lateinit fields and the two base64 strings are state
 * shared with the rest of the class. Any of them that a branch reads must be assigned before
 * validation runs. Which of the optional checks apply depends on the visibility of the optional
 * inputs.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants

class EditAllBwUI : AppCompatActivity() {

    /**
     * Both image strings start empty, and validation treats an empty or whitespace-only value as
     * "not captured". Because validation dereferences them with !!, assigning null here makes the
     * check throw a NullPointerException instead of showing an alert.
     */
    private var base64StringImageWell: String? = ""
    private var base64StringImageSign: String? = ""

    /**
     * These location IDs are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException. Validation only tests whether they are empty, so an
     * empty string counts as "nothing selected".
     */
    lateinit var selectedDisttID : String
    lateinit var selectedTalukID : String
    lateinit var selectedVillageID : String
    /**
     * Validation compares this value with AreaType.RURAL_AREA. Only that value makes a village ID
     * required.
     */
    private lateinit var selectedUrbanRural : String //Urban,Rural
    private lateinit var selectedOwnerType : String
    private lateinit var selectedPurpose: String
    private lateinit var selectedMeasuringPoint: String
    private lateinit var selectedWellType: String
    private lateinit var selectedCurbingType: String
    private lateinit var selectedWellUsedDuringYear: String
    private lateinit var selectedWellStatus: String
    private lateinit var selectedIndustryType: String
    private lateinit var selectedIsDrinkingPurpose: String

    // Checks the form inputs in order and shows an alert for the first invalid one.
    private fun validation(): Boolean {

        // This call comes before any selected* field is read below. The chip-based checks
        // therefore see whatever values getChipsSelection leaves in those fields.
        getChipsSelection()

        // isEmpty() does not trim the text, so a name made only of spaces passes this check. The
        // same holds for every text check below.
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_))
            return false
        }
        if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address))
            return false
        }
        // The order of these blocks sets which problem the user hears about first. For example, a
        // missing owner type is reported before a missing district, even when both are absent.
        if (selectedOwnerType.isEmpty()) {
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_owner_type)))
            return false
        }
        if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_well_status)))
            return false
        }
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

        // For any other area type the village is not checked and selectedVillageID is never read.
        // In that case it may stay unassigned without throwing.
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            if (selectedVillageID.isEmpty()) {
                Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
                binding.tvVillage.requestFocus()
                return false
            }
        }

        if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._pincode)))
            return false
        }
        // This is only a minimum length. "12345" fails, while "1234567" passes, because no maximum
        // length or digit check is applied here.
        if (binding.etPincode.text.toString().length< 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        }
        if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._location_of_well)))
            return false
        }
        if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_well_type)))
            return false
        }

        if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_measuring_point)))
            return false
        }
        // The pulley height is required only while its field is shown. A hidden field is skipped
        // whatever its content.
        if (binding.etPulleyHeight.visibility == View.VISIBLE){
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._pulley_height)))
                return false
            }
            // The text is parsed as a Double, so "0", "0.0" and "00.00" are all equal to 0.0 and
            // are rejected. A nonzero value such as "0.5" passes.
            if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._pulley_height))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }
        // The parapet height check follows the same rule as the pulley height. It is enforced only
        // while visible, must be non-empty, and must not parse to zero.
        if (binding.etParpatHeight.visibility == View.VISIBLE){
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._parpat_height)))
                return false
            }
            if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._parpat_height))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }
        // The diameter is always required, unlike the two heights above.
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._diameter)))
            return false
        }
        if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._diameter))+"\n"+resources.getString(R.string.required_more_than_zero))
            return false
        }
        // The depth must pass both of its checks before the water-level and curbing comparisons
        // below. Those comparisons parse this same text again.
        if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._depth)))
            return false
        }
        if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._depth))+"\n"+resources.getString(R.string.required_more_than_zero))
            return false
        }

        if (binding.etCurrWaterLevel.text.toString().isEmpty() || binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._valid_water_level)))
            return false
        }
        // The curbing must be non-empty and nonzero before the comparison with depth is made.
        if (binding.etCurbingMeter.text.toString().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._curbing)))
            return false
        }
        if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._curbing))+"\n"+resources.getString(R.string.required_more_than_zero))
            return false
        }

        // Curbing equal to the depth is allowed. With depth 12, a curbing of 12 passes and 15
        // fails.
        if (binding.etCurbingMeter.text.toString().toDouble() >  binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._curbing)))
            return false
        }
        if (selectedCurbingType.isEmpty()) {
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_curbing_type)))
            return false
        }

        // The purpose chip is required in both of the branches that follow.
        if (selectedPurpose.isEmpty()) {
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_purpose))
            return false
        }
        // When the other-purpose field is visible, only its text is required. The whole else block
        // is then skipped, so the year-use, distance, industry and drinking-purpose fields are
        // neither checked nor read.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            if (binding.etOtherWellPurpose.text.isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this,resources.getString(R.string._others_purpose)))
                return false
            }
        }else{

            // Every check in this branch applies only while the other-purpose field is hidden.
            if(selectedWellUsedDuringYear.isEmpty()){
                binding.chipWellInUsed.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.select_well_used_during_yr))
                return false
            }

            // The distance to the nearest well is required here, but only as non-empty text. It is
            // not parsed or compared with anything.
            if(binding.etDistnaceOtherWell.text.toString().isEmpty()){
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_distance_nearest_well))
                return false
            }

            // The industry type is required in this branch just like the other chip selections. It
            // uses a plz_enter_type_of_industry message rather than a removeSymbol-wrapped
            // select_* string.
            if(selectedIndustryType.isEmpty()){
                binding.chipIndustryType.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter_type_of_industry))
                return false
            }
            // The water requirement is checked only for non-empty text. Any non-empty value
            // passes, including zero.
            if(binding.etWaterReqForIndustry.text.toString().isEmpty()){
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter_water_req_for_industry))
                return false
            }
            // This is the last check in the branch. After it, the image checks run, whichever
            // branch was taken.
            if(selectedIsDrinkingPurpose.isEmpty()){
                binding.chipIsDrinkingPurpose.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_select_is_well_req_for_drink_purpose))
                return false
            }
        }
        // The images are checked last. A form that is otherwise complete but has no well photo
        // still fails here. trim() means a whitespace-only string counts as missing.
        if (base64StringImageWell!!.trim().isEmpty()) {
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
            return false
        }
        // The signature image is checked after the well image, so when both are missing only the
        // well alert is shown.
        if (base64StringImageSign!!.trim().isEmpty()) {
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
            return false
        }
        // This is reached only when every check that applies to the current visibility and area
        // type has passed.
        return true
    }

}
