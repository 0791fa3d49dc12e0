package com.velrarix.work

import com.velrarix.feature_work.utils.HelmetUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The frame rules the controllers' parsing rests on: requests built, replies put together from notify chunks and split. */
@RunWith(RobolectricTestRunner::class)
class BleFrameRulesTest {
    @Test
    fun aRequestCarriesItsLengthKeyAndTrailer() {
        assertEquals("5A010101370101584D", HelmetUtils.generateCommand("37"))
        assertEquals("5A01010225010101584D", HelmetUtils.generateCommand("2501"))
    }

    @Test
    fun aReplySplitOverChunksIsPutTogetherAndTwoFramesAreSplit() {
        HelmetUtils.mReadDataCache = ""
        // the temperature reply 24.0 (00F0) in two notifications
        assertNull(HelmetUtils.getCompleteReadData("5A0101033300"))
        val whole = HelmetUtils.getCompleteReadData("F00101584D")
        assertEquals("5A0101033300F00101584D", whole)
        assertEquals("33", HelmetUtils.subKey(whole))
        assertEquals("00F0", HelmetUtils.subValue(whole))

        // two replies in one notification
        val two = HelmetUtils.getCompleteReadData("5A01010225010101584D5A01010210010101584D")
        assertArrayEquals(arrayOf("5A01010225010101584D", "5A01010210010101584D"), HelmetUtils.splitData(two))
        assertEquals("01", HelmetUtils.subValue(HelmetUtils.splitData(two)[1]))
    }

    @Test
    fun aChunkThatOpensNoFrameIsPassedOnAndTooShortAFrameWaits() {
        HelmetUtils.mReadDataCache = ""
        assertEquals("0102", HelmetUtils.getCompleteReadData("0102"))
        // 16 hex chars: shorter than the 18 a reply needs
        assertNull(HelmetUtils.getCompleteReadData("5A01010101584D"))
        HelmetUtils.mReadDataCache = ""
    }
}
