/*
 * Fetches one account's bill details in a coroutine and exposes them through the billDetail
 * LiveData.
 */
package com.velrarix.feature_home.notify.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository

class BillDetailViewModel : BaseViewModel() {
    val billDetail = MutableLiveData<AccountDetailData>()


    val repository by lazy { HomeRepository() }


    fun getAccountDetails(targetValue : String){
        launch {

            // postValue works from any thread, so the result can be delivered from wherever launch
            // runs; billDetail stays empty until this completes.
            billDetail.postValue(repository.getAccountDetails(targetValue))

        }

    }
}
