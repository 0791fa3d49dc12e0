package com.velrarix.feature_home.network

import com.velrarix.core_common.model.PageData
import com.velrarix.core_common.model.PageData_Extra
import com.velrarix.core_common.model.RedundancyPageData
import com.velrarix.core_common.model.RedundancySwipePageDto
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.model.SwipePageDto_Extra
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository

/**
 * Merges one fetched page into pageInfo: mode 1 replaces the list, mode 2 appends the new page
 * after the held items, and any other mode keeps only the fetched data.
 */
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
    // The list is cleared only after call returns, so if it throws, the items already shown are
    // kept.
    when (mode) {
        1 -> {
            pageInfo.list.clear()
        }

        2 -> {
            // Old items go first: holding 20 and fetching 10 gives 30, with the fetched ones at
            // the end.
            data.list.addAll(0, pageInfo.list)
        }
    }
    val pageDto = pageInfo.copy(
        pageDto = data,
        index = pageInfo.index,
        refreshState = pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) pageDto.refreshState.finishRefresh()
        // Load-more is finished for every mode, using the merged page's hasMore.
        pageDto.refreshState.finishLoadMore(pageDto.hasMore)
    }
    return pageDto
}

/**
 * Same merge as callSwipePage, for PageData_Extra responses.
 */
suspend fun <T> BaseRepository.callSwipePage_extra(
    mode: Int,
    pageInfo: SwipePageDto_Extra<T>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<PageData_Extra<T>>
): SwipePageDto_Extra<T> {
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }
    val data = call(api)
    when (mode) {
        1 -> {
            pageInfo.list.clear()
        }

        2 -> {
            data.list.addAll(0, pageInfo.list)
        }
    }
    val pageDto = pageInfo.copy(
        pageDto = data,
        index = pageInfo.index,
        refreshState = pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) pageDto.refreshState.finishRefresh()
        pageDto.refreshState.finishLoadMore(pageDto.hasMore)
    }
    return pageDto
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
    val data = call(api)
    when (mode) {
        1 -> {
            pageInfo.list.clear()
        }

        2 -> {
            // Here the fetched list itself receives the old items in front.
            data.addAll(0, pageInfo.list)
        }
    }
    // Modes other than 1 advance the page number, so a current of 3 becomes 4.
    val pageDto = pageInfo.copy(
        list = data,
        current = if (mode == 1) 1 else pageInfo.pageDto.current + 1,
        index = pageInfo.index,
        refreshState = pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) pageDto.refreshState.finishRefresh()
        pageDto.refreshState.finishLoadMore(pageDto.hasMore)
    }
    return pageDto
}


suspend fun <T, RU> BaseRepository.callRedundancySwipePage(
    mode: Int,
    pageInfo: RedundancySwipePageDto<T, RU>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<RedundancyPageData<T, RU>>
): RedundancySwipePageDto<T, RU> {
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }
    val data = call(api)
    when (mode) {
        1 -> {
            pageInfo.list.clear()
        }

        2 -> {
            data.list.addAll(0, pageInfo.list)
        }
    }
    val pageDto = pageInfo.copy(
        pageDto = data,
        index = pageInfo.index,
        refreshState = pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) pageDto.refreshState.finishRefresh()
        pageDto.refreshState.finishLoadMore(pageDto.hasMore)
    }
    return pageDto
}
