package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.GpTable

/**
 * Records the chosen GP on the activity and closes the picker.
 */
class GpItemClick(var activity: EditBwRI, var dialog: Dialog) : (GpTable) -> Unit {
    override fun invoke(model: GpTable) {
        Log.e(activity.TAG, "selected selectedGpName  " + model.name)
        Log.e(activity.TAG, "selected selectedGpID  " + model.id)
        // The ID is stored as a string.
        activity.selectedGpID = model.id.toString()
        activity.selectedGpName = model.name
        dialog.dismiss()
        activity.dialogShownOnce = false

        activity.binding.tvGp.setText(model.name)
        // The village selection is cleared because it was chosen under the previous GP.
        activity.binding.tvVillage.setText(activity.resources.getString(R.string.select_village))
        activity.selectedVillageID = ""
        activity.selectedVillageName = ""
    }
}
