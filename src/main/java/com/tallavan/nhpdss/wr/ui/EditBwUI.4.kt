/*
 * Reshapes a well-editing form whenever a chip selection changes. Three checked-state listeners,
 * attached through binding, read the checked chips of the purpose, well type and measuring point
 * groups and match each chip's text against string resources. The well type listener enables or
 * disables the pulley, parapet wall, ground level and material chips. It also resets the pulley
 * and parapet height inputs, switches the diameter hint between mm and m, and records the choice
 * in selectedWellType. The measuring point listener shows only the height input its choice needs,
 * so a later point choice overrides the height fields the type listener set.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R

class EditBwUI : AppCompatActivity() {
    /**
     * Holds the string resource text of the last well type chosen. It stays empty until a type
     * chip is checked, and any unrecognised type text is stored as the dug well string.
     */
    private var selectedWellType = ""

    /**
     * Chip set state listener and their operations
     */
    private fun chipCheckedStateListener() {
        // The changes below only start happening once this method has run.
        binding.apply {
            // Well Purpose
            chipWellPurpose.setOnCheckedStateChangeListener { group, _ ->
                val chipIds = group.checkedChipIds
                // Each checked chip overwrites the visibility of the other-purpose input, so with
                // several chips checked the last id in checkedChipIds decides. With none checked
                // the loop does nothing and the input keeps its previous state.
                for (chipId in chipIds) {
                    val chip = group.findViewById<Chip>(chipId)
                    // Matching uses the displayed label, so the chip text must equal the
                    // R.string._others string exactly.
                    if (chip.text == resources.getString(R.string._others)) {
                        tilOtherWellPurpose.visibility = View.VISIBLE
                        etOtherWellPurpose.visibility = View.VISIBLE
                    } else {
                        tilOtherWellPurpose.visibility = View.GONE
                        etOtherWellPurpose.visibility = View.GONE
                    }
                }
            }

            // Well Type chipGroup
            chipWellType.setOnCheckedStateChangeListener { group, _ ->
                val chipIds = group.checkedChipIds
                for (chipId in chipIds) {
                    val chip = group.findViewById<Chip>(chipId)
                    when {
                        // Bore and tube wells share one setup. The pulley and parapet wall chips
                        // are disabled, and ground level is enabled and checked. Both height
                        // inputs are hidden and prefilled with "0.0" and "0", brick and concrete
                        // are disabled, and diameter is asked in mm.
                        chip.text == resources.getString(R.string._bore_well) -> {
                            chipPulley.isEnabled = false
                            chipParWall.isEnabled = false
                            chipGrLevel.isEnabled = true
                            chipGrLevel.isChecked = true
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                            etParpatHeight.setText("0")
                            etParpatHeight.visibility = View.GONE
                            tilParpatHeight.visibility = View.GONE
                            chipBrick.isEnabled = false
                            chipConcrete.isEnabled = false
                            chipMs.isEnabled = true
                            chipPvc.isEnabled = true
                            etDiameter.hint = "* Diameter (mm)"
                            selectedWellType = resources.getString(R.string._bore_well)
                        }

                        chip.text == resources.getString(R.string._tube_well) -> {
                            chipPulley.isEnabled = false
                            chipParWall.isEnabled = false
                            chipGrLevel.isEnabled = true
                            chipGrLevel.isChecked = true
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                            etParpatHeight.setText("0")
                            etParpatHeight.visibility = View.GONE
                            tilParpatHeight.visibility = View.GONE
                            chipBrick.isEnabled = false
                            chipConcrete.isEnabled = false
                            chipMs.isEnabled = true
                            chipPvc.isEnabled = true
                            etDiameter.hint = "* Diameter (mm)"
                            // Only this stored value differs from the bore well branch.
                            selectedWellType = resources.getString(R.string._tube_well)
                        }

                        // A dug-cum-bore well enables every measuring point and material chip but
                        // leaves ground level unchecked. The parapet input is blanked and shown
                        // for entry, pulley height stays hidden at "0.0", and diameter switches to
                        // metres.
                        chip.text == resources.getString(R.string._dug_cum_bore_well) -> {
                            chipPulley.isEnabled = true
                            chipParWall.isEnabled = true
                            chipGrLevel.isEnabled = true
                            chipGrLevel.isChecked = false
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                            etParpatHeight.setText("")
                            etParpatHeight.isEnabled = true
                            etParpatHeight.visibility = View.VISIBLE
                            tilParpatHeight.visibility = View.VISIBLE
                            chipBrick.isEnabled = true
                            chipConcrete.isEnabled = true
                            chipMs.isEnabled = true
                            chipPvc.isEnabled = true
                            etDiameter.hint = "* Diameter (m)"
                            selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                        }

                        else -> {
                            // Any other chip text is treated as a dug well. Both height inputs are
                            // cleared, enabled and shown, and ground level is unchecked. MS and
                            // PVC are disabled, so only brick or concrete can be chosen.
                            chipPulley.isEnabled = true
                            chipParWall.isEnabled = true
                            chipGrLevel.isEnabled = true
                            chipGrLevel.isChecked = false
                            etPulleyHeight.setText("")
                            etPulleyHeight.isEnabled = true
                            etPulleyHeight.visibility = View.VISIBLE
                            tilPullyHeight.visibility = View.VISIBLE
                            etParpatHeight.setText("")
                            etParpatHeight.isEnabled = true
                            etParpatHeight.visibility = View.VISIBLE
                            tilParpatHeight.visibility = View.VISIBLE
                            chipBrick.isEnabled = true
                            chipConcrete.isEnabled = true
                            chipMs.isEnabled = false
                            chipPvc.isEnabled = false
                            etDiameter.hint = "* Diameter (m)"
                            selectedWellType = resources.getString(R.string._dug_well)
                        }
                    }
                }
            }

            // Measuring Point chipGroup
            chipMeasuringPoint.setOnCheckedStateChangeListener { group, _ ->
                val chipIds = group.checkedChipIds
                for (chipId in chipIds) {
                    val chip = group.findViewById<Chip>(chipId)
                    when {
                        // For a pulley point, pulley height is cleared for entry, while parapet
                        // height is fixed at "0", disabled and hidden.
                        chip.text == resources.getString(R.string._pulley) -> {
                            etPulleyHeight.setText("")
                            etPulleyHeight.isEnabled = true
                            etPulleyHeight.visibility = View.VISIBLE
                            tilPullyHeight.visibility = View.VISIBLE
                            etParpatHeight.setText("0")
                            etParpatHeight.isEnabled = false
                            etParpatHeight.visibility = View.GONE
                            tilParpatHeight.visibility = View.GONE
                        }

                        // A ground level point needs no extra height, so both inputs are disabled,
                        // hidden and filled with the same zero defaults the bore well branch uses.
                        chip.text == resources.getString(R.string._ground_level) -> {
                            etParpatHeight.setText("0")
                            etParpatHeight.isEnabled = false
                            etParpatHeight.visibility = View.GONE
                            tilParpatHeight.visibility = View.GONE
                            etPulleyHeight.isEnabled = false
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                        }

                        // Mirrors the pulley case: parapet height is opened for entry, and pulley
                        // height is fixed at "0.0", disabled and hidden.
                        chip.text == resources.getString(R.string._parapet_wall) -> {
                            etParpatHeight.setText("")
                            etParpatHeight.isEnabled = true
                            etParpatHeight.visibility = View.VISIBLE
                            tilParpatHeight.visibility = View.VISIBLE
                            etPulleyHeight.isEnabled = false
                            etPulleyHeight.setText("0.0")
                            etPulleyHeight.visibility = View.GONE
                            tilPullyHeight.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets isEnabled to the same value on every direct child view of the group, whether or not it
     * is a chip. Views nested deeper are left unchanged.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }

}
