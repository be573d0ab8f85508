/*
 * Activity screen that lets the user edit a borewell record and submit it as a new record built
 * from the form. The listeners set up in clickListeners change shared fields: the pickers fill the
 * selected* values, the photo frames either ask for a photo or show the stored one, and the
 * section headers expand or collapse parts of the form. When the user taps submit, the code reads
 * the session contact details, waits 100 ms, runs validation(), and builds a BorwellTable from the
 * ids of borwellTable plus the current form values. That record is passed to
 * mBorwellDBVM.insertBorewell, and then successAlert() runs. The fields borwellTable,
 * currentLatitude, currentLongitude and sessionManager must be set before submit runs, because the
 * submit path reads them directly.
 */
package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.SessionManager

class EditBwRR : AppCompatActivity() {

    /**
     * Request codes passed to myPermissions or myPermissions33Above, one for each photo slot, so
     * that each result can be matched to the well, sign or Aadhar slot.
     */
    val REQUEST_IMAGE_WELL: Int
    private val REQUEST_IMAGE_SIGN: Int
    val REQUEST_IMAGE_AADHAR: Int

    /**
     * Base64 photo strings that go into the rebuilt record. Submit unwraps them with !!, so each
     * one must be non-null by the time validation passes, or a NullPointerException is thrown.
     */
    private var base64StringImageWell: String?
    private var base64StringImageSign: String?
    private var base64StringImageAadhar: String?

    private var selectedWellLatitude: String
    /**
     * Values chosen in the form. Submit copies them into the record as they are, and for the crop
     * fields also checks selectedIrrigated, which blanks some of them.
     */
    private var selectedWellLongitude: String
    private var selectedOwnerType: String
    private var selectedWellStatus: String
    private var selectedWellType: String
    private var selectedMeasuringPoint: String
    private var selectedDiameterType: String
    private var selectedCurbingType: String
    private var selectedPurpose: String
    private var selectedWellUsedDuringYear: String
    private var selectedWellDefunc: String
    private var selectedAbstractDevice: String
    private var selectedPumpType: String
    private var selectedIrrigated: String
    private var selectedSeason: String
    private var selectedKharifCrops: String
    private var selectedRabiCrops: String
    private var selectedSummerCrops: String
    private var selectedPerennialCrops: String
    private var selectedRrequireForDomestic: String

    /**
     * Cascading location selection. Each picker below district opens only when the id of the level
     * above is non-empty, so the order is district, then taluka, then GP, then village.
     */
    var selectedDisttID: String
    var selectedDisttName: String
    var selectedTalukID: String
    var selectedTalukName: String
    var selectedGpID: String
    var selectedGpName: String
    var selectedVillageID: String
    var selectedVillageName: String
    /**
     * Compared against "NO", "NOT YET" and "YES". The pickers and photo frames respond only to
     * "NO" or "NOT YET", while submit keeps the old oldNew value and writes 1 only for "YES" or
     * "NOT YET".
     */
    private var selectedIsEditable: String
    private var selectedUrbanRural: String
    private var selectedResiIndl: String
    /**
     * Read by submit as the current position. Because they are lateinit, reading them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentLongitude: String
    lateinit var currentLatitude: String
    private lateinit var sessionManager: SessionManager
    /**
     * The record being edited. Submit reads id, borwellId, mob_unique_id and oldNew from it with
     * !!, so it must be assigned before the submit button is used.
     */
    private var borwellTable: BorwellTable?

