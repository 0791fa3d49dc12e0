package com.velrarix.feature_home.main.compositions

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * State of [SwipeRefresh]: whether a refresh runs, whether a pull is in progress, and how far (px)
 * the indicator has been pulled down.
 */
@Stable
class SwipeRefreshState(isRefreshing: Boolean) {
    private val offset = Animatable(0f)
    private val mutatorMutex = MutatorMutex()
    private var pulling by mutableStateOf(false)

    var isRefreshing: Boolean by mutableStateOf(isRefreshing)

    val isSwipeInProgress: Boolean get() = pulling

    val indicatorOffset: Float get() = offset.value

    fun setSwipeInProgress(inProgress: Boolean) {
        pulling = inProgress
    }

    suspend fun animateOffsetTo(target: Float) {
        mutatorMutex.mutate { offset.animateTo(target) }
    }

    /** Moves the indicator by [delta] px at once, as a drag does. */
    suspend fun dispatchScrollDelta(delta: Float) {
        mutatorMutex.mutate(MutatePriority.UserInput) { offset.snapTo(offset.value + delta) }
    }
}

/**
 * The default indicator of [SwipeRefresh]: a spinner that follows the pull and stays at the
 * trigger distance while refreshing.
 */
@Composable
fun SwipeRefreshIndicator(state: SwipeRefreshState, refreshTriggerDistance: Dp) {
    val triggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
    val pulled = if (state.isRefreshing) triggerPx else state.indicatorOffset.coerceAtMost(triggerPx)
    if (pulled > 0f) {
        CircularProgressIndicator(
            modifier = Modifier.offset { IntOffset(0, (pulled / 2).roundToInt()) }.size(32.dp),
            strokeWidth = 2.dp
        )
    }
}
