/*
 * An activity that collects a well's details on a form and checks them before they are used. It
 * holds the user's choices in string properties, where an empty string means nothing has been
 * chosen. Validation reads those strings together with the text fields and views in the binding,
 * in a fixed order, and stops at the first problem. The lateinit selections must be assigned
 * before validation runs, or Kotlin throws UninitializedPropertyAccessException when one of them
 * is read.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Keeps the form's choices in its own properties rather than re-reading the chip groups, so
 * validation can compare plain strings against empty.
 */
class AddBwRI : AppCompatActivity() {

    /**
     * Selection holders backed by chip groups; validation treats an empty value as "not selected"
     * and focuses the matching chip group.
     */
    private lateinit var selectedWellType: String
    private lateinit var selectedCurbingType: String
    private lateinit var selectedPurpose: String
    private lateinit var selectedOwnerType: String
    private lateinit var selectedIndustryType: String

    /**
     * Internal rather than private, so other code in the same module can assign the district,
     * taluka and village IDs; an empty ID counts as no choice.
     */
    internal lateinit var selectedDisttID: String
    internal lateinit var selectedTalukID: String
    internal lateinit var selectedVillageID: String


    // selected values
    private lateinit var selectedUrbanRural: String
    private lateinit var selectedWellUsedDuringYear: String
    private lateinit var selectedIsDrinkingPurpose: String
    private lateinit var selectedMeasuringPoint: String

    /**
     * Photo paths start as empty strings, so an empty path means no picture has been taken yet;
     * validation reads them with !! and checks them last.
     */
    private var currentPhotoPathWell: String? = ""
    private var currentPhotoPathSign: String? = ""


