/*
 * Reads a Chip's text. It throws ClassCastException unless the view is a Chip whose text is a
 * String.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

object ChipTextSelector10 : (View) -> CharSequence {
    override fun invoke(view: View): CharSequence {
        return (view as Chip).text as String
    }
}
