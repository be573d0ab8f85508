/*
 * Keeps the well-entry form consistent with the chips the user picks, through three ChipGroup
 * listeners. The purpose group shows or hides a free-text "others" field. The well-type group
 * enables or disables the measuring-point and material chips, sets the diameter hint's unit,
 * presets or clears the pulley and parapet height fields, and records the chosen type in
 * selectedWellType. The measuring-point group shows only the height field that matches the chosen
 * point and fills the hidden one with a zero value. Both listeners write to the same height
 * fields, so the last listener to run decides what they hold.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R

class EditBwRI : AppCompatActivity() {

    /**
     * Stays empty until a well-type chip is checked. After that it holds the resource text of the
     * chosen type, and any chip that matches none of the named types is stored as dug well.
     */
    private var selectedWellType = ""

    /**
     * Only registers listeners, so nothing on the form changes until the user checks or unchecks a
     * chip. It must be called before the user interacts with these groups.
     */
    private fun chipCheckedStateListener() {
        //check well purpose
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, _ ->
            val checkedChipId = group.checkedChipIds
            // If several ids are checked, each one is applied in turn and the last one decides the
            // result. If no chip is checked, the loop does nothing and the views keep their
            // current state.
            for (i in checkedChipId) {
                val chip = group.findViewById<Chip>(i).text
                if (chip == resources.getString(R.string._others)) {
                    // The extra field and its layout appear only while the checked chip's text
                    // equals the "others" string. Any other chip hides both.
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                } else {
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }

        binding.chipWellType.setOnCheckedStateChangeListener { group, _ ->
            val checkedChipId = group.checkedChipIds
            for (i in checkedChipId) {
                val chip = group.findViewById<Chip>(i).text

                // The bore-well and tube-well branches are the same except for the stored type.
                // Ground level becomes the only usable measuring point and is forced on, and
                // pulley and parapet are disabled. The hidden heights are set to "0.0" and "0" so
                // they still hold numbers. Only MS and PVC stay selectable, and the diameter is
                // asked for in millimetres.
                if (chip == resources.getString(R.string._bore_well)) {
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

                } else if (chip == resources.getString(R.string._tube_well)) {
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

                } else if (chip == resources.getString(R.string._dug_cum_bore_well)) {
                    // For dug-cum-bore, every measuring point is enabled and ground level is
                    // unchecked. The parapet height is cleared and shown for entry, while the
                    // pulley height stays hidden at "0.0". All four material chips are allowed,
                    // and the diameter switches to metres.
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
                } else {
                    // Any chip text not matched above is handled as a dug well. Both height fields
                    // are cleared and shown, and MS and PVC are disabled, which leaves brick and
                    // concrete as the only materials.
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

        //measuring point
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, _ ->
            val checkedChipId = group.checkedChipIds
            // Each branch clears, enables and shows the height for the chosen point, then
            // disables, hides and zeroes the other one. For example, picking Pulley leaves
            // etPulleyHeight empty and visible and sets etParpatHeight to "0" and hides it. Ground
            // level hides both, at "0" and "0.0". Text that matches none of the three changes
            // nothing.
            for (i in checkedChipId) {
                val chip = group.findViewById<Chip>(i).text
                if (chip == resources.getString(R.string._pulley)) {
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                } else if (chip == resources.getString(R.string._ground_level)) {
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                } else if (chip == resources.getString(R.string._parapet_wall)) {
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

    /**
     * Sets isEnabled on each direct child of the group. Views nested deeper are not reached, and
     * the group itself keeps its own enabled state.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }
}
