/*
 * Starts the security verification flow by showing a two-button dialog with no title. Choosing the
 * agree button runs SecurityVerifyConfirmAction, which then requests the local phone token.
 */
package com.velrarix.feature_home.reseller

import android.content.Context
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel

/**
 * 安全验证提示操作 - 弹出安全验证对话框
 *
 * @param context 上下文
 * @param viewModel 提现页ViewModel
 */
class SecurityVerifyTipAction(
    private val context: Context,
    private val viewModel: ResellerWithdrawViewModel
) : () -> Unit {
    override fun invoke() {
        // A new confirm action holding only the view model is built each time this is invoked.
        DialogManager.showNormalDoubleNoTitleDialog(
            context = context,
            content = "为保障资金安全，绑定前需要进行安全验证",
            agree = "去验证",
            agreeClick = SecurityVerifyConfirmAction(viewModel)
        )
    }
}
