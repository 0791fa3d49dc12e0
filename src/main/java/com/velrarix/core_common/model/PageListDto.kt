/*
 * Mutable page holder that starts at page 1, size 10, total 0, with an empty Compose state list.
 */
package com.velrarix.core_common.model

import androidx.compose.runtime.mutableStateListOf

open class PageListDto<T>() {
    var pageDto: PageDto = PageDto(1, 10, 0)
    var list: List<T> = mutableStateListOf()
}
