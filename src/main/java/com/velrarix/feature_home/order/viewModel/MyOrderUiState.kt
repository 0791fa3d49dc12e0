/*
 * Holds the order screen's state in one data class: a search string, a selected status, and a
 * separate paged list for each order category.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.order.model.MyOrderItemData

/**
 * Each category has its own SwipePageDto, defaulting to a new empty one, so each status's pages
 * are stored apart from the others; searchValue is a var and can change without copy().
 */
data class MyOrderUiState(
    var searchValue: String = "",
    val orderStatus: String = "",
    val orderAll: SwipePageDto<MyOrderItemData> = SwipePageDto<MyOrderItemData>(),
    val orderWaitPayment: SwipePageDto<MyOrderItemData> = SwipePageDto<MyOrderItemData>(),
    val orderWaitShipped: SwipePageDto<MyOrderItemData> = SwipePageDto<MyOrderItemData>(),
    val orderCompleted: SwipePageDto<MyOrderItemData> = SwipePageDto<MyOrderItemData>(),
    val orderCanceled: SwipePageDto<MyOrderItemData> = SwipePageDto<MyOrderItemData>()
) {
    // UI 状态
}
