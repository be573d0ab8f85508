/*
 * Reads a Chip's label as text. Non-Chip views or non-String text throw ClassCastException.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

internal object EditLithoSetDataOnViews1Lambda2 : Function1<View, CharSequence> {
    override fun invoke(it: View): CharSequence {
        return (it as Chip).text as String
    }
}
