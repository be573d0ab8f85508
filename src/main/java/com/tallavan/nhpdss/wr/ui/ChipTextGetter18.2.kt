/*
 * Returns the view's text; the view must be a Chip and its text a String, or the cast throws
 * ClassCastException.
 */
package com.tallavan.nhpdss.wr.ui

import android.view.View
import com.google.android.material.chip.Chip

object ChipTextGetter18: Function1<View, CharSequence>{
    override fun invoke(view: View):CharSequence {
        return (view as Chip).text as String
    }
}
