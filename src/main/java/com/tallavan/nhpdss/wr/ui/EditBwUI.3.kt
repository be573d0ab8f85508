/*
 * Checks the well measurements typed on an edit screen as each keystroke changes a field, and
 * warns when a value is zero or out of range. One listener is attached to each of six inputs:
 * diameter, depth, current water level, curbing, pulley height and parpat height. Most limits are
 * picked by comparing the shared selectedWellType against string resources. Water level is instead
 * checked against the depth field's current text. A zero value is marked inline as an error on the
 * field, while a value above its limit opens an alert through Constants.showAlertForValidation.
 */
package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

class EditBwUI : AppCompatActivity() {

    /**
     * Read by every watcher on each keystroke, so it must be assigned before the user types into
     * any of these fields. It is matched by exact equality with resource text such as
     * R.string._bore_well, and an empty value or an unmatched name skips the well-type checks.
     */
    private lateinit var selectedWellType: String

    // Validates the measurement inputs as they are typed, with limits that depend on the selected well type.
    private fun onTextChangeListener() {
        // Diameter limits: above zero and at most 180 for bore or tube wells, and at most 40 for
        // dug or dug-cum-bore wells.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {

            // Left empty here and in the other watchers, because all the checks need the text
            // after the change, which onTextChanged already receives.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            // Nothing is checked until the text has at least two characters, so a first digit such
            // as "0" or "9" passes silently. Typing "00" or "0." does reach the zero check.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // isNullOrEmpty only rules out the empty string here, because the field is a
                    // non-null String. The two branches cover two pairs of well types, and any
                    // other type gets no diameter check.
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(R.string._tube_well))) {
                        // Zero is treated as missing data and flagged inline on the field, not
                        // with a dialog. For example, "0.0" parses to 0.0 and sets the error text
                        // built from the diameter label and R.string.required_more_than_zero.
                        if (s.toString().toDouble() == 0.0) {

                            binding.etDiameter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._diameter)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 180.0) {

                            // Fires on every keystroke while the value stays above the limit. For
                            // a bore well, typing "2000" alerts at "200" (200.0 > 180.0) and again
                            // at "2000", while "180" itself passes because the test is strictly
                            // greater.
                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._diameter)
                                )
                            )

                        }
                    } else if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        // Dug well types get the tighter limit. "45" parses to 45.0, which is
                        // above 40.0 and raises the alert, while "35" passes with no message.
                        if (s.toString().toDouble() == 0.0) {

                            binding.etDiameter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._diameter)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 40.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._diameter)
                                )
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Depth limits: at most 200 for bore or tube wells and at most 165 for dug types. The
        // water-level watcher below reads this field's text as its upper bound.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(R.string._tube_well))) {
                        // Same inline zero check as the diameter field, using the depth label in
                        // the message.
                        if (s.toString().toDouble() == 0.0) {

                            binding.etDepthMeter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._depth)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 200.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._depth)
                                )
                            )

                        }
                    } else if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        // For dug types, "170" gives 170.0 > 165.0 and raises the alert, while
                        // "165" is accepted.
                        if (s.toString().toDouble() == 0.0) {

                            binding.etDepthMeter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._depth)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 165.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._depth)
                                )
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Unlike the other fields, this check does not depend on the well type. It only requires
        // that the water level not exceed the depth already entered.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // Depth must be filled first. While it is empty, each water-level keystroke of
                    // two or more characters asks for depth, and no number comparison is made.
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        Constants.showAlertForValidation(
                            this@EditBwUI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditBwUI,
                                resources.getString(R.string._depth)
                            )
                        )
                    } else if (s.toString().toDouble() > binding.etDepthMeter.text.toString()
                            .toDouble()
                    ) {
                        // Both texts are parsed on every keystroke, so later edits to depth do not
                        // re-run this check. For example, with depth "30", water level "35" gives
                        // 35.0 > 30.0 and raises the alert. "30" is allowed because equal values
                        // pass.
                        Constants.showAlertForValidation(
                            this@EditBwUI,
                            resources.getString(R.string.plz_enter)
                                    + " " + Constants.removeSymbol(
                                this@EditBwUI,
                                resources.getString(R.string._valid_water_level)
                            )
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        // Curbing uses the same limits as depth: 200 for bore or tube wells and 165 for dug types.
        // The zero check is also the same.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(R.string._tube_well))) {
                        if (s.toString().toDouble() == 0.0) {

                            binding.etCurbingMeter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._curbing)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 200.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._curbing)
                                )
                            )

                        }
                    } else if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {

                            binding.etCurbingMeter.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._curbing)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 165.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._curbing)
                                )
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Pulley height is only checked for dug and dug-cum-bore wells. For bore, tube or any
        // other type, this listener does nothing at all.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        // For dug types, "10" gives 10.0 > 5.0 and raises the alert, while "4.5"
                        // passes.
                        if (s.toString().toDouble() == 0.0) {

                            binding.etPulleyHeight.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._pulley_height)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 5.0) {

                            Constants.showAlertForValidation(this@EditBwUI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditBwUI, resources.getString(R.string._pulley_height)
                                )
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Parpat height is checked only for the two dug well types, with an upper limit of 3. For
        // example, "3.5" parses to 3.5, which is above 3.0 and raises the alert.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (!selectedWellType.isNullOrEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {

                            binding.etParpatHeight.error =
                                Constants.removeSymbol(this@EditBwUI, resources.getString(R.string._parpat_height)) + " " + resources.getString(
                                    R.string.required_more_than_zero
                                )

                        } else if (s.toString().toDouble() > 3.0) {

                            // Unlike the other range alerts, this message has only the generic
                            // valid-value text and no field name appended.
                            Constants.showAlertForValidation(
                                this@EditBwUI,
                                resources.getString(R.string.enter_valid_value)
                            )

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

    }


}
