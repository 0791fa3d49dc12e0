/*
 * Supplies the body of a lazy list: for each coupon it emits one CouponItemCompose row, passing
 * every row the same state string and activity.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.compositions.CouponItemCompose
import com.velrarix.feature_home.coupon.CouponItemData

class CouponListContent(
    private val coupon: List<CouponItemData>,
    private val state: String,
    private val activity: ProductDetailActivity
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Each row gets 10dp of top padding and three callbacks built from that row's coupon; the
        // first two also use the shared state.
        lazyListScope.items(coupon) {
            CouponItemCompose(
                it,
                state,
                Modifier.padding(top = 10.dp),
                couponAction1(state, activity, it),
                couponAction2(state, activity, it),
                couponAction3(activity, it)
            )
        }
    }

}
