/*
 * Triggers a detail fetch for the activity's after-sale id; the lazy view model is only created on
 * the first load call.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel

internal class AfterSaleDtlLoader(
    private val activity: OrderRefundScheduleActivity,
    private val viewModel: Lazy<AfterSaleViewModel>
) {
    fun load() {
        viewModel.value.afterSaleDtl(activity.afterSaleId)
    }
}
