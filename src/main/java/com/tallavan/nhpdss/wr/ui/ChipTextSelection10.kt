/*
 * Returns a Chip view's label; non-Chip views or non-String text throw ClassCastException.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

object ChipTextSelection10 : Function1<View, CharSequence> {
    override fun invoke(it: View): CharSequence = (it as Chip).text as String
}
