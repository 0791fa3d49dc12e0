/*
 * Loads and pages the seckill list through HomeRepository in launched coroutines. After each call
 * it replaces the list in the state flow, and it posts search text to LiveData.
 */
package com.velrarix.feature_home.seckill

import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 秒杀viewModel
 */

class SeckillViewModel @Inject constructor(val homeRepository: HomeRepository) :
    BaseStateViewModel<SecKillUiState>() {
    override val _uiState: MutableStateFlow<SecKillUiState> = MutableStateFlow(SecKillUiState())

    //获取编辑框的内容
    val searchLiveData = MutableLiveData<String>()

    /**
     * 获取秒杀列表
     */
    fun querySkillList(search: String? = null) {
        //开启协程
        launch {
            // Passes 1 and the current list to the repository; a null search is sent as an empty
            // string.
            val dto = homeRepository.querySkillList(1, data.sKillList, search.orEmpty())
            //刷新视图
            update(data.copy(sKillList = dto))
        }

    }

    fun loadMoreSkillList(search: String?) {
        launch {
            // Same call but with 2; the dto the repository returns replaces the whole list in
            // state.
            val dto = homeRepository.querySkillList(2, data.sKillList, search.orEmpty())
            update(data.copy(sKillList = dto))
        }
    }

    /**
     * 更新搜索内容
     */
    fun onValueChange(value: String) {
        searchLiveData.postValue(value)
    }
}
