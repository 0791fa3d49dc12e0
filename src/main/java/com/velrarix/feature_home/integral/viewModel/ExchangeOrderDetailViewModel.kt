/*
 * Holds the detail screen's state for one exchange order. updateAddress derives a shipping address
 * from an order record and posts both values. integralConfirmReceipt sends a confirm-receipt
 * request through the repository and posts the response to confirmData for observers.
 */
package com.velrarix.feature_home.integral.viewModel

import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.integral.model.ExchangeRecordItemData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

class ExchangeOrderDetailViewModel : BaseViewModel() {

    val repository: HomeRepository by lazy { HomeRepository() }

    val mAddress = MutableLiveData<ShippingAddressData>()

    val mOrderData = MutableLiveData<ExchangeRecordItemData>()

    fun updateAddress(data: ExchangeRecordItemData) {
        // The address is copied from the order's own recipient fields, so isDefault is always set
        // to false.
        val address = ShippingAddressData(
            consignee = data.consignee,
            phone = data.phone,
            areaName = data.areaName,
            address = data.address,
            isDefault = false
        )
        // postValue delivers later on the main thread, so observers may see the two values in
        // separate updates.
        mAddress.postValue(address)
        mOrderData.postValue(data)
    }

    val confirmData = MutableLiveData<NetworkResponse<*>>()

    fun integralConfirmReceipt(orderId: String) {
        launch {
            confirmData.postValue(repository.integralConfirmReceipt(orderId))
        }
    }

}
