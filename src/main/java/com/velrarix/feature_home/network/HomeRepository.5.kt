package com.velrarix.feature_home.network

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.order.model.CreateOrderData
import com.velrarix.feature_home.seckill.model.SecondKillListItem
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import javax.inject.Singleton

@Singleton
class HomeRepository : BaseRepository() {
    private val network: HomeNetworkApi = NetworkManager.networkApi(HomeNetworkApi::class.java)
    /**
     * This uses the same API interface as network, but with SerializationConverterFactory. Only
     * the coupon list is read through this instance.
     */
    private val networkKotlin: HomeNetworkApi =
        NetworkManager.networkApi(HomeNetworkApi::class.java, SerializationConverterFactory())

    suspend fun createOrderByCart(createOrderData:CreateOrderData)=call{
        with(createOrderData){
            // Arguments are positional and must follow the parameter order of
            // HomeNetworkApi.createOrderByCart. This call sends couponCode, email and address, and
            // no quantity.
            network.createOrderByCart(
                skuId,
                receiverId,
                paymentMethod,
                couponCode,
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
                //个人部分
                invoiceTitle,
                email,
                address,
                invoiceId
            )
        }
    }

    suspend fun createPreOrder(createOrderData: CreateOrderData)=call{
        with(createOrderData){
            // This call sends quantity, invoiceEmail and invoiceAddress, and no couponCode. Keep
            // the order in step with HomeNetworkApi.createPreOrder.
            network.createPreOrder(
                skuId,
                receiverId,
                quantity,
                paymentMethod,
                //发票部分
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
                //个人部分
                invoiceTitle,
                invoiceEmail,
                invoiceAddress,
                invoiceId
                )
        }
    }
    suspend fun waitPayment(orderId: String,paymentMethod:String)=call{
        network.waitPayment(orderId,paymentMethod)
    }
    suspend fun payBalance(orderId: String,paymentMethod:String)=call{
        network.payBalance(orderId,paymentMethod)
    }

    //秒杀列表
    suspend fun querySkillList(mode:Int,page: SwipePageDto<SecondKillListItem>,search:String)=callSwipePage(mode,page){
        // Mode 1 restarts from page 1, and any other mode asks for the page after the current one.
        // For example, with current 2 and size 10 it requests page 3.
        network.querySkillList(search,if(mode==1) 1 else page.pageDto .current.plus(1),page.pageDto.size)
    }

    //优惠券列表
    suspend fun queryCouponList(mode:Int,page: SwipePageDto<CouponItemData>,couponUseStatus:String)=callSwipePageList(mode, page){
        networkKotlin.queryCouponList(
            if(mode==1) 1 else page.pageDto.current.plus(1),
            page.pageDto.size,
            couponUseStatus
        )
    }

    // 地址接口
    suspend fun queryShippingAddressList(mode:Int,page: SwipePageDto<ShippingAddressData>)=callSwipePageList(mode, page){
        // The paging rule is the same as in querySkillList.
        network.queryShippingAddressList(if(mode==1) 1 else page.pageDto.current.plus(1),
            page.pageDto.size,)
    }
    suspend fun addShippingAddress(addressData: ShippingAddressData)=callNoReturn{
        with(addressData){
            network.addShippingAddress(consignee, areaName, address, phone, isDefault)
        }
    }
    suspend fun updateShippingAddress(addressData: ShippingAddressData)=callNoReturn{
        with(addressData){
            // Unlike addShippingAddress, this passes id first so the server can pick which address
            // to change.
            network.updateShippingAddress(id, consignee, areaName, address, phone, isDefault)
        }
    }

}
