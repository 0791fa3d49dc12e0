/*
 * Renders one picker row at a fixed height and full width, then hands the caller's item slot the
 * row's index, its value and whether that index equals selectIndex. It is invoked as an extension
 * on LazyItemScope from a lazy list's item builder. Clicks go to an ItemClickScroll built from the
 * shared scope, list state and this row's index.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class PickerColumnItemContent<T>(
    private val items: List<T>,
    private val modifier: Modifier,
    private val itemHeight: Dp,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val item: @Composable BoxScope.(index: Int, item: T, isSelected: Boolean) -> Unit,
    private val selectIndex: MutableState<Int>
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or the lookup throws.
        val value = items[index]
        Box(
            modifier = modifier
                .height(itemHeight)
                .fillMaxWidth()
                .clickable(onClick = ItemClickScroll(coroutineScope, listState, index)),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading selectIndex.value during composition makes rows recompose when the selection
            // changes.
            item(this, index, value, index == selectIndex.value)
        }
    }
}
