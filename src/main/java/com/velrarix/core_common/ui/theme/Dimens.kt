/*
 * Holds shared layout sizes: a fixed wide button size, plus status and navigation bar heights that
 * are read from window insets in pixels during composition and turned into dp with the current
 * density.
 */
package com.velrarix.core_common.ui.theme

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

val BT_SIZE_WIDE = DpSize(334.dp, 44.dp)

/**
 * 获取状态栏高度
 */
@get:Composable
val STATUS_BAR_HIGH: Dp
    get() = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }

/**
 * 获取导航栏栏高度
 */
@get:Composable
val NAVIGATION_BAR_HIGH: Dp
    get() = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() }
