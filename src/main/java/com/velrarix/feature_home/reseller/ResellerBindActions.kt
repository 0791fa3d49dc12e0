package com.velrarix.feature_home.reseller

import android.content.Context
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel

// The withdrawal accounts (ResellerWithdrawActivity's bank card): binding asks for the security check of the
// phone number first, changing a bound account asks the user to confirm the account, each then verifies the phone.

/** Binds WeChat: security check, then WeChat's authorisation. */
fun bindWechat(context: Context, resModel: ResellerWithdrawViewModel) = SecurityVerifyTipAction(context, resModel)()

/** Changes the bound WeChat account. */
fun unbindWechat(context: Context, resModel: ResellerWithdrawViewModel) = ChangeBindTipAction(context, resModel)(1)

/** Binds Alipay: security check, then Alipay's authorisation. */
fun bindZFB(context: Context, resellerModel: ResellerWithdrawViewModel) =
    ShowSecurityVerifyDialogAction(context, resellerModel)()

/** Changes the bound Alipay account. */
fun unbindAlipay(context: Context, resellerModel: ResellerWithdrawViewModel) =
    ShowBindAlipayDialogAction(context, resellerModel)(2)
