/*
 * Returns a Chip's text; the view must be a Chip holding String text.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

internal object ChipTextGetter8 : (View) -> CharSequence {
    override fun invoke(view: View): CharSequence = (view as Chip).text as String
}
