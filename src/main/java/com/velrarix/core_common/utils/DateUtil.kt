/*
 * Calendar helpers: a day count per month using the Gregorian leap-year rule, and top-level
 * readers that pull single fields out of a Date.
 */
package com.velrarix.core_common.utils

import java.util.Calendar
import java.util.Date

object DateUtil {

    fun getDayCountOfMonth(year: Int, month: Int): Int {
        return when (month) {
            2 -> {
                // && binds tighter than ||, so the rule reads as divisible by 4 but not by 100, or
                // divisible by 400; for example, 2024 and 2000 give 29, while 1900 gives 28.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    29
                } else {
                    28
                }
            }

            4, 6, 9, 11 -> {
                30
            }

            else -> {
                // Every other month value gets 31, including values outside 1 to 12 such as 0 or
                // 13.
                31
            }
        }
    }

}

// Fields of a date in the default time zone, as the pickers show them (month 1 to 12).
private fun Date.field(field: Int): Int = Calendar.getInstance().also { it.time = this }.get(field)

fun getYearr(date: Date): Int = date.field(Calendar.YEAR)

fun getMonthh(date: Date): Int = date.field(Calendar.MONTH) + 1

fun getDayOfMonth(date: Date): Int = date.field(Calendar.DAY_OF_MONTH)

fun getHour(date: Date): Int = date.field(Calendar.HOUR_OF_DAY)

fun getMinute(date: Date): Int = date.field(Calendar.MINUTE)

fun getSecond(date: Date): Int = date.field(Calendar.SECOND)
