/*
 * Lets the user view or retake the photos attached to a BorwellTable record, with one photo per
 * slot. A list dialog offers View or Capture. View passes the record's stored image string through
 * Constants.IMAGE_INTENT_DATA and opens ImageScreen. Capture asks for camera and media permissions
 * through Dexter and passes along a request code. For the well and aadhar codes,
 * dispatchTakePictureIntent has the camera write into a temp file whose path is kept in a per-slot
 * field. onActivityResult then compresses that file, watermarks it through addWaterMark, stores
 * the Base64 result in borwellTable and shows it. The path fields are shared, so createImageFile
 * must run before the result for the same code arrives.
 */
package com.tallavan.nhpdss.wr.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.karumi.dexter.Dexter
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.Utill
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

class EditAllBwUR : AppCompatActivity() {

    /**
     * The three request codes tell the permission listeners and onActivityResult which photo slot
     * a capture belongs to.
     */
    private val TAG: String
    internal val REQUEST_IMAGE_WELL: Int
    private val REQUEST_IMAGE_SIGN: Int
    internal val REQUEST_IMAGE_AADHAR: Int
    /**
     * Set by createImageFile to the camera's target file, then replaced in onActivityResult by the
     * path that PathUtil.compressImage returns.
     */
    private var currentPhotoPathWell: String? = null
    private var currentPhotoPathAadhar: String? = null
    /**
     * Base64 of the latest watermarked image for each slot. Each starts empty and is rewritten
     * several times during one result.
     */
    private var base64StringImageWell: String? = ""
    private var base64StringImageAadhar: String? = ""
    /**
     * The record being edited. The dialog and result handlers dereference it with !!, so it must
     * be assigned before either can run.
     */
    private  var borwellTable : BorwellTable?=null


