/*
 * Draws the activity's bottom bar for one product, but only while the UI state's isNet flag is
 * true.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState

internal class BottomBarContent(
    private val activity: BaseProductDetailActivity,
    private val productDetail: ProductDetailData,
    private val uiState: State<ProductDetailUiState>
) {
    @Composable
    operator fun invoke() {
        // Reading the State inside composition makes the bar recompose in or out as isNet changes.
        if (uiState.value.isNet)
            activity.BottomBar(productDetail, uiState)
    }
}
