/*
 * Holds the state of an integral order screen. getIntegralOrderMsg fetches the confirmation model
 * for a SKU, updateAddress swaps its receiver, and exchangeProduct submits the exchange. Each
 * writes a copied state through update, so updateAddress only works after orderModel has loaded.
 */
package com.velrarix.feature_home.order.viewModel

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.ReceiverData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class IntegralOrderViewModel @Inject constructor(
    val homeRepository: HomeRepository
) : BaseStateViewModel<IntegralOrderUiState>() {
    override val _uiState: MutableStateFlow<IntegralOrderUiState> = MutableStateFlow(IntegralOrderUiState())

    fun getIntegralOrderMsg(skuId: Int) {
        launch {
            val integralOrderModel = homeRepository.integralConfirm(skuId)
            update(data.copy(orderModel = integralOrderModel))
        }
    }

    /**
     * If orderModel is still null, the safe call yields null, so the chosen address is dropped
     * rather than stored.
     */
    fun updateAddress(address: ReceiverData) {
        update(
            data.copy(
                orderModel = data.orderModel?.copy(
                    receiver = address
                )
            )
        )
    }

    fun exchangeProduct(skuId: Int, receiverId: Int) {
        launch {
            val value = homeRepository.exchangeProduct(skuId, receiverId)
            update(data.copy(exChangeModel = value))
        }
    }


}
