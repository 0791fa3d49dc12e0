/*
 * Wraps a click callback so that clicks within debounced milliseconds of the previous one are
 * dropped.
 */
package com.velrarix.core_common.compose

import androidx.compose.runtime.MutableState

/**
 * Composable中[onClick]方法不设置[debounced]需要防止重复点击的封装类
 */
class DoubleClickAction(
    private val debounced: Int,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.value >= debounced) {
            onClick()
        }
        // The time is stored even for dropped clicks, so steady rapid tapping keeps being ignored.
        lastClickTime.value = currentTime
    }
}
