/*
 * Checks the form of this screen field by field in a fixed order and stops at the first failure.
 * On failure it usually marks the field with an inline error, moves focus to it, shows an alert
 * through Constants.showAlertForValidation, and returns false. It returns true only when every
 * check that applies has passed. Text fields are read from the view binding, while chip choices,
 * location IDs and captured images come from the activity fields declared above. getChipsSelection
 * runs before any check, and every lateinit field read here must already be assigned, because
 * Kotlin throws if one is read first.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

// Excerpt of the EditAllBwRI activity. This part holds the form validation routine,
// which checks each input field in turn, shows an alert for the first invalid one,
// and returns whether the whole form is acceptable.
// Members used here but declared in other parts of the class:
//   val binding: AddBwRiBinding
//   private fun getChipsSelection()
class EditAllBwRI : AppCompatActivity(){
    //region Global Variable
    private lateinit var selectedOwnerType: String
    /**
     * An empty string means no choice has been made. validation() rejects an empty value with its
     * own alert, and this rule applies to every selected* field below.
     */
    private lateinit var selectedWellStatus: String
    private lateinit var selectedWellType: String
    private lateinit var selectedIndustryType: String
    private lateinit var selectedCurbingType: String
    private lateinit var selectedIsDrinkingPurpose: String
    /**
     * Captured image for the well, held as a Base64 string. validation() dereferences it with !!,
     * so it must be non-null by then, and it must be non-blank to pass.
     */
    private var base64StringImageWell: String? = null
    /**
     * Captured signature image, held as a Base64 string, with the same non-null and non-blank
     * requirement in validation() as the well image.
     */
    private var base64StringImageSign: String? = null

    /**
     * validation() compares this to AreaType.RURAL_AREA to decide whether a village must be
     * chosen.
     */
    private lateinit var selectedUrbanRural: String
    private lateinit var selectedMeasuringPoint: String
    private lateinit var selectedPurpose: String
    /**
     * This is checked only when the other-purpose field is hidden, together with the industry and
     * drinking-purpose checks.
     */
    private lateinit var selectedWellUsedDuringYear: String

    /**
     * The district, taluka and village IDs are validated by emptiness only. The village ID is
     * required only for rural areas.
     */
    lateinit var selectedDisttID: String
    lateinit var selectedTalukID: String
    lateinit var selectedVillageID: String

    //endregion

    //region Validation Method
    //This method is used to validate the input
    private fun validation(): Boolean {
        // This runs before every check, so the selected* values read below are the ones present
        // after it returns.
        getChipsSelection()
        // The order of this chain decides which message the user sees. Only the first failing
        // field is reported, so a form with an empty name and an empty address shows only the name
        // alert.
        if (binding.etName.text.toString().isEmpty()) {
            // Text fields get both an inline error and an alert. Chip groups, such as owner type
            // below, get only focus and an alert.
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${resources.getString(R.string._name_)}"
            )
            return false
        } else if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${resources.getString(R.string._address)}"
            )
            return false
        }
        else if (selectedOwnerType.isEmpty()) {
            // A chip group has no inline error, so focus and the alert are the only feedback.
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_owner_type))
            )
            return false
        }
        else if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_well_status))
            )
            return false
        }
        else if (selectedDisttID.isEmpty()) {
            // The location checks run in the order district, taluka, then village, so a missing
            // district hides any missing taluka.
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(
                this,
                (resources.getString(R.string.select_district))
            )
            return false
        }
        else if (selectedTalukID.isEmpty()) {
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(
                this,
                (resources.getString(R.string.select_taluka))
            )
            return false
        }
        else if (selectedUrbanRural == com.tallavan.nhpdss.wr.utils.AreaType.RURAL_AREA
            && selectedVillageID.isEmpty()
        ) {
            // The village is required only when the area is rural; for any other area type an
            // empty village ID passes. This branch shows the alert before moving focus.
            Constants.showAlertForValidation(
                this,
                (resources.getString(R.string.select_village))
            )
            binding.tvVillage.requestFocus()
            return false
        }
        else if (binding.etPincode.text.toString().isEmpty()) {
            // An empty pincode gets the generic required-field error. A short one is caught by the
            // next branch with a different message.
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._pincode))}"
            )
            return false
        } else if (binding.etPincode.text.toString().length < 6) {
            // Only a minimum length is enforced. "4110" fails here with invalid_pincode, while any
            // text of six or more characters passes this check.
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.invalid_pincode)
            )
            return false
        }
        else if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._location_of_well))}"
            )
            return false
        }else if (selectedWellType.isEmpty()) {
            // The well type and measuring point are required before any numeric measurements are
            // examined.
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_well_type))
            )
            return false
        }else if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_measuring_point))
            )
            return false
        }
        // Every branch of the chain above returns, so reaching here means all earlier checks
        // passed. Pulley height is checked only while its field is visible, and a hidden field is
        // skipped even if it is empty.
        if (binding.etPulleyHeight.isVisible) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._pulley_height))}"
                )
                return false
            }
            else if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._pulley_height))}"
                            + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Parapet height follows the same rules as pulley height: it is checked only while
        // visible, must not be empty, and must not be zero.
        if (binding.etParpatHeight.isVisible){
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._parpat_height))}"
                )
                return false
            }
            else if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._parpat_height))}"
                            + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Diameter and depth are always required and must be nonzero. Depth must be validated
        // before the water-level and curbing checks, which parse it again as their upper bound.
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._diameter))}"
            )
            return false
        }
        else if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._diameter))}"
                        + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        else if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._depth))}"
            )
            return false
        }
        else if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._depth))}"
                        + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        else if(binding.etCurrWaterLevel.text.toString().isEmpty() || binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._valid_water_level))}"
            )
            return false
        }
        else if (binding.etCurbingMeter.text.toString().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._curbing))}"
            )
            return false
        }
        else if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._curbing))}"
                        + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        else if(binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._curbing))}"
            )
            return false
        }
        else if (selectedCurbingType.isEmpty()) {
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this,resources.getString(R.string.select_curbing_type))
            )
            return false
        }
        else if (selectedPurpose.isEmpty()) {
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_purpose)
            )
            return false
        }
        else if (binding.etOtherWellPurpose.isVisible)
        {
            // This reads the field's editable text directly. The emptiness test below does not
            // trim, so text made only of spaces passes, and this branch sets no inline error, only
            // focus and an alert.
            val etOther = binding.etOtherWellPurpose.text

            if (etOther.isEmpty())
            {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    "${resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this,resources.getString(R.string._others_purpose))}"
                )
                return false
            }
        }
        else
        {
            // These five checks run only while the other-purpose field is hidden, again in order,
            // stopping at the first failure.
            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_well_used_during_yr)
                )
                return false
            }
            else if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.enter_distance_nearest_well)
                )
                return false
            }
            else if (selectedIndustryType.isEmpty()) {
                binding.chipIndustryType.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_type_of_industry)
                )
                return false
            }
            else if (binding.etWaterReqForIndustry.text.toString().isEmpty()) {
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_water_req_for_industry)
                )
                return false
            }
            else if (selectedIsDrinkingPurpose.isEmpty()) {
                binding.chipIsDrinkingPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_select_is_well_req_for_drink_purpose)
                )
                return false
            }
        }
        // Both image checks run after either purpose path succeeds. Trimming first means a string
        // of only whitespace counts as missing, just like an empty one.
        if (base64StringImageWell!!.trim().toString().isEmpty()) {
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_well)
            )
            return false
        }
        // The signature check comes after the well image, so a form missing both shows only the
        // well alert.
        if (base64StringImageSign!!.trim().toString().isEmpty()) {
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_sign)
            )
            return false
        }

        // This is reached only when every check that applies, given field visibility and area
        // type, has passed.
        return true
    }
    //endregion
}
