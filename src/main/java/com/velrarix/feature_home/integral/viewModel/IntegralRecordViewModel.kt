/*
 * Loads integral records for a month through HomeRepository and publishes each result in
 * mRecordData. Both queries feed the last published paging extra back into the repository, so the
 * first call and the follow-up calls share that state.
 */
package com.velrarix.feature_home.integral.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto_Extra
import com.velrarix.feature_home.integral.model.IntegralRecordItemData
import com.velrarix.feature_home.network.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntegralRecordViewModel @Inject constructor(val repository: HomeRepository) :
    BaseViewModel() {
    val currMonthIndex = MutableLiveData<Int>()
    val mRecordData = MutableLiveData<SwipePageDto_Extra<IntegralRecordItemData>>()
    fun queryRecord(month: String) {
        // Reuses the last posted page extra, or a fresh SwipePageDto_Extra when nothing has been
        // posted yet, and passes it with the value 1, where queryRecordMore passes 2.
        val extra = mRecordData.value ?: SwipePageDto_Extra()
        launch {
            mRecordData.postValue(repository.queryIntegralRecord(1, extra, month))
        }
    }

    fun queryRecordMore(month: String) {
        val recordIndex = currMonthIndex.value ?: 0
        val extra = mRecordData.value ?: SwipePageDto_Extra()
        launch {
            mRecordData.postValue(repository.queryIntegralRecord(2, extra, month))
        }
    }
}
