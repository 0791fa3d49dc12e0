/*
 * Runs account-security actions for the UI. Each public method starts a coroutine through launch,
 * awaits one UserNetwork call and posts the result to its own LiveData for observers to read.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_user.network.UserNetwork
import javax.inject.Inject

class AccountSecurityViewModel @Inject constructor(
    val userNetwork: UserNetwork
) : BaseViewModel() {

    val meInfoData = MutableLiveData<MeInfoData>()
    val unbindResult = MutableLiveData<NetworkResponse<*>>()
    val authCodeData = MutableLiveData<String>()
    val authLiveData = MutableLiveData<String>()
    val cancelAccount = MutableLiveData<NetworkResponse<*>>()

    fun queryUserInfoData() {
        launch {
            // postValue passes the value to the main thread, so this works on whatever dispatcher
            // launch uses. A later call overwrites the earlier posted value.
            meInfoData.postValue(userNetwork.queryUserInfo())
        }
    }

    fun unBindAuthLogin(unbindType: String) {
        launch {
            unbindResult.postValue(userNetwork.unBindAuthLogin(unbindType))
        }
    }

    fun getAliAuthUrl() {
        launch {
            authCodeData.postValue(userNetwork.getAliAuthUrl())
        }
    }

    fun aliAuth(alipayUserId: String, authCode: String) {
        launch {
            authLiveData.postValue(userNetwork.aliAuth(alipayUserId, authCode))
        }
    }

    /**
     * This call runs only for its side effect: no field here receives its result, so observers
     * learn nothing of the outcome.
     */
    fun aliAuthUnBind() {
        launch {
            userNetwork.aliAuthUnBind()
        }
    }

    fun accountDestroy() {
        launch {
            cancelAccount.postValue(userNetwork.accountDestroy())
        }
    }


}
