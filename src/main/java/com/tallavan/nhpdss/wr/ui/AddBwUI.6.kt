/*
 * Checks a data-entry form's text fields, chip selections, location IDs and two photo paths in a
 * fixed order, and stops at the first check that fails. On a failure it usually sets an inline
 * error on the field, always moves focus to the offending view, shows an alert built from string
 * resources and returns false. The selected* fields and photo paths are shared state that this
 * routine only reads. Some checks depend on others: village only applies to rural areas, heights
 * only when their fields are visible, and water level and curbing are compared against the depth
 * value validated before them.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants

// Part 6 of 9 of the AddBwUI activity class. This part holds the form validation
// routine, which checks each input field and selection in turn, shows an alert and
// moves focus to the first field that fails, and returns true only when all of them
// pass. Members used by this part and declared in the other parts:
//   val binding: AddBwUiBinding
//   private fun getChipsSelection()
class AddBwUI : AppCompatActivity() {

    //Photos
    private var currentPhotoPathWell: String? = null
    /**
     * Path of the captured sign photo; validation reads it the same way as the well photo path,
     * after every other check has passed.
     */
    private var currentPhotoPathSign: String? = null

    //Chips
    private var selectedOwnerType = ""
    private var selectedWellStatus = ""
    private var selectedWellType = ""
    private var selectedMeasuringPoint = ""
    private var selectedCurbingType = ""
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedIndustryType = ""
    private var selectedIsDrinkingPurpose = ""


    //Autocomplete spinners
    var selectedDisttID = ""
    var selectedTalukID = ""
    var selectedVillageID = ""


    /**
     * Compared against AreaType.RURAL_AREA to decide whether a village is required; any other
     * value, including empty, skips the village check.
     */
    private var selectedUrbanRural = ""


    /**
     * Returns false at the first failing check, with focus and an alert already applied, so only
     * one problem is reported per call; true means every check that applies to the current
     * visibility and area type passed.
     */
    private fun validation(): Boolean {

        // Runs once before any check, so every selected* field read below is read after this call.
        getChipsSelection()

        // Emptiness is tested on the raw text with isEmpty, so a value made only of spaces, such
        // as "  ", passes this check.
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    resources.getString(
                        R.string._name_
                    )
                }"
            )
            return false
        }
        if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    resources.getString(
                        R.string._address
                    )
                }"
            )
            return false
        }

        // Chip groups get no inline error, only focus plus an alert whose text is passed through
        // Constants.removeSymbol first.
        if (selectedOwnerType.isEmpty()) {
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_owner_type))
            )

            return false
        }

        if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_well_status))
            )

            return false
        }


        // District and taluka messages are used as-is from resources, without the removeSymbol
        // step used for chip groups.
        if (selectedDisttID.isEmpty()) {
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_district)
            )

            return false
        }
        if (selectedTalukID.isEmpty()) {
            binding.tvTaluka.requestFocus()

            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_taluka)
            )

            return false
        }

        // For example, if selectedUrbanRural holds any non-rural value, an empty selectedVillageID
        // is accepted and validation moves on to the pincode.
        if (selectedUrbanRural == AreaType.RURAL_AREA) {

            if (selectedVillageID.isEmpty()) {

                // Here the alert is shown before focus is requested, the reverse of the other
                // checks; no inline error is set on tvVillage.
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.select_village)
                )
                binding.tvVillage.requestFocus()
                return false
            }
        }

        // Pincode is checked in two steps: empty first, then a minimum length of six characters.
        if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._pincode)
                    )
                }"
            )
            return false
        }
        // For example, "4110" has length 4 and fails with invalid_pincode, while "411001" passes;
        // nothing here rejects input longer than six characters.
        if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.invalid_pincode)
            )
            return false
        }

        if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._location_of_well)
                    )
                }"
            )
            return false
        }


        if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_well_type))
            )

            return false
        }

        if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_measuring_point))
            )

            return false
        }

        // Pulley height is only required while its field is visible; a hidden field skips both the
        // empty and the zero check.
        if (binding.etPulleyHeight.visibility == View.VISIBLE) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._pulley_height)
                        )
                    }"
                )
                return false

            } else if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._pulley_height)
                        )
                    }" +
                            "\n${resources.getString(R.string.required_more_than_zero)}"
                )
                return false
            }
        }


        // Parpat height follows the same visible, non-empty, non-zero pattern as pulley height.
        if (binding.etParpatHeight.visibility == View.VISIBLE) {
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._parpat_height)
                        )
                    }"
                )
                return false

            } else if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._parpat_height)
                        )
                    }" +
                            "\n${resources.getString(R.string.required_more_than_zero)}"
                )
                return false
            }
        }

        // Diameter is required whatever the visibility of other fields, and must parse to a value
        // other than 0.0.
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._diameter)
                    )
                }"
            )
            return false

        } else if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._diameter)
                    )
                }" +
                        "\n${resources.getString(R.string.required_more_than_zero)}"
            )
            return false
        }

        // Depth must pass here before the water level and curbing checks below, because both of
        // them parse this field again and compare against it.
        if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._depth)
                    )
                }"
            )
            return false

        } else if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this, "${resources.getString(R.string.plz_enter)} ${
                    Constants.removeSymbol(
                        this,
                        resources.getString(R.string._depth)
                    )
                }" +
                        "\n${resources.getString(R.string.required_more_than_zero)}"
            )
            return false
        }

        // The || short-circuits, so an empty level fails before any parse; otherwise the level
        // must not exceed depth, e.g. with depth 12, a level of 12 passes and 12.5 fails.
        if (binding.etCurrWaterLevel.text.toString().isEmpty() || binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {

                binding.etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
                binding.etCurrWaterLevel.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._valid_water_level)
                        )
                    }"
                )
                return false
        }

            // Curbing is checked in three steps: empty, exactly zero, then greater than the depth
            // validated above.
            if (binding.etCurbingMeter.text.toString().isEmpty()) {
                binding.etCurbingMeter.error = resources.getString(R.string.required_field)
                binding.etCurbingMeter.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._curbing)
                        )
                    }"
                )
                return false

            } else if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
                binding.etCurbingMeter.error = resources.getString(R.string.required_field)
                binding.etCurbingMeter.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._curbing)
                        )
                    }" +
                            "\n${resources.getString(R.string.required_more_than_zero)}"
                )
                return false
            } else if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
                binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
                binding.etCurbingMeter.requestFocus()
                Constants.showAlertForValidation(
                    this, "${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._curbing)
                        )
                    }"
                )
                return false
            }



            // Curbing type is checked only after all numeric depth-related fields have passed.
            if (selectedCurbingType.isEmpty()) {
                binding.chipCurbingType.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type))
                )
                return false
            }


        // The purpose selection is always required; what comes next depends on whether the
        // other-purpose field is visible.
        if (selectedPurpose.isEmpty()) {
            binding.chipWellPurpose.requestFocus()

            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_purpose)
            )
            return false
        }

        // When the other-purpose field is visible, only its text is required and the year-usage,
        // distance, industry and drinking-purpose checks in the else branch are skipped entirely.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            // The Editable is tested directly for emptiness, and no inline error is set on this
            // field, only focus and an alert.
            if (binding.etOtherWellPurpose.text.isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this, "${resources.getString(R.string.plz_enter)} ${
                        Constants.removeSymbol(
                            this,
                            resources.getString(R.string._others_purpose)
                        )
                    }"
                )
                return false
            }
        } else {


            // These five checks run only while the other-purpose field is hidden, in the order
            // shown, each stopping at its first failure.
            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()

                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_well_used_during_yr)
                )
                return false
            }

            // Distance to the nearest well is only checked for emptiness here; no numeric parse or
            // zero check is applied.
            if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()

                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.enter_distance_nearest_well)
                )
                return false
            }

            if (selectedIndustryType.isEmpty()) {
                binding.chipIndustryType.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_type_of_industry)
                )
                return false
            }

            // Water requirement for industry is likewise only checked for emptiness.
            if (binding.etWaterReqForIndustry.text.toString().isEmpty()) {
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_water_req_for_industry)
                )
                return false
            }


            if (selectedIsDrinkingPurpose.isEmpty()) {
                binding.chipIsDrinkingPurpose.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_select_is_well_req_for_drink_purpose)
                )
                return false
            }
        }



        // The photo checks run last, so a missing photo is reported only once every form field
        // above is valid.
        if (currentPhotoPathWell!!.isEmpty()) {
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_well)
            )
            return false
        }


        // Focus goes to the sign photo's container view, since there is no text field to mark with
        // an error.
        if (currentPhotoPathSign!!.isEmpty()) {
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_sign)
            )
            return false
        }



        // Reached only when no earlier check returned, meaning every check applicable to the
        // current state passed.
        return true
    }


}
