/*
 * Builds the product detail screen as a lazy list with one item per section. The sections come in
 * a fixed order: header with pager, countdown, name and address, group booking info, evaluations
 * and introduction. The actual rendering is left to the activity's composables and the item
 * classes. This class only chooses which sections appear and in what sequence.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.google.accompanist.pager.PagerState
import com.velrarix.feature_home.product.model.ProductDetailData

class ProductDetailLazyContent(
    private val productDetail: ProductDetailData,
    private val activity: ProductDetailActivity,
    private val pagerState: PagerState,
    private val countTime: State<Long>
) : (LazyListScope) -> Unit {
    /**
     * Items are added in on-screen order, so adding or skipping a section shifts the index of
     * every item after it.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ProductHeaderItem(activity, productDetail, pagerState)()
        }
        scope.item {
            CountdownItem(activity, productDetail, countTime)()
        }
        scope.item {
            activity.ProductNameAddressUI(productDetail)
        }
        // Group booking info is only shown for group-buy products
        if (productDetail.product.activityType == "group") {
            scope.item {
                activity.GroupBookingInfoUI(productDetail)
            }
        }
        scope.item {
            activity.EvaluationCompose(productDetail)
        }
        scope.item {
            activity.ProductDetailCompose(productDetail.product.introduction)
        }
    }
}
