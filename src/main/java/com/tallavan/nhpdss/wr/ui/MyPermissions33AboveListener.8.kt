package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

/**
 * Same flow as MyPermissionsListener. Any type other than the two image request codes falls
 * through to the signature dialog.
 */
class MyPermissions33AboveListener(val type: Int, val editBwRR: EditBwRR) :
    MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {


        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")

            if (type == editBwRR.REQUEST_IMAGE_WELL)
                editBwRR.dispatchTakePictureIntent(editBwRR.REQUEST_IMAGE_WELL)
            else if (type == editBwRR.REQUEST_IMAGE_AADHAR)
                editBwRR.dispatchTakePictureIntent(editBwRR.REQUEST_IMAGE_AADHAR)
            else
                editBwRR.openSignatureDialog()

        }

        // check for permanent denial of any permission
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            // permission is denied permanently, show the settings dialog
            Utill.showLog(
                "permissions",
                "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}"
            )

            // Only permanent denials get here, and every denied response is passed on. A plain
            // denial takes neither branch and nothing follows.
            editBwRR.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }

    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Skips any rationale and lets the system prompt show again.
        permissionToken.continuePermissionRequest()
    }


}
