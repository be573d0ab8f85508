/*
 * Captures a well photo and an Aadhar photo with the camera, plus a drawn signature, and stores
 * each as a Base64 string on borwellTable while also showing it in an image view. Photo flow: a
 * Dexter permission check passes a type code to its listener, then dispatchTakePictureIntent asks
 * createImageFile for a temp file, which records that file's path in the matching path field. The
 * camera writes into the file, and onActivityResult compresses it, encodes it, watermarks it via
 * addWaterMark and stores the result. Because the camera result needs a path recorded before
 * launch, the well and Aadhar paths are saved and restored across activity recreation. The
 * signature dialog renders SignatureView to a file and stores it as signPhoto.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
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

class EditBwUR : AppCompatActivity() {

    /**
     * Assigned only inside openSignatureDialog; the clear and create listeners read it after that
     * assignment.
     */
    private lateinit var signatureView: SignatureView
    /**
     * Starts null; onActivityResult and the signature create button dereference it with !!, so it
     * must be set before a photo result or signature arrives.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Set to true whenever the signature dialog is shown, closed or completed; nothing here sets
     * it back to false.
     */
    internal var dialogShownOnce = false

    private val TAG = EditBwUR::class.java.simpleName

    /**
     * These codes are both the startActivityForResult request codes and the type argument threaded
     * through createImageFile; addWaterMark receives the literals 1 and 2, which equal these
     * values.
     */
    internal val REQUEST_IMAGE_WELL = 1
    internal val REQUEST_IMAGE_AADHAR = 2

    /**
     * Each holds the absolute path of the latest file for that image; only the well and Aadhar
     * paths survive recreation through the saved-state bundle.
     */
    private var currentPhotoPathWell: String? = null
    private var currentPhotoPathSign: String? = null
    private var currentPhotoPathAadhar: String? = null

    /**
     * Working Base64 copies of each image, overwritten at several steps before the final value is
     * copied onto borwellTable.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    /**
     * Permission set for newer media permissions; the listener receives the type and this
     * activity, while Dexter errors are only logged and nothing else happens.
     */
    private fun myPermissions33Above(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ).withListener(Permissions33AboveListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }.onSameThread().check()
    }

    /**
     * Non-cancelable, so the only way out is OK, which dismisses the dialog and then finishes the
     * activity.
     */
    private fun successAlert() {
        val builder = AlertDialog.Builder(this@EditBwUR)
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
     * Same flow as myPermissions33Above, but it requests camera and external storage read/write
     * instead of the media permissions.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(PermissionsListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }.onSameThread().check()
    }


    /**
     * Launches nothing if no app can handle the capture intent, if createImageFile throws (the
     * error is only logged), or if type is neither 1 nor 2, although a temp file is still created
     * in that last case.
     */
    internal fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (type == REQUEST_IMAGE_WELL) {
                    // The authority string must match a FileProvider declared in the manifest,
                    // otherwise getUriForFile throws IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    // With EXTRA_OUTPUT the camera writes the full image into the file, so
                    // onActivityResult reads the stored path and ignores the returned Intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(
                        takePictureIntent,
                        REQUEST_IMAGE_WELL
                    )
                } else if (type == REQUEST_IMAGE_AADHAR) {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(
                        takePictureIntent,
                        REQUEST_IMAGE_AADHAR
                    )
                }
            }
        }
    }

    /**
     * Builds a name prefix of "JPEG_", the pattern yyyyMMdd_HHmmss and "_"; createTempFile appends
     * random digits before ".jpg", so two calls within the same second still get distinct files.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir may return null; createTempFile then falls back to the default
        // temporary directory.
        val storageDir: File? =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Recording the path here is what lets onActivityResult find the captured file; other type
        // values leave every path field untouched.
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
     * The activity can be destroyed while the camera app is in front, so the pending photo paths
     * go into the bundle; the signature path is not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPathWell", currentPhotoPathWell)
        outState.putString("currentPhotoPathAadhar", currentPhotoPathAadhar)
    }

    /**
     * Restores the paths saved above so a result arriving after recreation still finds its file.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPhotoPathWell = savedInstanceState.getString("currentPhotoPathWell")
        currentPhotoPathAadhar = savedInstanceState.getString("currentPhotoPathAadhar")
    }

    /**
     * Both branches use the same pipeline: compress the file, Base64 it, decode back to a bitmap,
     * watermark and rewrite the file, re-encode the bitmap, then store it on borwellTable and show
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == REQUEST_IMAGE_WELL) && (resultCode == Activity.RESULT_OK)) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The compressed file's path replaces the original one; the !! throws if compressImage
            // returns null.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)

            if (currentPhotoPathWell!!.isNotEmpty()) {
                // Continue only if the compressed file path is available
                val photoURI: Uri = FileProvider.getUriForFile(
                    this, "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!))
                // The URI is only logged; nothing below uses it.
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (!(currentPhotoPathWell == null || currentPhotoPathWell!!.isEmpty())) {
                    base64StringImageWell =
                        PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: "+ (base64StringImageWell!!.isNotEmpty()))
                    // An empty encoding prompts the user to take the picture again.
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : $base64StringImageWell")
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }
                // Decoding from the Base64 string means the watermark is drawn on the compressed
                // image rather than the raw camera file.
                val bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val bmp = addWaterMark(File(currentPhotoPathWell),bitmap,1)

                // Replaces the file-based string that addWaterMark just set, so wellPhoto holds
                // the encoding of the watermarked bitmap returned by addWaterMark.
                base64StringImageWell = Constants.bitmapToBase64String(bmp!!)
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(bmp)
            }

        } else if ((requestCode == REQUEST_IMAGE_AADHAR) && (resultCode == Activity.RESULT_OK)) {  // Result was OK
            // Mirrors the well branch, using the Aadhar fields and type 2 for addWaterMark.
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)

            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                // Continue only if the compressed file path is available
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (!(currentPhotoPathAadhar == null || currentPhotoPathAadhar!!.isEmpty())) {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: "+ (base64StringImageAadhar!!.isNotEmpty()))
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar length : " + base64StringImageAadhar!!.length,
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }
                val bitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                val bmp = addWaterMark(File(currentPhotoPathAadhar),bitmap,2)
                base64StringImageAadhar = Constants.bitmapToBase64String(bmp!!)
                // Stored the same way as wellPhoto, from the re-encoded watermarked bitmap.
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()

                binding.ivAadhar.setImageBitmap(bmp)
            }
        } else {
            // Cancelled captures and unknown request codes are only logged; any temp file already
            // created stays on disk.
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    // Stamps project name and current location onto the photo, rewrites the file and
    // keeps a private copy; type 1 is the well photo, anything else the Aadhar photo.
    private fun addWaterMark(image: File, bitmapSrc : Bitmap, type: Int): Bitmap? {
        // Latitude and longitude come from currentLatitude and currentLongitude as they are at
        // call time.
        val SCF_PROJECT = "Project:DEMO/EXAMPLE"
        val SCF_LATITUDE = "Latitude: " + currentLatitude
        val SCF_LONGITUDE = "Longitude: " + currentLongitude

        // Points the path field at the file being rewritten, which both callers pass from that
        // same field.
        if(type == 1){
            currentPhotoPathWell = image.absolutePath
        }else{
            currentPhotoPathAadhar = image.absolutePath
        }

        val newBitmap =Constants.applyWaterMarkEffectCameraImg(bitmapSrc,SCF_PROJECT,
            SCF_LATITUDE,SCF_LONGITUDE,0,200,
            Color.RED,100,74,true)
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value is ignored; the file keeps its .jpg name but now
        // holds PNG bytes.
        newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bytearray: ByteArray = baos.toByteArray()
        val fos = FileOutputStream(image)
        // The finally block closes the file stream even if the write fails; the exception still
        // propagates to onActivityResult.
        try {
            fos.write(bytearray)
            fos.flush()
        } finally {
            fos.close()
        }
        baos.close()
        image.toURI()
        if(type == 1){
            // Re-encodes from the rewritten file; the caller then overwrites this string with its
            // own encoding of the returned bitmap.
            base64StringImageWell = PathUtil.getBase64StringFile(image)
            try {
                // Writes a copy to app-private internal storage under a fixed name; MODE_PRIVATE
                // replaces the previous copy each time, and failures are only printed.
                val out = this.openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)
            try {
                val out = this.openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return newBitmap
    }

    /**
     * Builds a fresh non-cancelable dialog on every call, so it can only be left through the close
     * icon or the create button.
     */
    internal fun openSignatureDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.light_grey))
        )
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val buttonClear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val buttonCreate = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val frameLayout = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.signature_pad)
        // A new SignatureView is added to this dialog's frame each time, replacing the field's
        // reference to any earlier one.
        signatureView = SignatureView(this).apply { frameLayout.addView(this) }
        buttonClear.setOnClickListener { signatureView.clear() }
        buttonCreate.setOnClickListener {
            // Create button: render the pad to a temp file, encode that file as Base64, show the
            // decoded image and store it as signPhoto.
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image: File = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )
            currentPhotoPathSign = image.absolutePath

            // drawToBitmap requires the view to be laid out; by the time the button can be tapped,
            // the shown dialog has done this.
            val bitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val fos = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            // The bitmap is PNG-encoded even though the temp file name ends in .jpg.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bytearray: ByteArray = baos.toByteArray()
            fos.write(bytearray)
            fos.flush()
            fos.close()
            baos.close()
            val imageUri = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $imageUri")
            // Reads back the file just written rather than encoding the in-memory bitmap, so the
            // stored string and the shown image both reflect the saved file.
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign))
            val bitmap2 = PathUtil.base64ToBitmap(base64StringImageSign!!)

            borwellTable!!.signPhoto = base64StringImageSign.toString()

            binding.ivSign.setImageBitmap(bitmap2)
            dialog.dismiss()
            dialogShownOnce = true
        }
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // A freshly built dialog is not yet showing, so this branch runs on every call.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        // Only the first denied permission's name appears, so the list must contain at least one
        // entry or the index throws.
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            // Cancels the dialog before leaving for the system settings screen.
            openSettings()
        }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Targets a fixed package name rather than reading it from the context.
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        // NEW_TASK opens the app-details settings screen in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
