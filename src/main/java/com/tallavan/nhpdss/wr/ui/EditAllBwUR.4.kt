/*
 * Keeps a well-record edit form consistent: each chip group's listener reads the group's checked
 * chips and then shows, hides, enables, disables or pre-fills the dependent fields through
 * binding. Chips are matched by comparing their text with string resources, or with the literal
 * "Yes". Several groups write the same views: well type, measuring point and abstraction device
 * all set the pulley and parapet heights or the season day and hour fields, so whichever listener
 * fires last decides their state. chipCheckedStateListener has to run once, after binding exists,
 * and the well type listener is also the only writer of selectedWellType.
 */
package com.tallavan.nhpdss.wr.ui

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R

/**
 * Beyond the views themselves, the only state this activity keeps is the chosen well type and
 * season strings.
 */
class EditAllBwUR : AppCompatActivity() {

    /**
     * Tag for the debug log lines written by the season and crop listeners.
     */
    private val TAG = "EditAllBwUR"

    /**
     * Written only by the well type listener, as the matching string resource; dug well is stored
     * for any chip that is not bore, tube or dug-cum-bore. Because it is lateinit, reading it
     * before any well type chip has been checked throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedWellType: String
    /**
     * The season listener declares a local with this same name, so what it builds never lands in
     * this field; reading it while unassigned throws like any lateinit.
     */
    private lateinit var selectedSeason: String

