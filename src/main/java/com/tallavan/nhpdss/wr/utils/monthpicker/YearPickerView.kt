package com.tallavan.nhpdss.wr.utils.monthpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * Wheel of the years from minValue to maxValue; value is the chosen year.
 */
class YearPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    fun setRange(minYear: Int, maxYear: Int, year: Int) {
        minValue = minYear
        maxValue = maxYear
        wrapSelectorWheel = false
        value = year.coerceIn(minYear, maxYear)
    }
}
