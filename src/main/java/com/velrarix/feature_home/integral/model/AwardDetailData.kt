/*
 * Holds one award order's details as plain strings, from order id, status and pricing through
 * delivery address and contact to the product's name, thumbnail and specifications.
 */
package com.velrarix.feature_home.integral.model

data class AwardDetailData(
    val orderId: String,
    val type: String,
    val status: String,
    val quantity: String,
    val price: String,
    val address: String,
    val areaName: String,
    val freight: String,
    val consignee: String,
    val phone: String,
    val productName: String,
    val thumbnail: String,
    val specifications: String,
    val productPrice: String
)
