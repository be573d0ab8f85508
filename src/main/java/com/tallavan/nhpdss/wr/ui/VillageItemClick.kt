/*
 * Handles a village picked from the list by storing its id, as a string, and its name on the
 * activity, closing the dialog, clearing dialogShownOnce and showing the name in the village
 * field.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log

import com.tallavan.nhpdss.wr.db.models.VillageTable

class VillageItemClick(private val activity: EditBwRI, private val dialog: Dialog) : (VillageTable) -> Unit {
    override fun invoke(model: VillageTable) {
        Log.e(activity.TAG, "selected selectedVillageName  " + model.name)
        Log.e(activity.TAG, "selected selectedVillageID  " + model.id)
        activity.selectedVillageID = model.id.toString()
        activity.selectedVillageName = model.name
        dialog.dismiss()
        activity.dialogShownOnce = false

        activity.binding.tvVillage.text = model.name
    }
}
