/*
 * Turns a NetworkResponse into user feedback by branching on its code. Most codes show the server
 * message as a toast. Code 500 falls back to a fixed text when no message is given. Codes 444 and
 * 400 clear the stored token and route to the login screen.
 */
package com.velrarix.core_common.network

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_data.network.NetworkResponse

object NetworkErrorHolder {

    fun defaultErrorHolder(
        response: NetworkResponse<*>,
        empty: () -> Unit = {
            response.msg?.let { msg ->
                ToastUtils.showFailToast(msg)
            }
        },
    ) {
        when (response.code) {
            // With code 200, a toast appears only when data is present and msg is non-empty; a 200
            // without data shows nothing.
            200 -> {
                if (response.data != null) {
                    response.msg?.let { msg ->
                        if (msg.isNotEmpty()) {
                            ToastUtils.showHttpFailToast(msg)
                        }
                    }
                }
            }

            500 -> {
                // Example: code 500 with msg null or "" shows the fixed server-error text, while
                // msg "timeout" shows "timeout".
                if (response.msg.isNullOrEmpty()) {
                    ToastUtils.showFailToast("服务器错误")
                } else {
                    response.msg?.let { msg ->
                        if (msg.isNotEmpty()) {
                            ToastUtils.showHttpFailToast(msg)
                        }
                    }
                }
            }

            444, 400 -> {
                // The saved token is cleared first, then the login route opens; no toast is shown
                // for these two codes.
                UserCache.saveToken("")
                ActivityManager.router("/User/LoginCode")
            }

            else -> {
                // Any other code shows a toast only when msg is non-null and non-empty.
                response.msg?.let { msg ->
                    if (msg.isNotEmpty()) {
                        ToastUtils.showHttpFailToast(msg)
                    }
                }
            }
        }
    }


}
