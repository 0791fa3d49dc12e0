/*
 * Serializable record of one promotion's time window, texts, image, and coupon and shipping flags.
 */
package com.velrarix.feature_home.product.model

import kotlinx.serialization.Serializable

/**
 * Only productId may be missing from decoded input, in which case it becomes null.
 */
@Serializable
data class Promotion(
    val beginDate: Long,
    val endDate: Long,
    val image: String,
    val introduction: String,
    val isCouponAllowed: Boolean,
    val isFreeShipping: Boolean,
    val name: String,
    val productId: Int? = null,
    val promotionId: Int,
    val title: String
)
