/*
 * Opens the invoice application screen for an order. When invoked, it packs the first item's
 * thumbnail and the order's sn, amount and id into an ApplyInvoiceData. It then routes to
 * "/Home/OrderApplyInvoice" with that data under "param_parcelable".
 */
package com.velrarix.feature_home.order

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.ApplyInvoiceData
import com.velrarix.feature_home.order.model.OrderDetailData

internal class CheckInvoiceStatusAction(
    private val orderDetailData: OrderDetailData
) : Function0<Unit> {

    override fun invoke() {
        // Does nothing when orderItems is null. Otherwise the list needs at least one element and
        // orders must be non-null, because the first element is indexed and orders is read three
        // times with !!.
        orderDetailData.orderItems?.also {
            ActivityManager
                .router(
                    path = "/Home/OrderApplyInvoice",
                    bundle = Bundle().apply {
                        putParcelable(
                            "param_parcelable", ApplyInvoiceData(
                                coverImg = it[0].thumbnail,
                                sn = orderDetailData.orders!!.sn,
                                amount = orderDetailData.orders!!.amount,
                                orderId = orderDetailData.orders!!.id
                            )
                        )
                    }
                )
        }
    }
}
