/*
 * Handles a Dexter multi-permission result for the AddLithology screen with the same logic as
 * MyPermissions33AboveListener. A full grant starts image or video capture by type, and a
 * permanent denial opens the settings dialog with the denied responses. The only difference is
 * that the denial log here omits the denied list.
 */
package com.tallavan.nhpdss.wr.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.wr.utils.Utill

class MyPermissionsListener(
    private val type: Int,
    private val addLithology: AddLithology
) : MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {

        // check if all permissions are granted or not
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")
            // A type matching neither REQUEST_IMAGE nor REQUEST_VIDEO leaves a granted request
            // with nothing to do.
            if (type == addLithology.REQUEST_IMAGE) {
                addLithology.dispatchTakePictureIntent(addLithology.REQUEST_IMAGE)
            } else if (type == addLithology.REQUEST_VIDEO) {
                addLithology.dispatchTakePictureIntent(addLithology.REQUEST_VIDEO)
            }
        }

        // check for permanent denial of any permission
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            // show the settings dialog for the denied permissions
            Utill.showLog("permissions", "Denied")
            // This runs whether or not the grant branch ran. A partial denial that is not
            // permanent leads to no action.
            addLithology.showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)

        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        permissionToken.continuePermissionRequest()
    }
}
