/*
 * Keeps a paged list of reseller users in LiveData and refills it from the repository inside
 * coroutines, passing the current page object in each time.
 */
package com.velrarix.feature_home.reseller.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.reseller.model.ResellerUserItemData

class ResellerUserViewModel : BaseViewModel() {
    /**
     * Starts with an empty page object, so the null fallbacks below apply only if null is posted
     * later.
     */
    val mResellerUserList = MutableLiveData(SwipePageDto<ResellerUserItemData>())

    private val repository by lazy { HomeRepository() }

    fun getDistributionUsers() {
        // Reads the current page before launching, so the request uses the state at call time.
        val pageDto = mResellerUserList.value ?: SwipePageDto()
        launch {
            var dto = repository.getDistributionUsers(1, pageDto)
            // postValue is safe from a background thread.
            mResellerUserList.postValue(dto)
        }
    }

    fun getDistributionUsersMore() {
        val pageDto = mResellerUserList.value ?: SwipePageDto()
        launch {
            var dto = repository.getDistributionUsers(2, pageDto)
            mResellerUserList.postValue(dto)
        }
    }
}
