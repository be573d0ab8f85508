/*
 * Wires the chip groups of a well survey form so that checking a chip shows, hides, enables or
 * presets the fields that depend on it. Each listener walks the group's checked chip ids and
 * compares each chip's text with a string resource or the literal "Yes". It then changes
 * visibility, enabled state and text through the shared `binding`. The well type listener also
 * records `selectedWellType`. `binding` must be assigned before `chipCheckedStateListener` runs,
 * because every listener reads it. Both the well type and measuring point listeners write the
 * pulley and parapet height inputs, so whichever fires last sets their state.
 */
package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tallavan.nhpdss.R

class EditBwUR : AppCompatActivity() {

    private val TAG: String = ""
    /**
     * View binding shared by every listener below; reading it before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: AddBwUrBinding
    private lateinit var dbHandlerBw: DatabaseHandler_BW_UR
    private lateinit var dbHandlerAW: DatabaseHandler_AW_UR
    private var selectedUR: ViewRainfedUR? = null
    /**
     * Set only by the well type listener, to the resource text of the chosen type; stays null
     * until a well type chip is checked.
     */
    private var selectedWellType: String? = null
    /**
     * The Float and Int types here match the "0.0" and "0" texts the listeners put into the hidden
     * pulley and parapet height inputs.
     */
    private var selectedPulleyHeight: Float = 0.0f
    private var selectedParpetHeight: Int = 0
    private var selectedMeaPtUpcement: Int = 0
    private var selectedSeason: String? = null
    private var kharifCropType = ""
    private var rabiCropType = ""
    private var summerCropType = ""
    private var perennCropType = ""

    private var selectedAbStrDevice: AbStrDevice? = null
    private var selectedAbStrDeviceId: Long = 0
    private var selectedWellTypeId: Long = 0
    private var selectedWaterLiftDevice: Long = 0


    private var cultivableAreaKh = ""
    private var cultivableAreaperenT = ""
    private var cultivableAreaRabi = ""
    private var cultivableAreaperenTRabi = ""
    private var cultivableAreaSummer = ""
    private var cultivableAreaperenTSummer = ""



