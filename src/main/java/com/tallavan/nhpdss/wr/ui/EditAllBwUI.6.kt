/*
 * Edit screen logic that fills the photo and signature fields of a borewell record and prompts for
 * denied permissions. A camera intent writes into a timestamped file under the app's external
 * pictures folder, whose path is kept per photo kind. onActivityResult compresses that file, reads
 * it as Base64, stamps project and location text on the bitmap through addWaterMark, and stores
 * the result in borwellTable and the preview ImageView. The signature dialog takes a similar file,
 * Base64, record and preview path, but drawn from a SignatureView and without a watermark. A
 * dispatch call must set the path field before its result arrives.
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
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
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

// This file shows part 6 of 10 of the EditAllBwUI activity. This part covers camera capture,
// handling of the picked photos, watermarking, the signature dialog and the settings prompt.
// Members used here but declared in other parts:
//   val binding: AddBwUiBinding
//   val currentLatitude: String
//   val currentLongitude: String
class EditAllBwUI : AppCompatActivity() {
    /**
     * Record being edited; every photo and signature handler dereferences it with !!, so it must
     * be assigned before any result or signature click arrives.
     */
    private var borwellTable: BorwellTable? = null
    private val TAG: String = ""

    /**
     * Each request code also serves as the type argument of dispatchTakePictureIntent and
     * createImageFile, so one value picks the path field, the launched request and the result
     * branch.
     */
    val REQUEST_IMAGE_WELL = 100

    private val REQUEST_IMAGE_AADHAR: Int = 0

    /**
     * Absolute paths of the current files, replaced by the compressed or watermarked file path as
     * processing goes on.
     */
    private var currentPhotoPathWell: String? = null

    private var currentPhotoPathSign: String? = null

    private var currentPhotoPathAadhar:String? = null
    /**
     * Base64 copies of the images, overwritten at each processing step; the final value is what
     * gets copied into the record.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null
    /**
     * Assigned each time the signature dialog opens; the Clear and Create listeners read this
     * field rather than a local.
     */
    private lateinit var signatureView: SignatureView

    /**
     * Set to true once the signature dialog is shown, created or closed; it is never reset to
     * false in this code.
     */
    var dialogShownOnce = false

    /**
     * Launches the camera only when some activity can handle ACTION_IMAGE_CAPTURE and the target
     * file was created; any other type value creates the file but starts nothing.
     */
    private fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // An IOException leaves photoFile null, so the camera is simply not started and
                // only a log line records it.
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                Log.e(TAG, "dispatchTakePictureIntent: " + ex)
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (type == REQUEST_IMAGE_WELL) {
                    // The file is shared through the FileProvider authority so the camera app can
                    // write the full-size image straight into it.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext, "com.tallavan.nhpdss.provider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                }else if (type == REQUEST_IMAGE_AADHAR){
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext, "com.tallavan.nhpdss.provider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_AADHAR)
                }

            }
        }
    }

    /**
     * Creates an empty file named from the prefix JPEG_, the current time as yyyyMMdd_HHmmss, an
     * underscore, digits added by createTempFile, and the .jpg suffix, then records its path in
     * the field matching the type.
     */
    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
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
     * Handles only RESULT_OK for the two camera codes; a cancelled capture or another request code
     * just logs and leaves the record unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var photoURI: Uri? = null
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // compressImage returns the path to use from now on; a null return throws here because
            // of the !!.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)
            if (currentPhotoPathWell!!.isNotEmpty()){
                photoURI = FileProvider.getUriForFile(this, "com.tallavan.nhpdss.provider", File(currentPhotoPathWell!!))
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                // Reads the compressed file back as Base64; an empty result shows a toast and
                // returns before the record is touched.
                if (!currentPhotoPathWell?.isEmpty()!!) {
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageWell!!.isNotEmpty()))
                    if (!base64StringImageWell.isNullOrEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : $base64StringImageWell")
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // The Base64 is decoded to a bitmap so the watermark is drawn on the compressed
                // image, not the raw camera file.
                val bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val image = File(currentPhotoPathWell!!)
                val watermarkedBitmap: Bitmap
                // Type 1 selects the well branch inside addWaterMark; the value returned there is
                // re-encoded below, replacing the Base64 that addWaterMark stored.
                watermarkedBitmap = addWaterMark(image,bitmap,1)!!
                base64StringImageWell = Constants.bitmapToBase64String(watermarkedBitmap)
                borwellTable!!.wellPhoto = base64StringImageWell.toString()
                binding.ivWell.setImageBitmap(watermarkedBitmap)
            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK){
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            // Same sequence as the well branch, with type 2 and the Aadhar fields and preview.
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)

            if (currentPhotoPathAadhar!!.isNotEmpty()){
                photoURI = FileProvider.getUriForFile(this, "com.tallavan.nhpdss.provider", File(currentPhotoPathAadhar!!))
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (!currentPhotoPathAadhar?.isEmpty()!!) {
                    base64StringImageAadhar = PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: " + (base64StringImageAadhar!!.isNotEmpty()))
                    if (!base64StringImageAadhar.isNullOrEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageAadhar : $base64StringImageAadhar")
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                val bitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                val image = File(currentPhotoPathAadhar!!)
                val watermarkedBitmap: Bitmap
                watermarkedBitmap = addWaterMark(image,bitmap,2)!!
                base64StringImageAadhar = Constants.bitmapToBase64String(watermarkedBitmap)
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(watermarkedBitmap)
            }

        }
        else
            Utill.showLoge("onActivityResult" , "Not OK")

    }

    /**
     * Draws the title and current coordinates onto the bitmap, overwrites the given file with the
     * stamped image as PNG bytes, refreshes the matching Base64 field, and saves one more PNG copy
     * in private app storage.
     */
    private fun addWaterMark(image: File,bitmap: Bitmap, type: Int): Bitmap? {
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"
        // Any type other than 1 is handled as the Aadhar photo, both here and in the branch below.
        if (type == 1){
            currentPhotoPathWell = image.absolutePath
        } else
            currentPhotoPathAadhar = image.absolutePath
        // Latitude and longitude come from the activity's current location strings at the time of
        // the call, not from the photo itself.
        val watermark = Constants.applyWaterMarkEffectCameraImg(
            bitmap, title,
            lati, longi, 0, 200, Color.RED, 100, 74,
            true
        )
        val fileOutputStream: FileOutputStream
        // The original file is truncated and rewritten, so after this call the path holds the
        // watermarked image.
        fileOutputStream = FileOutputStream(image)
        val bos = ByteArrayOutputStream()
        watermark!!.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitmapData: ByteArray = bos.toByteArray()
        fileOutputStream.use { it.write(bitmapData); it.flush() }
        bos.close()
        image.toURI()
        // The Base64 is read from the file just written, so it matches the stamped image.
        if (type == 1){
            base64StringImageWell = PathUtil.getBase64StringFile(image)

            // Write the image data to the file
            try {
                // openFileOutput with MODE_PRIVATE replaces any earlier wellPhoto file in internal
                // storage; failures are only printed and do not stop the return.
                val fos = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                watermark.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)
            try {
                val fos = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                watermark.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return watermark
    }

    /**
     * Builds a non-cancelable dialog with a fresh SignatureView; Create saves the drawing into the
     * record and preview, while the close icon dismisses without saving.
     */
    fun openSignatureDialog(){
        val dialog = Dialog(this)
        // Back presses and outside taps do not close it, so only Create or the close icon end the
        // dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        var window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.light_grey)))

        val header_text: TextView = dialog.findViewById(R.id.header_text)
        val buttonClear: TextView = dialog.findViewById(R.id.buttonClear)
        val buttonCreate: TextView = dialog.findViewById(R.id.buttonCreate)
        val frameLayout: FrameLayout = dialog.findViewById(R.id.frameLayout)
        val close: ImageView = dialog.findViewById(R.id.right_header_icon)

        header_text.text = resources.getString(R.string.signature_pad)

        val signatureView = SignatureView(this)

        frameLayout.addView(signatureView)

        // Stores the new view in the field so the listeners below act on the view shown in this
        // dialog.
        this.signatureView = signatureView

        buttonClear.setOnClickListener {
            this.signatureView.clear()
        }

        // Each Create click makes a new file under the external pictures folder, so repeated
        // signatures leave separate files.
        buttonCreate.setOnClickListener {
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath

            // Renders the view's current contents, blank or not, at full ARGB_8888 depth.
            val signatureBitmap = this.signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val fileOutputStream: FileOutputStream
            fileOutputStream = FileOutputStream(image)
            val bos = ByteArrayOutputStream()
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bitmapData: ByteArray = bos.toByteArray()
            // use closes the stream even if writing fails; bos is closed separately afterwards.
            fileOutputStream.use { it.write(bitmapData); it.flush() }
            bos.close()

            val signatureUri = image.toURI()

            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            // Reading the file back gives the same Base64 form that the camera photos use before
            // it is copied into signPhoto.
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign!!))
            val signBitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            borwellTable!!.signPhoto = base64StringImageSign.toString()
            binding.ivSign.setImageBitmap(signBitmap)
            dialog.dismiss()
            dialogShownOnce = true
        }
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // The show step runs only when this new dialog is not already visible.
        if (!dialog.isShowing){
            dialog.show()
            dialogShownOnce = true
        }
    }


    /**
     * Shows an alert whose message names only the first denied permission; the list must hold at
     * least one entry, or indexing throws.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton("GOTO SETTINGS",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                // The alert is cancelled first, then the app settings screen opens.
                openSettings()
            })
        builder.show()
    }

    /**
     * Opens the system app details screen, where the user can grant permissions by hand.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a package: URI from the fixed package name string, not from the running context's
        // package name.
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

}
