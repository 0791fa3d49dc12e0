/*
 * Handles the security verification dialog's confirm button. It dismisses the dialog before
 * calling LoginManager.verifyLocalPhone, passing a new SecurityVerifyAuthListener that reports to
 * the same view model.
 */
package com.velrarix.feature_home.reseller

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel
import com.velrarix.feature_user.login.LoginManager

/**
 * 安全验证确认对话框"去验证"按钮回调
 *
 * @param viewModel 提现页ViewModel
 */
class SecurityVerifyConfirmAction(
    private val viewModel: ResellerWithdrawViewModel
) : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
        LoginManager.verifyLocalPhone(SecurityVerifyAuthListener(viewModel))
    }
}
