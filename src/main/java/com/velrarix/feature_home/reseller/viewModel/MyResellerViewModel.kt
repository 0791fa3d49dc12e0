/*
 * Loads the user's distribution info through a lazily created repository and publishes it in
 * mResellerInfo, so observers get data once fetchUserDistributionInfoData is called.
 */
package com.velrarix.feature_home.reseller.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

/**
 * 我的经销商页的vm
 *
 */
class MyResellerViewModel : BaseViewModel() {

    val mResellerInfo = MutableLiveData<UserDistributionInfoData>()

    private val repository by lazy { HomeRepository() }


    /**
     * 拉取分销用户信息
     */
    fun fetchUserDistributionInfoData() {
        launch {
            // postValue may be called from any thread, so this works whatever dispatcher launch
            // uses.
            mResellerInfo.postValue(repository.queryDistributionInfoData())
        }
    }
}
