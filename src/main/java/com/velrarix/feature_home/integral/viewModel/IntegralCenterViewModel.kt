/*
 * Loads the user's info and the integral product list from HomeRepository inside launch blocks.
 * Each result is written into its own field by copying the current state.
 */
package com.velrarix.feature_home.integral.viewModel

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

/**
 *
 * 积分商城
 */
class IntegralCenterViewModel @Inject constructor(var repository: HomeRepository): BaseStateViewModel<IntegralCenterUiState>() {

    override val _uiState: MutableStateFlow<IntegralCenterUiState> = MutableStateFlow(IntegralCenterUiState())

    fun queryUserInfoData() {
        launch {
            val meInfo = repository.queryUserInfo()
            update(data.copy(mMeInfoData = meInfo))
        }
    }

    fun getIntegralProductList(type: Int) {
        launch {
            // The current mProductList is passed in with type, and the dto the repository returns
            // replaces it as a whole.
            val dto = repository.getIntegralCenterProductList(type,data.mProductList)
            update(data.copy(mProductList = dto))
        }
    }

}
