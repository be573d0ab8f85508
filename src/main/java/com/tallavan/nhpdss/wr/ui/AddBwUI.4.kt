/*
 * Collects a new borewell record: owner details, a location chosen step by step from district down
 * to village, well measurements, and three photos (well, signature, Aadhaar). clickListeners does
 * the wiring: it fills the pincode from the well's coordinates, makes each location picker wait
 * for the level above it, sends photo taps through a permission check to the camera or the
 * signature dialog, and toggles four collapsible sections. On submit, the user's existing
 * borewells are counted to build a mobile unique ID. After a 100 ms delay the form is validated,
 * turned into a BorwellTable and inserted through the view model. The activity then waits for the
 * latest row to be readable before showing a success dialog that closes it. The fields below hold
 * picker selections and base64 images that these handlers share.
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
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import java.io.File
import java.io.IOException

/**
 * Form state lives in the fields below rather than being read back from views, so every picker and
 * capture handler must write its result here before submit reads it.
 */
class AddBwUI : AppCompatActivity() {
    private lateinit var sessionManager: SessionManager

    private val TAG: String = AddBwUI::class.java.simpleName
    /**
     * Copied into the record on submit, so both values must be assigned before a valid save runs;
     * reading a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentLatitude:String
    lateinit var currentLongitude:String


    //data variables
    private var selectedWellStatus: String = ""
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    internal var selectedWellLatitude:String = ""
    internal var selectedWellLongitude:String = ""


    //owner
    private var selectedOwnerType: String = ""

    private var selectedIndustryType: String = ""

    //location
    internal var selectedDisttID: String = ""
    internal var selectedDisttName: String = ""
    /**
     * The ID fields in this block gate the pickers: an empty district ID blocks the taluk list, an
     * empty taluk ID blocks the gram panchayat list and an empty GP ID blocks the village list.
     * The village ID also feeds the mobile unique ID.
     */
    internal var selectedTalukID: String = ""
    internal var selectedTalukName: String = ""
    internal var selectedGpID: String = ""
    internal var selectedGpName: String = ""
    internal var selectedVillageID: String = ""
    internal var selectedVillageName: String = ""

    //well
    private var selectedWellType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedIsDrinkingPurpose:String = ""
    /**
     * Starts empty until the taluk list has been loaded.
     */
    private var talukTableList: List<TalukTable> = ArrayList()

    //capture photo
    internal val REQUEST_IMAGE_WELL = 1 // request code
    /**
     * These values serve twice: as the type argument to the permission methods and as
     * startActivityForResult request codes. The signature value goes to openSignatureDialog
     * instead of the camera.
     */
    private val REQUEST_IMAGE_SIGN = 2 // request code
    internal val REQUEST_IMAGE_AADHAR = 3 // request code

    //base64string image
    private var base64StringImageWell: String? = null
    /**
     * Submit reads all three with !!, so each must be non-null by the time the record is built.
     */
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null


