/*
 * Validates the form for editing a well record before it is accepted. validation() first calls
 * getChipsSelection(), then walks one fixed chain of checks over text fields, chip selections,
 * view visibility and the loaded BorwellTable, and stops at the first failure. On a failure it
 * gives the field focus, sets inline error text on most text fields, passes a localized message to
 * Constants.showAlertForValidation and returns false. Which checks apply depends on state set
 * elsewhere: the area type, whether optional views are visible, the "Yes" answers for irrigation
 * and domestic use, and the record's source. It returns true only when every check that applies
 * has passed.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * An empty string in any of the selected* fields means nothing is chosen, and validation() treats
 * length zero (or blank after trim) as a missing choice. All of these are lateinit, so each one
 * must be assigned before validation() reads it, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class EditBwRR : AppCompatActivity() {
    /**
     * These location IDs are public. District and taluka are always required, while GP and village
     * are required only when selectedUrbanRural equals AreaType.RURAL_AREA.
     */
    lateinit var selectedDisttID: String
    lateinit var selectedTalukID: String
    lateinit var selectedGpID: String
    lateinit var selectedVillageID: String
    private lateinit var selectedOwnerType: String
    private lateinit var selectedWellStatus: String

    /**
     * Compared by equality against AreaType.RURAL_AREA, and any other value skips the GP and
     * village checks.
     */
    private lateinit var selectedUrbanRural: String

    private lateinit var selectedWellType: String
    private lateinit var selectedMeasuringPoint: String
    private lateinit var selectedCurbingType: String
    private lateinit var selectedPurpose: String
    private lateinit var selectedWellUsedDuringYear: String
    private lateinit var selectedAbstractDevice: String
    private lateinit var selectedPumpType: String
    /**
     * Only the exact, case-sensitive string "Yes" turns on the land and crop checks. An empty
     * value is rejected earlier, unless the other-purpose field is visible, in which case the
     * irrigation block is simply skipped.
     */
    private lateinit var selectedIrrigated: String
    private lateinit var selectedSeason: String
    private lateinit var selectedKharifCrops: String
    private lateinit var selectedRabiCrops: String
    private lateinit var selectedSummerCrops: String
    private lateinit var selectedPerennialCrops: String
    /**
     * Must be non-blank in every case, and the value "Yes" additionally requires person and cattle
     * drinking counts.
     */
    private lateinit var selectedRrequireForDomestic: String
    /**
     * For a record whose source is FROM_LOCAL, validation() requires both images. A null value or
     * blank text counts as a missing image.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null

    /**
     * The record being edited, and its source decides whether the two images are demanded.
     * validation() dereferences it with !!, so it must be non-null by the time the last step is
     * reached, or a NullPointerException is thrown.
     */
    private var borwellTable: BorwellTable? = null

    // Checks each input field in turn and reports the first problem it finds.
    private fun validation(): Boolean {
        // Runs before any check reads the selected* strings, so they reflect the chips at the
        // moment of validation rather than an older state.
        getChipsSelection()

        // Name and address use the raw length without trim, so text made only of spaces passes
        // here, unlike the trimmed numeric fields further down.
        if (binding.etName.text.toString().length == 0) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_)
            )
            return false
        } else if (binding.etAddress.text.toString().length == 0) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address)
            )
            return false
        } else if (selectedOwnerType.length == 0) {
            binding.chipOwnerType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_owner_type)))
            return false
        } else if (selectedWellStatus.length == 0) {
            binding.chipWellStatus.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_well_status)))
            return false
        } else if (selectedDisttID.length == 0) {
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        } else if (selectedTalukID.length == 0) {
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        } else if (selectedUrbanRural == AreaType.RURAL_AREA && selectedGpID.length == 0) {
            Constants.showAlertForValidation(this, resources.getString(R.string.select_gp))
            binding.tvGp.requestFocus()
            return false
        } else if (selectedUrbanRural == AreaType.RURAL_AREA && selectedVillageID.length == 0) {
            Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
            binding.tvVillage.requestFocus()
            return false
        } else if (binding.etPincode.text.toString().length == 0) {
            binding.etPincode.requestFocus()
            binding.etPincode.error = resources.getString(R.string.required_field)
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._pincode)
                )
            )
            return false
        } else if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        } else if (binding.etLocationOfWell.text.toString().length == 0) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._location_of_well)
                )
            )
            return false
        } else if (selectedWellType.length == 0) {
            binding.chipWellType.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_well_type)))
            return false
        } else if (selectedMeasuringPoint.length == 0) {
            binding.chipMeasuringPoint.requestFocus()
            Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_measuring_point)))
            return false
        } else if (binding.etPulleyHeight.visibility == View.VISIBLE && binding.etPulleyHeight.text.toString().length == 0) {
            binding.etPulleyHeight.error = resources.getString(R.string.required_field)
            binding.etPulleyHeight.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._pulley_height)
                )
            )
            return false
        } else if (binding.etPulleyHeight.visibility == View.VISIBLE && binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
            binding.etPulleyHeight.error = resources.getString(R.string.required_field)
            binding.etPulleyHeight.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._pulley_height)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etParpatHeight.visibility == View.VISIBLE && binding.etParpatHeight.text.toString().length == 0) {
            binding.etParpatHeight.error = resources.getString(R.string.required_field)
            binding.etParpatHeight.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._parpat_height)
                )
            )
            return false
        } else if (binding.etParpatHeight.visibility == View.VISIBLE && binding.etParpatHeight.text.toString().toDouble() == 0.0) {
            binding.etParpatHeight.error = resources.getString(R.string.required_field)
            binding.etParpatHeight.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._parpat_height)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etDiameter.text.toString().trim().length == 0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._diameter)
                )
            )
            return false
        } else if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._diameter)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etDepthMeter.text.toString().trim().length == 0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._depth)
                )
            )
            return false
        } else if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._depth)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurrWaterLevel.text.toString().trim().length == 0 || binding.etCurrWaterLevel.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
            binding.etCurrWaterLevel.error =
                resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().trim().length == 0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._curbing)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._curbing)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
            binding.etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._curbing)
                )
            )
            return false
        } else if (selectedCurbingType.trim().length == 0) {
            binding.chipCurbingType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type))
            )
            return false
        } else if (selectedPurpose.trim().length == 0) {
            binding.chipWellPurpose.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_purpose))
            return false
        } else if (binding.etOtherWellPurpose.visibility == View.VISIBLE && binding.etOtherWellPurpose.text.trim().length == 0) {
            binding.etOtherWellPurpose.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._others_purpose)
                )
            )
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && selectedWellUsedDuringYear.trim().length == 0) {
            binding.chipWellInUsed.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_well_used_during_yr)
            )
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && selectedAbstractDevice.trim().length == 0) {
            binding.chipAbstractDevice.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_abstract_device))
            )
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && selectedPumpType.trim().length == 0) {
            binding.chipPumpType.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_pump_type))
            )
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && binding.etHorsePower.text.toString().trim().length == 0) {
            binding.etHorsePower.error = resources.getString(R.string.required_field)
            binding.etHorsePower.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_horse_power))
            return false
        } else if (binding.etOtherWellPurpose.visibility != View.VISIBLE && selectedIrrigated.trim().length == 0) {
            binding.chipIrrigated.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_is_irrigated))
            return false
        }

        // Reached only after every branch of the chain above has passed.
        if (selectedIrrigated == "Yes") {
            // Total land, cultivable land and irrigated land are each checked non-blank before any
            // of them is parsed in the comparisons that follow.
            if (binding.etTotalExtendLand.text.toString().trim().length == 0) {
                binding.etTotalExtendLand.error = resources.getString(R.string.required_field)
                binding.etTotalExtendLand.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_total_extend_land))
                return false
            } else if (binding.etCultivable.text.toString().trim().length == 0) {
                binding.etCultivable.requestFocus()
                binding.etCultivable.error = resources.getString(R.string.required_field)
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_cultivable))
                return false
            } else if (binding.etExtendLandIrrigation.text.toString().trim().length == 0) {
                binding.etExtendLandIrrigation.error = resources.getString(R.string.required_field)
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_extend_land_irrigate))
                return false
            } else if (binding.etExtendLandIrrigation.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                binding.etExtendLandIrrigation.error = resources.getString(R.string.invalid_extend_land)
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.invalid_extend_land))
                return false
            } else if (binding.etCultivable.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                binding.etCultivable.error = resources.getString(R.string.invalid_cultivable_land)
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.invalid_cultivable_land))
                return false
            } else if (selectedSeason.trim().length == 0) {
                binding.chipSeason.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.select_season))
                )
                return false
            }

            // Only the crop list of the first visible season section is checked.
            if (binding.llKharifCrop.visibility == View.VISIBLE) {
                if (selectedKharifCrops.trim().length == 0) {
                    Constants.showAlertForValidation(
                        this,
                        Constants.removeSymbol(this, resources.getString(R.string.select_kharif_crops))
                    )
                    binding.chipKharifCrops.requestFocus()
                    return false
                }
            } else if (binding.llRabiCrop.visibility == View.VISIBLE) {
                if (selectedRabiCrops.trim().length == 0) {
                    Constants.showAlertForValidation(
                        this,
                        Constants.removeSymbol(this, resources.getString(R.string.select_rabi_crops))
                    )
                    binding.chipRabiCrops.requestFocus()
                    return false
                }
            } else if (binding.llSummerCrop.visibility == View.VISIBLE) {
                // The summer crop list is compared without trim, unlike the other crop lists.
                if (selectedSummerCrops.length == 0) {
                    Constants.showAlertForValidation(
                        this,
                        Constants.removeSymbol(this, resources.getString(R.string.select_summer_crops))
                    )
                    binding.chipSummerCrops.requestFocus()
                    return false
                }
            } else if (binding.llPerennialCrop.visibility == View.VISIBLE && selectedPerennialCrops.trim().length == 0) {
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.select_penerrial_crops))
                )
                binding.chipPerennialCrops.requestFocus()
                return false
            }

            // Empty cultivated land fields count as zero.
            if (binding.etKharifCultiLand.text.toString().trim() == "") {
                // The zero is written back into the visible field, so the user sees 0.0 even when
                // a later check fails. This lets the sums below parse every field without an empty
                // string.
                binding.etKharifCultiLand.setText("0.0")
            }
            if (binding.etRabiCultiLand.text.toString().trim() == "") {
                binding.etRabiCultiLand.setText("0.0")
            }
            if (binding.etSummerCultiLand.text.toString().trim() == "") {
                binding.etSummerCultiLand.setText("0.0")
            }
            if (binding.etKharifPerriCultiLand.text.toString().trim() == "") {
                binding.etKharifPerriCultiLand.setText("0.0")
            }
            if (binding.etRabiPerriCultiLand.text.toString().trim() == "") {
                binding.etRabiPerriCultiLand.setText("0.0")
            }
            if (binding.etSummerPerriCultiLand.text.toString().trim() == "") {
                binding.etSummerPerriCultiLand.setText("0.0")
            }

            // For each season, crop land plus perennial land must not exceed cultivable land. For
            // example, cultivable 4, kharif 3 and kharif perennial 1.5 give 4.5, which fails.
            // Seasons are compared in the order kharif, rabi, summer, and only the first overflow
            // is reported.
            if (binding.etKharifCultiLand.text.toString().trim()
                    .toDouble() + binding.etKharifPerriCultiLand.text.toString().trim()
                    .toDouble() > binding.etCultivable.text.toString().trim().toDouble()
            ) {
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area))
                )
                binding.etKharifCultiLand.requestFocus()
                return false
            } else if (binding.etRabiCultiLand.text.toString().trim()
                    .toDouble() + binding.etRabiPerriCultiLand.text.toString().trim()
                    .toDouble() > binding.etCultivable.text.toString().trim().toDouble()
            ) {
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area))
                )
                binding.etRabiCultiLand.requestFocus()
                return false
            } else if (binding.etSummerCultiLand.text.toString().trim()
                    .toDouble() + binding.etSummerPerriCultiLand.text.toString().trim()
                    .toDouble() > binding.etCultivable.text.toString().trim().toDouble()
            ) {
                Constants.showAlertForValidation(
                    this,
                    Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area))
                )
                binding.etSummerCultiLand.requestFocus()
                return false
            }
        }

        // These checks run whether or not the irrigation block ran.
        if (selectedRrequireForDomestic.trim().length == 0) {
            binding.chipIsRequiredDomesticPurpose.requestFocus()
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_req_for_domestic))
            )
            return false
        } else if (selectedRrequireForDomestic == "Yes" && binding.etPersonDrinking.text.toString().trim().length == 0) {
            binding.etPersonDrinking.error = resources.getString(R.string.required_field)
            binding.etPersonDrinking.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_person_drinking))
            return false
        } else if (selectedRrequireForDomestic == "Yes" && binding.etCattleDrinking.text.toString().trim().length == 0) {
            binding.etCattleDrinking.error = resources.getString(R.string.required_field)
            binding.etCattleDrinking.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_cattle_drinking))
            return false
        } else if (binding.etDistnaceOtherWell.text.toString().trim().length == 0) {
            binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
            binding.etDistnaceOtherWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.enter_distance_nearest_well))
            return false
        } else if (borwellTable!!.source == Constants.FROM_LOCAL) {
            // For a null string ?.trim() yields null and isNullOrEmpty() is then true, so null,
            // empty and whitespace-only text all fail. The well image is checked before the
            // signature.
            if (base64StringImageWell?.trim().isNullOrEmpty()) {
                binding.flWell.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
                return false
            } else if (base64StringImageSign?.trim().isNullOrEmpty()) {
                binding.flSign.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
                return false
            } else {
                return true
            }
        } else {
            return true
        }
    }
}
