/*
 * Backs the prize confirmation screen. viewPrize loads the award info for a draw log entry and
 * posts it together with a ReceiverData built from the address fields of the same response.
 * updateAddress lets the screen swap in another receiver, and receivePrize sends the draw log id
 * with a receiver id and posts the untyped response.
 */
package com.velrarix.feature_home.integral.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.integral.model.AwardViewInfo
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.ReceiverData

class AwardConfirmViewModel : BaseViewModel() {

    val mAwardViewInfo = MutableLiveData<AwardViewInfo>()

    /**
     * 收获地址
     */
    val mReceiverData = MutableLiveData<ReceiverData>()

    /**
     * 领取奖品
     */
    val mReceivePrizeData = MutableLiveData<NetworkResponse<*>>()

    private val repository by lazy { HomeRepository() }

    /**
     * 查看奖品
     */
    fun viewPrize(luckDrawLogId: String) {
        launch {
            repository.viewPrize(luckDrawLogId = luckDrawLogId).also {
                mAwardViewInfo.postValue(it)
                // The receiver is split out into its own LiveData so the address block can be
                // observed and replaced alone, leaving mAwardViewInfo untouched.
                mReceiverData.postValue(ReceiverData(address = it.address, areaName = it.areaName, consignee = it.consignee, isDefault = it.isDefault,phone = it.phone, receiverId = it.receiverId))
            }
        }
    }

    /**
     * 领取奖品
     */
    fun receivePrize(luckDrawLogId: String,receiveId: String) {
        launch {
            repository.receivePrize(luckDrawLogId = luckDrawLogId,receiverId = receiveId).also {
                mReceivePrizeData.postValue(it)
            }
        }
    }

    fun updateAddress(receiValData: ReceiverData) {
        launch {
            mReceiverData.postValue(receiValData)
        }
    }
}
