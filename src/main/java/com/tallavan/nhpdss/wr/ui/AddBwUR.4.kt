/*
 * Wires up the click handlers for a form that builds a new borewell record and saves it locally.
 * The selections are kept as string fields that start empty, while typed values are read straight
 * from the view binding when Submit is pressed. The location pickers run as a chain: district,
 * then taluk, then gram panchayat, then village, and each step needs the ID chosen in the step
 * before it. On Submit, the code reads the user's stored well count and then queues two delayed
 * steps on the main looper: one builds the unique ID and the other validates the form and inserts
 * the record. The activity closes once the view model's latest-borewell value is non-null. The
 * five section headers each show or hide their own content panel and swap the arrow icon to match.
 */
package com.tallavan.nhpdss.wr.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill

class AddBwUR : AppCompatActivity() {

    private lateinit var sessionManager: SessionManager

    private var selectedWellLatitude  = ""
    private var selectedWellLongitude = ""
    /**
     * These must be assigned before Submit runs. The record reads them directly, and an unassigned
     * lateinit property throws on access.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    /**
     * Each of these selection fields holds an empty string until a choice is made. Submit copies
     * them into the record as they are, so an empty string is stored for anything the user never
     * picked.
     */
    private var selectedUrbanRural = ""
    private var selectedResiIndl = ""
    private var selectedWellStatus = ""
    private var selectedOwnerType = ""
    private var selectedWellType = ""
    private var selectedMeasuringPoint = ""
    private var selectedDiameterType = ""
    private var selectedCurbingType = ""
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedWellDefunc = ""
    private var selectedAbstractDevice = ""
    private var selectedPumpType = ""
    private var selectedIrrigated = ""
    private var selectedSeason = ""
    private var selectedKharifCrops = ""
    private var selectedRabiCrops = ""
    private var selectedSummerCrops = ""
    private var selectedPerennialCrops = ""
    private var selectedRrequireForDomestic = ""
    private var selectedRoofTapWater = ""
    /**
     * These IDs drive the cascade. An empty district ID blocks the taluk picker, an empty taluk ID
     * blocks the gram panchayat picker, and an empty gram panchayat ID blocks the village picker.
     */
    private var selectedDisttID = ""
    private var selectedDisttName = ""
    private var selectedTalukID = ""
    private var selectedTalukName = ""
    private var selectedGpID = ""
    private var selectedGpName = ""
    private var selectedVillageID = ""
    private var selectedVillageName = ""

    private var talukTableList: List<TalukTable> = ArrayList()

    /**
     * Each photo frame passes its own request code to the shared permission helpers.
     */
    private val REQUEST_IMAGE_WELL: Int
    private val REQUEST_IMAGE_SIGN: Int
    private val REQUEST_IMAGE_AADHAR: Int

