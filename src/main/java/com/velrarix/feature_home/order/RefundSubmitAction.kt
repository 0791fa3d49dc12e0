/*
 * Runs when the refund form is submitted: it checks the phone, then forwards order id, cause,
 * contacts and phone to the view model's applyRefund.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import com.example.common_tools.utils.RegexUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.feature_home.order.viewModel.OrderRefundApplyViewModel

internal class RefundSubmitAction(private val activity: OrderRefundApplyActivity, private val tel: MutableState<String>, private val viewModel: Lazy<OrderRefundApplyViewModel>, private val cause: MutableState<String>, private val contacts: MutableState<String>) : () -> Unit {

    override fun invoke() {
        // An invalid phone shows a toast and stops, so no request is sent.
        if (!RegexUtils.checkPhone(OrderRefundApplyActivity.initScreenTel(tel))) {
            ToastUtils.showShort("请填写正确的手机号码")
            return
        }
        // With orderId -1 nothing is sent and no message is shown.
        if (activity.orderId != -1) {
            OrderRefundApplyActivity.initScreenViewModel(viewModel).applyRefund(
                activity.orderId,
                OrderRefundApplyActivity.initScreenCause(cause),
                OrderRefundApplyActivity.initScreenContacts(contacts),
                OrderRefundApplyActivity.initScreenTel(tel)
            )
        }
    }
}
