package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants

class BorwellPreviewOpener(
    private val ri: AddBwRI
) : (BorwellTable?) -> Unit {
    /**
     * A null row opens nothing and leaves this screen open.
     */
    override fun invoke(borwellTable: BorwellTable?) {
        if (borwellTable != null) {

            // The main looper makes starting the preview and finishing run on the UI thread,
            // whatever thread calls this.
            val handler = Handler(Looper.getMainLooper())

            // Open the preview of the saved borwell after a short delay and close this screen
            handler.postDelayed({

                val inExsBorwell = Intent(ri, BorwellPreview::class.java)

                inExsBorwell.putExtra(Constants.SELECTED_BORWELL_ID, borwellTable.id)

                inExsBorwell.putExtra(Constants.MARKER_LATITUDE, ri.selectedWellLatitude)

                inExsBorwell.putExtra(Constants.MARKER_LONGITUDE, ri.selectedWellLongitude)

                ri.startActivity(inExsBorwell)
                ri.finish()

            }, 300)
        }
    }
}
