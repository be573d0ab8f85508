/*
 * Maps a view, which must be a Chip, to that chip's text.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

object ChipTextMapper4 : (View) -> CharSequence {
    override fun invoke(view: View): CharSequence {
        return (view as Chip).text as String
    }
}
