/*
 * Immutable state holding one SwipePageDto of BuyShowBean items, which defaults to a newly
 * constructed SwipePageDto.
 */
package com.velrarix.feature_home.product.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.product.model.BuyShowBean

data class BuyShowDetailState(
    val swipeRefreshState: SwipePageDto<BuyShowBean> = SwipePageDto()
)
