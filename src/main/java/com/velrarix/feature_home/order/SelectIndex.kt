/*
 * Writes each received index into the given MutableState, so readers see the latest selection.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

private class SelectIndex(private val selectedIndex: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedIndex.value = index
    }
}
