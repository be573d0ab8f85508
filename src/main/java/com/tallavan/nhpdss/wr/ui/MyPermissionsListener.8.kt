package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

/**
 * Dexter listener; type picks what follows a full grant: REQUEST_IMAGE_WELL or
 * REQUEST_IMAGE_AADHAR starts that capture, and any other value opens the signature dialog.
 */
class MyPermissionsListener(val type: Int,val editBwRR: EditBwRR ) : MultiplePermissionsListener {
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
            Utill.showLog("permissions", "Denied")
            // A denial that is not permanent reaches neither branch, so nothing happens until the
            // next request.
            editBwRR.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }

    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Continues without showing a rationale, so the system prompt appears again at once.
        permissionToken.continuePermissionRequest()
    }


}
