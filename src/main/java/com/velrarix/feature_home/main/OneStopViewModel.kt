/*
 * Fetches banners, tabs and per-category article pages from HomeRepository inside launch, then
 * passes update a copy of data with the changed field.
 */
package com.velrarix.feature_home.main

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.network.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class OneStopViewModel @Inject constructor(var repository: HomeRepository) : BaseStateViewModel<OneStopUIState>(){
    override val _uiState: MutableStateFlow<OneStopUIState> = MutableStateFlow(OneStopUIState())

    /**
     * 获取 banner list
     *
     */
    fun getOneStopBanner(){
        launch {
            val dto = repository.getOneStopBanner()
            update(data.copy(bannerList = dto))
        }
    }

    fun getOneStopTabs(){
        launch {
            val dto = repository.getOneStopTabs()
            update(data.copy(tabBean = dto))
        }
    }

    /**
     * 获取分类下的文章列表
     *
     */
    fun getOneStopArticlesList(articleCategoryId: String, type: Int = 1){
        launch {
            // The first request for a category stores an empty SwipePageDto, so the !! lookup
            // passed to the repository never finds null.
            if (!data.articleTabMap.containsKey(articleCategoryId)) {
                data.articleTabMap[articleCategoryId] = SwipePageDto()
            }

            val dto = repository.getOneStopArticlesList(type, data.articleTabMap[articleCategoryId]!!, articleCategoryId)
            data.articleTabMap[articleCategoryId] = dto
            // The copy holds the same map instance just changed in place, not a new map.
            update(data.copy(articleTabMap = data.articleTabMap))
        }
    }
}
