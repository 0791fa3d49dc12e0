/*
 * Draws the promotions row through the activity's PromotionsCompose with 10dp of top padding. The
 * row shows the name of the product's first coupon, or an empty string when there are no coupons.
 * Tapping it routes users with a null or empty token to the login page. Otherwise it runs
 * ShowCouponDrawerAction for the activity.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.ProductDetailData



class PromotionsItemContent(
    private val activity: BaseProductDetailActivity,
    private val productDetail: ProductDetailData
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only coupons[0] is shown. The isNotEmpty check keeps an empty coupon list from causing
        // an index error.
        activity.PromotionsCompose(
            if (productDetail.coupons.isNotEmpty())
                productDetail.coupons[0].couponName else "",
            modifier = Modifier.padding(top = 10.dp)
        ) {
            // Not logged in: go to the login page instead of opening the drawer
            if (UserCache.token.isNullOrEmpty()) {
                ActivityManager.router("/User/LoginCode")
            } else {
                // A new action is built for the activity and invoked right away.
                ShowCouponDrawerAction(activity)()
            }

        }
    }
}
