/*
 * Has the same shape as BuyShowDetailState: one SwipePageDto of BuyShowBean items with a default
 * initial value.
 */
package com.velrarix.feature_home.product.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.product.model.BuyShowBean

data class BuyShowUiState(
    val swipeRefreshState: SwipePageDto<BuyShowBean> = SwipePageDto()
)