    /**
     * These stay null until an image is stored. The record dereferences all three with !!, so any
     * one still null at save time throws.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    /**
     * Registers every handler once. It also fills the pincode from the well coordinates at the
     * moment it runs, so coordinates set later will not refresh the pincode.
     */
    private fun clickListeners() {
        if (selectedWellLatitude.isNotEmpty() && selectedWellLongitude.isNotEmpty()) {
            // Looks up a pincode from the well's latitude and longitude and puts it into the
            // pincode field, where the user can still edit it.
            val macAddress = Constants.getPincodeFromLocation(baseContext, selectedWellLatitude.toDouble(), selectedWellLongitude.toDouble())
            binding.etPincode.setText(macAddress)
        }

        binding.tvDistt.setOnClickListener {
            getDisttData()
        }

        binding.tvTaluka.setOnClickListener {
            // The taluk list is loaded only for the chosen district. If no district has been
            // chosen, a toast appears and nothing is loaded.
            if (selectedDisttID.isNotEmpty()) {
                getTalukasData(selectedDisttID)
            } else {
                Toast.makeText(this@AddBwUR, this@AddBwUR.resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
            }
        }

        binding.tvGp.setOnClickListener {
            // The gram panchayat list is loaded for the chosen taluk. An empty taluk ID shows the
            // "select taluka" toast instead.
            if (selectedTalukID.isNotEmpty()) {
                getGpData(selectedTalukID)
            } else {
                Toast.makeText(this@AddBwUR, this@AddBwUR.resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
            }
        }

        binding.tvVillage.setOnClickListener {
            // The village picker is gated on a selected gram panchayat.
            if (selectedGpID.isNotEmpty()) {
                getVillageData()
            } else {
                Toast.makeText(this@AddBwUR, this@AddBwUR.resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
            }
        }

        binding.btnSubmit.setOnClickListener {
            var mobileUniqueID = ""
            // Each session getter returns a map that is read by key. If a key is missing, the null
            // value becomes the string "null" through toString(), not an empty string.
            val userId = sessionManager.getUserId()["user_id"].toString()
            val email = sessionManager.getEmail()["key_email"].toString()
            val phone = sessionManager.getPhone()["key_mobile"].toString()

            Runtime.getRuntime().gc()
            // The unique ID is built from the count of wells already stored for this user;
            // the record itself is saved after a short delay.
            Utill.observeOnce(mBorwellDBVM.getBorewellsByEmail(email), this) { borwellTableList ->
                val length = borwellTableList.size
                // This block is queued before the save step with the same 100 ms delay, so it runs
                // first and sets mobileUniqueID. The ID is built from the user ID, the chosen
                // village ID, and the number of wells stored for this email. For example, a user
                // with 3 stored wells gets a count of 3.
                Handler(Looper.getMainLooper()).postDelayed({
                    mobileUniqueID = Constants.getMobileUniqueID(userId, selectedVillageID, length)
                }, 100)

            // The save step runs only when validation() returns true. If it returns false, nothing
            // is inserted and the screen stays open.
            Handler(Looper.getMainLooper()).postDelayed({
                if (validation()) {
                    // BorwellTable is filled by position, so the order of the arguments must match
                    // its constructor. The well status, the current date and the well-location
                    // text are each passed twice. The land-use field joins the urban/rural choice
                    // and the residential/industrial choice with a space, so "A" and "B" become "A
                    // B".
                    val borewell = BorwellTable(
                        0, 0, mobileUniqueID,
                        selectedWellStatus, selectedWellStatus,
                        email, phone,
                        selectedUrbanRural, selectedResiIndl,
                        DateUtill.currentDate.toString(), DateUtill.currentDate.toString(),
                        binding.etLocationOfWell.text.toString(),
                        selectedUrbanRural + " " + selectedResiIndl,
                        binding.etName.text.toString(),
                        binding.etAadhar.text.toString(),
                        binding.etAddress.text.toString(),
                        selectedOwnerType,
                        selectedDisttID, selectedDisttName,
                        selectedTalukID, selectedTalukName,
                        selectedGpID, selectedGpName,
                        selectedVillageID, selectedVillageName,
                        binding.etPincode.text.toString(),
                        binding.etLocationOfWell.text.toString(),
                        binding.tvSinkYear.text.toString(),
                        selectedWellType,
                        selectedMeasuringPoint,
                        binding.etPulleyHeight.text.toString(),
                        binding.etParpatHeight.text.toString(),
                        selectedDiameterType, binding.etDiameter.text.toString(),
                        binding.etDepthMeter.text.toString(),
                        binding.etCurbingMeter.text.toString(),
                        selectedCurbingType,
                        selectedPurpose,
                        binding.etOtherWellPurpose.text.toString(),
                        selectedWellUsedDuringYear,
                        selectedWellDefunc,
                        selectedAbstractDevice,
                        selectedPumpType,
                        binding.etHorsePower.text.toString(),
                        if (binding.etTotalExtendLand.text.toString().isNotEmpty()) {
                            // A blank total extent of land is stored as "0" rather than as an
                            // empty string.
                            binding.etTotalExtendLand.text.toString()
                        } else { "0"},
                        selectedIrrigated,
                        if (selectedIrrigated != "No") {
                            // The crop and irrigation fields are blanked only when the answer is
                            // exactly "No". Any other value, including an empty selection, keeps
                            // whatever the user entered.
                            binding.etCultivable.text.toString()
                        } else { "" },
                        if (selectedIrrigated != "No") {
                            binding.etExtendLandIrrigation.text.toString()
                        } else { "" },
                        if (selectedIrrigated != "No") {
                            selectedSeason
                        } else { "" },
                        if (selectedIrrigated != "No") {
                            selectedKharifCrops
                        } else {""},
                        if (selectedIrrigated != "No") {
                            selectedRabiCrops
                        } else {""},
                        if (selectedIrrigated != "No") {
                            selectedSummerCrops
                        } else {""},
                        if (selectedIrrigated != "No") {
                            selectedPerennialCrops
                        } else {""},
                        if (selectedIrrigated != "No") {
                            binding.etKharifOther.text.toString()
                        } else {""},
                        if (selectedIrrigated != "No") {
                            binding.etRabiOther.text.toString()
                        } else {""},
                        if (selectedIrrigated != "No") {
                            binding.etSummerOther.text.toString()
                        } else {""},
                        if (selectedIrrigated != "No") {
                            binding.etPerennOther.text.toString()
                        } else {""},
                        binding.etSummerHour.text.toString().toDouble(),
                        binding.etWinterHour.text.toString().toDouble(),
                        binding.etMonsoonHour.text.toString().toDouble(),
                        binding.etSummerDays.text.toString().toInt(),
                        binding.etWinterDays.text.toString().toInt(),
                        binding.etMonsoonDays.text.toString().toInt(),
                        selectedRrequireForDomestic,
                        if (selectedRrequireForDomestic != "No") {
                            // Person and cattle counts are used only when domestic use is not
                            // "No". Otherwise they are stored as 0.
                            binding.etPersonDrinking.text.toString().toInt()
                        } else { 0 },
                        if (selectedRrequireForDomestic != "No") {
                            binding.etCattleDrinking.text.toString().toInt()
                        } else { 0 },
                        if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {
                            // A blank distance to the nearest other well is stored as 0.0.
                            0.0
                        } else { binding.etDistnaceOtherWell.text.toString().toDouble() },
                        base64StringImageWell!!, base64StringImageSign!!, base64StringImageAadhar!!,
                        "",
                        Constants.FROM_LOCAL, "", "",
                        selectedWellLatitude, selectedWellLongitude,
                        currentLatitude, currentLongitude,
                        "NEW", "", 0, 0, "",
                        selectedRoofTapWater,
                        binding.etDischargeKiloLtr.text.toString().toDouble().toInt(),
                        binding.etCurrWaterLevel.text.toString().toDouble(),

                        if (binding.etKharifCultiLand.text.toString() == "") {"0.0"} else {binding.etKharifCultiLand.text.toString()},
                        if (binding.etRabiCultiLand.text.toString() == "") {"0.0"} else {binding.etRabiCultiLand.text.toString()},
                        if (binding.etSummerCultiLand.text.toString() == "") {"0.0"} else {binding.etSummerCultiLand.text.toString()},

                        if (binding.etKharifPerriCultiLand.text.toString() == "") {"0.0"} else {binding.etKharifPerriCultiLand.text.toString()},
                        if (binding.etRabiPerriCultiLand.text.toString() == "") {"0.0"} else {binding.etRabiPerriCultiLand.text.toString()},
                        if (binding.etSummerPerriCultiLand.text.toString() == "") {"0.0"} else {binding.etSummerPerriCultiLand.text.toString()},
                        0,
                        true, false
                    )

                    // The insert happens through the view model. The activity then waits for the
                    // latest-borewell value to decide when to close.
                    mBorwellDBVM.insertBorewell(borewell)

                    // The observer is tied to this activity's lifecycle. The first non-null
                    // latest-borewell value finishes the screen, and null values are ignored.
                    mBorwellDBVM.latestBorwell.observe(this, Observer { latestBorwell ->
                        if (latestBorwell != null) {
                            finish()
                        }
                    })
                }
            }, 100)
            }
        }

        binding.flWell.setOnClickListener {
            // On API 33 (TIRAMISU) and above, a separate permission path is used. Both paths
            // receive the same request code.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_WELL)
            } else {
                myPermissions(REQUEST_IMAGE_WELL)
            }
        }

        // Same permission split as the well photo, but this frame passes the signature request
        // code.
        binding.flSign.setOnClickListener {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_SIGN)
            } else {
                myPermissions(REQUEST_IMAGE_SIGN)
            }
        }

        // Same permission split again, this time passing the Aadhar request code.
        binding.flAadhar.setOnClickListener {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_AADHAR)
            } else {
                myPermissions(REQUEST_IMAGE_AADHAR)
            }
        }

        binding.llOwnerData.setOnClickListener {
            // Tapping the header toggles its panel. A visible panel becomes GONE and shows the
            // down arrow. A hidden panel gets the up arrow and becomes VISIBLE.
            if (binding.llOwnerDataContent.getVisibility() == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_down))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }

        binding.llLocationData.setOnClickListener {
            // Same toggle for the location panel. GONE is used rather than INVISIBLE, so the
            // collapsed panel takes up no layout space.
            if (binding.llLocationDataContent.getVisibility() == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_down))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_up))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }

        binding.llWellData.setOnClickListener {
            // Same toggle for the well-details panel, with its own arrow icon.
            if (binding.llWellDataContent.getVisibility() == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_down))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_up))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }

        binding.llCropData.setOnClickListener {
            // Same toggle for the crop panel. Here the content view is lCropDataContent, while the
            // header is llCropData.
            if (binding.lCropDataContent.getVisibility() == View.VISIBLE) {
                binding.lCropDataContent.visibility = View.GONE
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_down))
            } else {
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR, R.drawable.arrow_up))
                binding.lCropDataContent.visibility = View.VISIBLE
            }
        }

        binding.llPhotoData.setOnClickListener {
            // Same toggle for the photo panel, whose content view is lPhotoDataContent.
            if (binding.lPhotoDataContent.getVisibility()==View.VISIBLE) {
                binding.lPhotoDataContent.visibility=View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR,R.drawable.arrow_down))
            } else{
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwUR,R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility=View.VISIBLE
            }
        }
    }

}
