/*
 * Handler that ignores its Int index and shows an untitled two-button dialog asking the user to
 * make sure the logged-in Alipay account is the one to rebind; its agree button runs
 * ConfirmBindDialogAction.
 */
package com.velrarix.feature_home.reseller

import android.content.Context
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel

class ShowBindAlipayDialogAction(private val context: Context, private val viewModel: ResellerWithdrawViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        DialogManager.showNormalDoubleNoTitleDialog(context, "为保证换绑和提现顺利，请确保当前登录的支付宝账户为需换绑的账户且已实名。", agree = "继续绑定", agreeClick = ConfirmBindDialogAction(viewModel))

    }
}
