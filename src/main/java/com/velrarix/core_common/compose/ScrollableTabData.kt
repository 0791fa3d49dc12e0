package com.velrarix.core_common.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.material.TabPosition
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Stays null until the first layout, so the first call always animates.
     */
    private var selectedTab: Int? = null

    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition>,
        selectedTab: Int
    ) {
        // Animate if the new tab is different from the old tab, or this is called for the first
        // time (i.e selectedTab is `null`).
        if (this.selectedTab != selectedTab) {
            this.selectedTab = selectedTab
            // An out-of-range selectedTab is ignored, but is still recorded, so the same index
            // won't be retried.
            tabPositions.getOrNull(index = selectedTab)?.let { tab ->
                // Scrolls to the tab with [tab], trying to put it in the center of the screen.
                val calculateTabOffset = calculateTabOffset(tab, density, edgeOffset, tabPositions)
                // Skips launching an animation when the row is already at the target offset.
                if (scrollState.value != calculateTabOffset) {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(
                            calculateTabOffset,
                            scrollableTabRowScrollSpec
                        )
                    }
                }
            }
        }
    }

    private fun calculateTabOffset(
        tab: TabPosition,
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition>
    ): Int {
        // tabPositions is non-empty here because the caller found the tab in it, so last() does
        // not throw.
        val totalTabRowWidth = with(density) {
            tabPositions.last().right.roundToPx() + edgeOffset
        }
        val visibleWidth = totalTabRowWidth - scrollState.maxValue
        val tabOffset = with(density) { tab.left.roundToPx() }
        val scrollerCenter = visibleWidth / 2
        val tabWidth = with(density) { tab.width.roundToPx() }
        // Example: total width 1000, maxValue 600, so visible width 400; a tab at left 500 with
        // width 100 gives 500 - (200 - 50) = 350.
        val centeredTabOffset = tabOffset - (scrollerCenter - tabWidth / 2)
        // How much space we have to scroll. If the visible width is <= to the total width, then
        // we have no space to scroll as everything is always visible.
        val availableSpace = (totalTabRowWidth - visibleWidth).coerceAtLeast(0)
        // Clamped so tabs near either end scroll only to the row's edge, not past it.
        return centeredTabOffset.coerceIn(0, availableSpace)
    }
}
