package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable

internal class DisttItemClick(
    private val watcher: DisttSearchWatcher,
    private val rr: AddBwRR,
    private val dialog: Dialog
) : (DisttTable) -> Unit {
    override fun invoke(model: DisttTable) {
        Log.e(watcher.javaClass.simpleName, "selected selectedStateName  " + model.name)
        Log.e(watcher.javaClass.simpleName, "selected selectedStateID  " + model.id)

        // The id is stored as a string. A new district clears the taluka label and selection,
        // since the old taluka belongs to another district.
        rr.selectedDisttID = model.id.toString()
        rr.selectedDisttName = model.name
        dialog.dismiss()
        // Cleared together with the dismiss.
        rr.dialogShownOnce = false
        rr.binding.tvDistt.text = model.name
        rr.binding.tvTaluka.text = rr.resources.getString(R.string.select_taluka)
        rr.selectedTalukID = ""
        rr.selectedTalukName = ""
    }
}
