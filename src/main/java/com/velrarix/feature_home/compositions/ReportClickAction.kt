/*
 * With no cached token (null or empty), invoking this routes to the login-code screen. Otherwise
 * it shows a short toast and then runs the optional report callback.
 */
package com.velrarix.feature_home.compositions

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager

class ReportClickAction(private val onClickReport: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        if(UserCache.token.isNullOrEmpty()) {
            ActivityManager.router("/User/LoginCode")
        } else {
            ToastUtils.showShort("举报成功")
            onClickReport?.invoke()
        }
    }
}
