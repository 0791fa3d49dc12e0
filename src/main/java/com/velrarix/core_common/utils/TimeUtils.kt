package com.velrarix.core_common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间工具: millisecond times and date strings in the device's time zone.
 */
object TimeUtils {

    /** Pattern of the date-time strings the server sends and receives. */
    const val PATTERN_DEFAULT = "yyyy-MM-dd HH:mm:ss"

    private fun formatter(pattern: String) =
        SimpleDateFormat(pattern.ifEmpty { PATTERN_DEFAULT }, Locale.getDefault())

    @JvmStatic
    fun format(millis: Long?, pattern: String): String = formatter(pattern).format(Date(millis ?: 0L))

    @JvmStatic
    fun format(date: Date, pattern: String): String = formatter(pattern).format(date)

    /** An empty pattern stands for [PATTERN_DEFAULT]. */
    @JvmStatic
    fun formatStringWithFormat(date: Date, pattern: String): String = format(date, pattern)

    @JvmStatic
    fun formatDefault(date: Date): String = format(date, PATTERN_DEFAULT)

    @JvmStatic
    fun formatDefault(millis: Long?): String = format(millis, "yyyy-MM-dd HH:mm")

    @JvmStatic
    fun formatDefaultYMDHMS(millis: Long?): String = format(millis, PATTERN_DEFAULT)

    @JvmStatic
    fun format2yyyyMMddHHmmss(millis: Long): String = format(millis, "yyyyMMddHHmmss")

    @JvmStatic
    fun getDateToString(millis: Long?): String = format(millis, "yyyy-MM-dd")

    @JvmStatic
    fun getDateToString(date: Date): String = format(date, "yyyy-MM-dd")

    @JvmStatic
    fun getDateToString2(millis: Long?): String = format(millis, "yyyy年MM月dd日")

    @JvmStatic
    fun getDateToString3(millis: Long?): String = format(millis, "yyyy-MM-dd HH:mm")

    @JvmStatic
    fun getDateToStringHHmm(millis: Long): String = format(millis, "HH:mm")

    @JvmStatic
    fun getDateToStringMMddHHmm(millis: Long?): String = format(millis, "MM-dd HH:mm")

    /** Key of a day in the record calendars: year, month and day without leading zeros ("2024-3-7"). */
    @JvmStatic
    fun getDateToYYYYmDString(millis: Long): String = format(millis, "yyyy-M-d")

    /** Parses [text] with [pattern] (empty: [PATTERN_DEFAULT]); null or unparsable text gives 0. */
    @JvmStatic
    fun getDataStrToLongWithFormat(text: String?, pattern: String): Long {
        if (text.isNullOrEmpty()) return 0L
        return try {
            formatter(pattern).parse(text)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /** Parses a server date-time, with or without seconds; null or unparsable text gives 0. */
    @JvmStatic
    fun getDataStrToLong(text: String?): Long =
        getDataStrToLongWithFormat(text, PATTERN_DEFAULT).takeIf { it != 0L }
            ?: getDataStrToLongWithFormat(text, "yyyy-MM-dd HH:mm")

    @JvmStatic
    fun getDataByStr(text: String): Date = Date(getDataStrToLong(text))

    /** Reads [text] with [pattern] and gives the day as "yyyy-MM-dd"; unparsable text is returned as it is. */
    @JvmStatic
    fun getStringToDate(text: String, pattern: String): String {
        val millis = getDataStrToLongWithFormat(text, pattern)
        return if (millis == 0L) text else getDateToString(millis)
    }

    /** Today at [hour]:[minute]:00. */
    @JvmStatic
    fun getDateByHourMinute(hour: Int, minute: Int): Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** Hour of day and minute of [millis]. */
    @JvmStatic
    fun getHourMinute(millis: Long): Pair<Int, Int> {
        val calendar = calendar(millis)
        return calendar.get(Calendar.HOUR_OF_DAY) to calendar.get(Calendar.MINUTE)
    }

    /** "07:30" (seconds, if any, are ignored) gives 7 to 30; a missing part is 0. */
    @JvmStatic
    fun getHourMinuteByHHMM(hhmm: String?): Pair<Int, Int> {
        val parts = hhmm.orEmpty().split(":")
        return (parts.getOrNull(0)?.trim()?.toIntOrNull() ?: 0) to (parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0)
    }

    /** [millis] moved by [amount] units of the Calendar [field], e.g. (now, Calendar.YEAR, -18). */
    @JvmStatic
    fun distanceMillis(millis: Long, field: Int, amount: Int): Long =
        calendar(millis).apply { add(field, amount) }.timeInMillis

    @JvmStatic
    fun getYear(millis: Long): Int = calendar(millis).get(Calendar.YEAR)

    /** Month of the year, 1 to 12. */
    @JvmStatic
    fun getMonth(millis: Long): Int = calendar(millis).get(Calendar.MONTH) + 1

    @JvmStatic
    fun getDayOfMonth(millis: Long): Int = calendar(millis).get(Calendar.DAY_OF_MONTH)

    /**
     * A duration as hours, minutes and seconds, hours not wrapping at a day: 3,723,000 ms gives
     * "01时02分03秒" ([chinese]) or "01:02:03"; a negative duration counts as 0.
     */
    @JvmStatic
    fun millisecondsConvertToHMS(millis: Long, chinese: Boolean): String {
        val seconds = maxOf(millis, 0L) / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (chinese) "%02d时%02d分%02d秒".format(h, m, s) else "%02d:%02d:%02d".format(h, m, s)
    }

    /** Like [millisecondsConvertToHMS] with whole days first: "1天01时02分03秒" or "1天 01:02:03". */
    @JvmStatic
    fun formatTimeDHMS(millis: Long, chinese: Boolean): String {
        val dayMillis = 24 * 3600 * 1000L
        val days = maxOf(millis, 0L) / dayMillis
        val rest = millisecondsConvertToHMS(maxOf(millis, 0L) % dayMillis, chinese)
        return if (chinese) "${days}天$rest" else "${days}天 $rest"
    }

    private fun calendar(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }
}
