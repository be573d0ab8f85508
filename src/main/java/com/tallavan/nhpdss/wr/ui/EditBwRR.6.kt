/*
 * Captures two camera photos and a hand-drawn signature, stamps each photo with a text watermark,
 * and stores every image as a Base64 string on the held BorwellTable record. A permission check
 * (myPermissions33Above on API 33 and up, myPermissions below) leads to dispatchTakePictureIntent,
 * which has createImageFile reserve a temp file and record its path, then launches the camera
 * against a FileProvider URI. onActivityResult compresses that file, encodes it, runs addWaterMark
 * and shows the result. openSignatureDialog handles the signature separately, writing the drawn
 * bitmap to a file and back. The two camera paths are kept in the instance state so they survive
 * the activity being recreated while the camera runs.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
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
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date

class EditBwRR : AppCompatActivity() {

    /**
     * Receives the wellPhoto, aadharPhoto and signPhoto strings; it is dereferenced with !! in
     * onActivityResult and the signature handler, so it must be non-null before either runs.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Set to true when the signature dialog is shown, closed with the icon, or saved; nothing in
     * this class sets it back to false.
     */
    internal var dialogShownOnce = false
    private lateinit var signatureView: SignatureView
    private val TAG: String = "EditBwRR"
    /**
     * Used both as request codes for startActivityForResult and as the type argument of
     * dispatchTakePictureIntent and createImageFile; addWaterMark takes 1 for the well image and
     * treats any other value as aadhar, which lines up with these values.
     */
    internal val REQUEST_IMAGE_WELL = 1
    internal val REQUEST_IMAGE_AADHAR = 2
    /**
     * Absolute path of the file for each image: set by createImageFile before the camera opens,
     * then replaced by the compressed file's path in onActivityResult; only the well and aadhar
     * paths are written to the instance state.
     */
    private var currentPhotoPathWell: String? = null
    private var currentPhotoPathSign: String? = null
    private var currentPhotoPathAadhar: String? = null
    /**
     * Holds the latest encoding of each image; after a capture the final value is the encoding of
     * the watermarked bitmap, which is what gets copied onto borwellTable.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    /**
     * The camera result carries no file path, so both paths must be saved here; otherwise they
     * would be null when the result arrives in a recreated activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPathWell", currentPhotoPathWell)
        outState.putString("currentPhotoPathAadhar", currentPhotoPathAadhar)
    }

    /**
     * Runs after onStart and before onActivityResult is delivered, so the paths are back in place
     * before the result handler reads them.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPhotoPathWell = savedInstanceState.getString("currentPhotoPathWell")
        currentPhotoPathAadhar = savedInstanceState.getString("currentPhotoPathAadhar")
    }

    @Suppress("DEPRECATION")
    @RequiresApi(33)
    private fun myPermissions33Above(type: Int) {

        // On API 33 and above, granular media permissions replace the storage ones. Only the
        // camera permission must be granted before the camera opens.
        Dexter.withContext(applicationContext).withPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
        ).withListener(object : MultiplePermissionsListener {
            // The camera opens as soon as CAMERA is among the granted permissions, even if the
            // media or contacts ones were refused; if CAMERA is refused and nothing is permanently
            // denied, nothing happens and the user must tap again.
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.grantedPermissionResponses.any { it.permissionName == Manifest.permission.CAMERA }) {
                    dispatchTakePictureIntent(type)
                } else if (report.isAnyPermissionPermanentlyDenied) {
                    showSettingsDialogAll(report.deniedPermissionResponses)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>,
                token: PermissionToken
            ) {
                // Continues without showing a rationale, so the system prompt is simply shown
                // again.
                token.continuePermissionRequest()
            }
        }
        ).withErrorListener { dexterError: DexterError ->
            Utill.showLog("permissions", "dexterError :" + dexterError.name)
        }
            .onSameThread().check()
    }

    /**
     * Non-cancelable dialog: the only way out is the OK button, which dismisses it and finishes
     * the activity.
     */
    private fun successAlert() {

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }
        val alert = builder.create()
        alert.show()
    }

    @Suppress("DEPRECATION")
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext).withPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // Below API 33 all three permissions must be granted before the camera opens; a
                // plain denial with nothing permanently denied does nothing.
                if (report.areAllPermissionsGranted()) {
                    dispatchTakePictureIntent(type)
                } else if (report.isAnyPermissionPermanentlyDenied) {
                    showSettingsDialogAll(report.deniedPermissionResponses)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>,
                token: PermissionToken
            ) {
                // Continues without a rationale, so the system prompt reappears.
                token.continuePermissionRequest()
            }
        }
        ).withErrorListener { dexterError: DexterError ->
            Utill.showLog("permissions", "dexterError :" + dexterError.name)
        }
            .onSameThread().check()
    }

    @SuppressLint("LongLogTag")
    internal fun dispatchTakePictureIntent(type: Int) {
        // The camera app writes the full-size image to the URI passed in EXTRA_OUTPUT, so the
        // returned data intent is not read.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // A failure here is only logged and photoFile stays null, so no camera is
                // launched.
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                if (type == REQUEST_IMAGE_WELL) {
                    // The authority must match a FileProvider declared in the manifest whose paths
                    // cover the app's external Pictures directory, or getUriForFile throws
                    // IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
                    val photoURI: Uri = FileProvider.getUriForFile(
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
     * Reserves a new empty file for the camera to fill and records its path in the field that
     * matches type.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The prefix is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile
        // appends random digits, so two captures in the same second still get distinct files.
        val imageFileName = "JPEG_" + timeStamp + "_"
        // If this returns null, createTempFile falls back to the system temp directory.
        val storageDir = applicationContext
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        // The path has to be stored now because onActivityResult gets no file path back from the
        // camera.
        if (type == REQUEST_IMAGE_WELL) {
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.absolutePath
        } else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.absolutePath
        }

        return image
    }

    @RequiresApi(Build.VERSION_CODES.ECLAIR)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var photoURI: Uri? = null
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The compressed file's path replaces the camera file's path; the !! throws if
            // compressImage returns null.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)
            if (currentPhotoPathWell?.isNotEmpty() == true) {
                photoURI = FileProvider.getUriForFile(
                    this, "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (currentPhotoPathWell?.isEmpty() != true) {
                    // Encodes the bytes of the compressed file; an empty result only raises the
                    // toast below.
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageWell!!.length > 0))
                    if (base64StringImageWell!!.length > 0) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }
                // The decoded bitmap is watermarked, which also overwrites the file on disk; the
                // Base64 field is then replaced by the encoding of the returned bitmap, so
                // wellPhoto holds the watermarked image.
                var bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                bitmap = addWaterMark(
                    File(currentPhotoPathWell!!),
                    bitmap, 1
                )
                base64StringImageWell = Constants.bitmapToBase64String(bitmap)
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(bitmap)
            }

        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            // Same sequence as the well branch, applied to the aadhar fields.
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)
            if (currentPhotoPathAadhar?.isNotEmpty() == true) {
                photoURI = FileProvider.getUriForFile(
                    this, "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (currentPhotoPathAadhar?.isEmpty() == false) base64StringImageAadhar =
                    PathUtil.getBase64StringFile(File(currentPhotoPathAadhar))
                Log.e(
                    TAG,
                    "tv_done onClick: " + (base64StringImageAadhar!!.length > 0)
                )
                if (base64StringImageAadhar!!.length > 0) Log.e(
                    TAG,
                    "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                ) else Toast.makeText(
                    this,
                    "Select Image Again",
                    Toast.LENGTH_SHORT
                ).show()
                var bitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                // Type 2 falls into the else branch of addWaterMark, which updates the aadhar path
                // and fields.
                bitmap = addWaterMark(
                    File(
                        currentPhotoPathAadhar!!
                    ), bitmap, 2
                )
                base64StringImageAadhar = Constants.bitmapToBase64String(bitmap)
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(bitmap)
            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    @RequiresApi(Build.VERSION_CODES.ECLAIR)
    private fun addWaterMark(image: File, bitmap: Bitmap, type: Int): Bitmap {

        val tittle = "Project:NHP/TALLAVAN"
        val lati = "Latitude: " + getCurrentLatitude()
        val logi = "Longitude: " + getCurrentLongitude()

        // 1 selects the well fields; every other value selects the aadhar fields.
        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }
        val bitmap1 = Constants.applyWaterMarkEffectCameraImg(
            bitmap,
            tittle, lati, logi,
            0, 200,
            Color.RED, 100, 74, true
        )
        val fileOutputStream = FileOutputStream(image)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // This local bitmap shadows the parameter and holds the watermarked result; the !! throws
        // if the watermark helper returns null.
        val bitmap = bitmap1!!
        // PNG is lossless, so the quality argument of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        // The finally block closes the file stream even if the write fails; closing the
        // ByteArrayOutputStream afterwards has no effect.
        try {
            fileOutputStream.write(byteArray)
            fileOutputStream.flush()
        } finally {
            fileOutputStream.close()
        }
        byteArrayOutputStream.close()

        val uriFile = image.toURI()

        if (type == 1) {
            // Encodes the rewritten file; onActivityResult overwrites this field right after with
            // the encoding of the returned bitmap.
            base64StringImageWell = PathUtil.getBase64StringFile(image)

            try {
                // MODE_PRIVATE replaces this internal file on each capture, so only the latest
                // well image is kept there; failures are printed and otherwise ignored.
                val out = openFileOutput("wellPhoto", MODE_PRIVATE)
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)

            try {
                // The aadhar copy goes to its own internal file under the same rules.
                val out = openFileOutput("aadharphoto", MODE_PRIVATE)
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bitmap1
    }

    /**
     * Builds a new dialog with a fresh SignatureView on each call; saving turns the drawing into a
     * file and a Base64 string on borwellTable and previews it in ivSign.
     */
    internal fun openSignatureDialog() {

        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(R.color.light_grey))
        )

        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val clearButton = dialog.findViewById<TextView>(R.id.buttonClear)
        val createButton = dialog.findViewById<TextView>(R.id.buttonCreate)
        val frameLayout = dialog.findViewById<FrameLayout>(R.id.frameLayout)
        val closeHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        headerText.text = resources.getString(R.string.signature_pad)
        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)

        // Clears only the drawing; the dialog stays open.
        clearButton.setOnClickListener { signatureView!!.clear() }

        createButton.setOnClickListener(View.OnClickListener {
            var imgUri: URI? = null
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            // Same naming scheme as createImageFile; the file receives PNG bytes despite its .jpg
            // suffix.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir = applicationContext
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath
            // drawToBitmap needs the view to be laid out, which it is once the dialog is on screen
            // and the user can tap Create.
            val bitmap = signatureView!!.drawToBitmap(Bitmap.Config.ARGB_8888)
            val stream =
                FileOutputStream(image)
            val baos = ByteArrayOutputStream()

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()
            try {
                stream.write(byteArray)
                stream.flush()
            } finally {
                stream.close()
            }
            baos.close()

            imgUri = image.toURI()

            Log.e(TAG, "openSignatureDialog signatureUri : $imgUri")
            // Reads the file back as Base64 and decodes it, so both the preview and signPhoto come
            // from the bytes written to disk.
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign!!))
            val bitmapNew = PathUtil.base64ToBitmap(base64StringImageSign!!)

            borwellTable!!.signPhoto = base64StringImageSign.toString()
            binding.ivSign.setImageBitmap(bitmapNew)

            dialog.dismiss()
            dialogShownOnce = true
        })
        // Closing discards the drawing and leaves signPhoto unchanged.
        closeHeaderIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // A newly built dialog is not yet showing, so this shows it and sets the flag.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Only the first denied permission's name is shown, so the list must be non-empty; both
     * permission listeners call this only when a permission is permanently denied, which puts at
     * least one entry in the denied list.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton("GOTO SETTINGS") { dialog, _ ->
            dialog.cancel()
            openSettings()
        }

        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // Opens the system details page for the hard-coded package name; FLAG_ACTIVITY_NEW_TASK
        // launches it in its own task.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

}
