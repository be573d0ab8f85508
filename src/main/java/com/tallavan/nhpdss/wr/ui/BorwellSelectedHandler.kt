package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants

/**
 * Invoked with the saved borewell row, or null when there is none.
 */
class BorwellSelectedHandler (private val ur: AddBwUR): Function1<BorwellTable?, Unit> {

        override fun invoke(borwellTable: BorwellTable?) {
            // A null row does nothing and leaves this screen open.
            if (borwellTable!==null) {
                // Open the preview of the saved borewell after a short delay and close this screen
                Handler(Looper.getMainLooper()).postDelayed({
                    val intent = Intent(ur, BorwellPreview::class.java).apply {
                        putExtra(Constants.SELECTED_BORWELL_ID, borwellTable.id)
                        putExtra(Constants.MARKER_LATITUDE, ur.selectedWellLatitude)
                        putExtra(Constants.MARKER_LONGITUDE, ur.selectedWellLongitude)
                    }
                    ur.startActivity(intent)
                    // Finishing after startActivity removes this form, so Back from the preview
                    // skips it.
                    ur.finish()
                }, 300)
            }
        }

}
