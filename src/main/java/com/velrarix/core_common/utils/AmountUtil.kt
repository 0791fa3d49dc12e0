package com.velrarix.core_common.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 金额格式化: amounts arrive as text or numbers and are shown with two decimals, rounded half up.
 */
object AmountUtil {

    /** Item counts with grouping and no decimals: 1234 gives "1,234". */
    @JvmField
    val quantityFormat = DecimalFormat("#,##0")

    /** "59" gives "59.00", "12.345" gives "12.35"; null, blank or non-numeric text gives "0.00". */
    @JvmStatic
    fun toCurrencyString(amount: String?): String {
        val value = amount?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return toCurrencyString(value)
    }

    @JvmStatic
    fun toCurrencyString(amount: Number): String = toCurrencyString(BigDecimal(amount.toString()))

    private fun toCurrencyString(amount: BigDecimal): String =
        amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
}

/** A price as shown beside a product: 59.0 gives "￥59.00", 12.345 gives "￥12.35". */
fun Double.priceFormat(): String = "￥" + AmountUtil.toCurrencyString(this)
