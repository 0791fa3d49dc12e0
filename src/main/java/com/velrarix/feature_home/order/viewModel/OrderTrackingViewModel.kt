/*
 * Loads an order's logistics record into the UI state flow, then builds a shipping address from
 * that record and posts it to mAddress. getLogisticsInfo fetches inside a coroutine launched
 * through the base class and stores the result with update. Only then does it call
 * updateAddressInfo, which reads the state back through data, so the two calls must keep this
 * order.
 */
package com.velrarix.feature_home.order.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.LogisticsInfoData
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class OrderTrackingViewModel @Inject constructor(
    val homeRepository: HomeRepository
): BaseStateViewModel<OrderTrackingUiState>(){
    companion object {
        private const val TAG = "MyOrderDetailViewModel"
    }

    override val _uiState: MutableStateFlow<OrderTrackingUiState> = MutableStateFlow(OrderTrackingUiState())

    val mAddress = MutableLiveData<ShippingAddressData?>()

    fun getLogisticsInfo(orderId: String){
        launch {
            val logisticsInfoData: LogisticsInfoData = homeRepository.logisticsInfo(orderId)
            update(data.copy(logisticsInfoData = logisticsInfoData))
            updateAddressInfo()
        }
    }

    /**
     * Posts nothing while logisticsInfoData is null. The address it builds always has isDefault
     * false.
     */
    private fun updateAddressInfo(){
        data.logisticsInfoData?.let {
            mAddress.postValue(ShippingAddressData(
                consignee = it.consignee,
                phone = it.phone,
                areaName = it.areaName,
                address = it.address,
                isDefault = false,
            ))
        }
    }
}
