package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.GpTable

internal class GpItemClick(
    private val rr: AddBwRR,
    private val dialog: Dialog
) : (GpTable) -> Unit {
    override fun invoke(model: GpTable) {
        Log.e(rr.TAG, "selected selectedGpName  " + model.name)
        Log.e(rr.TAG, "selected selectedGpID  " + model.id)

        // The id is stored as a string. Picking a GP resets the village label and selection under
        // it.
        rr.selectedGpID = model.id.toString()
        rr.selectedGpName = model.name
        dialog.dismiss()
        // Cleared together with the dismiss.
        rr.dialogShownOnce = false
        rr.binding.tvGp.text = model.name
        rr.binding.tvVillage.text = rr.resources.getString(R.string.select_village)
        rr.selectedVillageID = ""
        rr.selectedVillageName = ""
    }
}
