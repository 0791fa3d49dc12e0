/*
 * Holds the state of the prize detail screen. prizeOrder fetches the detail for a draw log entry
 * into mAwardViewInfo. integralConfirmReceipt sends a receipt confirmation for an order id and
 * posts the untyped response to confirmData. The two calls share no state, so either can run
 * first.
 */
package com.velrarix.feature_home.integral.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.integral.model.AwardDetailData
import com.velrarix.feature_home.network.HomeRepository

class AwardDetailViewModel : BaseViewModel() {

    /**
     * 我的奖品详情
     */
    val mAwardViewInfo = MutableLiveData<AwardDetailData>()

    /**
     * 确认收货
     */
    val confirmData = MutableLiveData<NetworkResponse<*>>()

    private val repository by lazy { HomeRepository() }

    fun prizeOrder(luckDrawLogId: String) {
        launch {
            repository.prizeOrder(luckDrawLogId).also {
                mAwardViewInfo.postValue(it)
            }
        }
    }

    /**
     *确认收货
     */
    fun integralConfirmReceipt(orderId: String) {
        launch {
            repository.integralConfirmReceipt(orderId = orderId).also {
                confirmData.postValue(it)
            }
        }
    }
}
