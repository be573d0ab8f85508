package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Screen for editing well details. Numeric fields are range-checked as the user types, with limits
 * that depend on selectedWellType.
 */
class EditAllBwRI : AppCompatActivity() {

    /**
     * Compared against the localized strings _bore_well, _tube_well, _dug_well and
     * _dug_cum_bore_well, so it must hold one of those exact resource strings. While it is empty,
     * only the water level is checked.
     */
    private var selectedWellType: String = ""

    // Checks the well measurements against the limits for the selected well type while typing
    private fun onTextChangeListener() {
        // Diameter limits are 180 for bore and tube wells and 40 for dug and dug-cum-bore wells. A
        // value exactly at the limit is accepted.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Values shorter than two characters are never checked, so a lone "0" gets no
                // error until a second character is typed. The length check already implies
                // isNotEmpty.
                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        // Zero sets an inline error on the field, while an out-of-range value
                        // opens an alert instead. Both "00" and "0.0" parse to 0.0 and set the
                        // error. Nothing here clears the error once the value changes.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._diameter)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 180.0) {
                            // An alert opens on every keystroke while the value stays over the
                            // limit. Typing "1900" for a bore well alerts at "190" and again at
                            // "1900".
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._diameter)
                                )
                            )

                        }


                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._diameter)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 40.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._diameter)
                                )
                            )

                        }


                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })



        // Depth limits are 200 for bore and tube wells and 165 for dug and dug-cum-bore wells.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._depth)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 200.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._depth)
                                )
                            )

                        }


                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._depth)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 165.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._depth)
                                )
                            )

                        }


                    }
                }




            }

            override fun afterTextChanged(s: Editable) {

            }
        })






        // The water level is checked against whatever is currently in the depth field, not against
        // a fixed limit. This check does not depend on the well type.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    // If depth is still empty, the user is asked for depth first, so the numeric
                    // comparison never parses an empty depth string.
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        Constants.showAlertForValidation(
                            this@EditAllBwRI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._depth)
                            )
                        )

                    } else if (s.toString()
                            .toDouble() > binding.etDepthMeter.text.toString()
                            .toDouble()
                    ) {
                        // The comparison is strict, so a water level equal to the depth is
                        // accepted. For example, depth 30 with level 30 passes, and depth 30 with
                        // level 45 alerts. Editing depth afterwards does not recheck the water
                        // level.
                        Constants.showAlertForValidation(
                            this@EditAllBwRI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._valid_water_level)
                            )
                        )

                    }


                }

            }

            override fun afterTextChanged(s: Editable) {


            }
        })


        // Curbing uses the same limits as depth: 200 for bore and tube wells and 165 for dug and
        // dug-cum-bore wells.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._bore_well
                        ) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._curbing)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 200.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._curbing)
                                )
                            )

                        }


                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._curbing)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 165.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._curbing)
                                )
                            )

                        }


                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        // Pulley height is only checked for dug and dug-cum-bore wells, with a limit of 5. Because
        // of the two-character rule, a single digit such as "8" is not checked, while "8.0" is.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    // Logs each checked pulley-height value and the current well type at error
                    // level.
                    Log.e(TAG, "onTextChanged s: $s ")
                    Log.e(TAG, "onTextChanged selectedWellType: $selectedWellType ")
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ) || selectedWellType == resources.getString(
                            R.string._dug_well
                        ))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etPulleyHeight.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._pulley_height)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 5.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._pulley_height)
                                )
                            )

                        }


                    }


                }

            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        // Parapet height is only checked for dug and dug-cum-bore wells, with a limit of 3. For
        // example, "3.5" alerts, while "3.0" is accepted.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etParpatHeight.error = Constants.removeSymbol(
                                this@EditAllBwRI,
                                resources.getString(R.string._parpat_height)
                            ) + " " + resources.getString(R.string.required_more_than_zero)

                        } else if (s.toString().toDouble() > 3.0) {
                            Constants.showAlertForValidation(
                                this@EditAllBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                    this@EditAllBwRI,
                                    resources.getString(R.string._parpat_height)
                                )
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
