/*
 * Pairs an order id with a message id; both properties are mutable.
 */
package com.velrarix.feature_home.message.model

data class ClearData(var orderId: String, var messageId: String)
