/*
 * The activity edits an existing borewell record: clickListeners stores the record it is given and
 * wires the district, taluka, GP and village pickers, the collapsible section headers, the three
 * photo tiles and the submit button. Each picker after the district only opens once its parent ID
 * is set, so the selected* fields build up in that order. On submit, if validation passes 100 ms
 * later, a new BorwellTable is built from the stored record's identity and usage fields plus the
 * current form values and selections, then handed to mBorwellDBVM.insertBorewell. Photo tiles open
 * a View/Capture/Cancel dialog keyed by 1, 2 or 3, and clickListeners must run before submit
 * because submit unwraps borwellTable with !!.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.SessionManager

class EditAllBwRI : AppCompatActivity() {

    /**
     * Both are lateinit and are read only inside the submit callback, so they must be assigned
     * before the user submits; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentLatitude : String
    lateinit var currentLongitude : String
    /**
     * Submit reads the user ID, email and mobile number from this by map key; lateinit, so it must
     * be set before the submit button is tapped.
     */
    private lateinit var sessionManager: SessionManager

    /**
     * Every selection starts as an empty string, and submit copies each one into the record
     * exactly as it is, so a choice the user never made is saved as "".
     */
    private var selectedUrbanRural:String = ""
    private var selectedResiIndl:String = ""
    private var selectedWellLatitude:String = ""
    private var selectedWellLongitude:String = ""
    private var selectedOwnerType:String = ""
    private var selectedWellType:String = ""
    private var selectedWellStatus:String = ""
    private var selectedIndustryType: String = ""
    private var selectedMeasuringPoint:String = ""
    private var selectedDiameterType:String = ""
    private var selectedCurbingType:String = ""
    private var selectedPurpose:String = ""
    private var selectedWellUsedDuringYear:String = ""
    private var selectedWellDefunc:String = ""
    private var selectedIsDrinkingPurpose: String = ""
    /**
     * The taluka, GP and village click handlers only open their picker when the parent ID here is
     * non-empty, which forces the district, taluka, GP, village order.
     */
    var selectedDisttID:String = ""
    var selectedDisttName:String = ""
    var selectedTalukID:String = ""
    var selectedTalukName:String = ""
    var selectedGpID:String = ""
    var selectedGpName:String = ""
    var selectedVillageID:String = ""
    var selectedVillageName:String = ""

    private var talukTableList : List<TalukTable> = ArrayList()

    /**
     * These values match the which numbers passed by the photo tiles: Capture sends which 1, 2 or
     * 3 to REQUEST_IMAGE_WELL, REQUEST_IMAGE_SIGN or REQUEST_IMAGE_AADHAR.
     */
    internal val REQUEST_IMAGE_WELL = 1
    private val REQUEST_IMAGE_SIGN = 2
    internal val REQUEST_IMAGE_AADHAR = 3

    /**
     * These are nullable but start as ""; submit unwraps all three with !!, so none may be null
     * when the record is built.
     */
    private var base64StringImageWell:String? = ""
    private var base64StringImageSign:String? = ""
    private var base64StringImageAadhar:String? = ""

    /**
     * Holds the record passed to clickListeners; it stays null until then, and submit dereferences
     * it with !! to copy its IDs and usage fields.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Stores the record first so that the submit lambda, which runs later, can read it through
     * borwellTable; the photo tiles capture the borwell parameter directly instead.
     */
    private fun clickListeners(borwell: BorwellTable) {
        borwellTable = borwell
        // The district picker has no precondition, because it is the top of the location chain.
        binding.tvDistt.setOnClickListener {
            getDisttData()
        }


        // Tapping taluka without a district shows a long toast instead, e.g. selectedDisttID ""
        // leads to the _plz_select_distt message.
        binding.tvTaluka.setOnClickListener {
            if (selectedDisttID.isNotEmpty()){
                getTalukasData(selectedDisttID)
            } else {
                Toast.makeText(this, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
            }
        }

        // Same gate one level down: the GP list is fetched for selectedTalukID only when that ID
        // is non-empty.
        binding.tvGp.setOnClickListener {
            if (selectedTalukID.isNotEmpty()) {
                getGpData(selectedTalukID)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string._plz_select_taluka),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // The village picker is called with no argument, so it gets its parent from state rather
        // than from this call; the gate checks only selectedGpID.
        binding.tvVillage.setOnClickListener {
            if (selectedGpID.isNotEmpty()) {
                getVillageData()
            } else {
                Toast.makeText(this, resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
            }
        }


        binding.btnSubmit.setOnClickListener {
            // Each value goes through a string template, so a missing map entry becomes the text
            // "null" rather than a Kotlin null.
            val userId = "${sessionManager.userId["user_id"]}"
            val email = "${sessionManager.email["key_email"]}"
            val phone = "${sessionManager.phone["key_mobile"]}"
            // The record is built in a callback posted to the main looper 100 ms later, so the
            // click handler itself returns before validation and building begin.
            Runtime.getRuntime().gc()
            Handler(Looper.getMainLooper()).postDelayed({
                // Nothing is built or inserted unless validation() returns true. Inside the
                // constructor, id, borwellId and mob_unique_id come from the stored record, and so
                // does the whole run of irrigation, crop, pumping-hour and drinking fields, so the
                // edit keeps those values unchanged.
                if (validation()) {
                    val borewell = BorwellTable(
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
                                                "$selectedUrbanRural $selectedResiIndl",
                                                binding.etName.text.toString(),
                                                binding.etAadhar.text.toString(),
                                                binding.etAddress.text.toString(),
                                                selectedOwnerType,
                                                selectedDisttID,
                                                selectedDisttName,
                                                selectedTalukID,
                                                selectedTalukName,
                                                selectedGpID,
                                                selectedGpName,
                                                selectedVillageID,
                                                selectedVillageName,
                                                binding.etPincode.text.toString(),
                                                binding.etLocationOfWell.text.toString(),
                                                if (binding.tvSinkYear.text.toString() == resources.getString(R.string._sinking_years)) "" else binding.tvSinkYear.text.toString(),
                                                selectedWellType,
                                                selectedMeasuringPoint,
                                                binding.etPulleyHeight.text.toString(),
                                                binding.etParpatHeight.text.toString(),
                                                selectedDiameterType,
                                                binding.etDiameter.text.toString(),
                                                binding.etDepthMeter.text.toString(),
                                                binding.etCurbingMeter.text.toString(),
                                                selectedCurbingType,
                                                selectedPurpose,
                                                binding.etOtherWellPurpose.text.toString(),
                                                selectedWellUsedDuringYear,
                                                selectedWellDefunc,
                                                borwellTable!!.abstractionDevice,
                                                borwellTable!!.pumpType,
                                                borwellTable!!.horsePower,
                                                borwellTable!!.totalExtendLand,
                                                borwellTable!!.isIrrigationPurpose,
                                                borwellTable!!.cultivableLand,
                                                borwellTable!!.extendIrrigatedLand,
                                                borwellTable!!.season,
                                                borwellTable!!.kharifCrop,
                                                borwellTable!!.rabiCrop,
                                                borwellTable!!.summerCrop,
                                                borwellTable!!.perennialCrop,
                                                borwellTable!!.kharifOther,
                                                borwellTable!!.rabiOther,
                                                borwellTable!!.summerOther,
                                                borwellTable!!.perennialOther,
                                                borwellTable!!.summerHours,
                                                borwellTable!!.winterHours,
                                                borwellTable!!.monsoonHours,
                                                borwellTable!!.summerDays,
                                                borwellTable!!.winterDays,
                                                borwellTable!!.monsoonPumpingDay,
                                                borwellTable!!.isDomesticPurpose,
                                                borwellTable!!.totalDrinkingPerson,
                                                borwellTable!!.totalDrinkingCattle,
                                                (if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString().toDouble()),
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
                                                "NEW",
                                                selectedIndustryType,
                                                binding.etPersonEngaged.text.toString().toInt(),
                                                binding.etWaterReqForIndustry.text.toString().toDouble().toInt(),
                                                selectedIsDrinkingPurpose,
                                                "",
                                                0,
                                                binding.etCurrWaterLevel.text.toString().toDouble(),
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                0,
                                                true,
                                                false
                                            )
                        // The insert receives the rebuilt record carrying the original id.
                        // successAlert runs straight after in the same callback, and no result
                        // from the insert is read.
                        mBorwellDBVM.insertBorewell(borewell)
                        successAlert()

                }
            }, 100)
        }

        // Each header toggles its content: if the content is VISIBLE it becomes GONE with
        // arrow_down, and in any other state it becomes VISIBLE with arrow_up. The three headers
        // below follow the same pattern.
        binding.llOwnerData.setOnClickListener {
            if (binding.llOwnerDataContent.visibility == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }

        // Same toggle for the location section.
        binding.llLocationData.setOnClickListener {
            if (binding.llLocationDataContent.visibility == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }

        // Same toggle for the well section.
        binding.llWellData.setOnClickListener {
            if (binding.llWellDataContent.visibility == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }

        // Same toggle for the photo section, whose content view is lPhotoDataContent.
        binding.llPhotoData.setOnClickListener {
            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }

        // 1 = well photo, 2 = sign photo, 3 = Aadhar photo
        binding.flWell.setOnClickListener {
            // Each tile passes the record given to clickListeners, so View shows that record's
            // stored photo and not the base64StringImage* values used on submit.
            selectPhotoOptions(borwell,1)
        }
        binding.flSign.setOnClickListener {
            selectPhotoOptions(borwell,2)
        }
        binding.flAadhar.setOnClickListener {
            selectPhotoOptions(borwell,3)
        }
    }

    /**
     * Builds a three-item list dialog; which picks the photo slot, with 1 as well, 2 as sign and 3
     * as Aadhar.
     */
    private fun selectPhotoOptions(borwell: BorwellTable, which: Int) {
        val items = arrayOf<CharSequence>("View", "Capture", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose your options!")
        // The tapped index is turned back into its label and matched by text, so renaming an entry
        // in items without changing these comparisons would stop that option from doing anything.
        builder.setItems(items) { dialog, item ->
            if (items[item] == "View") {
                // View opens ImageScreen only when the chosen photo string is non-empty; with an
                // empty photo the tap does nothing further.
                when (which) {
                    1 ->{
                        if (borwell.wellPhoto.isNotEmpty()){
                            // The photo is handed over through the shared
                            // Constants.IMAGE_INTENT_DATA field, not as an Intent extra, so it
                            // must be set before startActivity.
                            Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                            val intent = Intent(this, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                    2 -> {
                        if (borwell.signPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                            val intent = Intent(this, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                    3 -> {
                        if (borwell.aadharPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                            val intent = Intent(this, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                }
            } else if (items[item] == "Capture") {
                // Capture picks the permission helper by platform level: on SDK_INT 33 (TIRAMISU)
                // or higher it uses myPermissions33Above, below that myPermissions. Both get the
                // same request code, e.g. which 2 leads to REQUEST_IMAGE_SIGN, which is 2.
                when (which) {
                    1 ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myPermissions33Above(REQUEST_IMAGE_WELL)
                    } else {
                        myPermissions(REQUEST_IMAGE_WELL)
                    }
                    2 ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_SIGN)
                        } else {
                            myPermissions(REQUEST_IMAGE_SIGN)
                        }
                    3 ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_AADHAR)
                        } else {
                            myPermissions(REQUEST_IMAGE_AADHAR)
                        }
                }
            } else if (items[item] == "Cancel") {
                // Cancel only closes the dialog; no photo or field changes.
                dialog.dismiss()
            }
        }
        // The dialog is created and shown by show(), with no reference kept, so each tap on a tile
        // makes a new one.
        builder.show()
    }
}
