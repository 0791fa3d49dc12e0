package com.velrarix.feature_home.network

import com.velrarix.core_common.model.PageData
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.evaluation.model.EvaluateResultData
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel
import com.velrarix.feature_home.hairEncyclopedia.model.ReViewData
import com.velrarix.feature_home.hairEncyclopedia.model.ReplyData
import com.velrarix.feature_home.integral.model.ExchangeModel
import com.velrarix.feature_home.order.model.IntegralOrderModel
import com.velrarix.feature_home.product.model.EvaluationListItemData
import javax.inject.Singleton

@Singleton
class HomeRepository : BaseRepository() {

    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)


    suspend fun hairSchoolSearch(): List<String> {
        return call {
            network.hairSchoolSearch()
        }
    }

    /**
     * This overload takes the page number directly. The overload below works it out from the
     * SwipePageDto.
     */
    suspend fun hairSchoolReviewList(current: Int, size: Int, hairSchoolId: Int): PageData<ReViewData> {
        return call {
            network.hairSchoolReviewList(current, size, hairSchoolId)
        }
    }

    suspend fun hairSchoolReviewList(mode: Int, page: SwipePageDto<ReViewData>,
                                     hairSchoolId: Int): SwipePageDto<ReViewData> {
        return callSwipePage(mode, page) {
            //mode为1时从第一页重新加载
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            // The size comes from the existing page, so every later request keeps the first
            // request's page size. For example, current 3 and size 10 in a mode other than 1
            // requests page 4 with size 10.
            val size = page.pageDto.size
            network.hairSchoolReviewList(current, size, hairSchoolId)
        }
    }


    suspend fun hairSchoolReplyList(current: Int, size: Int, reviewId: Int): PageData<ReplyData> {
        return call {
            network.hairSchoolReplyList(current, size, reviewId)
        }
    }


    /**关于积分兑换*/
    suspend fun integralConfirm(skuId: Int): IntegralOrderModel {
        return call {
            // The fixed 1 here matches the value exchangeProduct passes in the same position.
            network.integralConfirm(skuId, 1)
        }
    }

    /**
     * 积分兑换
     */
    suspend fun exchangeProduct(skuId: Int, receiverId: Int) : ExchangeModel {
        return call {
            network.exchangeProduct(skuId, 1, receiverId)
        }
    }


    //评价中心列表
    suspend fun evaluateCenter(mode: Int, page: SwipePageDto<EvaluationItemModel>,
                             ordersReviewStatus: String?): SwipePageDto<EvaluationItemModel> {
        return callSwipePage(mode, page) {
            //mode为1时从第一页重新加载
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            val size = page.pageDto.size
            network.evaluateCenter(current, size, ordersReviewStatus)
        }
    }


    //评价
    suspend fun productEvaluate(orderItemId: Int, score: Int, content: String, video: String, reviewVideoType: String): EvaluateResultData {
        return call {
            network.productEvaluate(orderItemId, score, content, video, reviewVideoType)
        }
    }

    //追评
    suspend fun productAppendEvaluate(reviewId: Int, score: Int, content: String, video: String, reviewVideoType: String): EvaluateResultData {
        return call {
            network.productAppendEvaluate(reviewId, score, content, video, reviewVideoType)
        }
    }


    //商品评论列表
    suspend fun queryProductEvaluateList(mode: Int, page: SwipePageDto<EvaluationListItemData>,
                                         productId: Long): SwipePageDto<EvaluationListItemData> {
        return callSwipePage(mode, page) {
            //mode为1时从第一页重新加载
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            val size = page.pageDto.size
            // Every page of this list is requested with the same fixed "Comment" value, so pages
            // stay consistent when appended.
            network.queryProductEvaluateList(current, size, "Comment", productId)
        }
    }

}
