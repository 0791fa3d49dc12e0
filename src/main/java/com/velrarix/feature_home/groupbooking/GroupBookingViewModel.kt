/*
 * Keeps the group-buying list as a single SwipePageDto in a StateFlow and replaces it with
 * whatever HomeRepository.queryGroupBookingList returns. The first argument is 1 for a reload and
 * 2 for load-more, and the current page object is passed along with it.
 */
package com.velrarix.feature_home.groupbooking

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.groupbooking.model.GroupBookingBean
import com.velrarix.feature_home.network.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

data class GroupBookingUiState(val groupBookingList: SwipePageDto<GroupBookingBean> = SwipePageDto())

/**
 * 拼团商品列表: the first page on a (re)load, the next page on load-more, as the flash-sale list pages.
 */
class GroupBookingViewModel @Inject constructor(val homeRepository: HomeRepository) :
    BaseStateViewModel<GroupBookingUiState>() {
    override val _uiState: MutableStateFlow<GroupBookingUiState> = MutableStateFlow(GroupBookingUiState())

    fun queryGroupBookingList() {
        launch {
            // data is read inside the launched block, so the repository receives the state as it
            // stands when the coroutine runs, not when the method was called.
            update(data.copy(groupBookingList = homeRepository.queryGroupBookingList(1, data.groupBookingList)))
        }
    }

    fun loadMoreGroupBookingList() {
        launch {
            update(data.copy(groupBookingList = homeRepository.queryGroupBookingList(2, data.groupBookingList)))
        }
    }
}
