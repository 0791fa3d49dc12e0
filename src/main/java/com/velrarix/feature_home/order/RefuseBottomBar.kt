/*
 * Shows the activity's bottom bar only when the invoice's send status is "refuse".
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.Composable
import com.velrarix.feature_home.order.model.OrderInvoiceDetailData

class RefuseBottomBar(
    private val data:OrderInvoiceDetailData,
    private val activity:OrderInvoicingScheduleActivity) {
    @Composable
    operator fun invoke() {
        // Any other status, including null, draws nothing.
        if (data.sendInvoiceStatus == "refuse"){
            activity.BottomBar()
        }
    }
}
