package com.velrarix.feature_home.network

import com.velrarix.core_common.model.RedundancySwipePageDto
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.hairEncyclopedia.model.HariEncyclopediaItemData
import com.velrarix.feature_home.integral.model.ExchangeRecordItemData
import com.velrarix.feature_home.integral.model.IntegralSignData
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.reseller.model.ResellerDistributionRecordData
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData
import javax.inject.Inject
import javax.inject.Singleton

// Paged queries start again at page 1 when mode is 1, otherwise they load the page after the current one.
@Singleton
class HomeRepository
@Inject
constructor() : BaseRepository() {
    // Resolved once when the repository is built, then shared by every call.
    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)
    /**
     * 积分兑换列表
     */
    suspend fun queryIntegralConvertRecord(
        mode: Int,
        page: SwipePageDto<ExchangeRecordItemData>
    ): SwipePageDto<ExchangeRecordItemData> =
        callSwipePage(mode, page) {
            // With mode 0 and current 3 this asks for page 4; the size always comes from the
            // passed page, so it stays fixed across loads.
            network.queryIntegralConvertRecord(
                page = if (mode == 1) 1 else page.pageDto.current + 1,
                size = page.pageDto.size
            )
        }

    /**
     * 查询是否签到及连续签到天数
     */
    suspend fun querySignInInfo(): IntegralSignData =
        call { network.querySignInInfo() }

    /**
     * 确定签到
     */
    suspend fun commitSignIn(): NetworkResponse<*> =
        callReturnBaseBean { network.commitSignIn() }

    /**
     * 查询积分商城商品列表
     */
    suspend fun queryIntegralProduct(
        mode: Int,
        page: RedundancySwipePageDto<ProductData, String>,
        scope: String
    ): RedundancySwipePageDto<ProductData, String> =
        callRedundancySwipePage(mode, page) {
            // The scope is passed through unchanged on every page, so changing it calls for a
            // reload with mode 1.
            network.queryIntegralProduct(
                page = if (mode == 1) 1 else page.pageDto.current + 1,
                size = page.pageDto.size,
                scope = scope
            )
        }

    /**
     * @title 毛发学院列表
     */
    suspend fun queryHairSchoolList(
        mode: Int,
        page: SwipePageDto<HariEncyclopediaItemData>,
        searchValue: String
    ): SwipePageDto<HariEncyclopediaItemData> =
        callSwipePage(mode, page) {
            // The search text is sent with every page, so a new search should use mode 1;
            // otherwise it continues from the old result's current page.
            network.queryHairSchoolList(
                page = if (mode == 1) 1 else page.pageDto.current + 1,
                size = page.pageDto.size,
                searchValue = searchValue
            )
        }

    /**
     * @title 分销佣金明细
     */
    suspend fun queryResellerRecordList(
        mode: Int,
        page: SwipePageDto<ResellerDistributionRecordData>,
        month: String
    ): SwipePageDto<ResellerDistributionRecordData> =
        callSwipePage(mode, page) {
            // This endpoint takes page and size as strings, so the same page arithmetic is done
            // first and then converted; with mode 0 and current 2 it sends page "3".
            network.queryDistributionRecordList(
                page = (if (mode == 1) 1 else page.pageDto.current + 1).toString(),
                size = page.pageDto.size.toString(),
                month = month
            )
        }

    /**
     * @title 用户分销信息
     */
    suspend fun queryDistributionInfoData(): UserDistributionInfoData =
        call { network.queryUserDistributionInfo() }

    /***
     * @title 校验手机号
     */
    suspend fun verifyMobile(accessCode: String): NetworkResponse<*> =
        callReturnBaseBean { network.verifyMobile(accessCode) }

    /***
     * @title 唤起支付宝授权页面
     */
    suspend fun getAliAuthUrl(): String =
        call { network.getAliAuthUrl() }

    /***
     * @title 支付宝用户信息授权
     */
    suspend fun aliAuth(alipayUserId: String, authCode: String): NetworkResponse<*> =
        callReturnBaseBean { network.aliAuth(alipayUserId, authCode) }
}
