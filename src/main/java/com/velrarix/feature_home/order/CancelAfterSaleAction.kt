/*
 * Dialog click handler that closes the confirmation dialog and then asks the view model to cancel
 * the activity's after-sale record.
 */
package com.velrarix.feature_home.order

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog
import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel

internal class CancelAfterSaleAction(
    private val activity: OrderRefundScheduleActivity,
    private val viewModel: Lazy<AfterSaleViewModel>
) : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        // The dialog is closed before the cancel request is issued.
        dialog.dismissDialog()
        viewModel.value.afterSaleCancel(activity.afterSaleId)
    }
}
