/*
 * Click handler for the address area. If orderInfo.isModify is set, it only shows a toast;
 * otherwise it opens the /Home/OrderUpDateApply route with the order id and the order's update
 * data.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.DetailOrderInfo

class NormalAddressComposeClick(
    private val orderInfo: DetailOrderInfo,
    private val activity: BaseMyOrderDetailActivity
) : () -> Unit {
    override fun invoke() {
        if (orderInfo.isModify) {
            ToastUtils.showShort("订单仅支持修改一次")
        } else {
            // mOrderId is read when the click happens, not when the handler is built.
            val map = Bundle().apply {
                putString("param_id", activity.mOrderId)
                putParcelable("param_parcelable", orderInfo.orderUpdateData)
            }
            ActivityManager.router("/Home/OrderUpDateApply", map)
        }
    }
}
