/*
 * Holds the entries of a form about a well and checks them before they are accepted. Choices from
 * chip groups and lookups are kept as strings, where an empty string means nothing is chosen yet,
 * and the two captured images are kept as nullable Base64 strings. validation() reads those fields
 * together with the text and visibility of the bound views. It checks them in a fixed order that
 * follows the screen, and at the first failure it focuses the view, shows an alert through
 * Constants.showAlertForValidation and stops. All of its messages come from string resources, and
 * many pass through Constants.removeSymbol before they are shown.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * An Activity whose selection fields are read by validation(), which uses the view binding to
 * reach every input, chip group and image frame it checks.
 */
class EditBwUI : AppCompatActivity() {
    /**
     * Every selection starts as an empty string, and validation() treats an empty value as not
     * chosen. selectedUrbanRural is different: it is only compared with AreaType.RURAL_AREA to
     * decide whether a village is required.
     */
    private var selectedUrbanRural = ""
    private var selectedOwnerType = ""
    private var selectedWellStatus = ""
    private var selectedWellType = ""
    private var selectedIndustryType = ""
    private var selectedMeasuringPoint = ""
    private var selectedCurbingType = ""
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedIsDrinkingPurpose = ""
    /**
     * These three location IDs are public, unlike the other selections, so code outside this class
     * may set them. validation() only checks that they are not empty and never checks their
     * content.
     */
    var selectedDisttID = ""
    var selectedTalukID = ""
    var selectedVillageID = ""
    /**
     * Null and an empty or blank string both count as no image captured, because validation() maps
     * null to an empty string and trims before it checks the length.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null

    // Checks each required field in turn; shows an alert and returns false
    // at the first one that is missing or invalid.
    private fun validation(): Boolean {
        // Runs before any check, so every selected* field read below holds whatever this call
        // leaves in it, not what it held before validation() started.
        getChipsSelection()
        // Only an empty field fails here, because the text is not trimmed, so a name made only of
        // spaces passes. The same length-only rule applies to the address and to the other
        // free-text fields below.
        if (binding.etName.text.toString().length == 0) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + resources.getString(
                    R.string._name_
                )
            )
            return false
        }
        if (binding.etAddress.text.toString().length == 0) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + resources.getString(
                    R.string._address
                )
            )
            return false
        }
        // Chip-based choices show no inline error because they are not text fields. They only take
        // focus and show an alert, and the alert text first passes through Constants.removeSymbol.
        if (selectedOwnerType.length == 0) {
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_owner_type)
                )
            )
            return false
        }
        if (selectedWellStatus.length == 0) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_well_status)
                )
            )
            return false
        }

        //District
        if (selectedDisttID.length == 0) {
            // District and taluka are required for every area type, and in that order, so a
            // missing district is reported before a missing taluka.
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        }

        //Taluka
        if (selectedTalukID.length == 0) {
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        }
        //Village
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            // The village is required only when the area type equals AreaType.RURAL_AREA. For any
            // other value, including an empty one, an empty selectedVillageID passes.
            if (selectedVillageID.length == 0) {
                Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
                binding.tvVillage.requestFocus()
                return false
            }
        }
        // An empty pincode and a short one get different messages. The empty case uses the generic
        // "enter" message and the short case uses invalid_pincode.
        if (binding.etPincode.getText().toString().length == 0) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._pincode)
                )
            )
            return false
        } else if (binding.etPincode.getText().toString().length < 6) {
            // Only a minimum of 6 characters is enforced here. For example, "4110" has 4
            // characters and fails, while "411001" passes. Nothing in this method limits the
            // maximum length or requires the characters to be digits.
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        }
        // The location text must not be empty. After it come the chip checks for well type and
        // measuring point, and then the numeric measurements.
        if (binding.etLocationOfWell.getText().toString().length === 0) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._location_of_well)
                )
            )
            return false
        }
        if (selectedWellType.length == 0) {
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_well_type)
                )
            )
            return false
        }
        if (selectedMeasuringPoint.length == 0) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_measuring_point)
                )
            )
            return false
        }
        // Pulley height is checked only while its field is shown, so a hidden field passes even
        // when it is empty. Like the other measurements, it first has to be non-empty and then has
        // to parse to a value other than 0.0.
        if (binding.etPulleyHeight.getVisibility() === View.VISIBLE) {
            if (binding.etPulleyHeight.getText().toString().length === 0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._pulley_height)
                    )
                )
                return false
            } else if (binding.etPulleyHeight.getText().toString()
                    .toDouble() == 0.0
            ) {
                // A zero value, for example "0" or "0.00", gets the same inline error as an empty
                // field. The alert adds the required_more_than_zero line after the field name so
                // the two cases can be told apart.
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._pulley_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // The parapet height follows the same two steps as the pulley height and is also checked
        // only while visible. The two checks are independent, so both fields may be required at
        // once.
        if (binding.etParpatHeight.getVisibility() === View.VISIBLE) {
            if (binding.etParpatHeight.getText().toString().length === 0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._parpat_height)
                    )
                )
                return false
            } else if (binding.etParpatHeight.getText().toString()
                    .toDouble() == 0.0
            ) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._parpat_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Diameter and depth are always required, must not be empty and must not be zero. Depth
        // has to be accepted here before the water level and curbing checks below, because both
        // compare against it.
        if (binding.etDiameter.getText().toString().length === 0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._diameter)
                )
            )
            return false

        } else if (binding.etDiameter.getText().toString()
                .toDouble() == 0.0
        ) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._diameter)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        // By the time either later comparison reads etDepthMeter, this block has already rejected
        // an empty or zero depth.
        if (binding.etDepthMeter.getText().toString().length === 0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._depth)
                )
            )
            return false

        } else if (binding.etDepthMeter.getText().toString()
                .toDouble() == 0.0
        ) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._depth)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        // The water level fails when it is empty or when it is greater than the depth. The
        // comparison is strict, so with a depth of 10.0, a level of 10.0 passes and 12.5 fails.
        // Unlike the other measurements, a level of 0 is not rejected.
        if (binding.etCurrWaterLevel.getText().toString().length == 0 ||
            binding.etCurrWaterLevel.getText().toString()
                .toDouble() > binding.etDepthMeter.getText().toString()
                .toDouble()
        ) {
            // Both failures in this check, empty or too deep, share one message. It uses
            // invalid_current_water_level inline and _valid_water_level in the alert.
            binding.etCurrWaterLevel.error =
                resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._valid_water_level)
                )
            )
            return false
        }
        // Curbing goes through the usual empty and zero checks first, so the comparison with depth
        // below only runs on a value that is not zero.
        if (binding.etCurbingMeter.getText().toString().length === 0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._curbing)
                )
            )
            return false
        } else if (binding.etCurbingMeter.getText().toString()
                .toDouble() == 0.0
        ) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._curbing)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        // Curbing may equal the depth but may not exceed it. With a depth of 6.0, a curbing of 6.0
        // passes and 8.0 fails with invalid_curbing.
        if (binding.etCurbingMeter.getText().toString()
                .toDouble() > binding.etDepthMeter.getText().toString()
                .toDouble()
        ) {
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._curbing)
                )
            )
            return false
        }
        // The curbing type chip is checked only after the curbing length and its comparison with
        // depth have passed.
        if (selectedCurbingType.length == 0) {
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type))
            )
            return false
        }
        // The purpose chip is always required. What the purpose decides comes next: which of the
        // two branches below runs.
        if (selectedPurpose.length == 0) {
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_purpose)
            )
            return false
        }
        // The visibility of the other-purpose field selects the branch. When it is shown, only its
        // text is required and the five checks in the else branch are skipped. When it is hidden,
        // those five are required instead.
        if (binding.etOtherWellPurpose.getVisibility() === View.VISIBLE) {
            if (binding.etOtherWellPurpose.getText().toString().length === 0) {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._others_purpose)
                    )
                )
                return false
            }
        } else {
            // This branch covers five items in a fixed order: used during the year, distance to
            // the nearest well, industry type, water needed for industry, and drinking use. The
            // first one that is missing stops the method.
            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_well_used_during_yr)
                )
                return false
            }
            if (binding.etDistnaceOtherWell.getText().toString().length == 0) {
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.enter_distance_nearest_well)
                )
                return false
            }
            if (selectedIndustryType.length == 0) {
                binding.chipIndustryType.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_type_of_industry)
                )
                return false
            }
            if (binding.etWaterReqForIndustry.getText().toString().length === 0) {
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_water_req_for_industry)
                )
                return false
            }
            if (selectedIsDrinkingPurpose.length == 0) {
                binding.chipIsDrinkingPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_select_is_well_req_for_drink_purpose)
                )
                return false
            }
        }
        // Both image checks run after all field checks, so a missing photo is reported only once
        // everything else passes. The well image is checked before the signature image.
        if ((base64StringImageWell ?: "").trim().length == 0) {
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_well)
            )
            return false
        }
        // The signature is checked in the same way as the well photo: null, empty or
        // whitespace-only all count as not captured.
        if ((base64StringImageSign ?: "").trim().length == 0) {
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_sign)
            )
            return false
        }
        // Reached only when no check above has returned false, so true means every required field,
        // choice and image for the current branch is present.
        return true
    }
}
