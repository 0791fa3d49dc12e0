/*
 * Adds one coupon row per list entry to a lazy list. Row clicks select unused coupons and close
 * the drawer, and a third callback shows the coupon's introduction in a dialog.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.compositions.CouponItemCompose
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel

class CouponListItems(
    private val coupon: List<CouponItemData>,
    private val state: String,
    private val viewModel: ConfirmOrderViewModel,
    private val activity: ConfirmOrderActivity
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key is passed, so rows are tracked by position, and contentType returns null for
        // every row.
        scope.items(coupon.size,
            contentType = {
                null
            }, key = null) { index ->
            CouponItemCompose(coupon[index],state,
                modifier = Modifier
                    .padding(top = 10.dp), {
                    // Only coupons whose state is exactly "UnUsed" can be picked. The coupon goes
                    // to the view model before the drawer closes.
                    if (state == "UnUsed") {
                        viewModel.onClickCoupon(coupon[index])
                        activity.drawerClose()
                    }
                }, {
                    // This second click callback repeats the first callback's select-and-close
                    // behaviour under the same state check.
                    if (state == "UnUsed") {
                        viewModel.onClickCoupon(coupon[index])
                        activity.drawerClose()
                    }
                }, {
                    // Opens a normal dialog on the activity showing this coupon's
                    // couponIntroduction text, with a single button.
                    DialogManager.showNormalDialog(
                        activity,
                        "优惠券使用规则",
                        coupon[index].couponIntroduction,
                        "关闭",

                        )
                })
        }
    }
}
