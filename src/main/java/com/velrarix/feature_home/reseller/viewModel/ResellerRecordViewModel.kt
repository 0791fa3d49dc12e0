/*
 * Loads a reseller's monthly distribution records as a paged list in mRecordData. Both fetches
 * pass the current page to HomeRepository with mode 1 or 2 and post the returned page back, making
 * it the input of the next call.
 */
package com.velrarix.feature_home.reseller.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.reseller.model.ResellerDistributionRecordData

class ResellerRecordViewModel : BaseViewModel() {
    private val repository by lazy { HomeRepository() }
    val mRecordData = MutableLiveData<SwipePageDto<ResellerDistributionRecordData>?>(SwipePageDto())

    fun fetchDataList(month: String) {
        // A null value, which the nullable type allows, restarts from a new SwipePageDto.
        val data = mRecordData.value ?: SwipePageDto()
        launch {
            val result = repository.queryResellerRecordList(1, data, month)
            mRecordData.postValue(result)
        }
    }

    fun fetchDataListMore(month: String) {
        val data = mRecordData.value ?: SwipePageDto()
        launch {
            val result = repository.queryResellerRecordList(2, data, month)
            mRecordData.postValue(result)
        }
    }
}
