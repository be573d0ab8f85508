/*
 * Turns camera captures of a well and of an Aadhar card, plus a hand-drawn signature, into
 * watermarked images that are shown on screen and kept as Base64 strings. A capture starts with
 * createImageFile, which makes an empty timestamped .jpg file in the app's external Pictures
 * folder and records its path under the request code. onActivityResult then compresses that file,
 * reads it back as Base64, decodes it, and hands the bitmap to addWaterMark. addWaterMark stamps
 * project and GPS text, overwrites the file and refreshes the Base64 field. The signature dialog
 * follows the same draw, watermark, write and re-read path with its own fields, and the
 * denied-permission prompt sends the user to the app's system settings page.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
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
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SignatureView
import com.tallavan.nhpdss.wr.utils.Utill
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

// This file shows part of the AddBwUI class. This part covers capturing and compressing
// well and Aadhar photos, watermarking and saving them, the signature dialog, and the
// settings prompt for denied permissions. Members used here that are declared elsewhere:
//   val binding: AddBwUiBinding
//   val currentLatitude: String
//   val currentLongitude: String
class AddBwUI : AppCompatActivity() {
    private val TAG = "AddBwUI"


    /**
     * Request codes matched by createImageFile and onActivityResult; addWaterMark uses its own
     * flag instead, 1 for well and anything else for Aadhar.
     */
    val REQUEST_IMAGE_WELL = 1
    val REQUEST_IMAGE_AADHAR = 3
    /**
     * Set to true whenever the signature dialog is shown, saved or closed; nothing in this part
     * sets it back to false.
     */
    var dialogShownOnce = false
    /**
     * Absolute path of the latest file for each image kind; each capture or save replaces it.
     */
    private var currentPhotoPathWell:String? = ""
    private var currentPhotoPathSign:String? = ""
    private var currentPhotoPathAadhar:String? = ""
    /**
     * Base64 of the latest watermarked image of each kind; an empty string means no usable image
     * yet.
     */
    private var base64StringImageWell :String? = ""
    private var base64StringImageSign :String? = ""
    private var base64StringImageAadhar :String? = ""

    /**
     * Assigned anew on each openSignatureDialog call, and only the Clear and Save handlers of that
     * dialog read it.
     */
    private lateinit var signatureView: SignatureView


    /**
     * Creates an empty file named JPEG_<yyyyMMdd_HHmmss>_<random>.jpg in the app's external
     * Pictures directory and stores its path so onActivityResult can find the file the camera
     * writes into. Type 1 sets currentPhotoPathWell, type 3 sets currentPhotoPathAadhar, and any
     * other type records nothing. createTempFile adds its own random part, so two calls in the
     * same second still get distinct names.
     */
    @Throws(IOException::class)
    private fun createImageFile(type:Int): File? {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        if (type == REQUEST_IMAGE_WELL) {
            currentPhotoPathWell = ""
            currentPhotoPathWell = image.absolutePath
        }
        else if (type == REQUEST_IMAGE_AADHAR) {
            currentPhotoPathAadhar = ""
            currentPhotoPathAadhar = image.absolutePath
        }
        return image
    }



    /**
     * Handles only successful results for the two request codes; a cancelled capture or any other
     * code just logs. For each image the path becomes the compressed file's path and the file is
     * read as Base64. If that Base64 is empty, a toast asks the user to retake and the method
     * returns before the preview changes.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val photoURI: Uri?
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)

            currentPhotoPathWell = PathUtil.compressImage(this,currentPhotoPathWell)!!
            Utill.showLoge("after compress",currentPhotoPathWell)
            if (currentPhotoPathWell!!.isNotEmpty()) {
                photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                // Cleared first so a Base64 string from an earlier capture cannot outlive a failed
                // read.
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (!currentPhotoPathWell?.isEmpty()!!) {
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageWell!!.isNotEmpty()}")
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : $base64StringImageWell")
                    } else {
                        Toast.makeText(this@AddBwUI, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }


                // The bitmap is decoded from the Base64 just read, so the watermark goes onto the
                // compressed image, not the camera's raw output.
                val imageBitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val imgFile = File(currentPhotoPathWell)
                // Flag 1 routes to the well fields. addWaterMark already sets the Base64 from the
                // rewritten file, and the next line then replaces it with Constants' encoding of
                // the returned bitmap.
                val mutableBitmap : Bitmap? = addWaterMark(imgFile,imageBitmap!!,1)
                base64StringImageWell = Constants.bitmapToBase64String(mutableBitmap!!)
                binding.ivWell.setImageBitmap(mutableBitmap)
            }

        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            // Mirrors the well branch step for step with the Aadhar fields, passing flag 2 to
            // addWaterMark and showing the result in ivAadhar.
            currentPhotoPathAadhar = PathUtil.compressImage(this,currentPhotoPathAadhar)!!
            Utill.showLoge("after compress",currentPhotoPathAadhar)
            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (!currentPhotoPathAadhar?.isEmpty()!!) {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageAadhar!!.isNotEmpty()}")
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )
                    } else {
                        Toast.makeText(this@AddBwUI, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }

                val imageBitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)

                val imgFile = File(currentPhotoPathAadhar)
                val mutableBitmap : Bitmap? = addWaterMark(imgFile,imageBitmap!!,2)
                base64StringImageAadhar = Constants.bitmapToBase64String(mutableBitmap!!)
                binding.ivAadhar.setImageBitmap(mutableBitmap)
            }
        }
        else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Stamps a project label and the current latitude and longitude onto the bitmap, then writes
     * the result as PNG over imgFile, so the stored path still points at one file. Type 1 updates
     * the well path and Base64 and saves a private copy named wellPhoto; any other type does the
     * same with the Aadhar fields and aadharphoto. Returns the watermarked bitmap.
     */
    private fun addWaterMark(imgFile : File,selectedImage: Bitmap,type : Int) : Bitmap {

        // These values are passed straight through as the wHeight, size and alpha arguments of
        // applyWaterMarkEffectCameraImg.
        val wHeight = 200
        val size = 74
        val alpha = 100

        val outputStream: OutputStream
        val Project = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"

        // Records the path of the file about to be overwritten in the field picked by type.
        if (type == 1){
            currentPhotoPathWell = imgFile.absolutePath
        }else{
            currentPhotoPathAadhar = imgFile.absolutePath
        }

        val mutableBitmap: Bitmap? = Constants.applyWaterMarkEffectCameraImg(selectedImage, Project, lati, longi, 0,wHeight,
            Color.RED, alpha, size, true)

        //Overwrite file to avoid duplicate file generation
        val out = FileOutputStream(imgFile)

        // Write the watermarked bitmap over the original image to avoid duplicate file generation
        val bs = ByteArrayOutputStream()
        // The quality argument of 100 has no effect for PNG, which is lossless.
        mutableBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, bs)

        //Overwrite file
        val result = bs.toByteArray()
        out.write(result)
        out.flush()
        out.close()
        bs.close()
        imgFile.toURI()

        if (type == 1){
            // Read back from the file just written, so the Base64 holds the watermarked PNG bytes.
            base64StringImageWell  = PathUtil.getBase64StringFile(imgFile)
            try {
                 // A second copy goes to app-private internal storage under a fixed name, replaced
                 // on each capture. A failure here is only printed and does not stop the method
                 // from returning.
                 outputStream = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }else{
            base64StringImageAadhar  = PathUtil.getBase64StringFile(imgFile)
            try {
                 outputStream = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return mutableBitmap
    }

    /**
     * Shows a non-cancellable dialog holding a new SignatureView: Clear wipes the strokes, Save
     * stores the drawing as a watermarked PNG file and preview, and the close icon dismisses
     * without saving. Because back presses and outside taps are blocked, Save and the close icon
     * are the only ways out.
     */
    fun openSignatureDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.light_grey)))
        }

        val header = dialog.findViewById<View>(R.id.header_text) as TextView
        val btn_clear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val btn_save = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val frameLayout = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView
        header.text = resources.getString(R.string.signature_pad)
        // A new view on each call, so strokes from an earlier opening do not carry over.
        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)

        btn_clear.setOnClickListener(){
            signatureView.clear()
        }

        btn_save.setOnClickListener {

            // Reset before the file is created, so if creation throws, the fields are left empty
            // rather than naming an older signature.
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val imgFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */)

            currentPhotoPathSign = imgFile.absolutePath

            // drawToBitmap needs a laid-out view. That holds here because Save can only be tapped
            // once the dialog is on screen.
            val bs = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val Project = "Project:NHP/TALLAVAN"
            val lati = "Latitude: $currentLatitude"
            val longi = "Longitude: $currentLongitude"

            // Compared with the photo watermark, this uses smaller text, lower alpha, black
            // instead of red, and applyWaterMarkEffect instead of the camera variant.
            val wHeight = 200
            val size = 44
            val alpha = 80

            val targetBitmap  = Constants.applyWaterMarkEffect(bs, Project, lati, longi, 0,wHeight,
                Color.BLACK, alpha, size, true)

            val out: OutputStream? = FileOutputStream(imgFile)
            // bitmap is the Bitmap instance, to which the watermark has been added
            val byteArrayOutputStream = ByteArrayOutputStream()
            targetBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val result = byteArrayOutputStream.toByteArray()
            out!!.write(result)
            out.flush()
            out.close()
            byteArrayOutputStream.close()
            val imageUri = imgFile.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $imageUri")
            // The preview is decoded from the saved file's Base64, so the user sees exactly what
            // was stored.
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign))
            val imageBitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            binding.ivSign.setImageBitmap(imageBitmap)
            dialog.dismiss()
            dialogShownOnce = true
        }

        close.setOnClickListener{
            dialog.dismiss()
            dialogShownOnce = true
        }

        // A dialog built a few lines above is never already showing, so this branch always runs.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }





    /**
     * Puts only the first denied permission's name in the message, so callers must pass a
     * non-empty list. The one button closes the prompt and then opens the settings page.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // Targets the system app-details settings screen, where the user can grant permissions.
        // The package name is written out rather than taken from the context, so it must match the
        // installed application ID.
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
