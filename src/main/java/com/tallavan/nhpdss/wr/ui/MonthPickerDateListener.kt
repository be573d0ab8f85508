package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class MonthPickerDateListener(
    private val editBwRR: EditBwRR, private val year: Ref.IntRef
) : MonthPickerDialog.OnDateSetListener {
    /**
     * Only the year is kept; selectedMonth is dropped.
     */
    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
        editBwRR.binding.tvSinkYear.text = selectedYear.toString()
        // The shared IntRef lets the enclosing code read the picked year later.
        year.element = selectedYear
    }
}
