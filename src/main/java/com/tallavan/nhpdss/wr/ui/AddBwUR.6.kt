/*
 * Validates a form describing a well, its owner, its location, its use for irrigation and domestic
 * supply, and two captured photos. The activity keeps each chip-group choice and each picked
 * district, taluka or village ID as a string field, where an empty string means nothing has been
 * chosen yet. validation() calls getChipsSelection() before it reads any of those fields, then
 * walks the form from top to bottom and returns false at the first field that is missing or out of
 * range. Every failing branch moves focus to the offending view, shows an alert through
 * Constants.showAlertForValidation and stops, and most text-field branches also set an inline
 * error on the field. Several checks apply only while a field or section is visible, or only when
 * an earlier answer is "Yes", so the set of required fields depends on the current state of the
 * layout.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Activity that holds the form's selection state and decides whether the current input is complete
 * and consistent.
 */
class AddBwUR : AppCompatActivity() {
	/**
	 * Compared with AreaType.RURAL_AREA in validation() to decide whether a village is required.
	 * The other selected* strings are tested for emptiness, and selectedIrrigated and
	 * selectedRrequireForDomestic are also compared with the literal "Yes".
	 */
	private var selectedUrbanRural: String = ""
	private var selectedOwnerType: String = ""
	private var selectedWellStatus: String = ""
	private var selectedWellType: String = ""
	private var selectedMeasuringPoint: String = ""
	private var selectedCurbingType: String = ""
	private var selectedPurpose: String = ""
	private var selectedAbstractDevice: String = ""
	private var selectedPumpType: String = ""
	private var selectedIrrigated: String = ""
	private var selectedSeason: String = ""
	private var selectedKharifCrops: String = ""
	private var selectedRabiCrops: String = ""
	private var selectedSummerCrops: String = ""
	private var selectedPerennialCrops: String = ""
	private var selectedRrequireForDomestic: String = ""
	private var selectedRoofTapWater: String = ""
	/**
	 * These IDs are internal rather than private, so other code in the same module can set them.
	 * An empty value makes validation() fail at the district, taluka or village step.
	 */
	internal var selectedDisttID: String = ""
	internal var selectedTalukID: String = ""
	internal var selectedVillageID: String = ""
	/**
	 * Both photo paths are nullable but start as empty strings. validation() dereferences them
	 * with !!, so a null here throws NullPointerException instead of showing the capture prompt.
	 */
	private var currentPhotoPathWell: String? = ""
	private var currentPhotoPathSign: String? = ""


