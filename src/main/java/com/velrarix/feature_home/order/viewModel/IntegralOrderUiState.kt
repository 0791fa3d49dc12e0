/*
 * State pairing an order model with an exchange model; both are mutable vars defaulting to null.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.feature_home.integral.model.ExchangeModel
import com.velrarix.feature_home.order.model.IntegralOrderModel

data class IntegralOrderUiState(var orderModel: IntegralOrderModel? = null,var exChangeModel:ExchangeModel? =null)
