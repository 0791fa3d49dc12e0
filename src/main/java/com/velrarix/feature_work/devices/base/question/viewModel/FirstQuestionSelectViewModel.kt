/*
 * Fetches the helmet first-question map on request and exposes it as LiveData for the screen to
 * observe.
 */
package com.velrarix.feature_work.devices.base.question.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_work.devices.base.common.CommonRepository

class FirstQuestionSelectViewModel : BaseViewModel() {
    val repository by lazy { CommonRepository() }
    val firstQestionData  = MutableLiveData<Map<String, String>>()

    fun getHelmetFirstQuestionData() {
        launch {
            // postValue can publish from any thread; if two calls finish close together, observers
            // may see only the latest map.
            firstQestionData.postValue(repository.getHelmetFirstQuestionData())
        }
    }
}
