package com.velrarix.feature_home.presell

/**
 * Payment mode of a pre-sale (PreSellCalculateData.preSaleInfoSharePayment): full payment in advance;
 * any other value is a deposit now and the balance later.
 */
enum class PreSellFullPaymentState(val value: Int) {
    DISCOUNT_FULL_IN_ADVANCE(1)
}
