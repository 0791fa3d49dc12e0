/*
 * Flips a shared Compose index state between 0 and 1.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.runtime.MutableState

/**
 * 切换选中索引操作
 *
 * @param selectedIndex 选中索引状态
 */
class ToggleSelectedIndexAction(
    private val selectedIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Any value other than 1, such as 0, 2 or -1, becomes 1; only 1 becomes 0.
        if (selectedIndex.value == 1) {
            selectedIndex.value = 0
        } else {
            selectedIndex.value = 1
        }
    }
}
