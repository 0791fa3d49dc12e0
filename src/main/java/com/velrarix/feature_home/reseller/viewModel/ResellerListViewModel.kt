/*
 * Loads withdrawal records for a given month page by page. Both methods pass the page object
 * currently held in mRecordData to the repository, with 1 from the fetch method and 2 from the
 * load-more method. Each returned page is posted back into the same LiveData.
 */
package com.velrarix.feature_home.reseller.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.reseller.model.WithdrawData

class ResellerListViewModel : BaseViewModel() {

    /**
     * Starts with an empty page, so value is non-null before the first fetch.
     */
    val mRecordData = MutableLiveData<SwipePageDto<WithdrawData>>(SwipePageDto())
    private val repository by lazy { HomeRepository() }

    /**
     * 拉取提现记录
     */
    fun fetchWithDrawRecord(month: String) {
        // Falls back to a new empty page if value was ever set to null.
        val pageDto = mRecordData.value ?: SwipePageDto()
        launch {
            mRecordData.postValue(
                repository.queryWithdrawRecordData(
                    1, pageDto, month
                )
            )
        }
    }

    /**
     * 加载更多提现记录
     */
    fun loadMoreWithDrawRecord(month: String) {
        val pageDto = mRecordData.value ?: SwipePageDto()
        launch {
            mRecordData.postValue(
                repository.queryWithdrawRecordData(
                    2, pageDto, month
                )
            )
        }
    }
}
