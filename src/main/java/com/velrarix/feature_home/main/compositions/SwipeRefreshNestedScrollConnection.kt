/*
 * Turns nested-scroll drags into movement of a swipe-refresh indicator: pushes up before the list
 * scrolls, and pulls down that the list leaves unconsumed, move the indicator at half the finger's
 * speed. When the finger lifts, an indicator at or past refreshTrigger calls onRefresh, and the
 * swipe is ended. The enabled flag defaults to false, so scroll is consumed only after the owner
 * turns it on.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * NestedScrollConnection for being able to perform swiping
 */
internal class SwipeRefreshNestedScrollConnection(
    private val state: SwipeRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : NestedScrollConnection {
    var enabled: Boolean = false
    var refreshTrigger: Float = 0f

    // Upward drags shrink the indicator before the list itself scrolls
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        when {
            !enabled -> Offset.Zero
            state.isRefreshing -> Offset.Zero
            source == NestedScrollSource.Drag && available.y < 0 -> onScroll(available)
            else -> Offset.Zero
        }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset =
        when {
            !enabled -> Offset.Zero
            state.isRefreshing -> Offset.Zero
            source == NestedScrollSource.Drag && available.y > 0 -> onScroll(available)
            else -> Offset.Zero
        }

    private fun onScroll(available: Offset): Offset {
        // Pulling down starts a swipe
        if (available.y > 0) {
            state.setSwipeInProgress(true)
        } else if (state.indicatorOffset.roundToInt() == 0) {
            // Pushed back up to the top, so the swipe is over
            state.setSwipeInProgress(false)
        }

        // Adjust the swipe we consume by the drag multiplier
        val newOffset = state.indicatorOffset + available.y * 0.5f
        // Clamped at zero so pushing up never moves the indicator above its rest position.
        val adjustedDistancePulled = newOffset.coerceAtLeast(0f)
        // Example: indicator at 10 and a drag of -30 gives newOffset -5, clamped to 0, so consumed
        // is -10 and the returned offset is -20 of the finger's -30, leaving -10 for the list.
        val adjustedConsumed = adjustedDistancePulled - state.indicatorOffset

        // Changes under half a pixel are dropped and report nothing consumed.
        return if (abs(adjustedConsumed) >= 0.5f) {
            coroutineScope.launch { state.dispatchScrollDelta(adjustedConsumed) }
            Offset(0f, adjustedConsumed / 0.5f)
        } else Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // 当手指抬起时，触发刷新，停止滑动，进行重置
        if (!state.isRefreshing && state.indicatorOffset >= refreshTrigger) {
            onRefresh()
        }
        state.setSwipeInProgress(false)
        return Velocity.Zero
    }
}