    /**
     * i picks the slot: 1 is the well photo, 2 the sign photo and 3 the aadhar photo. The chosen
     * row index is forwarded to selectPhotoOptionsClick.
     */
    private fun selectPhotoOptions(i: Int) {
        val options = arrayOf<CharSequence>("View","Capture", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(options) { dialog, item ->
            selectPhotoOptionsClick(options,i,borwellTable!!,this,dialog, item)
        }
        builder.show()
    }

    /**
     * Matches on the option label text, so renaming an entry in selectPhotoOptions without
     * changing it here makes that option do nothing.
     */
    private fun selectPhotoOptionsClick(
        options: Array<out CharSequence>,
        i: Int,
        borwellTable: BorwellTable,
        editAllBwUR: EditAllBwUR,
        dialog: DialogInterface,
        item: Int
    ) {
        if (options[item] == "View") {
            when (i) {
                1 -> {
                    // A null or empty stored photo makes View do nothing, and the user gets no
                    // message.
                    if(!borwellTable.wellPhoto.isNullOrEmpty()) {
                        // The image reaches ImageScreen through a shared static field, not an
                        // Intent extra, so a later View overwrites it.
                        Constants.IMAGE_INTENT_DATA = borwellTable.wellPhoto
                        val intent = Intent(editAllBwUR, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
                2 -> {
                    if(!borwellTable.signPhoto.isNullOrEmpty()) {
                        Constants.IMAGE_INTENT_DATA = borwellTable.signPhoto
                        val intent = Intent(editAllBwUR, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
                3 -> {

                    if(!borwellTable.aadharPhoto.isNullOrEmpty()){
                        Constants.IMAGE_INTENT_DATA = borwellTable.aadharPhoto
                        val intent = Intent(editAllBwUR, ImageScreen::class.java)
                        startActivity(intent)
                    }
                }
            }
        } else if (options[item] == "Capture") {
            when (i) {
                1 -> {
                    // API 33 (TIRAMISU) and above uses the media read permissions. Older versions
                    // ask for external storage read and write instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myPermissions33Above(REQUEST_IMAGE_WELL)
                    }else{
                        myPermissions(REQUEST_IMAGE_WELL)
                    }

                }

                2 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myPermissions33Above(REQUEST_IMAGE_SIGN)
                    }else{
                        myPermissions(REQUEST_IMAGE_SIGN)
                    }

                }

                3 ->{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myPermissions33Above(REQUEST_IMAGE_AADHAR)
                    }else{
                        myPermissions(REQUEST_IMAGE_AADHAR)
                    }

                }
            }
        } else if (options[item] == "Cancel") {
            // Cancel only dismisses the dialog. Rows in a setItems list already close the dialog
            // when tapped.
            dialog.dismiss()
        }
    }

    /**
     * Requests CAMERA, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO together. PermissionsListener33Above
     * receives the request code and this activity. Dexter errors are only logged, and onSameThread
     * delivers callbacks on the calling thread.
     */
    private fun myPermissions33Above(i: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            .withListener(PermissionsListener33Above(i,this@EditAllBwUR))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Not cancelable, so the only way out is OK, which also finishes the activity.
     */
    private fun successAlert() {
        // Initialize a new instance of AlertDialog builder
        val builder = AlertDialog.Builder(this@EditAllBwUR)
        builder.setCancelable(false)

        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))

        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            // Dismiss the dialog and close the screen
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }

        // Finally, make the alert dialog using builder
        val dialog: AlertDialog = builder.create()

        // Display the alert dialog on app interface
        dialog.show()
    }

    /**
     * Pre-API-33 version of myPermissions33Above. It passes the same request code to
     * PermissionsListener.
     */
    private fun myPermissions(i: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(PermissionsListener(i,this@EditAllBwUR))
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * Launches only if some app can handle ACTION_IMAGE_CAPTURE. If createImageFile throws,
     * photoFile stays null and no camera is started.
     */
    internal fun dispatchTakePictureIntent(i: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(i)
            } catch (ex: IOException) {
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }

            if (photoFile != null) {
                if (i == REQUEST_IMAGE_WELL) {
                    // The authority string must match the FileProvider declared for the app, or
                    // getUriForFile throws. With EXTRA_OUTPUT the camera writes the full image
                    // into photoFile, so onActivityResult reads the file and ignores the returned
                    // Intent.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if (i == REQUEST_IMAGE_AADHAR) {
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
     * The name is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile appends
     * random digits, so two captures in the same second still get distinct files in the
     * app-specific Pictures directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(i: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
        // Only the well and aadhar codes record the path. Any other code returns the file without
        // storing where it is.
        when (i) {
            REQUEST_IMAGE_WELL -> {
                currentPhotoPathWell = ""
                currentPhotoPathWell = image.absolutePath
            }
            REQUEST_IMAGE_AADHAR -> {
                currentPhotoPathAadhar = ""
                currentPhotoPathAadhar = image.absolutePath
            }
        }
        return image
    }

    /**
     * Handles only successful well or aadhar captures. A cancelled capture or any other code just
     * logs "Not OK" and leaves the record unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The compressed file's path replaces the original one. The !! throws if compressImage
            // returns null.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)
            if (currentPhotoPathWell!!.isNotEmpty()) {
                // The URI built here is only logged.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")
                if (currentPhotoPathWell?.length == 0) {

                } else {
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageWell!!.isNotEmpty()}")
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageWell : $base64StringImageWell"
                        )
                    } else {
                        // Returning here leaves borwellTable.wellPhoto and the preview with their
                        // previous image.
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                // The Base64 is decoded back to a bitmap so the watermark can be drawn on it. Type
                // 1 makes addWaterMark update the well fields.
                val b = PathUtil.base64ToBitmap(base64StringImageWell!!)
                val bitmap = addWaterMark(File(currentPhotoPathWell), b, 1)
                // The final stored string comes from the watermarked bitmap. It replaces the value
                // addWaterMark read from the file.
                base64StringImageWell = Constants.bitmapToBase64String(bitmap!!)

                // Only the in-memory record is updated here. No save happens in this method.
                borwellTable!!.wellPhoto = base64StringImageWell.toString()

                binding.ivWell.setImageBitmap(bitmap)

            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {

            Utill.showLoge("onActivityResult currentPhotoPathAadhar: ", currentPhotoPathAadhar)
            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)
            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )
                Log.i(TAG, "onActivityResult photoURI : $photoURI")
                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")
                if (currentPhotoPathAadhar?.length == 0) {

                } else {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageAadhar!!.isNotEmpty()}")
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar length : ${base64StringImageAadhar!!.length}"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }
                // Same decode, watermark and encode sequence as the well branch, using type 2 so
                // the aadhar fields are updated.
                val b = PathUtil.base64ToBitmap(base64StringImageAadhar!!)
                val bitmap = addWaterMark(File(currentPhotoPathAadhar), b, 2)
                base64StringImageAadhar = Constants.bitmapToBase64String(bitmap!!)
                borwellTable!!.aadharPhoto = base64StringImageAadhar.toString()
                binding.ivAadhar.setImageBitmap(bitmap)
            }

        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Stamps a project title and the current latitude and longitude onto bitmap. It then
     * overwrites file with the result as PNG and refreshes the matching Base64 field from that
     * file. Type 1 means the well slot and any other value means the aadhar slot. The method also
     * keeps a private copy in internal storage and returns the watermarked bitmap.
     */
    private fun addWaterMark(file: File, bitmap: Bitmap, type: Int): Bitmap? {
        val title = "Project:NHP/TALLAVAN"
        val lati = "Latitude: $currentLatitude"
        val longi = "Longitude: $currentLongitude"
        if (type == 1) {
            currentPhotoPathWell = file.absolutePath
        } else {
            currentPhotoPathAadhar = file.absolutePath
        }
        val img = Constants.applyWaterMarkEffectCameraImg(
            bitmap,
            title,
            lati,
            longi,
            Color.TRANSPARENT,
            200,
            Color.RED,
            100,
            74,
            true
        )

        // Truncates and overwrites the camera file, so it keeps its .jpg name but now holds PNG
        // bytes. The quality value 100 is ignored for lossless PNG.
        val fileOutputStream = FileOutputStream(file)
        val bytes = ByteArrayOutputStream()
        img!!.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val bitmapData = bytes.toByteArray()
        fileOutputStream.write(bitmapData)
        fileOutputStream.flush()
        fileOutputStream.close()
        bytes.close()
        file.toURI()
        if (type == 1) {
            // Read back from the rewritten file, so this Base64 holds the PNG bytes of the
            // watermarked image.
            base64StringImageWell = PathUtil.getBase64StringFile(file)
            try {
                // MODE_PRIVATE replaces any earlier file named wellPhoto, so only the latest
                // capture is kept. Write failures are only printed.
                val out: OutputStream = this.openFileOutput("wellPhoto", Context.MODE_PRIVATE)
                img.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            base64StringImageAadhar = PathUtil.getBase64StringFile(file)
            try {
                // Same private-copy step under the name aadharphoto, replacing the previous one.
                val out: OutputStream = this.openFileOutput("aadharphoto", Context.MODE_PRIVATE)
                img.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return img
    }

}
