package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable

/* Handles a district picked from the dialog and resets the taluka selection */
private class DisttSelectedHandler(private val owner: SetDisttData2, private val editBwUI: EditBwUI, private val dialog: Dialog) : (DisttTable) -> Unit {
    override fun invoke(selectedDistt: DisttTable) {

        Log.e(owner.javaClass.simpleName, "selected selectedStateName  ${selectedDistt.name}")
        Log.e(owner.javaClass.simpleName, "selected selectedStateID  ${selectedDistt.id}")
        // The ID is kept as text, matching the empty-string reset of the taluka below.
        editBwUI.selectedDisttID = selectedDistt.id.toString()
        editBwUI.selectedDisttName = selectedDistt.name
        dialog.dismiss()
        editBwUI.dialogShownOnce = false
        editBwUI.binding.tvDistt.text = selectedDistt.name
        // A new district invalidates the taluka choice, so its label returns to the prompt and its
        // fields are blanked.
        editBwUI.binding.tvTaluka.text = editBwUI.resources.getString(R.string.select_taluka)
        editBwUI.selectedTalukID = ""
        editBwUI.selectedTalukName = ""

    }

}
