/*
 * Holds the payment screen state: an order draft, an order id, countdown text and the chosen pay
 * method, which starts as WX_PAY.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.feature_home.order.model.CreateOrderData

data class OrderPayUiState(
    val createOrderData: CreateOrderData? = null,
    val orderId: String? = null,
    val countDown: String = "",
    val payMethod: String = PAY_METHOD_WEIXIN,
) {
    companion object {
        const val PAY_METHOD_WEIXIN = "WX_PAY"
        const val PAY_METHOD_ALIPAY = "ALIPAY"
    }
}
