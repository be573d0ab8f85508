/*
 * Reads the label of a View by casting it to Chip and its text to String; any other View or
 * non-String text throws ClassCastException.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

internal object EditAllBwURChipText2: Function1<View, CharSequence> {
    override fun invoke(it: View): CharSequence = (it as Chip).text as String
}
