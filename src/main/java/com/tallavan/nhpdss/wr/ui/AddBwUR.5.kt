/*
 * Takes two camera photos and a hand-drawn signature, stamps a watermark on each, and keeps a file
 * path and a Base64 string for every image in fields. A photo request starts in myPermissions or
 * myPermissions33Above. When all permissions are granted, that call passes the same type to
 * dispatchTakePictureIntent. createImageFile records where the camera should write, and
 * onActivityResult later reads that path, runs it through PathUtil and addWaterMark, and shows the
 * result. The request code 1 or 2 ties these steps together: it picks the path field, the result
 * branch, the image view and the private file name. The signature follows a separate path that
 * runs entirely inside openSignatureDialog's create button.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.AlertDialog
import android.app.Dialog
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

class AddBwUR : AppCompatActivity() {
    private val TAG = AddBwUR::class.java.simpleName
    /**
     * These codes also serve as the type argument passed from the permission methods through
     * createImageFile to onActivityResult. Any other value still creates a temp file but sets no
     * path field and launches no camera.
     */
    private val REQUEST_IMAGE_WELL = 1
    private val REQUEST_IMAGE_AADHAR = 2

    /**
     * Set before the camera starts and read back in onActivityResult, so the path must stay in
     * this field until the result arrives.
     */
    private var currentPhotoPathWell: String? = null
    private var currentPhotoPathSign: String? = null
    private var currentPhotoPathAadhar: String? = null
    /**
     * Rebuilt several times per capture. The value left after onActivityResult is the one encoded
     * from the watermarked bitmap, not the one read from the file.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    /**
     * Set to true when the signature dialog is shown, created or closed; nothing in this class
     * sets it back to false.
     */
    var dialogShownOnce = false

    // Permission set requested on Android 13 and above
    private fun myPermissions33Above(type: Int) {
        // Same flow as myPermissions, but asks for CAMERA and READ_MEDIA_IMAGES instead of the
        // storage pair.
        Dexter.withContext(applicationContext)
            .withPermissions(
                "android.permission.CAMERA",
                "android.permission.READ_MEDIA_IMAGES"
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The two checks are independent. Full grant launches the camera and any
                    // permanent denial opens the settings prompt, while an ordinary denial does
                    // neither.
                    if (report.areAllPermissionsGranted()) {
                        dispatchTakePictureIntent(type)
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogAll(report.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing without a rationale screen lets the system permission prompt
                    // appear straight away.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and OK also finishes this
     * activity.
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

    /**
     * Storage-era permission set; the report handling matches myPermissions33Above, so type
     * reaches dispatchTakePictureIntent unchanged.
     */
    private fun myPermissions(type: Int) {
        Dexter.withContext(applicationContext)
            .withPermissions(
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        dispatchTakePictureIntent(type)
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
            }
            .onSameThread()
            .check()
    }

    fun dispatchTakePictureIntent(type: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(applicationContext.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // Besides creating the file, this stores its path in the field for type, which
                // onActivityResult needs later. An IOException is only logged, and then no camera
                // is launched.
                photoFile = createImageFile(type)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "dispatchTakePictureIntent: $ex")
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The branches differ only in the request code, which lets onActivityResult tell
                // which path field to read.
                if (type == REQUEST_IMAGE_WELL) {
                    // FileProvider turns the private file into a content URI the camera app can
                    // write to. getUriForFile throws if the authority or the file's directory is
                    // not configured for the provider.
                    val photoURI = FileProvider.getUriForFile(
                        applicationContext,
                        "com.tallavan.nhpdss.provider", photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_WELL)
                } else if (type == REQUEST_IMAGE_AADHAR) {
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


    @Throws(IOException::class)
    private fun createImageFile(type: Int): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir returns null when external storage is unavailable; createTempFile
        // then falls back to the default temporary directory.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with a known code is handled. A cancelled capture falls to the final
        // else, which only logs.
        if (requestCode == REQUEST_IMAGE_WELL && resultCode == RESULT_OK) {
            Utill.showLoge("onActivityResult currentPhotoPathWell: ", currentPhotoPathWell)
            // The path becomes whatever PathUtil.compressImage returns; a null return makes the !!
            // throw a NullPointerException.
            currentPhotoPathWell = PathUtil.compressImage(this, currentPhotoPathWell)!!
            Utill.showLoge("after compress", currentPhotoPathWell)

            if (currentPhotoPathWell!!.isNotEmpty()) {
                // get Photo Uri
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathWell!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                base64StringImageWell = ""
                Log.e(TAG, "currentPhotoPathWell --> $currentPhotoPathWell")

                if (currentPhotoPathWell?.length != 0) {
                    base64StringImageWell = PathUtil.getBase64StringFile(File(currentPhotoPathWell!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageWell!!.isNotEmpty()}")
                    // An empty encoding only shows a toast, and execution still continues into the
                    // decode and watermark below.
                    if (base64StringImageWell!!.isNotEmpty()) {
                        Log.e(TAG, "onActivityResult base64StringImageWell : ${base64StringImageWell}")
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }
                // Pipeline for one capture: compressed file to Base64, Base64 to bitmap,
                // watermark, then bitmap back to Base64 for the field.
                val bitmap = PathUtil.base64ToBitmap(base64StringImageWell!!)

                val imgfile =  File(currentPhotoPathWell)
                // addWaterMark overwrites this same file with the watermarked PNG bytes and resets
                // the path field to it.
                val newBitmap = addWaterMark(imgfile,bitmap,1)

                // Replaces the Base64 that addWaterMark read back from the file with one encoded
                // directly from the bitmap.
                base64StringImageWell = Constants.bitmapToBase64String(newBitmap!!)

                binding.ivWell.setImageBitmap(newBitmap)
            }
        } else if (requestCode == REQUEST_IMAGE_AADHAR && resultCode == RESULT_OK) {
            // Mirrors the well branch, using code 2, the Aadhar fields, addWaterMark selector 2
            // and ivAadhar.
            Utill.showLoge(
                "onActivityResult currentPhotoPathAadhar: ",
                currentPhotoPathAadhar
            )

            currentPhotoPathAadhar = PathUtil.compressImage(this, currentPhotoPathAadhar)!!
            Utill.showLoge("after compress", currentPhotoPathAadhar)

            if (currentPhotoPathAadhar!!.isNotEmpty()) {
                // get Photo Uri
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.tallavan.nhpdss.provider",
                    File(currentPhotoPathAadhar!!)
                )

                Log.i(TAG, "onActivityResult photoURI : $photoURI")

                base64StringImageAadhar = ""
                Log.e(TAG, "currentPhotoPathAadhar --> $currentPhotoPathAadhar")

                if (currentPhotoPathAadhar?.length != 0) {
                    base64StringImageAadhar =
                        PathUtil.getBase64StringFile(File(currentPhotoPathAadhar!!))
                    Log.e(TAG, "tv_done onClick: ${base64StringImageAadhar!!.isNotEmpty()}")
                    if (base64StringImageAadhar!!.isNotEmpty()) {
                        Log.e(
                            TAG,
                            "onActivityResult base64StringImageAadhar : ${base64StringImageAadhar}"
                        )
                    } else {
                        Toast.makeText(this, "Select Image Again", Toast.LENGTH_SHORT).show()
                    }
                }
                val bitmap = PathUtil.base64ToBitmap(base64StringImageAadhar!!)

                val imgfile =  File(currentPhotoPathAadhar)
                val newBitmap = addWaterMark(imgfile,bitmap,2)

                base64StringImageAadhar = Constants.bitmapToBase64String(newBitmap!!)

                binding.ivAadhar.setImageBitmap(newBitmap)
            }
        } else {
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    // sel: 1 --> well photo, otherwise --> Aadhar photo
    private fun addWaterMark(imgfile: File,bitmap: Bitmap, sel: Int):Bitmap? {
        // The coordinates are read when this runs, so the watermark shows whatever currentLatitude
        // and currentLongitude hold when the result arrives, not when the shutter was pressed.
        val watermarkText = "Project:NHP/TALLAVAN"
        val mCurrentLati = "Latitude: $currentLatitude"
        val mCurrentLongi = "Longitude: $currentLongitude"

        if (sel == 1) {
            // imgfile was built from this same field, so reassigning it keeps the field and the
            // rewritten file naming the same path.
            currentPhotoPathWell = imgfile.absolutePath
        } else {
            currentPhotoPathAadhar = imgfile.absolutePath
        }

        // The camera photos use applyWaterMarkEffectCameraImg, while the signature pad uses
        // applyWaterMarkEffect with a different colour and sizes.
        val newBitmap = Constants.applyWaterMarkEffectCameraImg(
            bitmap,
            watermarkText,
            mCurrentLati,
            mCurrentLongi,
            0,
            100 + 100,
            -0x10000,
            100,
            37 + 37,
            true
        )
        // Opening the stream truncates the file, so the compressed camera output is replaced by
        // lossless PNG bytes even though the name ends in .jpg; Android ignores the quality value
        // for PNG.
        val out = FileOutputStream(imgfile)

        val byteArrayOutputStream = ByteArrayOutputStream()
        newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()

        out.write(byteArray)
        out.flush()
        out.close()
        byteArrayOutputStream.close()
        val photoURI = imgfile.toURI()
        if (sel == 1) {
            base64StringImageWell =
                PathUtil.getBase64StringFile(imgfile)
            // A second PNG copy goes to app-private internal storage under a fixed name, so each
            // new capture of the same kind replaces the previous one. A failure here is only
            // printed.
            try {
                val out_p: FileOutputStream =
                    openFileOutput("wellPhoto", MODE_PRIVATE)
                newBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    out_p
                )
                out_p.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Same as the well branch, but the internal copy is named aadharphoto.
            base64StringImageAadhar =
                PathUtil.getBase64StringFile(imgfile)
            try {
                val out_p: FileOutputStream =
                    openFileOutput("aadharphoto", MODE_PRIVATE)
                newBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    out_p
                )
                out_p.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return newBitmap
    }

    /**
     * Reassigned on every opening of the dialog, so the clear button always acts on the pad
     * currently shown.
     */
    private lateinit var signatureView: SignatureView
    fun openSignatureDialog() {
        val dialog = Dialog(this)
        // Not cancellable, so back or an outside touch cannot close it; only the close icon or the
        // create button can.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout._signature_layout)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(R.color.light_grey))
            )
        }

        val header = dialog.findViewById<View>(R.id.header_text) as TextView
        val btnClear = dialog.findViewById<View>(R.id.buttonClear) as TextView
        val btnCreate = dialog.findViewById<View>(R.id.buttonCreate) as TextView
        val signaturePad = dialog.findViewById<View>(R.id.frameLayout) as FrameLayout
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header.text = resources.getString(R.string.signature_pad)

        // A new SignatureView for each dialog, so each opening starts with a blank pad.
        signatureView = SignatureView(this)
        signaturePad.addView(signatureView)

        btnClear.setOnClickListener(View.OnClickListener { signatureView.clear() })

        btnCreate.setOnClickListener(View.OnClickListener {
            currentPhotoPathSign = ""
            base64StringImageSign = ""

            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // Same temp-file naming as createImageFile. An IOException from createTempFile is not
            // caught in this listener.
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

            currentPhotoPathSign = image.absolutePath

            // Capture the view's visible bitmap
            val bitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val watermarkText = "Project:NHP/TALLAVAN"
            val mCurrentLati = "Latitude: $currentLatitude"
            val mCurrentLongi = "Longitude: $currentLongitude"
            val newBitmap = Constants.applyWaterMarkEffect(
                bitmap,
                watermarkText,
                mCurrentLati,
                mCurrentLongi,
                0,
                100 + 100,
                Color.BLACK,
                80,
                22 + 22,
                true
            )
            // As with the photos, PNG bytes are written into a file whose name ends in .jpg.
            val out = FileOutputStream(image)

            val byteArrayOutputStream = ByteArrayOutputStream()
            newBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()

            out.write(byteArray)
            out.flush()
            out.close()
            byteArrayOutputStream.close()
            val signatureUri = image.toURI()

            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            // The field is set by reading the written file back, and the displayed bitmap is
            // decoded from that string. This way the image view shows exactly what was saved.
            base64StringImageSign =
                PathUtil.getBase64StringFile(File(currentPhotoPathSign))
            val signBitmap = PathUtil.base64ToBitmap(base64StringImageSign!!)
            binding.ivSign.setImageBitmap(signBitmap)
            dialog.dismiss()
            dialogShownOnce = true
        })

        close.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        })

        // A freshly built Dialog is not showing, so this branch always runs and the dialog always
        // appears.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Only the first denied permission's name is shown. Callers reach this only after a permanent
     * denial, so the list holds at least one entry.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: MutableList<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].permissionName)
        builder.setPositiveButton(
            "GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            // The prompt is cancelled before settings opens, so it is gone when the user returns
            // to this screen.
            openSettings()
        }
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package name is written out, so this opens the settings page for com.tallavan.nhpdss
        // regardless of the running application id.
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        // NEW_TASK starts the system settings screen in its own task rather than on top of this
        // activity's stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
