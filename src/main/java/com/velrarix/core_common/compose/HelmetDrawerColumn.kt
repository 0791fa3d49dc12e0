/*
 * Stacks drawer content from the top, aligned to the start edge, with no extra modifier of its
 * own.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun HelmetDrawerColumn(
    drawerContent: @Composable ColumnScope.() -> Unit
) {
    // drawerContent runs in ColumnScope, so callers can use weight and align; Arrangement.Top
    // packs children upward without spacing.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = drawerContent
    )
}
