package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

/**
 * Once every permission is granted, runs the action for type. That is a capture for the well or
 * Aadhar codes, and otherwise the signature dialog.
 */
class MyPermissions33AboveListener(
    private val type: Int,
    private val editBwRI: EditBwRI
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            if (type == editBwRI.REQUEST_IMAGE_WELL) {
                editBwRI.dispatchTakePictureIntent(editBwRI.REQUEST_IMAGE_WELL)
            } else if (type == editBwRI.REQUEST_IMAGE_AADHAR) {
                editBwRI.dispatchTakePictureIntent(editBwRI.REQUEST_IMAGE_AADHAR)
            } else {
                editBwRI.openSignatureDialog()
            }
        }

        // This is not an else branch. After a partial grant no action runs, and the settings
        // dialog opens only on a permanent denial, listing the denials.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions",
                "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}")
            editBwRI.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: MutableList<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Goes on with the request without showing a rationale.
        permissionToken.continuePermissionRequest()
    }
}
