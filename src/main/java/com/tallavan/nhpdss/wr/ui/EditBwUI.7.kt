/*
 * Captures the well photo, the Aadhar photo and a drawn signature for the borewell record held in
 * borwellTable, and stores each one as Base64 on that record. A capture starts in
 * myPermissions(type), which asks Dexter for camera and storage permissions and, once all are
 * granted, calls dispatchTakePictureIntent. That method has createImageFile make a temp file,
 * record its path in the matching currentPhotoPath field, and start the camera with that file as
 * output. onActivityResult then compresses the file, reads it as Base64, watermarks it through
 * addWaterMark and shows the result. The request code (1 for well, 2 for Aadhar) serves as the
 * shared key: createImageFile, onActivityResult and addWaterMark each branch on it, so it must
 * stay the same through a single capture.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SignatureView
import com.tallavan.nhpdss.wr.utils.Utill
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Screen for editing a borewell record: captures the well and Aadhaar photos with the
 * camera, watermarks and stores them, captures a signature and prompts for permissions.
 */
class EditBwUI : AppCompatActivity() {

    /**
     * Record being edited. onActivityResult and the signature dialog write its wellPhoto,
     * aadharPhoto and signPhoto with a non-null assertion, so it must be set before any capture
     * returns.
     */
    private var borwellTable: BorwellTable? = null
    private val TAG = EditBwUI::class.java.simpleName
    /**
     * These two codes serve both as startActivityForResult request codes and as the "type" passed
     * to createImageFile. addWaterMark compares against the literal 1, so changing these values
     * would send the well photo down the Aadhar branch.
     */
    private val REQUEST_IMAGE_WELL = 1
    private val REQUEST_IMAGE_AADHAR = 2
    /**
     * Set by createImageFile before the camera starts and read back in onActivityResult. The
     * camera writes to this exact file because its URI is passed as EXTRA_OUTPUT.
     */
    private var currentPhotoPathWell: String? = null
    private var currentPhotoPathSign: String? = null
    private var currentPhotoPathAadhar: String? = null
    /**
     * Holds the latest Base64 of the well image. It is rewritten several times per capture, and
     * the value left after watermarking is the one stored on the record.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null
    /**
     * Set to true whenever the signature dialog is shown or closed.
     */
    var dialogShownOnce = false
    private lateinit var signatureView: SignatureView

    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                // The two checks are independent. Full grant launches the camera, and a permanent
                // denial opens the settings prompt. A plain denial does neither, so the user has
                // to trigger the capture again.
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        dispatchTakePictureIntent(type)
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing without showing a rationale lets the system permission prompt
                    // appear again.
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
     * If no app handles ACTION_IMAGE_CAPTURE, the method returns without any message. Any type
     * other than 1 or 2 creates a file but starts nothing.
     */
    fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            // On IOException photoFile stays null, so the user sees a toast and the camera is not
            // launched.
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
                Toast.makeText(this@EditBwUI, "Unable to create image file", Toast.LENGTH_SHORT)
                    .show()
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (type == REQUEST_IMAGE_WELL) {
                    // FileProvider.getUriForFile throws IllegalArgumentException unless this
                    // authority matches a declared FileProvider that covers the pictures
                    // directory.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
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

    /**
     * The file name looks like "JPEG_<yyyyMMdd_HHmmss>_" followed by the random digits
     * File.createTempFile adds, then ".jpg". Only the path field matching the type is updated, and
     * the file is created empty for the camera to fill.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        if (type == REQUEST_IMAGE_WELL) {
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.absolutePath
        } else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.absolutePath
        }

        return image
    }

    /**
     * A cancelled or failed capture falls to the final else branch and only logs, leaving the
     * record's existing photos unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == Activity.RESULT_OK) {
            var photoURI: Uri?
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The path now points at the compressed file from PathUtil, and every later step in
            // this branch reads that file.
            currentPhotoPathWell =
                PathUtil.compressImage(this@EditBwUI, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)
            // An empty path skips the rest, so neither the record nor the ImageView changes.
            if (currentPhotoPathWell!!.isNotEmpty()) {
                photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (currentPhotoPathWell != null && !currentPhotoPathWell!!.isEmpty()) {
                    base64StringImageWell = PathUtil
                        .getBase64StringFile(
                            File(
                                currentPhotoPathWell!!
                            )
                        )
                    Log.e(TAG, "tv_done onClick: " + base64StringImageWell!!.isNotEmpty())
                    // An empty Base64 read stops here with a toast, before the record is touched.
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )
                    } else {
                        Toast.makeText(this@EditBwUI, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }

                // Decoding the Base64 back into a bitmap gives addWaterMark its input image.
                var bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                // addWaterMark rewrites the file and sets base64StringImageWell itself, but the
                // next line replaces that value with an encoding of the returned bitmap.
                bitmap = addWaterMark(File(currentPhotoPathWell!!), bitmap, 1)
                base64StringImageWell = Constants.bitmapToBase64String(bitmap)

                // From here the record holds the watermarked image, matching what ivWell shows.
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(bitmap)
            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == Activity.RESULT_OK) {
            var photoURI: Uri?
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            // Same steps as the well branch: compress, read as Base64, watermark with type 2, then
            // store on aadharPhoto.
            currentPhotoPathAadhar =
                PathUtil.compressImage(this@EditBwUI, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)
            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (currentPhotoPathAadhar != null && !currentPhotoPathAadhar!!.isEmpty()) {
                    base64StringImageAadhar = PathUtil
                        .getBase64StringFile(
                            File(
                                currentPhotoPathAadhar!!
                            )
                        )
                    Log.e(TAG, "tv_done onClick: " + base64StringImageAadhar!!.isNotEmpty())
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar length : ${base64StringImageAadhar!!.length}"
                        )
                    } else {
                        Toast.makeText(this@EditBwUI, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                        // Returning here leaves aadharPhoto and ivAadhar unchanged.
                        return
                    }
                }
                var bitmap =
                    PathUtil.base64ToBitmap(
                        base64StringImageAadhar!!
                    )
                // Type 2 selects the Aadhar branch inside addWaterMark, which also resets
                // currentPhotoPathAadhar to this file.
                bitmap = addWaterMark(File(currentPhotoPathAadhar!!), bitmap, 2)
                base64StringImageAadhar = Constants.bitmapToBase64String(bitmap)

                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(bitmap)
            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Draws the project title and current coordinates onto the bitmap, overwrites the source file
     * with the result and returns the new bitmap. Type 1 means the well photo, and any other value
     * is treated as Aadhar.
     */
    private fun addWaterMark(image: File, bitmap: Bitmap, type: Int): Bitmap {
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"
        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }
        // Layout and text settings for the watermark are passed straight to
        // Constants.applyWaterMarkEffectCameraImg.
        val newBitmap = Constants.applyWaterMarkEffectCameraImg(
            bitmap, title, lati, longi,
            0, 200, Color.RED, 100, 74, true
        )
        // The file keeps its .jpg name but now holds PNG bytes. For PNG, the quality argument of
        // 100 has no effect because the format is lossless.
        val fileoutputstream = FileOutputStream(image)
        val byteArrayOutputStream = ByteArrayOutputStream()
        newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val bytearray = byteArrayOutputStream.toByteArray()
        fileoutputstream.write(bytearray)
        fileoutputstream.flush()
        fileoutputstream.close()
        byteArrayOutputStream.close()
        image.toURI()

        if (type == 1) {
            // Base64 of the rewritten, watermarked file.
            base64StringImageWell = PathUtil.getBase64StringFile(image)
            try {
                // A copy is also written to app-private internal storage under the fixed name
                // "wellPhoto". MODE_PRIVATE replaces the previous copy on every capture. A failure
                // here is only printed and does not change the returned bitmap.
                val out = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)
            try {
                // The Aadhar copy uses the fixed name "aadharphoto" in the same private storage.
                val out = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return newBitmap!!
    }

    /**
     * Builds a dialog that cannot be cancelled by back or outside taps. It closes only through the
     * create button or the close icon.
     */
    fun openSignatureDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                resources
                    .getColor(R.color.light_grey)
            )
        )
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val buttonClear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val buttonCreate = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val frameLayout = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.signature_pad)
        // A fresh SignatureView is created on each opening and kept in the field, so the clear
        // button acts on the view currently shown.
        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)
        buttonClear.setOnClickListener { signatureView.clear() }
        // Saves the drawn signature to a new temp file as PNG, reads that file back as Base64,
        // stores it on signPhoto and shows it in ivSign. No watermark is applied to signatures.
        buttonCreate.setOnClickListener {
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )
            currentPhotoPathSign = image.absolutePath

            // drawToBitmap throws IllegalStateException if the view has not been laid out, so the
            // dialog must already be on screen when this runs.
            val tempBitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            // Write the signature bitmap to the image file
            val fileoutputstream = FileOutputStream(image)
            val byteArrayOutputStream = ByteArrayOutputStream()
            tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val bytearray = byteArrayOutputStream.toByteArray()
            fileoutputstream.write(bytearray)
            fileoutputstream.flush()
            fileoutputstream.close()
            byteArrayOutputStream.close()
            val signatureUri = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            base64StringImageSign = PathUtil.getBase64StringFile(
                File(
                    currentPhotoPathSign!!
                )
            )
            // The bitmap shown is decoded from the saved file's Base64, so the preview matches
            // what was stored.
            val bitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            borwellTable!!.signPhoto = base64StringImageSign.toString()
            binding.ivSign.setImageBitmap(bitmap)

            dialog.dismiss()
            dialogShownOnce = true
        }
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // The dialog is new on every call, so this check passes and the dialog is shown each time
        // the method runs.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Lists no permissions by role: the message shows only the raw name of the first denied
     * permission in the list.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        val message = deniedPermissionResponses[0].permissionName

        builder.setMessage(message)
        // This is the only button. Tapping it cancels the dialog and opens the app's system
        // settings page.
        builder.setPositiveButton("GOTO SETTINGS") { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The settings page opened is the one for this fixed package name.
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        // NEW_TASK launches the settings screen as a separate task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

}
