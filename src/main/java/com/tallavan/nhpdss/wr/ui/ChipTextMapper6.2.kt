/*
 * Maps a view that must be a Chip to its text as a String.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

internal object ChipTextMapper6 : Function1<View, CharSequence> {

    override fun invoke(it: View): CharSequence {
        return (it as Chip).text as String
    }
}
