/*
 * Checks well measurements as they are typed and warns when a value is zero or above a ceiling
 * that depends on the chosen well type. Six text watchers are attached to the input fields. Each
 * one acts in onTextChanged once its field holds at least two characters, compares the number
 * against limits picked by selectedWellType, and either sets an inline error on the field or
 * passes a message to Constants.showAlertForValidation. The watchers share only selectedWellType
 * and the depth field, which the water level check reads. The checks are active only after
 * onTextChangeListener has run, and each keystroke uses whatever well type is selected at that
 * moment.
 */
package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Activity for the well entry screen; the watchers registered below read its binding and its well
 * type selection.
 */
class AddBwUI : AppCompatActivity() {

    /**
     * Holds the chosen well type label, which is compared against string resources. While it stays
     * empty, every type-dependent check below is skipped and only the water level check runs.
     */
    private var selectedWellType:String = ""

    // Validates the well dimension inputs against limits that depend on the selected well type
    private fun onTextChangeListener(){

        // Each call to this method adds one more watcher to every field, so calling it twice would
        // make every warning appear twice.
        binding.etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            // Runs on every edit, so a value over the limit warns again on each further keystroke:
            // for a bore well, typing 1850 passes at 18, then alerts at 185 and again at 1850.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Inputs shorter than two characters are never checked, so a single 0 or 9 passes
                // without warning, while 00 or 0.0 is caught.
                if(s.toString().length>=2){
                    // Bore and tube wells allow a diameter up to 180; 180 itself passes because
                    // the test is strictly greater.
                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))){

                        // A zero marks the field with an inline error, while a value over the
                        // limit opens an alert; for values in between, this watcher does nothing.
                        if (s.toString().toDouble() == 0.0){
                            binding.etDiameter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._diameter))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 180){

                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._diameter)))
                        }

                    }

                    else if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){
                        if (s.toString().toDouble() == 0.0){
                            binding.etDiameter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._diameter))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 40){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._diameter)))
                        }
                    }
                }


            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

        binding.etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){

                    // Depth ceilings follow the same pattern as diameter: 200 for bore and tube
                    // wells, and 165 for the dug types.
                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))){
                        if (s.toString().toDouble() == 0.0){
                            binding.etDepthMeter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 200){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth)))
                        }

                    }

                    else if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){
                        if (s.toString().toDouble() == 0.0){
                            binding.etDepthMeter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 165){

                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth)))
                        }

                    }

                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

        binding.etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){


                    // This check ignores the well type and depends on the depth field; if depth is
                    // empty, the user is asked to enter depth first.
                    if(binding.etDepthMeter.text.toString().isEmpty()){
                        Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.plz_enter)+ " " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._depth)))

                    } else if (binding.etDepthMeter.text.toString().toDoubleOrNull()?.let { s.toString().toDouble() > it } == true){
                        Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.plz_enter)+ " " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._valid_water_level)))
                    }




                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })


        binding.etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){

                    // Curbing uses the same ceilings as depth, 200 for bore and tube wells and 165
                    // for the dug types. It is checked on its own and never compared with the
                    // depth entered.
                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._bore_well) || selectedWellType == resources.getString(R.string._tube_well))){

                        if (s.toString().toDouble() == 0.0){
                            binding.etCurbingMeter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._curbing))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 200){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._curbing)))
                        }
                    }

                    else if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){
                        if (s.toString().toDouble() == 0.0){
                            binding.etCurbingMeter.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._curbing))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 165){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._curbing)))
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

        binding.etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){

                    // Pulley height is checked only for the dug types, with a ceiling of 5. Unlike
                    // the other fields, a zero here opens an alert instead of setting an inline
                    // error.
                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){
                        if (s.toString().toDouble() == 0.0){
                            Constants.showAlertForValidation(this@AddBwUI, Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._pulley_height))+" "+ resources.getString(R.string.required_more_than_zero))
                        }
                        else if (s.toString().toDouble() > 5){
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value)+ " for " +Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._pulley_height)))
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

        binding.etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>=2){
                    // Parpat height is also checked only for the dug types, with a ceiling of 3; a
                    // zero is shown as an inline error.
                    if(selectedWellType.isNotEmpty() && (selectedWellType == resources.getString(R.string._dug_well) || selectedWellType == resources.getString(R.string._dug_cum_bore_well))){

                        if (s.toString().toDouble() == 0.0){
                            binding.etParpatHeight.error = Constants.removeSymbol(this@AddBwUI,resources.getString(R.string._parpat_height))+" "+ resources.getString(R.string.required_more_than_zero)
                        }
                        else if (s.toString().toDouble() > 3){
                            // The message here names no field, unlike the other alerts, which add
                            // " for " followed by the field label.
                            Constants.showAlertForValidation(this@AddBwUI, resources.getString(R.string.enter_valid_value))
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {
                //Nothing
            }
        })

    }//end onTextChangeListener



}
