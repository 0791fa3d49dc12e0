/*
 * Order-tracking screen state: the logistics data, null until it has been loaded.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.feature_home.order.model.LogisticsInfoData

data class OrderTrackingUiState(
    val logisticsInfoData: LogisticsInfoData? = null
)
