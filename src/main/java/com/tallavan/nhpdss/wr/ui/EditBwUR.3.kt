/*
 * Validates the numeric fields of a well-editing screen as the user types, with one TextWatcher
 * attached to each input field. Each watcher works in onTextChanged: once the text is long enough,
 * it parses the value and compares it with a zero floor and an upper limit. A value above the
 * limit is reported through a modal alert from Constants.showAlertForValidation, while a zero
 * value sets an inline error on the field itself. The limits for diameter, depth, curbing, pulley,
 * parapet and horse power depend on the well type in selectedWellType, and horse power also
 * depends on selectedAbstractDevice, so these two fields must hold the matching resource texts
 * before those checks can apply.
 */
package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Activity whose shown logic is per-keystroke field validation; the two selection fields below are
 * the state shared by every watcher that depends on well type or device.
 */
class EditBwUR : AppCompatActivity() {
    /**
     * Holds the display text of the chosen well type and is compared by equality with localized
     * strings such as R.string._bore_well. While it is empty or matches none of the four well
     * types, the diameter, depth, curbing, pulley, parapet and horse-power checks are all skipped.
     */
    private var selectedWellType: String = ""
    /**
     * Holds the display text of the chosen lifting device. Only the horse-power watcher reads it,
     * right after calling getChipsSelection(), to decide whether horse-power limits apply at all.
     */
    private var selectedAbstractDevice: String = ""

