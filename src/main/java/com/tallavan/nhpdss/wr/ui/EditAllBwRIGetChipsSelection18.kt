/*
 * Maps a view to its label text; the view must be a Chip whose text is a plain String.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

object EditAllBwRIGetChipsSelection18 : (View) -> CharSequence {
    override fun invoke(view: View): CharSequence = (view as Chip).text as String
}
