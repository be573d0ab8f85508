package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class MyPermissions33AboveListener(
    private val type: Int,
    private val rr: AddBwRR
) : MultiplePermissionsListener {

    /**
     * The request continues without any rationale, so the user sees the system prompt directly.
     */
    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // Nothing runs unless every permission in the report was granted.
        if (report.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            // Each image type is passed on as its own request code; every other type value falls
            // through to the signature dialog.
            if (type == rr.REQUEST_IMAGE_WELL) {
                rr.dispatchTakePictureIntent(rr.REQUEST_IMAGE_WELL)
            } else if (type == rr.REQUEST_IMAGE_AADHAR) {
                rr.dispatchTakePictureIntent(rr.REQUEST_IMAGE_AADHAR)
            } else {
                rr.openSignatureDialog()
            }
        }
        // The denied responses are logged and handed on so the settings dialog can list them.
        if (report.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions", "Denied---> "+ report.deniedPermissionResponses)
            rr.showSettingsDialogAll(report.deniedPermissionResponses)
        }
    }
}
