/*
 * Drives the change-phone screen: form inputs live in LiveData, and a countdown value lives in the
 * ChangePhoneUiState flow. Requesting a code checks the new number, calls the network, then shows
 * and ticks a 60-second countdown. changePhone submits the number and code; on success it caches
 * the number and posts finish.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.handleRequest
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_user.network.UserNetwork
import com.velrarix.feature_user.utils.checkPhone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ChangePhoneViewModel @Inject constructor(val userNetwork: UserNetwork): BaseStateViewModel<ChangePhoneUiState>() {

    /**
     * Seeded from the cached phone when the view model is created.
     */
    val mOldTel = MutableLiveData<String>(UserCache.phone)
    val mNewTel = MutableLiveData<String>()
    val mVerification = MutableLiveData<String>()

    val mShowCount = MutableLiveData(false)

    override val _uiState: MutableStateFlow<ChangePhoneUiState> = MutableStateFlow(ChangePhoneUiState())

    fun onOldTelChange(oldTel: String){
        mOldTel.postValue(oldTel)
    }

    fun onNewTelChange(newTel: String){
        mNewTel.postValue(newTel)
    }

    fun onVerificationChange(verification: String){
        mVerification.postValue(verification)
    }

    fun changeShow(value: Boolean) {
        mShowCount.postValue(value)
    }

    fun changePhone(newPhone: String, code: String) {
        launch {
            val response = userNetwork.changePhone(newPhone, code)
            // On success the new number is saved to UserCache before finish is posted; either
            // branch falls back to fixed text when the server message is null.
            handleRequest(response, {
                UserCache.savePhone(newPhone)
                showSuccessToast(it.data ?: "修改成功")
                finish.postValue(true)
            }) {
                showFailToast(it.msg ?: "修改失败")
                true
            }
        }
    }



    fun requestVerificationCodeChangePhone() {
        launch {
            // Reads the last delivered value, since postValue updates arrive later; a missing
            // number becomes an empty string for checkPhone.
            val newPhone = mNewTel.value ?: ""
            if (!checkPhone(newPhone)) return@launch
            userNetwork.requestVerificationCodeChangePhone(newPhone)
            changeShow(true)
            // Each tick writes the remaining seconds into the state's first property, for example
            // 60, 59, down to 0.
            startCountDownSecond(60) {
                update(data.copy(
                    it
                ))
                // countdown finished: hide it and reset to the full duration
                if (it == 0){
                    changeShow(false)
                    update(data.copy(
                        60
                    ))
                }
            }
        }
    }

}
