/*
 * Screen state for the encyclopedia list, whose page data sits in one SwipePageDto built from its
 * default constructor.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.hairEncyclopedia.model.HariEncyclopediaItemData

data class MyHairUIState(
    val swipeRefreshState: SwipePageDto<HariEncyclopediaItemData> = SwipePageDto()
)
