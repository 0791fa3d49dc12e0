/*
 * When the picker's effect is disposed, stores the number paired with the first visible row into
 * the shared value state, then launches an animated scroll that snaps that row flush to the top.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DatePickerDisposeEffect(
    private val pairList: List<Pair<*, *>>,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val valueState: MutableState<Int>,
) : DisposableEffectResult {
    override fun dispose() {
        // Each pair's first component must be a Number, and list indices must line up with
        // pairList.
        valueState.value = (pairList[listState.firstVisibleItemIndex].first as Number).toInt()
        // 最上层的数字滚动到对应位置,而不是默认的滚动到某个item
        scope.launch {
            listState.animateScrollToItem(index = listState.firstVisibleItemIndex)
        }
    }
}
