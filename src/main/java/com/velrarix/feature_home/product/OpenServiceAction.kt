/*
 * Forwards the product and the selected SKU to the activity's openService.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.State
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState

class OpenServiceAction(
  private val activity: BaseProductDetailActivity,
  private val productDetail: ProductDetailData,
  private val uiState: State<ProductDetailUiState>,
) : Function0<Unit> {

  override fun invoke() {
    // selectSku is read when the action is invoked, so the selection current at tap time is
    // passed.
    activity.openService(
      productDetail.product,
      uiState.value.selectSku
    )
  }
}
