/*
 * Runs the screen for editing a stored borewell survey record. Activity fields hold each choice as
 * a string, and the click listeners read them. The location pickers open in order: district, then
 * taluk, then gram panchayat, then village, and each needs the previous ID. The photo frames
 * either start a camera permission flow or show the photo already stored. Submit waits briefly,
 * validates, builds a new BorwellTable from the form and the loaded record, inserts it through
 * mBorwellDBVM and shows a success alert. The loaded record in borwellTable, currentLatitude and
 * currentLongitude must all be set before submit is pressed.
 */
package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.SessionManager

class EditBwRI : AppCompatActivity() {
    private lateinit var sessionManager: SessionManager

    /**
     * Edit-mode flag compared against "YES", "NO" and "NOT YET". Only "NO" and "NOT YET" unlock
     * the location pickers and photo frames. On submit, "YES" and "NOT YET" keep the record's
     * oldNew value and give isEdittable 1. Any other value, including the empty default, gives
     * "NEW" and 0.
     */
    private var selectedIsEditable: String = ""
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    private var selectedWellLatitude: String = ""
    private var selectedWellLongitude: String = ""
    private var selectedOwnerType: String = ""
    private var selectedWellType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedIndustryType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedIsDrinkingPurpose: String = ""

    //selected id - distt
    private var selectedDisttID: String = ""
    private var selectedDisttName: String = ""
    /**
     * Each location level keeps an ID and a name. The IDs decide which picker may open: while
     * selectedTalukID is empty, the GP picker only shows a toast, so the chain must be picked from
     * the top down.
     */
    private var selectedTalukID: String = ""
    private var selectedTalukName: String = ""
    private var selectedGpID: String = ""
    private var selectedGpName: String = ""
    private var selectedVillageID: String = ""
    private var selectedVillageName: String = ""

    //taluk list
    private var talukTableList: List<TalukTable> = ArrayList()
    // request images - for camera picture
    private val REQUEST_IMAGE_WELL = 0

    /**
     * Request codes 0, 1 and 2 tell which frame (well, signature, Aadhaar) started a capture. They
     * are passed to myPermissions or myPermissions33Above so the result can be routed to the
     * matching base64 field.
     */
    private val REQUEST_IMAGE_SIGN = 1

    private val REQUEST_IMAGE_AADHAR = 2

    /**
     * The three base64 photo strings are nullable but start as "". Submit reads them with !!, so
     * they must never be set to null. If no photo was captured, the saved record gets an empty
     * string.
     */
    private var base64StringImageWell: String? =""

    private var base64StringImageSign: String? =""

    private var base64StringImageAadhar: String? =""
    /**
     * lateinit device coordinates are copied into locLatitude and locLongitude on submit. Reading
     * them before assignment throws UninitializedPropertyAccessException inside the delayed save.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String


    /**
     * The record being edited. Submit reads its id, borwellId and mob_unique_id, plus all pump,
     * irrigation, crop and drinking fields, through !!, so it must be loaded before the submit
     * button is used.
     */
    private var borwellTable : BorwellTable?= null

    //listeners

