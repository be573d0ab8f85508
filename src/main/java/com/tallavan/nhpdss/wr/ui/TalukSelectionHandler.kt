/*
 * Invoked when a taluka is picked: it records the taluka's id as a string and its name on the
 * DownloadScreen, then dismisses the dialog and updates the taluka label. It also blanks the gram
 * panchayat id and name and resets that label to its prompt, since the old choice no longer
 * applies.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.TalukTable

internal class TalukSelectionHandler(private val screen : DownloadScreen, private val dialog : Dialog) : (TalukTable) -> Unit {
    override operator fun invoke(model: TalukTable) {
        Log.e(screen.TAG, "selected selectedTalukName  " + model.name)
        Log.e(screen.TAG, "selected selectedTalukID  " + model.id)
        screen.selectedTalukID = model.id.toString()
        screen.selectedTalukName = model.name
        dialog.dismiss()
        screen.dialogShownOnce = false
        screen.binding.tvTaluka.text = model.name
        screen.binding.tvGp.text = screen.resources.getString(R.string.select_gp)
        screen.selectedGpID = ""
        screen.selectedGpName = ""
    }
}
