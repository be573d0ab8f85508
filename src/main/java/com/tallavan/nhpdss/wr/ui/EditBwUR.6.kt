/*
 * Edits a stored borewell survey record on one Android screen by wiring click handlers onto a
 * view-bound form. Location pickers cascade from district to taluka to GP to village, each level
 * keyed by the ID chosen above it and held in mutable fields. Submit waits 100 ms, runs
 * validation(), then builds a new BorwellTable from the stored record's keys, the selected fields
 * and the form text, and hands it to mBorwellDBVM.insertBorewell. The photo tiles either ask for a
 * capture through a permission helper or show the stored photo through the shared
 * Constants.IMAGE_INTENT_DATA. A status string, selectedIsEditable, decides which of these actions
 * run.
 */
package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.SessionManager

/**
 * Holds the form's choices in mutable string fields that start empty; the pickers fill them and
 * the submit handler copies them into the record as they stand.
 */
class EditBwUR : AppCompatActivity() {
    /**
     * Device position copied into the record on submit; as lateinit fields, reading them before
     * assignment throws UninitializedPropertyAccessException, so both must be set before submit
     * runs.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    /**
     * Codes passed to myPermissions or myPermissions33Above, one per photo tile: well, signature
     * and Aadhar.
     */
    val REQUEST_IMAGE_WELL: Int
    private val REQUEST_IMAGE_SIGN: Int
    val REQUEST_IMAGE_AADHAR: Int

    /**
     * Base64 photo text for the record; submit dereferences all three with !!, so each must be
     * non-null by the time the record is built or submit throws.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null
    /**
     * Record being edited; submit reuses its id, borwellId and mob_unique_id, and its oldNew value
     * for "YES" or "NOT YET" records, so it must be non-null before submit.
     */
    private var borwellTable: BorwellTable? = null
    private lateinit var sessionManager: SessionManager

    /**
     * An empty string means nothing chosen; submit writes these values unchanged, and some of them
     * are compared with literals such as "No".
     */
    private var selectedWellLatitude: String = ""
    private var selectedWellLongitude: String = ""
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    private var selectedOwnerType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedWellType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedAbstractDevice: String = ""
    private var selectedPumpType: String = ""
    private var selectedIrrigated: String = ""
    private var selectedSeason: String = ""
    private var selectedKharifCrops: String = ""
    private var selectedRabiCrops: String = ""
    private var selectedSummerCrops: String = ""
    private var selectedPerennialCrops: String = ""
    private var selectedRrequireForDomestic: String = ""
    private var selectedRoofTapWater: String = ""
    /**
     * Gate for the handlers: "NO" unlocks the location pickers, "NO" or "NOT YET" unlocks the
     * photo tiles, "YES" or "NOT YET" keeps the stored oldNew value, and "YES" alone sets the
     * trailing flag to 1. At its empty default every gated action is blocked.
     */
    private var selectedIsEditable: String = ""
    /**
     * Chosen district, taluka, GP and village; each level's ID is the key passed to load the next
     * level's list, so they fill from the top down.
     */
    var selectedDisttID: String = ""
    var selectedDisttName: String = ""
    var selectedTalukID: String = ""
    var selectedTalukName: String = ""
    var selectedGpID: String = ""
    var selectedGpName: String = ""
    var selectedVillageID: String = ""
    var selectedVillageName: String = ""

