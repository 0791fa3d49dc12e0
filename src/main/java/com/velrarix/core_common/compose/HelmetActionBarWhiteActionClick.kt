/*
 * Adapts an optional action-button handler for the white action bar to a non-null click callback,
 * and a null handler makes clicks no-ops.
 */
package com.velrarix.core_common.compose

/**
 * [HelmetActionBarWhite] 操作按钮点击事件委托，未设置时不处理
 */
private class HelmetActionBarWhiteActionClick(
    private val onActionClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onActionClick?.invoke()
    }
}
