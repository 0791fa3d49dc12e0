/*
 * On share completion, closes the activity's drawer and reports this product's share to the view
 * model.
 */
package com.velrarix.feature_home.product

import com.velrarix.core_common.manager.ShareListener
import com.velrarix.feature_home.product.model.ProductDetailData
import kotlinx.coroutines.launch

class ShareCompleteListener(
    private val activity: BaseProductDetailActivity,
    private val productDetail: ProductDetailData,
) : ShareListener {
    override fun onComplete() {
        activity.scope.launch {
            activity.drawerState.close()
        }
        // Runs straight away, without waiting for the launched drawer close to finish.
        activity.viewModel.shareCompleted(productDetail.product.id,"shareGoods")
    }
}
