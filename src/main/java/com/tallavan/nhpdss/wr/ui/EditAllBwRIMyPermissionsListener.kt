package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class EditAllBwRIMyPermissionsListener(private val type: Int, private val outer: EditAllBwRI) : MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            // Only when every permission is granted does the action for the request type run.
            if (type == outer.REQUEST_IMAGE_WELL) {
                outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_WELL)
            } else if (type == outer.REQUEST_IMAGE_AADHAR) {
                outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_AADHAR)
            } else {
                // Any type other than the two image codes opens the signature dialog.
                outer.openSignatureDialog()
            }
        }
        // Checked separately, so a permanent denial sends the user to the settings dialog.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions", "Denied")
            outer.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Continues without showing a rationale, so the system prompt is shown straight away.
        permissionToken.continuePermissionRequest()
    }
}
