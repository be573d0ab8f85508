package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class EditAllBwRIMyPermissions33AboveListener(private val type: Int, private val outer: EditAllBwRI) : MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            // The same type-to-action mapping as the other listener; only the log output differs.
            if (type == outer.REQUEST_IMAGE_WELL) {
                outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_WELL)
            } else if (type == outer.REQUEST_IMAGE_AADHAR) {
                outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_AADHAR)
            } else {
                // Any type that matches neither image code falls through to the signature dialog.
                outer.openSignatureDialog()
            }
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            // Logs the denied responses before passing them on to the settings dialog.
            Utill.showLog("permissions", "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}")
            outer.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Goes on with the request without showing a rationale.
        permissionToken.continuePermissionRequest()
    }
}
