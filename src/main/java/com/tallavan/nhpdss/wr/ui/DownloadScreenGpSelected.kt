/*
 * Fills the screen's gram panchayat field and its id and name from a non-null row, then observes
 * that row's taluka, so the taluka and district fields are filled in turn.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import com.tallavan.nhpdss.wr.db.models.GpTable

class DownloadScreenGpSelected (private val screen: DownloadScreen) : Function1<GpTable?, Unit>{
    override fun invoke(it: GpTable?) {
        // A null row leaves the fields and the stored selection unchanged.
        if (it!=null) {
            screen.binding.tvGp.setText(it.name)
            screen.selectedGpID = it.id.toString()
            screen.selectedGpName = it.name

            // Look up the taluka that the selected gram panchayat belongs to
            screen.mTalukDBVM.getTaluksById(it.talukId).observe(screen, Observer(
                DownloadScreenTalukSelected(screen)
            ))
        }
    }

}
