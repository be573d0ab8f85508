/*
 * Returns a Chip's label text; a non-Chip view or non-String text throws ClassCastException.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

internal object ChipText26 : (View) -> CharSequence {
    override fun invoke(it: View): CharSequence {
        return (it as Chip).text as String
    }
}
