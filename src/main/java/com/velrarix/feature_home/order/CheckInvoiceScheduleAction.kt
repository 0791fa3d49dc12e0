/*
 * Routes to the order invoicing-schedule path, passing the order item it was built with as a
 * Parcelable under the key "param_parcelable".
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.MyOrderItemData

class CheckInvoiceScheduleAction(private val orderItemData: MyOrderItemData) : Function0<Unit> {
    override fun invoke() {
        ActivityManager.router(
            "/Home/OrderInvoicingSchedule", Bundle()
                .apply { putParcelable("param_parcelable", orderItemData) })
    }
}
