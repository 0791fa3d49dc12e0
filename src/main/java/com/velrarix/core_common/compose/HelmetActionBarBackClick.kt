/*
 * Back-button click handler that passes every click to onBackClick on the BaseComponentActivity
 * given at construction.
 */
package com.velrarix.core_common.compose

import com.velrarix.core_common.base.BaseComponentActivity

/**
 * 返回按钮点击，交给 [BaseComponentActivity.onBackClick] 处理
 */
private class HelmetActionBarBackClick(
    private val activity: BaseComponentActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackClick()
    }
}
