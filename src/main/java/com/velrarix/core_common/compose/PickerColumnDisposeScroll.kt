/*
 * Suspends while the list animates to the index selectIndex holds at the moment of the call, so it
 * must run inside a coroutine.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class PickerColumnDisposeScroll(
    private val listState: LazyListState,
    private val selectIndex: MutableState<Int>
) {

    suspend operator fun invoke() {
        listState.animateScrollToItem(selectIndex.value)
    }
}
