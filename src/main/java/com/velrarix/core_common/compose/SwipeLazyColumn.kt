/*
 * Wraps a LazyColumn in an Accompanist SwipeRefresh, so pulling down calls onRefresh, and can
 * append a footer row whose text follows state.loadMoreState. The OnBottomReached extension
 * derives a boolean from the list's layout info that becomes true near the end of the list. A
 * coroutine watches that boolean and calls its callback. SwipeLazyColumn forwards that callback to
 * onLoadMore only while the state is HasMore, and a tap on the footer retries only in LoadError.
 */
package com.velrarix.core_common.compose

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * 可支持加载更多的 LazyColumn，支持下拉刷新使用
 * @param state 当前container状态，包含刷新state和加载更多state
 * @param onRefresh 刷新回调
 * @param onLoadMore 加载更多回调
 * @param modifier 整个container的modifier
 * @param columnModifier 内部lazy container的modifier
 * @param showMore 是否显示加载更多
 * @param hasMore 正在加载更多的提示语
 * @param content LazyColumn的内容
 */
@Composable
fun SwipeLazyColumn(
    state: SwipeLazyColumnState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    columnModifier: Modifier = Modifier,
    showMore: Boolean = true,
    hasMore: String = "正在加载..",
    content: LazyListScope.() -> Unit
) {
    val listState = rememberLazyListState()
    // The HasMore check means reaching the bottom while in NoMore or LoadError does not start
    // another load.
    listState.OnBottomReached(loadMore = {
        if (state.loadMoreState == LoadMoreState.HasMore) {
            onLoadMore()
        }
    })
    // The refresh indicator is driven by state.refreshState, so the caller must set it back to
    // false when refreshing ends.
    SwipeRefresh(
        state = rememberSwipeRefreshState(state.refreshState),
        onRefresh = onRefresh,
        modifier = modifier
    ) {
        LazyColumn(modifier = columnModifier, state = listState) {
            content()
            // The footer is one extra item after content, so it counts in totalItemsCount, and
            // index totalItemsCount - 2 is then the last content item.
            if (showMore) {
                item {
                    Box(
                        modifier = Modifier
                            .clickable {
                                // Taps in HasMore or NoMore do nothing; only an error state lets
                                // the user retry by hand.
                                if (state.loadMoreState == LoadMoreState.LoadError) {
                                    onLoadMore()
                                }
                            }
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            when (state.loadMoreState) {
                                LoadMoreState.HasMore -> hasMore
                                LoadMoreState.NoMore -> "没有更多数据了"
                                LoadMoreState.LoadError -> "网络出错，点击重试！"
                            },
                            color = Color.Gray,
                            fontSize = 14.sp
                        )
                    }

                }
            }
        }
    }
}

/**
 * 监听 LazyList 滚动到底部的状态变化
 *
 * @param buffer 距离底部还剩多少个可见项时就调用回调，默认是0，也就是到达底部时才调用
 * @param loadMore 回调
 */
@Composable
fun LazyListState.OnBottomReached(buffer: Int = 0, loadMore: () -> Unit) {
    // Zero is allowed; only negative buffers are rejected.
    if (buffer < 0) {
        throw IllegalArgumentException("buffer 值必须是正整数")
    }
    //是否应该加载更多
    val shouldLoadMore = remember {
        derivedStateOf {
            //可见项不超过1个时不加载更多
            val size = layoutInfo.visibleItemsInfo.size

            // Fewer than two visible items, as on a first empty layout, never count as the bottom.
            if (size <= 1) {
                return@derivedStateOf false
            }

            //最后一个可见的item
            val lastVisibleItem = layoutInfo.visibleItemsInfo.last()

            // This runs each time the derived value is recomputed, which happens whenever the
            // layout info it reads changes.
            Log.e(
                "OnBottomReached", "lastVisibleItem = ${lastVisibleItem.index} ," +
                        "totalItemsCount = ${layoutInfo.totalItemsCount} ," +
                        "buffer = $buffer"
            )
            //最后一个可见项距离列表末尾达到缓冲值
            layoutInfo.totalItemsCount - 2 - buffer - lastVisibleItem.index == 0 ||
                    //总数不少于20且已滑动到列表底部
                    (layoutInfo.totalItemsCount >= 20 && layoutInfo.totalItemsCount - 2 - buffer - lastVisibleItem.index == -1)
        }
    }

    // snapshotFlow emits only when the value changes, so loadMore runs once per false-to-true
    // change and not on every scroll frame. With buffer 0 and 10 items, that happens when the last
    // visible index reaches 8. With 20 items, index 18 or 19 also counts.
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }
            .collect {
                // 如果需要加载更多则调用
                if (it) loadMore()
            }
    }
}
