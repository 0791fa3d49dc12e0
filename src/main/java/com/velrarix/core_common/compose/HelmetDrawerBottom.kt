package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.HelmetTheme

/**
 * A bottom drawer over the screen's content: drawerContent slides up in the drawer shape over a
 * scrim. heightFraction, when above 0, gives the drawer that share of the screen's height.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HelmetDrawerBottom(
    drawerContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    drawerState: BottomDrawerState,
    gesturesEnabled: Boolean = true,
    heightFraction: Float = 0f,
    content: @Composable () -> Unit = {},
) {
    BottomDrawer(
        drawerContent = {
            Column(
                modifier = if (heightFraction > 0f) Modifier.fillMaxWidth().fillMaxHeight(heightFraction) else Modifier.fillMaxWidth(),
                content = drawerContent,
            )
        },
        modifier = modifier,
        drawerState = drawerState,
        gesturesEnabled = gesturesEnabled,
        drawerShape = HelmetTheme.shapes.bgDrawerBottom,
        drawerBackgroundColor = HelmetTheme.colors.bgCard,
        content = content,
    )
}
