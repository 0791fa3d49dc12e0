package com.example.common_tools.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the device frames and the amount fields rest on. */
@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {
    @Test
    fun padsFrameFieldsWithLeadingZeros() {
        // a one-digit hex byte becomes two digits; a field that is long enough stays as it is
        assertEquals("0A", StringUtils.addZeroForNum("A", 2))
        assertEquals("000012345", StringUtils.addZeroForNum("12345", 9))
        assertEquals("1234", StringUtils.addZeroForNum("1234", 2))
    }

    @Test
    fun acceptsAmountsWithAtMostTwoDecimals() {
        assertTrue(StringUtils.isMoney("12.34"))
        assertTrue(StringUtils.isMoney("12"))
        assertFalse(StringUtils.isMoney("12.345"))
        assertFalse(StringUtils.isMoney("1a"))
        assertFalse(StringUtils.isMoney(""))
    }
}
