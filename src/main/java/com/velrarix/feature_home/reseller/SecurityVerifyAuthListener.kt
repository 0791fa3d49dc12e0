/*
 * Handles the result of the local phone token request started by SecurityVerifyConfirmAction. A
 * token is forwarded to the view model's verifyMobile. A failure is parsed and shown as a short
 * toast.
 */
package com.velrarix.feature_home.reseller

import com.blankj.utilcode.util.GsonUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.feature_home.reseller.viewModel.ResellerWithdrawViewModel
import com.velrarix.feature_user.login.LoginManager
import com.velrarix.feature_user.login.model.MobileVerifyBean

/**
 * 一键登录阿里SDK监听器 - 安全验证确认后的验证回调
 *
 * @param viewModel 提现页ViewModel
 */
class SecurityVerifyAuthListener(
    private val viewModel: ResellerWithdrawViewModel
) : LoginManager.AliAuthTokenListner {

    /**
     * 获取到阿里Token后触发验证
     *
     * @param token 阿里认证Token
     */
    override fun getAliAuthToken(token: String) {
        // The call matches ChangeBindAuthListener's exactly, value 1 included, so this call alone
        // does not tell the view model which flow it came from.
        viewModel.verifyMobile(token, 1)
    }

    /**
     * 获取阿里Token失败
     *
     * @param str 失败信息JSON
     */
    override fun getAliAuthTokenFailed(str: String) {
        // A parse exception is dropped and a null bean shows nothing, so malformed failure text
        // gives no message.
        try {
            val bean = GsonUtils.fromJson(str, MobileVerifyBean::class.java)
            bean?.let { ToastUtils.showShort(it.msg) }
        } catch (e: Exception) {
            // ignore
        }
    }
}
