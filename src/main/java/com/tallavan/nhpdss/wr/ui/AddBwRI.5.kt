/*
 * Captures two camera photos (well and Aadhar) and a hand-drawn signature. Each image is stamped
 * with the project title and latitude/longitude text, written back as PNG bytes to a file in the
 * app's external pictures directory, kept as Base64 in a field and shown in an image view. For
 * photos, createImageFile records the file path under a request code. onActivityResult, receiving
 * that same code, compresses the file, reads its Base64, decodes it and hands the bitmap to
 * addWaterMark, which overwrites the file and saves a private copy. The signature dialog runs the
 * same stamp-save-encode steps inline, and the two settings methods send the user to the app's
 * system settings after permissions are denied.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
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
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.utils.Constants.applyWaterMarkEffect
import com.tallavan.nhpdss.wr.utils.Constants.applyWaterMarkEffectCameraImg
import com.tallavan.nhpdss.wr.utils.Constants.bitmapToBase64String
import com.tallavan.nhpdss.wr.utils.PathUtil.base64ToBitmap
import com.tallavan.nhpdss.wr.utils.PathUtil.compressImage
import com.tallavan.nhpdss.wr.utils.PathUtil.getBase64StringFile
import com.tallavan.nhpdss.wr.utils.SignatureView
import com.tallavan.nhpdss.wr.utils.Utill.showLoge
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date

class AddBwRI : AppCompatActivity() {

    /**
     * Log tag taken from the class's simple name, so it reads "AddBwRI".
     */
    private val TAG = AddBwRI::class.java.simpleName

    /**
     * Request codes shared by createImageFile and onActivityResult; addWaterMark receives the
     * literals 1 and 2 for the same images, so its type check must change with these values.
     */
    val REQUEST_IMAGE_WELL = 1
    val REQUEST_IMAGE_AADHAR = 2

    /**
     * Absolute paths of the latest file for each image; each new capture or signature replaces
     * them.
     */
    private var currentPhotoPathWell: String? = ""
    private var currentPhotoPathSign: String? = ""
    private var currentPhotoPathAadhar: String? = ""

    /**
     * Base64 of each stamped image; every new capture first resets its own field to "" and then
     * sets it from the rewritten file.
     */
    private var base64StringImageWell: String? = ""
    private var base64StringImageSign: String? = ""
    private var base64StringImageAadhar: String? = ""

    /**
     * Set true whenever the signature dialog is shown, confirmed or closed; nothing in this class
     * sets it back to false.
     */
    var dialogShownOnce = false

    private lateinit var signatureView: SignatureView


    /**
     * createTempFile inserts a unique random part between the "JPEG_<timestamp>_" prefix and
     * ".jpg", so two calls in the same second still get distinct files. A type other than the two
     * request codes still creates a file but records no path.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // yyyyMMdd_HHmmss
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir can return null when external storage is unavailable; createTempFile
        // then falls back to the system temporary directory.
        val storageDir: File? = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)

        if (type == REQUEST_IMAGE_WELL) {
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.getAbsolutePath()
        } else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.getAbsolutePath()
        }
        return image
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with a known code is processed; a cancelled capture reaches the
        // final else and is just logged.
        if (requestCode == REQUEST_IMAGE_WELL &&
            resultCode == RESULT_OK
        ) {
            showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The compressed file's path replaces the recorded one; the !! throws if compressImage
            // returns null.
            currentPhotoPathWell = compressImage(this, currentPhotoPathWell)!!
            showLoge("after compress", currentPhotoPathWell)
            if (!currentPhotoPathWell!!.isEmpty()) {
                // The content URI is only logged; getUriForFile throws IllegalArgumentException
                // when the path lies outside the provider's configured directories.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider", File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""

                Log.e(TAG, "currentPhotoPathWell --> " + currentPhotoPathWell)
                if (!currentPhotoPathWell!!.isEmpty()) {
                    base64StringImageWell =
                        getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: " + base64StringImageWell!!.isNotEmpty())
                    // An empty Base64 result shows a toast and returns, leaving the field empty
                    // and the image view unchanged.
                    if (!base64StringImageWell!!.isEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : $base64StringImageWell")

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                // The decoded bitmap is stamped by addWaterMark with type 1, which overwrites the
                // file. The returned bitmap is then re-encoded, replacing the Base64 that
                // addWaterMark read from the file.
                var bitmap: Bitmap = base64ToBitmap(base64StringImageWell!!)
                val imagefile1: File = File(currentPhotoPathWell)

                addWaterMark(imagefile1, bitmap, 1).also {
                    base64StringImageWell = bitmapToBase64String(it)
                    binding.ivWell.setImageBitmap(it)
                }


            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR &&
            resultCode == RESULT_OK
        ) {
            // Same steps as the well branch, with type 2 and the Aadhar image view.
            showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar = compressImage(this, currentPhotoPathAadhar)!!
            showLoge("after compress", currentPhotoPathAadhar)
            if (!currentPhotoPathAadhar!!.isEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider", File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""

                Log.e(TAG, "currentPhotoPathAadhar --> " + currentPhotoPathAadhar)
                if (!currentPhotoPathAadhar!!.isEmpty()) {
                    base64StringImageAadhar =
                        getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: " + base64StringImageAadhar!!.isNotEmpty())
                    if (base64StringImageAadhar!!.length > 0) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )

                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                var bitmap: Bitmap = base64ToBitmap(base64StringImageAadhar!!)
                val imagefile1: File = File(currentPhotoPathAadhar)

                addWaterMark(imagefile1, bitmap, 2).also {
                    base64StringImageAadhar = bitmapToBase64String(it)
                    binding.ivAadhar.setImageBitmap(it)
                }


            }
        } else {
            showLoge("onActivityResult", "Not OK")
        }
    }


    /**
     * Type 1 means the well photo; every other value is treated as the Aadhar photo.
     */
    private fun addWaterMark(image: File, bitmap: Bitmap, type: Int): Bitmap {
        var title = "Project:NHP/TALLAVAN"

        var lati = "Latitude: $currentLatitude"
        var longi = "Longitude: $currentLongitude"

        if (type == 1) {
            currentPhotoPathWell = image.absolutePath
        } else {
            currentPhotoPathAadhar = image.absolutePath
        }

        val sourceFile = image // current file with raw image created by camera

        var mapBitmap = applyWaterMarkEffectCameraImg(
            bitmap,
            title,
            lati,
            longi,
            0,
            200,
            Color.RED,
            100,
            74, true
        )


        // Opening the stream truncates the existing file, so the compressed camera image is fully
        // replaced. The quality argument of 100 has no effect for lossless PNG.
        var sourceFileOutputStream = FileOutputStream(sourceFile)
        var bytearrayoutputstream = ByteArrayOutputStream()
        mapBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream)
        var byterray: ByteArray = bytearrayoutputstream.toByteArray()
        // The finally block closes the file stream even if the write throws; the exception then
        // propagates to onActivityResult.
        try {
            sourceFileOutputStream.write(byterray)
            sourceFileOutputStream.flush()
        } finally {
            sourceFileOutputStream.close()
        }
        bytearrayoutputstream.close()
        image.toURI()

        if (type == 1) {
            // The Base64 is re-read from the file just rewritten, so it matches what is stored on
            // disk.
            base64StringImageWell = getBase64StringFile(image)

            try {
                // openFileOutput in MODE_PRIVATE replaces the previous "wellPhoto" in the app's
                // internal files directory. Failures here are printed and ignored, so the stamped
                // bitmap is still returned.
                val fos: FileOutputStream = openFileOutput("wellPhoto", Context.MODE_PRIVATE);
                mapBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();

            }catch (e : Exception){
                e.printStackTrace();
            }


        } else {
            // Same as the well case, but the copy is saved as "aadharphoto".
            base64StringImageAadhar = getBase64StringFile(image)

            try {
                val fos: FileOutputStream = openFileOutput("aadharphoto", Context.MODE_PRIVATE);
                mapBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();

            }catch (e : Exception){
                e.printStackTrace();
            }
        }

        return mapBitmap
    }


    internal fun openSignatureDialog() {
        val dialog = Dialog(this)
        // Non-cancelable also blocks the back button, so only the close icon or the create button
        // dismisses the dialog.
        dialog.setCancelable(false) // outside touch is disbled, Doesn't dismiss

        dialog.setContentView(R.layout._signature_layout)
        if (dialog.window != null)
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.light_grey)))

        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val buttonClear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val buttonCreate = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val frameLayout = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.setText(resources.getString(R.string.signature_pad))

        // A new SignatureView is created on each opening, and the field is repointed so the clear
        // and create handlers act on this dialog's pad.
        val signatureView1 = SignatureView(this)
        frameLayout.addView(signatureView1)

        signatureView = signatureView1


        buttonClear.setOnClickListener {
            signatureView.clear()
        }

        buttonCreate.setOnClickListener {
            currentPhotoPathSign = ""
            base64StringImageSign = ""

            // File naming follows createImageFile, but the path goes to the signature field.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // yyyyMMdd_HHmmss
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
            )
            currentPhotoPathSign = image.absolutePath

            // drawToBitmap throws IllegalStateException if the pad has not been laid out yet.
            var signatureBitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            var title = "Project:NHP/TALLAVAN"
            var lati = "Latitude: $currentLatitude"
            var longi =
                "Longitude: $currentLongitude"
            val sourceFile = image
            // Unlike the camera photos, this uses applyWaterMarkEffect with black text and its own
            // size arguments.
            var mapBitmap = applyWaterMarkEffect(
                signatureBitmap,
                title,
                lati,
                longi,
                0,
                200,
                Color.BLACK,
                80,
                44, true
            )
            // As in addWaterMark, the temporary file is overwritten with the stamped bitmap
            // encoded as PNG.
            var sourceFileOutputStream = FileOutputStream(sourceFile)
            var bytearrayoutputstream = ByteArrayOutputStream()
            mapBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream)
            var byterray: ByteArray = bytearrayoutputstream.toByteArray()
            try {
                sourceFileOutputStream.write(byterray)
                sourceFileOutputStream.flush()
            } finally {
                sourceFileOutputStream.close()
            }
            bytearrayoutputstream.close()
            val signatureUri: URI = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            // The preview is decoded from the saved file's Base64, so ivSign shows exactly what
            // was written to disk.
            base64StringImageSign = getBase64StringFile(File(currentPhotoPathSign))

            var bitmap: Bitmap = base64ToBitmap(base64StringImageSign!!)
            binding.ivSign.setImageBitmap(bitmap)

            dialog.dismiss()
            dialogShownOnce = true
        }

        close.setOnClickListener {

            dialog.dismiss()
            dialogShownOnce = true

        }

        // The dialog was created in this call, so it is never already showing here and show always
        // runs.
        if (!dialog.isShowing()){
            dialog.show()
            dialogShownOnce = true
        }
    }



    /**
     * Only the first denied permission's name is displayed, so the caller must pass a non-empty
     * list or get(0) throws IndexOutOfBoundsException.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses.get(0).getPermissionName())
        // Closes the prompt first and then opens the app's system settings screen.
        builder.setPositiveButton("GOTO SETTINGS", DialogInterface.OnClickListener { dialog, which ->
            dialog.cancel()
            openSettings()
        })
        builder.show()
    }


    // navigating user to app settings
    private fun openSettings() {
        val intent: Intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package name is a fixed literal here rather than read from the context.
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.setData(uri)
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task, separate from this
        // activity's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
