package com.velrarix.feature_home.network

import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.order.model.AfterSaleDtlData
import com.velrarix.feature_home.order.model.LogisticsInfoData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeRepository @Inject constructor(

) : BaseRepository() {
    /**
     * Created once when the repository is constructed, so every call below shares this one API
     * instance.
     */
    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)



    suspend fun confirmReceive(orderId: String) {
        callNoReturn { network.confirmReceive(orderId = orderId) }
    }

    /**
     * Unlike the other calls, this hands back the NetworkResponse wrapper itself rather than
     * unwrapped data or nothing, so the caller reads the result.
     */
    suspend fun integralConfirmReceipt(orderId: String): NetworkResponse<*> {
        return callReturnBaseBean { network.integralConfirmReceipt(orderId = orderId) }
    }

    suspend fun buyAgain(orderId: String) {
        callNoReturn { network.buyAgain(orderId = orderId) }
    }

    suspend fun updateOrder(
        orderId: String,
        phone: String,
        consignee: String,
        areaName: String,
        address: String
    ) {
        callNoReturn {
            network.updateOrder(
                orderId = orderId,
                phone = phone,
                consignee = consignee,
                areaName = areaName,
                address = address
            )
        }
    }

    suspend fun applyRefund(orderItemId: Int, why: String, contactPeople: String, contactPhone: String,) {
        // Arguments go by position, so their order must match HomeNetworkApi.applyRefund's
        // parameter order.
        callNoReturn { network.applyRefund(orderItemId,why,contactPeople,contactPhone) }
    }

    suspend fun afterSaleDtl(afterSaleId: Int): AfterSaleDtlData {
        return call { network.afterSaleDtl(afterSaleId=afterSaleId) }
    }

    suspend fun afterSaleCancel(afterSaleId: Int,) {
        callNoReturn { network.afterSaleCancel(afterSaleId) }
    }

    suspend fun logisticsInfo(orderId: String): LogisticsInfoData {
        return call { network.logisticsInfo(orderId) }
    }

    suspend fun afterSaleReturn(
        orderItemId: Int,     descriptions: String,
        video: String,
        why: String,
    ) {
        // Passed by position too, and descriptions, video and why are all Strings, so reordering
        // either signature swaps them without a compile error.
        callNoReturn { network.afterSaleReturn(orderItemId, descriptions,video, why) }
    }

    suspend fun afterSaleExchange(
        orderItemId: Int,
        descriptions: String,
        video: String,
        why: String,
        receiverId: Int,
    ) {
        // Same positional order as afterSaleReturn, with receiverId last.
        callNoReturn { network.afterSaleExchange(orderItemId, descriptions,video, why,receiverId) }
    }

}
