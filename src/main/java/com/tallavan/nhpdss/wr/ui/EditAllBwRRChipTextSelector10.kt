/*
 * Maps a view, which must be a Chip, to its label text as a String.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

object EditAllBwRRChipTextSelector10 : (View) -> CharSequence {
    override fun invoke(p0: View): CharSequence = (p0 as Chip).text as String
}
