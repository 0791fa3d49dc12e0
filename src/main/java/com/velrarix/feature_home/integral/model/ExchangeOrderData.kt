/*
 * Holds an exchange order number together with its product items.
 */
package com.velrarix.feature_home.integral.model

data class ExchangeOrderData(
    val orderNo: String = "",
    val productInfo: List<ExchangeOrderProductItemData>
)
