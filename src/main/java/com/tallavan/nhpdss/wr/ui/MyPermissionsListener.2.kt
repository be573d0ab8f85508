package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class MyPermissionsListener(
    private val type: Int,
    private val rr: AddBwRR,
) : MultiplePermissionsListener {

    /**
     * Continuing without a rationale screen lets the system permission prompt appear straight
     * away.
     */
    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // Only an all-granted report starts the follow-up; a partial grant with nothing
        // permanently denied does nothing.
        if (report.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            // The two image codes open the camera with that code; any other type opens the
            // signature dialog.
            if (type == rr.REQUEST_IMAGE_WELL) {
                rr.dispatchTakePictureIntent(rr.REQUEST_IMAGE_WELL)
            } else if (type == rr.REQUEST_IMAGE_AADHAR) {
                rr.dispatchTakePictureIntent(rr.REQUEST_IMAGE_AADHAR)
            } else {
                rr.openSignatureDialog()
            }
        }
        // Permanently denied permissions can no longer be requested here, so the user is sent to
        // settings.
        if (report.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions", "Denied")
            rr.showSettingsDialogAll(report.deniedPermissionResponses)
        }
    }
}
