/*
 * Drives the well-edit screen's form from three chip groups: picking a well purpose shows or hides
 * the free-text field for another purpose. Picking a well type enables or disables measuring-point
 * and material chips, sets the diameter unit hint and records the type. Picking a measuring point
 * shows one height field or neither. Each listener works through the views reached via binding and
 * only reacts once chipCheckedStateListener has registered them. Hidden height fields are filled
 * with zero text rather than left empty.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R

class EditAllBwUI : AppCompatActivity() {

    /**
     * Member extension, usable only inside this activity; it sets isEnabled on each direct child
     * of the group, not on nested views.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }

    /**
     * Assigned only by the well-type listener below, from the matching string resource; any chip
     * text other than bore, tube or dug-cum-bore is recorded as the dug well string.
     */
    private lateinit var selectedWellType : String

    /**
     * Registers all three listeners at once; none of the visibility rules below apply until this
     * has run.
     */
    private fun chipCheckedStateListener() {
        binding.apply {

        chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            val listChip = group.checkedChipIds
            // With several checked chips each pass overwrites the same views, so the last id in
            // checkedChipIds decides; with none checked the loop is skipped and the fields stay as
            // they were.
            for (ids in listChip){
                val chip : Chip = group.findViewById(ids)
                if (chip.text == resources.getString(R.string._others)){
                    tilOtherWellPurpose.visibility = View.VISIBLE
                    etOtherWellPurpose.visibility = View.VISIBLE
                }else{
                    tilOtherWellPurpose.visibility = View.GONE
                    etOtherWellPurpose.visibility = View.GONE
                }
            }
        }


        // Branches are matched by comparing the chip's text with string resources, so renaming a
        // label in resources changes which branch runs.
        chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            val listChip = group.checkedChipIds
            for (ids in listChip){
                val chip : Chip = group.findViewById(ids)
                // Bore well is treated as having no pulley or parapet: ground level is forced on,
                // both heights are hidden with zero text, and only MS and PVC materials remain
                // enabled.
                if (chip.text == resources.getString(R.string._bore_well)){
                    chipPulley.isEnabled = false
                    chipParWall.isEnabled =false
                    chipGrLevel.isEnabled = true
                    chipGrLevel.isChecked =true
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
                    // Diameter is entered in millimetres for bore and tube wells but in metres for
                    // the dug types below.
                    etDiameter.hint = "* Diameter (mm)"
                    selectedWellType = resources.getString(R.string._bore_well)
                }else if(chip.text == resources.getString(R.string._tube_well)){
                    chipPulley.isEnabled = false
                    chipParWall.isEnabled =false
                    chipGrLevel.isEnabled = true
                    chipGrLevel.isChecked =true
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
                    selectedWellType = resources.getString(R.string._tube_well)
                }else if (chip.text == resources.getString(R.string._dug_cum_bore_well)){
                    chipPulley.isEnabled = true
                    chipParWall.isEnabled =true
                    chipGrLevel.isEnabled = true
                    chipGrLevel.isChecked = false
                    etPulleyHeight.setText("0.0")
                    etPulleyHeight.visibility = View.GONE
                    tilPullyHeight.visibility = View.GONE
                    etParpatHeight.setText("")
                    etParpatHeight.visibility = View.VISIBLE
                    tilParpatHeight.visibility = View.VISIBLE
                    chipBrick.isEnabled = true
                    chipConcrete.isEnabled = true
                    chipMs.isEnabled = true
                    chipPvc.isEnabled = true
                    etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                } else{
                    chipPulley.isEnabled = true
                    chipParWall.isEnabled =true
                    chipGrLevel.isEnabled = true
                    chipGrLevel.isChecked = false
                    etPulleyHeight.setText("")
                    etPulleyHeight.visibility = View.VISIBLE
                    tilPullyHeight.visibility = View.VISIBLE
                    etParpatHeight.setText("")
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


        //for pulley height and parapet height
        chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            val listChip = group.checkedChipIds
            // Height fields also get isEnabled set here, which the well-type listener never
            // changes, so a field hidden here stays disabled until another measuring point is
            // chosen.
            for (ids in listChip){
                val chip : Chip = group.findViewById(ids)
                if (chip.text == resources.getString(R.string._pulley)){
                    etPulleyHeight.setText("")
                    etPulleyHeight.isEnabled = true
                    etPulleyHeight.visibility = View.VISIBLE
                    tilPullyHeight.visibility = View.VISIBLE
                    etParpatHeight.setText("0")
                    etParpatHeight.isEnabled = false
                    etParpatHeight.visibility = View.GONE
                    tilParpatHeight.visibility = View.GONE
                }else if(chip.text == resources.getString(R.string._ground_level)){
                    etParpatHeight.setText("0")
                    etParpatHeight.isEnabled = false
                    etParpatHeight.visibility = View.GONE
                    tilParpatHeight.visibility = View.GONE
                    etPulleyHeight.isEnabled = false
                    etPulleyHeight.setText("0.0")
                    etPulleyHeight.visibility = View.GONE
                    tilPullyHeight.visibility = View.GONE
                }else if (chip.text == resources.getString(R.string._parapet_wall)){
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
