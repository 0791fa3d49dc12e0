/*
 * Loads and clears the user's messages through HomeRepository inside the base class's launch
 * scope. The loaded list goes into the observable UI state, and the outcome of a clear goes out
 * through LiveData.
 */
package com.velrarix.feature_home.message.viewModel

import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.network.HomeRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class MyMessageViewModel @Inject constructor(val repository: HomeRepository) :
    BaseStateViewModel<MyMessageUiState>() {
    override val _uiState = MutableStateFlow(MyMessageUiState())

    val clearResult = MutableLiveData<NetworkResponse<*>>()

    /**
     * Each call replaces messageList wholesale by copying the current state, so the other state
     * fields are kept.
     */
    fun queryMessageList() {
        launch {
            val mutableList=repository.queryMessageList()
                update(data.copy(messageList = mutableList))
        }
    }

    /**
     * Both arguments are forwarded unchanged, null included, and observers of clearResult receive
     * the raw NetworkResponse.
     */
    fun clearMessage(clearMessageType: String? = null, targetValue: String? = null) {
        launch {
            clearResult.postValue(
                repository.clearMessage(
                    clearMessageType,
                    targetValue
                )
            )
        }
    }
}
