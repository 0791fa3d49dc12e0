/*
 * Serializable record of a member's coupon code; its dates and ordersId may be null.
 */
package com.velrarix.feature_home.coupon

import kotlinx.serialization.Serializable

@Serializable
data class CouponCodeBean(
    val code: String,
    val couponId: Int,
    val createDate: Long?,
    val id: Int,
    val isUsed: Boolean,
    val memberId: Int,
    val ordersId: String?,
    val updateDate: Long?,
    val usedDate: Long?
)
