/*
 * Backs the reseller application screen. One call loads the user's distribution info into
 * mMyResellerInfo, and the other submits an application through the same lazily created
 * repository.
 */
package com.velrarix.feature_home.reseller.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

class ResellerApplyViewModel : BaseViewModel() {

    private val repository by lazy { HomeRepository() }
    val mMyResellerInfo = MutableLiveData<UserDistributionInfoData>()

    /**
     * 获取分销相关数据
     */
    fun fetchUserDistributionInfoData() {
        launch {
            mMyResellerInfo.postValue(repository.queryDistributionInfoData())
        }

    }

    /**
     * 申请成为分销商
     */
    fun applyForDistribution() {
        launch {
            // Nothing is posted from this call, so to show the new state, call
            // fetchUserDistributionInfoData afterwards.
            repository.applyForDistribution()
        }

    }
}
