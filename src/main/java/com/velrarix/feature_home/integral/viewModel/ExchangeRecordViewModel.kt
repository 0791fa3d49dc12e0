/*
 * Keeps one paged list of exchange records in mSignList. queryRecord and loadMoreRecord each pass
 * the current page object to the repository and post whatever it returns. The two methods differ
 * only in the first argument they pass, 1 or 2.
 */
package com.velrarix.feature_home.integral.viewModel

import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.integral.model.ExchangeRecordItemData
import com.velrarix.feature_home.network.HomeRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExchangeRecordViewModel @Inject constructor(
   val repository: HomeRepository
) : BaseViewModel() {

    val mSignList = MutableLiveData(SwipePageDto<ExchangeRecordItemData>())

    fun queryRecord() {
        // The value is read before launch, and an empty page is used when the LiveData holds null.
        val data = mSignList.value ?: SwipePageDto<ExchangeRecordItemData>()
        launch {
            mSignList.postValue(repository.queryIntegralConvertRecord(1, data))
        }

    }

    fun loadMoreRecord() {
        val data = mSignList.value ?: SwipePageDto<ExchangeRecordItemData>()
        launch {
            mSignList.postValue(repository.queryIntegralConvertRecord(2, data))
        }

    }


}
