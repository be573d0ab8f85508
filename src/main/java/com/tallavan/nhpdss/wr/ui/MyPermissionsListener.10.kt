package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

internal class MyPermissionsListener : MultiplePermissionsListener {

    private var type = 0
    private var editBwUR: EditBwUR? = null

    constructor(type: Int, editBwUR: EditBwUR) {
        this.type = type
        this.editBwUR = editBwUR
    }

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            // Any type other than the two image request codes opens the signature dialog.
            if (type == editBwUR!!.REQUEST_IMAGE_WELL) {
                editBwUR!!.dispatchTakePictureIntent(editBwUR!!.REQUEST_IMAGE_WELL)
            } else if (type == editBwUR!!.REQUEST_IMAGE_AADHAR) {
                editBwUR!!.dispatchTakePictureIntent(editBwUR!!.REQUEST_IMAGE_AADHAR)
            } else {
                editBwUR!!.openSignatureDialog()
            }
        }

        // This check is separate from the grant branch, so a report with some permissions granted
        // and any permanently denied still reaches here.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Utill.showLog("permissions", "Denied")
            // show the settings dialog for the denied permissions
            editBwUR!!.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // No rationale is shown; the request simply continues.
        permissionToken.continuePermissionRequest()
    }
}
