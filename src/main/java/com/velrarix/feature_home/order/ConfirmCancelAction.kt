/*
 * Shows a two-button confirmation dialog for cancelling an after-sale request; only the agree
 * button asks the activity's view model to cancel it.
 */
package com.velrarix.feature_home.order

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.order.model.AfterSaleItemData

/**
 * 确认取消
 */
class ConfirmCancelAction(
    private val activity: OrderAfterSalesActivity,
    private val data: AfterSaleItemData
) : Function0<Unit> {
    override fun invoke() {
        val leftClickListener: (NormalCenterDialog, View) -> Unit = DismissDialogAction

        // Dismisses the dialog before sending the request; when afterSaleId is null the dialog
        // still closes but afterSaleCancel is never called.
        val rightClickListener: (NormalCenterDialog, View) -> Unit = { dialog, _ ->
            dialog.dismissDialog()
            data.afterSaleId?.let { activity.viewModel.afterSaleCancel(it) }
        }

        DialogManager.showNormalDoubleDialog(
            activity,
            "确认取消本次售后申请?",
            "如您的问题未解决完毕，请勿取消服务单?",
            cancel = "返回",
            cancelClick = leftClickListener,
            agree = "确认取消",
            agreeClick = rightClickListener
        )
    }
}
