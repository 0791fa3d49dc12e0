/*
 * Draws the product info section of a lazy list item by passing the isNet flag from the current UI
 * state and the product to the activity's productInfoCompose. Its share callback first sets the
 * activity's drawer type to share. It then launches a coroutine on the activity scope to open the
 * drawer.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState

import kotlinx.coroutines.launch

class ProductInfoItemContent(
    private val activity: BaseProductDetailActivity,
    private val productDetail: ProductDetailData,
    private val uiState: State<ProductDetailUiState>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        activity.productInfoCompose(
            uiState.value.isNet,
            productDetail,
        ) {
            // The type is set before the drawer opens, so the drawer already has the share type
            // when it appears.
            activity.drawerType.value = DrawerType.DRAWER_TYPE_SHARE
            // drawerState.open suspends, so it has to run in a coroutine started from this
            // callback.
            activity.scope.launch {
                activity.drawerState.open()
            }
        }
    }
}
