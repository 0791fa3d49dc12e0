/*
 * Wraps the activity's ActivityUI as a lazy-list item, passing the product detail and the current
 * countdown value read from shared state.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.velrarix.feature_home.product.model.ProductDetailData

internal class ActivityItem(
    private val activity: ProductDetailActivity,
    private val productDetail: ProductDetailData,
    private val countTime: State<Long?>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Reading countTime.value here makes this item recompose whenever the countdown state
        // changes; null is passed through unchanged.
        activity.ActivityUI(productDetail, countTime.value)
    }

}
