package com.velrarix.feature_home.hairEncyclopedia.viewModel

import com.velrarix.core_common.model.PageData
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData
import com.velrarix.feature_home.hairEncyclopedia.model.ReViewData
import com.velrarix.feature_home.hairEncyclopedia.model.ReplyData

/**
 * Detail screen state. The detail data and hairBean stay null until it is set, while the review list and reply
 * page start as empty defaults.
 */
data class HairEncyclopediaDtlUiState(
    val hairEncyclopediaDetailData: HairEncyclopediaDetailData? = null,
    val swipeRefreshState: SwipePageDto<ReViewData> = SwipePageDto(),
    val replyData: PageData<ReplyData> = PageData(),
    val hairBean: HairBean? = null
)
