/*
 * Shows an untitled two-button dialog saying a security check is needed before binding, with its
 * agree button wired to SecurityVerifyDialogAction, which starts phone verification.
 */
package com.velrarix.feature_home.reseller

import android.content.Context
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel

class ShowSecurityVerifyDialogAction(private val context: Context, private val viewModel: ResellerWithdrawViewModel) : () -> Unit {
    override fun invoke() {
        DialogManager.showNormalDoubleNoTitleDialog(context, "为保障资金安全，绑定前需要进行安全验证", agree = "去验证", agreeClick = SecurityVerifyDialogAction(viewModel))

    }
}
