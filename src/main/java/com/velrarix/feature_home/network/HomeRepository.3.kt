package com.velrarix.feature_home.network

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.integral.model.AwardDetailData
import com.velrarix.feature_home.integral.model.AwardRecordsData
import com.velrarix.feature_home.integral.model.AwardViewInfo
import com.velrarix.feature_home.my.model.MemberShipLevelData
import com.velrarix.feature_home.notify.viewModel.AccountDetailData
import com.velrarix.feature_home.reseller.model.DistributionGoodsData
import com.velrarix.feature_home.reseller.model.ResellerUserItemData
import com.velrarix.feature_home.reseller.model.WithdrawData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeRepository @Inject constructor() : BaseRepository() {
    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)

    suspend fun queryWithdrawRecordData(
        mode: Int,
        page: SwipePageDto<WithdrawData>,
        month: String
    ): SwipePageDto<WithdrawData> {
        return callSwipePage(mode, page) {
            // Mode 1 always requests page 1; any other mode asks for the page after the one held
            // in page.pageDto. For example, current 3 with size 20 requests page 4 with size 20,
            // and the page size never changes here.
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            network.queryWithdrawRecordData(current, page.pageDto.size, month)
        }
    }

    suspend fun getGoodsList(
        mode: Int,
        page: SwipePageDto<DistributionGoodsData>,
        distributionProductOrder: String,
        searchValue: String,
        orderType: String
    ): SwipePageDto<DistributionGoodsData> {
        return callSwipePage(mode, page) {
            // Same paging rule as the withdraw records: mode 1 starts again at page 1, otherwise
            // current + 1.
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            network.getGoodsList(
                current,
                page.pageDto.size,
                distributionProductOrder,
                searchValue,
                orderType
            )
        }
    }

    suspend fun getDistributionUsers(
        mode: Int,
        page: SwipePageDto<ResellerUserItemData>
    ): SwipePageDto<ResellerUserItemData> {
        return callSwipePage(mode, page) {
            // Same paging rule: mode 1 restarts at page 1, otherwise current + 1.
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            network.getDistributionUsers(current, page.pageDto.size)
        }
    }

    //==================================积分中心====================================

    suspend fun getAwardRecord(
        mode: Int,
        page: SwipePageDto<AwardRecordsData>
    ): SwipePageDto<AwardRecordsData> {
        return callSwipePage(mode, page) {
            // Same paging rule: mode 1 restarts at page 1, otherwise current + 1.
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            network.getAwardRecords(current, page.pageDto.size)
        }
    }

    suspend fun viewPrize(
        luckDrawLogId: String
    ): AwardViewInfo {
        return call {
            network.viewPrize(luckDrawLogId)
        }
    }

    suspend fun prizeOrder(
        luckDrawLogId: String
    ): AwardDetailData {
        return call {
            network.prizeOrder(luckDrawLogId)
        }
    }

    suspend fun getMemberLevel(): MemberShipLevelData {
        return call {
            network.getMemberLevel()
        }
    }

    //=================================消息中心====================================
    suspend fun getAccountDetails(targetValue: String): AccountDetailData {
        return call {
            network.getAccountDetails(targetValue)
        }
    }

    suspend fun addCart(
        skuId: String,
        quantity: Int
    ): String {
        return call {
            network.addCart(skuId, quantity)
        }
    }

    //==============================app版本更新=======================================

    suspend fun appVersionUpdate(
        platform: String
    ): NetworkResponse<*> {
        // Unlike the other calls, this returns the whole NetworkResponse instead of typed data, so
        // the caller must inspect the result itself.
        return callReturnAnyWay {
            network.appVersionUpdate(platform)
        }
    }
}
