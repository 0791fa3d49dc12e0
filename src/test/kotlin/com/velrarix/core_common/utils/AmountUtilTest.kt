/*
 * Checks AmountUtil's formatting: two decimals rounded half up, surrounding blanks trimmed, null
 * or unparsable text shown as 0.00, a ￥ sign from priceFormat, and thousands grouping in
 * quantityFormat.
 */
package com.velrarix.core_common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AmountUtilTest {

    @Test
    fun amountsShowTwoDecimalsRoundedHalfUp() {
        assertEquals("59.00", AmountUtil.toCurrencyString("59"))
        // The trailing 5 rounds up, to 12.35 rather than 12.34.
        assertEquals("12.35", AmountUtil.toCurrencyString("12.345"))
        assertEquals("0.10", AmountUtil.toCurrencyString(" 0.1 "))
    }

    @Test
    fun missingOrBadAmountShowsZero() {
        assertEquals("0.00", AmountUtil.toCurrencyString(null))
        // Text that is not a number gives the same result as null, not an exception.
        assertEquals("0.00", AmountUtil.toCurrencyString("abc"))
    }

    @Test
    fun priceCarriesCurrencySignAndQuantityIsGrouped() {
        assertEquals("￥59.00", 59.0.priceFormat())
        assertEquals("￥12.35", 12.345.priceFormat())
        assertEquals("1,234", AmountUtil.quantityFormat.format(1234))
    }
}
