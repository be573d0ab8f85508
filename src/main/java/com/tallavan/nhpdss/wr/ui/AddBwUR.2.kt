/*
 * Validates numeric well-survey inputs as they are typed by registering one TextWatcher per
 * EditText inside onTextChangeListener. In every watcher only onTextChanged does any work; the
 * before and after callbacks are empty. Six of the checks depend on selectedWellType, which must
 * already hold one of the localized well-type strings. The horse power check also depends on
 * selectedAbstractDevice, which getChipsSelection is called to refresh just before that field is
 * read. A zero value is reported inline through the field's error property, while a value above
 * the ceiling opens a dialog through Constants.showAlertForValidation.
 */
package com.tallavan.nhpdss.wr.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

// Attaches the text-change validation listeners to the well input fields (hours, days,
// diameter, depths, water level, pulley and parpat heights, horse power) and shows
// validation messages for them.
// Members used here that are declared elsewhere in the class:
//   val binding: AddBwUrBinding
//   private fun getChipsSelection()
class AddBwUR : AppCompatActivity() {

    // hold selected values
    private var selectedWellType = ""
    /**
     * Both selection fields start empty and are compared by string equality against resource
     * strings, so they must hold the localized display text. An empty selectedWellType skips every
     * well-type-dependent check. A value that matches none of the compared strings also skips
     * them, with no message.
     */
    private var selectedAbstractDevice = ""

