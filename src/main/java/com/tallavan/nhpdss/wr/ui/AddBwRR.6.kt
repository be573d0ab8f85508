/*
 * Checks the well form of AddBwRR from top to bottom and stops at the first entry that is missing
 * or out of range. At that point it marks the entry and returns false; it returns true only when
 * every check that applies has passed. Text entries are read straight from binding, while chip and
 * location choices come from the selected* string fields, which stay as an empty string until
 * something sets them. Some groups of checks run only in certain cases: a rural area, a view that
 * is visible, or an irrigated or domestic answer of "Yes". On the irrigated path the method also
 * writes "0.0" into blank cultivated-land boxes, so calling it can change the form the user sees.
 */
package com.tallavan.nhpdss.wr.ui

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants

// This file is an excerpt of the class AddBwRR: it holds the form-validation step that checks
// each entry of the well form in turn and reports the first missing or invalid one.
// The rest of the class is in other parts.
// Used here, declared in other parts:
//   val binding: AddBwRrBinding
//   private fun getChipsSelection()
class AddBwRR : AppCompatActivity() {

    /**
     * Each selected* string starts empty, and validation treats a length of zero as nothing
     * chosen. The chip and choice checks below read these strings, not the chip views themselves.
     */
    private var selectedUrbanRural: String = ""
    private var selectedOwnerType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedWellType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedAbstractDevice: String = ""
    private var selectedPumpType: String = ""
    private var selectedIrrigated: String = ""
    private var selectedSeason: String = ""

    /**
     * Crop selections are required only for crop layouts that are visible on the irrigated path.
     * An empty string here fails only while its layout is showing.
     */
    private var selectedKharifCrops: String = ""
    private var selectedRabiCrops: String = ""
    private var selectedSummerCrops: String = ""
    private var selectedPerennialCrops: String = ""

    /**
     * Must be non-empty on every path. The value "Yes" also makes the person and cattle drinking
     * entries mandatory.
     */
    private var selectedRrequireForDomestic: String = ""

    /**
     * District and taluka IDs are always required. The Gp and village IDs are required only when
     * selectedUrbanRural equals AreaType.RURAL_AREA.
     */
    internal var selectedDisttID: String = ""
    internal var selectedTalukID: String = ""
    internal var selectedGpID: String = ""
    internal var selectedVillageID: String = ""
    /**
     * Nullable photo strings, empty by default. Validation trims them and treats a length of zero
     * as no image captured, so a string of only spaces also fails.
     */
    private var base64StringImageWell: String? = ""
    private var base64StringImageSign: String? = ""

