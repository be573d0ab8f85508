package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class MyPermissions33AboveListener(val type: Int, val activity: EditAllBwRR
): MultiplePermissionsListener {

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {

        // Only a fully granted report starts the action. The well and Aadhar codes each open the
        // camera with that code, and any other type opens the signature dialog.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")

            if ( type == activity.REQUEST_IMAGE_WELL){
                activity.dispatchTakePictureIntent(activity.REQUEST_IMAGE_WELL)
            } else if ( type == activity.REQUEST_IMAGE_AADHAR) {
                activity.dispatchTakePictureIntent(activity.REQUEST_IMAGE_AADHAR)
            } else {
                activity.openSignatureDialog()
            }
        }

        // This is independent of the grant branch, so a denial that is not permanent triggers
        // nothing.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions", "Denied---> ${multiplePermissionsReport.deniedPermissionResponses}")
            activity.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // The request simply continues, with no rationale shown first.
        permissionToken.continuePermissionRequest()
    }
}
