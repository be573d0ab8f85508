/*
 * Drives the borewell edit form: pickers for district, taluka, GP and village open in turn, and
 * each one past the first first checks that the level above already has an ID. Each collapsible
 * section switches its content between shown and gone and flips its arrow icon. The three photo
 * frames open an options dialog. Submit reads the session, waits 100 ms on the main looper and
 * runs validation(). If that passes, it builds a BorwellTable from the selected* fields, the form
 * inputs and the stored Base64 images, hands it to mBorwellDBVM.insertBorewell and shows
 * successAlert(). The selected* fields are state shared with other code in the class and start
 * empty.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.AlertDialog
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

// Click listeners of the form sections, the submit action that builds and saves a borewell
// record, and the photo-option dialog. Members used here and declared elsewhere in the class:
//   val binding: AddBwUrBinding
//   private val mBorwellDBVM: BorwellDBVM
//   fun getDisttData()
//   fun getTalukasData(selectedDisttID: String)
//   fun getGpData(selectedTalukID: String)
//   fun getVillageData(selectedGpID: String)
//   fun successAlert()
//   fun validation(): Boolean
//   private fun selectPhotoOptionsClick(items: Array<CharSequence>, which: Int, borwell: BorwellTable, owner: EditAllBwUR, dialog: DialogInterface, item: Int)
class EditAllBwUR : AppCompatActivity() {

    /**
     * Supplies the user ID, email and phone, read on every submit press through the keys
     * "user_id", "key_email" and "key_mobile".
     */
    private lateinit var sessionManager: SessionManager


    /**
     * The record being edited. Submit copies its id, borwellId and mob_unique_id into the new
     * record with !!, so it must be set before a submit passes validation.
     */
    private var borwellTable: BorwellTable? = null


    /**
    Spinner Value Selection
     */
    private var selectedWellStatus: String = ""
    /**
     * selectedUrbanRural and selectedResiIndl are each saved, and also joined with one space into
     * a combined field. For example, "A" and "B" give "A B", and two empty values give " ".
     */
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""

    private var selectedOwnerType: String = ""
    /**
     * An empty district ID makes the taluka picker show a toast instead of loading talukas.
     */
    private var selectedDisttID: String = ""
    private var selectedDisttName: String = ""
    /**
     * An empty taluka ID makes the GP picker show a toast instead of loading GPs.
     */
    private var selectedTalukID: String = ""
    private var selectedTalukName: String = ""
    /**
     * An empty GP ID makes the village picker show a toast instead of loading villages.
     */
    private var selectedGpID: String = ""
    private var selectedGpName: String = ""
    /**
     * Saved together with the name, and not checked by any listener here.
     */
    private var selectedVillageID: String = ""
    private var selectedVillageName: String = ""
    /**
     * The well's own coordinates. They are saved in separate fields from currentLatitude and
     * currentLongitude.
     */
    private var selectedWellLatitude: String = ""
    private var selectedWellLongitude: String = ""


    private var selectedWellType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedCurbingType: String = ""
    private var selectedDiameterType: String = ""

    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedAbstractDevice: String = ""
    private var selectedPumpType: String = ""


    /**
     * Only the exact string "No" (case-sensitive) blanks the irrigation fields on submit:
     * cultivable area, irrigated extent, season, the four crop selections and the four "other"
     * crop texts become "". Any other value, including "", keeps what was entered.
     */
    private var selectedIrrigated: String = ""
    private var selectedSeason: String = ""
    private var selectedKharifCrops: String = ""
    private var selectedRabiCrops: String = ""
    private var selectedSummerCrops: String = ""
    private var selectedPerennialCrops: String = ""
    /**
     * When this is exactly "No", the person and cattle drinking counts are saved as 0 and their
     * text fields are not read. Otherwise both fields are parsed with toInt().
     */
    private var selectedRrequireForDomestic: String = ""

    /**
     * Saved as is, near the end of the record.
     */
    private var selectedRoofTapWater: String = ""

    /**
     *Location
     */
    lateinit var currentLatitude: String
    /**
     * Both are lateinit, so reading them on submit before they are assigned throws
     * UninitializedPropertyAccessException. They are stored as the capture location, next to the
     * well coordinates.
     */
    lateinit var currentLongitude: String


    /**
     * All three stay null until a photo is set. Submit dereferences each with !!, so all three
     * must be present when a validated submit builds the record.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    /**
     * Registers every listener on the form. The borwell argument reaches only the photo dialogs,
     * while submit reads borwellTable instead.
     */
    private fun clickListeners(borwell: BorwellTable) {


        binding.tvDistt.setOnClickListener {
            getDisttData()
        }

        binding.tvTaluka.setOnClickListener {
            // Guards the cascade: talukas load only after a district ID has been chosen.
            if (selectedDisttID.isNotEmpty()) {
                getTalukasData(selectedDisttID)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string._plz_select_distt),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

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

        binding.tvVillage.setOnClickListener {
            if (selectedGpID.isNotEmpty()) {
                getVillageData(selectedGpID)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string._plz_select_gp),
                    Toast.LENGTH_LONG
                ).show()
            }
        }


        binding.btnSubmit.setOnClickListener {
            // Read on each press, so the record gets the session values current at submit time.
            val userId = sessionManager.userId["user_id"].toString()
            val email = sessionManager.email["key_email"].toString()
            val phone = sessionManager.phone["key_mobile"].toString()
            // Only asks the runtime for a collection; the JVM may run it later or not at all.
            Runtime.getRuntime().gc()
            // The validation and the save run on the main thread 100 ms after the press. Each
            // press schedules its own run.
            Handler(Looper.getMainLooper()).postDelayed({
               // When validation() returns false, the block ends through return@postDelayed with
               // nothing saved and no alert.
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
                        //Owner Data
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
                        //Location Data
                        binding.etLocationOfWell.text.toString(),
                        //Well Data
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
                        selectedAbstractDevice,
                        selectedPumpType,
                        binding.etHorsePower.text.toString(),
                        //Crop Data

                        if (binding.etTotalExtendLand.text.toString().isEmpty()) {"0"} else {binding.etTotalExtendLand.text.toString()},
                        selectedIrrigated,
                        if(selectedIrrigated=="No"){""} else {binding.etCultivable.text.toString()},
                        if(selectedIrrigated=="No"){""} else {binding.etExtendLandIrrigation.text.toString()},
                        if(selectedIrrigated=="No"){""} else {selectedSeason},

                        if(selectedIrrigated=="No"){""} else {selectedKharifCrops},
                        if(selectedIrrigated=="No"){""} else {selectedRabiCrops},
                        if(selectedIrrigated=="No"){""} else {selectedSummerCrops},
                        if(selectedIrrigated=="No"){""} else {selectedPerennialCrops},

                        if(selectedIrrigated=="No"){""} else {binding.etKharifOther.text.toString()},
                        if(selectedIrrigated=="No"){""} else {binding.etRabiOther.text.toString()},
                        if(selectedIrrigated=="No"){""} else {binding.etSummerOther.text.toString()},
                        if(selectedIrrigated=="No"){""} else {binding.etPerennOther.text.toString()},

                        if (binding.etSummerHour.text.toString().isEmpty()) {0.0} else {binding.etSummerHour.text.toString().toDouble()},
                        if (binding.etWinterHour.text.toString().isEmpty()) {0.0} else {binding.etWinterHour.text.toString().toDouble()},
                        if (binding.etMonsoonHour.text.toString().isEmpty()) {0.0} else {binding.etMonsoonHour.text.toString().toDouble()},

                        binding.etSummerDays.text.toString().toInt(),
                        binding.etWinterDays.text.toString().toInt(),
                        binding.etMonsoonDays.text.toString().toInt(),

                        selectedRrequireForDomestic,
                        if(selectedRrequireForDomestic=="No"){0} else {binding.etPersonDrinking.text.toString().toInt()},
                        if(selectedRrequireForDomestic=="No"){0} else {binding.etCattleDrinking.text.toString().toInt()},
                        if (binding.etDistnaceOtherWell.text.toString().isEmpty()) {0.0} else {binding.etDistnaceOtherWell.text.toString().toDouble()},
                        //Photos
                        base64StringImageWell!!,
                        base64StringImageSign!!,
                        base64StringImageAadhar!!,
                        //other
                        "",
                        Constants.FROM_LOCAL,
                        "",
                        "",
                        selectedWellLatitude,
                        selectedWellLongitude,
                        currentLatitude,
                        currentLongitude,
                        "NEW",
                        "",
                        0,
                        0,
                        "",
                        selectedRoofTapWater,
                        binding.etDischargeKiloLtr.text.toString().toDouble().toInt(),
                        binding.etCurrWaterLevel.text.toString().toDouble(),

                        if(binding.etKharifCultiLand.text.toString()==""){"0.0"} else {binding.etKharifCultiLand.text.toString()},
                        if(binding.etRabiCultiLand.text.toString()==""){"0.0"} else {binding.etRabiCultiLand.text.toString()},
                        if(binding.etSummerCultiLand.text.toString()==""){"0.0"} else {binding.etSummerCultiLand.text.toString()},
                        if(binding.etKharifPerriCultiLand.text.toString()==""){"0.0"} else {binding.etKharifPerriCultiLand.text.toString()},
                        if(binding.etRabiPerriCultiLand.text.toString()==""){"0.0"} else {binding.etRabiPerriCultiLand.text.toString()},
                        if(binding.etSummerPerriCultiLand.text.toString()==""){"0.0"} else {binding.etSummerPerriCultiLand.text.toString()},
                        0,
                        true,
                        false
                    )
                    // successAlert() runs right after insertBorewell returns, without waiting for
                    // any result of the insert.
                    mBorwellDBVM.insertBorewell(borewell)
                    successAlert()
                } else {
                    return@postDelayed
                }
            }, 100)
        }

        // If the content is VISIBLE, it is hidden and arrow_down is shown. Any other state (GONE
        // or INVISIBLE) makes it VISIBLE with arrow_up. So arrow_up marks an open section, and the
        // same rule holds for the sections below.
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
        // Uses ContextCompat.getDrawable, which resolves the drawable with the activity's theme.
        // The other sections call Resources.getDrawable without a theme.
        binding.llCropData.setOnClickListener {
            if (binding.lCropDataContent.visibility == View.VISIBLE) {
                binding.lCropDataContent.visibility = View.GONE
                binding.ivCropPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.arrow_down
                    )
                )
            } else {
                binding.ivCropPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.arrow_up
                    )
                )
                binding.lCropDataContent.visibility = View.VISIBLE
            }
        }
        // Same toggle for the photo section.
        binding.llPhotoData.setOnClickListener {
            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }

        // The number names the image slot for the dialog: 1 is the well photo, 2 the signature and
        // 3 the Aadhaar image.
        binding.flWell.setOnClickListener {
            selectPhotoOptions(borwell, 1)
        }
        binding.flSign.setOnClickListener {
            selectPhotoOptions(borwell, 2)
        }
        binding.flAadhar.setOnClickListener {
            selectPhotoOptions(borwell, 3)
        }
    }

    /**
     * Shows a three-choice dialog for one image slot. The tapped choice's index, 0 for View, 1 for
     * Capture and 2 for Cancel, goes to selectPhotoOptionsClick along with the options, the slot
     * number, the record, the activity and the dialog.
     */
    private fun selectPhotoOptions(borwell: BorwellTable, imgNo: Int) {

        val options = arrayOf<CharSequence>("View", "Capture", "Cancel")

        val builder = AlertDialog.Builder(this@EditAllBwUR)

        builder.setTitle("Choose your options!")
        // Inside this listener lambda, this refers to the activity, which is passed as the owner
        // argument.
        builder.setItems(options) { dialog, item -> selectPhotoOptionsClick(options,imgNo,borwell,this,dialog,item) }

        // show() creates and displays the dialog in one call. The title and option labels are
        // fixed English strings, not resources.
        builder.show()

    }

}
