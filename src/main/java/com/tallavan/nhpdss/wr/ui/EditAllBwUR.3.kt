/*
 * Validates the numeric inputs of a well-editing screen as the user types, with one TextWatcher
 * per field that does its work in onTextChanged and leaves the other two callbacks empty. Each
 * watcher parses the field's current text. A zero value sets an inline error on that field, and a
 * value above an upper bound calls showAlertForValidation. For diameter, depth, curbing, pulley,
 * parapet and horse power, the bound is chosen by comparing selectedWellType with localized
 * well-type strings. The water level watcher reads the depth field's text, which ties those two
 * inputs together.
 */
package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants.removeSymbol
import com.tallavan.nhpdss.wr.utils.Constants.showAlertForValidation

/**
 * Activity whose watchers capture this@EditAllBwUR for alerts and call resources.getString on
 * every keystroke, so labels and well-type names are looked up fresh each time a field changes.
 */
class EditAllBwUR : AppCompatActivity() {

    /**
     * Label of the chosen well type, compared by string equality with R.string._bore_well,
     * _tube_well, _dug_well and _dug_cum_bore_well. While it holds none of these, the
     * well-type-dependent watchers skip all checks. The hour, day and water level watchers never
     * read it.
     */
    private var selectedWellType = ""

    // Attaches text-change validation listeners to the hour, day, diameter, depth, water level,
    // curbing, pulley, parapet and horse power inputs.
    private fun onTextChangeListener() {
        // Summer hours are checked only once the text has at least two characters, so a single "0"
        // or "9" is never flagged. "30" parses to 30.0, which exceeds 24 and gives an alert, while
        // "00" parses to 0.0 and sets the inline error.
        binding.etSummerHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs after every edit, and s is the whole current text rather than just the inserted
            // part, so each check sees the full value.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The length counts characters, not digits, so entries such as "5." or ".5" also
                // pass this gate and are parsed as 5.0 and 0.5.
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    } else if (s.toString().toDouble() == 0.0) {
                        // Zero gets an inline error on the field itself rather than an alert. The
                        // message is the removeSymbol form of the field label, one space, then the
                        // required_more_than_zero text.
                        binding.etSummerHour.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._summer_hour))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Winter hours follow the summer-hour rules: at least two characters, an alert above 24,
        // and the inline error at exactly zero.
        binding.etWinterHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    } else if (s.toString().toDouble() == 0.0) {
                        binding.etWinterHour.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._winter_hour))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Monsoon hours use the same thresholds as the other two seasons, with the zero error
        // labelled from R.string._monsoon_hours.
        binding.etMonsoonHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (s.toString().toDouble() > 24) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_hours)
                        )
                    } else if (s.toString().toDouble() == 0.0) {
                        binding.etMonsoonHour.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._monsoon_hours))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Summer days are parsed as Int and bounded by 31.
        binding.etSummerDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Unlike the hour fields, any non-empty text is checked. A single "0" already sets
                // the error, "32" raises an alert, and "31" passes.
                if (s.toString().isNotEmpty()) {
                    if (s.toString().toInt() > 31) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    } else if (s.toString().toInt() == 0) {
                        // The comparison is on the parsed Int, so "00" counts as zero as well and
                        // gets the error labelled with _summer_days.
                        binding.etSummerDays.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._summer_days))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Winter days use the same integer rules as summer days: a bound of 31, with zero flagged.
        binding.etWinterDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (s.toString().toInt() > 31) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            resources.getString(R.string.enter_valid_summer_days)
                        )
                    } else if (s.toString().toInt() == 0) {
                        binding.etWinterDays.error =
                            "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._winter_days))} ${
                                resources.getString(
                                    R.string.required_more_than_zero
                                )
                            }"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Diameter limits depend on the well type: bore and tube wells allow up to 180, and dug
        // and dug-cum-bore wells up to 40. Zero is flagged for both groups.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Because of the two-character minimum, a one-digit diameter is accepted
                // unchecked. With a dug well, "45" exceeds 40 and alerts, while with a bore well
                // the same value passes.
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        // Zero is tested before the upper bound, so a value gets either the inline
                        // error or the alert, never both.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._diameter))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 180) {
                            // The alert text is the enter_valid_value string followed by " for "
                            // and the diameter label passed through removeSymbol.
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._diameter)
                                    )
                                }"
                            )

                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        // Dug and dug-cum-bore wells share the tighter limit of 40.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._diameter))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 40) {
                            // The alert matches the bore and tube branch; for example, "40.5" with
                            // a dug well alerts here.
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._diameter)
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Depth limits are 200 for bore and tube wells and 165 for dug and dug-cum-bore wells. For
        // example, "180" passes for a tube well but alerts for a dug well.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        // Zero depth sets the inline error on the depth field only. The water
                        // level watcher still treats that text as a filled-in depth.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._depth))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 200) {
                            // Values above 200 alert, naming the depth label; exactly 200 passes
                            // because the test is strictly greater than.
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._depth)
                                    )
                                }"
                            )
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        // Dug types flag zero the same way, and the bound checked next is 165.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._depth))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 165) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._depth)
                                    )
                                }"
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The current water level must not exceed the depth. The depth text is read only when this
        // field changes, so editing depth afterwards does not recheck the water level.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // With depth "40", a water level of "45" alerts, while "35" and "40" pass. An
                // empty depth field produces a request for depth instead of a comparison.
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        showAlertForValidation(
                            this@EditAllBwUR,
                            "${resources.getString(R.string.plz_enter)} ${resources.getString(R.string._depth)}"
                        )
                    } else if (s.toString().toDouble() > binding.etDepthMeter.text.toString()
                            .toDouble()
                    ) {
                        // This check does not read selectedWellType, so it applies whatever the
                        // well type is, including none.
                        showAlertForValidation(
                            this@EditAllBwUR,
                            "${resources.getString(R.string.plz_enter)} ${
                                removeSymbol(
                                    this@EditAllBwUR,
                                    resources.getString(R.string._valid_water_level)
                                )
                            }"
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Curbing uses the same figures as depth: 200 for bore and tube wells and 165 for dug
        // types, with zero flagged in both groups.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._curbing))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 200) {
                            // Above 200, bore and tube wells get an alert naming the curbing
                            // label.
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._curbing)
                                    )
                                }"
                            )

                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        // Dug types flag zero curbing and alert above 165, the same figures the
                        // depth watcher uses for them.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error =
                                "${removeSymbol(this@EditAllBwUR, resources.getString(R.string._curbing))} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 165) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._curbing)
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Pulley height is checked only for dug and dug-cum-bore wells. For bore, tube or no
        // selected type, every value is accepted.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // With the two-character gate and a bound of 5, a lone "7" is not checked, "10" or
                // "5.5" alerts, and "5.0" passes because it equals the bound.
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        // Zero is flagged once it has two characters, for example "00" or "0.0".
                        if (s.toString().toDouble() == 0.0) {
                            binding.etPulleyHeight.error =
                                "${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._pulley_height)
                                    )
                                } ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 5) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._pulley_height)
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Parapet height is likewise checked only for dug and dug-cum-bore wells, with a bound of
        // 3. "3.5" alerts, "2.5" passes, and a lone "4" is not checked.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etParpatHeight.error =
                                "${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._parpat_height)
                                    )
                                } ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 3) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    removeSymbol(
                                        this@EditAllBwUR,
                                        resources.getString(R.string._parapet_wall)
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Horse power has a bound of 20 for both well-type groups and no checks at all when
        // selectedWellType matches neither. "25" alerts for a bore or a dug well.
        binding.etHorsePower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // The number is two-digit or more
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            // The horse_power label is used directly, without the removeSymbol
                            // call applied to the other fields' labels.
                            binding.etHorsePower.error =
                                "${resources.getString(R.string.horse_power)} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 20) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    resources.getString(
                                        R.string.horse_power
                                    )
                                }"
                            )

                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ))
                    ) {
                        // This branch repeats the zero test and the bound of 20 from the bore and
                        // tube branch, so the outcome is the same for both groups.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etHorsePower.error =
                                "${resources.getString(R.string.horse_power)} ${
                                    resources.getString(
                                        R.string.required_more_than_zero
                                    )
                                }"
                        } else if (s.toString().toDouble() > 20) {
                            showAlertForValidation(
                                this@EditAllBwUR,
                                "${resources.getString(R.string.enter_valid_value)} for ${
                                    resources.getString(
                                        R.string.horse_power
                                    )
                                }"
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

    }

}
