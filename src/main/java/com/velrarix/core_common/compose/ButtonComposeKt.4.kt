package com.velrarix.core_common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

/**
 * 圆形选择Button
 */
@Composable
fun <T> HelmetRadioGroup(
    list: List<T>,
    selectedIndex: Int,
    onSelectChanged: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.(item: T, index: Int) -> Unit)
) {
    // One full-width row per item; an empty list draws nothing.
    Column(modifier = modifier) {
        list.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Clicking reports the index even when it is already selected; this group
                        // keeps no state, so the caller must update selectedIndex for the mark to
                        // move.
                        onSelectChanged(index)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An out-of-range selectedIndex, such as -1, leaves every button unmarked.
                HelmetRadioButton(selected = index == selectedIndex)
                // Custom content follows the radio button within the same clickable row.
                content(item, index)
            }
        }
    }

}

@Composable
fun HelmetRadioGroupHorizontalText(
    list: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    unselectedConfig: HelmetSelectButtonConfig = HelmetSelectButtonConfig(
        textColor = HelmetTheme.colors.textAffiliated,
        fontSize = 14.sp,
        backgroundColor = HelmetTheme.colors.bgBtPrimary,
        shape = HelmetTheme.shapes.bgBtCapsule
    ),
    selectedConfig: HelmetSelectButtonConfig = HelmetSelectButtonConfig(
        textColor = HelmetTheme.colors.textAffiliated,
        fontSize = 14.sp,
        backgroundColor = HelmetTheme.colors.bgBtPrimary,
        shape = HelmetTheme.shapes.bgBtCapsule
    ),
    gap: Dp = 0.dp,
    onSelectChanged: (index: Int) -> Unit
) {
    HelmetRadioGroupHorizontal(
        list = list, selectedIndex = selectedIndex, onSelectChanged = onSelectChanged,
        modifier = modifier, gap = gap, content = { item, index ->
            val config = if (selectedIndex == index) selectedConfig else unselectedConfig
            Text(
                text = item,
                modifier = Modifier.padding(8.dp),
                color = config.textColor,
                fontSize = config.fontSize,
                fontWeight = config.fontWeight
            )
        })
}
