/*
 * Keeps the same paging state as SwipePageDto, plus six string fields. Its copy overload fills
 * those fields and the paging values from a PageData_Extra.
 */
package com.velrarix.core_common.model

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.core_common.compose.SwipeLazyColumnState

data class SwipePageDto_Extra<T>(
    val list: MutableList<T> = mutableStateListOf(),
    /**
     * 是否有下一页
     */
    val hasMore: Boolean = true,
    val pageDto: PageDto = PageDto(current = 1, size = 20, total = 0),
    val index: Int = 0,
    val refreshState: SwipeLazyColumnState = SwipeLazyColumnState(),
    val extra1: String = "",
    val extra2: String = "",
    val extra3: String = "",
    val extra4: String = "",
    val extra5: String = "",
    val extra6: String = ""
) {
    fun copy(
        pageData: PageData_Extra<T>,
        index: Int? = null,
        refreshState: SwipeLazyColumnState? = null
    ): SwipePageDto_Extra<T> {
        // Null extras from the page become empty strings. hasMore uses current * size < total, the
        // same rule as SwipePageDto.
        return this.copy(
            hasMore = pageData.current * pageData.size < pageData.total,
            index = index ?: this.index,
            pageDto = PageDto(
                current = pageData.current,
                size = pageData.size,
                total = pageData.total
            ),
            refreshState = refreshState ?: this.refreshState,
            extra1 = pageData.extra1 ?: "",
            extra2 = pageData.extra2 ?: "",
            extra3 = pageData.extra3 ?: "",
            extra4 = pageData.extra4 ?: "",
            extra5 = pageData.extra5 ?: "",
            extra6 = pageData.extra6 ?: "",
        ).also {
            // The list here is the one shared through the data-class copy, so clearing and
            // refilling it also shows the new items through the receiver.
            it.list.clear()
            it.list.addAll(pageData.list)
        }
    }
}
