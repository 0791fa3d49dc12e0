/*
 * Backs the hair encyclopedia search screen. Search history is read from UserCache under the
 * "hair" key into a LiveData list, and typed text is mirrored into mEditValue. Recommended terms
 * fetched from HomeRepository go into MyHairSearchState.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_home.network.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class HairEncyclopediaSearchViewModel @Inject constructor(
    val homeRepository: HomeRepository
): BaseStateViewModel<MyHairSearchState>() {
    override val _uiState = MutableStateFlow(MyHairSearchState())
    val mEditValue = MutableLiveData<String>()
    val history = MutableLiveData<List<String>>(mutableStateListOf<String>())
    fun getSearchHistory(){
        // postValue lets this and onEditChange be called off the main thread; observers see the
        // value later, not at once.
        history.postValue(
            UserCache.getSearchRecordList("hair").toMutableStateList()
        )
    }

    fun hairSchoolSearch() {
        launch {
            val list = homeRepository.hairSchoolSearch()
            // The fetched terms become a Compose state list and are merged by copy, so any other
            // state field keeps its value.
            update(this@HairEncyclopediaSearchViewModel.getData().copy(searchRecommend = list.toMutableStateList()))
        }
    }

    fun onEditChange(it:String){
        mEditValue.postValue(it)
    }

}
