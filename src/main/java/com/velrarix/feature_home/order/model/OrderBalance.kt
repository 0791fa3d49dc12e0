/*
 * Carries an order's amounts, expiry and invoice details, with every field stored as a String,
 * including the money amounts.
 */
package com.velrarix.feature_home.order.model

data class OrderBalance(
    val amount: String,
    val amountPaid: String,
    val expire: String,
    val invoiceTitle: String,
    val invoiceTitleType: String,
    val invoiceType: String,
    val preDiscount: String,
    val price: String,
    val receiver: String
)
