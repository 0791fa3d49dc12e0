package com.velrarix.feature_home.network

import com.example.common_tools.utils.JsonUtils
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.order.model.CreateOrderData
import com.velrarix.feature_home.order.model.PlaceOrderInfo
import com.velrarix.feature_home.order.model.PlaceOrderSkuData
import com.velrarix.feature_home.presell.model.PreSellCalculateData
import com.velrarix.feature_home.product.model.ProductItemData
import javax.inject.Singleton

/**
 * Both API instances come from the same HomeNetworkApi interface. Only queryOrderPrice uses the
 * one built with SerializationConverterFactory; every other request goes through network.
 */
@Singleton
class HomeRepository : BaseRepository() {
    //普通网络请求协议
    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)

    /**
     * 用于Kotlin序列化的网络请求协议
     */
    private val networkKotlin=NetworkManager.networkApi(HomeNetworkApi::class.java, SerializationConverterFactory())

    /**
     * 更新购物车数量
     */
    suspend fun updateCartItemQuantity(
        skuId: String,
        quantity: Int,
        algorithmType: String
    ) = callNoReturn {
        // No checks happen here, so a zero or negative quantity and algorithmType go to the server
        // unchanged.
        network.updateCartItemQuantity(skuId, quantity, algorithmType)
    }
    /**
     * 移除购物车产品
     */
    suspend fun removeCartItem(skuId: Int)=
        callNoReturn { network.removeCartItem(skuId) }
    /**
     * 查询购物车列表
     */
    suspend fun queryCartList():List<CartItemData> {
        return call { network.queryCartList() }
    }
    /**
     * 清空购物车
     */
    suspend fun cartClear() = callNoReturn { network.cartClear() }

    /**
     * 产品收藏
     */
    suspend fun collectProduct(productID: String) =
        callNoReturn { network.collectProduct(productID) }

    /**
     * 猜你喜欢请求
     */
    suspend fun queryGuessLike(current: Int,size:Int): List<ProductItemData> =
        call { network.queryGuessLike(current,size) }

    /**
     * 领取优惠券
     */
    suspend fun receiveCoupon(couponId: Int): String =
        call { network.receiveCoupon(couponId) }

    /**
     * 查询订单价格信息
     */
    suspend fun queryOrderPrice(
        list: List<PlaceOrderSkuData>,
        coupon: String?
    ): PlaceOrderInfo =
        call { networkKotlin.queryOrderPrice(JsonUtils.toJson(list), coupon) }
    /**
     * 购买预售产品得到价格信息
     */
    suspend fun queryPreSellOrderPrice(skuId:Int,quantity:Int):PreSellCalculateData=
        call {
            // This uses the plain network instance, and the sku list is not serialized to JSON as
            // it is in queryOrderPrice. skuId is an Int here but a String in
            // updateCartItemQuantity.
            network.queryPresaleOrderPrice(skuId,quantity)
        }


    /**
     * 创建订单
     */
    suspend fun createOrder(createOrderData: CreateOrderData): Map<String, String> = call {
        // Named arguments keep each field matched even if the parameter order in HomeNetworkApi
        // changes. A field added to CreateOrderData is not sent until it is also passed here.
        network.createOrder(
            skuId = createOrderData.skuId,
            receiverId = createOrderData.receiverId,
            quantity = createOrderData.quantity,
            paymentMethod = createOrderData.paymentMethod,
            couponCode = createOrderData.couponCode,
            invoiceType = createOrderData.invoiceType,
            invoiceTitleType = createOrderData.invoiceTitleType,
            invoiceMethod = createOrderData.invoiceMethod,
            unitName = createOrderData.unitName,
            identificationNo = createOrderData.identificationNo,
            invoicePhone = createOrderData.invoicePhone,
            bank = createOrderData.bank,
            bankAccount = createOrderData.bankAccount,
            registerAddress = createOrderData.registerAddress,
            registerPhone = createOrderData.registerPhone,
            invoiceTitle = createOrderData.invoiceTitle,
            email = createOrderData.email,
            address = createOrderData.address,
            invoiceId = createOrderData.invoiceId,
            area = createOrderData.area,
            consignee = createOrderData.consignee,
            refereeId = createOrderData.refereeId
        )
    }

}
