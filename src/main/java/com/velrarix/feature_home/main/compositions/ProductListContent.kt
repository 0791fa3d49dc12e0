/*
 * Fills a lazy list with a category's products, or with one empty-state item when that category
 * has no products.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.lazy.LazyListScope
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.main.HomeViewModel
import com.velrarix.feature_home.main.model.ProductInfo
import com.velrarix.feature_home.product.compositions.productListLazyColumnCompose

class ProductListContent(
    private val productInfo: ProductInfo,
    private val viewModel: HomeViewModel,
    private val categoryId: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        when {
            // A non-empty product list is handed whole to the shared product-list builder.
            productInfo.productList.isNotEmpty() -> productListLazyColumnCompose(
                productInfo.productList
            )
            else -> {
                item {
                    EmptyCompose(
                        painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                        text = "暂无商品"
                    ) {
                        // Tapping the empty state asks for the same category again, which is the
                        // same call that RefreshProducts makes.
                        viewModel.refreshProductList(categoryId)
                    }
                }
            }
        }
    }


}
