package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Activity whose form inputs are checked live against limits that depend on the chosen well type.
 */
class AddBwRI : AppCompatActivity() {

    /**
     * Holds the display label of the chosen well type and is compared against localized string
     * resources, so it must be set from those same resources. Empty means no type is chosen, and
     * then only the water level check runs.
     */
    private var selectedWellType: String = ""

    // Validates the well measurement fields (diameter, depth, water level, curbing,
    // pulley height and parapet height) against the selected well type as the user types.
    private fun onTextChangeListener() {
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Here and in every other field, checks start at the second character, so a single
                // digit such as "0" or "9" is never checked, while "00" or "0.0" already parse to
                // zero.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well))
                    ) {
                        // A zero value marks the field itself with an error, while a value above
                        // the limit raises an alert dialog instead.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._diameter)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 180.0) {
                            // Bore and tube wells allow a diameter up to 180. The alert appears on
                            // every edit that leaves the value above it, so typing "190" alerts at
                            // the third character and again on each further keystroke while it
                            // stays over 180.
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        resources.getString(R.string._diameter)
                            )
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._diameter)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 40.0) {
                            // Dug and dug-cum-bore wells allow a diameter of at most 40.
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._diameter))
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
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._depth)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 200.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._depth))
                            )
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._depth)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 165.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._depth))
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Unlike the other fields, this check runs for any well type, including when none
                // is selected.
                if (s.toString().length >= 2) {
                    // The depth field must be filled first. Water level is compared with depth's
                    // text as it is now, so changing depth later does not re-check a water level
                    // already entered.
                    if (binding.etDepthMeter.text.toString().isEmpty()) {
                        Constants.showAlertForValidation(
                            this@AddBwRI,
                            resources.getString(R.string.plz_enter) + " " +
                                    Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._depth))
                        )
                    } else if (s.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble()) {
                        // Water level can't be deeper than the well itself
                        Constants.showAlertForValidation(
                            this@AddBwRI,
                            resources.getString(R.string.plz_enter) + " " +
                                    Constants.removeSymbol(
                                        this@AddBwRI,
                                        resources.getString(R.string._valid_water_level)
                                    )
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Curbing uses the same limits as depth: 200 for bore and tube wells and 165 for the dug
        // types.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well)
                                || selectedWellType == resources.getString(R.string._tube_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._curbing)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 200.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._curbing))
                            )
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._curbing)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 165.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRI, resources.getString(R.string._curbing))
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    Log.e(TAG, "onTextChanged s: $s ")
                    Log.e(TAG, "onTextChanged selectedWellType: $selectedWellType ")
                    // Pulley height is checked only for dug and dug-cum-bore wells, with an upper
                    // limit of 5. Bore and tube wells accept any value here.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_cum_bore_well)
                                || selectedWellType == resources.getString(R.string._dug_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etPulleyHeight.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._pulley_height)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 5.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(
                                            this@AddBwRI,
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

        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= 2) {
                    // Parapet height is checked only for the dug types and is capped at 3.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well)
                                || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            binding.etParpatHeight.error = Constants.removeSymbol(
                                this@AddBwRI,
                                resources.getString(R.string._parpat_height)
                            ) + " " + resources.getString(R.string.required_more_than_zero)
                        } else if (s.toString().toDouble() > 3.0) {
                            Constants.showAlertForValidation(
                                this@AddBwRI,
                                resources.getString(R.string.enter_valid_value) + " for " +
                                        resources.getString(R.string._parapet_wall)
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
