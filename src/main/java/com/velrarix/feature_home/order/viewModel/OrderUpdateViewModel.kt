/*
 * Backs a form for editing an order's recipient details. Each field has its own LiveData, set by
 * its change handler or all at once by inputInfo. updateOrder sends the given values to the
 * repository, and finish tells observers when that call has returned.
 */
package com.velrarix.feature_home.order.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.OrderUpdateData

class OrderUpdateViewModel: BaseViewModel() {

    val mRecipientName = MutableLiveData<String>()
    val mRecipientTel = MutableLiveData<String>()
    val mArea = MutableLiveData<String>()
    val mAddress = MutableLiveData<String>()

    val finish = MutableLiveData<Boolean>()

    var phoneNo: String? = null
    val phone: String ?
        get() = phoneNo

    val homeRepository = HomeRepository()

    fun onNameChange(name:String){
        mRecipientName.postValue(name)
    }

    fun onTelChange(tel:String){
        mRecipientTel.postValue(tel)
    }

    fun onAreaChange(area:String){
        mArea.postValue(area)
    }

    fun onAddressChange(address:String){
        mAddress.postValue(address)
    }

    /**
     * The phone number goes into phoneNo, which is read through phone, and is not posted to
     * mRecipientTel. mRecipientTel therefore keeps whatever onTelChange last set.
     */
    fun inputInfo(orderUpdateData: OrderUpdateData){
        onNameChange(orderUpdateData.consignee)
        phoneNo = orderUpdateData.phone
        onAreaChange(orderUpdateData.areaName)
        onAddressChange(orderUpdateData.address)
    }

    /**
     * finish is posted only after the repository call returns; if that call throws, finish is not
     * set.
     */
    fun updateOrder(orderId: String, phone: String, consignee:String, areaName:String,address:String){
        launch {
            homeRepository.updateOrder(orderId,phone,consignee,areaName,address)
            finish.postValue(true)
        }

    }

}
