/*
 * Loads promotion products by type from HomeRepository and publishes them through update. For type
 * 1, the first product is taken out of the list and stored in firstProductItemData. Another method
 * rewrites one item's activityType in place and publishes the list again.
 */
package com.velrarix.feature_home.product.promotion

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.product.model.ProductItemData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class PromotionViewModel @Inject constructor(
    var repository: HomeRepository
) : BaseStateViewModel<PromotionUiState>() {
    override val _uiState: MutableStateFlow<PromotionUiState> = MutableStateFlow(PromotionUiState())

    fun getPromotionProductList(type: Int) {
        val promotionProductData: SwipePageDto<ProductItemData> = data.promotionProductData
        launch(finallyBlock = {
            data.promotionProductData.refreshState.finishRefresh()
        }, tryBlock = {
            val product = repository.queryPromotionProductList(type, promotionProductData)
            // Type 1 shows the first product separately from the list
            val firstProduct = if (type == 1 && product.list.size > 0) {
                // removeAt changes product.list itself, so with 5 results firstProduct is item 0
                // and the published list holds the other 4.
                product.list.removeAt(0)
            } else {
                // An empty type 1 result clears the first product, while other types keep the one
                // already stored.
                if (type == 1) null else data.firstProductItemData
            }
            update(
                data.copy(
                    firstProductItemData = firstProduct, promotionProductData = product
                )
            )
        })
    }

    /** 更新单个商品活动类型 **/
    fun updateProductItemDataActivityType(index: Int, type: String?) {
        val item = data.promotionProductData.list[index].copy(activityType = type)
        // Writes the copy back into the same list object held by state, so index must lie in 0
        // until the list size.
        data.promotionProductData.list[index] = item
        update(
            data.copy(
                promotionProductData = data.promotionProductData
            )
        )
    }
}
