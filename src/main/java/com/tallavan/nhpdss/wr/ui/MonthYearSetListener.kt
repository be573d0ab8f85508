package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class MonthYearSetListener(private val ur: AddBwUR, private val year: Ref.IntRef) : MonthPickerDialog.OnDateSetListener {
    /**
     * Month is dropped, and the year updates both the field and the shared year.
     */
    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
        ur.binding.tvSinkYear.setText("$selectedYear")
        year.element = selectedYear
    }
}
