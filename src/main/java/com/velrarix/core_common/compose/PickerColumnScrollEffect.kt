/*
 * Suspends while the list animates to the index in selectIndex, read when the call is made.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class PickerColumnScrollEffect(
    private val listState: LazyListState,
    private val selectIndex: MutableState<Int>
) {

    suspend operator fun invoke() {
        listState.animateScrollToItem(selectIndex.value)
    }
}
