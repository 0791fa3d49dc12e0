/*
 * Carries an invoice image URL with its order number and integer amount.
 */
package com.velrarix.feature_home.order.model

data class InvoiceInfoData(
    val imgUrl: String,
    val orderNo: String,
    val amount: Int
)
