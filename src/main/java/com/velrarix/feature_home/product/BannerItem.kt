/*
 * Wraps the activity's BannerUI as a lazy-list item, passing the product detail along with the
 * pager state that the caller supplies and that this class only forwards.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.google.accompanist.pager.PagerState
import com.velrarix.feature_home.product.model.ProductDetailData

internal class BannerItem(
    private val activity: ProductDetailActivity,
    private val productDetail: ProductDetailData,
    private val pagerState: PagerState,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        activity.BannerUI(productDetail, pagerState)
    }

}
