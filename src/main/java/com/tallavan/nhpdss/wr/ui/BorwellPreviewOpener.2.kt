package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants

internal class BorwellPreviewOpener(private val ui: AddBwUI) : (BorwellTable?) -> Unit {
    override fun invoke(it: BorwellTable?) {
        // A null row does nothing, so no preview opens and this screen stays.
        it?.let {
            val handler = Handler(Looper.getMainLooper())
            // After 300 ms on the main thread, the preview opens with this row's id and the
            // selected coordinates; this screen then finishes.
            handler.postDelayed({
                Intent(ui, BorwellPreview::class.java).also { borwellPreview ->
                    borwellPreview.putExtra(
                        Constants.SELECTED_BORWELL_ID,
                        it.id
                    )
                    borwellPreview.putExtra(
                        Constants.MARKER_LATITUDE,
                        ui.selectedWellLatitude
                    )
                    borwellPreview.putExtra(
                        Constants.MARKER_LONGITUDE,
                        ui.selectedWellLongitude
                    )
                    ui.startActivity(borwellPreview)
                    ui.finish()
                }
            }, 300L)
        }
    }
}
