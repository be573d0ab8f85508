package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.TalukTable

internal class TalukaItemClick( private val rr: AddBwRR, private val dialog: Dialog) : (TalukTable) -> Unit {
    override fun invoke(model: TalukTable) {
        Log.e(rr.TAG, "selected selectedTalukName  " + model.name)
        Log.e(rr.TAG, "selected selectedTalukID  " + model.id)

        // The id is stored as a string. A new taluka clears the GP label and selection that
        // depended on the old one.
        rr.selectedTalukID = model.id.toString()
        rr.selectedTalukName = model.name
        dialog.dismiss()
        // Cleared together with the dismiss.
        rr.dialogShownOnce = false
        rr.binding.tvTaluka.text = model.name
        rr.binding.tvGp.text = rr.resources.getString(R.string.select_gp)
        rr.selectedGpID = ""
        rr.selectedGpName = ""
    }
}
