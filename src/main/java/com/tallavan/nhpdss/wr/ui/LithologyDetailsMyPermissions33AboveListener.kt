package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class LithologyDetailsMyPermissions33AboveListener(
    private val type: Int,
    private val lithologyDetails: LithologyDetails

) : MultiplePermissionsListener {

    /**
     * This follows the same flow as LithologyDetailsMyPermissionsListener, except that the denial
     * log also lists the denied responses.
     */
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) { // check if all permissions are granted
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")

            // Start Multimedia Activity
            if (type == lithologyDetails.REQUEST_IMAGE)
                // Capture starts only for the image or video request type; other types are
                // ignored.
                lithologyDetails.dispatchTakePictureIntent(lithologyDetails.REQUEST_IMAGE)
            else if (type == lithologyDetails.REQUEST_VIDEO)
                lithologyDetails.dispatchTakePictureIntent(lithologyDetails.REQUEST_VIDEO)
        }
        // check for permanent denial of any permission
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) { // open setting dialog
            Utill.showLog(
                "permissions",
                "Denied---> " + multiplePermissionsReport.deniedPermissionResponses
            )
            // Ordinary, non-permanent denials never reach here, so they end without any dialog.
            lithologyDetails.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) { // When any one of the permission required is denied it comes here
        // we need to call the continue permission request to let any other permission unchecked go further
        permissionToken.continuePermissionRequest()
    }
}
