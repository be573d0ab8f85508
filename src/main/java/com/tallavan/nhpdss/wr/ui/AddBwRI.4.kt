/*
 * Collects one well record through a collapsible form and saves it to the local database. The
 * district, taluka, gram panchayat and village pickers form a cascade: each list opens only after
 * its parent ID is set. Each of the three image slots (well photo, signature, Aadhar) first asks
 * for permissions, and the set asked for depends on the Android version. Submit reads the user's
 * stored records once to build a mobile unique ID, then waits 100 ms, validates, inserts a
 * BorwellTable row and reads the latest row and the local count to pick the message shown.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill
import java.io.File
import java.io.IOException

/**
 * Form screen for adding a well record.
 */
class AddBwRI : AppCompatActivity() {
    /**
     * Used as the log tag when creating the photo file fails in dispatchTakePictureIntent.
     */
    private val TAG = AddBwRI::class.java.simpleName

    /**
     * Supplies the user ID, email and phone that submit reads from its maps.
     */
    private lateinit var sessionManager: SessionManager
    /**
     * Device position, written into the record right after the well coordinates; being lateinit,
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    /**
     * Both start empty, are stored separately, and are also joined with a single space into one
     * record field, e.g. "Urban" and "Residential" give "Urban Residential".
     */
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    lateinit var selectedWellLatitude: String
    lateinit var selectedWellLongitude: String
    /**
     * Selection codes are kept as strings and default to "0", except well status, which starts at
     * "10" and fills two separate record fields.
     */
    private var selectedOwnerType: String = "0"
    private var selectedWellStatus: String = "10"
    private var selectedWellType: String = "0"
    private var selectedMeasuringPoint: String = "0"
    private var selectedDiameterType: String = "0"
    private var selectedCurbingType: String = "0"
    private var selectedPurpose: String = "0"
    private var selectedWellUsedDuringYear: String = "0"
    private var selectedWellDefunc: String = "0"
    private var selectedAbstractDevice: String = "0"
    private var selectedPumpType: String = "0"
    private var selectedIndustryType: String = "0"
    private var selectedIrrigated: String = "0"
    private var selectedRrequireForDomestic: String = "0"
    private var selectedIsDrinkingPurpose: String = "0"

    /**
     * District selection; the taluka button checks isInitialized before reading the ID, so an
     * unset district shows a prompt instead of throwing.
     */
    lateinit var selectedDisttID: String
    lateinit var selectedDisttName: String

    /**
     * Taluka, gram panchayat and village selections, in the order the cascade fills them; the
     * village ID also feeds the mobile unique ID.
     */
    lateinit var selectedTalukID: String
    lateinit var selectedTalukName: String
    lateinit var selectedGpID: String
    lateinit var selectedGpName: String
    lateinit var selectedVillageID: String
    lateinit var selectedVillageName: String

    private var talukTableList: List<TalukTable> = ArrayList()

