/*
 * Loads invoice detail for the activity's current order through its view model, and skips the
 * request when no order is set.
 */
package com.velrarix.feature_home.order

class LoadInvoiceDetail(private val activity:OrderInvoicingScheduleActivity) {
    //加载发票详情
    suspend operator fun invoke() {
        val orderItem= activity.orderItem
        if(orderItem != null){
            activity.viewModel.invoiceDetail(orderItem.orderId)
        }
    }
}
