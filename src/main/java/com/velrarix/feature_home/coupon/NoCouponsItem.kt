/*
 * Empty-state lazy-list item showing the empty coupon image with a no-coupons message.
 */
package com.velrarix.feature_home.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

/**
 * A LazyItemScope extension lambda, usable directly as list item content.
 */
internal val noCouponsItem: @Composable LazyItemScope.() -> Unit = {
    EmptyCompose(
        painter = ResourceUtils.getPainter(R.drawable.coupon_img_empty),
        text = "暂无优惠劵",
    )
}
