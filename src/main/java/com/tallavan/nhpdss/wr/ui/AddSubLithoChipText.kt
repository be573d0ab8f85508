/*
 * Maps a view, cast to Chip, to its label text, itself cast to String.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

internal object AddSubLithoChipText : Function1<View, CharSequence> {
    override fun invoke(it: View): CharSequence {
        return (it as Chip).text as String
    }
}
