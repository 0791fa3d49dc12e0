package com.example.common_tools.utils

import java.util.Calendar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hex and decimal conversions that the device frames are built and read with. */
@RunWith(RobolectricTestRunner::class)
class DeviceFrameConversionTest {
    @Test
    fun writesFieldValuesAsHexDigits() {
        // frame lengths, temperatures and work times: 0 stays one digit, 45 is 2D, 255 is FF
        assertEquals("0", DecimalUtils.get10To16(0))
        assertEquals("2D", DecimalUtils.get10To16(45))
        assertEquals("FF", DecimalUtils.get10To16(255))
        assertEquals("1E", DecimalUtils.getDecimalToHex(30))
    }

    @Test
    fun readsHexFieldsBackAsNumbers() {
        assertEquals(45, DecimalUtils.getHexToDecimal("2D"))
        assertEquals(3600, DecimalUtils.getHexToDecimal("0E10"))
        assertNull(DecimalUtils.getHexToDecimal("G1"))
    }

    @Test
    fun carriesTextAsUppercaseHexOfItsBytes() {
        // a device code or a phone number goes out as the hex of its ASCII bytes
        assertEquals("4341313233", DecimalUtils.toHexString("CA123"))
        assertEquals("0AFF", DecimalUtils.toHexString(byteArrayOf(0x0A, 0xFF.toByte())))
        assertArrayEquals(byteArrayOf(0x0A, 0xFF.toByte()), DecimalUtils.parseBytesTohexBytes("0AFF"))
        assertEquals("CA123", DecimalUtils.bytesToHexString("4341313233"))
    }

    @Test
    fun readsTheDeviceClockFromItsFrame() {
        // the device reports its time as the hex of "yyyyMMddHHmmss"
        val timeHex = DecimalUtils.toHexString("20241225083005")
        val date = DateTimeUtils.parseYyyyMMddHHmmss(DecimalUtils.bytesToHexString(timeHex))
        val expected = Calendar.getInstance().apply { clear(); set(2024, Calendar.DECEMBER, 25, 8, 30, 5) }
        assertEquals(expected.time, date)
    }
}
