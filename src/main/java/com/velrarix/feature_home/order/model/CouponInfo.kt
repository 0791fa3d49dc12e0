/*
 * Groups an order's coupons into usable and unusable lists, and marks each unusable one with a
 * state on every read.
 */
package com.velrarix.feature_home.order.model

import com.velrarix.feature_home.coupon.CouponItemData
import kotlinx.serialization.Serializable

@Serializable
data class CouponInfo(
    val isUse: List<CouponItemData>, val unUse: List<CouponItemData>
) {
    /**
     * 可使用的优惠券列表
     */
    val usableList: List<CouponItemData>
        get() = isUse

    /**
     * 不可使用的优惠券列表
     */
    val unusableList: List<CouponItemData>
        get() {
            // Each read changes the same item objects held in unUse rather than copies, so
            // anything else holding those items sees the new state too.
            unUse.forEach { item ->
                item.state = "unusable"
            }
            return unUse
        }
}
