package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.TalukTable

/**
 * Records the chosen taluka, then resets every level below it.
 */
class TalukaItemClick(var activity: EditBwRI, var dialog: Dialog) : (TalukTable) -> Unit {
    override fun invoke(model: TalukTable) {
        Log.e(activity.TAG, "selected selectedTalukName  " + model.name)
        Log.e(activity.TAG, "selected selectedTalukID  " + model.id)
        activity.selectedTalukID = model.id.toString()
        activity.selectedTalukName = model.name
        dialog.dismiss()
        activity.dialogShownOnce = false

        activity.binding.tvTaluka.setText(model.name)
        // The new taluk ID is passed on before the GP and village selections are cleared below.
        activity.getGpData(activity.selectedTalukID)
        activity.binding.tvGp.setText(activity.resources.getString(R.string.select_gp))
        // The GP and village picked under the old taluka no longer apply, so both the labels and
        // the IDs are reset.
        activity.selectedGpID = ""
        activity.selectedGpName = ""
        activity.binding.tvVillage.setText(activity.resources.getString(R.string.select_village))
        activity.selectedVillageID = ""
        activity.selectedVillageName = ""
    }
}
