package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class YearSetListener(
    private val activity: AddBwRR,
    private val year: Ref.IntRef
) : MonthPickerDialog.OnDateSetListener {

    override fun onDateSet(
        selectedMonth: Int,
        selectedYear: Int
    ) {
        // selectedMonth is ignored; the year alone is shown and written to year.
        val formatted = "$selectedYear"
        activity.binding.tvSinkYear.setText(formatted)
        year.element = selectedYear
    }
}
