/*
 * Flips selectedIndex between 2 and 0: a current 2 becomes 0, and any other value, 1 included,
 * becomes 2.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.runtime.MutableState

class ToggleAlipaySelectedIndexAction(private val selectedIndex: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        if (selectedIndex.value == 2) {
            selectedIndex.value = 0
        } else {
            selectedIndex.value = 2
        }
    }

}
