/*
 * Captures two camera photos (the well and the aadhar images) and one hand-drawn signature,
 * keeping each as a Base64 string on the held borwellTable and showing it in an ImageView. A
 * capture starts with a Dexter permission helper. On grant, a type of REQUEST_IMAGE_WELL or
 * REQUEST_IMAGE_AADHAR goes to dispatchTakePictureIntent, and any other type opens the signature
 * dialog. createImageFile records the target file path in a field, the camera writes to that file,
 * and onActivityResult compresses, encodes, watermarks and re-encodes the image. The path and
 * Base64 fields are shared across these steps, and borwellTable must be set before any result
 * arrives, because every branch dereferences it with !!.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable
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

class EditBwRI : AppCompatActivity() {

    private val TAG = ""
    internal var dialogShownOnce: Boolean = false
    private lateinit var signatureView: SignatureView

    /**
     * These request codes also serve as the type argument for the permission helpers. Their values
     * 1 and 2 match the literal types that onActivityResult passes to addWaterMark.
     */
    internal val REQUEST_IMAGE_WELL = 1
    internal val REQUEST_IMAGE_AADHAR = 2

    /**
     * Each path field holds the absolute path of the newest file for its image. It is reset to ""
     * before a new file is recorded.
     */
    private var currentPhotoPathWell: String? = ""
    private var currentPhotoPathSign: String? = ""
    private var currentPhotoPathAadhar: String? = ""
    /**
     * Each Base64 field holds the most recent encoding of its image. The value finally copied into
     * borwellTable is the encoding of the watermarked bitmap.
     */
    private var base64StringImageWell: String? = ""
    private var base64StringImageSign: String? = ""
    private var base64StringImageAadhar: String? = ""
    /**
     * Receives wellPhoto, aadharPhoto and signPhoto. It is dereferenced with !!, so it must be
     * assigned before a capture or a signature completes.
     */
    private var borwellTable: BorwellTable? = null

    /**
     * Asks for camera, media and contacts permissions. It goes on to capture or sign whenever
     * CAMERA is among the granted responses, even if others were denied, whereas myPermissions
     * needs every permission granted.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("NewApi")
    private fun myPermissions33Above(type: Int) {

        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.grantedPermissionResponses.any { it.permissionName == Manifest.permission.CAMERA }) {
                        when (type) {
                            REQUEST_IMAGE_WELL, REQUEST_IMAGE_AADHAR -> dispatchTakePictureIntent(type)
                            else -> openSignatureDialog()
                        }
                    }
                    // This runs after the capture branch, so the settings dialog can appear on top
                    // of the camera or signature dialog in the same callback.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing without showing a rationale lets the system prompt appear again.
                    // Without this call the request would stall.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }.onSameThread().check()

    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside it. Its OK button both dismisses
     * the dialog and finishes the activity, returning to the previous screen.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this).apply {
            setCancelable(false)
            setTitle(resources.getString(R.string.app_name))
            setMessage(resources.getString(R.string.borwell_created))
            setPositiveButton(
                resources.getString(R.string._ok),
            ) { dialog, _ ->
                dialog?.let {
                    it.dismiss()
                    finish()
                }
            }
        }
        builder.create().show()
    }

    /**
     * Asks for camera and legacy storage permissions. Capture or signing starts only if all three
     * are granted.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        when (type) {
                            REQUEST_IMAGE_WELL, REQUEST_IMAGE_AADHAR -> dispatchTakePictureIntent(type)
                            else -> openSignatureDialog()
                        }
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }.onSameThread().check()
    }

    /**
     * Launches the camera only if some activity resolves ACTION_IMAGE_CAPTURE. The output file is
     * created first, so EXTRA_OUTPUT can point at it, and the request code equals the type, which
     * lets onActivityResult route the result.
     */
    internal fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //ensure we have a camera to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            //create the file where the photo should go

            var photoFile: File? = null
            try {
                // An IOException is only logged, so the capture is silently skipped and no camera
                // opens.
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }
            //continue only if the file was successfully created
            if (photoFile != null) {
                when (type) {
                    REQUEST_IMAGE_WELL -> {
                        // The authority string must match a FileProvider declared in the manifest,
                        // or getUriForFile throws IllegalArgumentException.
                        val photoURI = FileProvider.getUriForFile(
                            applicationContext,
                            "com.tallavan.nhpdss.provider", photoFile
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                    }
                    REQUEST_IMAGE_AADHAR -> {
                        val photoURI = FileProvider.getUriForFile(
                            applicationContext,
                            "com.tallavan.nhpdss.provider", photoFile
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_AADHAR)
                    }
                }
            }
        }
    }

    /**
     * Creates an empty .jpg in the app-specific pictures directory and stores its path in the
     * field for the given type. Any other type still gets a file but no path is recorded.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        //create an image file name

        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile appends random characters to the timestamped prefix, so two captures
        // within the same second still get distinct names. If storageDir is null it falls back to
        // the system temp directory.
        val image = File.createTempFile(
            imageFileName, // prefix
            ".jpg", // suffix
            storageDir // directory
        )
        // save a file path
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
     * Only RESULT_OK is processed. A cancelled or failed capture logs "Not OK" and leaves every
     * field and borwellTable unchanged.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // compressImage may return a different path, which replaces the stored one. A null
            // return throws here because of !!.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)

            // An empty path skips encoding, watermarking and storing.
            if (currentPhotoPathWell!!.length != 0) {
                // The URI is built only for logging; nothing else uses it.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider", File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (!(currentPhotoPathWell?.isEmpty())!!) {
                    base64StringImageWell =
                        PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(
                        TAG,
                        "tv_done onClick: " + (base64StringImageWell!!.isNotEmpty())
                    )
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )

                    } else {
                        // If encoding yields nothing, the user is asked to retry and borwellTable
                        // keeps its previous photo.
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // The encoded file is decoded back to a bitmap, watermarked, then encoded again.
                // The stored value is that final encoding, which overwrites the one addWaterMark
                // set from the file.
                val orgmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val newbitmap = addWaterMark(File(currentPhotoPathWell), orgmap, 1)
                base64StringImageWell = Constants.bitmapToBase64String(newbitmap!!)
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(newbitmap)

            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            // Same pipeline as the well branch, with type 2 so that addWaterMark updates the
            // aadhar fields.
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)
            if (currentPhotoPathAadhar!!.length != 0) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider", File(currentPhotoPathAadhar!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (!(currentPhotoPathAadhar?.isEmpty())!!) {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(
                        TAG,
                        "tv_done onClick: " + (base64StringImageAadhar!!.isNotEmpty())
                    )
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // As above, the final re-encoding from the watermarked bitmap is the value stored
                // on aadharPhoto.
                val orgmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                val newbitmap = addWaterMark(File(currentPhotoPathAadhar), orgmap, 2)
                base64StringImageAadhar = Constants.bitmapToBase64String(newbitmap!!)
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(newbitmap)


            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Draws the title and current coordinates onto the bitmap and writes the result as PNG bytes
     * over the image file, even though the file keeps its .jpg name. It also saves a copy to a
     * private internal file. Type 1 selects the well fields, and any other value selects the
     * aadhar fields.
     */
    private fun addWaterMark(
        image: File,
        bitmap: Bitmap,
        type: Int,
    ): Bitmap? {
        val title = "Project:NHP/TALLAVAN"
       val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"

        val fos: FileOutputStream

        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }
        // The watermark position, colour, sizes and flag are passed straight to
        // Constants.applyWaterMarkEffectCameraImg.
        val newbitmap = Constants.applyWaterMarkEffectCameraImg(
            bm = bitmap,
            title,
            lati,
            longi,
            0,
            200,
            Color.RED,
            100,
            74,
            true
        )

        // An exception while writing this file propagates to onActivityResult. Failures while
        // writing the internal copy below are only printed.
        fos = FileOutputStream(image)
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect.
        newbitmap!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()
        fos.write(b)
        fos.flush()
        fos.close()
        baos.close()
       val uri = image.toURI()


        if (type == 1) {

            base64StringImageWell = PathUtil.getBase64StringFile(image)
            try {
                // MODE_PRIVATE overwrites the file each time, so "wellPhoto" always holds only the
                // latest watermarked well image.
                val fos1 = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                newbitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos1)
                fos1.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)
            try {
                val fos1 = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                newbitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos1)
                fos1.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return newbitmap
    }

    /**
     * Builds a dialog that cannot be cancelled by tapping outside it, with a new SignatureView
     * placed in its frame. The new view replaces the signatureView field on each open.
     */
    internal fun openSignatureDialog() {
        val dialog = Dialog(this).apply {
            setCancelable(false)
            setContentView(R.layout._signature_layout)
            window?.setBackgroundDrawable(resources.getColor(R.color.light_grey).toDrawable())
        }

        val header_text: TextView = dialog.findViewById(R.id.header_text)
        val buttonClear: TextView = dialog.findViewById(R.id.buttonClear)
        val buttonCreate: TextView = dialog.findViewById(R.id.buttonCreate)
        val frameLayout: FrameLayout = dialog.findViewById(R.id.frameLayout)
        val close: ImageView = dialog.findViewById(R.id.right_header_icon)

        header_text.text = resources.getString(R.string.signature_pad)

        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)

        buttonClear.setOnClickListener {
            signatureView.clear()
        }

        // Writes the drawn signature as PNG bytes into a new temp file, encodes that file, then
        // decodes it again for the preview before storing it on signPhoto.
        buttonCreate.setOnClickListener {
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName, // prefix
                ".jpg", // suffix
                storageDir // directory
            )
            // save a file path
            currentPhotoPathSign = image.absolutePath

            // drawToBitmap throws IllegalStateException if the view has not been laid out yet.
            val bitmap = signatureView.drawToBitmap()

            val fos: FileOutputStream = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val b = baos.toByteArray()
            fos.write(b)
            fos.flush()
            fos.close()
            baos.close()
            val uri = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $uri")
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign))

            this.let { mContext ->
                val orgmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
                borwellTable!!.signPhoto = base64StringImageSign.toString()
                binding.ivSign.setImageBitmap(orgmap)
                dialog.dismiss()
            }
            dialogShownOnce = true
        }
        // Closing discards the drawing, and any signature saved earlier stays on borwellTable.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // The dialog was just created, so this check passes and shows it.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * The message names only the first denied permission. The list is non-empty here, because both
     * callers reach this only when some permission is permanently denied.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: MutableList<PermissionDeniedResponse>) {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName) // Show this text to user
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package name is fixed, so the settings page opens for this application only if its
        // applicationId matches.
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        // NEW_TASK launches the system settings screen in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

}
