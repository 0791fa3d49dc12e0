package com.velrarix.core_common.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * State of a [SwipeLazyColumn]: whether the pull-to-refresh indicator shows, and what the load-more
 * footer says. The repositories start and finish refreshes and report whether more pages follow.
 */
class SwipeLazyColumnState {

    /** True while a refresh runs; drives the swipe indicator. */
    var refreshState by mutableStateOf(false)

    var loadMoreState by mutableStateOf(LoadMoreState.HasMore)

    fun startRefresh() {
        refreshState = true
    }

    fun finishRefresh() {
        refreshState = false
    }

    /** After a page arrived: more to load, or the end of the list. */
    fun finishLoadMore(hasMore: Boolean) {
        loadMoreState = if (hasMore) LoadMoreState.HasMore else LoadMoreState.NoMore
    }
}
