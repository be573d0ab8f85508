/*
 * Reads a Chip's label as a String; any other view or text type throws ClassCastException.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

object ChipTextGetter20 : (View) -> CharSequence {
    override fun invoke(it: View): CharSequence {
        return (it as Chip).text as String
    }
}
