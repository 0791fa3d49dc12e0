/*
 * Groups the screen state: banners, category tabs, and a Compose state map of article pages keyed
 * by category id.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.mutableStateMapOf
import com.velrarix.core_common.model.SwipePageDto

data class OneStopUIState(
    val bannerList: List<OneStopBannerBean> = listOf(),
    val tabBean: OneStopTabs = OneStopTabs(mutableListOf()),
    val articleTabMap: MutableMap<String, SwipePageDto<ArticlesBean>> = mutableStateMapOf(),
)
