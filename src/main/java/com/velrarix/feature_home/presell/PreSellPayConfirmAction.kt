/*
 * Handles a confirmation dialog click by dismissing the dialog. When the view model returns a
 * pre-commit order, it routes to the order payment screen with that order, the price text and the
 * pre-order type.
 */
package com.velrarix.feature_home.presell

import android.os.Bundle
import android.view.View

import com.example.common_tools.dialog.NormalCenterDialog
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.viewModel.OrderType

class PreSellPayConfirmAction(
    private val activity: PreSellConfirmOrderActivity,
    private val price: String
) : (NormalCenterDialog, View) -> Unit {
    override fun invoke(
        dialog: NormalCenterDialog,
        view: View
    ) {
        dialog.dismissDialog()
        // A null result stops here, with the dialog already closed and no navigation done.
        activity.viewModel.getPreCommitOrder()?.run {
            ActivityManager.router("/Home/ActivityOrderPay", Bundle().apply {
                putParcelable("param_parcelable", this@run)
                putString("param_string", price)
                putString("param_type", OrderType.PRE_ORDER.orType)
            })
        }
    }
}