	// Checks the form fields in order and reports the first invalid one.
	private fun validation(): Boolean {
		// Runs before any check. The selected* fields are read only after this call returns.
		getChipsSelection()

		// isEmpty() does not trim, so a name made only of spaces passes this check. The later
		// checks that call trim() reject such input.
		if (getBinding().etName.text.toString().isEmpty()) {
			getBinding().etName.error = resources.getString(R.string.required_field)
			getBinding().etName.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_))
			return false
		} else if (getBinding().etAddress.text.toString().isEmpty()) {
			getBinding().etAddress.error = resources.getString(R.string.required_field)
			getBinding().etAddress.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address))
			return false
		} else if (selectedOwnerType.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_owner_type))
			getBinding().chipOwnerType.requestFocus()
			return false
		} else if (selectedWellStatus.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_well_status))
			getBinding().chipWellStatus.requestFocus()
			return false
		} else if (selectedDisttID.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
			getBinding().tvDistt.requestFocus()
			return false
		} else if (selectedTalukID.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
			getBinding().tvTaluka.requestFocus()
			return false
		} else if (selectedUrbanRural == AreaType.RURAL_AREA && selectedVillageID.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
			getBinding().tvVillage.requestFocus()
			return false
		} else if (getBinding().etPincode.text.toString().isEmpty()) {
			getBinding().etPincode.error = resources.getString(R.string.required_field)
			getBinding().etPincode.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._pincode)))
			return false
		} else if (getBinding().etPincode.text.toString().length < 6) {
			getBinding().etPincode.error = resources.getString(R.string.invalid_pincode)
			getBinding().etPincode.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
			return false
		} else if (getBinding().etLocationOfWell.text.toString().isEmpty()) {
			getBinding().etLocationOfWell.error = resources.getString(R.string.required_field)
			getBinding().etLocationOfWell.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._location_of_well)))
			return false
		} else if (selectedWellType.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_well_type)))
			getBinding().chipWellType.requestFocus()
			return false
		} else if (selectedMeasuringPoint.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_measuring_point)))
			getBinding().chipMeasuringPoint.requestFocus()
			return false
		}
		if (getBinding().etPulleyHeight.isVisible) {
			if (getBinding().etPulleyHeight.text.toString().isEmpty()) {
				getBinding().etPulleyHeight.error = resources.getString(R.string.required_field)
				getBinding().etPulleyHeight.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._pulley_height)))
				return false
			} else if (getBinding().etPulleyHeight.text.toString().toDouble() == 0.0) {
				getBinding().etPulleyHeight.error = resources.getString(R.string.required_field)
				getBinding().etPulleyHeight.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._pulley_height)) + "\n" + resources.getString(
					R.string.required_more_than_zero
				))
				return false
			}
		}
		// Parapet height follows the same visible-only, non-empty and non-zero rule as pulley
		// height.
		if (getBinding().etParpatHeight.isVisible) {
			if (getBinding().etParpatHeight.text.toString().isEmpty()) {
				getBinding().etParpatHeight.error = resources.getString(R.string.required_field)
				getBinding().etParpatHeight.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._parpat_height)))
				return false
			} else if (getBinding().etParpatHeight.text.toString().toDouble() == 0.0) {
				getBinding().etParpatHeight.error = resources.getString(R.string.required_field)
				getBinding().etParpatHeight.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._parpat_height)) + "\n" + resources.getString(
					R.string.required_more_than_zero
				))
				return false
			}
		}
		// Diameter and depth are always required and must be non-zero. Depth has to pass here
		// because the water-level and curbing checks below compare against it.
		if (getBinding().etDiameter.text.toString().isEmpty()) {
			getBinding().etDiameter.error = resources.getString(R.string.required_field)
			getBinding().etDiameter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._diameter)))
			return false
		} else if (getBinding().etDiameter.text.toString().toDouble() == 0.0) {
			getBinding().etDiameter.error = resources.getString(R.string.required_field)
			getBinding().etDiameter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._diameter)) + "\n" + resources.getString(
				R.string.required_more_than_zero
			))
			return false
		} else if (getBinding().etDepthMeter.text.toString().isEmpty()) {
			getBinding().etDepthMeter.error = resources.getString(R.string.required_field)
			getBinding().etDepthMeter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._depth)))
			return false
		} else if (getBinding().etDepthMeter.text.toString().toDouble() == 0.0) {
			getBinding().etDepthMeter.error = resources.getString(R.string.required_field)
			getBinding().etDepthMeter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._depth)) + "\n" + resources.getString(
				R.string.required_more_than_zero
			))
			return false
		} else if (getBinding().etCurrWaterLevel.text.toString().isEmpty() || getBinding().etCurrWaterLevel.text.toString().toDouble() > getBinding().etDepthMeter.text.toString().toDouble()) {
			getBinding().etCurrWaterLevel.error = resources.getString(R.string.invalid_current_water_level)
			getBinding().etCurrWaterLevel.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._valid_water_level)))
			return false
		} else if (getBinding().etCurbingMeter.text.toString().isEmpty()) {
			getBinding().etCurbingMeter.error = resources.getString(R.string.required_field)
			getBinding().etCurbingMeter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._curbing)))
			return false
		} else if (getBinding().etCurbingMeter.text.toString().toDouble() == 0.0) {
			getBinding().etCurbingMeter.error = resources.getString(R.string.required_field)
			getBinding().etCurbingMeter.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._curbing)) + "\n" + resources.getString(
				R.string.required_more_than_zero
			))
			return false
		} else if (getBinding().etCurbingMeter.text.toString().toDouble() > getBinding().etDepthMeter.text.toString().toDouble()) {
			getBinding().etCurbingMeter.error = resources.getString(R.string.invalid_curbing)
			getBinding().etCurbingMeter.requestFocus()
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string._curbing)))
			return false
		} else if (selectedCurbingType.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type)))
			getBinding().chipCurbingType.requestFocus()
			return false
		} else if (selectedPurpose.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_purpose))
			getBinding().chipWellPurpose.requestFocus()
			return false
		}
		// When the other-purpose field is visible and filled in, this if/else chain ends without
		// entering any else branch. In that case abstract device, pump type, horse power and the
		// irrigated choice are not checked in this method. They are checked only while that field
		// is hidden.
		if (getBinding().etOtherWellPurpose.isVisible) {
			if (getBinding().etOtherWellPurpose.text.isEmpty()) {
				getBinding().etOtherWellPurpose.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(this, resources.getString(R.string._others_purpose)))
				return false
			}
		} else if (selectedAbstractDevice.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_abstract_device)))
			getBinding().chipAbstractDevice.requestFocus()
			return false
		} else if (selectedPumpType.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_pump_type)))
			getBinding().chipPumpType.requestFocus()
			return false
		} else if (getBinding().etHorsePower.text.toString().isEmpty()) {
			getBinding().etHorsePower.error = resources.getString(R.string.required_field)
			getBinding().etHorsePower.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.enter_horse_power))
			return false
		} else if (selectedIrrigated.isEmpty()) {
			Constants.showAlertForValidation(this, resources.getString(R.string.select_is_irrigated))
			getBinding().chipIrrigated.requestFocus()
			return false
		}
		// Literal, case-sensitive comparison. Only the exact value "Yes" enables the irrigation
		// checks.
		if (selectedIrrigated == "Yes") {
			if (getBinding().etCultivable.text.toString().isEmpty()) {
				getBinding().etCultivable.error = resources.getString(R.string.required_field)
				getBinding().etCultivable.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.enter_cultivable))
				return false
			} else if (getBinding().etExtendLandIrrigation.text.toString().isEmpty()) {
				getBinding().etExtendLandIrrigation.error = resources.getString(R.string.required_field)
				getBinding().etExtendLandIrrigation.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.enter_extend_land_irrigate))
				return false
			} else if (getBinding().etTotalExtendLand.text.toString().isEmpty() || getBinding().etExtendLandIrrigation.text.toString().toDouble() > getBinding().etTotalExtendLand.text.toString().toDouble()) {
				getBinding().etExtendLandIrrigation.error = resources.getString(R.string.invalid_extend_land)
				getBinding().etExtendLandIrrigation.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.invalid_extend_land))
				return false
			} else if (getBinding().etCultivable.text.toString().toDouble() > getBinding().etTotalExtendLand.text.toString().toDouble()) {
				getBinding().etCultivable.error = resources.getString(R.string.invalid_cultivable_land)
				getBinding().etCultivable.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.invalid_cultivable_land))
				return false
			} else if (selectedSeason.isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_season)))
				getBinding().chipSeason.requestFocus()
				return false
			} else if (getBinding().llKharifCrop.isVisible && selectedKharifCrops.isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_kharif_crops)))
				getBinding().chipKharifCrops.requestFocus()
				return false
			} else if (getBinding().llRabiCrop.isVisible && selectedRabiCrops.isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_rabi_crops)))
				getBinding().chipRabiCrops.requestFocus()
				return false
			} else if (getBinding().llSummerCrop.isVisible && selectedSummerCrops.isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_summer_crops)))
				getBinding().chipSummerCrops.requestFocus()
				return false
			}else if (getBinding().llPerennialCrop.isVisible && selectedPerennialCrops.isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_penerrial_crops)))
				getBinding().chipPerennialCrops.requestFocus()
				return false
			}
			else if (getBinding().etKharifOther.isVisible && getBinding().etKharifOther.text.toString().isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.enter_other_crops)))
				getBinding().etKharifOther.requestFocus()
				return false
			}
			else if (getBinding().etRabiOther.isVisible && getBinding().etRabiOther.text.toString().isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.enter_other_crops)))
				getBinding().etRabiOther.requestFocus()
				return false
			}
			else if (getBinding().etSummerOther.isVisible && getBinding().etSummerOther.text.toString().isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.enter_other_crops)))
				getBinding().etSummerOther.requestFocus()
				return false
			}
			else if (getBinding().etPerennOther.isVisible && getBinding().etPerennOther.text.toString().isEmpty()) {
				Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.enter_other_crops)))
				getBinding().etPerennOther.requestFocus()
				return false
			} else {
				// check & pass value if blank
				if (getBinding().etKharifCultiLand.text.toString().trim() == "") {
					getBinding().etKharifCultiLand.setText("0.0")
				}
				if (getBinding().etRabiCultiLand.text.toString().trim() == "") {
					getBinding().etRabiCultiLand.setText("0.0")
				}
				if (getBinding().etSummerCultiLand.text.toString().trim() == "") {
					getBinding().etSummerCultiLand.setText("0.0")
				}

				if (getBinding().etKharifPerriCultiLand.text.toString().trim() == "") {
					getBinding().etKharifPerriCultiLand.setText("0.0")
				}
				if (getBinding().etRabiPerriCultiLand.text.toString().trim() == "") {
					getBinding().etRabiPerriCultiLand.setText("0.0")
				}
				if (getBinding().etSummerPerriCultiLand.text.toString().trim() == "") {
					getBinding().etSummerPerriCultiLand.setText("0.0")
				}

				// The season's area plus its perennial area may not exceed the cultivable land.
				// For example, with kharif 2, kharif perennial left blank (so 0.0) and cultivable
				// 1.5, the sum is 2 + 0 = 2 > 1.5 and the check fails. Sums equal to the
				// cultivable land pass.
				if ((getBinding().etKharifCultiLand.text.toString().trim().toDouble() + getBinding().etKharifPerriCultiLand.text.toString().trim().toDouble()) > getBinding().etCultivable.text.toString().trim().toDouble()) {
					Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
					getBinding().etKharifCultiLand.requestFocus()
					return false
				}

				// The same limit applied to the rabi season, with focus moved to the rabi area
				// field.
				if ((getBinding().etRabiCultiLand.text.toString().trim().toDouble() + getBinding().etRabiPerriCultiLand.text.toString().trim().toDouble()) > getBinding().etCultivable.text.toString().trim().toDouble()) {
					Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
					getBinding().etRabiCultiLand.requestFocus()
					return false
				}

				// The same limit applied to the summer season. These three checks run only when
				// every crop and other-crop check above has passed.
				if ((getBinding().etSummerCultiLand.text.toString().trim().toDouble() + getBinding().etSummerPerriCultiLand.text.toString().trim().toDouble()) > getBinding().etCultivable.text.toString().trim().toDouble()) {
					Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.invalid_cultivable_area)))
					getBinding().etSummerCultiLand.requestFocus()
					return false
				}

			}

		}
		// This answer is required whatever the irrigation answer was. Only the exact value "Yes"
		// makes the person and cattle drinking counts required.
		if (selectedRrequireForDomestic.isEmpty()) {
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_req_for_domestic)))
			getBinding().chipIsRequiredDomesticPurpose.requestFocus()
			return false
		} else if (selectedRrequireForDomestic == "Yes") {
			// Both counts are checked for emptiness only and are never parsed, so their values are
			// not bounded here.
			if (getBinding().etPersonDrinking.text.toString().isEmpty()) {
				getBinding().etPersonDrinking.error = resources.getString(R.string.required_field)
				getBinding().etPersonDrinking.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.enter_person_drinking))
				return false
			} else if (getBinding().etCattleDrinking.text.toString().isEmpty()) {
				getBinding().etCattleDrinking.error = resources.getString(R.string.required_field)
				getBinding().etCattleDrinking.requestFocus()
				Constants.showAlertForValidation(this, resources.getString(R.string.enter_cattle_drinking))
				return false
			}
		}
		// From this point the checks use trim(), so a value made only of whitespace counts as
		// missing.
		if (getBinding().etDistnaceOtherWell.text.toString().trim().isEmpty()) {
			getBinding().etDistnaceOtherWell.error = resources.getString(R.string.required_field)
			getBinding().etDistnaceOtherWell.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.enter_distance_nearest_well))
			return false
		} else if (selectedRoofTapWater.trim().isEmpty()) {
			getBinding().chipRooftapRainwater.requestFocus()
			Constants.showAlertForValidation(this, Constants.removeSymbol(this, resources.getString(R.string.select_rooftap_structure)))
			return false
		} else if (getBinding().etDischargeKiloLtr.text.toString().trim().isEmpty()) {
			getBinding().etDischargeKiloLtr.error = resources.getString(R.string.required_field)
			getBinding().etDischargeKiloLtr.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.enter_discharge_kilo_ltr))
			return false
		} else if (currentPhotoPathWell!!.trim().isEmpty()) {
			getBinding().flWell.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
			return false
		} else if (currentPhotoPathSign!!.trim().isEmpty()) {
			getBinding().flSign.requestFocus()
			Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
			return false
		}

		// Reached only when every check that applies to the current answers and visible fields has
		// passed.
		return true

	}
}
