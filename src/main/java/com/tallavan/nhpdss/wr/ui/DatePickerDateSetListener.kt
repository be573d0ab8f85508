package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

internal class DatePickerDateSetListener(
    private val activity: EditAllBwUI,
    private val year: Ref.IntRef
) : MonthPickerDialog.OnDateSetListener {

    /**
     * The month is ignored. The year goes to the field and to the shared IntRef.
     */
    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
        activity.binding.tvSinkYear.setText(selectedYear.toString())
        year.element = selectedYear
    }

}
