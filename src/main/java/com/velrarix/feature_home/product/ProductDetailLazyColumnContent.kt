/*
 * Builds the product detail lazy list as six items in a fixed order: banner, product info,
 * promotions, specifications, user interaction and introduction. Each item reads uiState.value
 * while it composes, so changes to isNet reach the specifications and user interaction items.
 * Tapping a specification when logged in stores the tapped value in activity.drawerType before
 * launching OpenDrawerCoroutine on activity.scope.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import kotlinx.coroutines.launch

internal class ProductDetailLazyColumnContent(
    private val productDetail: ProductDetailData,
    private val activity: BaseProductDetailActivity,
    private val pagerState: PagerState,
    private val uiState: State<ProductDetailUiState>
) : (LazyListScope) -> Unit {

    /**
     * Items appear in the order they are added here, top to bottom.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The first three items build a content object and invoke it with this item's
        // LazyItemScope as the argument.
        lazyColumn.item { BannerItemContent(productDetail, activity, pagerState)(this) }
        lazyColumn.item { ProductInfoItemContent(activity, productDetail, uiState)(this) }
        lazyColumn.item { PromotionsItemContent(activity, productDetail)(this) }
        lazyColumn.item {
            activity.SpecificationsCompose(
                isNet = uiState.value.isNet,
                productData = productDetail,
                modifier = Modifier.padding(top = 10.dp),
                onClickSpecification = {
                    // Not logged in: send the user to the login screen instead
                    if (UserCache.token.isNullOrEmpty()) {
                        ActivityManager.router("/User/LoginCode")
                        // Leaves only this click callback, so drawerType keeps its old value and
                        // no drawer coroutine starts.
                        return@SpecificationsCompose
                    }
                    activity.drawerType.value = it
                    activity.scope.launch(block = OpenDrawerCoroutine(activity))
                })
        }
        lazyColumn.item {
            activity.UserInteractionCompose(
                isNet = uiState.value.isNet,
                data = productDetail,
                modifier = Modifier.padding(top = 10.dp)
            )
        }
        lazyColumn.item {
            activity.ProductDetailCompose(productDetail.product.introduction)
        }
    }
}
