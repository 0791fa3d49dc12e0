package com.velrarix.feature_home.network

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.product.model.AskItemData
import com.velrarix.feature_home.product.model.AskReplyItemData
import com.velrarix.feature_home.product.model.BuyShowBean
import javax.inject.Singleton

@Singleton
class HomeRepository : BaseRepository() {
    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)

    suspend fun queryBuyShowList(productId: String, mode: Int, page: SwipePageDto<BuyShowBean>): SwipePageDto<BuyShowBean> {
        return callSwipePage(mode, page) {
            // Mode 1 always requests page 1. Any other mode requests the page after
            // page.pageDto.current with the same page size, so current 3 asks for page 4.
            val p = if (mode == 1) 1 else page.pageDto.current + 1
            network.queryBuyShowList(productId, p, page.pageDto.size)
        }
    }

    suspend fun queryBuyShowDetail(productGrowId: Long, mode: Int, page: SwipePageDto<BuyShowBean>): SwipePageDto<BuyShowBean> {
        return callSwipePage(mode, page) {
            // Uses the same paging rule as queryBuyShowList: mode 1 starts over at page 1, and
            // other modes step one past current.
            val p = if (mode == 1) 1 else page.pageDto.current + 1
            network.queryBuyShowDetail(productGrowId, p, page.pageDto.size)
        }
    }

    suspend fun likeBuyShow(productGrowId: Long) {
        callNoReturn { network.likeBuyShow(productGrowId) }
    }

    suspend fun shareBuyShow(productGrowId: Long) {
        callNoReturn { network.shareBuyShow(productGrowId) }
    }

    /**
     * Unlike the other list calls, productId comes last because the API call takes page and size
     * first.
     */
    suspend fun queryAskEveryoneList(mode: Int, page: SwipePageDto<AskItemData>, productId: String): SwipePageDto<AskItemData> {
        return callSwipePage(mode, page) {
            val p = if (mode == 1) 1 else page.pageDto.current + 1
            network.queryAskEveryoneList(p, page.pageDto.size, productId)
        }
    }

    suspend fun queryAskDetailList(questionId: Long, mode: Int, page: SwipePageDto<AskReplyItemData>): SwipePageDto<AskReplyItemData> {
        return callSwipePage(mode, page) {
            val p = if (mode == 1) 1 else page.pageDto.current + 1
            network.queryAskDetailList(questionId, p, page.pageDto.size)
        }
    }

    suspend fun askReport(answerId: Int) {
        callNoReturn { network.askReport(answerId) }
    }

    suspend fun askLike(answerId: Int) {
        callNoReturn { network.askLike(answerId) }
    }

    /**
     * Unlike the other write calls, this one returns the response so the caller can inspect it.
     */
    suspend fun commitAsk(questionId: Long, content: String): NetworkResponse<*> {
        return callReturnBaseBean { network.commitAsk(questionId, content) }
    }

    suspend fun askQuestion(productId: String, content: String) {
        callNoReturn { network.askQuestion(productId, content) }
    }
}
