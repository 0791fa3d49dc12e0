/*
 * Holds the result of an exchange: the points used, the order id and the price, each of which may
 * be null.
 */
package com.velrarix.feature_home.integral.model

data class ExchangeModel(
    val exchangePoint: String?,
    val orderId: String?,
    val  price: String?
)
