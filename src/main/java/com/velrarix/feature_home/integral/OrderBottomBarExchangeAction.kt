/*
 * Handles the exchange action on the order screen. It first requires a receiver id, then opens a
 * two-button confirmation dialog whose text shows exchangePoint in the given color. Confirming
 * dismisses the dialog and sends the sku id and address id to the activity's view model, while
 * cancelling only dismisses it.
 */
package com.velrarix.feature_home.integral

import android.text.Html
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.order.viewModel.IntegralOrderUiState

class OrderBottomBarExchangeAction(
    private val uiState: IntegralOrderUiState,
    private val activity: IntegralConfirmOrderActivity,
    private val colorValue: Int
) : () -> Unit {
    override fun invoke() {
        val addressId = uiState.orderModel?.receiver?.receiverId
        // Without a receiver id, a short toast is shown and no dialog opens.
        if (addressId == null) {
            ToastUtils.showShort("请选择收货地址")
            return
        }
        DialogManager.showNormalDoubleDialog(fragmentActivity = activity,
            title = "确认兑换",
            content = Html.fromHtml(
                "本次兑换需要消耗<font color='#${colorValue}'>${uiState.orderModel?.exchangePoint}黑豆</font>"
            ),
            confirmAction = { dialog, _ ->
                dialog.dismissDialog()
                activity.productData?.skuId?.let {
                    // This is skipped when productData or its skuId is null, after the dialog has
                    // already been dismissed.
                    activity.viewModel.exchangeProduct(
                        it,
                        addressId
                    )
                }
            }, cancelAction = { dialog, _ ->
                dialog.dismissDialog()
            })
    }
}