    private fun clickListeners(borwell: BorwellTable) {


        // All location pickers ignore taps unless selectedIsEditable is "NO" or "NOT YET". The
        // district picker needs no parent selection.
        binding.tvDistt.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){

                getDisttData()
            }
        }

        // When no district id is set, a toast asks for a district instead of loading talukas. For
        // example, if selectedDisttID is "", getTalukasData is not called.
        binding.tvTaluka.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                if (selectedDisttID.isNotEmpty()) {
                    getTalukasData(selectedDisttID)
                } else {
                    Toast.makeText(this,resources.getString(R.string._plz_select_distt),Toast.LENGTH_LONG).show()
                }
            }
        }

        // Follows the same pattern one level down: the GP list needs a taluka id, otherwise a
        // toast asks for a taluka.
        binding.tvGp.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                if (selectedTalukID.isNotEmpty()) {
                    getGpData(selectedTalukID)
                } else {
                    Toast.makeText(this,resources.getString(R.string._plz_select_taluka),Toast.LENGTH_LONG).show()
                }
            }
        }

        // The village list needs a GP id, otherwise a toast asks for a GP.
        binding.tvVillage.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                if (selectedGpID.isNotEmpty()) {
                    getVillageData(selectedGpID)
                } else {
                    Toast.makeText(this,resources.getString(R.string._plz_select_gp),Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.btnSubmit.setOnClickListener {

            // Each getter returns a map. Calling toString() on a missing key gives the text
            // "null", so email and phone become "null" rather than empty when the session lacks
            // them.
            val session: HashMap<String, String> = sessionManager.getUserId()
            val userId = session.get("user_id").toString()

            val session1: HashMap<String, String> = sessionManager.getEmail()
            val email = session1.get("key_email").toString()

            val session2: HashMap<String, String> = sessionManager.getPhone()
            val phone = session2.get("key_mobile").toString()

            Runtime.getRuntime().gc()

            // The work is posted to the main looper with a 100 ms delay. The form values are
            // therefore read when the runnable runs, not at the moment of the tap.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {


                // A record is built and inserted only when validation() returns true. Otherwise
                // nothing is written and successAlert is not shown.
                if (validation()){

                    val borwell = BorwellTable.CREATOR

                    // The arguments are positional, so their order must match the BorwellTable
                    // constructor exactly. Empty number fields fall back to 0, 0.0 or "0.0": for
                    // example, an empty etSummerHour gives 0.0 and "2.5" gives 2.5, while
                    // non-numeric text throws NumberFormatException. etCurrWaterLevel, and the
                    // drinking counts when domestic use is not "No", are converted without an
                    // empty check. When selectedIrrigated is "No", the cultivable, irrigation,
                    // season, crop and other-crop fields are stored as "". A sinking year that
                    // still shows the placeholder string is stored as "".
                    val borwell1 = BorwellTable(
                        borwellTable!!.id,
                        borwellTable!!.borwellId,
                        borwellTable!!.mob_unique_id,
                        selectedWellStatus,
                        selectedWellStatus,
                        email,
                        phone,
                        selectedUrbanRural,
                        selectedResiIndl,
                        DateUtill.getCurrentDate().toString(),
                        DateUtill.getCurrentDate().toString(),

                        binding.etLocationOfWell.text.toString(),
                        selectedUrbanRural + " " + selectedResiIndl, binding.etName.text.toString(),
                        binding.etAadhar.text.toString(), binding.etAddress.text.toString(),
                        selectedOwnerType,
                        selectedDisttID,selectedDisttName,
                        selectedTalukID,selectedTalukName,
                        selectedGpID,selectedGpName,
                        selectedVillageID,selectedVillageName,
                        binding.etPincode.text.toString(), binding.etLocationOfWell.text.toString(),
                        if (binding.tvSinkYear.text.toString() == resources.getString(R.string._sinking_years)) "" else binding.tvSinkYear.text.toString(),
                        selectedWellType,
                        selectedMeasuringPoint, binding.etPulleyHeight.text.toString(),
                        binding.etParpatHeight.text.toString(),
                        selectedDiameterType,
                        binding.etDiameter.text.toString(),
                        binding.etDepthMeter.text.toString(), binding.etCurbingMeter.text.toString(),
                        selectedCurbingType,
                        selectedPurpose,
                        binding.etOtherWellPurpose.text.toString(), selectedWellUsedDuringYear,
                        selectedWellDefunc,
                        selectedAbstractDevice,
                        selectedPumpType,
                        binding.etHorsePower.text.toString(),
                        if (binding.etTotalExtendLand.text.toString().isEmpty()) "0"
                        else binding.etTotalExtendLand.text.toString(),
                        selectedIrrigated,
                        if (selectedIrrigated == "No") "" else binding.etCultivable.text.toString(),
                        if (selectedIrrigated == "No") "" else  binding.etExtendLandIrrigation.text.toString(),

                        if (selectedIrrigated == "No") "" else selectedSeason,
                        if (selectedIrrigated == "No") "" else selectedKharifCrops,
                        if (selectedIrrigated == "No") "" else selectedRabiCrops,
                        if (selectedIrrigated == "No") "" else selectedSummerCrops,
                        if (selectedIrrigated == "No") "" else selectedPerennialCrops,

                        if (selectedIrrigated == "No") "" else  binding.etKharifOther.text.toString(),
                        if (selectedIrrigated == "No") "" else  binding.etRabiOther.text.toString(),
                        if (selectedIrrigated == "No") "" else  binding.etSummerOther.text.toString(),
                        if (selectedIrrigated == "No") "" else  binding.etPerennOther.text.toString(),

                        if (binding.etSummerHour.text.toString().isEmpty()) 0.0 else binding.etSummerHour.text.toString().toDouble(),
                        if (binding.etWinterHour.text.toString().isEmpty()) 0.0 else binding.etWinterHour.text.toString().toDouble(),
                        if (binding.etMonsoonHour.text.toString().isEmpty()) 0.0 else binding.etMonsoonHour.text.toString().toDouble(),

                        if (binding.etSummerDays.text.toString().isEmpty()) 0 else binding.etSummerDays.text.toString().toInt(),
                        if (binding.etWinterDays.text.toString().isEmpty()) 0 else binding.etWinterDays.text.toString().toInt(),
                        if (binding.etMonsoonDays.text.toString().isEmpty()) 0 else binding.etMonsoonDays.text.toString().toInt(),

                        selectedRrequireForDomestic,
                        if (selectedRrequireForDomestic == "No") 0 else binding.etPersonDrinking.text.toString().toInt(),
                        if (selectedRrequireForDomestic == "No") 0 else binding.etCattleDrinking.text.toString().toInt(),
                        if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString().toDouble(),

                        base64StringImageWell!!,
                        base64StringImageSign!!,
                        base64StringImageAadhar!!,

                        "",
                        Constants.FROM_LOCAL,
                        "",
                        "",

                        selectedWellLatitude,
                        selectedWellLongitude,
                        currentLatitude,
                        currentLongitude,

                        if (selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") borwellTable!!.oldNew else "NEW",

                        "",

                        0,
                        0,
                        "",
                        "",
                        0,


                        binding.etCurrWaterLevel.text.toString().toDouble(),

                        if (binding.etKharifCultiLand.text.toString()=="") "0.0"
                        else binding.etKharifCultiLand.text.toString(),

                        if (binding.etRabiCultiLand.text.toString()=="") "0.0"
                        else binding.etRabiCultiLand.text.toString(),

                        if (binding.etSummerCultiLand.text.toString()=="") "0.0"
                        else binding.etSummerCultiLand.text.toString(),

                        if (binding.etKharifPerriCultiLand.text.toString()=="") "0.0"
                        else binding.etKharifPerriCultiLand.text.toString(),

                        if (binding.etRabiPerriCultiLand.text.toString()=="") "0.0"
                        else binding.etRabiPerriCultiLand.text.toString(),

                        if (binding.etSummerPerriCultiLand.text.toString()=="") "0.0"
                        else binding.etSummerPerriCultiLand.text.toString(),

                            //here 0 - means new
                        if (selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") 1 else 0,
                        true,
                        false
                    )

                    // The record keeps the original id, borwellId and mob_unique_id, so it refers
                    // to the same well as the record being edited.
                    mBorwellDBVM.insertBorewell(borwell1)  //here new entry insert
                    // Runs right after the insert call, inside the same delayed runnable.
                    successAlert()
                }

            },100)


        }

        // The photo frame uses the borwell passed to clickListeners, which is captured when the
        // listener is registered. If wellPhoto is null or empty, the permission flow starts with
        // REQUEST_IMAGE_WELL. Otherwise the stored photo is placed in the static
        // Constants.IMAGE_INTENT_DATA and ImageScreen is opened to show it.
        binding.flWell.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                // API level 33 and above use a separate permission helper, while the fallback path
                // uses myPermissions. Both paths pass the same request code.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (borwell.wellPhoto.isNullOrEmpty()) {
                        myPermissions33Above(REQUEST_IMAGE_WELL)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                        val in_1 = Intent(this, ImageScreen::class.java)
                        startActivity(in_1)
                    }
                } else {
                    if (borwell.wellPhoto.isNullOrEmpty()) {
                        myPermissions(REQUEST_IMAGE_WELL)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                        val in_1 = Intent(this, ImageScreen::class.java)
                        startActivity(in_1)
                    }
                }
            }

        }

        // Same flow as the well frame, but for signPhoto with REQUEST_IMAGE_SIGN.
        binding.flSign.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                if (Build.VERSION.SDK_INT >= 33) {
                    if (borwell.signPhoto.isNullOrEmpty()) {
                        myPermissions33Above(REQUEST_IMAGE_SIGN)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                        val in_1 = Intent(this, ImageScreen::class.java)
                        startActivity(in_1)
                    }
                } else {
                    if (borwell.signPhoto.isNullOrEmpty()) {
                        myPermissions(REQUEST_IMAGE_SIGN)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                        val in_1 = Intent(this, ImageScreen::class.java)
                        startActivity(in_1)
                    }
                }
            }


        }

        // Same flow again, for aadharPhoto with REQUEST_IMAGE_AADHAR.
        binding.flAadhar.setOnClickListener {

            if(selectedIsEditable == "NO" || selectedIsEditable == "NOT YET" ){
                if (Build.VERSION.SDK_INT >= 33) {
                    if (borwell.aadharPhoto.isNullOrEmpty()) {
                        myPermissions33Above(REQUEST_IMAGE_AADHAR)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                        val in_1 = Intent(this, ImageScreen::class.java)
                        startActivity(in_1)
                    }
                } else {
                    if (borwell.aadharPhoto.isNullOrEmpty()) {
                        myPermissions(REQUEST_IMAGE_AADHAR)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                        val in_1 = Intent(this, ImageScreen::class.java)
                        startActivity(in_1)
                    }
                }
            }


        }

        // Each section header toggles its content between VISIBLE and GONE. GONE also frees the
        // section's layout space, and the arrow icon is swapped to match: down when collapsed, up
        // when expanded.
        binding.llOwnerData.setOnClickListener {

            if (binding.llOwnerDataContent.visibility == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }

        // Collapses or expands the location section.
        binding.llLocationData.setOnClickListener {

            if (binding.llLocationDataContent.visibility == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }

        // Collapses or expands the well section.
        binding.llWellData.setOnClickListener {

            if (binding.llWellDataContent.visibility == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }

        // Collapses or expands the crop section, whose content view is lCropDataContent.
        binding.llCropData.setOnClickListener {

            if (binding.lCropDataContent.visibility == View.VISIBLE) {
                binding.lCropDataContent.visibility = View.GONE
                binding.ivCropPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivCropPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.lCropDataContent.visibility = View.VISIBLE
            }
        }

        // Collapses or expands the photo section, whose content view is lPhotoDataContent.
        binding.llPhotoData.setOnClickListener {
            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }

    }

}
