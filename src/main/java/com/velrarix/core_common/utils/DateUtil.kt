package com.velrarix.core_common.utils

object DateUtil {

    fun getDayCountOfMonth(year: Int, month: Int): Int {
        return when (month) {
            2 -> {
                // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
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
                // Month is 1-based; any value outside 1 to 12 also yields 31.
                31
            }
        }
    }

}
