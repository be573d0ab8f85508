/*
 * Keeps a well and land entry form in step with its chip selections. Each chip group gets a
 * listener that reads the group's checked chips, matches each chip's text against a string
 * resource or a literal, and then shows, hides, enables, disables or pre-fills the fields that
 * depend on it. The listeners affect one another only through the views they touch. The
 * abstraction device listener reads the well status chips, and the well type and measuring point
 * listeners both write the pulley and parapet height fields, so the one that fires last decides
 * them. None of this applies until chipCheckedStateListener has registered the listeners.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R

/**
 * Activity holding the form; its listener set-up reaches the views through binding and stores the
 * chosen well type.
 */
class AddBwRR : AppCompatActivity() {
    /**
     * Resource text of the last matched well type (bore, tube, dug cum bore or dug); it stays null
     * until the well type listener has handled a checked chip.
     */
    private var selectedWellType: String? = null
    private var selectedSeason: String? = null
    /**
     * Tag passed to the Log.e calls in the season and crop listeners.
     */
    private val TAG: String = ""

    // Wires the chip groups so that a selection shows, hides, enables or fills the dependent form fields
    private fun chipCheckedStateListener() {

        // header
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // Seasonal zeroes and locks the summer hour and day fields; perennial clears and
            // unlocks them; a chip with any other text leaves them as they were.
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == resources.getString(R.string._seasonal)) {
                    // The fields are filled with 0 and then disabled, so they hold a value the
                    // user cannot edit until perennial is chosen again.
                    binding.etSummerHour.setText("0")
                    binding.etSummerDays.setText("0")
                    binding.etSummerHour.isEnabled = false
                    binding.etSummerDays.isEnabled = false

                } else if (chip.text == resources.getString(R.string._perennial)) {
                    // Clearing to empty removes the locked zero, so after switching back from
                    // seasonal the user has to type the summer values again.
                    binding.etSummerHour.setText("")
                    binding.etSummerDays.setText("")
                    binding.etSummerHour.isEnabled = true
                    binding.etSummerDays.isEnabled = true
                }
            }
        }

        // Well & Land Info
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            // The other-purpose text field and its layout are toggled together. Because each chip
            // runs an if/else, when several chips are checked the last one in checkedChipIds
            // decides visibility; for example, others followed by any other chip leaves the field
            // hidden.
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                } else {
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }

        // There are four cases. Bore and tube well get identical settings: pulley and parapet
        // chips off, ground level checked, brick and concrete off, diameter hint in mm. Dug cum
        // bore enables every measuring point and material chip and asks for parapet height. Any
        // other text falls to the dug well case.
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == resources.getString(R.string._bore_well)) {
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false


                    // Ground level is enabled in every branch, but only bore and tube force it
                    // checked; both dug branches uncheck it.
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = true
                    // Hidden height fields are filled with zeros ("0.0" for pulley, "0" for
                    // parapet) instead of being left empty.
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                    binding.chipBrick.isEnabled = false
                    binding.chipConcrete.isEnabled = false
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true
                    // The hint's unit is what changes with the well type: millimetres for bore and
                    // tube wells, metres for both dug branches.
                    binding.etDiameter.setHint("* Diameter (mm)")
                    // The resource string itself is stored, so the value equals the chip text that
                    // matched above.
                    selectedWellType = resources.getString(R.string._bore_well)
                } else if (chip.text == resources.getString(R.string._tube_well)) {
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false


                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = true
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                    binding.chipBrick.isEnabled = false
                    binding.chipConcrete.isEnabled = false
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true
                    binding.etDiameter.setHint("* Diameter (mm)")
                    selectedWellType = resources.getString(R.string._tube_well)
                } else if (chip.text == resources.getString(R.string._dug_cum_bore_well)) {
                    // This differs from the bore case by enabling the pulley, parapet, brick and
                    // concrete chips, leaving ground level unchecked and showing an empty parapet
                    // height to fill; pulley height stays hidden at "0.0".
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true


                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE
                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                } else {
                    // Reached by any chip text not matched above, and that text is recorded as the
                    // dug well resource. Here both height fields are shown empty and the MS and
                    // PVC chips are disabled.
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true


                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false
                    // This is the only branch that clears and shows pulley height; the other three
                    // hide it with "0.0".
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE
                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = false
                    binding.chipPvc.isEnabled = false
                    binding.etDiameter.setHint("* Diameter (m)")
                    selectedWellType = resources.getString(R.string._dug_well)
                }

            }
        }


        // The device choice drives the monoblock and submersible chips, the engine oil and none
        // chips, horse power, and the six season day and hour fields.
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == resources.getString(R.string._diesel_engine)) {
                    // Diesel disables both pump type chips, forces engine oil checked, and
                    // unchecks and disables none.
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = true
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                    binding.etHorsePower.isEnabled = true
                    // A seasonal well keeps its summer fields locked at zero.
                    val seasonal = binding.chipWellStatus.children.any { (it as Chip).isChecked && it.text == resources.getString(R.string._seasonal) }
                    // The seasonal check casts every child of the well status group to Chip, so
                    // that group must hold only chips. For example, with seasonal checked, summer
                    // days and hours stay disabled while winter and monsoon reopen.
                    binding.etSummerDays.isEnabled = !seasonal
                    binding.etWinterDays.isEnabled = true
                    binding.etMonsoonDays.isEnabled = true
                    binding.etSummerHour.isEnabled = !seasonal
                    binding.etWinterHour.isEnabled = true
                    binding.etMonsoonHour.isEnabled = true
                } else if (chip.text == resources.getString(R.string._electric_pump) || chip.text == resources.getString(
                        R.string._solar_pump_set
                    )
                ) {
                    // Electric and solar re-enable the pump type chips, horse power and the
                    // season day and hour fields.
                    binding.chipMonoblock.isEnabled = true
                    binding.chipSubmersible.isEnabled = true
                    // Engine oil is disabled but not unchecked here, so a check left by an earlier
                    // diesel choice stays on the chip. Values zeroed by an earlier hand pump
                    // choice also stay; those fields only become editable again.
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                    binding.etHorsePower.isEnabled = true
                    // A seasonal well keeps its summer fields locked at zero.
                    val seasonal = binding.chipWellStatus.children.any { (it as Chip).isChecked && it.text == resources.getString(R.string._seasonal) }
                    binding.etSummerDays.isEnabled = !seasonal
                    binding.etWinterDays.isEnabled = true
                    binding.etMonsoonDays.isEnabled = true
                    binding.etSummerHour.isEnabled = !seasonal
                    binding.etWinterHour.isEnabled = true
                    binding.etMonsoonHour.isEnabled = true


                } else if (chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(
                        R.string._hand_pump
                    )
                ) {
                    // Hand pump disables both pump type chips and engine oil and forces none
                    // checked. It also zeroes and locks horse power and every day and hour field:
                    // day counts get "0", hours and horse power get "0.0".
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true

                    binding.etHorsePower.setText("0.0")
                    binding.etHorsePower.isEnabled = false
                    binding.etSummerDays.setText("0")
                    binding.etSummerDays.isEnabled = false
                    binding.etWinterDays.setText("0")
                    binding.etWinterDays.isEnabled = false
                    binding.etMonsoonDays.setText("0")
                    binding.etMonsoonDays.isEnabled = false
                    binding.etSummerHour.setText("0.0")
                    binding.etSummerHour.isEnabled = false
                    binding.etWinterHour.setText("0.0")
                    binding.etWinterHour.isEnabled = false
                    binding.etMonsoonHour.setText("0.0")
                    binding.etMonsoonHour.isEnabled = false


                } else if (chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(
                        R.string._rope_and_gully
                    )
                ) {
                    // This branch applies the same settings as the hand pump branch; because hand
                    // pump text is caught by the branch above, only rope and gully reaches it.
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true

                    binding.etHorsePower.setText("0.0")
                    binding.etHorsePower.isEnabled = false
                    binding.etSummerDays.setText("0")
                    binding.etSummerDays.isEnabled = false
                    binding.etWinterDays.setText("0")
                    binding.etWinterDays.isEnabled = false
                    binding.etMonsoonDays.setText("0")
                    binding.etMonsoonDays.isEnabled = false
                    binding.etSummerHour.setText("0.0")
                    binding.etSummerHour.isEnabled = false
                    binding.etWinterHour.setText("0.0")
                    binding.etWinterHour.isEnabled = false
                    binding.etMonsoonHour.setText("0.0")
                    binding.etMonsoonHour.isEnabled = false
                }

            }

        }

        // The chip text is compared with the literal "Yes" rather than a string resource, so only
        // a chip whose text is exactly Yes shows the land and crop fields; any other checked chip
        // hides them all.
        binding.chipIrrigated.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == "Yes") {
                    binding.tilTotalExtendLand.visibility = View.VISIBLE
                    binding.etTotalExtendLand.visibility = View.VISIBLE
                    binding.tilCultivable.visibility = View.VISIBLE
                    binding.tilExtendLandIrrigation.visibility = View.VISIBLE
                    // All four crop layouts are shown at once. The season listener hides those
                    // whose season chip is unchecked, but only the next time the season selection
                    // changes.
                    binding.llSeason.visibility = View.VISIBLE
                    binding.llKharifCrop.visibility = View.VISIBLE
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.llPerennialCrop.visibility = View.VISIBLE
                } else {
                    binding.tilTotalExtendLand.visibility = View.GONE
                    binding.etTotalExtendLand.visibility = View.GONE
                    binding.tilCultivable.visibility = View.GONE
                    binding.tilExtendLandIrrigation.visibility = View.GONE
                    binding.llSeason.visibility = View.GONE
                    binding.llKharifCrop.visibility = View.GONE
                    binding.llRabiCrop.visibility = View.GONE
                    binding.llSummerCrop.visibility = View.GONE
                    binding.llPerennialCrop.visibility = View.GONE
                }

            }

        }

        // The listener first hides every crop layout and cultivable land field, then re-shows
        // those for each checked season. Unchecking a season therefore hides its fields, and an
        // empty selection hides all of them.
        binding.chipSeason.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSeason = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)

            binding.llKharifCrop.visibility = View.GONE
            binding.llRabiCrop.visibility = View.GONE
            binding.llSummerCrop.visibility = View.GONE
            binding.llPerennialCrop.visibility = View.GONE

            binding.tilKharifCultiLand.visibility = View.GONE
            binding.tilKharifPerriCultiLand.visibility = View.GONE
            binding.tilRabiCultiLand.visibility = View.GONE
            binding.tilRabiPerriCultiLand.visibility = View.GONE
            binding.tilSummerCultiLand.visibility = View.GONE
            binding.tilSummerPerriCultiLand.visibility = View.GONE

            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                selectedSeason += chip.text
                Log.e(TAG, "selectedSeason : chip.text " + chip.text)
                Log.e(TAG, "selectedSeason : " + selectedSeason)
                // Kharif compares the untrimmed chip text, while rabi, summer and perennial
                // compare trimmed text, so spaces around a label only match for those three.
                if (chip.text == resources.getString(R.string._kharif)) {
                    binding.llKharifCrop.visibility = View.VISIBLE
                    // Each season shown here also hides its other-crop field, even if its crop
                    // group still has others checked. That field reappears only when that crop
                    // group's selection next changes.
                    binding.tilKharifOther.visibility = View.GONE
                    binding.etKharifOther.visibility = View.GONE

                    binding.tilKharifCultiLand.visibility = View.VISIBLE
                    binding.tilKharifPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._rabi)) {
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.tilRabiOther.visibility = View.GONE
                    binding.etRabiOther.visibility = View.GONE

                    binding.tilRabiCultiLand.visibility = View.VISIBLE
                    binding.tilRabiPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._summer)) {
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.tilSummerOther.visibility = View.GONE
                    binding.etSummerOther.visibility = View.GONE

                    binding.tilSummerCultiLand.visibility = View.VISIBLE
                    binding.tilSummerPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._perennial)) {
                    // Perennial shows its crop layout but has no cultivable land fields to show.
                    binding.llPerennialCrop.visibility = View.VISIBLE
                    binding.tilPerennOther.visibility = View.GONE
                    binding.etPerennOther.visibility = View.GONE
                }
            }

        }

        // The four crop listeners share one pattern: hide that season's other-crop field first,
        // then show it if any checked chip reads others. Checking others alongside other crops
        // keeps the field visible, and unchecking others hides it.
        binding.chipKharifCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedKhrifCrop = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE

            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                selectedKhrifCrop += chip.text
                Log.e(TAG, "selectedKhrifCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedKhrifCrop : " + selectedKhrifCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE
                }
            }
        }

        binding.chipRabiCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedRabiCrop = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                selectedRabiCrop += chip.text
                Log.e(TAG, "selectedRabiCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedRabiCrop : " + selectedRabiCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE
                }
            }
        }

        binding.chipSummerCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSummerCrop = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                selectedSummerCrop += chip.text
                Log.e(TAG, "selectedSummerCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedSummerCrop : " + selectedSummerCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE
                }
            }
        }

        binding.chipPerennialCrops.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedPerennCrop = ""
            val checkedIds = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids " + checkedIds)
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                selectedPerennCrop += chip.text
                Log.e(TAG, "selectedPerennCrop : chip.text " + chip.text)
                Log.e(TAG, "selectedPerennCrop : " + selectedPerennCrop)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        }

        // The literal "Yes" shows the person and cattle drinking fields and any other checked chip
        // hides them; an empty selection leaves them as they were.
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == "Yes") {
                    binding.tilPersonDrinking.visibility = View.VISIBLE
                    binding.tilCattleDrinking.visibility = View.VISIBLE
                } else {
                    binding.tilPersonDrinking.visibility = View.GONE
                    binding.tilCattleDrinking.visibility = View.GONE
                }
            }
        }

        // At most one height field is left open. Pulley opens pulley height, parapet wall opens
        // parapet height, and ground level closes both. A closed field is zeroed, disabled and
        // hidden.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedIds = group.checkedChipIds
            for (id in checkedIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == resources.getString(R.string._pulley)) {
                    // Every pulley selection clears the field, so any height typed earlier is
                    // discarded.
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE

                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                } else if (chip.text == resources.getString(R.string._ground_level)) {
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                    binding.etPulleyHeight.isEnabled = false
                    // Ground level writes "0" to pulley height, where the well type listener
                    // writes "0.0", so the stored text depends on which listener ran last.
                    binding.etPulleyHeight.setText("0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE

                } else if (chip.text == resources.getString(R.string._parapet_wall)) {
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE

                }
            }
        }

    }

}
