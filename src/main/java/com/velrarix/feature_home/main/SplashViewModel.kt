/*
 * Asks HomeRepository for ad data sized by the given width and height and posts the response to
 * adData, which observers read as LiveData.
 */
package com.velrarix.feature_home.main

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.network.HomeRepository

class SplashViewModel: BaseViewModel() {

    val repository: HomeRepository by lazy {
        HomeRepository()
    }

    val adData = MutableLiveData<NetworkResponse<*>>()

    fun getADData(with: Int, height: Int) {
        launch({
            // The first block given to launch posts a fixed response with code 2000 and empty
            // strings in place of a repository result.
            adData.postValue(NetworkResponse(2000, "", "", false))
        }) {
            adData.postValue(repository.getADData(with.toString(), height.toString()))
        }
    }
}