    /**
     * Wires every click handler on the form; borwell is the stored record whose photo fields
     * decide, tile by tile, between capturing a new photo and viewing the stored one. The handlers
     * read binding and sessionManager when clicked, so both must be ready before any click.
     */
    private fun clickListeners(borwell: BorwellTable) {

        // The location pickers can only be changed while the record is not editable ("NO")
        binding.tvDistt.setOnClickListener() {
            if(selectedIsEditable == "NO") getDisttData()
        }
        // The taluka list needs a district first; with selectedDisttID empty, a long toast asks
        // for one and nothing loads.
        binding.tvTaluka.setOnClickListener() {
            if(selectedIsEditable == "NO") {
                if (selectedDisttID.isNotEmpty())
                    getTalukasData(selectedDisttID)
                else
                    Toast.makeText(
                        this, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG
                    ).show()
            }
        }
        // Same cascade one level down: the GP list needs a taluka ID.
        binding.tvGp.setOnClickListener() {
            if(selectedIsEditable == "NO") {
                if(selectedTalukID.isNotEmpty())
                    getGpData(selectedTalukID)
                else
                    Toast.makeText(
                        this, resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG
                    ).show()
            }
        }
        // Last level of the cascade: the village list needs a GP ID.
        binding.tvVillage.setOnClickListener() {
            if(selectedIsEditable == "NO") {
                if(selectedGpID.isNotEmpty())
                    getVillageData(selectedGpID)
                else
                    Toast.makeText(
                    this, resources.getString(R.string._plz_select_gp),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.btnSubmit.setOnClickListener {
            // Session values come from maps keyed "user_id", "key_email" and "key_mobile"; calling
            // toString() on a missing key yields the text "null" instead of failing.
            val sessionUserID = sessionManager.getUserId()["user_id"].toString()
            val sessionEmailID = sessionManager.getEmail()["key_email"].toString()
            val sessionPhoneID = sessionManager.getPhone()["key_mobile"].toString()

            // gc() only asks the runtime to collect; the 100 ms post to the main looper then runs
            // validation and saving on a later pass of the UI thread.
            Runtime.getRuntime().gc()
            Handler(Looper.getMainLooper()).postDelayed({
                // A record is built and saved only when validation() passes. Blank optional inputs
                // get defaults: an empty total land becomes "0", empty hours and distance become
                // 0.0, empty crop-land areas become "0.0", and a sinking year still showing its
                // placeholder label becomes "".
                if (validation()) {
                    val borewell = BorwellTable(borwellTable!!.id, borwellTable!!.borwellId, borwellTable!!.mob_unique_id,
                        selectedWellStatus, selectedWellStatus, sessionEmailID, sessionPhoneID, selectedUrbanRural,
                        selectedResiIndl, DateUtill.getCurrentDate().toString(), DateUtill.getCurrentDate().toString(),
                        binding.etLocationOfWell.text.toString(),
                        selectedUrbanRural + " " + selectedResiIndl,
                        binding.etName.text.toString(), binding.etAadhar.text.toString(), binding.etAddress.text.toString(),
                        selectedOwnerType, selectedDisttID, selectedDisttName, selectedTalukID, selectedTalukName,
                        selectedGpID, selectedGpName, selectedVillageID, selectedVillageName,
                        binding.etPincode.text.toString(), binding.etLocationOfWell.text.toString(), if (binding.tvSinkYear.text.toString() == resources.getString(R.string._sinking_years)) "" else binding.tvSinkYear.text.toString(),
                        selectedWellType, selectedMeasuringPoint, binding.etPulleyHeight.text.toString(),
                        binding.etParpatHeight.text.toString(), selectedDiameterType, binding.etDiameter.text.toString(),
                        binding.etDepthMeter.text.toString(), binding.etCurbingMeter.text.toString(),
                        selectedCurbingType, selectedPurpose, binding.etOtherWellPurpose.text.toString(),
                        selectedWellUsedDuringYear, selectedWellDefunc, selectedAbstractDevice,
                        selectedPumpType, binding.etHorsePower.text.toString(),
                        if(binding.etTotalExtendLand.text.toString().length == 0) "0" else binding.etTotalExtendLand.text.toString(),
                        selectedIrrigated,
                        if (selectedIrrigated == "No") "" else binding.etCultivable.text.toString(),
                        if (selectedIrrigated == "No") "" else binding.etExtendLandIrrigation.text.toString(),
                        if (selectedIrrigated == "No") "" else selectedSeason,
                        if (selectedIrrigated == "No") "" else selectedKharifCrops,
                        if (selectedIrrigated == "No") "" else selectedRabiCrops,
                        if (selectedIrrigated == "No") "" else selectedSummerCrops,
                        if (selectedIrrigated == "No") "" else selectedPerennialCrops,
                        if (selectedIrrigated == "No") "" else binding.etKharifOther.text.toString(),
                        if (selectedIrrigated == "No") "" else binding.etRabiOther.text.toString(),
                        if (selectedIrrigated == "No") "" else binding.etSummerOther.text.toString(),
                        if (selectedIrrigated == "No") "" else binding.etPerennOther.text.toString(),
                        if (binding.etSummerHour.text.toString().isEmpty()) 0.0 else binding.etSummerHour.text.toString().toDouble(),
                        if (binding.etWinterHour.text.toString().isEmpty()) 0.0 else binding.etWinterHour.text.toString().toDouble(),
                        if (binding.etMonsoonHour.text.toString().isEmpty()) 0.0 else binding.etMonsoonHour.text.toString().toDouble(),
                        binding.etSummerDays.text.toString().toInt(), binding.etWinterDays.text.toString().toInt(),
                        binding.etMonsoonDays.text.toString().toInt(), selectedRrequireForDomestic,
                        if (selectedRrequireForDomestic == "No") 0 else binding.etPersonDrinking.text.toString().toInt(),
                        if (selectedRrequireForDomestic == "No") 0 else binding.etCattleDrinking.text.toString().toInt(),
                        if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString().toDouble(),
                        base64StringImageWell!!, base64StringImageSign!!, base64StringImageAadhar!!,
                        "", Constants.FROM_LOCAL, "", "", selectedWellLatitude, selectedWellLongitude, currentLatitude, currentLongitude,
                        if(selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") borwellTable!!.oldNew else "NEW", "",
                        0, 0, "", selectedRoofTapWater,
                        binding.etDischargeKiloLtr.text.toString().toDouble().toInt(),
                        binding.etCurrWaterLevel.text.toString().toDouble(),
                    if (binding.etKharifCultiLand.text.toString() == "") "0.0" else binding.etKharifCultiLand.text.toString(),
                    if (binding.etRabiCultiLand.text.toString() == "") "0.0" else binding.etRabiCultiLand.text.toString(),
                    if (binding.etSummerCultiLand.text.toString() == "") "0.0" else binding.etSummerCultiLand.text.toString(),
                    if (binding.etKharifPerriCultiLand.text.toString() == "") "0.0" else binding.etKharifPerriCultiLand.text.toString(),
                    if (binding.etRabiPerriCultiLand.text.toString() == "") "0.0" else binding.etRabiPerriCultiLand.text.toString(),
                    if (binding.etSummerPerriCultiLand.text.toString() == "") "0.0" else binding.etSummerPerriCultiLand.text.toString(),
                    if(selectedIsEditable == "YES") 1 else 0, true, false)

                    // The record keeps the stored id; successAlert() runs right after
                    // insertBorewell without checking any result from it.
                    mBorwellDBVM.insertBorewell(borewell)
                    successAlert()
                }
            }, 100)
        }

        // The well tile works only for "NO" or "NOT YET" records. If the stored record has no well
        // photo, a permission helper is called with REQUEST_IMAGE_WELL, using the API 33+ helper
        // on newer devices; otherwise the stored photo is opened in ImageScreen.
        binding.flWell.setOnClickListener() {

            if(selectedIsEditable != "NO" && selectedIsEditable != "NOT YET") return@setOnClickListener
            if (Build.VERSION.SDK_INT >= 33) {
                if (borwell.wellPhoto.isNullOrEmpty()) {
                    myPermissions33Above(REQUEST_IMAGE_WELL)
                } else {
                    // The photo is passed through this shared static field rather than an Intent
                    // extra, so it must be set before startActivity, and a later tile click
                    // replaces it.
                    Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
            else {
                if(borwell.wellPhoto.isNullOrEmpty()) {
                    myPermissions(REQUEST_IMAGE_WELL)
                }
                else {
                    Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
        }

        // Same flow as the well tile, using the signature photo and REQUEST_IMAGE_SIGN.
        binding.flSign.setOnClickListener() {

            if(selectedIsEditable != "NO" && selectedIsEditable != "NOT YET") return@setOnClickListener
            if (Build.VERSION.SDK_INT >= 33) {
                if (borwell.signPhoto.isNullOrEmpty()) {
                    myPermissions33Above(REQUEST_IMAGE_SIGN)
                } else {
                    Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
            else {
                if(borwell.signPhoto.isNullOrEmpty()) {
                    myPermissions(REQUEST_IMAGE_SIGN)
                }
                else {
                    Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
        }

        // Same flow as the well tile, using the Aadhar photo and REQUEST_IMAGE_AADHAR.
        binding.flAadhar.setOnClickListener() {

            if(selectedIsEditable != "NO" && selectedIsEditable != "NOT YET") return@setOnClickListener
            if (Build.VERSION.SDK_INT >= 33) {
                if (borwell.aadharPhoto.isNullOrEmpty()) {
                    myPermissions33Above(REQUEST_IMAGE_AADHAR)
                } else {
                    Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
            else {
                if(borwell.aadharPhoto.isNullOrEmpty()) {
                    myPermissions(REQUEST_IMAGE_AADHAR)
                }
                else {
                    Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                    val intent = Intent(this@EditBwUR, ImageScreen::class.java)
                    startActivity(intent)
                }
            }
        }

        // Accordion header: switches its content between VISIBLE and GONE and swaps the arrow,
        // showing arrow_down while collapsed and arrow_up while open.
        binding.llOwnerData.setOnClickListener() {
            // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so a click
            // opens the section.
            if (binding.llOwnerDataContent.visibility == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }

        // Same toggle for the location section.
        binding.llLocationData.setOnClickListener() {
            if (binding.llLocationDataContent.visibility == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }

        // Same toggle for the well section.
        binding.llWellData.setOnClickListener() {
            if (binding.llWellDataContent.visibility == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }

        // The crop section toggles the same way but loads its arrows through
        // ContextCompat.getDrawable instead of resources.getDrawable.
        binding.llCropData.setOnClickListener() {
            if (binding.lCropDataContent.visibility == View.VISIBLE) {
                binding.lCropDataContent.visibility = View.GONE
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@EditBwUR, R.drawable.arrow_down))
            } else {
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@EditBwUR, R.drawable.arrow_up))
                binding.lCropDataContent.visibility = View.VISIBLE
            }
        }

        // Same toggle for the photo section.
        binding.llPhotoData.setOnClickListener() {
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
