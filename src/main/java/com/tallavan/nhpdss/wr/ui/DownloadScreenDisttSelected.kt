package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.db.models.DisttTable

class DownloadScreenDisttSelected (private val screen: DownloadScreen) : Function1<DisttTable?, Unit>{
    override fun invoke(it: DisttTable?) {
        // A null lookup result leaves the district text and selection unchanged.
        if (it!=null) {
            screen.binding.tvDistt.setText(it.name)
            screen.selectedDisttID = it.id.toString()
            screen.selectedDisttName = it.name
            // A waiting refresh tap sends its requests now; clearing it keeps Room re-deliveries from
            // sending them again.
            screen.onLocationLoaded?.invoke()
            screen.onLocationLoaded = null
        }
    }

}
