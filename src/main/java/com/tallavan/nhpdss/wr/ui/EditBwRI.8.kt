/*
 * Validates the well-edit form of this activity before it is submitted. The form state lives
 * partly in the bound views and partly in the selected* and image fields, which are set outside
 * validation(), and validation() reads both. It calls getChipsSelection() first, then walks a
 * fixed sequence of checks and stops at the first failure. On failure it focuses the offending
 * view, sets error text where the view is an EditText, and shows a single alert. Depth is checked
 * before the current water level and curbing checks, because both are compared against it.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants.removeSymbol
import com.tallavan.nhpdss.wr.utils.Constants.showAlertForValidation

/**
 * Holds the edit form's selection state in fields. Empty strings and null images mean nothing has
 * been chosen or captured yet, and validation() treats them as missing.
 */
class EditBwRI : AppCompatActivity() {
    /**
     * Captured well image as a Base64 string. It starts as null, but validation() dereferences it
     * with !!, so it must be assigned before validation reaches the image check.
     */
    private var base64StringImageWell: String? = null
    /**
     * Captured signature as a Base64 string. Like the well image, it starts as null and must be
     * assigned before validation reaches its check.
     */
    private var base64StringImageSign: String? = null

    /**
     * Empty until a selection is stored here, and an empty value fails validation.
     */
    private var selectedOwnerType = ""
    private var selectedWellStatus = ""

    /**
     * These are lateinit, so reading one before assignment throws
     * UninitializedPropertyAccessException. validation() reads each of them once the earlier
     * checks pass, so they must be assigned first, even if only to an empty string.
     */
    private lateinit var selectedWellType: String
    private lateinit var selectedMeasuringPoint: String
    private lateinit var selectedCurbingType: String

    /**
     * Purpose, yearly use and industry selections. The last two are only checked when the
     * other-purpose field is not visible.
     */
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedIndustryType = ""

    /**
     * Compared with AreaType.RURAL_AREA to decide whether a village is required. Because it is
     * lateinit, it must be assigned before validation reaches the village check.
     */
    private lateinit var selectedUrbanRural: String

    /**
     * Checked only in the branch where the other-purpose field is not visible.
     */
    private var selectedIsDrinkingPurpose = ""

    @JvmField
    var selectedDisttID = ""

    @JvmField
    var selectedTalukID = ""

    @JvmField
    var selectedVillageID = ""

