package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable

/**
 * Applies the district picked in the dialog and clears the taluka selection.
 */
internal class ResetAdapterLambda(
    private val outer: Any,
    private val editBwRI: EditBwRI,
    private val dialog: Dialog
) : (DisttTable) -> Unit {

    override fun invoke(model: DisttTable) {
        Log.e(
            outer.javaClass.simpleName,
            "selected selectedStateName  ${model.name}"
        )
        Log.e(
            outer.javaClass.simpleName,
            "selected selectedStateID  ${model.id}"
        )

        editBwRI.selectedDisttID = model.id.toString()
        editBwRI.selectedDisttName = model.name

        // The dialog is closed first. The steps after it only update fields and views on editBwRI.
        dialog.dismiss()
        editBwRI.dialogShownOnce = false
        editBwRI.binding.tvDistt.text = model.name
        // A new district invalidates the earlier taluka, so its label, ID and name are all reset
        // together.
        editBwRI.binding.tvTaluka.text = editBwRI.resources.getString(R.string.select_taluka)
        editBwRI.selectedTalukID = ""
        editBwRI.selectedTalukName = ""
    }
}
