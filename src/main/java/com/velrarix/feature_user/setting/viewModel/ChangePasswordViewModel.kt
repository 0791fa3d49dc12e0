/*
 * Holds three text inputs as LiveData, and each change handler posts the new string to its own
 * field.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel

class ChangePasswordViewModel : BaseViewModel() {

    val mOldTel: MutableLiveData<String> = MutableLiveData()
    val mNewTel: MutableLiveData<String> = MutableLiveData()
    val mVerification: MutableLiveData<String> = MutableLiveData()


    /**
     * If several posts arrive before the main thread runs, observers see only the last one.
     */
    fun onOldTelChange(oldTel: String) {
        mOldTel.postValue(oldTel)
    }

    fun onNewTelChange(newTel: String) {
        mNewTel.postValue(newTel)
    }

    fun onVerificationChange(verification: String) {
        mVerification.postValue(verification)
    }


}
