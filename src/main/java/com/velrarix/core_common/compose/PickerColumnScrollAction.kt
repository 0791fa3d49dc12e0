/*
 * Click action that launches a coroutine animating the list to an index fixed at construction;
 * invoke returns without waiting for the scroll.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PickerColumnScrollAction(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            listState.animateScrollToItem(index = index)
        }
    }
}