    /**
     * Sets the pincode once, at setup, from the selected well coordinates; choosing coordinates
     * later does not refresh it. Everything after that only registers listeners, and nothing runs
     * until a tap.
     */
    private fun clickListeners() {
        binding.etPincode.setText(
            Constants.getPincodeFromLocation(
                baseContext,
                selectedWellLatitude.toDouble(),
                selectedWellLongitude.toDouble()
            )
        )

        // District is the top level, so its picker needs no earlier selection.
        binding.tvDistt.setOnClickListener {
                getDisttData()
        }

        binding.tvTaluka.setOnClickListener {
            // A taluk list is fetched only for a chosen district; otherwise a toast asks for the
            // district first and nothing loads.
            if (selectedDisttID.isNotEmpty())
                getTalukasData(selectedDisttID)
            else
                Toast.makeText(
                    this@AddBwUI,
                    resources.getString(R.string._plz_select_distt),
                    Toast.LENGTH_LONG
                ).show()
        }
        binding.tvGp.setOnClickListener {
            if (selectedTalukID.isNotEmpty()) {
                getGpData(selectedTalukID)
            } else {
                Toast.makeText(
                    this@AddBwUI,
                    resources.getString(R.string._plz_select_taluka),
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        binding.tvVillage.setOnClickListener {
            // Villages load only after a gram panchayat is picked.
            if (selectedGpID.isNotEmpty()) {
                getVillageData()
            } else {
                Toast.makeText(
                    this@AddBwUI,
                    resources.getString(R.string._plz_select_gp),
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        //save data
        binding.btnSubmit.setOnClickListener {
            // This is a var because the lookup callback below assigns it before the save runs.
            var mobileUniqueID:String = ""

            // Each value is read by key from what the session manager returns. The email also
            // scopes the lookup below.
            val userID: String = sessionManager.getUserId()["user_id"].toString()
            val emailID: String = sessionManager.getEmail()["key_email"].toString()
            val mobile: String = sessionManager.getPhone()["key_mobile"].toString()

            // This only asks the runtime for a collection; nothing below depends on it happening.
            Runtime.getRuntime().gc()

            // The callback fires once, with every stored borewell for this email. Its size becomes
            // the sequence part of the ID; for example, four existing records pass 4 along with
            // the user and village IDs. Everything after this runs inside that callback.
            mBorwellDBVM.getBorewellsByEmail(emailID).observeOnce(this@AddBwUI) {
                    mobileUniqueID = Constants.getMobileUniqueID(userID, selectedVillageID, it.size)

            // Runs 100 ms after the lookup callback, on the main thread, once mobileUniqueID has
            // been assigned.
            Handler(Looper.getMainLooper()).postDelayed({
                // When validation() fails, nothing is built or saved and this handler gives no
                // feedback of its own.
                if (validation()) {
                    var mBorewellTable = BorwellTable(
                        0,
                        0,
                        mobileUniqueID,
                        selectedWellStatus,
                        selectedWellStatus,
                        emailID,
                        mobile,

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

                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        0.0, 0.0, 0.0, 0, 0, 0, "", 0, 0,
                        (if (binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else (binding.etDistnaceOtherWell.text.toString()).toDouble()).toDouble(),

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
                        (binding.etPersonEngaged.text.toString()).toDouble().toInt(),
                        binding.etWaterReqForIndustry.text.toString().toDouble().toInt(),
                        selectedIsDrinkingPurpose,
                        "",
                        0,
                        (binding.etCurrWaterLevel.text.toString()).toDouble(),

                        "", "", "", "", "", "",
                        0,
                        true,
                        false
                    )

                    /* Add data to the ViewModel */
                    mBorwellDBVM.insertBorewell(mBorewellTable)
                    // The observer removes itself once a row is read back, so repeated taps do not
                    // stack observers; a null read before the insert lands keeps it waiting.
                    val latestBorwell = mBorwellDBVM.getLatestBorwell()
                    // An object expression is used instead of a lambda so that this refers to the
                    // observer itself, which removeObserver needs.
                    latestBorwell.observe(this@AddBwUI, object : Observer<BorwellTable?> {
                        override fun onChanged(it: BorwellTable?) {
                            if (it != null) {
                                latestBorwell.removeObserver(this)
                                Log.e(TAG, "insertBorewell: data inserted in room")
                                // Success is shown only after a non-null latest row arrives, never
                                // straight after the insert call.
                                successAlert()
                            }
                        }
                    })
                }
            }, 100)
            }

        }

//photo
        binding.flWell.setOnClickListener {
            // On Android 13 (API 33) and later, image access uses READ_MEDIA_IMAGES instead of the
            // storage permissions, so the request set is chosen by SDK level. The same split
            // repeats for the signature and Aadhaar tiles.
            if (Build.VERSION.SDK_INT >= 33) myPermissions33Above(type = REQUEST_IMAGE_WELL)
            else myPermissions(type = REQUEST_IMAGE_WELL)
        }
        binding.flSign.setOnClickListener {
            if (Build.VERSION.SDK_INT >= 33) myPermissions33Above(type = REQUEST_IMAGE_SIGN)
            else myPermissions(type = REQUEST_IMAGE_SIGN)
        }
        binding.flAadhar.setOnClickListener {
            if (Build.VERSION.SDK_INT >= 33) myPermissions33Above(type = REQUEST_IMAGE_AADHAR)
            else myPermissions(type = REQUEST_IMAGE_AADHAR) }


        //view 4sections
        binding.llOwnerData.setOnClickListener {

            // Each of the four section headers toggles its content between VISIBLE and GONE. The
            // arrow shows down when collapsed and up when expanded, and is switched in the same
            // branch so it always matches.
            if (binding.llOwnerDataContent.visibility == View.VISIBLE) {
                binding.llOwnerDataContent.visibility = View.GONE

                binding.ivOwnerPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_down)
                )
            } else {
                binding.ivOwnerPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_up)
                )
                binding.llOwnerDataContent.visibility = View.VISIBLE
            }
        }

        binding.llLocationData.setOnClickListener {

            if (binding.llLocationDataContent.visibility == View.VISIBLE) {
                binding.llLocationDataContent.visibility = View.GONE

                binding.ivLocationPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_down)
                )
            } else {
                binding.ivLocationPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_up)
                )
                binding.llLocationDataContent.visibility = View.VISIBLE
            }
        }

