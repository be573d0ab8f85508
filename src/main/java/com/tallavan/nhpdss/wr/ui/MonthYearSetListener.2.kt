package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class MonthYearSetListener internal constructor(
    private val editBw: EditBwUI,
    private val year: Ref.IntRef
) : MonthPickerDialog.OnDateSetListener {
    /**
     * The month is ignored. The year is shown and written to the shared ref for the caller.
     */
    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
        editBw.binding.tvSinkYear.text = selectedYear.toString()
        year.element = selectedYear
    }
}
