/*
 * Forwards a back-button press to the activity's onBackClick.
 */
package com.velrarix.feature_home.seckill

/**
 * 点击返回按钮执行的方法
 */

class TopBarBackAction(private val activity: SecKillActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackClick()
    }
}
