/*
 * Holds one SwipePageDto of CouponItemData per coupon tab, each defaulting to a
 * default-constructed SwipePageDto.
 */
package com.velrarix.feature_home.coupon

import com.velrarix.core_common.model.SwipePageDto

data class MyCouponUiState(
    val usablePage: SwipePageDto<CouponItemData> = SwipePageDto(),
    val usedPage: SwipePageDto<CouponItemData> = SwipePageDto(),
    val expirePage: SwipePageDto<CouponItemData> = SwipePageDto(),
)
