package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class YearPickerListener(
    private val ri: AddBwRI,
    private val year: Ref.IntRef,
) : MonthPickerDialog.OnDateSetListener {
    /**
     * The month is ignored; the year updates both the label and the caller's shared ref.
     */
    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
        ri.binding.tvSinkYear.text = selectedYear.toString()
        year.element = selectedYear
    }
}
