/*
 * Drives the integral screen. queryMyIntegral fills the UI state and the task and product lists.
 * The sign-in flow loads the weekly sign data, decides through mShowSign which sign position to
 * show, and posts the commit result. Sign-in info sets mShowSign to 1 or 2, and closeSign posts 2.
 */
package com.velrarix.feature_home.integral.viewModel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.integral.model.IntegralSignData
import com.velrarix.feature_home.integral.model.IntegralTaskItemData
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.network.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MyIntegralViewModel @Inject constructor(val repository: HomeRepository) :
    BaseStateViewModel<MyIntegralUiState>() {

    /**
     * Both lists start as Compose snapshot lists and are replaced as a whole on each load, not
     * changed in place.
     */
    val mTaskList =
        MutableLiveData<List<IntegralTaskItemData>>(mutableStateListOf())
    val mProductList =
        MutableLiveData<List<ProductData>>(mutableStateListOf())

    val mSignData = MutableLiveData<IntegralSignData>()
    val mShowSign = MutableLiveData<Int>()

    val mSignDone = MutableLiveData<NetworkResponse<*>>()

    /**
     * 我的积分
     */
    fun queryMyIntegral() {
        launch {
            val integralData = repository.queryMyIntegral()
            // Copies the current state so its other fields are kept while integralData is
            // replaced.
            update(data.copy(integralData = integralData))
            mTaskList.postValue(integralData.taskList.toMutableStateList())
            mProductList.postValue(integralData.productList.toMutableStateList())
        }
    }

    fun querySignIn() {
        launch {
            updateSignInInfo(repository.querySignInInfo())
        }
    }

    private fun updateSignInInfo(data: IntegralSignData?) {
        data?.let {
            // Labels the days in order, with Monday as day 1 through Sunday as day 7.
            it.monday.describe = "第1天"
            it.tuesday.describe = "第2天"
            it.wednesday.describe = "第3天"
            it.thursday.describe = "第4天"
            it.friday.describe = "第5天"
            it.saturday.describe = "第6天"
            it.sunday.describe = "第7天"
        }
        // A day already signed gives 2, the same value closeSign posts; otherwise the value is 1.
        val pos = if (data!!.currentSign) 2 else 1
        mShowSign.postValue(pos)
        mSignData.postValue(data)
    }

    fun closeSign() {
        mShowSign.postValue(2)
    }

    fun updateSign(pos: Int) {
        mShowSign.postValue(pos)
    }

    fun clickSign() {
        launch {
            // Posts the whole NetworkResponse unchanged for observers to handle.
            mSignDone.postValue(repository.commitSignIn())
        }
    }
}
