package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class YearPickerListener(
    private val editBwRI: EditBwRI,
    private val year: Ref.IntRef
) :
    MonthPickerDialog.OnDateSetListener {

    /**
     * selectedMonth is unused; the year is shown and stored for the caller.
     */
    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
        editBwRI.binding.tvSinkYear.setText(selectedYear.toString())
        // Writing through the IntRef lets the creating code read the picked year.
        year.element = selectedYear
    }
}