    private fun clickListeners(borwell: BorwellTable) {
        //edit text clicks
        binding.tvDistt.setOnClickListener {
            // Picking a district is allowed only in "NO" or "NOT YET" mode. In "YES" mode, or with
            // an empty flag, the tap does nothing.
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                getDisttData()
            }
        }
        binding.tvTaluka.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                // A taluk list can be fetched only for a chosen district ID. Otherwise the user
                // gets the select-district prompt and nothing is loaded.
                if (selectedDisttID.isNotEmpty())
                    getTalukasData(selectedDisttID)
                else
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string._plz_select_distt),
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
        binding.tvGp.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                if (selectedTalukID.isNotEmpty())
                    // Gram panchayats are fetched for the selected taluk ID. An empty ID shows the
                    // select-taluka toast instead.
                    getGpData(selectedTalukID)
                else
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string._plz_select_taluka),
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
        binding.tvVillage.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                // Villages are fetched per gram panchayat, so this shows the GP prompt until a GP
                // ID is chosen.
                if (selectedGpID.isNotEmpty())
                    getVillageData()
                else
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string._plz_select_gp),
                        Toast.LENGTH_LONG
                    ).show()
            }
        }

        // Submit reads the user's email and mobile from the session, requests a garbage
        // collection, then defers the save by 100 ms on the main looper. The session values are
        // looked up by map key and turned into text with toString, so a missing key becomes the
        // text "null" rather than an error.
        binding.btnSubmit.setOnClickListener {
            sessionManager.getUserId()["user_id"].toString()
            val email = sessionManager.getEmail()["key_email"].toString()
            val mobile = sessionManager.getPhone()["key_mobile"].toString()
            Runtime.getRuntime().gc()
            // The whole save runs in the posted runnable. If validation() returns false, nothing
            // is built or inserted.
            Handler(Looper.getMainLooper()).postDelayed({
                if (validation()) {
                    // Owner, location, well and photo fields come from the form and the selected
                    // values, while every pump, irrigation, crop, hours, days and drinking-use
                    // field is copied unchanged from borwellTable. date and edit_date both get the
                    // current date. Empty distance and person fields become 0.0 and 0. Water
                    // requirement is parsed as a Double and truncated, so "12.7" is stored as 12.
                    // For example, with the flag "NO", oldNew is "NEW" and isEdittable is 0.
                    val borewell = BorwellTable(
                        id = borwellTable!!.id,
                        borwellId = borwellTable!!.borwellId,
                        mob_unique_id = borwellTable!!.mob_unique_id,
                        borewellUniqueId = selectedWellStatus,
                        selectedWellStatus,
                        submittedBy = email,
                        mobile = mobile,
                        rural_urban = selectedUrbanRural,
                        type = selectedResiIndl,
                        date = DateUtill.currentDate.toString(),
                        edit_date = DateUtill.currentDate.toString(),
                        location_of_well = binding.etLocationOfWell.text.toString(),
                        rural_urban_region = "$selectedUrbanRural $selectedResiIndl",
                        name = binding.etName.text.toString(),
                        aaadhar = binding.etAadhar.text.toString(),
                        address = binding.etAddress.text.toString(),
                        owner_type = selectedOwnerType,
                        distId = selectedDisttID,
                        distName = selectedDisttName,
                        tlkId = selectedTalukID,
                        tlkName = selectedTalukName,
                        pnchayatId = selectedGpID,
                        pnchayatName = selectedGpName,
                        villageId = selectedVillageID,
                        villageName = selectedVillageName,
                        pincode = binding.etPincode.text.toString(),
                        agency_name =binding.etLocationOfWell.text.toString(),
                        yearOfSinking = if (binding.tvSinkYear.text.toString() == resources.getString(R.string._sinking_years)) "" else binding.tvSinkYear.text.toString(),
                        typeOfWell = selectedWellType,
                        measuring_point = selectedMeasuringPoint,
                        pulleyAboveGL = binding.etPulleyHeight.text.toString(),
                        parapatAboveGL = binding.etParpatHeight.text.toString(),
                        diameterType = selectedDiameterType,
                        diameter = binding.etDiameter.text.toString(),
                        dept_of_well = binding.etDepthMeter.text.toString(),
                        curbingMeter = binding.etCurbingMeter.text.toString(),
                        curbingMaterial = selectedCurbingType,
                        uses_of_well = selectedPurpose,
                        other = binding.etOtherWellPurpose.text.toString(),
                        iswell_use_year = selectedWellUsedDuringYear,
                        well_defunct = selectedWellDefunc,
                        pump_one = borwellTable!!.abstractionDevice,
                        pump_two = borwellTable!!.pumpType,
                        pump_three = borwellTable!!.horsePower,
                        landIrrigation = borwellTable!!.totalExtendLand,
                        Purpose = borwellTable!!.isIrrigationPurpose,
                        totalCulLand = borwellTable!!.cultivableLand,
                        totalIrrigateLand = borwellTable!!.extendIrrigatedLand,
                        totalIrrigateLand_kharif = borwellTable!!.season,
                        kharifCropOne = borwellTable!!.kharifCrop,
                        rabiCropOne = borwellTable!!.rabiCrop,
                        summarCrop = borwellTable!!.summerCrop,
                        whameCrop = borwellTable!!.perennialCrop,
                        kharifCropOther = borwellTable!!.kharifOther,
                        rabiCropOther = borwellTable!!.rabiOther,
                        summerCropOther = borwellTable!!.summerOther,
                        whameCropOther = borwellTable!!.perennialOther,
                        summer_season = borwellTable!!.summerHours,
                        kharif_season = borwellTable!!.winterHours,
                        rabi_season = borwellTable!!.monsoonHours,
                        summerhr = borwellTable!!.summerDays,
                        kharifhr = borwellTable!!.winterDays,
                        rabihr = borwellTable!!.monsoonPumpingDay,
                        drinking = borwellTable!!.isDomesticPurpose,
                        totalPerson = borwellTable!!.totalDrinkingPerson,
                        livestock = borwellTable!!.totalDrinkingCattle,
                        nearestWell = if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString()
                            .toDouble(),
                        wellPhoto = base64StringImageWell!!,
                        signPhoto = base64StringImageSign!!,
                        aadharPhoto = base64StringImageAadhar!!,
                        "",
                        dataFrom = Constants.FROM_LOCAL,
                        "",
                        "",
                        wellLocLatitude = selectedWellLatitude,
                        wellLocLongitude = selectedWellLongitude,
                        locLatitude = currentLatitude,
                        locLongitude = currentLongitude,
                        oldNew = if(selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") borwellTable!!.oldNew else "NEW",
                        industries = selectedIndustryType,
                        no_of_fixeds_personal_emp = if (binding.etPersonEngaged.text.toString().isEmpty()) 0 else binding.etPersonEngaged.text.toString()
                            .toInt(),
                        water_requirement = if (binding.etWaterReqForIndustry.text.toString().isEmpty()) 0 else binding.etWaterReqForIndustry.text.toString()
                            .toDouble().toInt(),
                        fencing_type = selectedIsDrinkingPurpose,
                        "",
                        0,
                        location_of_well_latitude = binding.etCurrWaterLevel.text.toString()
                            .toDouble(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        isEdittable = if(selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") 1 else 0,
                        true,
                        false
                    )
                    // The record keeps the loaded id, and the success alert follows right after
                    // the insert call is made.
                    mBorwellDBVM.insertBorewell(borewell)
                    successAlert()
                }
            }, 100)
        }

        //image clicker
        binding.flWell.setOnClickListener {
            // The well frame acts only in "NO" or "NOT YET" mode. It checks the photo on the
            // borwell argument given when the listeners were registered, not the base64 fields
            // filled by later captures.
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                // On Android 13 (API 33) and above, a separate permission helper is used. Both
                // branches otherwise behave the same.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    // With no stored photo, a capture is started for request code 0. Otherwise the
                    // stored photo is placed in the shared static Constants.IMAGE_INTENT_DATA,
                    // which ImageScreen is opened to show.
                    if (borwell.wellPhoto.isNullOrEmpty())
                        myPermissions33Above(REQUEST_IMAGE_WELL)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.wellPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }

                }  else {
                    if (borwell.wellPhoto.isNullOrEmpty())
                        myPermissions(REQUEST_IMAGE_WELL)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.wellPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        // The signature frame follows the same rules as the well frame, using request code 1 and
        // borwell.signPhoto.
        binding.flSign.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    if (borwell.signPhoto.isNullOrEmpty())
                        myPermissions33Above(REQUEST_IMAGE_SIGN)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.signPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }  else {
                    if (borwell.signPhoto.isNullOrEmpty())
                        myPermissions(REQUEST_IMAGE_SIGN)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.signPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        // The Aadhaar frame follows the same rules, using request code 2 and borwell.aadharPhoto.
        binding.flAadhar.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    if (borwell.aadharPhoto.isNullOrEmpty())
                        myPermissions33Above(REQUEST_IMAGE_AADHAR)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.aadharPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }  else {
                    if (borwell.aadharPhoto.isNullOrEmpty())
                        myPermissions(REQUEST_IMAGE_AADHAR)
                    else{
                        Constants.IMAGE_INTENT_DATA  = borwell.aadharPhoto
                        val intent  = Intent(this,ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }

        //Section toggle
        binding.llOwnerData.setOnClickListener {
            // Tapping a section header toggles its content. A visible section is hidden and its
            // icon becomes a down arrow; a hidden one shows an up arrow and becomes visible. The
            // icon therefore always points the way the next tap will move.
            if (binding.llOwnerDataContent.isVisible) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_up
                    )
                )
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }

        }

        //Section toggle
        binding.llLocationData.setOnClickListener {
            // The location section toggles the same way, pairing llLocationDataContent with
            // ivLocationPlusMinus.
            if (binding.llLocationDataContent.isVisible) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_up
                    )
                )
                binding.llLocationDataContent.visibility = View.VISIBLE
            }

        }

        //Section toggle
        binding.llWellData.setOnClickListener {
            // The well-details section toggles llWellDataContent and swaps the ivWellPlusMinus
            // arrow in the same way.
            if (binding.llWellDataContent.isVisible) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivWellPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_up
                    )
                )
                binding.llWellDataContent.visibility = View.VISIBLE
            }

        }

        //Section toggle
        binding.llPhotoData.setOnClickListener {
            // The photo section checks and toggles lPhotoDataContent, while its header is
            // llPhotoData and its arrow is ivPhotoPlusMinus.
            if (binding.lPhotoDataContent.isVisible) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.arrow_up
                    )
                )
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }

        }

    }

}