    // Checks each entered well value against its limits while the user types.
    private fun onTextChangeListener() {
        // Summer hours are checked only from the second character on, so a lone digit such as 9 or
        // 0 passes without feedback. With two or more characters, 25 raises the alert because 25.0
        // exceeds 24, and 00 or 0.0 sets the zero error.
        binding.etSummerHour.addTextChangedListener(object : TextWatcher {
            // These watchers use only onTextChanged; the before and after callbacks are required
            // by TextWatcher and are left empty.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The upper bound is tested first and the zero test is an else branch, so one
                    // value never triggers both the alert and the inline error.
                    if (s.toString().toDouble() > 24){
                        // Summer hours use their own ready-made message, while winter and monsoon
                        // build a "valid value for <label>" message from parts.
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_summer_hours))
                    }else if (s.toString().toDouble() == 0.0){
                        // Zero is flagged inline on the field instead of through an alert;
                        // removeSymbol is applied to the label before the "required more than
                        // zero" text is appended.
                        binding.etSummerHour.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._summer_hour)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Winter hours follow the same two-character rule and the same 0-to-24 bounds as summer
        // hours.
        binding.etWinterHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24){
                        // The message is built as enter_valid_value, then the literal " for ",
                        // then the winter label after removeSymbol; the " for " text is not a
                        // resource.
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._winter_hour)))
                    }else if (s.toString().toDouble() == 0.0){
                        binding.etWinterHour.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._winter_hour)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Monsoon hours use the same bounds and threshold as winter hours, with the monsoon label
        // in both messages.
        binding.etMonsoonHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._monsoon_hours)))
                    }else if (s.toString().toDouble() == 0.0){
                        binding.etMonsoonHour.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._monsoon_hours)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Days are parsed as whole numbers and checked from the first character, so a single 0
        // sets the error at once. An entry of 32 raises the alert at its second digit, while a
        // lone 3 passes because 3 is not above 31.
        binding.etSummerDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 1) {
                    if (s.toString().toInt() > 31){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_summer_days))
                    }else if (s.toString().toInt() == 0){
                        binding.etSummerDays.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._summer_days)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Winter days mirror summer days: whole numbers from 1 to 31, with the composed "valid
        // value for" alert.
        binding.etWinterDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 1) {
                    if (s.toString().toInt() > 31){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._winter_days)))
                    }else if (s.toString().toInt() == 0){
                        binding.etWinterDays.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._winter_days)) +" "+ resources.getString(R.string.required_more_than_zero)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // The diameter limit depends on well type: bore or tube wells allow up to 180 and dug or
        // dug-cum-bore wells up to 40. For example, 50 is accepted for a bore well but raises the
        // alert for a dug well.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well)
                                ))
                    {
                        // Within each branch, zero is tested before the upper limit, so 0.0 gets
                        // the inline error and never the alert.
                        if (s.toString().toDouble() == 0.0){
                            binding.etDiameter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._diameter)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 180){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._diameter)))
                        }
                    }else if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etDiameter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._diameter)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 40){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._diameter)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Depth uses the same well-type split, with a limit of 200 for bore or tube wells and 165
        // for dug types. The water-level watcher below also reads this field's text.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // As with the other decimal fields, a one-character depth such as 0 is not checked
                // until a second character is typed.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etDepthMeter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._depth)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 200){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._depth)) )
                        }
                    }else if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etDepthMeter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._depth)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 165){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._depth)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // The current water level is checked against the depth field rather than against a fixed
        // limit, and only once it has two characters.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // While depth is still empty, the user is asked to enter depth and no
                    // comparison is made, because there is no depth value to parse.
                    if (binding.etDepthMeter.text.toString().isEmpty()){
                        Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.plz_enter) +" "+ resources.getString(R.string._depth))
                    }
                        else if (s.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()){
                            // With a depth of 50, a level of 60 raises this alert. A level equal
                            // to depth passes because the test is strictly greater than. This
                            // field has no zero check.
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.plz_enter) +" "+Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._valid_water_level)))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Curbing shares the depth limits: 200 for bore or tube wells and 165 for dug or
        // dug-cum-bore wells, with zero flagged inline.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etCurbingMeter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._curbing)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 200){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._curbing)))
                        }
                    }else if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etCurbingMeter.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._curbing)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 165){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._curbing)))
                        }
                    }

                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Pulley height is checked only for dug and dug-cum-bore wells, with a ceiling of 5; for
        // bore or tube wells, or with no well type selected, any value passes. Because of the
        // two-character rule, a lone 6 passes but 6.0 raises the alert.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etPulleyHeight.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._pulley_height)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 5){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for " + Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._pulley_height)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Parapet height is likewise checked only for dug types, with a ceiling of 3. The inline
        // error uses the _parpat_height label, while the alert uses _parapet_wall.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()
                        && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                ))
                    {
                        if (s.toString().toDouble() == 0.0){
                            binding.etParpatHeight.error = Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._parpat_height)) +" "+ resources.getString(R.string.required_more_than_zero)
                        }else if (s.toString().toDouble() > 3){
                            Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for "+ Constants.removeSymbol(this@EditBwUR, resources.getString(R.string._parapet_wall)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Horse power is checked from the first character. On every keystroke it calls
        // getChipsSelection() before comparing selectedAbstractDevice, so the device test sees
        // whatever that call leaves in the field.
        binding.etHorsePower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    getChipsSelection()
                    // For rope-and-gully or hand-pump devices, the value is only parsed; no limit
                    // and no zero error apply.
                    if (selectedAbstractDevice == resources.getString(R.string._rope_and_gully)
                        || selectedAbstractDevice == resources.getString(R.string._hand_pump))
                    {
                       s.toString().toDouble()
                    }else if (selectedAbstractDevice == resources.getString(R.string._electric_pump)
                        || selectedAbstractDevice == resources.getString(R.string._diesel_engine)
                        || selectedAbstractDevice == resources.getString(R.string._solar_pump_set))
                    {
                        // For electric, diesel or solar devices, both well-type groups use the
                        // same ceiling of 20, so 25 raises the alert whichever well type is
                        // chosen. If the well type matches neither group, nothing is checked.
                        if (selectedWellType.isNotEmpty()
                            && (selectedWellType == resources.getString(R.string._bore_well)
                                    || selectedWellType == resources.getString(R.string._tube_well)
                                    ))
                        {
                            if (s.toString().toDouble() == 0.0){
                                // Unlike the other fields, this message uses the horse_power label
                                // as it stands, without removeSymbol.
                                binding.etHorsePower.error = resources.getString(R.string.horse_power) +" "+ resources.getString(R.string.required_more_than_zero)
                            }else if (s.toString().toDouble() > 20){
                                Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for "+ resources.getString(R.string.horse_power))
                            }
                        }else if (selectedWellType.isNotEmpty()
                            && (selectedWellType == resources.getString(R.string._dug_well)
                                    || selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                    ))
                        {
                            // The dug-type branch repeats the bore/tube logic with the same zero
                            // rule and the same limit of 20.
                            if (s.toString().toDouble() == 0.0){
                                binding.etHorsePower.error = resources.getString(R.string.horse_power) +" "+ resources.getString(R.string.required_more_than_zero)
                            }else if (s.toString().toDouble() > 20){
                                Constants.showAlertForValidation(this@EditBwUR, resources.getString(R.string.enter_valid_value)+ " for "+ resources.getString(R.string.horse_power) )
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }
}
