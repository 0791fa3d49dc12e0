/*
 * Holds swipe helpers for lists. SwipeRefresh attaches a SwipeRefreshNestedScrollConnection to its
 * box, handing it the refresh state, a coroutine scope and a callback that runs the latest
 * onRefresh. When no swipe is in progress, it animates the state's offset back to zero, and it
 * draws the indicator over the content. SwipeItemCompose lays the content and a drawer side by
 * side and moves both by one swipeable offset, so a leftward drag reveals the drawer.
 * rememberSwipeRefreshState keeps one state object per call site and copies the current refreshing
 * flag into it on each composition.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Draws nothing and ignores the trigger distance; it matches the type of SwipeRefresh's indicator
 * parameter.
 */
val ISC: @Composable ((SwipeRefreshState, Dp) -> Unit) = { s, _ ->

}

/**
 * 记住下拉刷新状态，并在每次组合时同步刷新标志
 */
@Composable
fun rememberSwipeRefreshState(refreshing: Boolean): SwipeRefreshState {
    // remember has no key, so the same object survives recomposition, and apply copies the newest
    // refreshing flag into it on every call.
    return remember { SwipeRefreshState(isRefreshing = refreshing) }.apply {
        this.isRefreshing = refreshing
    }
}

/**
 * 此处处理外部滑动的核心！
 */
@Composable
fun SwipeRefresh(
    state: SwipeRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    swipeEnabled: Boolean = true,
    refreshTriggerDistance: Dp = 80.dp,
    indicatorAlignment: Alignment = Alignment.TopCenter,
    indicatorPadding: PaddingValues = PaddingValues(0.dp),
    indicator: @Composable (SwipeRefreshState, Dp) -> Unit = { s, trigger ->
        SwipeRefreshIndicator(s, trigger)
    },
    clipIndicatorToPadding: Boolean = true,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The connection below is remembered once, so the callback reads onRefresh through this
    // updated state to reach the newest lambda.
    val updatedOnRefresh = rememberUpdatedState(onRefresh)
    // 如果非拖拽阶段，要做状态还原处理
    LaunchedEffect(state.isSwipeInProgress) {
        // The effect restarts whenever isSwipeInProgress changes; a change to false animates the
        // offset back to zero.
        if (!state.isSwipeInProgress) {
            state.animateOffsetTo(0f)
        }
    }
    // Pixel form of the trigger distance, for example 80 dp at density 2.75 gives 220 px.
    val refreshTriggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
    // A new connection is created only when state or scope changes; enabled and refreshTrigger are
    // reassigned on each composition.
    val nestedScrollConnection = remember(state, scope) {
        SwipeRefreshNestedScrollConnection(state, scope) {
            updatedOnRefresh.value()
        }
    }.apply {
        // These are updated outside of the initialization, since they may both change over time
        this.enabled = swipeEnabled
        this.refreshTrigger = refreshTriggerPx
    }
    // Nested scroll events from the content pass through the connection before and after the
    // content scrolls.
    Box(modifier.nestedScroll(nestedScrollConnection), contentAlignment = Alignment.TopStart) {
        content()
        // With clipIndicatorToPadding true, the padding is applied before clipping, so the
        // indicator is cut off inside the padding; with false, the clip comes first and the
        // indicator may draw into the padding.
        Box(
            Modifier
                .then(if (clipIndicatorToPadding) Modifier else Modifier.clipToBounds())
                .padding(indicatorPadding)
                .matchParentSize()
                .then(if (clipIndicatorToPadding) Modifier.clipToBounds() else Modifier),
        ) {
            Box(
                Modifier.align(indicatorAlignment),
            ) {
                // The indicator receives the trigger distance in dp, not the pixel value.
                indicator(state, refreshTriggerDistance)
            }
        }
    }
}

/**
 * 组合这个实现列表项的侧滑展开抽屉效果，需传入 contentSize 参数；
 *
 * @param drawerState 抽屉状态处理，为 true 时复位到默认位置（抽屉收起）
 *
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeItemCompose(
    modifier: Modifier = Modifier,
    drawerWidth: Dp = 72.dp,
    drawerState: Boolean = false,
    contentSize: DpSize = DpSize(0.dp, 0.dp),
    drawer: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // The scope launches snapTo outside composition, since snapTo is a suspend call.
    val coroutineScope = rememberCoroutineScope()
    val horizontalScrollState = rememberScrollState()
    // 横向滚动的嵌套滚动连接
    val nestedScrollConnection = remember { SwipeItemScrollConnection() }
    // Drawer width in pixels, used as the open anchor; 144 dp at density 3 gives 432 px.
    val width = LocalDensity.current.run { drawerWidth.toPx() }
    // 处理右侧滑动过程中的位置，左侧不能再滑动即默认位置
    val swipeableState = rememberSwipeableState(
        initialValue = true
    ) {
        // Logs each requested state and returns true, so every change is accepted.
        Log.i(TAG, "SwipeItemCompose: $it")
        true
    }
    // Runs on every composition while drawerState is true, each time launching a snap to the
    // closed anchor.
    if (drawerState) {
        coroutineScope.launch { swipeableState.snapTo(true) }
    }
    // Anchor minus width maps to false, the open drawer, and 0 maps to true, the closed one. The
    // 0.5 threshold means that with a 432 px drawer, a release past 216 px settles open.
    Row(
        modifier = modifier
            .horizontalScroll(horizontalScrollState)
            .nestedScroll(nestedScrollConnection)
            .wrapContentSize()
            .swipeable(
                state = swipeableState,
                anchors = mapOf(-width to false, 0f to true),
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0.5f) },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧的内容在滑动过程中的移动处理相当于 contentView 的 translationX
        Box(
            modifier = Modifier
                .size(contentSize.width, contentSize.height)
                .offset {
                    // Content and drawer get the same x offset, so they move together. At minus
                    // width, the drawer, placed right after the content, is fully in view.
                    IntOffset(
                        x = swipeableState.offset.value.toInt(),
                        y = 0
                    )
                }) {
            content()
        }
        // 右侧的内容显示处理相当于 drawView 的 translationX = width + translationX
        Box(
            modifier = Modifier
                .height(contentSize.height)
                .offset {
                    // Follows the same offset as the content, so the drawer stays joined to the
                    // content's end.
                    IntOffset(
                        x = swipeableState.offset.value.toInt(),
                        y = 0
                    )
                }
                .background(color = Color.Blue),
        ) {
            drawer()
        }
    }
}

/**
 * Log tag for the swipe state logging above.
 */
private const val TAG = "SwipeItemCompose"

// 拖拽倍数值
private const val DragMultiplier = 0.5f
