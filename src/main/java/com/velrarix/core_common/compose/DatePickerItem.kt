/*
 * Renders one entry of a lazy date picker list as a fixed-height box, optionally fixed-width,
 * showing the pair's string. Tapping it launches a coroutine on the given scope that animates the
 * shared list state until this index is the first visible item. The text takes the focus color
 * only while its index equals the list's first visible item, so the highlight follows scrolling.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DatePickerItem(
    private val items: List<Pair<Int, String>>,
    private val itemWidth: Dp?,
    private val itemHeight: Dp,
    private val dataPickerCoroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val focusColor: Color,
    private val unfocusColor: Color
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        // With a null itemWidth the box sizes its width to its content.
        val itemWidthModifier = if (itemWidth != null) Modifier.width(itemWidth) else Modifier
        val columnItemModifier =
            Modifier
                .height(itemHeight)
                .then(itemWidthModifier)
                .clickable {
                    // animateScrollToItem suspends, and the click callback is not a suspend
                    // context, so the scroll runs in a coroutine on the supplied scope.
                    dataPickerCoroutineScope.launch {
                        listState.animateScrollToItem(index)
                    }
                }

        Box(
            modifier = columnItemModifier
                .padding(start = 5.dp, end = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = item.second,
                color = if (listState.firstVisibleItemIndex == index) focusColor else unfocusColor
            )
        }
    }
}
