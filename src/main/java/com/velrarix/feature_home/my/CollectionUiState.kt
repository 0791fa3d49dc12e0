/*
 * Collection screen state: one paged CollectionData list, empty by default.
 */
package com.velrarix.feature_home.my

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.my.model.CollectionData

data class CollectionUiState(
    val contentList: SwipePageDto<CollectionData> = SwipePageDto(),
)
