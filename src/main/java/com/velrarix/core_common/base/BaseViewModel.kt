/*
 * Gives screens a common ViewModel with observable loading, exception and error-response state,
 * plus toast and countdown helpers. The countdown is registered with TimeManager under this
 * ViewModel instance, and the toast helpers pass straight to ToastUtils.
 */
package com.velrarix.core_common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.manager.TimeManager
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_data.network.NetworkException
import com.velrarix.core_data.network.NetworkResponse

open class BaseViewModel : ViewModel(), LifecycleEventObserver {
    val exception = MutableLiveData<NetworkException>()
    val showLoading = MutableLiveData<Boolean>(false)
    val errorResponse = MutableLiveData<NetworkResponse<*>>()
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

    }

    /**
     * Decrements before each callback, so initSecond 3 yields back(2), back(1), back(0). The
     * following tick removes the registration instead of calling back, so back never receives
     * initSecond itself.
     */
    fun startCountDownSecond(initSecond: Int, back:(second: Int)->Unit){
        var currSecond = initSecond
        // Removes any countdown registered under this instance before adding the new one, so
        // restarting does not stack callbacks.
        TimeManager.removeCountDown(this)
        TimeManager.addCountDown(this){
            currSecond--
            if (currSecond < 0){
                return@addCountDown TimeManager.removeCountDown(this)
            }
            back(currSecond)
        }
    }

    fun showToast(text: String) {
        ToastUtils.showShort(AppUtils.context, text)
    }

    fun showEstToast(s: String) {
        ToastUtils.showESTToastShort(s)
    }

    fun showSuccessToast(s: String) {
        ToastUtils.showSuccessToast(s)
    }
    fun showFailToast(s: String) {
        ToastUtils.showFailToast(s)
    }
}
