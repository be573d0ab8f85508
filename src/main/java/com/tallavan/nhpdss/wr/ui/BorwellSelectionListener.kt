package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants

internal class BorwellSelectionListener(private val rr: AddBwRR) : Function1<BorwellTable?, Unit> {

    override fun invoke(table: BorwellTable?) {
        // A null selection is ignored, so no preview opens.
        if (table == null) return
        val handler = Handler(Looper.getMainLooper())
        // Runs 300 ms later on the main thread.
        handler.postDelayed(
            {
                val intent = Intent(rr, BorwellPreview::class.java).apply {
                    putExtra(Constants.SELECTED_BORWELL_ID,
                        table.id
                    )
                    putExtra(Constants.MARKER_LATITUDE,
                        rr.selectedWellLatitude
                    )
                    putExtra(Constants.MARKER_LONGITUDE,
                        rr.selectedWellLongitude
                    )
                }
                rr.startActivity(intent)
                // Finishing rr here means Back from the preview skips it.
                rr.finish()
            }, 300L)
    }
}
