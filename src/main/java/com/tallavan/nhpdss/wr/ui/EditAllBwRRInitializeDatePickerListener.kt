/*
 * Handles a month-picker result by showing only the chosen year in tvSinkYear and storing it in
 * the shared year box.
 */
package com.tallavan.nhpdss.wr.ui

import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class EditAllBwRRInitializeDatePickerListener(
    private val editAllBwRR: EditAllBwRR,
    private val year: Ref.IntRef
) : MonthPickerDialog.OnDateSetListener {
    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
        editAllBwRR.binding.tvSinkYear.setText(selectedYear.toString())
        // The selected month is dropped, and the caller holding this IntRef sees the new year.
        year.element = selectedYear
    }
}
