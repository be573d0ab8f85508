package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable

internal class ResetAdapterLambda(
    private val adapter: Any,
    private val outer: EditAllBwUI,
    private val dialog: Dialog
) : (DisttTable) -> Unit {

    override fun invoke(model: DisttTable) {
        Log.e(
            adapter.javaClass.simpleName,
            "selected selectedStateName  " + model.name
        )
        Log.e(
            adapter.javaClass.simpleName,
            "selected selectedStateID  " + model.id
        )

        outer.selectedDisttID = model.id.toString()
        outer.selectedDisttName = model.name

        dialog.dismiss()
        outer.dialogShownOnce = false

        // Picking a new district voids any earlier taluka, so the taluka label returns to its
        // prompt and the stored ID and name are emptied, not nulled.
        outer.binding.tvDistt.text = model.name
        outer.binding.tvTaluka.text = outer.resources.getString(R.string.select_taluka)
        outer.selectedTalukID = ""
        outer.selectedTalukName = ""
    }

}
