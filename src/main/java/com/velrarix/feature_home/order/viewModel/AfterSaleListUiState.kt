/*
 * Holds three separate paged lists of after-sale items (apply, processing and complete), each
 * starting from SwipePageDto's default.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.order.model.AfterSaleItemData

data class AfterSaleListUiState(
    val afterSalesApplyList: SwipePageDto<AfterSaleItemData> = SwipePageDto(),
    val afterSalesProcessList: SwipePageDto<AfterSaleItemData> = SwipePageDto(),
    val afterSalesCompleteList: SwipePageDto<AfterSaleItemData> = SwipePageDto()
)