    /**
     * These request codes name the image slot. The same value is passed as the activity request
     * code, so a result can be matched to its slot. The signature code opens a dialog instead of
     * the camera.
     */
    val REQUEST_IMAGE_WELL = 101
    private val REQUEST_IMAGE_SIGN = 102
    val REQUEST_IMAGE_AADHAR = 103
    /**
     * Base64 image text stays null until its slot is filled, and the submit step unwraps each with
     * !!, so all three must be set before a record is built.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null


    /**
     * Prefills the pincode once, then attaches every click handler; nothing here runs again when
     * selections change later.
     */
    private fun clickListeners() {

        val binding_pincode = binding.etPincode
        // The pincode is derived once, from the well coordinates converted to doubles; a later
        // change to those coordinates does not refresh the field.
        val pincode = Constants.getPincodeFromLocation(
            baseContext,
            selectedWellLatitude.toDouble(),
            selectedWellLongitude.toDouble()
        )
        binding_pincode.setText(pincode)

        // District is the top of the cascade, so its list opens with no precondition.
        binding.tvDistt.setOnClickListener {
            getDisttData()
        }

        binding.tvTaluka.setOnClickListener {
            // An unset or empty district ID shows the prompt instead of loading talukas.
            if (::selectedDisttID.isInitialized && selectedDisttID.length > 0) {
                getTalukasData(selectedDisttID)
            } else {
                Toast.makeText(this, "" + resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
            }
        }

        binding.tvGp.setOnClickListener {
            // A taluka must be chosen before gram panchayats load; an empty ID shows the prompt
            // instead.
            if (selectedTalukID.length > 0) {
                getGpData(selectedTalukID)
            } else {
                Toast.makeText(this, "" + resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
            }
        }

        binding.tvVillage.setOnClickListener {
            // Villages load only once a gram panchayat has been selected.
            if (::selectedGpID.isInitialized && selectedGpID.length > 0) {
                getVillageData(selectedGpID)
            } else {
                Toast.makeText(this, "" + resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
            }
        }

        binding.btnSubmit.setOnClickListener {
            // Starts empty and is replaced inside the observeOnce callback, which is why building
            // the record waits until that callback runs.
            var mobileUniqueID = ""
            // String templates turn a missing map entry into the text "null" rather than an empty
            // string.
            val userID = "${sessionManager.userId["user_id"]}"
            val email = "${sessionManager.email["key_email"]}"
            val phone = "${sessionManager.phone["key_mobile"]}"

            Runtime.getRuntime().gc()
            // The unique ID is built from the count of wells already stored for this user
            Utill.observeOnce(mBorwellDBVM.getBorewellsByEmail(email), this@AddBwRI) {
                // The count of records already stored for this email becomes part of the ID, so
                // each new record gets a number one past the existing rows.
                val mProvinsList = it
                it.size
                // The ID is assigned when the stored list arrives.
                mobileUniqueID =
                    Constants.getMobileUniqueID(
                        userID,
                        selectedVillageID,
                        mProvinsList.size
                    )
            // This posts 100 ms after the stored list arrives, once the ID above is set.
            Handler(Looper.getMainLooper()).postDelayed({
                // If validation fails, no record is built or inserted and no observer is
                // registered.
                if (validation()) {
                    // Arguments are positional, so their order must match the BorwellTable
                    // constructor exactly. If the distance field is empty, 0.0 is stored, so ""
                    // gives 0.0 and "12.5" gives 12.5. Water required for industry is truncated,
                    // so "250.7" becomes 250. The literal "NEW", Constants.FROM_LOCAL, isLocal =
                    // true and updated = false mark the row as created on this device.
                    val mBorewellTableEntity = BorwellTable(
                        0,
                        0,
                        mobileUniqueID,
                        selectedWellStatus,
                        selectedWellStatus,
                        email,
                        phone,
                        selectedUrbanRural,
                        selectedResiIndl,
                        "${DateUtill.currentDate}",
                        "${DateUtill.currentDate}",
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
                        binding.tvSinkYear.text.toString(),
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
                        "",
                        "",
                        selectedIrrigated,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0.0,
                        0.0,
                        0.0,
                        0,
                        0,
                        0,
                        selectedRrequireForDomestic,
                        0,
                        0,
                        if (binding.etDistnaceOtherWell.text.toString().length == 0)
                            0.0 else binding.etDistnaceOtherWell.text.toString().toDouble(),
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
                        isLocal = true,
                        updated = false
                    )
                    // latestBorwell is read once after the insert is issued, and the result counts
                    // only if it carries a non-empty stateUniqueID.
                    mBorwellDBVM.insertBorewell(mBorewellTableEntity)

                    // Each submit reads the latest record and the local count once, so no
                    // observer outlives the save it reports on.
                    Utill.observeOnce(mBorwellDBVM.latestBorwell, this@AddBwRI) {
                        // A latest row whose stateUniqueID is empty ends the flow silently: no
                        // message is shown.
                        if (it.stateUniqueID.isNotEmpty()) {

                            // The local count lists rows still held on the device. With 3 rows, a
                            // long success snackbar reads "All of 3 …". With any other non-zero
                            // count, such as 1 or 2, the blocking alert is shown and closes the
                            // screen. With 0, the failure snackbar is shown.
                            Utill.observeOnce(mBorwellDBVM.localBorwellCount, this@AddBwRI) {

                                if (it.size != 0) {
                                    if (it.size == 3) {
                                        successSnackLong("All of ${it.size} ${resources.getString(R.string.borwell_created)}")
                                    } else {
                                        successAlert()
                                    }
                                } else {
                                    falseSnackLong("${it.size} ${resources.getString(R.string.borwell_created)}")
                                }
                            }
                        }
                    }
                }
            }, 100)
            }


        }

        // From API 33 (TIRAMISU) the request uses the media-image and media-video permissions;
        // older versions ask for external storage read and write instead.
        binding.flWell.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_WELL)
            } else {
                myPermissions(REQUEST_IMAGE_WELL)
            }
        }

        binding.flSign.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_SIGN)
            } else {
                myPermissions(REQUEST_IMAGE_SIGN)
            }
        }

        binding.flAadhar.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_AADHAR)
            } else {
                myPermissions(REQUEST_IMAGE_AADHAR)
            }
        }

        // Each section header toggles its content. A collapsed section shows arrow_down and an
        // expanded one shows arrow_up, so the icon always reflects the state just set.
        binding.llOwnerData.setOnClickListener(View.OnClickListener {
            if (binding.llOwnerDataContent.visibility == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_down
                ))
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_up
                ))
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        })

        // Same toggle as the owner section, for location details.
        binding.llLocationData.setOnClickListener(View.OnClickListener {
            if (binding.llLocationDataContent.visibility == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_down
                ))
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_up
                ))
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        })

        // Same toggle, for the well details section.
        binding.llWellData.setOnClickListener(View.OnClickListener {
            if (binding.llWellDataContent.visibility == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_down
                ))
            } else {
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_up
                ))
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        })

        // Same toggle, for the photo section, whose content view is lPhotoDataContent.
        binding.llPhotoData.setOnClickListener(View.OnClickListener {
            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_down
                ))
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(
                    this,
                    R.drawable.arrow_up
                ))
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The camera (or the signature pad) opens only when every listed permission is granted. A
     * partial grant does nothing, and nothing is shown to the user.
     */
    private fun myPermissions33Above(type: Int) {
        // Asks for all three permissions in one request. onSameThread delivers the listener
        // callbacks on the thread that called check.
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null && report.areAllPermissionsGranted()) {
                        // The signature slot opens the signature dialog; any other type goes to
                        // the camera with that type as its request code.
                        if (type == REQUEST_IMAGE_SIGN) openSignatureDialog() else dispatchTakePictureIntent(type)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the token lets the system permission dialog proceed without an
                    // explanation step of its own.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread()
            .check()
    }

    /**
     * Confirmation used when the local count is neither 0 nor 3. It cannot be cancelled, so the
     * only way out is OK, which dismisses it and finishes the activity.
     */
    private fun successAlert() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(resources.getString(R.string.app_name))
        alertDialogBuilder.setMessage(resources.getString(R.string.borwell_created))
        alertDialogBuilder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Pre-API-33 variant of myPermissions33Above. It sends granted types to the same places, but
     * checks storage permissions instead of media permissions.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null && report.areAllPermissionsGranted()) {
                        if (type == REQUEST_IMAGE_SIGN) openSignatureDialog() else dispatchTakePictureIntent(type)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread()
            .check()
    }

    /**
     * Creates a file for the photo, wraps it in a FileProvider URI and passes it as EXTRA_OUTPUT,
     * so the camera writes the full-size image there. Only the well and Aadhar types start the
     * camera; any other type creates the file and then launches nothing.
     */
    fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // On IOException, photoFile stays null, so the null check below skips launching
                // the camera and the user sees nothing.
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (type == REQUEST_IMAGE_WELL) {
                    // FileProvider.getUriForFile throws IllegalArgumentException unless this
                    // authority matches a provider declared in the manifest whose paths cover the
                    // file's directory.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext, "com.tallavan.nhpdss.provider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext, "com.tallavan.nhpdss.provider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // The Aadhar photo returns under its own request code, so the result handler
                    // can tell it apart from the well photo even though both use identical
                    // intents.
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_AADHAR)
                }
            }
        }
    }
}
