/*
 * setup fills a single-choice list with the locale's month names, checks the given month, sets the
 * year wheel's range and value, and wires the buttons. OK reports (month, year) to onSet, and
 * Cancel calls onCancel.
 */
package com.tallavan.nhpdss.wr.utils.monthpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import com.tallavan.nhpdss.databinding.MonthPickerViewBinding
import java.text.DateFormatSymbols

/**
 * The body of MonthPickerDialog: a month list, a year wheel and OK / Cancel.
 */
class MonthPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = MonthPickerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** month is 0-based; with yearOnly the month list is hidden and month passes back unchanged. */
    fun setup(year: Int, month: Int, minYear: Int, maxYear: Int, yearOnly: Boolean,
              onSet: (month: Int, year: Int) -> Unit, onCancel: () -> Unit) {
        // DateFormatSymbols.months has 13 entries, the last one empty for 12-month calendars;
        // dropping the empty ones leaves list positions 0..11 matching the 0-based month.
        val months = DateFormatSymbols.getInstance().months.filter { it.isNotEmpty() }
        binding.listview.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, months)
        binding.listview.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Out-of-range months are clamped onto the list, so 14 checks December (11) and -1 checks
        // January (0).
        binding.listview.setItemChecked(month.coerceIn(0, months.size - 1), true)
        binding.listview.visibility = if (yearOnly) View.GONE else View.VISIBLE
        binding.yearView.setRange(minYear, maxYear, year)
        binding.okAction.setText(android.R.string.ok)
        binding.cancelAction.setText(android.R.string.cancel)
        binding.okAction.setOnClickListener {
            // checkedItemPosition serves as the month because the list order is the calendar
            // order.
            onSet(if (yearOnly) month else binding.listview.checkedItemPosition, binding.yearView.value)
        }
        binding.cancelAction.setOnClickListener { onCancel() }
    }
}
