/*
 * Pins what DateTimeUtils' formatters produce, and how the compact parser reads, for one fixed
 * local time.
 */
package com.example.common_tools.utils

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Date formatting and parsing as the screens and the device frames use them. */
@RunWith(RobolectricTestRunner::class)
class DateTimeUtilsTest {
    /**
     * clear() zeroes the milliseconds and every field not set, so the value is exactly the given
     * local time and the round trip below can compare millis exactly.
     */
    private val millis = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 5, 14, 7, 9) }.timeInMillis

    @Test
    fun formatsEpochMillisWithThePatternOrTheFullDefault() {
        assertEquals("2024.03.05", DateTimeUtils.format(millis, "yyyy.MM.dd"))
        assertEquals("2024-03", DateTimeUtils.getLongToDataStr(millis, "yyyy-MM"))
        // An empty pattern falls back to the full date and time form.
        assertEquals("2024-03-05 14:07:09", DateTimeUtils.getLongToDataStr(millis, ""))
        assertEquals("2024-03-05", DateTimeUtils.getDateToString(millis))
    }

    @Test
    fun writesAndReadsTheCompactDeviceTime() {
        assertEquals("20240305140709", DateTimeUtils.format2yyyyMMddHHmmss(millis))
        assertEquals(millis, DateTimeUtils.parseYyyyMMddHHmmss("20240305140709").time)
        // Text that is not in the compact form yields null rather than throwing.
        assertNull(DateTimeUtils.parseYyyyMMddHHmmss("2024-03-05"))
    }
}
