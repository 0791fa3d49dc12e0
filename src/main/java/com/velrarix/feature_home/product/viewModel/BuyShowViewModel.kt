/*
 * Backs a buyer-showcase screen for a product, with a paged list keyed by productId and a paged
 * detail keyed by productGrowId. Each fetch passes the current swipeRefreshState to HomeRepository
 * and stores what comes back. The second argument is 1 for a refresh and 2 for a load-more. Like
 * and share results are written into the matching list item. initData should run before any list
 * query.
 */
package com.velrarix.feature_home.product.viewModel

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.utils.updateItem
import com.velrarix.feature_home.main.model.EventMsgData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.product.model.BuyShowBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class BuyShowViewModel @Inject constructor(
    val homeRepository: HomeRepository
) : BaseStateViewModel<BuyShowUiState>() {

    override val _uiState: MutableStateFlow<BuyShowUiState> = MutableStateFlow(BuyShowUiState())

    var productId = ""

    /**
     * Key for detail queries and for like and share calls; no method here assigns it, so callers
     * set it directly.
     */
    var productGrowId = 0L

    /**
     * Holds the post chosen for sharing so that onShareSuccess knows which list item to bump.
     */
    var shareBean = MutableLiveData<BuyShowBean>()

    fun initData(productId: String) {
        this.productId = productId
    }

    fun onRefreshList() {
        queryBuyShowList()
    }

    fun onLoadMoreList() {
        loadMoreList()
    }

    fun onRefreshDetail() {
        queryBuyShowDetail()
    }

    fun onLoadMoreDetail() {
        loadMoreDetail()
    }

    fun queryBuyShowList() {
        launch {
            val refreshState = data.swipeRefreshState
            val result = homeRepository.queryBuyShowList(productId, 1, refreshState)
            update(data.copy(swipeRefreshState = result))
        }
    }

    fun loadMoreList() {
        launch {
            val refreshState = data.swipeRefreshState
            val result = homeRepository.queryBuyShowList(productId, 2, refreshState)
            update(data.copy(swipeRefreshState = result))
        }
    }

    fun queryBuyShowDetail() {
        launch {
            val refreshState = data.swipeRefreshState
            val result = homeRepository.queryBuyShowDetail(productGrowId, 1, refreshState)
            update(data.copy(swipeRefreshState = result))
        }
    }

    fun loadMoreDetail() {
        launch {
            val refreshState = data.swipeRefreshState
            val result = homeRepository.queryBuyShowDetail(productGrowId, 2, refreshState)
            update(data.copy(swipeRefreshState = result))
        }
    }

    fun addCart(skuId: String?) {
        launch {
            // A null skuId ends the coroutine before any request, so no toast or cart event is
            // sent.
            skuId ?: return@launch
            homeRepository.addCart(skuId, 1)
            showSuccessToast("添加购物车成功")
            EventBus.getDefault().post(EventMsgData("cartAdd"))
        }
    }

    fun onClickLike(showBean: BuyShowBean) {
        launch {
            homeRepository.likeBuyShow(productGrowId)
            if (showBean.isLike) {
                // Unliking lowers the count but never below zero, so 5 becomes 4 and 0 stays 0;
                // the list changes only after the repository call returns.
                data.swipeRefreshState.list.updateItem({ it.id == showBean.id }, showBean.copy(isLike = false, likeNumber = if (showBean.likeNumber > 0) (showBean.likeNumber - 1) else showBean.likeNumber))
            } else {
                data.swipeRefreshState.list.updateItem({ it.id == showBean.id }, showBean.copy(isLike = true, likeNumber = showBean.likeNumber + 1))
            }
        }
    }

    fun setShareData(showBean: BuyShowBean) {
        shareBean.postValue(showBean)
    }

    fun onShareSuccess() {
        launch {
            homeRepository.shareBuyShow(productGrowId)
            // If setShareData was never called, the share is still reported but no list item
            // changes.
            shareBean.value?.let { shareBuyShow ->
                data.swipeRefreshState.list.updateItem({ it.id == shareBuyShow.id }, shareBuyShow.copy(shareNumber = shareBuyShow.shareNumber + 1))
            }
        }
    }
}