    private lateinit var currentPhotoPath: String
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registers one listener per chip group. Each `setOnCheckedStateChangeListener` call replaces
     * any earlier listener on that group, so calling this method twice leaves one set. Listeners
     * fire only on later check changes, not when registered, so fields keep their layout state
     * until a chip is toggled by the user or by code.
     */
    private fun chipCheckedStateListener() {

        // A seasonal well forces summer hours and days to "0" and locks them; a perennial well
        // clears and unlocks them. Chips with any other text leave both fields unchanged, and an
        // empty selection skips the loop.
        binding.chipWellStatus.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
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

        // Each iteration overwrites the "other purpose" visibility, so when several chips are
        // checked the chip processed last decides. For example, with Others first and another chip
        // after it, the input ends up hidden.
        binding.chipWellPurpose.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilOtherWellPurpose.visibility =
                        View.VISIBLE
                    binding.etOtherWellPurpose.visibility =
                        View.VISIBLE
                } else {
                    binding.tilOtherWellPurpose.visibility =
                        View.GONE
                    binding.etOtherWellPurpose.visibility =
                        View.GONE
                }
            }
        }

        // Configures measuring point chips, height inputs, lining chips, the diameter unit and
        // `selectedWellType` from the chosen well type. Any text that matches none of the three
        // named types falls through to the dug well branch.
        binding.chipWellType.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)

                // For a bore well, only ground level can be the measuring point, and it is checked
                // here. Both heights are preset to zero and hidden, so the form still holds
                // numbers. Only MS and PVC linings stay enabled, and the diameter is entered in
                // millimetres.
                if (chip.text == resources.getString(R.string._bore_well)) {
                    binding.chipPulley.isEnabled = false
                    binding.chipParWall.isEnabled = false
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = true

                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE

                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility =
                        View.GONE
                    binding.tilParpatHeight.visibility =
                        View.GONE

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
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE

                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.visibility =
                        View.GONE
                    binding.tilParpatHeight.visibility =
                        View.GONE

                    binding.chipBrick.isEnabled = false
                    binding.chipConcrete.isEnabled = false
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true

                    binding.etDiameter.hint = "* Diameter (mm)"

                    selectedWellType = resources.getString(R.string._tube_well)
                } else if (chip.text == resources.getString(R.string._dug_cum_bore_well)) {

                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false

                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE

                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility =
                        View.VISIBLE
                    binding.tilParpatHeight.visibility =
                        View.VISIBLE

                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = true
                    binding.chipPvc.isEnabled = true

                    binding.etDiameter.hint = "* Diameter (m)"

                    selectedWellType = resources.getString(R.string._dug_cum_bore_well)

                } else {
                    binding.chipPulley.isEnabled = true
                    binding.chipParWall.isEnabled = true
                    binding.chipGrLevel.isEnabled = true
                    binding.chipGrLevel.isChecked = false

                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.visibility =
                        View.VISIBLE
                    binding.tilPullyHeight.visibility =
                        View.VISIBLE

                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.visibility =
                        View.VISIBLE
                    binding.tilParpatHeight.visibility =
                        View.VISIBLE

                    binding.chipBrick.isEnabled = true
                    binding.chipConcrete.isEnabled = true
                    binding.chipMs.isEnabled = false
                    binding.chipPvc.isEnabled = false

                    binding.etDiameter.hint = "* Diameter (m)"

                    selectedWellType = resources.getString(R.string._dug_well)
                }
            }
        }

        // Ties the lift device choice to the chips that follow it. A diesel engine enables engine
        // oil and checks it. Electric or solar pumps enable monoblock and submersible, and disable
        // engine oil without unchecking it. Hand pump or rope and pulley enables and checks None.
        // Any other text changes nothing.
        binding.chipAbstractDevice.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == resources.getString(R.string._diesel_engine)) {
                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = true
                    binding.chipEngineOil.isChecked = true
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false

                } else if (chip.text == resources.getString(R.string._electric_pump) || chip.text == resources.getString(R.string._solar_pump_set)) {

                    binding.chipMonoblock.isEnabled = true
                    binding.chipSubmersible.isEnabled = true
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = false
                    binding.chipNone.isChecked = false

                } else if (chip.text == resources.getString(R.string._hand_pump) || chip.text == resources.getString(R.string._rope_and_gully)) {

                    binding.chipMonoblock.isEnabled = false
                    binding.chipSubmersible.isEnabled = false
                    binding.chipEngineOil.isEnabled = false
                    binding.chipNone.isEnabled = true
                    binding.chipNone.isChecked = true

                }
            }
        }

        // Shows only the height input that belongs to the chosen measuring point and presets the
        // other to zero. Pulley leaves parapet at "0", parapet leaves pulley at "0.0", and ground
        // level zeroes and hides both. Each input the user must fill is cleared to empty and
        // enabled.
        binding.chipMeasuringPoint.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == resources.getString(R.string._pulley)) {
                    binding.etPulleyHeight.setText("")
                    binding.etPulleyHeight.isEnabled = true
                    binding.etPulleyHeight.visibility =
                        View.VISIBLE
                    binding.tilPullyHeight.visibility =
                        View.VISIBLE
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility =
                        View.GONE
                    binding.tilParpatHeight.visibility =
                        View.GONE

                } else if (chip.text == resources.getString(R.string._ground_level)) {
                    binding.etParpatHeight.setText("0")
                    binding.etParpatHeight.isEnabled = false
                    binding.etParpatHeight.visibility =
                        View.GONE
                    binding.tilParpatHeight.visibility =
                        View.GONE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE

                } else if (chip.text == resources.getString(R.string._parapet_wall)) {
                    binding.etParpatHeight.setText("")
                    binding.etParpatHeight.isEnabled = true
                    binding.etParpatHeight.visibility =
                        View.VISIBLE
                    binding.tilParpatHeight.visibility =
                        View.VISIBLE

                    binding.etPulleyHeight.isEnabled = false
                    binding.etPulleyHeight.setText("0.0")
                    binding.etPulleyHeight.visibility =
                        View.GONE
                    binding.tilPullyHeight.visibility =
                        View.GONE
                }
            }
        }

        // Compares with the literal "Yes", not a string resource, so every other chip text hides
        // the land and crop fields. "Yes" opens all four crop sections whatever seasons are
        // checked, and the season listener narrows them again on its next change.
        binding.chipIrrigated.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                if (chip.text == "Yes") {

                    binding.tilTotalExtendLand.visibility = View.VISIBLE
                    binding.etTotalExtendLand.visibility = View.VISIBLE
                    binding.tilCultivable.visibility = View.VISIBLE
                    binding.tilExtendLandIrrigation.visibility = View.VISIBLE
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

        // Hides every crop section and the kharif, rabi and summer cultivable-land inputs first.
        // It then reopens only those of the seasons still checked, so unchecking a season hides
        // its fields and unchecking all leaves them all hidden.
        binding.chipSeason.setOnCheckedStateChangeListener { group, checkedId ->
            var _season = ""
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



            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                _season += chip.text
                Log.e(TAG, "selectedSeason : chip.text ${chip.text}")
                Log.e(TAG, "selectedSeason : $_season")

                // Show the crop section belonging to the selected season
                if (chip.text == resources.getString(R.string._kharif)) {
                    binding.llKharifCrop.visibility = View.VISIBLE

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

                    binding.llPerennialCrop.visibility = View.VISIBLE
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }


            }
        }


        // Hides the kharif "other crop" input, then reopens it if any checked chip is Others.
        // Because of this reset, the position of Others among the checked chips does not matter,
        // unlike the well purpose listener.
        binding.chipKharifCrops.setOnCheckedStateChangeListener { group, checkedId ->
            var _season = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")


            binding.tilKharifOther.visibility = View.GONE
            binding.etKharifOther.visibility = View.GONE

            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                _season += chip.text
                Log.e(TAG, "selectedKhrifCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedKhrifCrop : $_season")


                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilKharifOther.visibility = View.VISIBLE
                    binding.etKharifOther.visibility = View.VISIBLE

                }

            }
        }

        // Same hide-then-reveal rule as the kharif crops, applied to the rabi "other crop" input.
        binding.chipRabiCrops.setOnCheckedStateChangeListener { group, checkedId ->
            var _season = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")


            binding.tilRabiOther.visibility = View.GONE
            binding.etRabiOther.visibility = View.GONE


            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                _season += chip.text
                Log.e(TAG, "selectedRabiCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedRabiCrop : $_season")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilRabiOther.visibility = View.VISIBLE
                    binding.etRabiOther.visibility = View.VISIBLE
                }
            }
        }

        // Same hide-then-reveal rule, applied to the summer "other crop" input.
        binding.chipSummerCrops.setOnCheckedStateChangeListener { group, checkedId ->
            var _season = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")


            binding.tilSummerOther.visibility = View.GONE
            binding.etSummerOther.visibility = View.GONE



            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                _season += chip.text
                Log.e(TAG, "selectedSummerCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedSummerCrop : $_season")


                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilSummerOther.visibility = View.VISIBLE
                    binding.etSummerOther.visibility = View.VISIBLE
                }
            }
        }

        // Same hide-then-reveal rule, applied to the perennial "other crop" input.
        binding.chipPerennialCrops.setOnCheckedStateChangeListener { group, checkedId ->
            var _season = ""
            val ids = group.checkedChipIds
            Log.e(TAG, "selectedSeason : ids $ids")


            binding.tilPerennOther.visibility = View.GONE
            binding.etPerennOther.visibility = View.GONE

            for (id in group.checkedChipIds) {
                val chip = group.findViewById<Chip>(id)
                _season += chip.text
                Log.e(TAG, "selectedPerennCrop : chip.text ${chip.text}")
                Log.e(TAG, "selectedPerennCrop : $_season")

                if (chip.text == resources.getString(R.string._others)) {
                    binding.tilPerennOther.visibility = View.VISIBLE
                    binding.etPerennOther.visibility = View.VISIBLE
                }
            }
        }

        // "Yes", matched as a literal, shows the person and cattle drinking inputs, and any other
        // chip text hides them. As with the well purpose listener, the last checked chip processed
        // decides.
        binding.chipIsRequiredDomesticPurpose.setOnCheckedStateChangeListener { group, checkedId ->
            for (id in group.checkedChipIds) {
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

    /**
     * Sets `isEnabled` on the group's direct children only, through the core-ktx `children`
     * sequence; views nested deeper are untouched, and the chips' checked state is left as it is.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { it.isEnabled = enable }
    }

}
