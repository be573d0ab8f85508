/*
 * Sets which fields of a well-survey form are shown, enabled or prefilled, based on the chips
 * picked in its chip groups. Each chip group gets a checked-state listener that walks the group's
 * checked chip ids and compares each chip's text with a string resource or literal. It then shows,
 * hides, enables, disables or presets the related text fields and input layouts. All listeners
 * write to the same views through binding, so groups overlap: well status, abstraction device and
 * enablePowerFields all set the summer days and hours, and well type and measuring point both set
 * the pulley and parapet heights. isLabelChecked lets one listener read another group's current
 * selection, which is how irrigation follows season and how enablePowerFields follows well status.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.R.string

class AddBwUR : AppCompatActivity() {
    /**
     * Log tag for the Log.e calls in the season and crop listeners.
     */
    private val TAG = "AddBwUR"
    /**
     * Assigned only by the well type listener; as a lateinit property, reading it before any well
     * type chip has been handled throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedWellType:String
    private lateinit var selectedSeason:String

    // Chip checked-state listeners that show, hide and enable the related well,
    // power, season and crop fields.
    private fun chipCheckedStateListener(){
        //Well Status binding.chipWellStatus
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                // The loop body runs once per checked chip. If nothing is checked the loop is
                // skipped and the fields keep their last state; if several are checked, the last
                // chip's branch decides the final state.
                val chip = group.findViewById<Chip>(id)
                // A seasonal well gets summer days and hours forced to "0" and locked, so no
                // summer use can be entered.
                if (chip.getText() == resources.getString(string._seasonal)) {
                    binding.etSummerHour.setText("0")
                    binding.etSummerDays.setText("0")
                    binding.etSummerHour.setEnabled(false)
                    binding.etSummerDays.setEnabled(false)

                }else if (chip.getText() == resources.getString(string._perennial)) {
                    // Perennial clears the summer fields to empty rather than "0" and unlocks
                    // them, so the user has to type real values.
                    binding.etSummerHour.setText("")
                    binding.etSummerDays.setText("")
                    binding.etSummerHour.setEnabled(true)
                    binding.etSummerDays.setEnabled(true)
                }
            }
        }

        //Well Purpose binding.chipWellPurpose
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Only the Others chip shows the free-text purpose field; any other checked chip
                // hides it again.
                if (chip.getText() == resources.getString(string._others)) {
                    binding.tilOtherWellPurpose.setVisibility(View.VISIBLE)
                    binding.etOtherWellPurpose.setVisibility(View.VISIBLE)
                }else {
                    binding.tilOtherWellPurpose.setVisibility(View.GONE)
                    binding.etOtherWellPurpose.setVisibility(View.GONE)
                }
            }
        }

        //Well Type binding.chipWellType
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Bore well allows ground level only: pulley and parapet chips are disabled and
                // ground level is checked. Pulley height is preset to "0.0" and parapet height to
                // "0", and both are hidden. Brick and concrete are disabled, MS and PVC stay
                // enabled, and the diameter hint switches to millimetres.
                if (chip.getText() == resources.getString(string._bore_well)) {
                    binding.chipPulley.setEnabled(false)
                    binding.chipParWall.setEnabled(false)
                    binding.chipGrLevel.setEnabled(true)
                    binding.chipGrLevel.isChecked = true
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.setVisibility(View.GONE)
                    binding.tilParpatHeight.setVisibility(View.GONE)
                    binding.chipBrick.setEnabled(false)
                    binding.chipConcrete.setEnabled(false)
                    binding.chipMs.setEnabled(true)
                    binding.chipPvc.setEnabled(true)
                    binding.etDiameter.setHint("* Diameter (mm)")
                    selectedWellType = resources.getString(string._bore_well)
                }else if (chip.getText() == resources.getString(string._tube_well)) {
                    binding.chipPulley.setEnabled(false)
                    binding.chipParWall.setEnabled(false)
                    binding.chipGrLevel.setEnabled(true)
                    binding.chipGrLevel.isChecked = true
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.setVisibility(View.GONE)
                    binding.tilParpatHeight.setVisibility(View.GONE)
                    binding.chipBrick.setEnabled(false)
                    binding.chipConcrete.setEnabled(false)
                    binding.chipMs.setEnabled(true)
                    binding.chipPvc.setEnabled(true)
                    binding.etDiameter.setHint("* Diameter (mm)")
                    selectedWellType = resources.getString(string._tube_well)

                }else if (chip.getText() == resources.getString(string._dug_cum_bore_well)) {
                    binding.chipPulley.setEnabled(true)
                    binding.chipParWall.setEnabled(true)
                    binding.chipGrLevel.setEnabled(true)
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.setVisibility(View.VISIBLE)
                    binding.tilParpatHeight.setVisibility(View.VISIBLE)
                    binding.chipBrick.setEnabled(true)
                    binding.chipConcrete.setEnabled(true)
                    binding.chipMs.setEnabled(true)
                    binding.chipPvc.setEnabled(true)
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(string._dug_cum_bore_well)
                }
                else {
                    binding.chipPulley.setEnabled(true)
                    binding.chipParWall.setEnabled(true)
                    binding.chipGrLevel.setEnabled(true)
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.setVisibility(View.VISIBLE)
                    binding.tilPullyHeight.setVisibility(View.VISIBLE)
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.setVisibility(View.VISIBLE)
                    binding.tilParpatHeight.setVisibility(View.VISIBLE)
                    binding.chipBrick.setEnabled(true)
                    binding.chipConcrete.setEnabled(true)
                    binding.chipMs.setEnabled(false)
                    binding.chipPvc.setEnabled(false)
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(string._dug_well)
                }
            }
        }

        //Abstraction Device binding.chipAbstractDevice
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Diesel engine disables monoblock and submersible, enables and checks engine oil,
                // and disables and unchecks None. enablePowerFields then unlocks the usage fields.
                if (chip.getText() == resources.getString(string._diesel_engine)) {
                    binding.chipMonoblock.setEnabled(false)
                    binding.chipSubmersible.setEnabled(false)
                    binding.chipEngineOil.setEnabled(true)
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.setEnabled(false)
                    binding.chipNone.isChecked = false
                    enablePowerFields()
                } else if (chip.getText() == resources.getString(string._electric_pump) || chip.getText() == resources.getString(string._solar_pump_set)) {
                    binding.chipMonoblock.setEnabled(true)
                    binding.chipSubmersible.setEnabled(true)
                    binding.chipEngineOil.isChecked = false
                    binding.chipEngineOil.setEnabled(false)
                    binding.chipNone.setEnabled(false)
                    binding.chipNone.isChecked = false
                    enablePowerFields()
                } else if (chip.getText() == resources.getString(string._hand_pump) || chip.getText() == resources.getString(string._hand_pump)) {
                    binding.chipMonoblock.setEnabled(false)
                    binding.chipSubmersible.setEnabled(false)
                    binding.chipEngineOil.setEnabled(false)
                    binding.chipNone.setEnabled(true)
                    binding.chipNone.isChecked = true
                    binding.etHorsePower.setText("0.0")
                    binding.etHorsePower.setEnabled(false)
                    binding.etSummerDays.setText("0")
                    binding.etSummerDays.setEnabled(false)
                    binding.etWinterDays.setText("0")
                    binding.etWinterDays.setEnabled(false)
                    binding.etMonsoonDays.setText("0")
                    binding.etMonsoonDays.setEnabled(false)
                    binding.etSummerHour.setText("0.0")
                    binding.etSummerHour.setEnabled(false)
                    binding.etWinterHour.setText("0.0")
                    binding.etWinterHour.setEnabled(false)
                    binding.etMonsoonHour.setText("0.0")
                    binding.etMonsoonHour.setEnabled(false)
                }else if (chip.getText() == resources.getString(string._hand_pump) || chip.getText() == resources.getString(string._rope_and_gully)) {
                    binding.chipMonoblock.setEnabled(false)
                    binding.chipSubmersible.setEnabled(false)
                    binding.chipEngineOil.setEnabled(false)
                    binding.chipNone.setEnabled(true)
                    binding.chipNone.isChecked = true
                    binding.etHorsePower.setText("0.0")
                    binding.etHorsePower.setEnabled(false)
                    binding.etSummerDays.setText("0")
                    binding.etSummerDays.setEnabled(false)
                    binding.etWinterDays.setText("0")
                    binding.etWinterDays.setEnabled(false)
                    binding.etMonsoonDays.setText("0")
                    binding.etMonsoonDays.setEnabled(false)
                    binding.etSummerHour.setText("0.0")
                    binding.etSummerHour.setEnabled(false)
                    binding.etWinterHour.setText("0.0")
                    binding.etWinterHour.setEnabled(false)
                    binding.etMonsoonHour.setText("0.0")
                    binding.etMonsoonHour.isEnabled = false
                }
            }
        }

        //Measuring Point binding.chipMeasuringPoint
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Pulley clears and unlocks the pulley height for entry. Parapet height is preset
                // to "0", locked and hidden.
                if (chip.getText() == resources.getString(string._pulley)) {
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.setVisibility(View.VISIBLE)
                    binding.tilPullyHeight.setVisibility(View.VISIBLE)
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.setVisibility(View.GONE)
                    binding.tilParpatHeight.setVisibility(View.GONE)
                }else if (chip.getText() == resources.getString(string._ground_level)) {
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.setVisibility(View.GONE)
                    binding.tilParpatHeight.setVisibility(View.GONE)
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                }else if (chip.getText() == resources.getString(string._parapet_wall)) {
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.setVisibility(View.VISIBLE)
                    binding.tilParpatHeight.setVisibility(View.VISIBLE)
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.setVisibility(View.GONE)
                    binding.tilPullyHeight.setVisibility(View.GONE)
                }
            }
        }

        //Is Irrigated binding.chipIrrigated
        binding.chipIrrigated.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Matched against the literal text Yes rather than a string resource. Any other
                // checked chip hides the whole land, season and crop section.
                if (chip.getText() == "Yes") {
                    binding.tilTotalExtendLand.setVisibility(View.VISIBLE)
                    binding.etTotalExtendLand.setVisibility(View.VISIBLE)
                    binding.tilCultivable.setVisibility(View.VISIBLE)
                    binding.tilExtendLandIrrigation.setVisibility(View.VISIBLE)
                    binding.llSeason.setVisibility(View.VISIBLE)
                    // Each crop section is restored from the season chips that are still checked.
                    // For example, with Kharif and Summer checked, switching back to Yes shows the
                    // Kharif and Summer crop sections and leaves Rabi and Perennial hidden.
                    binding.llKharifCrop.setVisibility(if (isLabelChecked(binding.chipSeason, R.string._kharif)) View.VISIBLE else View.GONE)
                    binding.llRabiCrop.setVisibility(if (isLabelChecked(binding.chipSeason, R.string._rabi)) View.VISIBLE else View.GONE)
                    binding.llSummerCrop.setVisibility(if (isLabelChecked(binding.chipSeason, R.string._summer)) View.VISIBLE else View.GONE)
                    binding.llPerennialCrop.setVisibility(if (isLabelChecked(binding.chipSeason, R.string._perennial)) View.VISIBLE else View.GONE)
                } else {
                    // Hiding does not uncheck any season or crop chips, so their selections
                    // survive when the section is hidden.
                    binding.tilTotalExtendLand.setVisibility(View.GONE)
                    binding.etTotalExtendLand.setVisibility(View.GONE)
                    binding.tilCultivable.setVisibility(View.GONE)
                    binding.tilExtendLandIrrigation.setVisibility(View.GONE)
                    binding.llSeason.setVisibility(View.GONE)
                    binding.llKharifCrop.setVisibility(View.GONE)
                    binding.llRabiCrop.setVisibility(View.GONE)
                    binding.llSummerCrop.setVisibility(View.GONE)
                    binding.llPerennialCrop.setVisibility(View.GONE)
                }
            }
        }


        binding.chipSeason.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSeason = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            // Every crop section and cultivable-land field is hidden first and then shown again
            // per checked chip. This handles multi-selection and deselection alike. Example:
            // unchecking Rabi while Kharif stays checked leaves only the Kharif fields visible,
            // and an empty selection leaves all of them hidden.
            binding.llKharifCrop.setVisibility(View.GONE)
            binding.llRabiCrop.setVisibility(View.GONE)
            binding.llSummerCrop.setVisibility(View.GONE)
            binding.llPerennialCrop.setVisibility(View.GONE)
            binding.tilKharifCultiLand.setVisibility(View.GONE)
            binding.tilKharifPerriCultiLand.setVisibility(View.GONE)
            binding.tilRabiCultiLand.setVisibility(View.GONE)
            binding.tilRabiPerriCultiLand.setVisibility(View.GONE)
            binding.tilSummerCultiLand.setVisibility(View.GONE)
            binding.tilSummerPerriCultiLand.setVisibility(View.GONE)

            for (id in ids) {
                val chip = group.findViewById<Chip>(id)
                selectedSeason += chip.getText()
                Log.e(TAG, "selectedSeason : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedSeason : ${selectedSeason}")

                // Kharif is compared without trimming, while the Rabi, Summer and Perennial checks
                // trim the chip text first.
                if (chip.getText() == resources.getString(R.string._kharif)) {
                    binding.llKharifCrop.setVisibility(View.VISIBLE)
                    // The season's Other crop field is hidden here. The matching crop group's
                    // listener shows it again only the next time that crop group's checked chips
                    // change.
                    binding.tilKharifOther.visibility = View.GONE
                    binding.etKharifOther.visibility = View.GONE
                    binding.tilKharifCultiLand.setVisibility(View.VISIBLE)
                    binding.tilKharifPerriCultiLand.setVisibility(View.VISIBLE)
                } else if (chip.getText().trim() == resources.getString(R.string._rabi)) {
                    binding.llRabiCrop.setVisibility(View.VISIBLE)
                    binding.tilRabiOther.visibility = View.GONE
                    binding.etRabiOther.visibility = View.GONE
                    binding.tilRabiCultiLand.setVisibility(View.VISIBLE)
                    binding.tilRabiPerriCultiLand.setVisibility(View.VISIBLE)
                } else if (chip.getText().trim() == resources.getString(R.string._summer)) {
                    binding.llSummerCrop.setVisibility(View.VISIBLE)
                    binding.tilSummerOther.setVisibility(View.GONE)
                    binding.etSummerOther.setVisibility(View.GONE)
                    binding.tilSummerCultiLand.setVisibility(View.VISIBLE)
                    binding.tilSummerPerriCultiLand.setVisibility(View.VISIBLE)
                } else if (chip.getText().trim() == resources.getString(R.string._perennial)) {
                    binding.llPerennialCrop.setVisibility(View.VISIBLE)
                    binding.tilPerennOther.setVisibility(View.GONE)
                    binding.etPerennOther.setVisibility(View.GONE)
                }
            }
        }

        // The Other field is hidden first and shown again only if a checked chip is Others. For
        // example, checking one crop plus Others shows it, and unchecking Others hides it. The
        // concatenated string is only logged.
        binding.chipKharifCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            var selectedKhrifCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            binding.tilKharifOther.setVisibility(View.GONE)
            binding.etKharifOther.setVisibility(View.GONE)
            for (id in ids) {
                val chip = group.findViewById<Chip>(id)
                selectedKhrifCrop += chip.getText()
                Log.e(TAG, "selectedKhrifCrop : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedKhrifCrop : ${selectedKhrifCrop}")
                if (chip.getText() == resources.getString(R.string._others)) {
                    binding.tilKharifOther.setVisibility(View.VISIBLE)
                    binding.etKharifOther.setVisibility(View.VISIBLE)
                }
            }
        })

        // Same hide-then-show rule for the Rabi Other crop field.
        binding.chipRabiCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            var selectedRabiCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            binding.tilRabiOther.setVisibility(View.GONE)
            binding.etRabiOther.setVisibility(View.GONE)
            for (id in ids) {
                val chip = group.findViewById<Chip>(id)
                selectedRabiCrop += chip.getText()
                Log.e(TAG, "selectedRabiCrop : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedRabiCrop : ${selectedRabiCrop}")
                if (chip.getText() == resources.getString(R.string._others)) {
                    binding.tilRabiOther.setVisibility(View.VISIBLE)
                    binding.etRabiOther.setVisibility(View.VISIBLE)
                }
            }
        })

        // Same hide-then-show rule for the Summer Other crop field.
        binding.chipSummerCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            var selectedSummerCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            binding.tilSummerOther.setVisibility(View.GONE)
            binding.etSummerOther.setVisibility(View.GONE)
            for (id in ids) {
                val chip = group.findViewById<Chip>(id)
                selectedSummerCrop += chip.getText()
                Log.e(TAG, "selectedSummerCrop : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedSummerCrop : ${selectedSummerCrop}")
                if (chip.getText() == resources.getString(R.string._others)) {
                    binding.tilSummerOther.setVisibility(View.VISIBLE)
                    binding.etSummerOther.setVisibility(View.VISIBLE)
                }
            }
        })

        // Same hide-then-show rule for the Perennial Other crop field.
        binding.chipPerennialCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            var selectedPerennCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids ${ids}")
            binding.tilPerennOther.setVisibility(View.GONE)
            binding.etPerennOther.setVisibility(View.GONE)
            for (id in ids) {
                val chip = group.findViewById<Chip>(id)
                selectedPerennCrop += chip.getText()
                Log.e(TAG, "selectedPerennCrop : chip.text ${(chip.getText())}")
                Log.e(TAG, "selectedPerennCrop : ${selectedPerennCrop}")
                if (chip.getText() == resources.getString(R.string._others)) {
                    binding.tilPerennOther.setVisibility(View.VISIBLE)
                    binding.etPerennOther.setVisibility(View.VISIBLE)
                }
            }
        })

        // Is Required Domestic Purpose binding.chipIsRequiredDomesticPurpose: drinking fields only shown for "Yes"
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Again compared with the literal Yes; any other checked chip hides both drinking
                // fields.
                if (chip.getText() == "Yes") {
                    binding.tilPersonDrinking.setVisibility(View.VISIBLE)
                    binding.tilCattleDrinking.setVisibility(View.VISIBLE)
                } else {
                    binding.tilPersonDrinking.setVisibility(View.GONE)
                    binding.tilCattleDrinking.setVisibility(View.GONE)
                }
            }
        }
    }

    // True if any checked chip in the group carries the given label.
    private fun isLabelChecked(group: ChipGroup, label: Int): Boolean =
        group.checkedChipIds.any { group.findViewById<Chip>(it)!!.getText().trim() == resources.getString(label) }

    // Unlocks horsepower, days and hours for a powered device; summer stays locked for a seasonal well.
    private fun enablePowerFields() {
        // Reads the well status group's current selection, so this call depends on the order in
        // which the user filled the form. If Seasonal is checked, the summer fields stay locked
        // after a powered device is picked.
        val seasonal = isLabelChecked(binding.chipWellStatus, string._seasonal)
        // Fields are only unlocked, not cleared. Zeros preset by an earlier hand pump choice stay
        // in place until the user edits them.
        binding.etHorsePower.setEnabled(true)
        binding.etWinterDays.setEnabled(true)
        binding.etMonsoonDays.setEnabled(true)
        binding.etWinterHour.setEnabled(true)
        binding.etMonsoonHour.setEnabled(true)
        // Example: well status Seasonal with a diesel engine gives winter and monsoon fields
        // unlocked and summer days and hours locked; with Perennial, all three seasons are
        // unlocked.
        binding.etSummerDays.setEnabled(!seasonal)
        binding.etSummerHour.setEnabled(!seasonal)
    }

}
