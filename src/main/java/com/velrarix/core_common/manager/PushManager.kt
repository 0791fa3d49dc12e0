/*
 * Sets up Alibaba Cloud push in two steps, and init must run before register because register
 * reads the push service that init sets up. Once registration succeeds, the alias saved in
 * UserCache is bound to this device. A failure at either step is only logged and is not retried.
 */
package com.velrarix.core_common.manager

import android.app.Application
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.example.common_tools.utils.LogUtils
import com.velrarix.core_common.cache.UserCache

/**
 * 阿里云推送: init after privacy consent, register once the user is logged in; the saved alias
 * binds this device to the user.
 */
object PushManager {

    fun init(app: Application) {
        PushServiceFactory.init(app)
    }

    fun register(app: Application) {
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.register(app, object : CommonCallback {
            override fun onSuccess(response: String?) {
                LogUtils.i("PushManager register $response")
                // The alias is read at the moment registration succeeds, so it belongs to
                // whichever user is cached then.
                pushService.addAlias(UserCache.getAlialias(), object : CommonCallback {
                    override fun onSuccess(response: String?) {
                        LogUtils.i("PushManager addAlias $response")
                    }

                    override fun onFailed(errorCode: String?, errorMessage: String?) {
                        LogUtils.e("PushManager addAlias $errorCode $errorMessage")
                    }
                })
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                LogUtils.e("PushManager register $errorCode $errorMessage")
            }
        })
    }
}
