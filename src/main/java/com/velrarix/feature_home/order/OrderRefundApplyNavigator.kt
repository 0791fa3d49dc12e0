/*
 * Navigation callback that routes to the refund-apply screen, passing the detail's order item id
 * in a Bundle under the param_id key.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.AfterSaleDtlData

internal class OrderRefundApplyNavigator(private val afterSaleData: AfterSaleDtlData) : () -> Unit {
    override fun invoke() {
        ActivityManager.router(
            "/Home/OrderRefundApply",
            Bundle().apply { putInt("param_id", afterSaleData.orderItemId) })
    }
}
