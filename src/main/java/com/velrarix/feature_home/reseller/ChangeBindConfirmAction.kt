/*
 * Handles the rebind dialog's confirm button. It closes the dialog first, then starts local phone
 * verification, with the result sent to a new ChangeBindAuthListener that holds the same view
 * model.
 */
package com.velrarix.feature_home.reseller

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel
import com.velrarix.feature_user.login.LoginManager

/**
 * 换绑确认对话框"继续绑定"按钮回调
 *
 * @param viewModel 提现页ViewModel
 */
class ChangeBindConfirmAction(
    private val viewModel: ResellerWithdrawViewModel
) : (NormalCenterDialog, View) -> Unit {
    override fun invoke(dialog: NormalCenterDialog, view: View) {
        dialog.dismissDialog()
        LoginManager.verifyLocalPhone(ChangeBindAuthListener(viewModel))
    }
}
