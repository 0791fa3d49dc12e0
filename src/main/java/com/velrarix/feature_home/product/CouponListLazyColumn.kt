/*
 * Emits one coupon row per list entry into a lazy list and wires each row's callbacks back to the
 * hosting activity. Tapping a row or its entry selects the coupon through the activity's view
 * model, then closes the drawer, but only when state is "UnUsed". The detail action opens a dialog
 * showing the coupon's introduction text.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.compositions.CouponItemCompose
import com.velrarix.feature_home.coupon.CouponItemData

class CouponListLazyColumn(
    private val coupon: List<CouponItemData>,
    private val state: String,
    private val activity: GroupBookingSucActivity
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // A null key makes items keyed by their position, and the lambda gives every item a null
        // content type.
        lazyListScope.items(coupon.size, null, { _ ->
            null
        }) { index ->
            val data = coupon[index]
            CouponItemCompose(data, state,
                Modifier.padding(top = 10.dp),
                onClickCallback = {
                    if (state == "UnUsed") {
                        // Both tap callbacks share this select-then-close sequence; for any other
                        // state string, taps do nothing.
                        activity.viewModel.onClickCoupon(data)
                        activity.drawerClose()
                    }
                },
                onClickEntry = {
                    if (state == "UnUsed") {
                        activity.viewModel.onClickCoupon(data)
                        activity.drawerClose()
                    }
                },
                toDetail = {
                    DialogManager.showNormalDialog(
                        activity,
                        "优惠券使用规则",
                        data.couponIntroduction,
                        "关闭"
                    )
                })
        }
    }
}
