/*
 * Shows or hides the height, diameter and "other purpose" fields of a well entry form, and enables
 * or disables chips, based on which chips are checked. One private method registers three
 * checked-state listeners on the well purpose, well type and measuring point groups. Each listener
 * loops over the group's checked chips and compares each chip's label with a string resource to
 * pick a branch. The well type listener also stores the chosen type in selectedWellType, and it
 * can check the ground level chip, which then fires the measuring point listener. The binding must
 * be assigned before the listeners are registered.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwUiBinding

class AddBwUI : AppCompatActivity() {

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException, and every listener reaches its views through it.
     */
    lateinit var binding: AddBwUiBinding
    /**
     * Stays null until a well type chip is checked. After that it holds the label of the last
     * branch taken, and the else branch stores the dug well label for any unmatched text.
     */
    private var selectedWellType: String? = null

    /**
     * Only attaches listeners, so nothing on screen changes until a chip's checked state changes.
     * Each listener ignores its ids argument and reads group.checkedChipIds instead.
     */
    private fun chipCheckedStateListener() {
        // 1. Add Well purpose chip .
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, ids ->
            for (id in group.checkedChipIds) {
                // If no chip is checked the loop body never runs, so the field keeps whatever
                // visibility it had.
                val chip = group.findViewById<Chip>(id)
                // Matching uses the displayed text against the resource string, so only a chip
                // labelled exactly R.string._others reveals the extra field.
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                } else {
                    // Each pass overwrites the visibility, so when several chips are checked, the
                    // last id in checkedChipIds decides.
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }

        // 2. Add Well Type chips
        binding.chipWellType.setOnCheckedStateChangeListener { group, ids ->
            for (i in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(i)
                when(chip.text){
                    resources.getString(R.string._bore_well) -> {
                        // Bore well disables the pulley and parapet measuring points and forces
                        // ground level on. Both height fields are hidden and given zero text
                        // ("0.0" and "0") instead of being left empty.
                        binding.chipPulley.isEnabled = false
                        binding.chipParWall.isEnabled = false
                        binding.chipGrLevel.isEnabled = true
                        // Checking ground level in code fires the measuring point listener, whose
                        // ground level branch also disables and hides both height fields.
                        binding.chipGrLevel.isChecked = true
                        binding.etPulleyHeight.setText("0.0")
                        binding.etPulleyHeight.visibility = View.GONE
                        binding.tilPullyHeight.visibility = View.GONE
                        binding.etParpatHeight.setText("0")
                        binding.etParpatHeight.visibility = View.GONE
                        binding.tilParpatHeight.visibility = View.GONE
                        // Casing choice is limited to MS and PVC, and the diameter hint switches
                        // to millimetres.
                        binding.chipBrick.isEnabled = false
                        binding.chipConcrete.isEnabled = false
                        binding.chipMs.isEnabled = true
                        binding.chipPvc.isEnabled = true
                        binding.etDiameter.hint = "* Diameter (mm)"
                        selectedWellType = resources.getString(R.string._bore_well)
                    }
                    // Applies the same settings as bore well; only the label stored in
                    // selectedWellType differs.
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
                    // Dug-cum-bore enables every measuring point and casing chip and unchecks
                    // ground level. The parapet field is shown empty for entry, the pulley field
                    // stays hidden at "0.0", and the diameter hint is in metres.
                    resources.getString(R.string._dug_cum_bore_well) -> {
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
                        binding.etDiameter.hint = "* Diameter (m)"
                        selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                    }
                    else -> {
                        binding.chipPulley.isEnabled = true
                        binding.chipParWall.isEnabled = true
                        binding.chipGrLevel.isEnabled = true
                        binding.chipGrLevel.isChecked = false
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
                        binding.etDiameter.hint = "* Diameter (m)"
                        selectedWellType = resources.getString(R.string._dug_well)
                    }
                }
            }
        }

        // 3. Add measuring point chips
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, ids ->
            for (i in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(i)
                // The when has no else branch, so a label matching none of the three cases leaves
                // every field unchanged.
                when(chip.text) {
                    // Pulley makes the pulley height editable and empty, and fixes the parapet
                    // height at "0", disabled and hidden.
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
                    // Ground level needs neither height, so both fields get zero text and are
                    // disabled and hidden.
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
                    // Parapet wall mirrors the pulley branch: the parapet height becomes editable
                    // and empty, and the pulley height is fixed at "0.0" and hidden.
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

}
