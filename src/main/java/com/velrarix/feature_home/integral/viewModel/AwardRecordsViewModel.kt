/*
 * Loads the paged prize record list into one LiveData that starts as an empty SwipePageDto; both
 * methods hand the current page object to the repository and post back whatever it returns.
 */
package com.velrarix.feature_home.integral.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.integral.model.AwardRecordsData
import com.velrarix.feature_home.network.HomeRepository

class AwardRecordsViewModel : BaseViewModel() {

    val mAwardRecordsData = MutableLiveData<SwipePageDto<AwardRecordsData>>(
        SwipePageDto()
    )

    private val repository by lazy { HomeRepository() }

    /**
     * 查询奖品
     */
    fun getAwardRecord() {
        // Read on the calling thread before launching, so the repository gets the page as it
        // stands at call time; the fallback only applies if null was set.
        val page = mAwardRecordsData.value ?: SwipePageDto()
        launch {
            // The first argument is 1 here and 2 in getAwardRecordMore, matching the plain and
            // "more" queries.
            repository.getAwardRecord(1, page).also {
                mAwardRecordsData.postValue(it)
            }
        }
    }

    /**
     * 查询奖品更多
     */
    fun getAwardRecordMore() {
        val page = mAwardRecordsData.value ?: SwipePageDto()
        launch {
            repository.getAwardRecord(2, page).also {
                mAwardRecordsData.postValue(it)
            }
        }
    }
}
