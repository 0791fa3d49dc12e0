/*
 * Fills a lazy list with one row per order from a swipe page, or with a single empty-state item
 * when the page has no orders. Each row is drawn by the activity's OrderItemCompose with the
 * screen's state value. A click on a row picks a detail route from the order's status and whether
 * it is a group order. It then routes there, passing the order id and the order itself in a
 * bundle.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.order.model.MyOrderItemData

internal class AllScreenContent(
    private val orderList: SwipePageDto<MyOrderItemData>,
    private val activity: MyOrderActivity,
    private val state: String?
) :
    (LazyListScope) -> Unit {
    override fun invoke(swipeLazyColumn: LazyListScope) {
        if (orderList.list.isNotEmpty()) {
            val list = orderList.list
            // Every row gets a null content type, because OrderItemNullContentType ignores its
            // argument, so all rows share one reuse pool.
            swipeLazyColumn.items(
                list.size,
                contentType = { OrderItemNullContentType(list[it]) }
            ) { index ->
                val data = list[index]
                activity.OrderItemCompose(data, state) {
                    // Detail page to open for the order's status; a group order (type "group", as its product's
                    // activity type) has its own pages while its group forms and once the group failed
                    val group = data.type == "group"
                    // Example: status "failed" routes to the group-failed page on a group order
                    // and to the cancel page on any other type; a status not listed here gives
                    // null.
                    val path = when (data.status) {
                        "pendingShipment" -> if (group) "/Home/OrderGroupBookingUnderWay" else "/Home/MyOrderDetailWaitShipped"
                        "completed" -> "/Home/MyOrderDetailComplete"
                        "failed" -> if (group) "/Home/OrderGroupBookingFailedDetail" else "/Home/MyOrderDetailCancel"
                        "received" -> "/Home/MyOrderDetailComplete"
                        "waitingBalancePayment" -> "/Home/MyOrderDetailWaitPay"
                        "canceled" -> "/Home/MyOrderDetailCancel"
                        "close" -> "/Home/MyOrderDetailCancel"
                        "pendingPayment" -> "/Home/MyOrderDetailWaitPay"
                        "shipped" -> "/Home/MyOrderDetailWaitDelivery"
                        else -> null
                    }
                    // A null path makes the click do nothing, so orders with unknown statuses stay
                    // on this screen.
                    path?.let {
                        val bundle = Bundle().apply {
                            putString("param_id", data.orderId)
                            putParcelable("param_parcelable", data)
                        }
                        ActivityManager.router(it, bundle)
                    }
                }
            }
        } else {
            swipeLazyColumn.item(content = noOrdersItem)
        }

    }
}
