/*
 * Bundles currentPoint, exchangePoint, price and receiver data, and each may be null.
 */
package com.velrarix.feature_home.order.model

data class IntegralOrderModel(
    val currentPoint: Double?,
    val exchangePoint: Int?,
    val price: Double?,
    val receiver: ReceiverData?
)
