/*
 * Drives product search. The input text, sort field and sort direction live in LiveData, the
 * search history comes from UserCache under "product", and the suggestions and results live in the
 * state flow. Every result query reads the three LiveData values at call time, with null turned
 * into an empty string. It passes the current product page to HomeRepository.searchProductList and
 * stores whatever page comes back.
 */
package com.velrarix.feature_home.product.viewModel

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_home.network.HomeRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class SearchProductViewModel @Inject constructor(val repository: HomeRepository) :
    BaseStateViewModel<SearchProductUiState>() {
    /**
     * Only mSearchRecommend and mProductList go through this flow; the input text, history and
     * sort settings are separate LiveData.
     */
    override val _uiState: MutableStateFlow<SearchProductUiState> =
        MutableStateFlow(SearchProductUiState())

    //输入框内容
    val mEditValue = MutableLiveData<String>()

    //历史搜索记录
    val mHistory = MutableLiveData<List<String>>()


    //排序字段
    val productOrder = MutableLiveData("createDate")

    //排序方式
    val orderType = MutableLiveData("asc")

    /**
     * 获取缓存的历史搜索记录
     */
    fun getSearchHistory() {
        // postValue can be called from any thread, and the cached list is copied into a Compose
        // snapshot list.
        mHistory.postValue(UserCache.getSearchRecordList("product").toMutableStateList())
    }

    /**
     * 搜索建议
     */
    fun productSearchRecommend() {
        launch {
            val productKeyWords = repository.getProductSearchKeyWords()
            update(
                data.copy(
                    mSearchRecommend = productKeyWords
                )
            )
        }
    }


    /**
     * 下拉刷新页面
     */
    fun onRefreshList() {
        queryProductSearch()
    }

    /**
     * 刷新搜索列表页
     */
    fun queryProductSearch() {
        launch {
            // An empty or never-set input sends an empty keyword. Sorting defaults to "createDate"
            // and "asc" until onSortChange runs.
            val restData = repository.searchProductList(
                mEditValue.value.orEmpty(),
                productOrder.value.orEmpty(),
                orderType.value.orEmpty(),
                1,
                data.mProductList
            )
            update(
                data.copy(
                    mProductList = restData
                )
            )
        }
    }

    /**
     * 加载更多
     */
    fun onLoadMoreList() {
        loadMoreList()
    }

    /**
     * 加载更多
     */
    fun loadMoreList() {
        launch {
            // Same as queryProductSearch except that it passes 2 instead of 1.
            val restData = repository.searchProductList(
                mEditValue.value.orEmpty(),
                productOrder.value.orEmpty(),
                orderType.value.orEmpty(),
                2,
                data.mProductList
            )
            update(
                data.copy(
                    mProductList = restData
                )
            )
        }
    }

    /**
     * 输入框内容改变
     */
    fun onEditChange(it: String) {
        // Setting value directly must happen on the main thread, as LiveData requires.
        mEditValue.value = it
    }

    /**
     * 排序逻辑处理
     * @param sortType1 排序字段
     * @param sortType2 排序方式
     */

    fun onSortChange(sortType1: String, sortType2: String) {
        // Both sort values are set before the query, so the refresh reads the new field and
        // direction together.
        productOrder.value = sortType1
        orderType.value = sortType2
        //重新刷新列表数据
        queryProductSearch()
    }
}
