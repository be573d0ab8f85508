/*
 * Handles a uuid-clear response on the settings screen. It calls hideProgress, dismisses the given
 * dialog, sets dialogShownOnce and then passes the response message to showSuccessAlert.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import com.tallavan.nhpdss.wr.responses.uuid_clear.UuidResponse

internal class ShowAlertUuidClearCallback(
    private val settingsScreen: SettingsScreen,
    private val dialog: Dialog
) : (UuidResponse) -> Unit {

    override fun invoke(it: UuidResponse) {
        // Both branches run the same steps, so the message from a failed response is also shown
        // through showSuccessAlert.
        if (it.success) {
            settingsScreen.hideProgress()
            dialog.dismiss()
            settingsScreen.dialogShownOnce = true
            settingsScreen.showSuccessAlert(
                settingsScreen, it.message
            )
        } else {
            settingsScreen.hideProgress()
            dialog.dismiss()
            settingsScreen.dialogShownOnce = true
            settingsScreen.showSuccessAlert(
                settingsScreen, it.message
            )
        }
    }
}
