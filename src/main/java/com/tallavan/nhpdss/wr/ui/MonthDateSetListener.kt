package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class MonthDateSetListener(private val ui: AddBwUI, private val year: Ref.IntRef) : MonthPickerDialog.OnDateSetListener {
    override fun onDateSet(
        selectedMonth: Int,
        selectedYear: Int,
    ) {
        // Only the year is kept, both in the field and the shared IntRef; the month is dropped.
        ui.binding.tvSinkYear.setText("$selectedYear")
        year.element = selectedYear
    }
}
