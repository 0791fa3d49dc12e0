/*
 * Opens the invoice application page for one order. An ApplyInvoiceData made from the first item's
 * thumbnail (an empty string when null) and the order's sn, amount and orderId travels in the
 * bundle under "param_parcelable".
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.ApplyInvoiceData
import com.velrarix.feature_home.order.model.MyOrderItemData
import com.velrarix.feature_home.order.model.OrderItem

class CheckInvoiceApplyAction(private val orderItemData: MyOrderItemData) : Function0<Unit> {
    override fun invoke() {
        // Only the first order item is used; an empty orderItems list throws here.
        val orderItem: OrderItem = orderItemData.orderItems[0]
        val apply =
            ApplyInvoiceData(orderItem.thumbnail ?: "", orderItemData.sn, orderItemData.amount, orderItemData.orderId)
        ActivityManager.router(
            "/Home/OrderApplyInvoice", Bundle()
                .apply { putParcelable("param_parcelable", apply) })
    }
}
