package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class MyPermissionsListener internal constructor(
    private val type: Int,
    private val outer: EditAllBwUI
) : MultiplePermissionsListener {

    /**
     * Any type other than the two image request codes falls through to opening the signature
     * dialog.
     */
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            if (type == outer.REQUEST_IMAGE_WELL) {
                outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_WELL)
            } else if (type == outer.REQUEST_IMAGE_AADHAR) {
                outer.dispatchTakePictureIntent(outer.REQUEST_IMAGE_AADHAR)
            } else {
                outer.openSignatureDialog()
            }
        }

        // Checked independently of the grant branch; a denial that is not permanent triggers
        // neither the action nor the settings dialog.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions", "Denied")
            outer.showSettingsDialogAll(
                multiplePermissionsReport.deniedPermissionResponses
            )
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Proceeds to the system prompt without showing any rationale first.
        permissionToken.continuePermissionRequest()
    }
}
