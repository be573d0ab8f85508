/*
 * Rebuilds the well edit form whenever a chip selection changes. chipCheckedStateListener installs
 * one checked-state listener on each of eight chip groups. Each listener reads the text of the
 * checked chips and, through binding, changes the visibility, enabled state, text or hints of
 * other views. Several listeners write to the same summer, pulley, parapet and chip views, so
 * whichever group changed last decides their state. Installing a listener does not apply the
 * current selection, so the form changes only when a group's selection next changes.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.chip.Chip
import com.tallavan.nhpdss.R

/**
 * Activity holding the well edit form; all chip-driven form logic shown here is in
 * chipCheckedStateListener.
 */
class EditBwRR : AppCompatActivity()
{

    /**
     * Tag passed to every Log.e call in the season listener.
     */
    private val TAG = ""
    private var selectedSeason : String? = null
    /**
     * Set only by the well-type listener to the resource text of the handled type; a chip that is
     * not bore, tube or dug-cum-bore stores the dug-well text.
     */
    private var selectedWellType :String? = null

    // Shows, hides, enables and pre-fills form fields according to the checked chips of each group.
    private fun chipCheckedStateListener() {
        // Each listener loops over group.checkedChipIds instead of using checkedIds. When nothing
        // is checked the loop does not run, and the fields keep their last state.
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Responds to chip checked/unchecked
                if(chip.text == resources.getString(R.string._seasonal)){
                    binding.etSummerHour.setText("0")
                    binding.etSummerDays.setText("0")
                    binding.etSummerHour.isEnabled = false
                    binding.etSummerDays.isEnabled = false
                }else if(chip.text == resources.getString(R.string._perennial)){
                    binding.etSummerHour.setText("")
                    binding.etSummerDays.setText("")
                    binding.etSummerHour.isEnabled = true
                    binding.etSummerDays.isEnabled = true
                }
            }
        }

        // Shows the free-text purpose field only while the checked chip reads Others.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Responds to chip checked/unchecked
                if (chip.text == resources.getString(R.string._others)){
                    binding.tilOtherWellPurpose.visibility = View.VISIBLE
                    binding.etOtherWellPurpose.visibility = View.VISIBLE
                }else{
                    binding.tilOtherWellPurpose.visibility = View.GONE
                    binding.etOtherWellPurpose.visibility = View.GONE
                }
            }
        }

        // Well type decides which measuring points and casing materials apply and which unit the
        // diameter hint shows. It also stores the chosen type in selectedWellType.
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Responds to chip checked/unchecked
                if (chip.text == resources.getString(R.string._bore_well)) {
                    // Bore well: pulley and parapet points are disabled and ground level is forced
                    // checked. Disabling a chip does not uncheck it.
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = true
                    // Hidden height fields are filled with zero, not left empty: "0.0" for pulley
                    // and "0" for parapet, the same formats the measuring-point listener uses.
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                    // Only MS and PVC casing stay selectable for bore and tube wells.
                    binding.chipBrick.isEnabled = false
                    binding.chipConcrete.isEnabled = false
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true
                    // The hint is the only place the unit changes: mm for bore and tube wells, m
                    // for dug types. No value is converted.
                    binding.etDiameter.hint = "* Diameter (mm)"
                    selectedWellType = resources.getString(R.string._bore_well)
                }else if (chip.text == resources.getString(R.string._tube_well)){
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
                else if (chip.text == resources.getString(R.string._dug_cum_bore_well)) {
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
                    // Diameter is entered in metres for dug types.
                    binding.etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)
                }
                else {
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
                    // Dug wells allow brick and concrete but not MS or PVC. Dug-cum-bore is the
                    // only type with all four enabled.
                    binding.chipMs.isEnabled = false
                    binding.chipPvc.isEnabled = false
                    binding.etDiameter.hint = "* Diameter (m)"
                    selectedWellType = resources.getString(R.string._dug_well)
                }

            }
        }

        // Abstraction device decides which pump subtypes apply and whether running hours and days
        // can be entered. For a hand pump the fields are zeroed and locked.
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Responds to chip checked/unchecked
                if (chip.text == resources.getString(R.string._diesel_engine)){
                    // Diesel forces the engine-oil chip and clears the none chip. It unlocks
                    // horsepower and the winter and monsoon fields but not the summer ones.
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = true
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                    binding.etHorsePower.isEnabled = true
                    binding.etWinterDays.isEnabled = true
                    binding.etMonsoonDays.isEnabled = true
                    binding.etWinterHour.isEnabled = true
                    binding.etMonsoonHour.isEnabled = true
                }else if (chip.text == resources.getString(R.string._electric_pump) || chip.text == resources.getString(R.string._solar_pump_set)){
                    binding.chipMonoblock.isEnabled = true
                    binding.chipSubmersible.isEnabled = true
                    // Engine oil is disabled here but not unchecked. A check left by an earlier
                    // diesel choice stays set.
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                    binding.etHorsePower.isEnabled = true
                    binding.etWinterDays.isEnabled = true
                    binding.etMonsoonDays.isEnabled = true
                    binding.etWinterHour.isEnabled = true
                    binding.etMonsoonHour.isEnabled = true
                }else if(chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(R.string._hand_pump)){
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true
                    binding.etHorsePower.setText("0.0")
                    // The diesel, electric and solar branches enable horsepower, winter and monsoon
                    // fields again. Summer hours and days are enabled only by the Perennial well-status
                    // branch.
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

                }else if(chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(R.string._rope_and_gully)){
                    // for hand pump rope and gully
                    binding.chipMonoblock.isEnabled = false
                    // A hand-pump chip already matches the branch above, so these writes apply to
                    // rope-and-gully chips. The values and locks are the same as for the hand
                    // pump.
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

        // Toggles the whole irrigation section: land-extent fields, the season row and all four
        // crop layouts.
        binding.chipIrrigated.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Responds to chip checked/unchecked
                if (chip.text == "Yes"){
                    binding.tilTotalExtendLand.visibility = View.VISIBLE
                    binding.etTotalExtendLand.visibility = View.VISIBLE
                    binding.tilCultivable.visibility = View.VISIBLE
                    binding.tilExtendLandIrrigation.visibility = View.VISIBLE
                    // The four crop layouts are shown together here, whatever seasons are checked.
                    // Example: only Kharif checked, then irrigated set to Yes: all four layouts
                    // appear until the season selection changes again.
                    binding.llSeason.visibility = View.VISIBLE
                    binding.llKharifCrop.visibility = View.VISIBLE
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.llPerennialCrop.visibility = View.VISIBLE

                }else{
                    // Hiding the section does not clear any field or uncheck any season chip.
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

        // Unlike the other groups, seasons are handled additively. Every season-dependent view is
        // hidden first, then each checked chip reveals its own views. Multiple seasons combine,
        // and an empty selection leaves everything hidden.
        binding.chipSeason.setOnCheckedStateChangeListener { group, checkedIds ->
            var selectedSeason = ""
            Log.e(TAG, "selectedSeason : ids ${group.checkedChipIds}" )
            // The reset must come before the loop. Without it, a season that was unchecked would
            // keep its views visible, because the loop only sees checked chips.
            binding.llKharifCrop.visibility = View.GONE
            binding.llRabiCrop.visibility = View.GONE
            binding.llSummerCrop.visibility = View.GONE
            binding.llPerennialCrop.visibility = View.GONE

            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE
            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE
            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE
            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE

            binding.tilKharifCultiLand.visibility =  View.GONE
            binding.tilKharifPerriCultiLand.visibility = View.GONE
            binding.tilRabiCultiLand.visibility =  View.GONE
            binding.tilRabiPerriCultiLand.visibility = View.GONE

            binding.tilSummerCultiLand.visibility =  View.GONE
            binding.tilSummerPerriCultiLand.visibility = View.GONE

            // Example: Kharif and Summer checked. Kharif and summer crop layouts, other fields and
            // both land fields are shown. Rabi and perennial stay hidden from the reset.
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                selectedSeason += chip.text
                Log.e(TAG, "selectedSeason : chip.text ${chip.text}" )
                Log.e(TAG, "selectedSeason : $selectedSeason" )
                // Kharif is compared without trim(), so its chip text must match the resource
                // exactly. The other three seasons ignore surrounding whitespace.
                if (chip.text == resources.getString(R.string._kharif)){
                    binding.llKharifCrop.visibility = View.VISIBLE
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE
                    binding.tilKharifCultiLand.visibility =  View.VISIBLE
                    binding.tilKharifPerriCultiLand.visibility = View.VISIBLE
                }

                if (chip.text.trim() == resources.getString(R.string._rabi)){
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE

                    binding.tilRabiCultiLand.visibility =  View.VISIBLE
                    binding.tilRabiPerriCultiLand.visibility = View.VISIBLE
                }

                if (chip.text.trim() == resources.getString(R.string._summer)) {
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE

                    binding.tilSummerCultiLand.visibility = View.VISIBLE
                    binding.tilSummerPerriCultiLand.visibility = View.VISIBLE
                }
                // Perennial reveals only its crop layout and other field. There are no
                // cultivated-land fields for it, so none are reset above.
                if (chip.text.trim() == resources.getString(R.string._perennial)) {
                    binding.llPerennialCrop.visibility = View.VISIBLE
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        }

        // Measuring point decides which height can be entered. The chosen height is cleared and
        // shown; the other is hidden and set to zero, "0.0" for pulley and "0" for parapet.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Responds to chip checked/unchecked
                if (chip.text == resources.getString(R.string._pulley)){

                    // The pulley height is cleared so the user must enter a new value. The parapet
                    // field gets "0" and is locked.
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility = View.VISIBLE
                    binding.tilPullyHeight.visibility = View.VISIBLE

                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                }else if (chip.text == resources.getString(R.string._ground_level)){

                    // Ground level needs no height, so both fields are zeroed, locked and hidden.
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE

                }else if (chip.text == resources.getString(R.string._parapet_wall)){
                    // Mirror of the pulley branch: the parapet is editable and empty, and the
                    // pulley is fixed at "0.0".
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

        // Shows the person and cattle drinking fields only while the checked chip reads exactly
        // "Yes".
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, checkedIds ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                // Responds to chip checked/unchecked
                if (chip.text == "Yes"){
                    binding.tilPersonDrinking.visibility = View.VISIBLE
                    binding.tilCattleDrinking.visibility = View.VISIBLE
                }else{
                    // Hiding the fields leaves any text already typed in them.
                    binding.tilPersonDrinking.visibility = View.GONE
                    binding.tilCattleDrinking.visibility = View.GONE
                }
            }
        }

    }
}
