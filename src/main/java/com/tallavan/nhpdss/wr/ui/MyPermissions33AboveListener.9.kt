package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

/**
 * The type picks what runs once every permission is granted: the camera for the two image codes,
 * otherwise the signature dialog.
 */
class MyPermissions33AboveListener(private val type: Int, private val editBwUI: EditBwUI) :
    MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {

        // Any denial, even a temporary one, skips the action.
        if (report.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")


            when (type) {
                editBwUI.REQUEST_IMAGE_WELL -> {
                    editBwUI. dispatchTakePictureIntent(editBwUI.REQUEST_IMAGE_WELL)
                }
                editBwUI.REQUEST_IMAGE_AADHAR -> {
                    editBwUI.dispatchTakePictureIntent(editBwUI.REQUEST_IMAGE_AADHAR)
                }
                else -> {
                    editBwUI.openSignatureDialog()

                }
            }

        }
        // Only permanent denials reach the settings dialog; a plain denial gets no response at
        // all.
        if (report.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions", "Denied---> ${report.deniedPermissionResponses}")

            editBwUI.showSettingsDialogAll(report.deniedPermissionResponses)

        }

    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        // Goes straight on to the system prompt without showing any rationale.
        token.continuePermissionRequest()
    }

}
