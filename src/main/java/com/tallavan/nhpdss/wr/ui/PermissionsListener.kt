/*
 * Handles a multi-permission check result the same way as Permissions33AboveListener. Full grant
 * routes the request type to a camera capture for one of two image codes, or else to the signature
 * dialog. A permanent denial sends the denied responses to the host's settings dialog.
 */
package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class PermissionsListener(private val type:Int, private val host:AddBwUR)  : MultiplePermissionsListener {

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions","Granted")
            if(type==host.REQUEST_IMAGE_WELL)
                host.dispatchTakePictureIntent(host.REQUEST_IMAGE_WELL)
            else if(type==host.REQUEST_IMAGE_AADHAR)
                host.dispatchTakePictureIntent(host.REQUEST_IMAGE_AADHAR)
            else
                host.openSignatureDialog()

        }
        // Not an else of the grant check, so it is evaluated on every report.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            // Unlike the other listener, the log leaves out the denied list.
            Utill.showLog("permissions","Denied")
            host.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest?>,
        permissionToken: PermissionToken
    ) {
        // No rationale is shown; the request resumes straight away.
        permissionToken.continuePermissionRequest()
    }
}