    // checks each input and selection in turn; on the first failure it shows an alert,
    // focuses the field and returns false
    private fun validation(): Boolean {
        // Runs before any check, so the chip-backed selection strings read below are whatever they
        // hold after this call.
        getChipsSelection()

        // Checks run top to bottom in screen order, and each returns at once, so only the first
        // missing or invalid field gets the alert and focus.
        if (binding.etName.text.toString().isEmpty()) {
            binding.etName.error = resources.getString(R.string.required_field)
            binding.etName.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._name_))
            return false

        }

        if (binding.etAddress.text.toString().isEmpty()) {
            binding.etAddress.error = resources.getString(R.string.required_field)
            binding.etAddress.requestFocus()
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.plz_enter) + " " + resources.getString(R.string._address)
            )
            return false

        }

        // Chip groups have no error text, so the focus request and the alert are the only feedback
        // for a missing selection.
        if (selectedOwnerType.isEmpty()) {
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_owner_type)))
            binding.chipOwnerType.requestFocus()
            return false

        }

        if (selectedDisttID.isEmpty()) {
            binding.tvDistt.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_district))
            return false
        }

        if (selectedTalukID.isEmpty()) {
            binding.tvTaluka.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.select_taluka))
            return false
        }

        // Urban entries skip the village check entirely; for rural ones an empty village ID fails
        // after district and taluka have passed.
        if (selectedUrbanRural == AreaType.RURAL_AREA) {
            if (selectedVillageID.isEmpty()) {
                Constants.showAlertForValidation(this, resources.getString(R.string.select_village))
                binding.tvVillage.requestFocus()
                return false
            }
        }


        if (binding.etPincode.text.toString().isEmpty()) {
            binding.etPincode.error = resources.getString(R.string.required_field)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._pincode)))
            return false
        }

        // Only a minimum length is enforced; for example "41100" has five characters and fails,
        // while any entry of six or more characters passes this check.
        if (binding.etPincode.text.toString().length < 6) {
            binding.etPincode.error = resources.getString(R.string.invalid_pincode)
            binding.etPincode.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.invalid_pincode))
            return false
        }

        if (binding.etLocationOfWell.text.toString().isEmpty()) {
            binding.etLocationOfWell.error = resources.getString(R.string.required_field)
            binding.etLocationOfWell.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._location_of_well)))
            return false
        }

        if (selectedWellType.isEmpty()) {
            binding.chipWellType.requestFocus()

            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_well_type)))
            return false
        }

        if (selectedMeasuringPoint.isEmpty()) {
            binding.chipMeasuringPoint.requestFocus()

            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_measuring_point)))
            return false
        }

        // Pulley height is required only while its field is visible, so hiding the field removes
        // both the empty check and the zero check.
        if (binding.etPulleyHeight.visibility == View.VISIBLE) {
            if (binding.etPulleyHeight.text.toString().isEmpty()) {
                binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                binding.etPulleyHeight.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._pulley_height)))
                return false
            }
            else{
                // The value is compared as a double, so "0", "00" and "0.00" all parse to 0.0 and
                // are rejected as zero.
                val value=binding.etPulleyHeight.text.toString().toDouble()

                if(value==0.0){
                    binding.etPulleyHeight.error = resources.getString(R.string.required_field)
                    binding.etPulleyHeight.requestFocus()
                    // The zero case reuses the "please enter" message and adds the "more than
                    // zero" text on a new line.
                    Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._pulley_height))+"\n"+resources.getString(R.string.required_more_than_zero))
                    return false
                }
            }
        }

        // Same visibility-gated rule as the pulley height: required and non-zero only while the
        // field is shown.
        if (binding.etParpatHeight.visibility == View.VISIBLE) {
            if (binding.etParpatHeight.text.toString().isEmpty()) {
                binding.etParpatHeight.error = resources.getString(R.string.required_field)
                binding.etParpatHeight.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._parpat_height)))
                return false
            }
            else{
                val value=binding.etParpatHeight.text.toString().toDouble()
                if(value==0.0){
                    binding.etParpatHeight.error = resources.getString(R.string.required_field)
                    binding.etParpatHeight.requestFocus()
                    Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._parpat_height))+"\n"+resources.getString(R.string.required_more_than_zero))
                    return false
                }
            }
        }

        // Diameter is always required and must be non-zero, regardless of the other fields'
        // visibility.
        if (binding.etDiameter.text.toString().isEmpty()) {
            binding.etDiameter.error = resources.getString(R.string.required_field)
            binding.etDiameter.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._diameter)))
            return false
        }
        else{
            val value=binding.etDiameter.text.toString().toDouble()
            if(value==0.0){
                binding.etDiameter.error = resources.getString(R.string.required_field)
                binding.etDiameter.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._diameter))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }

        // Depth must pass here first, because both the water level and curbing checks below parse
        // the depth text as their upper bound.
        if (binding.etDepthMeter.text.toString().isEmpty()) {
            binding.etDepthMeter.error = resources.getString(R.string.required_field)
            binding.etDepthMeter.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._depth)))
            return false
        }
        else{
            val value=binding.etDepthMeter.text.toString().toDouble()
            if(value==0.0){
                binding.etDepthMeter.error = resources.getString(R.string.required_field)
                binding.etDepthMeter.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._depth))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }

        if (binding.etCurrWaterLevel.text.toString().toDoubleOrNull()?.let { it > binding.etDepthMeter.text.toString().toDouble() } ?: true) {

            binding.etCurrWaterLevel.error =  resources.getString(R.string.invalid_current_water_level)
            binding.etCurrWaterLevel.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._valid_water_level)))
            return false
        }

        // Curbing must be filled and non-zero before it is compared with the depth below.
        if (binding.etCurbingMeter.text.toString().isEmpty()) {
            binding.etCurbingMeter.error = resources.getString(R.string.required_field)
            binding.etCurbingMeter.requestFocus()
            Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._curbing)))
            return false
        }
        else{
            val value=binding.etCurbingMeter.text.toString().toDouble()
            if(value==0.0){
                binding.etCurbingMeter.error = resources.getString(R.string.required_field)
                binding.etCurbingMeter.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._curbing))+"\n"+resources.getString(R.string.required_more_than_zero))
                return false
            }
        }

        // Curbing may equal the depth but not exceed it: with depth 10, a curbing of 10 passes and
        // 10.5 fails.
        if (binding.etCurbingMeter.text.toString().toDouble() > binding.etDepthMeter.text.toString().toDouble() ) {

            binding.etCurbingMeter.error =  resources.getString(R.string.invalid_curbing)
            binding.etCurbingMeter.requestFocus()
            // Unlike the other alerts, this one shows only the curbing label without the "please
            // enter" prefix.
            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string._curbing)))
            return false
        }

        if (selectedCurbingType.isEmpty()) {
            binding.chipCurbingType.requestFocus()

            Constants.showAlertForValidation(this, Constants.removeSymbol(this,resources.getString(R.string.select_curbing_type)))
            return false
        }


        // Purpose is checked before the branch below, because the purpose choice is what decides
        // which of the two sets of follow-up checks applies.
        if (selectedPurpose.isEmpty()) {
            binding.chipWellPurpose.requestFocus()

            Constants.showAlertForValidation(this, resources.getString(R.string.select_purpose))
            return false
        }

        // When the free-text purpose field is visible, it is the only follow-up checked; the
        // well-use, distance, industry and drinking checks in the else branch are skipped.
        if (binding.etOtherWellPurpose.visibility == View.VISIBLE) {
            // Reads the editable text directly rather than through toString; an empty entry fails
            // but sets no error on the field.
            if (binding.etOtherWellPurpose.text.isEmpty()) {
                binding.etOtherWellPurpose.requestFocus()
                Constants.showAlertForValidation(this,resources.getString(R.string.plz_enter)+" "+ Constants.removeSymbol(this,resources.getString(R.string._others_purpose)))
                return false
            }
        } else {

            // Reached only when the other-purpose field is hidden; the five checks in this branch
            // then all have to pass in order.
            if (selectedWellUsedDuringYear.isEmpty()) {
                binding.chipWellInUsed.requestFocus()

                Constants.showAlertForValidation(this, resources.getString(R.string.select_well_used_during_yr))
                return false
            }

            // Only emptiness is checked for the distance, so any non-empty entry, including zero,
            // passes.
            if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
                binding.etDistnaceOtherWell.error = resources.getString(R.string.required_field)
                binding.etDistnaceOtherWell.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.enter_distance_nearest_well))
                return false
            }


            if(selectedIndustryType.isEmpty()){
                binding.chipIndustryType.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter_type_of_industry))
                return false
            }

            // As with the distance, the industry water requirement needs only some text; its value
            // is not compared with anything.
            if(binding.etWaterReqForIndustry.text.toString().isEmpty()){
                binding.etWaterReqForIndustry.error = resources.getString(R.string.required_field)
                binding.etWaterReqForIndustry.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_enter_water_req_for_industry))
                return false
            }

            if(selectedIsDrinkingPurpose.isEmpty()){
                binding.chipIsDrinkingPurpose.requestFocus()
                Constants.showAlertForValidation(this, resources.getString(R.string.plz_select_is_well_req_for_drink_purpose))
                return false
            }





        }


        // Photos are checked after all form fields, so a missing picture is reported only once
        // every field before it has passed.
        if (currentPhotoPathWell!!.isEmpty()){
            binding.flWell.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_well))
            return false
        }


        // The signature photo is checked only after a well photo has been recorded.
        if (currentPhotoPathSign!!.isEmpty()){
            binding.flSign.requestFocus()
            Constants.showAlertForValidation(this, resources.getString(R.string.plz_capture_sign))
            return false
        }


        // Reached only when every check above has passed without returning false.
        return true
    }


}
