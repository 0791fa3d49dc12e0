/*
 * Holds the seckill screen's paged list, which defaults to a freshly constructed SwipePageDto.
 */
package com.velrarix.feature_home.seckill

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.seckill.model.SecondKillListItem

data class SecKillUiState(
    val sKillList: SwipePageDto<SecondKillListItem> = SwipePageDto()
)
