package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

public class MyPermissionsListener(
    private val type: Int,
    private val addBwUI: AddBwUI,
) : MultiplePermissionsListener {
    public override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport):
        Unit {
        multiplePermissionsReport.let {
            if (it.areAllPermissionsGranted()) {
                Utill.showLog("permissions","Granted")
                // Well and Aadhar types open the camera with their own request code; any other
                // type opens the signature dialog.
                if(type==addBwUI.REQUEST_IMAGE_WELL){
                    addBwUI.dispatchTakePictureIntent(addBwUI.REQUEST_IMAGE_WELL)
                }
                else if (type==addBwUI.REQUEST_IMAGE_AADHAR) {
                    addBwUI.dispatchTakePictureIntent(addBwUI.REQUEST_IMAGE_AADHAR)
                }else{
                    addBwUI.openSignatureDialog()
                }
            }
            // Only permanent denials lead to the settings dialog; an ordinary partial denial does
            // nothing.
            if (it.isAnyPermissionPermanentlyDenied()) {
                Utill.showLog("permissions","Denied")
                addBwUI.showSettingsDialogAll(it.deniedPermissionResponses)
            }
        }
    }

    public override fun onPermissionRationaleShouldBeShown(list: MutableList<PermissionRequest>,
            permissionToken: PermissionToken):
    Unit {
        // No rationale is shown; the request goes straight on to the system prompt.
        permissionToken.continuePermissionRequest()
    }
}
