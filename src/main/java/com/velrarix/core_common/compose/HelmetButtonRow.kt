/*
 * Lays out button content in one row inside the given padding, centred horizontally and
 * vertically; content runs in RowScope, so children can use row modifiers such as weight.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 为按钮提供一个[Row]，以确保内边距和内容对齐的正确性。
 */
@Composable
internal fun HelmetButtonRow(
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        Modifier.padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
