/*
 * Keeps a form's dependent inputs in step with three chip groups: well purpose, well type and
 * measuring point. Each group gets a listener that walks the checked chips, matches each chip's
 * label against string resources and applies a fixed set of visibility, enabled-state, text and
 * hint changes. The well type listener also stores the chosen type in selectedWellType. None of
 * this takes effect until chipCheckedStateListener has been called to register the listeners.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R

class AddBwRI : AppCompatActivity() {

    /**
     * Assigned only inside the well type listener, so reading it before any well type chip has
     * been checked throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedWellType : String

    // Wires up the well purpose, well type and measuring point chip groups and
    // updates the related input fields when the selection changes.
    private fun chipCheckedStateListener() {
        // When no chip is checked, forEach does nothing, so the other-purpose field keeps whatever
        // visibility it last had. If several chips are checked, the last one in checkedChipIds
        // decides.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { chipGroup, _ ->
            chipGroup.checkedChipIds.forEach { chipId ->
                val chip: Chip = chipGroup.findViewById(chipId)
                if (chip.text == resources.getString(R.string._others)) {
                    // The layout and its edit text are always shown or hidden together, so that
                    // neither is left visible on its own.
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                } else {
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }
        binding.chipWellType.setOnCheckedStateChangeListener { chipGroup, _ ->
            chipGroup.checkedChipIds.forEach { chipId ->
                val chip: Chip = chipGroup.findViewById(chipId)
                // Bore well turns off the pulley and parapet measuring points and forces ground
                // level. It fills the hidden height fields with "0.0" and "0" so they still hold a
                // number, allows only MS and PVC, and asks for the diameter in millimetres.
                if (chip.text == resources.getString(R.string._bore_well)){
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
                    binding.etDiameter.hint = "* Diameter (mm)"
                    selectedWellType = resources.getString(R.string._tube_well)
                } else if (chip.text == resources.getString(R.string._dug_cum_bore_well)) {
                    // Dug-cum-bore well enables every measuring point and unchecks ground level so
                    // the user has to pick one. The parapet height is cleared and shown for entry,
                    // while the pulley height stays hidden at "0.0" until the pulley chip is
                    // chosen. All four materials are allowed, and the diameter is in metres.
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
                    binding.chipPvc.isEnabled =true
                    binding.etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                } else {
                    // Any label not matched above ends up here and is stored as the dug well
                    // string. Both heights are cleared and shown, and MS and PVC are disabled,
                    // leaving only brick and concrete.
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.visibility= View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility = View.VISIBLE
                    binding.tilParpatHeight.visibility = View.VISIBLE
                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = false
                    binding.chipPvc.isEnabled =false
                    binding.etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_well)
                }

            }
        }
        // Each branch clears and shows the one height field that point needs. The other field is
        // set to a zero string, disabled and hidden. For example, choosing pulley leaves parapet
        // height at "0" and hidden.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { chipGroup, _ ->
            chipGroup.checkedChipIds.forEach { chipId ->
                val chip: Chip = chipGroup.findViewById(chipId)
                if (chip.text == resources.getString(R.string._pulley)) {
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                } else if (chip.text == resources.getString(R.string._ground_level)) {
                    // Ground level needs no height at all, so both fields are set to zero strings
                    // and hidden.
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                } else if (chip.text == resources.getString(R.string._parapet_wall)) {
                    // A label that matches none of the three branches changes nothing, so the
                    // fields keep their previous state.
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled= true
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
