/*
 * Holds drawer content and draws it in a Column stacked from the top and aligned to the start
 * edge, so callers pass a ColumnScope lambda and call the object in composition.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal class HelmetDrawerBottomColumn(private val drawerContent: @Composable ColumnScope.() -> Unit) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = drawerContent,
        )
    }
}
