package com.velrarix.core_common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Horizontal radio group: lays out the items in a row, with a gap before each one after the
// first, and a clickable row holding a radio button and the caller's content for each item.
@Composable
fun <T> HelmetRadioGroupHorizontal(
    list: List<T>,
    selectedIndex: Int,
    onSelectChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    gap: Dp = 0.dp,
    content: @Composable RowScope.(item: T, index: Int) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        list.forEachIndexed { index, item ->
            if (index != 0) {  // 在每个选项之间添加间距
                // For example, three items with an 8.dp gap get 16.dp in total, with none at the
                // ends.
                Spacer(Modifier.width(gap))
            }
            // The whole item is the click target. It reports its index even when already selected,
            // and the mark moves only once the caller passes that index back as selectedIndex.
            Row(
                modifier = Modifier.clickable { onSelectChanged(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A selectedIndex outside the list, such as -1, leaves every button unselected.
                HelmetRadioButton(selected = index == selectedIndex)
                content(item, index)
            }
        }
    }
}