    /**
     * Each call adds new watchers, because addTextChangedListener adds a watcher rather than
     * replacing one. Calling this more than once would show every error and alert once per
     * registration. It must run after binding is available, since it dereferences every input
     * field.
     */
    private fun onTextChangeListener() {
        // The diameter ceiling depends on the well group: 180 for bore or tube wells and 40 for
        // dug or dug-cum-bore wells. Zero is rejected for both groups.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The check only starts at two characters, so a lone "0" or "9" is never validated.
            // "00" parses to 0.0 and sets the inline error.
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Because the whole current text is re-parsed on every keystroke, an over-limit
                // value shows the alert again for each further character typed. For a bore well,
                // "181" alerts, and "1810" alerts again.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        // resources.getString is called on every keystroke instead of being
                        // cached. The comparison therefore always uses the strings for the current
                        // locale.
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                R.string._tube_well
                            )
                        ) {
                            // Zero and the upper limit are exclusive branches: zero marks the
                            // field inline, and a value above the limit opens a dialog. A value in
                            // between produces no message. The inline error is never cleared here.
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._diameter
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 180) {
                                // The dialog text is the "enter valid value" string, the literal "
                                // for ", and the field label after removeSymbol has processed it.
                                // For example, typing "250" in a bore well's diameter shows this
                                // dialog.
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._diameter
                                        )
                                    )
                                )
                            }
                        } else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            // The dug-well group uses a much lower diameter ceiling. A value of
                            // "45" alerts here, while the same value passes for a bore well.
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._diameter
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 40) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._diameter
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Depth follows the same pattern as diameter, with a ceiling of 200 for bore or tube wells
        // and 165 for dug or dug-cum-bore wells. The water-level watcher below reads this field's
        // text as its upper bound.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // With the two-character minimum, a single-digit depth such as "5" is never
                // range-checked. Starting with "1" and continuing to "16" and "166" alerts only at
                // "166" for a dug well.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                R.string._tube_well
                            )
                        ) {
                            // The same zero test applies to both well groups. Only the ceiling
                            // differs between them.
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._depth
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 200) {
                                // For a bore or tube well, "201" triggers this alert and "200"
                                // does not, because the test is strictly greater than 200.
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._depth
                                        )
                                    )
                                )
                            }
                        } else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            // Dug and dug-cum-bore wells are rejected above 165, so "170" alerts
                            // here but would pass the bore-well branch.
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._depth
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._depth
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The water level is checked against the depth field rather than a fixed constant, and it
        // ignores the selected well type. Its result therefore depends on the order in which the
        // two fields are filled in.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The same two-character minimum applies, so a water level of "5" is never
                // compared with the depth.
                if (s.toString().length >= 2) {
                    // When depth is still blank, the user is prompted to enter depth first. In
                    // that case no comparison is attempted, because there is nothing to parse.
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        // This message joins the "please enter" text with the cleaned depth label,
                        // using a plain space between them.
                        Constants.showAlertForValidation(
                            this@AddBwUR, resources.getString(
                                R.string.plz_enter
                            ) + " " + Constants.removeSymbol(
                                this@AddBwUR, resources.getString(
                                    R.string._depth
                                )
                            )
                        )
                    } else if (s.toString().toDouble() > binding.etDepthMeter.text.toString()
                            .toDouble()
                    ) {
                        // Depth "30" with water level "35" reaches this alert. A water level equal
                        // to the depth, such as "30" and "30", passes because the test is strictly
                        // greater.
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@AddBwUR, resources.getString(
                                    R.string._valid_water_level
                                )
                            )
                        )
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Curbing uses the same limits as depth: 200 for bore or tube wells and 165 for dug or
        // dug-cum-bore wells. It is not compared against the depth field.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Curbing checks also wait for two characters, so "0" alone leaves the field
                // unmarked until a second character arrives.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                R.string._tube_well
                            )
                        ) {
                            // "00" or "0.0" parses to zero and sets the inline curbing error.
                            if (s.toString().toDouble() == 0.0) {
                                binding.etCurbingMeter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._curbing
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 200) {
                                // For a bore or tube well, "205" opens this dialog.
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._curbing
                                        )
                                    )
                                )
                            }
                        } else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            // For a dug or dug-cum-bore well, "166" already exceeds the 165
                            // ceiling and alerts.
                            if (s.toString().toDouble() == 0.0) {
                                binding.etCurbingMeter.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._curbing
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._curbing
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Pulley height is validated only for dug and dug-cum-bore wells. For bore or tube wells
        // the text is accepted without any check.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Two characters are required before any check, so single-digit pulley heights
                // such as "7" pass silently even though they exceed 5. Typing "5.5" alerts once
                // the text reaches three characters and parses to 5.5.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            // A value of "00" marks the pulley field with the inline zero error.
                            if (s.toString().toDouble() == 0.0) {
                                binding.etPulleyHeight.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._pulley_height
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 5) {
                                // The ceiling is strictly above 5, so "5.0" passes and "5.1"
                                // alerts.
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._pulley_height
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Parapet height follows the pulley pattern, with a ceiling of 3 and checks applied only
        // for dug and dug-cum-bore wells.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty()) {
                        // Any other well type, or an empty selection, skips the parapet check
                        // entirely.
                        if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                R.string._dug_cum_bore_well
                            )
                        ) {
                            if (s.toString().toDouble() == 0.0) {
                                binding.etParpatHeight.error =
                                    Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._parpat_height
                                        )
                                    ) + " " + resources.getString(R.string.required_more_than_zero)
                            } else if (s.toString().toDouble() > 3) {
                                // "3.5" exceeds 3 and alerts, while "2.5" passes. Single
                                // characters are never checked, so "4" alone goes unflagged.
                                Constants.showAlertForValidation(
                                    this@AddBwUR,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@AddBwUR, resources.getString(
                                            R.string._parpat_height
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Unlike the other watchers, horse power has no length minimum. Its checks depend on both
        // the abstraction device and the well type, with a ceiling of 20 for every pump type that
        // is checked.
        binding.etHorsePower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The text must be non-empty and must parse as a double, so partial input such as
                // "." is ignored here. A single "0" is validated immediately.
                if (s.toString().isNotEmpty() && s.toString().toDoubleOrNull() != null) {
                    // getChipsSelection is invoked before selectedAbstractDevice is compared, so
                    // any update it makes to that field is visible to the comparisons that follow.
                    getChipsSelection()
                    // For rope-and-pulley or hand-pump devices no message is produced. Only the
                    // electric pump, diesel engine and solar pump set branches are validated.
                    if (selectedAbstractDevice == resources.getString(R.string._rope_and_gully) || selectedAbstractDevice == resources.getString(
                            R.string._hand_pump
                        )
                    ) {
                        s.toString().toDouble()
                    } else if (selectedAbstractDevice == resources.getString(R.string._electric_pump) || selectedAbstractDevice == resources.getString(
                            R.string._diesel_engine
                        ) || selectedAbstractDevice == resources.getString(R.string._solar_pump_set)
                    ) {
                        // With an empty well type nothing is checked, even when a powered device
                        // is selected.
                        if (selectedWellType.isNotEmpty()) {
                            if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                                    R.string._tube_well
                                )
                            ) {
                                // The horse power label is used as it is, without passing through
                                // removeSymbol, in both the error and the alert text.
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etHorsePower.error =
                                        resources.getString(R.string.horse_power) + " " + resources.getString(
                                            R.string.required_more_than_zero
                                        )
                                } else if (s.toString().toDouble() > 20) {
                                    // For a bore or tube well with an electric pump, "25" opens
                                    // this dialog.
                                    Constants.showAlertForValidation(
                                        this@AddBwUR,
                                        resources.getString(R.string.enter_valid_value) + " for " + resources.getString(
                                            R.string.horse_power
                                        )
                                    )
                                }
                            } else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(
                                    R.string._dug_cum_bore_well
                                )
                            ) {
                                // This single-statement if/else has the same zero and above-20
                                // rules as the bore-well branch, so dug wells get identical horse
                                // power limits.
                                if (s.toString().toDouble() == 0.0) binding.etHorsePower.error =
                                    resources.getString(R.string.horse_power) + " " + resources.getString(
                                        R.string.required_more_than_zero
                                    ) else if (s.toString().toDouble() > 20) {
                                    // For a dug well with a diesel engine, "21" alerts and "20"
                                    // passes.
                                    Constants.showAlertForValidation(
                                        this@AddBwUR,
                                        resources.getString(R.string.enter_valid_value) + " for " + resources.getString(
                                            R.string.horse_power
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Summer pumping hours are capped at 24 per day, with no zero check and no dependence on
        // the well type.
        binding.etSummerHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Validation begins at two characters, so "30" alerts while a single digit is
                // never checked.
                if (s.toString().length >= 2) {
                    // "24.5" is greater than 24.0 and alerts, whereas "24" passes.
                    if (s.toString().toDouble() > 24.0) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Winter hours apply the same 24-hour cap and show the same message string as the summer
        // hours field.
        binding.etWinterHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // "25" opens the dialog, and each further character typed while the value
                    // stays above 24 opens it again.
                    if (s.toString().toDouble() > 24.0) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {}
        })
        // Monsoon hours mirror the summer and winter checks, with the same 24-hour cap and the
        // same message.
        binding.etMonsoonHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24.0) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Day counts are parsed as integers and capped at 120. Unlike the hour fields, a single
        // character is enough to trigger the check.
        binding.etSummerDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // length >= 1 means every non-empty text is checked. A value of "9" passes and
                // "121" alerts.
                if (s.toString().length >= 1) {
                    // The limit is strict: 120 passes and 121 shows the alert.
                    if (s.toString().toInt() > 120) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Winter days use the same 120-day cap and the same message string as summer days.
        binding.etWinterDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The check runs from the first character. Typing "130" passes at "1" and "13",
                // then alerts at "130".
                if (s.toString().length >= 1) {
                    if (s.toString().toInt() > 120) {
                        Constants.showAlertForValidation(
                            this@AddBwUR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }
}
