/*
 * Drives the product tab's state. getProductList hands the current paged data, type and category
 * to the repository, publishes the returned page, then finishes the refresh indicator.
 * updateProductItemDataActivityType nulls one item's activityType in place and republishes.
 */
package com.velrarix.feature_home.product.viewModel

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class TabProductViewModel @Inject constructor(var repository: HomeRepository) : BaseStateViewModel<TabProductUiState>() {

    override val _uiState = MutableStateFlow(TabProductUiState())


    /**
     * 产品中心数据请求
     */
    fun getProductList(categoryId: Int, type: Int) {
        // Read before launching, so the repository receives the page data as it stood when the
        // request began.
        val recommendProductData = getData().recommendProductData
        launch(finallyBlock = {
            getData().recommendProductData.refreshState.finishRefresh()
        }) {
            val queryProductList = repository.queryProductList2024(type, recommendProductData, categoryId)
            update(getData().copy(recommendProductData = queryProductList))
        }
    }

    /**
     * 自定义刷新部分，拿到list列表符合条件的 item部分数据，然后刷新
     */
    fun updateProductItemDataActivityType(index: Int, type: String?) {
        getData().recommendProductData.list[index] = getData().recommendProductData.list[index].copy(activityType = null)
        update(getData().copy(recommendProductData = getData().recommendProductData))
    }
}
