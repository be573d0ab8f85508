/*
 * Turns a multi-permission check result into an action on the host. When every permission is
 * granted, the request type picks a camera capture for one of two image codes or the signature
 * dialog. When any permission is permanently denied, the host shows its settings dialog with the
 * denied responses.
 */
package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class Permissions33AboveListener(private val type:Int, private val host:AddBwUR) : MultiplePermissionsListener {

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            // Any type other than the two image codes falls through to the signature dialog.
            if(type==host.REQUEST_IMAGE_WELL)
                host.dispatchTakePictureIntent(host.REQUEST_IMAGE_WELL)
            else if(type==host.REQUEST_IMAGE_AADHAR)
                host.dispatchTakePictureIntent(host.REQUEST_IMAGE_AADHAR)
            else
                host.openSignatureDialog()
        }
        // Checked separately from the granted branch rather than as an else.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions", "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}")
            host.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest?>,
        permissionToken: PermissionToken
    ) {
        // Continues at once, so the system prompt shows again with no explanation first.
        permissionToken.continuePermissionRequest()
    }
}
