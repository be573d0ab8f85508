/*
 * Lets the user capture a well photo and an Aadhar photo with the camera and draw a signature,
 * storing each image as Base64 text on the BorwellTable record and showing it in the screen's
 * image views. Camera capture runs in a fixed order: a Dexter permission check hands the request
 * type to a listener, dispatchTakePictureIntent has createImageFile make a temp file and record
 * its path, and onActivityResult compresses that file, encodes it, stamps it through addWaterMark
 * and stores the re-encoded result. The request code (1 or 2) decides which path and Base64 fields
 * each step reads and writes. Those fields therefore carry state from the camera launch to its
 * result callback. The signature dialog writes its own temp file and fills the sign fields
 * directly.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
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
import com.tallavan.nhpdss.wr.utils.Constants.applyWaterMarkEffectCameraImg
import com.tallavan.nhpdss.wr.utils.PathUtil.base64ToBitmap
import com.tallavan.nhpdss.wr.utils.PathUtil.compressImage
import com.tallavan.nhpdss.wr.utils.PathUtil.getBase64StringFile
import com.tallavan.nhpdss.wr.utils.SignatureView
import com.tallavan.nhpdss.wr.utils.Utill.showLog
import com.tallavan.nhpdss.wr.utils.Utill.showLoge
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class EditAllBwRI : AppCompatActivity() {
    private val TAG: String = "EditAllBwRI"

    /**
     * Request code for the well photo; it is both the type passed through the permission and
     * capture calls and the requestCode matched in onActivityResult, and addWaterMark's literal
     * type 1 must stay equal to it.
     */
    internal val REQUEST_IMAGE_WELL: Int = 1
    /**
     * Absolute path of the latest well temp file, set by createImageFile and replaced by the
     * compressed path in onActivityResult.
     */
    private var currentPhotoPathWell: String? = null
    private var currentPhotoPathSign: String? = null
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    /**
     * Receives wellPhoto, aadharPhoto and signPhoto; each result handler dereferences it with !!,
     * so it must be non-null before any capture or signature completes.
     */
    private var borwellTable: BorwellTable? = null

    /**
     * Request code for the Aadhar photo; addWaterMark treats every type other than 1 as this one.
     */
    internal val REQUEST_IMAGE_AADHAR: Int = 2
    private var currentPhotoPathAadhar: String? = null
    private var base64StringImageAadhar: String? = null

    private lateinit var signatureView: SignatureView
    /**
     * Set to true when the signature dialog is shown, closed or confirmed; the code here never
     * resets it to false.
     */
    internal var dialogShownOnce = false

    /**
     * Asks for camera, the READ_MEDIA_* permissions (API 33 and later) and contacts in one Dexter
     * batch; type and this activity go to the listener, which is how the requested image kind
     * travels through the permission callback.
     */
    private fun myPermissions33Above(type: Int) {
        // With onSameThread, Dexter delivers the listener callbacks on the thread that calls check
        // rather than on a worker thread.
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            )
            .withListener(Permissions33AboveListener(type, this))
            .withErrorListener { dexterError ->
                showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }

    /**
     * Non-cancelable confirmation whose only button dismisses the dialog and finishes the
     * activity.
     */
    private fun successAlert() {
        //build alert dialog
        val builder = AlertDialog.Builder(this)

        //set message for alert dialog
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))
        builder.setPositiveButton(
            resources.getString(R.string._ok),
            DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int ->

                if (dialogInterface != null) {
                    dialogInterface.dismiss()

                    this.finish()
                }

            })
        val alert = builder.create()
        //show alert dialog
        alert.show()
    }

    /**
     * Variant of myPermissions33Above that asks for camera plus the legacy external storage read
     * and write permissions, with the same listener handoff and error logging.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(PermissionsListener(type, this))
            .withErrorListener { dexterError ->
                showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()
    }

    /**
     * Launches the system camera to write into a file created for this request. If no camera app
     * resolves, file creation throws, or type is neither 1 nor 2, nothing launches and no result
     * callback follows.
     */
    internal fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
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

                    // The camera app is given a content URI from the FileProvider instead of a raw
                    // path; the authority string must match a provider declared for the app.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // The result returns to onActivityResult with this code, which then reads the
                    // currentPhotoPathWell that createImageFile just set.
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
     * Creates an empty, uniquely named .jpg in the app-specific external Pictures directory and
     * records its path for the given type. For example, a capture at 14:03:07 gets a prefix ending
     * in _140307_, and createTempFile appends random digits before .jpg, so two captures in the
     * same second still differ. If getExternalFilesDir returns null, createTempFile falls back to
     * the default temp directory; an IOException propagates to dispatchTakePictureIntent.
     */
    private fun createImageFile(type: Int): File {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File?
        storageDir = this.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Any other type still creates the file but leaves both path fields unchanged.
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
     * Each successful branch compresses the captured file, encodes it to Base64, decodes that back
     * to a bitmap, watermarks it, and stores the watermarked image's encoding on borwellTable and
     * in the matching ImageView. A cancelled or failed capture only logs.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {

            showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)

            // compressImage's return value becomes the working path from here on; because of !!, a
            // null return throws instead of skipping the branch.
            currentPhotoPathWell = compressImage(this, currentPhotoPathWell)!!
            showLoge("after compress", currentPhotoPathWell)

            if (currentPhotoPathWell!!.isNotEmpty()) {
                // This URI is only logged, not passed anywhere.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                // Reset before encoding so the emptiness check below reflects this capture only.
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")

                if (!currentPhotoPathWell!!.isEmpty()) {
                    base64StringImageWell = getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageWell!!.isNotEmpty()))
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )

                    } else {
                        // The toast does not return from the method, so the decode and watermark
                        // steps after this block still run.
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }

                }

                val bitmap = base64ToBitmap(base64StringImageWell!!)
                // Type 1 makes addWaterMark overwrite this same file and update the well fields.
                val waterMarkedBitmap = addWaterMark(File(currentPhotoPathWell), bitmap, 1)

                // This replaces the file encoding that addWaterMark also stored, so the record
                // holds bitmapToBase64String's encoding of the stamped bitmap.
                base64StringImageWell = Constants.bitmapToBase64String(waterMarkedBitmap!!)
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(waterMarkedBitmap)

            }

        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {

            showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)

            // Same sequence as the well branch, using the Aadhar path and Base64 field, watermark
            // type 2 and ivAadhar.
            currentPhotoPathAadhar = compressImage(this, currentPhotoPathAadhar)!!
            showLoge("after compress", currentPhotoPathAadhar)

            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")

                if (!currentPhotoPathAadhar!!.isEmpty()) {
                    base64StringImageAadhar = getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageAadhar!!.isNotEmpty()))
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }

                val bitmap = base64ToBitmap(base64StringImageAadhar!!)
                val waterMarkedBitmap = addWaterMark(
                    File(currentPhotoPathAadhar),
                    bitmap, 2
                )

                base64StringImageAadhar = Constants.bitmapToBase64String(waterMarkedBitmap!!)
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(waterMarkedBitmap)

            }

        } else {
            showLoge("onActivityResult", "Not OK")
        }
    }

    // Stamps project and location text on the photo, writes it back to the file
    // and keeps a private copy; type 1 is the well photo, otherwise the Aadhar photo
    private fun addWaterMark(image: File, bitmap: Bitmap, type: Int): Bitmap? {
        // The three text lines are drawn onto the photo; latitude and longitude are whatever
        // currentLatitude and currentLongitude hold at the moment of stamping.
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"

        // Re-records the path for the chosen type; the caller passes a File built from that same
        // field, so the value does not change.
        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }


        val newBitmap = applyWaterMarkEffectCameraImg(
            bitmap, title, lati, longi, 0, 200, Color.RED, 100, 74, true
        )

        // FileOutputStream truncates the existing file, so the captured image on disk is replaced
        // by the stamped one.
        val out = FileOutputStream(image)

        val bos = ByteArrayOutputStream()
        // PNG output is lossless, so the quality value 100 does not affect it, and the file now
        // holds PNG bytes under its .jpg name.
        newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitmapdata = bos.toByteArray()

        out.write(bitmapdata)

        out.flush()
        out.close()
        bos.close()

        val uriPath = image.toURI()
        if (type == 1) {
            // Re-reads the rewritten file; the caller then overwrites this field with its own
            // encoding of the returned bitmap.
            base64StringImageWell = getBase64StringFile(image)
            try {
                // A second copy goes to internal storage under a fixed name, so every new capture
                // of the same type replaces the last one; a failure here is only printed and the
                // bitmap is still returned.
                val fileOutputStream = openFileOutput("wellPhoto", MODE_PRIVATE)
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = getBase64StringFile(image)
            try {
                val fileOutputStream = openFileOutput("aadharphoto", MODE_PRIVATE)
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return newBitmap
    }

    /**
     * Shows a non-cancelable signature pad. Create renders the drawn view to a bitmap and saves it
     * to a temp file using createImageFile's directory and naming, then stores its Base64 on
     * borwellTable.signPhoto and shows it in ivSign. Clear empties the pad, and the close icon
     * dismisses without saving anything.
     */
    internal fun openSignatureDialog() {
        val dialog = Dialog(this@EditAllBwRI)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(R.color.light_grey)
            )
        )

        val header_text = dialog.findViewById<TextView>(R.id.header_text)
        val buttonClear: TextView = dialog.findViewById(R.id.buttonClear)
        val buttonCreate: TextView = dialog.findViewById(R.id.buttonCreate)
        val frameLayout: FrameLayout = dialog.findViewById(R.id.frameLayout)
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)

        header_text.text = resources.getString(R.string.signature_pad)

        // A fresh SignatureView is added each time the dialog opens, and the field is repointed to
        // it so both button listeners act on the pad currently shown.
        val view = SignatureView(this)
        frameLayout.addView(view)
        signatureView = view

        buttonClear.setOnClickListener { signatureView.clear() }

        buttonCreate.setOnClickListener {

            currentPhotoPathSign = ""
            base64StringImageSign = ""
            @SuppressLint("SimpleDateFormat") val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File?
            storageDir = this.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath

            // drawToBitmap needs a laid-out view, which holds here because the button can only be
            // tapped while the dialog is visible.
            val f = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)

            // As in addWaterMark, PNG bytes are written into the .jpg temp file.
            val out = FileOutputStream(image)

            val bos = ByteArrayOutputStream()
            f.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bitmapdata = bos.toByteArray()

            out.write(bitmapdata)

            out.flush()
            out.close()
            bos.close()

            val uriPath = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $uriPath")

            // Reading the saved file back means the preview and the record show exactly what was
            // written to disk.
            base64StringImageSign = getBase64StringFile(File(currentPhotoPathSign))
            val bitmap = base64ToBitmap(base64StringImageSign!!)
            borwellTable!!.signPhoto = base64StringImageSign.toString()
            binding.ivSign.setImageBitmap(bitmap)

            dialog.dismiss()

            dialogShownOnce = true
        }

        close.setOnClickListener {

            dialog.dismiss()

            dialogShownOnce = true

        }

        // The dialog was created just above and is not yet showing, so this branch always runs.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }

    /**
     * Displays only the first denied permission's name, so the list must be non-empty or indexing
     * it throws.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton(
            "GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            // Cancelling first closes the prompt before the settings screen opens on top.
            openSettings()
        }
        builder.show()
    }

    /**
     * Opens the system details page for the package named in the literal below, where the user can
     * grant denied permissions by hand.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task rather than in this
        // activity's back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }


}
