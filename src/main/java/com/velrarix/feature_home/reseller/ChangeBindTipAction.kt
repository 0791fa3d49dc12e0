/*
 * Starts the rebind flow by showing a two-button dialog with no title. Its agree button runs
 * ChangeBindConfirmAction, which requests the local phone token.
 */
package com.velrarix.feature_home.reseller

import android.content.Context
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel

/**
 * 换绑微信按钮操作 - 弹出换绑提示对话框
 *
 * @param context 上下文
 * @param viewModel 提现页ViewModel
 */
class ChangeBindTipAction(
    private val context: Context,
    private val viewModel: ResellerWithdrawViewModel
) : (Int) -> Unit {
    /**
     * The index argument is never read, so every index shows the same dialog.
     */
    override fun invoke(index: Int) {
        DialogManager.showNormalDoubleNoTitleDialog(
            context = context,
            content = "为保证换绑和提现顺利，请确保当前登录的微信账户为需换绑的账户且已实名。",
            agree = "继续绑定",
            agreeClick = ChangeBindConfirmAction(viewModel)
        )
    }
}