    /**
     * Returns false at the first failing check, after showing that check's message and moving
     * focus to the related view. Later checks do not run, so the user is told about one problem
     * per call. Returns true only by reaching the final else branch.
     */
    private fun validation(): Boolean {
        // Runs before any check, so whatever it updates is current when the selected* fields are
        // read below.
        getChipsSelection()
        // Length is taken without trimming here, so a name of only spaces counts as filled. The
        // pincode and location checks trim first.
        if (binding.etName.text.toString().length == 0) {
            binding.etName.setError(resources.getString(R.string.required_field))
            binding.etName.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_)
            )
            return false
        } else if (binding.etAddress.text.toString().length == 0) {
            binding.etAddress.setError(resources.getString(R.string.required_field))
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address)
            )
            return false
        } else if (selectedOwnerType.length == 0) {
            // Owner type and well status are read from the selected* fields, so only an empty
            // string counts as missing. For these chip checks the alert is shown before focus
            // moves, the reverse of the text-field branches.
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_owner_type)
            )
            binding.chipOwnerType.requestFocus()
            return false
        } else if (selectedWellStatus.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_well_status)
            )
            binding.chipWellStatus.requestFocus()
            return false
        } else if (selectedDisttID.length == 0) {
            // District and taluka are required for every area type. The Gp and village checks
            // after this chain run only for rural areas.
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_district)
            )
            binding.tvDistt.requestFocus()
            return false
        } else if (selectedTalukID.length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.select_taluka)
            )
            binding.tvTaluka.requestFocus()
            return false
        }
        // String equality against AreaType.RURAL_AREA. Any other value of selectedUrbanRural,
        // including the empty default, skips the Gp and village checks entirely.
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            if (selectedGpID.length == 0) {
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_gp)
                )
                // Gp is tested before village, so when both are empty only the Gp message appears.
                binding.tvGp.requestFocus()
                return false
            } else if (selectedVillageID.length == 0) {
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.select_village)
                )
                binding.tvVillage.requestFocus()
                return false
            }
        }
        // Emptiness is judged after trimming, so a pincode of only spaces is reported as missing
        // rather than too short.
        if (binding.etPincode.text.toString().trim()
                .length == 0
        ) {
            binding.etPincode.setError(resources.getString(R.string.required_field))
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._pincode)
                )
            )
            return false
        } else if (binding.etPincode.text.toString().length < 6
        ) {
            // Reached only when the trimmed text is non-empty. The untrimmed length is compared,
            // so spaces count toward the six characters. For example, "5600" has length 4 and
            // lands here, while "560001" passes. This method sets no upper length limit and does
            // no digit test.
            binding.etPincode.setError(resources.getString(R.string.invalid_pincode))
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.invalid_pincode)
            )
            return false
        } else if (binding.etLocationOfWell.text.toString().trim()
                .length == 0
        ) {
            // Trimmed before the empty test, so a location of only spaces is reported as missing.
            binding.etLocationOfWell.setError(resources.getString(R.string.required_field))
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._location_of_well)
                )
            )
            return false
        } else if (selectedWellType.trim().length == 0) {
            // Well type and measuring point trim the selection before testing. The other selected*
            // checks test the raw length.
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_well_type)
                )
            )
            binding.chipWellType.requestFocus()
            return false
        } else if (selectedMeasuringPoint.trim().length == 0) {
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(
                    this,
                    resources.getString(R.string.select_measuring_point)
                )
            )
            binding.chipMeasuringPoint.requestFocus()
            return false
        }
        // Pulley height is checked only while its view is visible. When it is hidden, any text it
        // holds is ignored.
        if (binding.etPulleyHeight.visibility == View.VISIBLE) {
            if (binding.etPulleyHeight.text.toString().length == 0) {
                binding.etPulleyHeight.setError(resources.getString(R.string.required_field))
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this, resources.getString(R.string._pulley_height)
                    )
                )
                return false
            } else if (binding.etPulleyHeight.text.toString().toDouble() == 0.0) {
                // Reached only for non-empty text. Entries such as "0", "0.0" or "00" all parse to
                // 0.0 and are rejected as needing a value above zero.
                binding.etPulleyHeight.setError(resources.getString(R.string.required_field))
                binding.etPulleyHeight.requestFocus()
                // This message joins the more-than-zero text with a space. The parpat, diameter,
                // depth and curbing messages join it with a line break.
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._pulley_height)
                    ) + " " + resources.getString(
                        R.string.required_more_than_zero
                    )
                )

                return false
            }
        }
        // Same two-step rule as pulley height: while visible, the entry must be non-empty and must
        // not parse to zero.
        if (binding.etParpatHeight.visibility == View.VISIBLE) {
            if (binding.etParpatHeight.text.toString().length == 0) {
                binding.etParpatHeight.setError(resources.getString(R.string.required_field))
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this, resources.getString(R.string._parpat_height)
                    )
                )
                return false
            } else if (binding.etParpatHeight.text.toString().toDouble() == 0.0) {
                binding.etParpatHeight.setError(resources.getString(R.string.required_field))
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(
                    this,
                    resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                        this,
                        resources.getString(R.string._parpat_height)
                    ) + "\n" + resources.getString(R.string.required_more_than_zero)
                )
                return false
            }
        }
        // Diameter, depth, water level and curbing are always checked, in this order. Depth must
        // pass before water level and curbing, because both are compared against it.
        if (binding.etDiameter.text.toString().length == 0) {
            binding.etDiameter.setError(resources.getString(R.string.required_field))
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._diameter)
                )
            )
            return false
        } else if (binding.etDiameter.text.toString().toDouble() == 0.0) {
            binding.etDiameter.setError(resources.getString(R.string.required_field))
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._diameter)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etDepthMeter.text.toString().length == 0) {
            // Depth is confirmed non-empty and non-zero here, which lets the later comparisons
            // parse it.
            binding.etDepthMeter.setError(resources.getString(R.string.required_field))
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._depth)
                )
            )
            return false
        } else if (binding.etDepthMeter.text.toString().toDouble() == 0.0) {
            binding.etDepthMeter.setError(resources.getString(R.string.required_field))
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._depth)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurrWaterLevel.text.toString().length == 0) {
            // Water level only has to be present. Zero is allowed, unlike depth and curbing.
            binding.etCurrWaterLevel.setError(resources.getString(R.string.required_field))
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        } else if (binding.etCurrWaterLevel.text.toString()
                .toDouble() > binding.etDepthMeter.text.toString().toDouble()
        ) {
            // Depth has already passed, so its text parses. The level may equal the depth: 12.0
            // against a depth of 12.0 passes, while 12.5 lands here. The alert reuses the
            // valid-water-level prompt, and the field error uses invalid_current_water_level.
            binding.etCurrWaterLevel.setError(resources.getString(R.string.invalid_current_water_level))
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._valid_water_level)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().length == 0) {
            // Curbing follows the same empty and zero rules as depth, then must not exceed depth.
            binding.etCurbingMeter.setError(resources.getString(R.string.required_field))
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this, resources.getString(R.string._curbing)
                )
            )
            return false
        } else if (binding.etCurbingMeter.text.toString().toDouble() == 0.0) {
            binding.etCurbingMeter.setError(resources.getString(R.string.required_field))
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                    this,
                    resources.getString(R.string._curbing)
                ) + "\n" + resources.getString(R.string.required_more_than_zero)
            )
            return false
        } else if (binding.etCurbingMeter.text.toString()
                .toDouble() > binding.etDepthMeter.text.toString().toDouble()
        ) {
            // Curbing longer than depth fails here, for example 15 against a depth of 12. Unlike
            // its neighbours, this branch sets the field error and focus but shows no alert.
            binding.etCurbingMeter.setError(resources.getString(R.string.invalid_curbing))
            binding.etCurbingMeter.requestFocus()
            return false
        } else if (selectedCurbingType.length == 0) {
            // Curbing type is checked only after every numeric curbing rule has passed.
            Constants.showAlertForValidation(
                this,
                Constants.removeSymbol(this, resources.getString(R.string.select_curbing_type))
            )
            binding.chipCurbingType.requestFocus()
            return false
        } else if (selectedPurpose.length == 0) {
            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_purpose)
            )
            binding.chipWellPurpose.requestFocus()
            return false
        }
        // The other-purpose box is required only while visible. Its length is read from the
        // editable text directly, without trimming.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            if (binding.etOtherWellPurpose.text!!.length == 0) {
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
        }
        // Well usage, abstraction device and pump type come from the selected* fields.
        if (selectedWellUsedDuringYear.length == 0) {
            Constants.showAlertForValidation(
                this, resources.getString(R.string.select_well_used_during_yr)
            )
            binding.chipWellInUsed.requestFocus()
            return false
        } else if (selectedAbstractDevice.length == 0) {
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_abstract_device)
                )
            )
            binding.chipAbstractDevice.requestFocus()
            return false
        } else if (selectedPumpType.length == 0) {
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_pump_type)
                )
            )
            binding.chipPumpType.requestFocus()
            return false
        } else if (binding.etHorsePower.text.toString().length == 0) {
            // Horse power is tested only for emptiness and is not parsed. Its alert uses its own
            // enter_horse_power text instead of a plz_enter label.
            binding.etHorsePower.setError(resources.getString(R.string.required_field))
            binding.etHorsePower.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.enter_horse_power)
            )
            return false
        }
        // Compared with the literal "Yes", which is case-sensitive. Any other value, including the
        // empty default, skips the whole land, season and crop block.
        if (selectedIrrigated == "Yes") {
            if (binding.etTotalExtendLand.text.toString().length == 0) {
                binding.etTotalExtendLand.setError(resources.getString(R.string.required_field))
                binding.etTotalExtendLand.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_total_extend_land)
                )
                return false
            } else if (binding.etCultivable.text.toString().length == 0) {
                binding.etCultivable.setError(resources.getString(R.string.required_field))
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_cultivable)
                )
                return false
            } else if (binding.etExtendLandIrrigation.text.toString().length == 0) {
                binding.etExtendLandIrrigation.setError(resources.getString(R.string.required_field))
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_extend_land_irrigate)
                )
                return false
            } else if (binding.etExtendLandIrrigation.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                // All three land entries are known to be non-empty here, so they parse. Irrigated
                // land may equal total land; total 10 with irrigated 12 fails here. This check
                // comes before the cultivable one, so when both exceed the total, the irrigated
                // entry is reported.
                binding.etExtendLandIrrigation.setError(resources.getString(R.string.invalid_extend_land))
                binding.etExtendLandIrrigation.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.invalid_extend_land)
                )
                return false
            } else if (binding.etCultivable.text.toString()
                    .toDouble() > binding.etTotalExtendLand.text.toString().toDouble()
            ) {
                // Cultivable land above total fails here, for example 11 against 10. Cultivable
                // and irrigated land are each bounded by the total only, not by each other.
                binding.etCultivable.setError(resources.getString(R.string.invalid_cultivable_land))
                binding.etCultivable.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.invalid_cultivable_land)
                )
                return false
            } else if (selectedSeason.length == 0) {
                // Season is required once irrigation is "Yes". The crop checks that follow depend
                // on which crop layouts are visible.
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(this, resources.getString(R.string.select_season))
                )
                binding.chipSeason.requestFocus()
                return false
            } else if (binding.llKharifCrop.visibility == View.VISIBLE && selectedKharifCrops.length == 0) {
                // A crop group is demanded only while its layout is visible. A hidden layout with
                // an empty selection passes.
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_kharif_crops)
                    )
                )
                binding.chipKharifCrops.requestFocus()
                return false
            } else if (binding.llRabiCrop.visibility == View.VISIBLE && selectedRabiCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_rabi_crops)
                    )
                )
                binding.chipRabiCrops.requestFocus()
                return false
            } else if (binding.llSummerCrop.visibility == View.VISIBLE && selectedSummerCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_summer_crops)
                    )
                )
                binding.chipSummerCrops.requestFocus()
                return false
            } else if (binding.llPerennialCrop.visibility == View.VISIBLE && selectedPerennialCrops.length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this,
                        resources.getString(R.string.select_penerrial_crops)
                    )
                )
                binding.chipPerennialCrops.requestFocus()
                return false
            } else if (binding.etKharifOther.visibility == View.VISIBLE && binding.etKharifOther.text.toString().length == 0) {
                // Each other-crop box is required only while visible. The four boxes share one
                // message and differ only in which view takes focus.
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etKharifOther.requestFocus()
                return false
            } else if (binding.etRabiOther.visibility == View.VISIBLE && binding.etRabiOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etRabiOther.requestFocus()
                return false
            } else if (binding.etSummerOther.visibility == View.VISIBLE && binding.etSummerOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etSummerOther.requestFocus()
                return false
            } else if (binding.etPerennOther.visibility == View.VISIBLE && binding.etPerennOther.text.toString().length == 0) {
                Constants.showAlertForValidation(
                    this, Constants.removeSymbol(
                        this, resources.getString(R.string.enter_other_crops)
                    )
                )
                binding.etPerennOther.requestFocus()
                return false
            } else {
                // Blank cultivated-land entries count as zero
                if (binding.etKharifCultiLand.text.toString().trim().toString() == "") {
                    // The view itself is overwritten, so the user sees 0.0 in every blank box
                    // after this call, even if a later check fails. This also lets the sums below
                    // parse every box.
                    binding.etKharifCultiLand.setText("0.0")
                }
                if (binding.etRabiCultiLand.text.toString().trim().toString() == "") {
                    binding.etRabiCultiLand.setText("0.0")
                }
                if (binding.etSummerCultiLand.text.toString().trim().toString() == "") {
                    binding.etSummerCultiLand.setText("0.0")
                }
                if (binding.etKharifPerriCultiLand.text.toString().trim().toString() == "") {
                    binding.etKharifPerriCultiLand.setText("0.0")
                }
                if (binding.etRabiPerriCultiLand.text.toString().trim().toString() == "") {
                    binding.etRabiPerriCultiLand.setText("0.0")
                }
                if (binding.etSummerPerriCultiLand.text.toString().trim().toString() == "") {
                    binding.etSummerPerriCultiLand.setText("0.0")
                }
                // For each season, the crop land plus its matching Perri land must not exceed
                // cultivable land. For example, cultivable 5.0 with kharif 3.0 and
                // etKharifPerriCultiLand 2.5 sums to 5.5, so the check fails and focus goes to the
                // kharif box. A sum of exactly 5.0 passes.
                if ((binding.etKharifCultiLand.text.toString().trim().toString()
                        .toDouble() + binding.etKharifPerriCultiLand.text.toString().trim()
                        .toString().toDouble()) > binding.etCultivable.text.toString().trim().toString().toDouble()
                ) {
                    Constants.showAlertForValidation(
                        this, Constants.removeSymbol(
                            this, resources.getString(R.string.invalid_cultivable_area)
                        )
                    )
                    binding.etKharifCultiLand.requestFocus()
                    return false
                } else if ((binding.etRabiCultiLand.text.toString().trim().toString()
                        .toDouble() + binding.etRabiPerriCultiLand.text.toString().trim()
                        .toString().toDouble()) > binding.etCultivable.text.toString().trim().toString().toDouble()
                ) {
                    // Rabi and summer repeat the same rule, each against the full cultivable
                    // figure rather than a shared remainder. So 4.0 in every season with
                    // cultivable 5.0 passes all three checks.
                    Constants.showAlertForValidation(
                        this, Constants.removeSymbol(
                            this, resources.getString(R.string.invalid_cultivable_area)
                        )
                    )
                    binding.etRabiCultiLand.requestFocus()
                    return false
                } else if ((binding.etSummerCultiLand.text.toString().trim().toString()
                        .toDouble() + binding.etSummerPerriCultiLand.text.toString().trim()
                        .toString().toDouble()) > binding.etCultivable.text.toString().trim().toString().toDouble()
                ) {
                    Constants.showAlertForValidation(
                        this, Constants.removeSymbol(
                            this, resources.getString(R.string.invalid_cultivable_area)
                        )
                    )
                    binding.etSummerCultiLand.requestFocus()
                    return false
                }
            }
        }

        // required for domestic purpose

        if (selectedRrequireForDomestic.length == 0) {
            // Asked on every path, irrigated or not, so an empty domestic selection stops
            // validation here.
            Constants.showAlertForValidation(
                this, Constants.removeSymbol(
                    this, resources.getString(R.string.select_req_for_domestic)
                )
            )
            binding.chipIsRequiredDomesticPurpose.requestFocus()
            return false
        }

        if (selectedRrequireForDomestic == "Yes") {
            // Only the value "Yes" makes these counts required. They are tested for emptiness only
            // and are not parsed.
            if (binding.etPersonDrinking.text.toString().length == 0) {
                binding.etPersonDrinking.setError(resources.getString(R.string.required_field))
                binding.etPersonDrinking.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_person_drinking)
                )
                return false
            } else if (binding.etCattleDrinking.text.toString().length == 0) {
                binding.etCattleDrinking.setError(resources.getString(R.string.required_field))
                binding.etCattleDrinking.requestFocus()
                Constants.showAlertForValidation(
                    this, resources.getString(R.string.enter_cattle_drinking)
                )
                return false
            }
        }


        // Distance to the nearest well is required on every path. Only emptiness is tested,
        // without trimming.
        if (binding.etDistnaceOtherWell.text.toString().length == 0) {
            binding.etDistnaceOtherWell.setError(resources.getString(R.string.required_field))
            binding.etDistnaceOtherWell.requestFocus()
            Constants.showAlertForValidation(
                this, resources.getString(R.string.enter_distance_nearest_well)
            )
            return false
        }

        // Photos are checked last, the well photo before the signature. Every form entry above
        // must pass before a missing image is reported.
        if (base64StringImageWell!!.trim().length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_well)
            )
            binding.flWell.requestFocus()
            return false
        } else if (base64StringImageSign!!.trim().length == 0) {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_capture_sign)
            )
            binding.flSign.requestFocus()
            return false
        } else {
            // The only path that returns true: every applicable check above has passed. On the
            // irrigated path, blank cultivated-land boxes now hold 0.0.
            return true
        }
    }

}
