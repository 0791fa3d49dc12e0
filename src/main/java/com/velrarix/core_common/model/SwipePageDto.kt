/*
 * Holds the state of one paged list: its items, whether a next page exists, the paging numbers, an
 * index and a refresh state. Each copy overload derives hasMore and pageDto from a loaded page and
 * then refills the list in place.
 */
package com.velrarix.core_common.model

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.core_common.compose.SwipeLazyColumnState

data class SwipePageDto<T>(
    val list: MutableList<T> = mutableStateListOf(),
    /**
     * 是否有下一页
     */
    val hasMore: Boolean = true,
    val pageDto: PageDto = PageDto(current = 1, size = 20, total = 0),
    val index: Int = 0,
    val refreshState: SwipeLazyColumnState = SwipeLazyColumnState()
) {
    fun copy(
        pageData: PageData<T>,
        index: Int? = null,
        refreshState: SwipeLazyColumnState? = null
    ): SwipePageDto<T> {
        // hasMore compares the rows seen so far with the total: page 2 of size 20 with total 45
        // gives 40 < 45, so true; page 3 gives 60, so false.
        return this.copy(
            hasMore = pageData.current * pageData.size < pageData.total,
            index = index ?: this.index,
            pageDto = PageDto(
                current = pageData.current,
                size = pageData.size,
                total = pageData.total
            ),
            refreshState = refreshState ?: this.refreshState
        ).also {
            // The data-class copy keeps the same list object, so clearing and refilling it also
            // changes this instance's list.
            it.list.clear()
            it.list.addAll(pageData.list)
        }
    }

    fun copy(
        list: List<T>,
        current: Int,
        index: Int? = null,
        refreshState: SwipeLazyColumnState? = null
    ): SwipePageDto<T> {
        // hasMore is true only when the list fills every page so far: with size 20 and current 2,
        // 40 items gives true and 35 gives false. size and total are kept from pageDto.
        return this.copy(
            hasMore = pageDto.size * current == list.size,
            index = index ?: this.index,
            pageDto = pageDto.copy(current = current),
            refreshState = refreshState ?: this.refreshState
        ).also {
            it.list.clear()
            it.list.addAll(list)
        }
    }
}
