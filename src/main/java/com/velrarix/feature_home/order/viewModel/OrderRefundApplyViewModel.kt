/*
 * Sends a refund request for one order item through HomeRepository and sets finish to true once
 * that call returns inside launch.
 */
package com.velrarix.feature_home.order.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import javax.inject.Inject

class OrderRefundApplyViewModel @Inject constructor(
    val homeRepository: HomeRepository
) : BaseViewModel() {

    /**
     * Starts false; observers act when it switches to true.
     */
    val finish = MutableLiveData<Boolean>(false)

    fun applyRefund(orderItemId: Int, why: String, contactPeople: String, contactPhone: String) {
        launch {
            homeRepository.applyRefund(orderItemId, why, contactPeople, contactPhone)
            finish.postValue(true)
        }
    }

    companion object {
        private const val TAG = "OrderRefundApplyViewModel"
    }
}
