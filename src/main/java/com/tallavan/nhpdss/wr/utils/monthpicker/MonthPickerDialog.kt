/*
 * Builder collects the options; build() creates the dialog, whose init inflates the layout and
 * hands the year, month, range and mode to MonthPickerView.setup. OK calls the listener with the
 * choice and then dismisses; Cancel only dismisses.
 */
package com.tallavan.nhpdss.wr.utils.monthpicker

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.tallavan.nhpdss.databinding.MonthPickerDialogBinding

/**
 * Dialog to pick a month and year, or only a year. Built with Builder; OK reports the choice to
 * the OnDateSetListener and closes.
 */
class MonthPickerDialog private constructor(builder: Builder) : AlertDialog(builder.context) {

    fun interface OnDateSetListener {
        fun onDateSet(selectedMonth: Int, selectedYear: Int)
    }

    init {
        val binding = MonthPickerDialogBinding.inflate(LayoutInflater.from(builder.context))
        // The listener runs before dismiss(), so it gets the choice while the dialog is still
        // showing.
        binding.monthPicker.setup(builder.year, builder.month, builder.minYear, builder.maxYear, builder.yearOnly,
            { month, year -> builder.listener.onDateSet(month, year); dismiss() }, { dismiss() })
        setView(binding.root)
        builder.title?.let { setTitle(it) }
    }

    class Builder(
        internal val context: Context,
        internal val listener: OnDateSetListener,
        internal val year: Int,
        internal val month: Int
    ) {
        /**
         * These defaults apply unless setYearRange is called; the starting year is clamped into
         * the range by the year wheel.
         */
        internal var minYear = 1900
        internal var maxYear = 2100
        internal var yearOnly = false
        internal var title: String? = null

        /**
         * Each option returns the same Builder through apply, so calls can be chained before
         * build().
         */
        fun showYearOnly() = apply { yearOnly = true }

        fun setYearRange(minYear: Int, maxYear: Int) = apply {
            this.minYear = minYear
            this.maxYear = maxYear
        }

        fun setTitle(title: String) = apply { this.title = title }

        fun build() = MonthPickerDialog(this)
    }
}
