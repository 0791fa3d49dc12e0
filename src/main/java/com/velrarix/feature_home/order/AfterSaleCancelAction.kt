/*
 * Dialog button handler that closes the dialog and then cancels the current after-sale through the
 * activity's view model.
 */
package com.velrarix.feature_home.order

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

internal class AfterSaleCancelAction(
    private val activity: OrderAfterSaleDetailActivity,
) : Function2<NormalCenterDialog, View, Unit> {
    override fun invoke(dialog: NormalCenterDialog, v: View) {
        dialog.dismissDialog()
        // When afterSaleID is null, only the dismissal happens and no cancel request is made.
        activity.afterSaleID?.let { activity.viewModel.afterSaleCancel(it.toInt()) }
    }
}
