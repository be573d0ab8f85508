/*
 * Captures two camera photos, a "well" image and an "Aadhar" image, plus a hand-drawn signature,
 * and stamps each with a watermark made of a fixed title and the current coordinates. Each image
 * is kept as a file path and a Base64 string, and is previewed through the view binding.
 * Permission requests go through Dexter listeners. dispatchTakePictureIntent then uses
 * createImageFile to make a temp file and record its path before launching the camera.
 * onActivityResult compresses the file, reads it as Base64, decodes it, passes it to addWaterMark
 * and shows the result. The photo paths are saved and restored across recreation so that a camera
 * result arriving later still finds its file.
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
import com.tallavan.nhpdss.databinding.AddBwRrBinding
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

class AddBwRR : AppCompatActivity() {

    lateinit var binding: AddBwRrBinding
    private lateinit var addBwRRViewModel: AddBwRRViewModel



    private var mitiLanguageData: MSTMiLanguage?= null
    private var imei_no: String ?= null
    private var rr_id: String ?= null
    private var user_id: String ?= null
    private var block_id: String ?= null
    private var dist_id: String ?= null


    private val TAG = "getLocalClassName"
    /**
     * Set to true whenever the signature dialog is shown, created or closed; nothing in this class
     * sets it back to false.
     */
    var dialogShownOnce = false
    private lateinit var signatureView: SignatureView
    private var latitude: String? = null
    private var longitude: String? = null

    private val requestSelectIMG = 2
    private val requestClickImgWell = 3
    private val requestClickImgAadhar = 4

    /**
     * These two values serve as the type argument to dispatchTakePictureIntent and createImageFile
     * and as the startActivityForResult request codes, so onActivityResult can route each result
     * back to the image it belongs to.
     */
    val REQUEST_IMAGE_WELL = 1
    val REQUEST_IMAGE_AADHAR = 2
    /**
     * Each path first points at the empty temp file the camera writes into, then at whatever path
     * PathUtil.compressImage returns after the capture.
     */
    private var currentPhotoPathWell: String ?= null
    private var currentPhotoPathSign: String ?= null
    private var currentPhotoPathAadhar: String ?= null
    /**
     * After a capture, each of these holds the Base64 of the watermarked bitmap, which is the
     * value that replaces the plain file encoding.
     */
    private var base64StringImageWell: String?= null
    private var base64StringImageSign: String?= null
    private var base64StringImageAadhar: String?= null
    private var deniedPermissionResponses: ArrayList<PermissionDeniedResponse>?=null
    private var mycurrentPos= -1

    /**
     * Requests CAMERA and READ_MEDIA_IMAGES together; Permissions33AboveListener receives the
     * result along with the type and this activity, while Dexter errors are only logged.
     */
    private fun myPermissions33Above(type: Int) {

        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,

            ).withListener(Permissions33AboveListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions","dexterError :"+dexterError.name)
            }
            .onSameThread()
            .check()

    }


    /**
     * This is the same request with the older storage pair, read and write external storage, in
     * place of READ_MEDIA_IMAGES; PermissionsListener handles the outcome.
     */
    private fun myPermissions(type: Int) {

        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(PermissionsListener(type, this))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions","dexterError :"+dexterError.name)
            }
            .onSameThread()
            .check()

    }

    /**
     * The camera is started only when some activity resolves ACTION_IMAGE_CAPTURE and
     * createImageFile succeeds; an IOException is logged and no camera opens. A type other than
     * the two request codes creates a file but launches nothing.
     */
    fun dispatchTakePictureIntent(type:Int) {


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

                if (type == REQUEST_IMAGE_WELL){
                    // The authority string has to match a FileProvider declared for the app. With
                    // EXTRA_OUTPUT set, the camera writes the full image to this URI, so
                    // onActivityResult reads the stored path and not the returned Intent.
                    val photoURI: Uri = FileProvider.getUriForFile(applicationContext, "com.tallavan.nhpdss.provider", photoFile)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if(type == REQUEST_IMAGE_AADHAR) {
                    val photoURI: Uri = FileProvider.getUriForFile(applicationContext, "com.tallavan.nhpdss.provider", photoFile)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_AADHAR)
                }

            }
        }
    }
    /**
     * createTempFile inserts random digits between prefix and suffix, giving names like
     * JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg, so two captures in the same second still get distinct
     * files. The path is stored in the field matching the type before the file is returned.
     */
    @Throws(IOException::class)
    private fun createImageFile(type:Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // This is the app-specific external pictures directory. If it is null, Java's
        // createTempFile falls back to the default temporary directory.
        val storageDir: File? = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            if (type == REQUEST_IMAGE_WELL){
                currentPhotoPathWell = ""
                currentPhotoPathWell = absolutePath
            } else  if (type == REQUEST_IMAGE_AADHAR) {
                currentPhotoPathAadhar = ""
                currentPhotoPathAadhar = absolutePath
            }

        }
    }

    /**
     * The camera app runs in front of this activity, which may be destroyed meanwhile. Without
     * these two paths, onActivityResult after recreation would see null. The signature path and
     * the Base64 strings are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPathWell", currentPhotoPathWell)
        outState.putString("currentPhotoPathAadhar", currentPhotoPathAadhar)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The elvis operator keeps the current value when the bundle has no entry for the key.
        currentPhotoPathWell = savedInstanceState.getString("currentPhotoPathWell") ?: currentPhotoPathWell
        currentPhotoPathAadhar = savedInstanceState.getString("currentPhotoPathAadhar") ?: currentPhotoPathAadhar
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == REQUEST_IMAGE_WELL && resultCode == Activity.RESULT_OK) {

            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The compressed copy's path replaces the original one; the non-null assertion throws
            // if compressImage returns null.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!

            if (currentPhotoPathWell!!.isNotEmpty()) {

                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                // The field is cleared first so a failed read below leaves it empty, not holding
                // an earlier capture.
                base64StringImageWell = ""

                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (currentPhotoPathWell != null && !currentPhotoPathWell!!.isEmpty()) {
                    val byteImages = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))

                    base64StringImageWell = byteImages

                    Log.e(TAG, "tv_done onClick: " + (byteImages!!.length > 0))
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                // The Base64 read from the file is decoded back into a bitmap only to feed
                // addWaterMark.
                val bitmapImg = PathUtil.base64ToBitmap(base64StringImageWell!!)
                //add watermark
                val newBmp = addWaterMark(File(currentPhotoPathWell!!), bitmapImg, 1)
                // The value from addWaterMark is overwritten here by encoding the returned bitmap
                // directly.
                base64StringImageWell = Constants.bitmapToBase64String(newBmp!!)
                binding.ivWell.setImageBitmap(newBmp)
            }

        }  else   if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == Activity.RESULT_OK) {

            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar =
                PathUtil.compressImage(this, currentPhotoPathAadhar)!!

            if (currentPhotoPathAadhar!!.isNotEmpty()) {



                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""

                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (currentPhotoPathAadhar != null && !currentPhotoPathAadhar!!.isEmpty()) {
                    val byteImages = PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))

                    base64StringImageAadhar = byteImages

                    Log.e(TAG, "tv_done onClick: " + (byteImages!!.length > 0))
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : $base64StringImageAadhar"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                val bitmapImg = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                //add watermark
                val newBmp = addWaterMark(File(currentPhotoPathAadhar!!), bitmapImg, 2)
                base64StringImageAadhar = Constants.bitmapToBase64String(newBmp!!)
                binding.ivAadhar.setImageBitmap(newBmp)



            }

        } else {
            // A cancelled capture or any other request code is only logged, and the earlier paths,
            // strings and previews stay as they were.
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Type 1 handles the well image and every other value the Aadhar image. In both cases the
     * watermarked bitmap overwrites the given file with PNG bytes, the matching Base64 field is
     * refreshed from that file, and a copy goes to internal storage. It returns the watermarked
     * bitmap, or null only if the watermark call yields null before the assertion fails.
     */
    private fun addWaterMark(image:File, bitmapImg: Bitmap, type:Int): Bitmap? {
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"
        var newBmp : Bitmap ?= null
        if (type == 1){
            currentPhotoPathWell = image.absolutePath

            // The two captions and fixed layout numbers are passed to
            // Constants.applyWaterMarkEffectCameraImg, in red; their meaning is defined by that
            // method.
            newBmp = Constants.applyWaterMarkEffectCameraImg(
            bitmapImg,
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
            // The image is encoded to memory first and then written in one call. These stream
            // steps sit outside the try, so their exceptions reach the caller.
            val fos = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            newBmp!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bitmapdata = baos.toByteArray()
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
            baos.close()
            val fileUri = image.toURI()
            // The field is re-read from the rewritten file so it matches the bytes now on disk.
            base64StringImageWell = PathUtil.getBase64StringFile(image)
            //Save Photo to file
            try {
                // openFileOutput in MODE_PRIVATE replaces any earlier "wellPhoto" in internal
                // storage. A failure here is only printed, after the external file has already
                // been written.
                val fos = openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                newBmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            currentPhotoPathAadhar = image.absolutePath


            newBmp = Constants.applyWaterMarkEffectCameraImg(
                bitmapImg,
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
            val fos = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            newBmp!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bitmapdata = baos.toByteArray()
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
            baos.close()
            val fileUri = image.toURI()
            base64StringImageAadhar = PathUtil.getBase64StringFile(image)

            try {
                // This is the Aadhar counterpart, kept under the internal file name "aadharphoto".
                val fos = openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                newBmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return newBmp
    }

    /**
     * Each call builds a new non-cancelable dialog and a fresh SignatureView, which replaces the
     * one held in the field. Create saves the watermarked drawing to a temp file and reads it back
     * as Base64 for the ivSign preview.
     */
    fun openSignatureDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.light_grey)))
        }
        val header_text = dialog.findViewById<TextView>(R.id.header_text)
        val buttonClear = dialog.findViewById<TextView>(R.id.buttonClear)
        val buttonCreate = dialog.findViewById<TextView>(R.id.buttonCreate)
        val frameLayout = dialog.findViewById<FrameLayout>(R.id.frameLayout)
        val close = dialog.findViewById<ImageView>(R.id.right_header_icon)
        header_text.text = resources.getString(R.string.signature_pad)

        signatureView = SignatureView(this)
        frameLayout.addView(signatureView)
        // Clear only wipes the drawing; the saved signature fields are untouched.
        buttonClear.setOnClickListener { signatureView.clear() }
        buttonCreate.setOnClickListener {
            // The old signature path and Base64 are reset before the new file is made.
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath
            // drawToBitmap needs the view to be laid out, which is the case once the dialog is on
            // screen and the user can tap Create.
            var signatureBitmap = signatureView.drawToBitmap()
            val title = "Project:NHP/TALLAVAN"
            val lati = "Latitude: $currentLatitude"
            val longi = "Longitude: $currentLongitude"
            // applyWaterMarkEffect, not the camera variant, stamps the same captions in black with
            // smaller layout numbers.
            val newBmp = Constants.applyWaterMarkEffect(
                signatureBitmap,
                title,
                lati,
                longi,
                0,
                200,
                Color.BLACK,
                80,
                44,
                true
            )
            val fos = FileOutputStream(image)
            val baos = ByteArrayOutputStream()
            newBmp!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bitmapdata = baos.toByteArray()
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
            baos.close()
            val fileUri = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $fileUri")
            // The preview is decoded from the file's Base64, so it shows exactly what was stored.
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign!!))
            val bitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            binding.ivSign.setImageBitmap(bitmap)
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Closing leaves any earlier signature fields and preview in place.
        close.setOnClickListener { v: View? ->
            dialog.dismiss()
            dialogShownOnce = true
        }
        // The isShowing check guards against showing the same dialog twice; the flag is set when
        // it appears.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Only the first denied permission's name is shown, so the list must not be empty, or indexing
     * at 0 throws. The single button cancels the dialog and opens the app's settings page.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)

        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package name is fixed here and not read from the context, so the details screen
        // opened is always for that package.
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        // FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
