/*
 * Converts between date text, Date objects and epoch milliseconds, using one shared set of
 * SimpleDateFormat instances held in this object. getFormat and getFormatWithTime map a short
 * pattern code such as "d-M-Y" to a date-only formatter or to one with a time appended. The
 * helpers that take such a code parse, format and compare through those two lookups. Other helpers
 * strip the time of day from "now", move a Calendar to month or week bounds, or shift it back by
 * days. setTime applies this to three EditText fields: it checks a picked start time and fills an
 * end time from a stored meeting duration.
 */
package com.tallavan.nhpdss.wr.utils

import android.content.Context
import android.util.Log
import android.widget.EditText
import com.tallavan.nhpdss.R
import java.sql.Time
import java.text.Format
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Each formatter below is created with the device default locale and time zone, so month names
 * (MMM, MMMM) and the a marker follow the device language; only hh_mm_a_time is fixed to English.
 */
object DateUtill {
    var yyyyMMddHmmssDateFormate = SimpleDateFormat("yyyy-MM-dd H:mm:ss")
    var dd_MM_yyyy_min = SimpleDateFormat("dd-MM-yyyy")
    var dd_MMM_yyyy_min = SimpleDateFormat("dd-MMM-yyyy")
    var dd_MMMM_yyyy_min = SimpleDateFormat("dd-MMMM-yyyy")
    var yyyy_MM_dd_min = SimpleDateFormat("yyyy-MM-dd")

    var dd_MM_yyyy_div = SimpleDateFormat("dd/MM/yyyy")
    var dd_MMM_yyyy_div = SimpleDateFormat("dd/MMM/yyyy")
    var dd_MMMM_yyyy_div = SimpleDateFormat("dd/MMMM/yyyy")
    var yyyy_MM_dd_div = SimpleDateFormat("yyyy/MM/dd")

    var dd_MM_yyyy_dot = SimpleDateFormat("dd.MM.yyyy")
    var dd_MMM_yyyy_dot = SimpleDateFormat("dd.MMM.yyyy")
    var dd_MMMM_yyyy_dot = SimpleDateFormat("dd.MMMM.yyyy")
    var yyyy_MM_dd_dot = SimpleDateFormat("yyyy.MM.dd")
    var yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd")


    /**
     * These variants use hh (1 to 12) plus an AM/PM marker, while yyyy_MM_dd_hh_mm_ss further down
     * uses HH (0 to 23).
     */
    var dd_MMMM_yyyy_hhmma_min = SimpleDateFormat("dd-MMMM-yyyy hh:mm a")
    var dd_MMM_yyyy_hhmma_min = SimpleDateFormat("dd-MMM-yyyy hh:mm a")
    var dd_MM_yyyy_hhmma_min = SimpleDateFormat("dd-MM-yyyy hh:mm a")
    var yyyy_MM_dd_hhmma_min = SimpleDateFormat("yyyy-MM-dd hh:mm a")

    var dd_MMMM_yyyy_hhmma_div = SimpleDateFormat("dd/MMMM/yyyy hh:mm a")
    var dd_MMM_yyyy_hhmma_div = SimpleDateFormat("dd/MMM/yyyy hh:mm a")
    var dd_MM_yyyy_hhmma_div = SimpleDateFormat("dd/MM/yyyy hh:mm a")
    var yyyy_MM_dd_hhmma_div = SimpleDateFormat("yyyy/MM/dd hh:mm a")

    var dd_MMMM_yyyy_hhmma_dot = SimpleDateFormat("dd.MMMM.yyyy hh:mm a")
    var dd_MMM_yyyy_hhmma_dot = SimpleDateFormat("dd.MMM.yyyy hh:mm a")
    var dd_MM_yyyy_hhmma_dot = SimpleDateFormat("dd.MM.yyyy hh:mm a")
    var yyyy_MM_dd_hhmma_dot = SimpleDateFormat("yyyy.MM.dd hh:mm a")
    var dd = SimpleDateFormat("dd")
    var MMMM = SimpleDateFormat("MMMM")
    var yyyy = SimpleDateFormat("yyyy")
    var MM = SimpleDateFormat("MM")


    var dd_MMMM_yyyy_dateFormat = SimpleDateFormat("dd-MMMM-yyyy")
    var yyyy_MM_dd_dateFormat = SimpleDateFormat("yyyy-MM-dd")
    var dd_MM_yyyy = SimpleDateFormat("dd-MM-yyyy")
    var yyyy_MM_dd_hh_mm_ss = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var dd_MMM_yyyy = SimpleDateFormat("dd-MMM-yyyy")
    var hh_mm_a_time: Format = SimpleDateFormat("hh:mm a", Locale.ENGLISH)

