/*
 * Sets bodyLarge from the current MaterialTheme as the default text style, then passes layout to
 * HelmetButtonRow.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable

/**
 * 这个函数提供了一个文本样式和一个[HelmetButtonRow]，
 * 以确保文本内边距和正确的文本对齐。
 */
@Composable
internal fun TextHelmetButton(
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // Text inside content picks up this style unless it sets its own.
    ProvideTextStyle(value = MaterialTheme.typography.bodyLarge) {
        HelmetButtonRow(contentPadding, content)
    }
}
