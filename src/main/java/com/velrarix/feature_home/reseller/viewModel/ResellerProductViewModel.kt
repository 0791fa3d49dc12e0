/*
 * Keeps a reseller goods search screen's state in LiveData: the keyword, the clicked item, string
 * lists, filter and product lists, and a paged goods result. Each fetch reads the current page,
 * passes it to HomeRepository with a mode flag and posts the returned page back, so each result
 * feeds the next call.
 */
package com.velrarix.feature_home.reseller.viewModel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.reseller.model.DistributionGoodsData
import com.velrarix.feature_home.reseller.model.ProductFilterData
import com.velrarix.feature_home.reseller.model.ResellerProductItemData

class ResellerProductViewModel : BaseViewModel() {
    private val repository by lazy { HomeRepository() }

    /*商品数据*/
    val mDistributionData = MutableLiveData<SwipePageDto<DistributionGoodsData>>(SwipePageDto())
    val mEditValue = MutableLiveData<String?>()

    val mHistory = MutableLiveData<List<String>?>()
    val mRecommend = MutableLiveData<List<String>?>()
    val mSearchRecommend = MutableLiveData<List<String>?>()
    /**
     * Starts as an empty Compose snapshot list, not null, so observers can read it before anything
     * is posted.
     */
    val mProductList = MutableLiveData<List<ResellerProductItemData?>>(mutableStateListOf())
    val mFilterInfo = MutableLiveData<List<ProductFilterData?>>(mutableStateListOf())

    val mCurClickItemData = MutableLiveData<DistributionGoodsData?>()

    fun curClickItem(data: DistributionGoodsData) {
        mCurClickItemData.postValue(data)
    }
    /** The search field's clear icon: the keyword goes. */
    fun clearAll() {
        // Posts an empty string, not null. postValue applies it later on the main thread, so value
        // may still hold the old keyword right after this call.
        mEditValue.postValue("")
    }

    fun onEditChange(it:String) {
        mEditValue.postValue(it)
    }

    fun getGoodsList(distributionProductOrder: String, searchValue: String, orderType : String = "desc") {
        // The page is read at call time, before the coroutine starts; a null value falls back to a
        // new SwipePageDto.
        val data = mDistributionData.value ?: SwipePageDto()
        launch {
            val result = repository.getGoodsList(mode = 1, page = data, distributionProductOrder = distributionProductOrder, searchValue = searchValue, orderType = orderType)
            mDistributionData.postValue(result)
        }
    }

    /**
     * Differs from getGoodsList only in passing mode 2.
     */
    fun getGoodsListMore(distributionProductOrder: String, searchValue: String, orderType : String = "desc") {
        val data = mDistributionData.value ?: SwipePageDto()
        launch {
            val result = repository.getGoodsList(mode = 2, page = data, distributionProductOrder = distributionProductOrder, searchValue = searchValue, orderType = orderType)
            mDistributionData.postValue(result)
        }
    }
}
