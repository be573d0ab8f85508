package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class EditAllBwRIInitializeDatePickerDialog2Builder1(private val activity: EditAllBwRI, private val year: Ref.IntRef) : MonthPickerDialog.OnDateSetListener {
    /**
     * The month is ignored. The shared ref lets the creator read the latest picked year.
     */
    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
        activity.binding.tvSinkYear.text = selectedYear.toString()
        year.element=selectedYear
    }
}