    // Checks each input field and the captured images in turn, shows an alert for the first
    // missing or invalid value, and returns whether the form may be submitted.
    private fun validation(): Boolean {
        // Called before any selected* value is read below, so every check sees the state left by
        // this call.
        getChipsSelection()

        // Each branch of this chain focuses one view, shows one alert and returns, so only the
        // first missing value is reported even when several are empty.
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()

            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_)
            )
            return false
        } else if (binding.etAddress.text.toString().isEmpty()) {

            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address)
            )
            return false
        } else if (selectedOwnerType.isEmpty()) {
            binding.chipOwnerType.requestFocus()
            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_owner_type))
            )
            return false
        } else if (selectedWellStatus.isEmpty()) {
            binding.chipWellStatus.requestFocus()
            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_well_status))
            )
            return false
        } else if (selectedDisttID.isEmpty()) {
            binding.tvDistt.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        } else if (selectedTalukID.isEmpty()) {
            binding.tvTaluka.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        } else if (AreaType.RURAL_AREA == selectedUrbanRural && selectedVillageID.isEmpty()) {
            showAlertForValidation(this, resources.getString(R.string.select_village))
            binding.tvVillage.requestFocus()
            return false
        } else if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            showAlertForValidation(
                this, resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._pincode))
            )
            return false
        } else if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()

            showAlertForValidation(
                this,
                resources.getString(R.string.invalid_pincode)
            )
            return false
        } else if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()

            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(
                    this, resources.getString(R.string._location_of_well)
                )
            )
            return false
        } else if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()

            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_well_type))
            )
            return false
        } else if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()

            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_measuring_point))
            )
            return false
        }
        // A field is checked only when its visibility is View.VISIBLE. When pulley height is
        // INVISIBLE or GONE, both of its checks are skipped.
        if (binding.etPulleyHeight.visibility == View.VISIBLE) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()

                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + removeSymbol(
                        this, resources.getString(R.string._pulley_height)
                    )
                )
                return false
            }

            // The parse runs only after the empty check. "0", "0.0" and "00" all parse to 0.0 and
            // are rejected, and the more-than-zero line is appended to the alert.
            if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()

                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + removeSymbol(
                        this, resources.getString(R.string._pulley_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Same two-step check as pulley height, applied to etParpatHeight and gated on that field
        // being visible.
        if (binding.etParpatHeight.visibility == View.VISIBLE) {
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()

                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + removeSymbol(
                        this, resources.getString(R.string._parpat_height)
                    )
                )
                return false
            }

            if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()

                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + removeSymbol(
                        this, resources.getString(R.string._parpat_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Diameter has no visibility gate, so it is required on every submission.
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._diameter))
            )
            return false
        }
        if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + removeSymbol(
                    this, resources.getString(R.string._diameter)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._depth))
            )
            return false
        }
        if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + removeSymbol(
                    this, resources.getString(R.string._depth)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }

        // An empty or unparseable current water level becomes Double.MAX_VALUE, which is greater
        // than any finite depth, so it is rejected. With a depth of 12.5, a level of 8 passes,
        // 12.5 passes because the comparison is strict, and 13 fails.
        if ((binding.etCurrWaterLevel.text.toString().toDoubleOrNull() ?: Double.MAX_VALUE) > binding.etDepthMeter.text.toString()
                .toDouble()
        ) {
            binding.etCurrWaterLevel.error =
                resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        }
        // Curbing gets the same empty and zero checks as diameter and depth before it is compared
        // with depth.
        if (binding.etCurbingMeter.text.toString().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._curbing))
            )
            return false
        }

        if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._curbing))
                        + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        }
        // Curbing may equal the depth but not exceed it. With a depth of 12, curbing of 10 or 12
        // passes and 12.5 fails.
        if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString()
                .toDouble()
        ) {
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter)
                        + " " + removeSymbol(this, resources.getString(R.string._curbing))
            )
            return false
        }

        // The curbing type is checked only after every numeric field has passed.
        if (selectedCurbingType.isEmpty()) {
            binding.chipCurbingType.requestFocus()
            showAlertForValidation(
                this,
                removeSymbol(this, resources.getString(R.string.select_curbing_type))
            )
            return false
        }

        if (selectedPurpose.isEmpty()) {
            binding.chipWellPurpose.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.select_purpose))
            return false
        }
        // When the other-purpose text field is visible, only its text is required, and the five
        // checks in the else branch are skipped. Those are yearly use, distance to the nearest
        // well, industry type, water required for industry, and drinking purpose.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            // The Editable is tested directly. This field gets focus and an alert but no error
            // text.
            if (binding.etOtherWellPurpose.text.isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter)
                            + " " + removeSymbol(
                        this, resources.getString(R.string._others_purpose)
                    )
                )
                return false
            }
        } else {
            // These five checks run in this order, and the first empty one is the only one
            // reported.
            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.select_well_used_during_yr)
                )
                return false
            } else if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.enter_distance_nearest_well)
                )
                return false
            } else if (selectedIndustryType.isEmpty()) {
                binding.chipIndustryType.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_type_of_industry)
                )
                return false
            } else if (binding.etWaterReqForIndustry.text.toString().isEmpty()) {
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter_water_req_for_industry)
                )
                return false
            } else if (selectedIsDrinkingPurpose.isEmpty()) {
                binding.chipIsDrinkingPurpose.requestFocus()
                showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_select_is_well_req_for_drink_purpose)
                )
                return false
            }
        }

        // The !! requires the image field to be non-null at this point. trim() makes a
        // whitespace-only string count as missing, the same as an empty one.
        if (base64StringImageWell!!.trim().isEmpty()) {
            binding.flWell.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
            return false
        }

        // The signature is checked last, so a missing well image is reported before a missing
        // signature.
        if (base64StringImageSign!!.trim().isEmpty()) {
            binding.flSign.requestFocus()
            showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
            return false
        }
        // Reached only when every check that applies to the current visibility and area type has
        // passed.
        return true
    }

}
