/*
 * Handles a tap on a village row: it stores the village's ID as a string and its name on EditBwUR,
 * closes the dialog, sets dialogShownOnce to false and shows the name. Unlike the other pickers,
 * it clears no other selection.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log

import com.tallavan.nhpdss.wr.db.models.VillageTable

class EditBwUrVillageSelectListener(
    private val editBwUr: EditBwUR,
    private val dialog: Dialog
) : (VillageTable) -> Unit {
    override fun invoke(model: VillageTable) {
        Log.e(
            editBwUr.TAG,
            "selected selectedVillageName  " + model.name
        )
        Log.e(
            editBwUr.TAG,
            "selected selectedVillageID  " + model.id
        )
        editBwUr.selectedVillageID = model.id.toString()
        editBwUr.selectedVillageName = model.name
        dialog.dismiss()
        editBwUr.dialogShownOnce = false
        editBwUr.binding.tvVillage.setText(model.name)
    }
}
