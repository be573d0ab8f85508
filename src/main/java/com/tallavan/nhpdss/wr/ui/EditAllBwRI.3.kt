/*
 * Wires three chip groups on the edit screen so that checking a chip shows, hides, enables or
 * prefills the inputs that depend on it. The well-type choice decides which measuring-point and
 * material chips can be used, whether the pulley and parapet height fields appear, and whether the
 * diameter hint is in mm or m. It also records the chosen type in selectedWellType. The
 * measuring-point choice then swaps which height field is shown. Height fields that are hidden get
 * "0.0" or "0" written into them, so they still hold a number. binding must be ready before
 * chipCheckedStateListener is called, because all three listeners read it.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R

class EditAllBwRI : AppCompatActivity() {

    /**
     * Holds the resource text of the last well type handled by the well-type listener. It stays
     * null until a well-type chip is checked. Any chip text other than bore, tube or dug-cum-bore
     * is stored as the dug-well string.
     */
    private var selectedWellType: String? = null

    /**
     * Registers the three listeners. It only sets up reactions and changes no view until the user,
     * or code, changes a checked chip.
     */
    private fun chipCheckedStateListener() {
        // The listener ignores checkedIds and walks group.checkedChipIds. If several chips are
        // checked, each runs its branch in turn and the last one decides the visibility. If none
        // is checked, nothing changes.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            group.checkedChipIds.forEach {
                val selectedChip = group.findViewById<Chip>(it)
                // The chip's displayed text is matched against localized resource strings. Text
                // that matches none of them falls into else and hides the other-purpose field.
                when (selectedChip.text) {
                    resources.getString(R.string._others) -> {
                        binding.tilOtherWellPurpose.visibility = View.VISIBLE
                        binding.etOtherWellPurpose.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.tilOtherWellPurpose.visibility = View.GONE
                        binding.etOtherWellPurpose.visibility = View.GONE
                    }
                }
            }
        }

        // Reconfigures the measuring-point chips, the height fields, the material chips and the
        // diameter hint to suit the chosen well type.
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            group.checkedChipIds.forEach {
                val selectedChip = group.findViewById<Chip>(it)

                when (selectedChip.text) {
                    // The bore-well and tube-well branches are identical. For example, choosing
                    // bore well disables the pulley and parapet chips and checks ground level. It
                    // hides both heights with pulley at "0.0" and parapet at "0", disables brick
                    // and concrete, and asks for the diameter in mm.
                    resources.getString(R.string._bore_well) -> {
                        binding.chipPulley.isEnabled = false
                        binding.chipParWall.isEnabled = false
                        binding.chipGrLevel.isEnabled = true
                        binding.chipGrLevel.isChecked = true
                        // Hidden heights get zero text rather than blank, so any later read of
                        // these fields finds a number.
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
                        binding.etDiameter.hint = "* Diameter (mm)"
                        selectedWellType = resources.getString(R.string._bore_well)
                    }

                    resources.getString(R.string._tube_well) -> {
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
                        binding.etDiameter.hint = "* Diameter (mm)"
                        selectedWellType = resources.getString(R.string._tube_well)
                    }

                    // For dug-cum-bore, every measuring-point chip is enabled and ground level is
                    // unchecked. The parapet field is cleared and shown for entry, while the
                    // pulley field stays hidden at "0.0". All four materials are enabled, and the
                    // diameter is asked in metres.
                    resources.getString(R.string._dug_cum_bore_well) -> {
                        binding.chipPulley.isEnabled = true
                        binding.chipParWall.isEnabled = true
                        binding.chipGrLevel.isEnabled = true
                        binding.chipGrLevel.isChecked = false
                        binding.etPulleyHeight.setText("0.0")
                        binding.etPulleyHeight.visibility = View.GONE
                        binding.tilPullyHeight.visibility = View.GONE
                        binding.etParpatHeight.setText("")
                        binding.etParpatHeight.isEnabled = true
                        binding.etParpatHeight.visibility = View.VISIBLE
                        binding.tilParpatHeight.visibility = View.VISIBLE
                        binding.chipBrick.isEnabled = true
                        binding.chipConcrete.isEnabled = true
                        binding.chipMs.isEnabled = true
                        binding.chipPvc.isEnabled = true
                        binding.etDiameter.hint = "* Diameter (m)"
                        selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                    }

                    else -> {
                        binding.chipPulley.isEnabled = true
                        binding.chipParWall.isEnabled = true
                        binding.chipGrLevel.isEnabled = true
                        binding.chipGrLevel.isChecked = false
                        binding.etPulleyHeight.setText("")
                        binding.etPulleyHeight.isEnabled = true
                        binding.etPulleyHeight.visibility = View.VISIBLE
                        binding.tilPullyHeight.visibility = View.VISIBLE
                        binding.etParpatHeight.setText("")
                        binding.etParpatHeight.isEnabled = true
                        binding.etParpatHeight.visibility = View.VISIBLE
                        binding.tilParpatHeight.visibility = View.VISIBLE
                        binding.chipBrick.isEnabled = true
                        binding.chipConcrete.isEnabled = true
                        binding.chipMs.isEnabled = false
                        binding.chipPvc.isEnabled = false
                        binding.etDiameter.hint = "* Diameter (m)"
                        selectedWellType = resources.getString(R.string._dug_well)
                    }
                }
            }
        }
        // Each branch shows only the height that applies to the chosen measuring point and zeroes
        // and hides the other. There is no else branch, so a chip whose text matches none of the
        // three leaves the fields as they were.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            group.checkedChipIds.forEach {
                val select = group.findViewById<Chip>(it)
                when (select.text) {
                    // Pulley point: the pulley height is cleared for entry and parapet is fixed at
                    // "0".
                    resources.getString(R.string._pulley) -> {
                        binding.etPulleyHeight.setText("")
                        binding.etPulleyHeight.isEnabled = true
                        binding.etPulleyHeight.visibility = View.VISIBLE
                        binding.tilPullyHeight.visibility = View.VISIBLE
                        binding.etParpatHeight.setText("0")
                        binding.etParpatHeight.isEnabled = false
                        binding.etParpatHeight.visibility = View.GONE
                        binding.tilParpatHeight.visibility = View.GONE
                    }
                    // Ground level: both heights are fixed, pulley at "0.0" and parapet at "0",
                    // and hidden, since neither applies.
                    resources.getString(R.string._ground_level) -> {
                        binding.etParpatHeight.setText("0")
                        binding.etParpatHeight.isEnabled = false
                        binding.etParpatHeight.visibility = View.GONE
                        binding.tilParpatHeight.visibility = View.GONE
                        binding.etPulleyHeight.isEnabled = false
                        binding.etPulleyHeight.setText("0.0")
                        binding.etPulleyHeight.visibility = View.GONE
                        binding.tilPullyHeight.visibility = View.GONE
                    }
                    // Parapet wall: the parapet height is cleared for entry and pulley is fixed at
                    // "0.0".
                    resources.getString(R.string._parapet_wall) -> {
                        binding.etParpatHeight.setText("")
                        binding.etParpatHeight.isEnabled = true
                        binding.etParpatHeight.visibility = View.VISIBLE
                        binding.tilParpatHeight.visibility = View.VISIBLE
                        binding.etPulleyHeight.isEnabled = false
                        binding.etPulleyHeight.setText("0.0")
                        binding.etPulleyHeight.visibility = View.GONE
                        binding.tilPullyHeight.visibility = View.GONE
                    }
                }
            }
        }
    }

    // Enables or disables every child view of the chip group.
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        // children yields only the group's direct child views, so nested views are untouched.
        // Disabling a chip this way does not change whether it is checked.
        children.forEach {
            it.isEnabled = enable
        }
    }

}
