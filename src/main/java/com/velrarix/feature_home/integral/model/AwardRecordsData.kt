/*
 * Holds one prize record, with its type, creation time, exchange status and the product, coupon
 * and order it refers to.
 */
package com.velrarix.feature_home.integral.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails if any key is missing, since no property has a default.
 */
@Serializable
data class AwardRecordsData(
    val  icon: String,
    val prizeType: String,
    val createDate: Long,
    val id: String,
    val  name: String,
    val productId: String,
    val couponId: String,
    val orderId: String,
    val prizeExchangeStatus: String,
)