    /**
     * Formats the current moment with the chosen date-only pattern and parses it back, which drops
     * the time, so 14:35 today becomes 00:00 today; if that round trip throws, the current time is
     * returned unchanged.
     */
    fun getCurrentDateFormated(dateformate: String?): Date {
        val cal: Calendar =
            Calendar.getInstance(Locale.ENGLISH)
        try {
            cal.time = getFormat(dateformate).parse(
                getFormat(dateformate).format(cal.time)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cal.time
    }

    /**
     * Returns epoch milliseconds of the parsed text; if parsing throws, the initial 0L comes back,
     * and if expectedFormat is null the result is null.
     */
    fun dateFormater(dateFromJSON: String?, expectedFormat: SimpleDateFormat?): Long? {
        var date: Date? = null
        Log.e(javaClass.simpleName, "dateFormater: $dateFromJSON")
        var timeInLong: Long? = 0L
        try {
            date = expectedFormat?.parse(dateFromJSON)
            expectedFormat?.format(date)
            timeInLong = date?.time
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return timeInLong
    }

    fun getStringToDateFormated(dateformate: String?): Long? {
        Log.e(javaClass.simpleName, "getStringToDateFormated: $dateformate")
        // 'Z' is quoted, so it is matched as a literal letter and the text is read in UTC.
        val sourceSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        sourceSdf.timeZone = TimeZone.getTimeZone("UTC")
        var sourceDate: Date? = null
        try {
            // On ParseException sourceDate stays null, so the method returns null rather than a
            // time.
            sourceDate = sourceSdf.parse(dateformate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return sourceDate?.time
    }

    /**
     * True when meetDate is before or equal to SelectedDate parsed at midnight, so a meetDate
     * later that same day counts as after and gives false; a parse failure also gives false.
     */
    fun selectedDateFC(dateformate: String?, meetDate: Date, SelectedDate: String?): Boolean {
        var flage = false

        try {
            val selectedDtae = getFormat(dateformate).parse(SelectedDate)
            if (meetDate.before(selectedDtae) || meetDate == selectedDtae) {
                flage = true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return flage
    }

    /**
     * In the codes, d is the day, m a numeric month, M a short month name, F a full month name and
     * Y a four-digit year, and the separator carries over. Any other code, including null, falls
     * back to dd-MMM-yyyy.
     */
    fun getFormat(dateformate: String?): SimpleDateFormat {
        when (dateformate) {
            "d-m-Y" -> return dd_MM_yyyy_min
            "d/m/Y" -> return dd_MM_yyyy_div
            "d.m.Y" -> return dd_MM_yyyy_dot
            "d-M-Y" -> return dd_MMM_yyyy_min
            "d/M/Y" -> return dd_MMM_yyyy_div
            "d.M.Y" -> return dd_MMM_yyyy_dot
            "d-F-Y" -> return dd_MMMM_yyyy_min
            "d/F/Y" -> return dd_MMMM_yyyy_div
            "d.F.Y" -> return dd_MMMM_yyyy_dot
            "Y-m-d" -> return yyyy_MM_dd_min
            "Y/m/d" -> return yyyy_MM_dd_div
            "Y.m.d" -> return yyyy_MM_dd_dot
        }
        return dd_MMM_yyyy_min
    }

    /**
     * The same codes, mapped to the variant with " hh:mm a" appended; the fallback is likewise
     * dd-MMM-yyyy with time.
     */
    fun getFormatWithTime(dateformate: String?): SimpleDateFormat {
        when (dateformate) {
            "d-m-Y" -> return dd_MM_yyyy_hhmma_min
            "d/m/Y" -> return dd_MM_yyyy_hhmma_div
            "d.m.Y" -> return dd_MM_yyyy_hhmma_dot
            "d-M-Y" -> return dd_MMM_yyyy_hhmma_min
            "d/M/Y" -> return dd_MMM_yyyy_hhmma_div
            "d.M.Y" -> return dd_MMM_yyyy_hhmma_dot
            "d-F-Y" -> return dd_MMMM_yyyy_hhmma_min
            "d/F/Y" -> return dd_MMMM_yyyy_hhmma_div
            "d.F.Y" -> return dd_MMMM_yyyy_hhmma_dot
            "Y-m-d" -> return yyyy_MM_dd_hhmma_min
            "Y/m/d" -> return yyyy_MM_dd_hhmma_div
            "Y.m.d" -> return yyyy_MM_dd_hhmma_dot
        }
        return dd_MMM_yyyy_hhmma_min
    }

    @Throws(ParseException::class)
    fun getFormatedDateTime(dateformate: String?, dateStr: String, time: String): Date {
        // Date and time are joined with one space, so time must match hh:mm a, such as "09:30 AM",
        // or a ParseException is thrown.
        return getFormatWithTime(dateformate).parse("$dateStr $time")
    }

    @Throws(ParseException::class)
    fun getFormatedDateTimeStr(dateformate: String?, dateStr: String, time: String): String {
        // Parsing and then re-formatting with the same pattern gives back the text in canonical
        // form, with fields zero-padded, so an hour of 9 comes back as 09.
        return getFormatWithTime(dateformate).format(getFormatedDateTime(dateformate, dateStr, time))
    }

    @Throws(ParseException::class)
    fun getFormatedDate(dateformate: String?, dateStr: String?): Date {
        return getFormat(dateformate).parse(dateStr)
    }

    fun getFormatedDateStr(dateformate: String?, dateStr: String?): String {
        // A ParseException from getFormatedDate is not caught here and reaches the caller.
        return getFormat(dateformate).format(getFormatedDate(dateformate, dateStr))
    }

    fun getStingByDateF(dateformate: String?, date: Date?): String? {
        return getFormat(dateformate).format(date)
    }

    /**
     * Takes today at midnight and subtracts passday days, so "7" gives midnight seven days ago.
     * passday.toInt() sits outside the try, so non-numeric text throws NumberFormatException to
     * the caller.
     */
    fun getDynamicDateBySetting(dateformate: String?, passday: String): Date {
        val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)// get current date time with Calendar()
        try {
            cal.time = getFormat(dateformate)
                .parse(getFormat(dateformate).format(cal.time))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cal.add(Calendar.DAY_OF_MONTH, -passday.toInt())
        return cal.time
    }

    /**
     * MM yields "01" to "12", so the result is 1 to 12, unlike the zero-based Calendar.MONTH.
     */
    fun getMonthInt(date: Date?): Int {
        val month: String = MM.format(date)
        return month.toInt()
    }

    fun getMonthName(date: Date?): String? {
        val cal = Calendar.getInstance()
        cal.time = date
        return MMMM.format(cal.time)
    }

    fun getYear(date: Date?): String? {
        val cal = Calendar.getInstance()
        cal.time = date
        return yyyy.format(cal.time)
    }

    /**
     * Setting DAY_OF_WEEK stays within the week as bounded by the calendar's first day of week,
     * which depends on the locale. Where weeks start on Sunday, a Sunday input therefore gives the
     * following Monday. The time of day is kept.
     */
    fun getWeekStartDate(date: Date?): Date? {
        val cal = Calendar.getInstance()
        cal.time = date
        cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        return cal.time
    }

    /**
     * Where weeks start on Monday, a Sunday input gives the Saturday before it; the time of day is
     * kept.
     */
    fun getWeekEndDate(date: Date?): Date? {
        val cal = Calendar.getInstance()
        cal.time = date
        cal[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
        return cal.time
    }

    /**
     * Only the day changes, so the time of day from the input survives.
     */
    fun firstDateOfMonth(date: Date?): Date? {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return calendar.time
    }

    /**
     * Both times are parsed on the same dateStr, and the result is true only when now lies between
     * them, inclusive at both ends; any parse failure gives false.
     */
    fun compareMeetingTimeCurrent(
        dateformate: String?,
        dateStr: String,
        startTime: String,
        endTime: String
    ): Boolean {
        var flage = false
        var starttTime: Date? = null
        var enddTime: Date? = null
        try {
            starttTime = getFormatedDateTime(dateformate, dateStr, startTime)
            enddTime = getFormatedDateTime(dateformate, dateStr, endTime)
            // Locale.UK affects only the calendar's week rules, not the instant, so this is simply
            // the current moment.
            val currentDate: Date = Calendar.getInstance(Locale.UK).time
            if (starttTime.compareTo(currentDate) <= 0 && enddTime.compareTo(currentDate) >= 0) {
                flage = true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return flage
    }

    /**
     * Strictly after now: a start equal to the current millisecond gives false.
     */
    fun compareTimeBeforeCurrent(dateformate: String?, dateStr: String, startTime: String): Boolean {
        var flage = false
        var startDTime: Date? = null
        try {
            startDTime = getFormatedDateTime(dateformate, dateStr, startTime)
            val currentDate: Date = Calendar.getInstance(Locale.UK).time
            if (startDTime.compareTo(currentDate) > 0) {
                flage = true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return flage
    }

    /**
     * Rewrites text in the stored pattern as yyyy-MM-dd; text that fails to parse is returned
     * exactly as given.
     */
    fun getYyyyMmDDFormate(dateformate: String?, dateStr: String?): String? {
        return try {
            yyyy_MM_dd.format(getFormatedDate(dateformate, dateStr))
        } catch (e: ParseException) {
            e.printStackTrace()
            return dateStr
        }
    }

    fun lastDateOfMonth(date: Date?): Date? {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // getActualMaximum follows the month's length, giving 28, 29, 30 or 31.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return calendar.time
    }


    /**
     * add carries across months and years, so three days back from the 2nd lands near the end of
     * the previous month; a negative preDate moves forward.
     */
    fun previousDate(date: Date?, preDate: Int): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.DAY_OF_MONTH, -preDate)
        return c.time
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday; if parsing fails, cal
     * still holds now, so today's weekday is returned.
     */
    fun getDay(date: String?): Int {
        val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)// get current date time with Calendar()
        try {
            cal.time = dd_MM_yyyy.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return cal[Calendar.DAY_OF_WEEK]
    }

    val currentDate: String
        get() {
            val cal: Calendar =
                Calendar.getInstance(Locale.ENGLISH)// get current date time with Calendar()
            return yyyy_MM_dd_hh_mm_ss.format(cal.time)
        }
    val currentDate2: Date
        get() {
            val cal: Calendar =
                Calendar.getInstance(Locale.ENGLISH)// get current date time with Calendar()
            return Calendar.getInstance(Locale.ENGLISH).time
        }


    val currentDate3: String
        get() {
            val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)// get current date time with Calendar()
            return yyyy_MM_dd_dateFormat.format(cal.time)
        }

    val currentTime: String
        get() {
            val cal: Calendar =
                Calendar.getInstance(Locale.ENGLISH)// get current date time with Calendar()
            return hh_mm_a_time.format(cal.time)
        }

    /**
     * The Time constructor carries out-of-range values over, so getTime(10, 75) reads "11:15 AM"
     * and hour 25 wraps to "01:00 AM"; setTime relies on this when adding the duration.
     */
    fun getTime(hr: Int, min: Int): String {
        val tme = Time(hr, min, 0) //seconds by default set to zero
        return hh_mm_a_time.format(tme)
    }

    private fun setTime(
        context: Context, et_date: EditText, et_start_time: EditText,
        et_end_time: EditText, hourOfDay: Int, minute: Int
    ) {

        Log.e("StartTime : ", "$hourOfDay hr $minute min")

        // The end time is cleared first, so a rejected start never leaves an end time from an
        // earlier pick.
        et_end_time.setText("")
        val formatted = getTime(hourOfDay, minute)


        // The check uses the date format stored in preferences and the date field's text, and it
        // passes only when the picked start is strictly in the future.
        if (compareTimeBeforeCurrent(
                Utill.LoadPrefString(context, context.getString(R.string.date_format)),
                et_date.text.toString(),
                formatted
            )
        ) {

            et_start_time.setText(formatted)

            Log.e(
                "Meeting Duration : ",
                "-" + Utill.LoadPrefString(context, context.getString(R.string.meeting_duration))
            )
            // The stored meeting duration is read as minutes and turned into hours, so 90 gives
            // 1.5.
            val duration =
                (Utill.LoadPrefString(context, context.getString(R.string.meeting_duration))!!
                    .toDouble() / 60)
            val hour = Utill.getPriceWithComma(duration, 2)
            Utill.showLog("Hour", hour)
            val hourParts = hour.split(".").toTypedArray()
            Utill.showLog("Length", "" + hourParts.size)
            var duHoure: Int
            var duMinuts: Int
            // If the hour text is "1.50", the parts are 1 and 50, and 50 becomes 30 minutes. A
            // start of 10:45 then totals 11 hr 75 min, which getTime shows as "12:15 PM". When the
            // text has no decimal part, the end field stays empty.
            if (hourParts.size >= 2) {
                duHoure = hourParts[0].toInt() // here get the houre
                duMinuts = hourParts[1].toInt() // here get the minuts value for add
                duMinuts = duMinuts * 60 / 100 // convert the hundredths of an hour to minutes

                val totalHour = duHoure + hourOfDay
                val totalmin = duMinuts + minute
                Utill.showLog("StarTime : ", "$hourOfDay hr $minute min")
                et_end_time.setText(getTime(totalHour, totalmin))
            }
        } else {
            // Reached both when the start is not after now and when the date or time text could
            // not be parsed, since the comparison returns false in either case.
            Utill.showToast(context, "You can not created meeting in past time")
        }
    }
}
