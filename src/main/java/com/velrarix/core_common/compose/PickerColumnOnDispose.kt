/*
 * Cleanup for a DisposableEffect: on disposal it stores the first visible row as the selection,
 * then launches an animated scroll to that index.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickerColumnOnDispose(
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val selectIndex: MutableState<Int>
) : DisposableEffectResult {

    override fun dispose() {
        // This runs before the launch, so the scroll targets the index just stored.
        selectIndex.value = listState.firstVisibleItemIndex
        coroutineScope.launch {
            PickerColumnDisposeScroll(listState, selectIndex)()
        }
    }
}
