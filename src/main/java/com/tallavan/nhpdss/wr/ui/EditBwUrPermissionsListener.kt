/*
 * Receives the result of a Dexter multi-permission request and, chosen by type, continues the
 * EditBwUR action that needed the permissions.
 */
package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class EditBwUrPermissionsListener(
    private val type: Int,
    private val editBwUr: EditBwUR
) :
    MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog(
                "permissions",
                "Granted"
            )
            // The type picks the action: the well or Aadhar request code opens the camera with
            // that code, and any other value opens the signature dialog.
            if (type == editBwUr.REQUEST_IMAGE_WELL) {
                editBwUr.dispatchTakePictureIntent(
                    editBwUr.REQUEST_IMAGE_WELL
                )
            } else if (type == editBwUr.REQUEST_IMAGE_AADHAR) {
                editBwUr.dispatchTakePictureIntent(
                    editBwUr.REQUEST_IMAGE_AADHAR
                )
            } else {
                editBwUr.openSignatureDialog()
            }
        }
        // This is checked separately from the grant branch, so a permanently denied permission
        // always leads to the settings dialog listing the denied responses.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Utill.showLog(
                "permissions",
                "Denied---> " + multiplePermissionsReport.deniedPermissionResponses
            )
            editBwUr.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Continues the request straight away without showing any rationale.
        permissionToken.continuePermissionRequest()
    }

}
