/*
 * Holds the collection list state and sends list queries and collect toggles to HomeRepository,
 * each inside a launch block. Both list loaders pass the current contentList to the repository and
 * store what comes back through update on a copy of the state. Cancelling a collection also
 * signals observers through unCollectLiveData.
 */
package com.velrarix.feature_home.my

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.R
import com.velrarix.feature_home.my.model.CollectionData
import com.velrarix.feature_home.network.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class MyCollectionViewModel @Inject constructor(
    val repository: HomeRepository
): BaseStateViewModel<CollectionUiState>() {

    /**
     * Starts false and is only set to true after a cancelled collection has been sent to the
     * repository.
     */
    val unCollectLiveData = MutableLiveData(false)

    override val _uiState = MutableStateFlow(CollectionUiState())
    fun queryList(){
        launch {
            val dto = repository.queryCollectList(
                1,
                data.contentList
            )
            update(data.copy(contentList = dto))
        }
    }
    fun loadMoreList() {
        launch {
            // Differs from queryList only in passing 2 instead of 1 as the first argument.
            val dto = repository.queryCollectList(
                2,
                data.contentList
            )
            update(data.copy(contentList = dto))
        }

    }

    fun cancelCollect(collectData:CollectionData){
        launch{
            repository.collectProduct(collectData.productId)
            // Observers get the signal 500 ms after the repository call, and the item is removed
            // from the list only after that signal is posted.
            delay(500)
            unCollectLiveData.postValue(true)
            // The list inside the current state is changed in place without update, and remove
            // matches by data-class equality on every field.
            data.contentList.list.remove(collectData)
        }
    }

    /**
     * The collect endpoint toggles the product, so one call cancels a collected product and
     * collects it again; the icon follows the new state.
     */
    fun collectProduct(productId: String, isCollected: Boolean, icon: MutableState<Int>) {
        launch {
            repository.collectProduct(productId)
            // For example, isCollected true shows the uncollected icon after the toggle.
            icon.value = if (isCollected) R.drawable.collection_ic_uncollected else R.drawable.collection_ic_collected
        }
    }
}
