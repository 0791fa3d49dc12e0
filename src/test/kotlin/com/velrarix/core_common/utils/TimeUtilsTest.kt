/*
 * Checks TimeUtils conversions between local date fields, epoch milliseconds and strings. The
 * default time zone is set to Asia/Shanghai before each test, so the times built here and the
 * strings formatted back agree on the same zone. march7 is built from the default Calendar; its
 * milliseconds come from the current clock, and none of the formats checked here show them.
 */
package com.velrarix.core_common.utils

import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class TimeUtilsTest {

    private val march7 by lazy { Calendar.getInstance().apply { set(2024, Calendar.MARCH, 7, 9, 5, 3) }.timeInMillis }

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
    }

    @Test
    fun remindTimeSentToServerReadsBackAsTheSameHourAndMinute() {
        // Remind view models send formatDefault(getDateByHourMinute(h, m)); the work screens read
        // serviceTime back with getDataStrToLong and getHourMinute.
        val sent = TimeUtils.formatDefault(TimeUtils.getDateByHourMinute(8, 5))
        // The string sent is parsed back to millis and split again, so 8:05 must survive the round
        // trip.
        assertEquals(8 to 5, TimeUtils.getHourMinute(TimeUtils.getDataStrToLong(sent)))
        assertEquals(21 to 40, TimeUtils.getHourMinute(TimeUtils.getDataStrToLong("2024-03-07 21:40")))
    }

    @Test
    fun unreadableTimesGiveZero() {
        assertEquals(0L, TimeUtils.getDataStrToLong(null))
        // A string that does not fit the pattern gives 0 rather than throwing.
        assertEquals(0L, TimeUtils.getDataStrToLongWithFormat("07:30", "yyyy-MM-dd HH:mm"))
    }

    @Test
    fun combTimeBoundsSplitIntoHourAndMinute() {
        assertEquals(7 to 30, TimeUtils.getHourMinuteByHHMM("07:30"))
        // A seconds part is ignored, and null gives 0 to 0.
        assertEquals(22 to 0, TimeUtils.getHourMinuteByHHMM("22:00:00"))
        assertEquals(0 to 0, TimeUtils.getHourMinuteByHHMM(null))
    }

    @Test
    fun calendarKeysAndDeviceTimestamp() {
        // Month and day are not padded here, while the next format pads every field. getMonth
        // counts from 1, giving 3 where Calendar.MARCH is 2.
        assertEquals("2024-3-7", TimeUtils.getDateToYYYYmDString(march7))
        assertEquals("20240307090503", TimeUtils.format2yyyyMMddHHmmss(march7))
        assertEquals(3, TimeUtils.getMonth(march7))
    }

    @Test
    fun ageLimitMovesByCalendarYears() {
        // The shift is by calendar field: 18 years back from 2024-03-07 lands on 2006-03-07,
        // whatever the leap days in between.
        val eighteenYearsBefore = TimeUtils.distanceMillis(march7, Calendar.YEAR, -18)
        assertEquals("2006-03-07", TimeUtils.getDateToString(eighteenYearsBefore))
    }

    @Test
    fun countdownsDoNotWrapHoursAndNeverGoNegative() {
        // 3,723,000 ms is 1 h 2 min 3 s. 26 h stays 26 instead of wrapping to 02, and a negative
        // value shows as zero.
        assertEquals("01时02分03秒", TimeUtils.millisecondsConvertToHMS(3_723_000, true))
        assertEquals("26:00:00", TimeUtils.millisecondsConvertToHMS(26 * 3_600_000L, false))
        assertEquals("00时00分00秒", TimeUtils.millisecondsConvertToHMS(-5_000, true))
        // With a day field, the same 26 h splits into 1 day and 2 hours.
        assertEquals("1天02时00分00秒", TimeUtils.formatTimeDHMS(26 * 3_600_000L, true))
    }
}
