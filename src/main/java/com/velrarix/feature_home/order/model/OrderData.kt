/*
 * Holds one order's number, state, time, payment, shipping and invoice choices, integer price
 * amounts, reminder text, delivery address and the cart items it contains.
 */
package com.velrarix.feature_home.order.model

import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

data class OrderData(
    val orderNo: String,
    val state: OrderState,
    val time: String,
    val payBy: String,
    val shippingMethod: String,
    val invoiceType: String,
    val totalPrice: Int,
    val amountPayable: Int,
    val freight: Int,
    val coupon: Int,
    val reminder: String,
    val address: ShippingAddressData,
    val productList: List<CartItemData>
)
