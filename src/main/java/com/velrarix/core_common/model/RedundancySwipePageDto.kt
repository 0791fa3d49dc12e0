package com.velrarix.core_common.model

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.core_common.compose.SwipeLazyColumnState

data class RedundancySwipePageDto<T, RU>(
    val arrayList: MutableList<RU> = mutableStateListOf(),
    val list: MutableList<T> = mutableStateListOf(),
    val hasMore: Boolean = true,
    val pageDto: PageDto = PageDto(current = 1, size = 20, total = 0),
    val index: Int = 0,
    val refreshState: SwipeLazyColumnState = SwipeLazyColumnState()
) {
    /**
     * Builds a copy from a loaded page: the list content is replaced by the page's items,
     * while the page's point scopes are appended to the existing ones.
     */
    fun copy(
        pageData: RedundancyPageData<T, RU>,
        index: Int? = null,
        refreshState: SwipeLazyColumnState? = null,
    ): RedundancySwipePageDto<T, RU> {
        val dto = PageDto(
            current = pageData.current,
            size = pageData.size,
            total = pageData.total,
        )
        // A data-class copy is shallow: the result shares list and arrayList with this instance,
        // so the changes below affect both. Example for hasMore: current 2, size 20, total 45
        // gives 40 < 45, so more pages remain.
        val data = this.copy(
            hasMore = pageData.current * pageData.size < pageData.total,
            pageDto = dto,
            index = index ?: this.index,
            refreshState = refreshState ?: this.refreshState
        ).apply {
            list.clear()
            list.addAll(pageData.list)
            arrayList.addAll(pageData.pointScopes)
        }
        return data
    }
}
