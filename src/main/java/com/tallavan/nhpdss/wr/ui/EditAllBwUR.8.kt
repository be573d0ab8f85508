/*
 * An activity that captures a handwritten signature in a dialog and turns it into an image file.
 * The image file is re-read as a string that is kept on borwellTable and decoded into a preview in
 * ivSign. A separate permission dialog sends the user to the app's system details page.
 * dialogShownOnce becomes true whenever the signature dialog is shown, confirmed or closed.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.drawToBitmap
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SignatureView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date

class EditAllBwUR : AppCompatActivity() {

    /**
     * Nullable, so the signature string is dropped rather than stored while no record is attached.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Set true on show, create and close, and never reset to false here.
     */
    internal var dialogShownOnce = false
    private val TAG = EditAllBwUR::class.java.simpleName

    /**
     * Replaced with a fresh view on every openSignatureDialog call, so the clear and create
     * handlers always act on the pad in the dialog that is currently open.
     */
    private lateinit var signatureView: SignatureView

    /**
     * Both signature fields are reset to "" at the start of each create press, so a failed write
     * never leaves the previous signature's values behind.
     */
    private var currentPhotoPathSign = ""
    private var base64StringImageSign: String? = null

    internal fun openSignatureDialog() {
        val dialogSg = Dialog(this)
        // Back presses and outside touches cannot dismiss the dialog, so only the create or close
        // buttons end it.
        dialogSg.setCancelable(false)
        dialogSg.setContentView(R.layout._signature_layout)

        dialogSg.window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.light_grey
                )
            )
        )

        val headerText: TextView = dialogSg.findViewById(R.id.header_text)
        val buttonClear: TextView = dialogSg.findViewById(R.id.buttonClear)
        val buttonCreate: TextView = dialogSg.findViewById(R.id.buttonCreate)
        val frameLayout: FrameLayout = dialogSg.findViewById(R.id.frameLayout)
        val close: ImageView = dialogSg.findViewById(R.id.right_header_icon)

        headerText.text = resources.getString(R.string.signature_pad)
        signatureView = SignatureView(this)

        frameLayout.addView(signatureView)
        buttonClear.setOnClickListener { signatureView.clear() }
        buttonCreate.setOnClickListener { v: View? ->
            currentPhotoPathSign = ""
            base64StringImageSign = ""
            val timeStamp: String =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir: File? =
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // If getExternalFilesDir returns null, createTempFile falls back to the default
            // temporary directory.
            val image: File = File.createTempFile(imageFileName, ".jpg", storageDir)
            currentPhotoPathSign = image.absolutePath
            // drawToBitmap needs the view to be laid out, which holds once the dialog is showing.
            val bitmap: Bitmap = signatureView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val fileOutputStream = FileOutputStream(image)
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val bytearray: ByteArray = byteArrayOutputStream.toByteArray()
            fileOutputStream.write(bytearray)
            fileOutputStream.flush()
            fileOutputStream.close()
            byteArrayOutputStream.close()
            val signatureUri: URI = image.toURI()
            Log.e(TAG, "openSignatureDialog signatureUri : $signatureUri")

            // The string built from the file just written is used both for storage and, decoded
            // again, for the preview.
            base64StringImageSign = PathUtil.getBase64StringFile(File(currentPhotoPathSign))
            val bitmapSign: Bitmap? = PathUtil.base64ToBitmap(base64StringImageSign!!)
            // The signature is stored on borwellTable only when one has been set.
            borwellTable?.signPhoto = base64StringImageSign.toString()


            binding.ivSign.setImageBitmap(bitmapSign)
            dialogSg.dismiss()
            dialogShownOnce = true
        }
        close.setOnClickListener {
            dialogSg.dismiss()
            dialogShownOnce = true
        }

        // Calls show only when the dialog is not already visible.
        if (!dialogSg.isShowing) {
            dialogSg.show()
            dialogShownOnce = true
        }
    }

    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        // Only the first denied permission is named, so an empty list would throw here.
        builder.setMessage(deniedPermissionResponses[0].permissionName)

        builder.setPositiveButton(
            "GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            openSettings()
        }

        builder.show()
    }

    /** Opening Settings */
    private fun openSettings() {
        val intent: Intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The URI is built from a fixed package name, not from the running context's package.
        val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.setData(uri)
        // Launched with NEW_TASK, so the settings screen opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

}
