/*
 * Checks the numeric fields of a well entry screen while the user types. Each input field gets its
 * own TextWatcher, and only onTextChanged does any work: it parses the current text and compares
 * it with a bound. Diameter, depth, curbing, pulley, parapet and horse power limits depend on the
 * well type string in selectedWellType. Horse power also depends on selectedAbstractDevice, which
 * is read right after getChipsSelection() is called. A zero value sets an inline error on the
 * field itself, while a value over the maximum opens an alert through
 * Constants.showAlertForValidation.
 */
package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

// Attaches the text-change listeners to the input fields and validates each entered value
// against limits that depend on the selected well type and abstract device.
class AddBwRR: AppCompatActivity() {

    //region Member Variables
    private lateinit var selectedWellType: String      // Selected Well Type(Bore Well, Tube Well...)
    /**
     * Read only by the horse power watcher, after getChipsSelection() runs. Rope and gully or hand
     * pump skip the limit, and electric pump, diesel engine or solar pump set get the well type
     * limits.
     */
    private lateinit var selectedAbstractDevice: String // Selected Abstract Device (Rope And Gully...)
    //endregion


    private fun onTextChangeListener(){


        // The hour checks start at two characters, so a single digit such as 9 is never compared,
        // while 25 or 24.5 is above 24.0 and raises the alert. onTextChanged runs on every edit,
        // so each further keystroke while the value stays above the limit shows the alert again.
        binding.etSummerHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (s.toString().toDouble() > 24.0){
                        // Summer hours use their own message string, while winter and monsoon
                        // build theirs from the generic valid value text plus the field label.
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_summer_hours))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Same 24.0 bound and two character gate as summer hours; only the message differs.
        binding.etWinterHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (s.toString().toDouble() > 24.0){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " + resources.getString(R.string._winter_hour))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Monsoon hours share the 24.0 bound; a value such as 30 alerts, while 24 passes because
        // the comparison is strictly greater.
        binding.etMonsoonHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (s.toString().toDouble() > 24.0){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " + resources.getString(R.string._monsoon_hours))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Days are checked from the first character and parsed as Int with 120 as the bound: 120
        // passes and 121 raises the alert. Days get no zero check.
        binding.etSummerDays.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=1){
                    if (s.toString().toInt() > 120){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_summer_days))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Winter days repeat the summer days rule with the generic message.
        binding.etWinterDays.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=1){
                    if (s.toString().toInt() > 120){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " + resources.getString(R.string._winter_days))
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // The diameter bound depends on well type: bore and tube wells allow up to 180, and dug
        // and dug-cum-bore wells allow up to 40. Any other type gets no check. For example, 50
        // passes for a bore well but alerts for a dug well.
        binding.etDiameter.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    // This watcher alone tests isInitialized before comparing, so a diameter typed
                    // before any well type is chosen is simply not checked.
                    if(::selectedWellType.isInitialized && selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                            // Zero is marked on the field with error instead of an alert. Because
                            // of the two character gate, 00 or 0.0 is caught but a lone 0 is not.
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._diameter)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 180) {
                                // The maximum is written into the message as fixed text, so it has
                                // to be changed together with the comparison above it.
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._diameter))+ "\n"+
                                        "Maximum value is 180")
                            }
                        }
                        else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDiameter.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._diameter)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 40) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._diameter))+ "\n"+
                                        "Maximum value is 40")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Depth allows up to 200 for bore and tube wells and up to 165 for dug and dug-cum-bore
        // wells. It uses the same zero error and two character gate as diameter.
        binding.etDepthMeter.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(this@AddBwRR, resources.getString(R.string._depth)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 200) {
                                // As with diameter, the number in this message must match the 200
                                // in the comparison.
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._depth))+ "\n"+
                                        "Maximum value is 200")
                            }
                        }
                        else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etDepthMeter.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._depth)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 165) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._depth))+ "\n"+
                                        "Maximum value is 165")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Current water level is compared with the depth field rather than a fixed bound, so depth
        // needs to be filled first. While depth is empty, every change of two or more characters
        // asks for depth instead.
        binding.etCurrWaterLevel.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if (binding.etDepthMeter.text.toString().isEmpty()){
                        Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.plz_enter) + " " +
                                Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._depth)))
                    }else{
                        // If the depth text does not parse, the fallback Double.MAX_VALUE means no
                        // level can exceed it. With depth 50, a level of 60 raises the valid water
                        // level alert, while 45 passes.
                        if (s.toString().toDouble() > (binding.etDepthMeter.text.toString().toDoubleOrNull() ?: Double.MAX_VALUE)) {
                            Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.plz_enter) + " " +
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._valid_water_level)))
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Curbing is gated on the text parsing as a Double instead of on length. For bore and tube
        // wells, even a single 0 sets the error, and values above 200 alert.
        binding.etCurbingMeter.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().toDoubleOrNull() != null){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etCurbingMeter.error =
                                    Constants.removeSymbol(this@AddBwRR, resources.getString(R.string._curbing)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 200) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._curbing))+ "\n"+
                                        "Maximum value is 200")
                            }
                        }
                        else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            // Dug and dug-cum-bore wells add the two character gate on top of the
                            // parse check. Here a lone digit is skipped and the maximum is 165.
                            if (s.toString().length >=2){
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etCurbingMeter.error =
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._curbing)) + " " +
                                                resources.getString(R.string.required_more_than_zero)

                                } else if (s.toString().toDouble() > 165) {
                                    Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                            Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._curbing))+ "\n"+
                                            "Maximum value is 165")
                                }
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Pulley height is validated only for dug and dug-cum-bore wells, with 5 as the maximum;
        // other well types are never checked. Since two characters are needed, 6 alone is not
        // flagged but 6.0 or 10 is.
        binding.etPulleyHeight.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    // Both log lines run on every change of two or more characters, before the
                    // well type test.
                    Log.e(TAG,"onTextChanged s: $s ")
                    Log.e(TAG,"onTextChanged selectedWellType: $selectedWellType ")
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._dug_cum_bore_well) || selectedWellType == resources.getString(R.string._dug_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etPulleyHeight.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._pulley_height)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 5) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._pulley_height))+ "\n"+
                                        "Maximum value is 5.0")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })


        // Parapet height follows the pulley pattern with a maximum of 3, again only for dug well
        // types. The alert uses the parapet wall label directly, while the zero error passes the
        // parpat height label through removeSymbol.
        binding.etParpatHeight.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >=2){
                    if(selectedWellType.isNotEmpty()){
                        if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                            if (s.toString().toDouble() == 0.0) {
                                binding.etParpatHeight.error =
                                    Constants.removeSymbol(this@AddBwRR,resources.getString(R.string._parpat_height)) + " " +
                                            resources.getString(R.string.required_more_than_zero)

                            } else if (s.toString().toDouble() > 3) {
                                Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for " +
                                        resources.getString(R.string._parapet_wall) + "\n"+
                                        "Maximum value is 3")
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Horse power is gated on the text being a valid number, so a partial entry such as a lone
        // minus sign is ignored.
        binding.etHorsePower.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().toDoubleOrNull() != null){
                    // Called on every qualifying change, before the device comparison, which then
                    // reads selectedAbstractDevice.
                    getChipsSelection()
                    if (selectedAbstractDevice == resources.getString(R.string._rope_and_gully) || selectedAbstractDevice == resources.getString(R.string._hand_pump)){
                        // Manual devices have no horse power limit; the value is only parsed
                        s.toString().toDouble()
                    }else if(selectedAbstractDevice == resources.getString(R.string._electric_pump) || selectedAbstractDevice == resources.getString(R.string._diesel_engine) || selectedAbstractDevice == resources.getString(R.string._solar_pump_set)){
                        // For the three powered devices, both well type groups apply the same
                        // rules: zero sets the error and anything above 20 alerts, so 25 alerts
                        // for a bore well and a dug well alike. A well type outside both groups,
                        // or a device outside both lists, gets no check.
                        if(selectedWellType.isNotEmpty()){
                            if (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well)){
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etHorsePower.error =
                                        resources.getString(R.string.horse_power) + " " +
                                                resources.getString(R.string.required_more_than_zero)

                                } else if (s.toString().toDouble() > 20) {
                                    // The 20 in this message and the one in the dug well branch
                                    // below must be kept in step with their comparisons.
                                    Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for "+ resources.getString(R.string.horse_power) + "\n"+
                                            "Maximum value is 20")
                                }
                            }
                            else if (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well)){
                                if (s.toString().toDouble() == 0.0) {
                                    binding.etHorsePower.error =
                                        resources.getString(R.string.horse_power) + " " +
                                                resources.getString(R.string.required_more_than_zero)

                                } else if (s.toString().toDouble() > 20) {
                                    Constants.showAlertForValidation(this@AddBwRR,resources.getString(R.string.enter_valid_value) + " for "+ resources.getString(R.string.horse_power) + "\n"+
                                            "Maximum value is 20")
                                }
                            }
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })


    }


}
