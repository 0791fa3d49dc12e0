/*
 * Listener for the phone verification started by ConfirmBindDialogAction; on success it passes the
 * token to verifyMobile with the fixed argument 2, just as SecurityVerifyListener does.
 */
package com.velrarix.feature_home.reseller

import com.blankj.utilcode.util.GsonUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel
import com.velrarix.feature_user.login.LoginManager
import com.velrarix.feature_user.login.model.MobileVerifyBean

class VerifyLocalPhoneListener(private val viewModel: ResellerWithdrawViewModel) : LoginManager.AliAuthTokenListner {
    override fun getAliAuthToken(token: String) {
        viewModel.verifyMobile(token, 2)
    }

    /**
     * The failure string is parsed as MobileVerifyBean JSON, and only a non-null result shows its
     * msg as a short toast.
     */
    override fun getAliAuthTokenFailed(str: String) {
        try {
            val fromJson = GsonUtils.fromJson(str, MobileVerifyBean::class.java)
            fromJson?.let {
                ToastUtils.showShort(it.msg)
            }
        } catch (e: Exception) {
            // Unparseable failure payloads are ignored
        }
    }
}
