/*
 * Confirmation state: coupon fields are mutable vars, order info starts null, and noInvoice
 * defaults true.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.feature_home.order.model.PlaceOrderInfo

data class ConfirmOrderUiState(val pOrderInfo: PlaceOrderInfo? = null,var couponCode: String? = null, var couponName: String? = null, val invoice: Invoice = Invoice(), val noInvoice :Boolean=true)
