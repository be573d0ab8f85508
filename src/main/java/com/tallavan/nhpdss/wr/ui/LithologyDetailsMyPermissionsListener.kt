package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

/**
 * Dexter permission Listener
 */
class LithologyDetailsMyPermissionsListener(
    private val type: Int,
    private val lithologyDetails: LithologyDetails

) : MultiplePermissionsListener {


    /**
     * The two checks are independent. A report with a permanent denial never has all permissions
     * granted, so it only opens the settings dialog.
     */
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        // check if all permissions are granted
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")

            // Start Multimedia Activity
            if (type == lithologyDetails.REQUEST_IMAGE)
                // Only REQUEST_IMAGE and REQUEST_VIDEO start capture; any other type does nothing
                // even when everything is granted.
                lithologyDetails.dispatchTakePictureIntent(lithologyDetails.REQUEST_IMAGE)
            else if (type == lithologyDetails.REQUEST_VIDEO)
                lithologyDetails.dispatchTakePictureIntent(lithologyDetails.REQUEST_VIDEO)
        } // check for permanent denial of any permission
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            // open setting dialog
            Utill.showLog("permissions", "Denied")
            // Only permanent denials lead to settings; an ordinary denial just ends the request
            // silently.
            lithologyDetails.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // When any one of the permission required is denied it comes here
        // we need to call the continue permission request to let any other permission unchecked go further
        permissionToken.continuePermissionRequest()
    }
}
