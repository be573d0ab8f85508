/*
 * Fills the screen's taluka field and its id and name from a non-null row, then observes the
 * district found by the row's disttId, and that observer completes the chain.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import com.tallavan.nhpdss.wr.db.models.TalukTable

class DownloadScreenTalukSelected (private val screen: DownloadScreen) : Function1<TalukTable?, Unit>{
    override fun invoke(it: TalukTable?) {
        // A null row leaves the fields and the stored selection unchanged.
        if (it!=null) {
            screen.binding.tvTaluka.setText(it.name)
            screen.selectedTalukID = it.id.toString()
            screen.selectedTalukName = it.name

            // Look up the district that the selected taluka belongs to
            screen.mDisttDBVM.getDisttByID(it.disttId).observe(screen, Observer(
                DownloadScreenDisttSelected(screen)
            ))

        }
    }

}
