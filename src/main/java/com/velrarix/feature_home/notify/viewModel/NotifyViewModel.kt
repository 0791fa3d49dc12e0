/*
 * Loads and pages message records for one message template, clears messages and queries an order's
 * status, posting each result to LiveData. initData must set the template id before either list
 * query, otherwise 0 is sent. Both list queries pass the current page DTO to the repository and
 * differ only in the first argument.
 */
package com.velrarix.feature_home.notify.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.message.model.MessageRecord
import com.velrarix.feature_home.message.model.OrderStatus
import com.velrarix.feature_home.network.HomeRepository

class NotifyViewModel : BaseViewModel() {

    private var mMessageTemplateId: Long = 0L

    /**
     * Starts with an empty SwipePageDto so the first query already has page state to pass.
     */
    val mNotifyData = MutableLiveData<SwipePageDto<MessageRecord>>(SwipePageDto())

    val mOrderStatus = MutableLiveData<OrderStatus>()

    private val repository by lazy { HomeRepository() }


    fun initData(messageTemplateId: Long) {
        this.mMessageTemplateId = messageTemplateId
    }


    fun queryRecordList() {
        launch {
            // Falls back to a fresh SwipePageDto if the value was set to null.
            val dto = mNotifyData.value ?: SwipePageDto()
            val result = repository.queryMessageRecordList(1,mMessageTemplateId, dto)
            mNotifyData.postValue(result)
        }
    }


    fun loadMoreRecordList() {
        launch {
            val dto = mNotifyData.value ?: SwipePageDto()
            // The posted result replaces the stored DTO and becomes the page state for the next
            // call.
            val result = repository.queryMessageRecordList(2,mMessageTemplateId, dto)
            mNotifyData.postValue(result)
        }
    }

    /**
     * With no arguments, clears using type "message" and no target value.
     */
    fun clearMessage(clearMessageType: String = "message", targetValue: String? = null){
        launch {
            repository.clearMessage(clearMessageType, targetValue)
        }
    }

    fun queryOrderStatus(orderId : String){
        launch {
            mOrderStatus.postValue(repository.queryOrderStatus(orderId))
        }
    }


}
