/*
 * Checks well measurements as the user types them and flags values that are zero or too large. The
 * shared `selectedWellType` string picks the limits for each field, with one set for bore or tube
 * wells and another for dug or dug-cum-bore wells. Each listener acts only in `onTextChanged`, and
 * only once the field holds at least two characters. A value of zero puts an inline error on the
 * field, and a value over the limit opens a dialog through `Constants.showAlertForValidation`. The
 * water level check is different: it compares against the depth field, not the well type.
 */
package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Activity whose text watchers compare every typed value with the localized well-type names from
 * resources, so validation depends on `selectedWellType` holding one of those exact strings.
 */
class EditBwRI : AppCompatActivity() {
    /**
     * Empty until a well type is chosen. While it is empty, or holds a name that matches none of
     * the compared resource strings, every type-dependent check is skipped, and only the water
     * level check still runs.
     */
    private var selectedWellType: String = ""

    // Text-change listeners on the diameter, depth, water level, curbing, pulley height
    // and parpat height inputs, which validate each value against the selected well type.
    private fun onTextChangeListener() {

        // Bore and tube wells allow a diameter up to 180, while dug and dug-cum-bore wells allow
        // up to 40; in both cases zero is flagged as an inline error.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                // Text shorter than two characters is ignored, so a single character such as "0"
                // or "9" goes unchecked until a second character is typed.
                if (s.toString().length >= 2) {
                    // The first branch covers bore and tube wells. The `else if` below covers dug
                    // and dug-cum-bore wells, and any other value of `selectedWellType` matches
                    // neither branch.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {


                        // Text such as "00" or "0.0" parses to 0.0 and sets the field error
                        // instead of opening a dialog, so zero is shown inline rather than as an
                        // alert.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._diameter)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // The comparison is strict, so 180 is accepted and 181 opens the
                            // dialog. Because this runs on every keystroke, typing "1900" shows
                            // the alert at "190" and again at "1900".
                            if (s.toString().toDouble() > 180) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._diameter)
                                    ))
                            }
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {

                        // Dug and dug-cum-bore wells take the same zero check as the bore branch,
                        // with the same message built from the diameter label.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDiameter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._diameter)
                                ) +" "+
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // With a dug well, "45" opens the dialog and "35" passes without any
                            // message.
                            if (s.toString().toDouble() > 40) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._diameter)
                                    ))
                            }
                        }
                    }
                }
            }

            // Nothing is done after the edit; all checks live in `onTextChanged`.
            override fun afterTextChanged(s: Editable) {}
        })

        // Depth limits are 200 for bore and tube wells and 165 for dug and dug-cum-bore wells. The
        // water level check below reads this field's text as its upper bound.
        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                // Uses the same two-character minimum as the diameter field, so a one-digit depth
                // is not range-checked.
                if (s.toString().length >= 2) {

                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {


                        // A zero depth sets the inline error on `etDepthMeter`, using the depth
                        // label with symbols removed by `Constants.removeSymbol`.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._depth)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // For a bore or tube well, 200 passes and 200.5 opens the dialog.
                            if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._depth)
                                    ))
                            }
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {

                        if (s.toString().toDouble() == 0.0) {
                            binding.etDepthMeter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._depth)
                                ) +" "+
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // For a dug well, 165 passes and 166 opens the dialog.
                            if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._depth)
                                    ))
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Water level is not checked against well type; its only rule is that it must not be
        // larger than the depth already entered.
        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                if (s.toString().length >= 2) {

                    if (binding.etDepthMeter.text.toString().toDoubleOrNull() == null)
                        Constants.showAlertForValidation(
                            this@EditBwRI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditBwRI,
                                resources.getString(R.string._depth)
                            ))
                    else if (s.toString().toDouble() > binding.etDepthMeter.text.toString()
                            .toDouble()
                    ) {
                        // Reached when the water level exceeds the depth. With depth 12, "15"
                        // opens this dialog, while "12" is equal and passes.
                        Constants.showAlertForValidation(
                            this@EditBwRI,
                            resources.getString(R.string.plz_enter) + " " + Constants.removeSymbol(
                                this@EditBwRI,
                                resources.getString(R.string._valid_water_level)
                            ))
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Curbing uses the same limits as depth: zero is flagged inline, and values above 200 for
        // bore or tube wells or above 165 for dug or dug-cum-bore wells open a dialog.
        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                // The two-character minimum applies here too before any parsing happens.
                if (s.toString().length >= 2) {

                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(
                            R.string._tube_well
                        ))
                    ) {


                        // The zero case writes its error to `etCurbingMeter` using the curbing
                        // label.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._curbing)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // For a bore or tube well, 201 opens the dialog and 200 passes.
                            if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._curbing)
                                    ))
                            }
                        }
                    } else if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {

                        if (s.toString().toDouble() == 0.0) {
                            binding.etCurbingMeter.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._curbing)
                                ) +" "+
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // For a dug or dug-cum-bore well, 170 opens the dialog and 165 passes.
                            if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._curbing)
                                    ))
                            }
                        }
                    }


                }
            }

            // Nothing is done after the edit, as with the other watchers.
            override fun afterTextChanged(s: Editable) {}
        })

        // Pulley height is checked only for dug and dug-cum-bore wells; for bore and tube wells
        // any value is accepted.
        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                if (s.toString().length >= 2) {

                    // Logs each keystroke that passes the length check, at error level, together
                    // with the current well type.
                    Log.e(TAG, "onTextChanged s: $s ")
                    Log.e(TAG, "onTextChanged selectedWellType: $selectedWellType ")
                    // Only dug-cum-bore and dug wells are matched, so bore, tube, empty and
                    // unrecognized well types skip every pulley check.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_cum_bore_well
                        ) || selectedWellType == resources.getString(R.string._dug_well))
                    ) {


                        // A value such as "00" sets the inline pulley height error.
                        if (s.toString().toDouble()== 0.0) {
                            binding.etPulleyHeight.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._pulley_height)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // The limit is 5, so "5.0" passes and "5.5" opens the dialog. A
                            // single-character entry such as "9" never gets this far because of
                            // the two-character minimum.
                            if (s.toString().toDouble() > 5) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._pulley_height)
                                    ))
                            }
                        }


                    }


                }
            }

            // Nothing is done after the edit.
            override fun afterTextChanged(s: Editable) {}
        })

        // Parpat height, like pulley height, is validated only for dug and dug-cum-bore wells.
        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {

                if (s.toString().length >= 2) {

                    // Any well type other than dug or dug-cum-bore leaves this field unchecked.
                    if (selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(
                            R.string._dug_well
                        ) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))
                    ) {


                        // Zero sets the inline error, built from the parpat height label and the
                        // "required more than zero" text.
                        if (s.toString().toDouble() == 0.0) {
                            binding.etParpatHeight.error =
                                Constants.removeSymbol(
                                    this@EditBwRI,
                                    resources.getString(R.string._parpat_height)
                                ) + " " +
                                        resources.getString(R.string.required_more_than_zero)
                        } else {

                            // The limit is 3, so "3.0" passes and "3.5" opens the dialog. Because
                            // of the two-character minimum, "4" is not checked until it becomes
                            // something like "4.".
                            if (s.toString().toDouble() > 3) {
                                Constants.showAlertForValidation(
                                    this@EditBwRI,
                                    resources.getString(R.string.enter_valid_value) + " for " + Constants.removeSymbol(
                                        this@EditBwRI,
                                        resources.getString(R.string._parpat_height)
                                    ))
                            }
                        }
                    }
                }
            }

            // Nothing is done after the edit; this watcher ends the set attached in
            // `onTextChangeListener`.
            override fun afterTextChanged(s: Editable) {}
        })

    }
}
