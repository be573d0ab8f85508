/*
 * Checks field values on a well-editing screen while the user types, warning about out-of-range
 * entries before anything is saved. onTextChangeListener attaches one TextWatcher to each input,
 * and each watcher parses the current text and reacts in one of two ways: a zero value sets an
 * inline error on the field itself, and a value above a limit opens a dialog through
 * Constants.showAlertForValidation. Most limits depend on selectedWellType, which each watcher
 * reads on every keystroke, so type-specific checks run only after a well type has been stored
 * there. The water level check reads the depth field, and the horse power check calls
 * getChipsSelection before reading selectedAbstractDevice.
 */
package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Nothing in this activity blocks typing; every check only flags a value, so an invalid number can
 * stay in a field after the warning appears.
 */
class EditBwRR : AppCompatActivity() {

    /**
     * Compared against the bore, tube, dug and dug-cum-bore well strings; while it is empty, every
     * type-dependent check is skipped.
     */
    private var selectedWellType : String = ""
    /**
     * Read only by the horse power watcher, where it separates manual lifting devices from powered
     * ones.
     */
    private var selectedAbstractDevice : String = ""

    /*
     *  on text change listeners of edit texts
     * */
    private fun onTextChangeListener(){
        // Summer hours may not exceed 24, the number of hours in a day; the check runs on each
        // change, not when focus leaves the field.
        binding.etSummerHour.addTextChangedListener(object : TextWatcher {
            // Only onTextChanged does work in these watchers; the before and after hooks are left
            // empty throughout.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The check starts at two characters, so a single digit such as "9" is never
                // flagged, while "25" parses to 25.0, exceeds 24 and shows the dialog; "24"
                // passes.
                if(s.length >= 2){
                    if(s.toString().toDouble() > 24){
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Winter hours use the same rule as summer hours: two characters or more, with a limit of
        // 24.
        binding.etWinterHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // For example, "30" is flagged as soon as the second digit is typed, while "3"
                // alone is not checked.
                if(s.length >= 2){
                    if(s.toString().toDouble() > 24){
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Monsoon hours use the same rule as the other two hour fields.
        binding.etMonsoonHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s.length >= 2) {
                    if (s.toString().toDouble() > 24) {
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        // Summer days are capped at 120 and parsed with toInt, so any entry of one or more
        // characters is checked.
        binding.etSummerDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Because the check runs on each keystroke, typing "130" passes at "1" and "13"
                // and is flagged only at "130"; "120" passes.
                if (s.length >= 1) {
                    if (s.toString().toInt() > 120) {
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Winter days use the same 120-day cap and one-character threshold as summer days.
        binding.etWinterDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s.length >= 1) {
                    if (s.toString().toInt() > 120) {
                        Constants.showAlertForValidation(this@EditBwRR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        // The diameter limit depends on the well type: 180 for bore and tube wells and 40 for dug
        // and dug-cum-bore wells.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // With the two-character minimum, a lone "0" is not flagged, but "00" or "0."
                // parses to 0.0 and gets the inline error.
                if (s.length >= 2) {
                    // Bore and tube wells branch: zero sets the field error, and values above 180
                    // open the dialog, for example "200".
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))) {
                        // The error text joins the diameter label, passed through
                        // Constants.removeSymbol, with the required-more-than-zero message.
                        if (s.toString().toDouble() == 0.0) binding.etDiameter.error = "${
                            Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._diameter))
                        } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString()
                                .toDouble() > 180
                        ) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._diameter))
                            }"
                        )
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        // Dug and dug-cum-bore wells branch: "45" exceeds 40 and opens the dialog,
                        // while "35" passes.
                        if (s.toString().toDouble() == 0.0) binding.etDiameter.error = "${
                            Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._diameter))
                        } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString()
                                .toDouble() > 40
                        ) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._diameter))
                            }"
                        )

                    }
                }


            }

            override fun afterTextChanged(s: Editable) {

            }


        })

        // Depth follows the same pattern as diameter, with a limit of 200 for bore and tube wells
        // and 165 for dug types.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // As with diameter, one character is too short to check, so a lone "0" or "9" is
                // left alone.
                if (s.length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))) {
                        if (s.toString().toDouble() == 0.0)
                            binding.etDepthMeter.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 200) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))
                            }"
                        )
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        // Dug types are capped at 165, so "170" shows the dialog, while "160"
                        // passes.
                        if (s.toString().toDouble() == 0.0) binding.etDepthMeter.error = "${
                            Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))
                        } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 165) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))
                            }"
                        )

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }


        })

        // The current water level must not exceed the depth entered in etDepthMeter, so depth
        // should be filled in first.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Both branches show a dialog rather than an inline error, and neither depends on
                // the well type.
                if (s.length >= 2) {
                    // With depth empty, a prompt asks for depth whatever water level is typed.
                    if (binding.etDepthMeter.text.toString().isEmpty())
                        Constants.showAlertForValidation(
                            this@EditBwRR, "${
                                resources.getString(R.string.plz_enter)
                            } ${Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._depth))}"
                        )
                    else if (s.toString()
                            .toDouble() > (binding.etDepthMeter.text.toString().toDoubleOrNull() ?: return)
                    )
                    Constants.showAlertForValidation(
                        this@EditBwRR, "${
                            resources.getString(R.string.plz_enter)
                        } ${Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._valid_water_level))}"
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Curbing uses the depth limits: 200 for bore and tube wells and 165 for dug types, with
        // zero marked inline.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                if (s.length >= 2) {
                    // With no well type selected, neither branch matches and the value is accepted
                    // without a check.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))) {
                        if (s.toString().toDouble() == 0.0)
                            binding.etCurbingMeter.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._curbing))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 200) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._curbing))
                            }"
                        )
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        if (s.toString().toDouble() == 0.0)
                            binding.etCurbingMeter.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._curbing))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 165) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._curbing))
                            }"
                        )

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Pulley height is checked only for dug and dug-cum-bore wells, with a limit of 5; bore
        // and tube wells skip it.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // The gate here is a successful parse rather than a length, so a single character
                // such as "6" is checked and flagged immediately.
                if (s.toString().toDoubleOrNull() != null) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        // A lone "0" therefore gets the inline error on this field, unlike the
                        // two-character fields above.
                        if (s.toString().toDouble() == 0.0)
                            binding.etPulleyHeight.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(
                                    R.string._pulley_height))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 5) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._pulley_height))
                            }"
                        )

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Parapet height watcher; it uses the same parse gate and inline-error pattern as pulley
        // height.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                if (s.toString().toDoubleOrNull() != null) {
                    // Parapet height applies only to dug types, with a limit of 3. Any numeric
                    // value is checked, so "4" is flagged as well as "4.0".
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))) {
                        // A value of zero marks the field, and anything from just above zero up to
                        // 3 passes silently.
                        if (s.toString().toDouble() == 0.0)
                            binding.etParpatHeight.error = "${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._parpat_height))
                            } ${resources.getString(R.string.required_more_than_zero)}"
                        else if (s.toString().toDouble() > 3) Constants.showAlertForValidation(
                            this@EditBwRR,
                            "${resources.getString(R.string.enter_valid_value)} for ${
                                Constants.removeSymbol(this@EditBwRR, resources.getString(R.string._parpat_height))
                            }"
                        )

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Horse power is checked only for powered lifting devices, with a limit of 20 for both
        // groups of well types.
        binding.etHorsePower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().toDoubleOrNull() != null) {
                    // This is called on every numeric change, before selectedAbstractDevice is
                    // compared below.
                    getChipsSelection()
                    // Rope-and-gully and hand-pump devices go to the else branch.
                    if (selectedAbstractDevice != resources.getString(R.string._rope_and_gully) && selectedAbstractDevice != resources.getString(R.string._hand_pump)) {
                        // Only electric pumps, diesel engines and solar pump sets reach the limit
                        // check, so any other non-manual device value is accepted without a check.
                        if (selectedAbstractDevice == resources.getString(R.string._electric_pump) ||
                            selectedAbstractDevice == resources.getString(R.string._diesel_engine) ||
                            selectedAbstractDevice == resources.getString(R.string._solar_pump_set)) {
                            // Bore and tube wells: zero sets the inline error, and a value such as
                            // "25" exceeds 20.0 and shows a dialog that states the maximum.
                            if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                    R.string._tube_well
                                ))
                            ) {
                                // The error label here is the plain horse power string, not passed
                                // through Constants.removeSymbol as the other fields are.
                                if (s.toString().toDouble() == 0.0)
                                    binding.etHorsePower.error =
                                        "${resources.getString(R.string.horse_power)} ${
                                            resources.getString(R.string.required_more_than_zero)
                                        }"
                                else if (s.toString().toDouble() > 20.0) Constants.showAlertForValidation(this@EditBwRR, "${resources.getString(R.string.enter_valid_value)} for ${
                                    resources.getString(R.string.horse_power)}\nMaximum value is 20")
                            } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well ) || selectedWellType == resources.getString(
                                    R.string._dug_cum_bore_well
                                ))
                            ) {
                                // Dug types apply the same zero check and the same limit of 20 as
                                // bore and tube wells.
                                if (s.toString().toDouble() == 0.0)
                                    binding.etHorsePower.error =
                                        "${resources.getString(R.string.horse_power)} ${resources.getString(R.string.required_more_than_zero)}"
                                else if (s.toString().toDouble() > 20.0) Constants.showAlertForValidation(
                                    this@EditBwRR,
                                    "${resources.getString(R.string.enter_valid_value)} for ${
                                        resources.getString(R.string.horse_power)}\nMaximum value is 20")

                            }
                        }
                    } else {
                        // manual devices: the value is only parsed, no limit is checked
                        s.toString().toDouble()
                    }
                }
            }
            // Empty like the other after hooks; all horse power checks happen in onTextChanged.
            override fun afterTextChanged(s: Editable) {

            }
        })
    }
}