    /**
     * Registers one listener per chip group. Each setOnCheckedStateChangeListener call replaces
     * that group's previous listener, so calling this again does not stack handlers. Listeners
     * react only to later changes in checked state, so chips that were already checked before this
     * runs do not update their fields.
     */
    private fun chipCheckedStateListener() {

        // Seasonal locks summer hours and days at "0", and perennial clears and reopens them; any
        // other status leaves them as they were. When every chip is unchecked, checkedChipIds is
        // empty and the fields keep their last state.
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                // The locked fields hold "0" rather than staying blank, so they still carry a
                // number while disabled.
                if (chip.text == resources.getString(R.string._seasonal)) {
                    binding.etSummerHour.setText("0")
                    binding.etSummerDays.setText("0")
                    binding.etSummerHour.isEnabled = false
                    binding.etSummerDays.isEnabled = false
                } else if (chip.text == resources.getString(R.string._perennial)) {
                    binding.etSummerHour.setText("")
                    binding.etSummerDays.setText("")
                    binding.etSummerHour.isEnabled = true
                    binding.etSummerDays.isEnabled = true
                }
            }
        }

        // Each checked chip overwrites the visibility set by the one before it, so with several
        // chips checked the one visited last in checkedChipIds decides. For example, Others
        // followed by another purpose ends hidden.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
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

        // All four branches set the same views: pulley, parapet and ground level chips, both
        // height fields, the four lining chips, the diameter hint and selectedWellType. Switching
        // type therefore leaves nothing over from the previous choice. Unchecking every chip runs
        // no branch, and the old settings and stored type remain.
        binding.chipWellType.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                // Bore wells are measured only from ground level: pulley and parapet chips are
                // disabled, ground level is checked, and both heights are zeroed and hidden. Only
                // MS and PVC lining stay available, and the diameter is entered in millimetres.
                if (chip.text == resources.getString(R.string._bore_well)) {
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
                    // Tube well takes exactly the bore well settings; only the stored type
                    // differs.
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
                    // Dug-cum-bore opens the pulley and parapet chips and all four lining chips
                    // and unchecks ground level. Parapet height is shown blank for entry, while
                    // pulley height stays hidden at 0.0. Diameter switches to metres.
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
                    // Fallback for every chip not matched above, stored as dug well. Both heights
                    // are shown blank, brick and concrete are open, and MS and PVC are disabled. A
                    // new well type chip lands here unless it gets its own branch.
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

        // For each checked chip there are three steps. First, the usage fields reopen when moving
        // away from a manual device. Next, the pump-kind chips (monoblock, submersible, engine
        // oil, none) that fit the device are chosen. Last, hand pump and rope-and-gully zero and
        // lock horse power and every season's days and hours.
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                // A motor device after hand pump or rope-and-gully opens the horse power and
                // usage fields again; the summer fields stay locked while the well is seasonal.
                if (chip.text != resources.getString(R.string._hand_pump) && chip.text != resources.getString(R.string._rope_and_gully) && !binding.etHorsePower.isEnabled) {
                    // The disabled state of etHorsePower is the sign that the usage fields are
                    // locked. So the reopen happens once after a manual device, and it does not
                    // wipe a horse power typed while a different motor device was chosen.
                    binding.etHorsePower.setText("")
                    binding.etHorsePower.isEnabled = true
                    // checkedChipId is View.NO_ID when nothing or more than one chip is checked;
                    // findViewById then returns null, the safe call yields null, null differs from
                    // the seasonal text, and the summer fields open.
                    val summerOpen = binding.chipWellStatus.findViewById<Chip>(binding.chipWellStatus.checkedChipId)?.text != resources.getString(R.string._seasonal)
                    binding.etSummerDays.isEnabled = summerOpen
                    binding.etSummerHour.isEnabled = summerOpen
                    binding.etWinterDays.isEnabled = true
                    binding.etWinterHour.isEnabled = true
                    binding.etMonsoonDays.isEnabled = true
                    binding.etMonsoonHour.isEnabled = true
                }
                // Diesel forces engine oil checked and none unchecked; monoblock and submersible
                // are disabled, but whatever checked state they had is left alone.
                if (chip.text == resources.getString(R.string._diesel_engine)) {
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = true
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                } else if (chip.text == resources.getString(R.string._electric_pump) || chip.text == resources.getString(
                        R.string._solar_pump_set
                    )
                ) {
                    // Electric and solar leave the choice between monoblock and submersible to the
                    // user; engine oil is disabled without being unchecked.
                    binding.chipMonoblock.isEnabled = true
                    binding.chipSubmersible.isEnabled = true
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false
                } else if (chip.text == resources.getString(R.string._hand_pump) ||
                    chip.text == resources.getString(R.string._rope_and_gully)
                ) {
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true
                }
                if (chip.text == resources.getString(R.string._hand_pump) ||
                    chip.text == resources.getString(R.string._rope_and_gully)
                ) {
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true

                    // Manual devices zero every usage field: horse power and hours as "0.0", days
                    // as "0". Leaving these devices later clears horse power to blank, but the
                    // zeroed days and hours stay as they are.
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

                } else if (chip.text == resources.getString(R.string._hand_pump) ||
                    chip.text == resources.getString(R.string._rope_and_gully)
                ) {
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

        // Shows the height field that matches the measuring point and zeroes the other; ground
        // level zeroes and hides both. This listener also sets isEnabled on the height fields,
        // while the well type listener changes only their text and visibility. A height disabled
        // here therefore stays disabled when a later well type choice shows it again, until pulley
        // or parapet is picked here.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)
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
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility = View.GONE
                    binding.tilParpatHeight.visibility = View.GONE
                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility = View.GONE
                    binding.tilPullyHeight.visibility = View.GONE
                } else if (chip.text == resources.getString(R.string._parapet_wall)) {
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

        binding.chipIrrigated.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                // Matches the literal "Yes", not a resource; any other label, such as a No chip,
                // hides the whole land and crop section.
                if ((chip.text) == "Yes") {
                    binding.tilTotalExtendLand.visibility = View.VISIBLE
                    binding.etTotalExtendLand.visibility = View.VISIBLE
                    binding.tilCultivable.visibility = View.VISIBLE
                    binding.tilExtendLandIrrigation.visibility = View.VISIBLE
                    // This shows all four season crop rows at once, whatever chipSeason currently
                    // has checked; the season listener narrows them again only on its next change.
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

        // Everything season-specific is hidden first, then opened for each checked season, so
        // several seasons can be open together and unchecking one hides its fields. For example,
        // checking Kharif and Summer leaves the Kharif and Summer rows and land fields visible,
        // while Rabi and Perennial stay hidden.
        binding.chipSeason.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedSeason = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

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

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                // Labels are joined with no separator, so Kharif then Summer gives one
                // run-together string; it is used only in the log lines below.
                selectedSeason += chip.text
                Log.e(TAG, "selectedSeason : chip.text ${chip.text}")
                Log.e(TAG, "selectedSeason : $selectedSeason")

                // The Rabi, Summer and Perennial checks trim the chip label before comparing; this
                // Kharif check compares it untrimmed.
                if (chip.text == resources.getString(R.string._kharif)) {
                    binding.llKharifCrop.visibility = View.VISIBLE
                    // Opening a season also shows its Other crop field even when no Others crop
                    // chip is checked; the matching crop listener hides it again on that group's
                    // next change.
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE
                    binding.tilKharifCultiLand.visibility = View.VISIBLE
                    binding.tilKharifPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._rabi)) {
                    binding.llRabiCrop.visibility = View.VISIBLE
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE
                    binding.tilRabiCultiLand.visibility = View.VISIBLE
                    binding.tilRabiPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._summer)) {
                    binding.llSummerCrop.visibility = View.VISIBLE
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE
                    binding.tilSummerCultiLand.visibility = View.VISIBLE
                    binding.tilSummerPerriCultiLand.visibility = View.VISIBLE
                } else if (chip.text.trim() == resources.getString(R.string._perennial)) {
                    // Perennial has no cultivable-land fields, so only its crop row and Other
                    // field open.
                    binding.llPerennialCrop.visibility = View.VISIBLE
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        })

        // Each crop listener hides its Other field, then reopens it if Others is among the checked
        // chips. Unlike chipWellPurpose, the field therefore stays open whatever other crops are
        // checked alongside Others.
        binding.chipKharifCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedKhrifCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                selectedKhrifCrop += chip.text
                Log.e(TAG, "selectedKhrifCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedKhrifCrop : $selectedKhrifCrop")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE
                }
            }
        })

        // Same hide-then-reopen rule as the Kharif crops, applied to the Rabi Other field.
        binding.chipRabiCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedRabiCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                selectedRabiCrop += chip.text
                Log.e(TAG, "selectedRabiCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedRabiCrop : $selectedRabiCrop")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE
                }
            }
        })

        // Same hide-then-reopen rule, applied to the Summer Other field.
        binding.chipSummerCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedSummerCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                selectedSummerCrop += chip.text
                Log.e(TAG, "selectedSummerCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedSummerCrop : $selectedSummerCrop")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE
                }
            }
        })

        // Same hide-then-reopen rule, applied to the Perennial Other field.
        binding.chipPerennialCrops.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, _ ->

            var selectedPerennCrop = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")

            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE

            ids.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                selectedPerennCrop += chip.text
                Log.e(TAG, "selectedPerennCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedPerennCrop : $selectedPerennCrop")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        })

        // Same literal "Yes" rule as irrigation. With no chip checked the loop does nothing, and
        // the drinking fields keep their visibility.
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, _ ->
            group.checkedChipIds.forEach { id ->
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
    }

    // Enables or disables every child view of the chip group.
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        // children yields only direct children of the group, so views nested inside a child keep
        // their own enabled state.
        children.forEach { it.isEnabled = enable }
    }
}
