package com.velrarix.feature_home.network

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.model.SwipePageDto_Extra
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.integral.model.IntegralRecordItemData
import com.velrarix.feature_home.integral.model.MyIntegralData
import com.velrarix.feature_home.my.model.CollectionData
import com.velrarix.feature_home.order.model.AfterSaleItemData
import com.velrarix.feature_home.order.model.OrderInvoiceDetailData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one repository and its single API instance from the line below are shared by
 * every consumer in the same component.
 */
@Singleton
class HomeRepository @Inject constructor(
) : BaseRepository() {
    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)

    /**
     * 获取发票详情
     */
    suspend fun invoiceDetail(orderId: String): OrderInvoiceDetailData {
        return call {
            network.invoiceDetail(orderId)
        }
    }

    /**
     * 申请发票
     */
    suspend fun applyInvoice(
        invoiceType: String?,
        invoiceTitleType: String?,
        invoiceMethod: String?,
        unitName: String?,
        identificationNo: String?,
        invoicePhone: String?,
        bank: String?,
        bankAccount: String?,
        registerAddress: String?,
        registerPhone: String?,
        invoiceTitle: String?,
        email: String?,
        address: String?,
        orderId: String?,
        isDefault: Boolean?,
        consignee: String?,
        area: String?
    ) {
        callNoReturn {
            // Arguments are positional, so their order must match the parameter order of
            // HomeNetworkApi.applyInvoice. Swapping two adjacent Strings would still compile but
            // send the wrong fields.
            network.applyInvoice(
                invoiceType,
                invoiceTitleType,
                invoiceMethod,
                unitName,
                identificationNo,
                invoicePhone,
                bank,
                bankAccount,
                registerAddress,
                registerPhone,
                invoiceTitle,
                email,
                address,
                orderId,
                isDefault,
                consignee,
                area,
            )
        }
    }

    /**
     * 售后列表
     */
    suspend fun afterSaleList(
        mode: Int,
        page: SwipePageDto<AfterSaleItemData>,
        afterSaleStatus: String
    ): SwipePageDto<AfterSaleItemData> {
        return callSwipePage(
            mode,
            page
        ) {
            // mode 1 always requests page 1 and ignores the current page. Any other mode requests
            // the page after the current one, e.g. current 3 with size 10 asks for page 4 of 10
            // items.
            network.afterSaleList(
                afterSaleStatus,
                if (mode == 1) 1 else page.pageDto.current + 1,
                page.pageDto.size
            )
        }
    }

    /**
     * 确认收货
     */
    suspend fun afterSaleConfirmReceived(afterSaleId: Int) {
       callNoReturn {
           network.afterSaleConfirmReceived(afterSaleId)
       }
    }

    /**
     * 填写物流
     */
    suspend fun fillTrackingNo(trackingNo: String, deliveryCorp: String, afterSaleId: Int) {
        callNoReturn {
            // Named arguments here keep the two String parameters from being swapped.
            network.fillTrackingNo(
                trackingNo = trackingNo,
                deliveryCorp = deliveryCorp,
                afterSaleId = afterSaleId
            )
        }
    }

    /**
     * 计算售后订单退款金额
     */
    suspend fun calculateReturnAmount(orderItemId: Int): String {
        return call {
            network.calculateReturnAmount(orderItemId)
        }
    }

    /**
     * 收藏
     */
    suspend fun queryCollectList(
        mode: Int,
        page: SwipePageDto<CollectionData>
    ): SwipePageDto<CollectionData> {
        return callSwipePage(mode, page){
            // Same paging rule as afterSaleList: mode 1 asks for page 1, otherwise current + 1,
            // with the page's size.
            network.queryCollectList(
                if (mode == 1) 1 else page.pageDto.current + 1,
                page.pageDto.size,
            )
        }
    }

    /**
     * 积分
     */
    suspend fun queryMyIntegral(): MyIntegralData {
        return call {
            network.queryMyIntegral()
        }
    }

    /**
     * 积分记录
     */
    suspend fun queryIntegralRecord(
        mode: Int,
        page: SwipePageDto_Extra<IntegralRecordItemData>,
        month: String
    ): SwipePageDto_Extra<IntegralRecordItemData> {
        return callSwipePage_extra(mode, page){
            // Same paging rule again. The month filter is sent unchanged with every page.
            network.queryIntegralRecord(
                if (mode == 1) 1 else page.pageDto.current + 1,
                page.pageDto.size,
                month
            )
        }
    }

}
