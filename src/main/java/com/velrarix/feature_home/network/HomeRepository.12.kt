package com.velrarix.feature_home.network

import com.velrarix.core_common.model.PageData
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.evaluation.model.EvaluationDetailBean
import com.velrarix.feature_home.evaluation.model.EvaluationReplyData
import com.velrarix.feature_home.main.model.MeInfoData
import com.velrarix.feature_home.main.model.MsgCartData
import com.velrarix.feature_user.setting.model.InvoiceData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeRepository @Inject constructor() : BaseRepository() {

    companion object

    /**
     * The API is obtained once, when the repository is created. Because the repository is a
     * singleton, every caller shares it.
     */
    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)

    suspend fun evaluationDetail(reviewId: Int) = call {
        network.evaluationDetail(reviewId)
    }

    /**
     * The same size is sent on a refresh and on a load-more, so all pages have the same length.
     */
    suspend fun evaluationReviewReplyList(
        mode: Int,
        page: SwipePageDto<EvaluationReplyData>,
        reviewId: Int
    ) =
        callSwipePage(mode, page) {
            // A refresh (mode 1) starts again at the first page
            network.evaluationReviewReplyList(
                reviewId, if (mode == 1) {
                    1
                } else {
                    // Any mode other than 1 loads more and asks for the page after the last one
                    // held. For example, with current 2 and size 20, the request is page 3 with 20
                    // items.
                    page.pageDto.current + 1
                }, page.pageDto.size
            )
        }

    suspend fun evaluationReport(reviewId: Int) = callNoReturn { network.evaluationReport(reviewId)  }

    suspend fun evaluationLike(reviewId: Int) = callNoReturn { network.evaluationLike(reviewId)  }

    suspend fun evaluationReplyReport(reviewReplyId: Int) = callNoReturn { network.evaluationReplyReport(reviewReplyId)  }

    suspend fun evaluationReplyLike(reviewReplyId: Int) = callNoReturn { network.evaluationReplyLike(reviewReplyId)  }

    suspend fun evaluationAddReply(
        targetId: Int,
        reviewReplyType: String,
        content: String
    ) = callNoReturn { network.evaluationAddReply(targetId, reviewReplyType, content) }

    /**
     * 查询个人中心头部信息
     */
    suspend fun queryUserInfo() = call { network.queryUserInfo()  }

    /**
     * 查询默认发票内容
     */
    suspend fun getDefaultInvoice() = call { network.getDefaultInvoice()  }

    /**
     * 查询购物车里面的商品总数
     */
    suspend fun getMsgCartQuantity() = call { network.getMsgCartQuantity()  }

    /**
     *获取banner广告
     */
    suspend fun getADData(width: String?,height: String?) = callReturnAnyWay { network.getADData(width,height) }
}
