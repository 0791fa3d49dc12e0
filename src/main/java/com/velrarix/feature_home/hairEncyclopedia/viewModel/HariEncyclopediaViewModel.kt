/*
 * Drives a paged, swipe-refreshable hair encyclopedia list kept in
 * MyHairUIState.swipeRefreshState. Refresh and load-more both pass the current page state to
 * HomeRepository.queryHairSchoolList and differ only in mode, 1 versus 2. Each returned page
 * replaces the stored one.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.PageData
import com.velrarix.feature_home.network.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class HariEncyclopediaViewModel  @Inject constructor(
    val repository: HomeRepository
) :
    BaseStateViewModel<MyHairUIState>() {
    override val _uiState = MutableStateFlow(MyHairUIState())


    fun clearData(){
        // Only pageData is reset, with a new empty list; the other SwipePageDto fields are copied
        // unchanged.
        update(getData().copy(
            swipeRefreshState = getData().swipeRefreshState.copy(
                pageData = PageData(list = mutableListOf())
            )
        ))
    }


    fun onRefreshList(searchValue:String?){
        queryHairSchoolList(searchValue)
    }


    fun queryHairSchoolList(searchValue:String?) {
        launch {
            // A null search value is sent as an empty string, and the result replaces
            // swipeRefreshState as a whole.
            val page = repository.queryHairSchoolList(mode = 1,
                page = getData().swipeRefreshState, searchValue ?: "")
            update(getData().copy(swipeRefreshState = page))
        }
    }


    fun onLoadMoreList(searchValue:String?){
        loadMoreList(searchValue)
    }


    fun loadMoreList(searchValue:String?) {
        launch {
            val page = repository.queryHairSchoolList(mode = 2, getData().swipeRefreshState, searchValue ?: "")
            update(getData().copy(swipeRefreshState = page))
        }
    }



}
