package com.velrarix.feature_home.network

import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData
import javax.inject.Singleton

// Suspend calls that wrap the home network API for WeChat auth, distribution,
// withdrawals, prizes, and hair school articles, reviews, comments and sharing.
@Singleton
class HomeRepository : BaseRepository() {
    private val network: HomeNetworkApi = NetworkManager.networkApi(HomeNetworkApi::class.java)

    suspend fun weixinAuth(code: String) = callReturnBaseBean { network.weixinAuth(code) }
    suspend fun applyForDistribution() = callNoReturn { network.applyForDistribution() }
    /**
     * The amount and type are sent as strings with no parsing or range check here, so the caller
     * must format and validate them.
     */
    suspend fun applyForWithdrawal(price: String, withdrawalType: String) =
        callReturnBaseBean { network.applyForWithdrawal(price, withdrawalType) }

    suspend fun receivePrize(luckDrawLogId: String, receiverId: String) =
        callReturnBaseBean { network.receivePrize(luckDrawLogId, receiverId) }

    /**
     * Only this call uses the plain call wrapper; the other requests go through callNoReturn or
     * callReturnBaseBean.
     */
    suspend fun queryHairSchoolDtl(hairSchoolId: Int) = call {
        network.queryHairSchoolDtl(
            hairSchoolId
        )
    }

    suspend fun hairSchoolLike(hairSchoolId: Int) = callNoReturn {
        network.hairSchoolLike(
            hairSchoolId
        )
    }

    /**
     * thumbType and reportType are passed as is, with no check here, so the caller supplies valid
     * values.
     */
    suspend fun hairSchoolReviewLike(thumbType: String, reViewId: Int) = callNoReturn {
        network.hairSchoolReviewLike(thumbType, reViewId)
    }

    suspend fun hairSchoolReviewReport(reportType: String, reViewId: Int) =
        callReturnBaseBean { network.hairSchoolReviewReport(reportType, reViewId) }

    suspend fun hairSchoolComment(hairSchoolId: Int, content: String) = callNoReturn {
        network.hairSchoolComment(hairSchoolId, content)
    }

    suspend fun hairSchoolReply(targetValue: Int, replyType: String, content: String) =
        callNoReturn {
            network.hairSchoolReply(
                targetValue,
                replyType,
                content
            )
        }

    /**
     * targetValue is a String here, while the article id elsewhere is an Int.
     */
    suspend fun shareCompleted(targetValue: String, integralActivityType: String) =
        callReturnBaseBean { network.shareCompleted(targetValue, integralActivityType) }
}
