package com.velrarix.feature_user.network

import com.velrarix.core_common.model.PageData
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository

// mode: 1 = refresh, 2 = load more (results are appended to the existing list)
suspend fun <T> BaseRepository.callSwipePage(
    mode: Int,
    pageInfo: SwipePageDto<T>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<PageData<T>>
): SwipePageDto<T> {
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }

    val data = call(api)
    if (mode == 2) {
        // Earlier pages go in front of the new results, so 20 held items plus 10 fetched give 30,
        // with the old ones at 0–19.
        data.list.addAll(0, pageInfo.list)
    }
    val dto = pageInfo.copy(data, pageInfo.index, pageInfo.refreshState)
    if (autoRefreshState) {
        if (mode == 1) {
            dto.refreshState.finishRefresh()
        }
        // This also runs after a refresh, so the load-more state follows hasMore in both modes.
        dto.refreshState.finishLoadMore(dto.hasMore)
    }

    return dto
}

suspend fun <T> BaseRepository.callSwipePageList(
    mode: Int,
    pageInfo: SwipePageDto<T>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<MutableList<T>>
): SwipePageDto<T> {
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }

    val list = call(api)
    if (mode == 2) {
        list.addAll(0, pageInfo.list)
    }
    // Refresh resets the page to 1, and any other mode advances it, so current 3 becomes 4.
    val dto = pageInfo.copy(
        list,
        if (mode == 1) 1 else pageInfo.pageDto.current + 1,
        pageInfo.index,
        pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) {
            dto.refreshState.finishRefresh()
        }
        dto.refreshState.finishLoadMore(dto.hasMore)
    }

    return dto
}
