package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

internal class MyPermissions33AboveListener(
    private val type: Int,
    private val addBwRI: AddBwRI
) :
    MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            // Any type other than the two image codes falls through to the signature dialog.
            if (type==addBwRI.REQUEST_IMAGE_WELL){
                addBwRI.dispatchTakePictureIntent(addBwRI.REQUEST_IMAGE_WELL)
            }else if (type==addBwRI.REQUEST_IMAGE_AADHAR){
                addBwRI.dispatchTakePictureIntent(addBwRI.REQUEST_IMAGE_AADHAR)
            }
            else{
                addBwRI.openSignatureDialog()
            }


        }
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing
        // here.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions", "Denied---> " + multiplePermissionsReport.deniedPermissionResponses)
            addBwRI.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest?>,
        permissionToken: PermissionToken
    ) {
        // Asks again straight away, without showing any rationale first.
        permissionToken.continuePermissionRequest()
    }
}
