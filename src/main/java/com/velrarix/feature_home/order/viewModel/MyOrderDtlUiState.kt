/*
 * Holds the loaded order detail, which stays null until queryOrderDetail stores one.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.feature_home.order.model.OrderDetailData

data class MyOrderDtlUiState(
    val orderDetail: OrderDetailData? = null
)
