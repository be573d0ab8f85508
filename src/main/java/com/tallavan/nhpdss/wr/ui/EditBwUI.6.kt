/*
 * Edits a stored borewell record and saves a rebuilt copy of it. clickListeners receives the
 * record, keeps it in borwellTable, and wires every view. The district, taluk, GP and village
 * pickers form a chain in which each step needs the id from the one before. Photo frames either
 * show the stored picture or ask for camera and media permissions. Submit merges the selected*
 * fields, the form text, session contact data and the photos into a new BorwellTable, inserts it,
 * then shows a dialog that closes the screen. selectedIsEditable decides whether pickers and
 * photos react at all, and what the saved record carries.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterError
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill

class EditBwUI : AppCompatActivity() {

    /**
     * Both are lateinit and are copied into every submitted record, so they must be assigned
     * before submit runs or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String
    /**
     * Supplies the email and mobile maps read on submit; it is lateinit, so it must be set before
     * any submit tap.
     */
    private lateinit var sessionManager: SessionManager
    /**
     * Holds "YES", "NO" or "NOT YET". Only "NO" and "NOT YET" let pickers and photo frames
     * respond. On submit, "YES" and "NOT YET" keep the record's oldNew value and set the flag to
     * 1, and any other value writes "NEW" and 0. For example, "NOT YET" allows edits and keeps
     * oldNew, "NO" allows edits but saves "NEW", and "YES" ignores taps but keeps oldNew.
     */
    private var selectedIsEditable: String = ""
    /**
     * These start empty and are written into the record unchanged on submit, so a choice never
     * made is saved as an empty string.
     */
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    private var selectedWellLatitude: String = ""
    private var selectedWellLongitude: String = ""
    private var selectedOwnerType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedWellType: String = ""
    private var selectedIndustryType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedIsDrinkingPurpose: String = ""
    /**
     * Id and name pairs for the location chain. A non-empty district id unlocks the taluk picker,
     * a taluk id unlocks GP, and a GP id unlocks village.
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
     * Null until clickListeners runs; submit dereferences it with !!, so clickListeners must be
     * called first.
     */
    private var borwellTable: BorwellTable? = null

    private var talukTableList: MutableList<TalukTable> = mutableListOf()

    // Image Data
    val REQUEST_IMAGE_WELL: Int
    /**
     * These codes tell the permission helpers which of the three photos a request is for.
     */
    private val REQUEST_IMAGE_SIGN: Int
    val REQUEST_IMAGE_AADHAR: Int

    /**
     * These hold newly captured images as Base64 text; submit uses the record's existing photos
     * when these are not set.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    /**
     * Must run once with the record being edited. Submit reads the stored copy, while the photo
     * frames check the borwell parameter captured by their closures. A frame whose record already
     * has a photo therefore always opens the viewer rather than capturing a new one.
     */
    private fun clickListeners(borwell: BorwellTable) {
        borwellTable = borwell

        // With any editable value other than "NO" or "NOT YET" the tap does nothing and shows no
        // message.
        binding.tvDistt.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                getDisttData()
            }
        }

        // Taluk loading needs the district id; without it a toast asks for a district first.
        binding.tvTaluka.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                if (selectedDisttID.isNotEmpty()) {
                    getTalukasData(selectedDisttID)
                } else {
                    Toast.makeText(this, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
                }
            }
        }

        // Same gate one level down: GP data is loaded for the chosen taluk id.
        binding.tvGp.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                if (selectedTalukID.isNotEmpty()) {
                    getGpData(selectedTalukID)
                } else {
                    Toast.makeText(this, resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.tvVillage.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                // This opens the village picker once a GP id is set. An empty GP id shows the
                // select-GP message.
                if (selectedGpID.isNotEmpty()) {
                    getVillageData()
                } else {
                    Toast.makeText(this, resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
                }
            }
        }

        // Email and mobile come from session maps under "key_email" and "key_mobile"; toString on
        // a missing entry yields the text "null".
        binding.btnSubmit.setOnClickListener {
            sessionManager.userId["user_id"].toString()
            val eMail : String = sessionManager.email["key_email"].toString()
            val mobileNo : String = sessionManager.phone["key_mobile"].toString()

            Runtime.getRuntime().gc()

            // The record is built 100 ms later on the main looper, and only when validation()
            // returns true; otherwise nothing is saved.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (validation()) {
                        val borewell = BorwellTable(
                            borwellTable!!.id,
                            borwellTable!!.borwellId,
                            borwellTable!!.mob_unique_id,
                            selectedWellStatus,
                            selectedWellStatus,
                            eMail,
                            mobileNo,
                            selectedUrbanRural,
                            selectedResiIndl,
                            DateUtill.getCurrentDate().toString(),
                            DateUtill.getCurrentDate().toString(),
                            binding.etLocationOfWell.text.toString(),
                            selectedUrbanRural + " " + selectedResiIndl,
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
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            0.0, 0.0, 0.0,
                            0, 0, 0,
                            "",
                            0, 0,
                            if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString().toDouble(),
                            base64StringImageWell ?: borwell.wellPhoto.orEmpty(),
                            base64StringImageSign ?: borwell.signPhoto.orEmpty(),
                            base64StringImageAadhar ?: borwell.aadharPhoto.orEmpty(),
                            "",
                            Constants.FROM_LOCAL,
                            "",
                            "",
                            selectedWellLatitude,
                            selectedWellLongitude,
                            currentLatitude,
                            currentLongitude,
                            if (selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") borwellTable!!.oldNew else "NEW",
                            selectedIndustryType,
                            if (binding.etPersonEngaged.text.toString().isEmpty()) 0 else binding.etPersonEngaged.text.toString().toInt(),
                            if (binding.etWaterReqForIndustry.text.toString().isEmpty()) 0 else binding.etWaterReqForIndustry.text.toString().toDouble().toInt(),
                            selectedIsDrinkingPurpose,
                            "",
                            0,
                            if (binding.etCurrWaterLevel.text.toString().isEmpty()) 0.0 else binding.etCurrWaterLevel.text.toString().toDouble(),
                            "", "", "", "", "", "",
                            if (selectedIsEditable == "YES" || selectedIsEditable == "NOT YET") 1 else 0,
                            true,
                            false
                        )
                        // successAlert is called right after insertBorewell, with no check of the
                        // insert's outcome.
                        mBorwellDBVM.insertBorewell(borewell)
                        successAlert()
                    }
                },
                100
            )
        }
        // On Android 13 and above (TIRAMISU) an empty well photo goes through
        // myPermissions33Above; older versions use myPermissions. A stored photo is handed to
        // ImageScreen through the shared Constants.IMAGE_INTENT_DATA field, not an Intent extra,
        // so that field holds the last photo opened.
        binding.flWell.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (borwell.wellPhoto.isNullOrEmpty()) {
                        myPermissions33Above(REQUEST_IMAGE_WELL)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                } else {
                    if (borwell.wellPhoto.isNullOrEmpty()) {
                        myPermissions(REQUEST_IMAGE_WELL)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.wellPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        // Same flow as the well frame, applied to the signature photo.
        binding.flSign.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (borwell.signPhoto.isNullOrEmpty()) {
                        myPermissions33Above(REQUEST_IMAGE_SIGN)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                } else {
                    if (borwell.signPhoto.isNullOrEmpty()) {
                        myPermissions(REQUEST_IMAGE_SIGN)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.signPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        // Same flow again, applied to the Aadhar photo.
        binding.flAadhar.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET"){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (borwell.aadharPhoto.isNullOrEmpty()) {
                        myPermissions33Above(REQUEST_IMAGE_AADHAR)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                } else {
                    if (borwell.aadharPhoto.isNullOrEmpty()) {
                        myPermissions(REQUEST_IMAGE_AADHAR)
                    } else {
                        Constants.IMAGE_INTENT_DATA = borwell.aadharPhoto
                        val intent = Intent(this, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        }

        // Each header toggles its content: a visible section hides and shows arrow_down, and a
        // hidden one appears with arrow_up.
        binding.llOwnerData.setOnClickListener {
            if (binding.llOwnerDataContent.isVisible) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }
        // The location section uses the same hide or show toggle.
        binding.llLocationData.setOnClickListener {
            if (binding.llLocationDataContent.isVisible) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }
        // The well section uses the same toggle.
        binding.llWellData.setOnClickListener {
            if (binding.llWellDataContent.isVisible) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }
        // The photo header toggles lPhotoDataContent, whose id differs in form from the other
        // sections.
        binding.llPhotoData.setOnClickListener {
            if (binding.lPhotoDataContent.isVisible) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Asks Dexter for CAMERA, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO together.
     * MyPermissions33AboveListener gets the request code and this activity, so it can act on the
     * right photo. Dexter errors are only logged under "permissions". onSameThread delivers the
     * callbacks on the calling thread, here the UI thread.
     */
    private fun myPermissions33Above(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO).withListener(MyPermissions33AboveListener(type, this))
            .withErrorListener { dexterError: DexterError ->
                Utill.showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }

    /**
     * Not cancelable, so back and outside taps cannot dismiss it; the screen closes only through
     * OK.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }
        val alert = builder.create()
        alert.show()
    }
}
