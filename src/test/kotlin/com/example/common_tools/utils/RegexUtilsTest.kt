/*
 * Fixes which inputs RegexUtils' checks accept and refuse, for mobile numbers, six-digit message
 * codes, passwords, user names and comb codes. Each check has cases on both sides of its limits.
 */
package com.example.common_tools.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The checks on phone numbers, verification codes, passwords and names. */
class RegexUtilsTest {
    @Test
    fun acceptsOnlyElevenDigitMobileNumbers() {
        assertTrue(RegexUtils.checkPhone("13800138000"))
        // A number one digit short fails, and so does one digit too long, one starting with a
        // digit other than 1, and one with a letter in the last place.
        assertFalse(RegexUtils.checkPhone("1380013800"))
        assertFalse(RegexUtils.checkPhone("138001380001"))
        assertFalse(RegexUtils.checkPhone("23800138000"))
        assertFalse(RegexUtils.checkPhone("1380013800a"))
    }

    @Test
    fun findsTheWholeMobileNumberInText() {
        val text = "快递员电话13800138000，请保持畅通"
        val start = RegexUtils.findMobileIndex(text)
        // findMobileIndex gives where the number starts and mobileLength gives its length, so the
        // substring is the whole number. A result of -1 means no number was found.
        assertEquals("13800138000", text.substring(start, start + RegexUtils.mobileLength))
        assertEquals(-1, RegexUtils.findMobileIndex("没有号码"))
    }

    @Test
    fun takesTheSixDigitCodeFromAMessage() {
        assertEquals("482913", RegexUtils.getMsgCode("【i黑密】您的验证码是482913，5分钟内有效"))
        // A seven-digit run is not taken as a six-digit code, so the result is empty.
        assertEquals("", RegexUtils.getMsgCode("【i黑密】订单1234567已发货"))
        assertTrue(RegexUtils.checkIsNum("482913"))
        assertFalse(RegexUtils.checkIsNum("48291a"))
    }

    @Test
    fun asksForPasswordsOfEightToSixteenLettersAndDigits() {
        assertTrue(RegexUtils.checkPassword("abc12345"))
        // Letters only, digits only, seven characters and seventeen characters all fail. Eight
        // characters that mix letters and digits pass.
        assertFalse(RegexUtils.checkPassword("abcdefgh"))
        assertFalse(RegexUtils.checkPassword("12345678"))
        assertFalse(RegexUtils.checkPassword("abc1234"))
        assertFalse(RegexUtils.checkPassword("abc1234567890abcd"))
    }

    @Test
    fun refusesSpecialCharactersInNames() {
        // Chinese characters, letters and digits are allowed, but a ! is refused.
        assertTrue(RegexUtils.checkUserName("张三Li3"))
        assertFalse(RegexUtils.checkUserName("张三!"))
    }

    @Test
    fun cutsTheCombCodeToItsThirteenCharacters() {
        // Longer codes are cut to their first thirteen characters, and shorter ones come back
        // whole.
        assertEquals("CA12345678901", RegexUtils.subCombCode("CA12345678901XYZ"))
        assertEquals("CA1234", RegexUtils.subCombCode("CA1234"))
    }
}
