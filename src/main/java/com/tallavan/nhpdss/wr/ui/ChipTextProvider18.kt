/*
 * Returns a Chip view's label; a non-Chip view or non-String text throws ClassCastException.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

internal object ChipTextProvider18 : Function1<View, CharSequence> {
    override fun invoke(p1: View): CharSequence {
        return (p1 as Chip).text as String
    }
}
