package com.velrarix.feature_home.network

import com.velrarix.core_common.model.PageData
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.main.model.HomeInfoData
import com.velrarix.feature_home.message.model.MessageData
import com.velrarix.feature_home.message.model.MessageRecord
import com.velrarix.feature_home.message.model.OrderStatus
import com.velrarix.feature_home.order.model.MyOrderItemData
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.seckill.model.SecondKillData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Home network calls for shipping addresses, messages, home info, seckill and orders.
 */
@Singleton
class HomeRepository
/**
 * As a singleton, both API instances are created once and shared by all callers.
 */
@Inject
constructor() : BaseRepository() {

    // Uses the default converter, which serves every call here except queryOrderList.
    private val network: HomeNetworkApi = NetworkManager.networkApi(HomeNetworkApi::class.java)

    // Same API, but parsed with the kotlinx serialization converter
    private val networkKotlin: HomeNetworkApi =
            NetworkManager.networkApi(HomeNetworkApi::class.java, SerializationConverterFactory())

    suspend fun removeShippingAddress(id: Int) =
            callNoReturn {
                network.removeShippingAddress(id)
            }

    // Both filters default to null and are passed to the API unchanged.
    suspend fun clearMessage(clearMessageType: String? = null, targetValue: String? = null) =
            callReturnBaseBean {
                network.clearMessage(clearMessageType, targetValue)
            }


    suspend fun queryMessageList() =
            call {
                network.queryMessageList()
            }

    suspend fun queryMessageRecordList(
            mode: Int,
            messageTemplateId: Long,
            page: SwipePageDto<MessageRecord>
    ) =
            callSwipePage(mode, page) {
                // mode 1 reloads from the first page, otherwise the next page is requested
                val index = if (mode == 1) 1 else page.pageDto.current + 1
                // Size comes from the stored page, so every load asks for the same amount. For
                // example, with current 3 and size 10, the next request is current 4, size 10.
                val size = page.pageDto.size

                network.queryMessageRecordList(
                        current = index, size = size, messageTemplateId = messageTemplateId
                )
            }


    suspend fun queryHomeInfo() =
            call {
                network.queryHomeInfo()
            }


    suspend fun queryHomeSkill() =
            call {
                network.queryHomeSkill()
            }

    suspend fun queryOrderList(searchValue: String?, orderStatus: String?, mode: Int, page: SwipePageDto<MyOrderItemData>) =
            callSwipePage(mode, page) {
                // mode 1 reloads from the first page, otherwise the next page is requested
                val index = if (mode == 1) 1 else page.pageDto.current + 1
                val size = page.pageDto.size

                // The order list alone goes through networkKotlin, so its response is parsed by
                // the serialization converter. Moving it to network changes which converter reads
                // the order items.
                networkKotlin.queryOrderList(
                        searchValue = searchValue,
                        orderStatus = orderStatus,
                        current = index, size = size
                )
            }

    suspend fun queryOrderDetail(orderId: String?) =
            call {
                network.queryOrderDetail(orderId)
            }

    suspend fun queryOrderStatus(orderId: String?) =
            call {
                network.queryOrderStatus(orderId)
            }

    suspend fun removeOrder(orderId: String?) =
            callNoReturn {
                network.removeOrder(orderId)
            }


    suspend fun cancelOrder(orderId: String?) =
            callNoReturn {
                network.cancelOrder(orderId)
            }

}