        binding.llWellData.setOnClickListener {

            if (binding.llWellDataContent.visibility == View.VISIBLE) {
                binding.llWellDataContent.visibility = View.GONE

                binding.ivWellPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_down)
                )
            } else {
                binding.ivWellPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_up)
                )
                binding.llWellDataContent.visibility = View.VISIBLE
            }
        }

        binding.llPhotoData.setOnClickListener {

            if (binding.lPhotoDataContent.visibility == View.VISIBLE) {
                binding.lPhotoDataContent.visibility = View.GONE

                binding.ivPhotoPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_down)
                )
            } else {
                binding.ivPhotoPlusMinus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.arrow_up)
                )
                binding.lPhotoDataContent.visibility = View.VISIBLE
            }
        }
    }

    /*camera prmissions*/
    private fun myPermissions33Above(type:Int) {

        // The next step runs only when every listed permission is granted. A denial or a partial
        // grant does nothing further, and the rationale callback simply continues the request
        // without showing an explanation. onSameThread delivers the callbacks on the calling
        // thread.
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null && report.areAllPermissionsGranted()) {
                        // Signature capture does not use the camera, so that type goes to the
                        // dialog and every other type goes to dispatchTakePictureIntent.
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
                Utill.showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }

    /**
     * Not cancelable, so back or an outside tap cannot dismiss it; only OK closes it, and OK also
     * finishes the activity, ending the form.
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

    /**
     * Pre-API 33 variant: it asks for camera plus read and write external storage, then routes by
     * type exactly like myPermissions33Above.
     */
    private fun myPermissions(type:Int) {

        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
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
                Utill.showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }


    /*photo capture is here*/
    /* take pic*/
    internal fun dispatchTakePictureIntent(type: Int) {
        // Only the well and Aadhaar types launch the camera here. Any other type, including the
        // signature code, starts nothing even once a file is created.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A null result means no app can handle image capture, and the method returns without
        // feedback.
        if (takePictureIntent.resolveActivity(
                applicationContext
                    .packageManager
            ) != null
        ) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // An IOException is only logged; photoFile stays null and the camera is not
                // launched.
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                //capture WELL photo

                if (type == REQUEST_IMAGE_WELL) {
                    // The authority string must match the FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException. Passing EXTRA_OUTPUT makes
                    // the camera write the full image to this file instead of returning a
                    // thumbnail, and the result comes back under the request code used here.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                }
                //capture AADHAR photo
                else if (type == REQUEST_IMAGE_AADHAR) {
                    // Same flow as the well photo, under the Aadhaar request code, so the result
                    // handler can tell which image the file belongs to.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_AADHAR)
                }
            }
        }
    }
}
