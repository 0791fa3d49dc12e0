/*
 * Wraps the home feature's HomeNetworkApi endpoints as suspend functions. The endpoints cover
 * devices, products, cart, orders, after-sale, points, distribution, messages, articles and
 * reviews. Each function runs one proxy call through a BaseRepository wrapper, picked by what the
 * caller gets back: the unwrapped payload (call), nothing (callNoReturn), or the NetworkResponse
 * itself (callReturnBaseBean, callReturnAnyWay). Paged lists pass a mode and the caller's current
 * page object to one of the four extension helpers at the end. The caller's lambda turns the mode
 * into a page number, and the helper merges old and new items and drives the page's refreshState.
 * The repository holds only its two API proxies, so all paging state travels in the page objects
 * passed in and returned.
 */
package com.velrarix.feature_home.network

import com.example.common_tools.utils.JsonUtils
import com.velrarix.core_common.device.EquipmentData
import com.velrarix.core_common.model.PageData
import com.velrarix.core_common.model.PageData_Extra
import com.velrarix.core_common.model.RedundancyPageData
import com.velrarix.core_common.model.RedundancySwipePageDto
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.model.SwipePageDto_Extra
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.device.ScanBean
import com.velrarix.feature_home.evaluation.model.EvaluateResultData
import com.velrarix.feature_home.evaluation.model.EvaluationDetailBean
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel
import com.velrarix.feature_home.evaluation.model.EvaluationReplyData
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData
import com.velrarix.feature_home.hairEncyclopedia.model.HariEncyclopediaItemData
import com.velrarix.feature_home.hairEncyclopedia.model.ReViewData
import com.velrarix.feature_home.hairEncyclopedia.model.ReplyData
import com.velrarix.feature_home.integral.model.AwardDetailData
import com.velrarix.feature_home.integral.model.AwardRecordsData
import com.velrarix.feature_home.integral.model.AwardViewInfo
import com.velrarix.feature_home.integral.model.ExchangeModel
import com.velrarix.feature_home.integral.model.ExchangeRecordItemData
import com.velrarix.feature_home.integral.model.IntegralRecordItemData
import com.velrarix.feature_home.integral.model.IntegralSignData
import com.velrarix.feature_home.integral.model.MyIntegralData
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.main.ArticlesBean
import com.velrarix.feature_home.main.OneStopBannerBean
import com.velrarix.feature_home.main.OneStopTabs
import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.main.model.HomeInfoData
import com.velrarix.feature_home.main.model.MeInfoData
import com.velrarix.feature_home.main.model.MsgCartData
import com.velrarix.feature_home.message.model.MessageData
import com.velrarix.feature_home.message.model.MessageRecord
import com.velrarix.feature_home.message.model.OrderStatus
import com.velrarix.feature_home.my.model.CollectionData
import com.velrarix.feature_home.my.model.MemberShipLevelData
import com.velrarix.feature_home.notify.viewModel.AccountDetailData
import com.velrarix.feature_home.order.model.AfterSaleDtlData
import com.velrarix.feature_home.order.model.AfterSaleItemData
import com.velrarix.feature_home.order.model.CreateOrderData
import com.velrarix.feature_home.order.model.IntegralOrderModel
import com.velrarix.feature_home.order.model.LogisticsInfoData
import com.velrarix.feature_home.order.model.MyOrderItemData
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.model.OrderInvoiceDetailData
import com.velrarix.feature_home.order.model.PlaceOrderInfo
import com.velrarix.feature_home.order.model.PlaceOrderSkuData
import com.velrarix.feature_home.presell.model.PreSellCalculateData
import com.velrarix.feature_home.product.model.AskItemData
import com.velrarix.feature_home.product.model.AskReplyItemData
import com.velrarix.feature_home.product.model.BuyShowBean
import com.velrarix.feature_home.product.model.EvaluationListItemData
import com.velrarix.feature_home.product.model.ProductCategory
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.model.ProductItemData
import com.velrarix.feature_home.product.model.ProductListData
import com.velrarix.feature_home.reseller.model.DistributionGoodsData
import com.velrarix.feature_home.reseller.model.ResellerDistributionRecordData
import com.velrarix.feature_home.reseller.model.ResellerUserItemData
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData
import com.velrarix.feature_home.reseller.model.WithdrawData
import com.velrarix.feature_home.seckill.model.SecondKillData
import com.velrarix.feature_home.seckill.model.SecondKillListItem
import com.velrarix.feature_home.groupbooking.model.GroupBookingBean
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import com.velrarix.feature_user.setting.model.InvoiceData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeRepository @Inject constructor() : BaseRepository() {
    /**
     * Default proxy for HomeNetworkApi, used by nearly every endpoint in this class.
     */
    private val network = NetworkManager.networkApi(HomeNetworkApi::class.java)
    /**
     * A second proxy of the same interface, built with SerializationConverterFactory. Only
     * queryProductDetail, queryOrderPrice, queryCouponList and queryOrderList use it, so moving a
     * call between the two proxies changes which converter decodes its response.
     */
    private val networkKotlin = NetworkManager.networkApi(HomeNetworkApi::class.java, SerializationConverterFactory())

    /**
     * 根据设备码获取设备服务期限
     */
    suspend fun queryServerTimes(code: String): ScanBean = call {
        network.queryServerTimes(code)
    }

    /**
     * Comb counterpart of queryServerTimes. Both pass the raw scanned code string unchanged and
     * get back a ScanBean.
     */
    suspend fun queryCombServerTimes(code: String): ScanBean = call {
        network.queryCombServerTimes(code)
    }
    /**
     * 绑定设备
     */
    suspend fun bindDeviceCode(code: String): Int = call {
        network.bindDeviceCode(code)
    }

    /**
     * Comb counterpart of bindDeviceCode, returning the endpoint's Int payload as is.
     */
    suspend fun bindDeviceCodeComb(code: String): Int = call {
        network.bindDeviceCodeComb(code)
    }

    /**
     * 获取设备列表
     */
    suspend fun queryDeviceList(): EquipmentData = call {
        network.queryDeviceList()
    }

    suspend fun queryProductCategoryList(): List<ProductCategory> = call {
        network.queryProductCategoryList()
    }

    /**
     * The caller picks the page number and size directly; nothing is merged here.
     * queryProductList2024 reuses the same endpoint with mode-driven paging.
     */
    suspend fun queryProductList(current: Int, size: Int, productCategoryId: Int): PageData<ProductItemData> = call {
        network.queryProductList(current, size, productCategoryId)
    }

    /**
     * Goes through networkKotlin, so ProductDetailData is decoded by the serialization converter
     * rather than the default one.
     */
    suspend fun queryProductDetail(productId: String): ProductDetailData = call {
        networkKotlin.queryProductDetail(productId)
    }

    suspend fun queryRecommendProductList(current: Int, size: Int): ProductListData = call {
        network.queryRecommendProductList(current, size)
    }

    suspend fun getProductSearchKeyWords(): List<String> = call {
        network.getProductSearchKeyWords()
    }

    /**
     * The search endpoint returns a bare list with no page metadata, so callSwipePageList is used;
     * it also advances the stored current page itself.
     */
    suspend fun searchProductList(
        searchValue: String, productOrder: String, orderType: String,
        mode: Int, page: SwipePageDto<ProductItemData>
    ): SwipePageDto<ProductItemData> = callSwipePageList(mode, page) {
        // Any mode other than PAGE_LIST_REFRESH counts as "next page". For example, current 2 with
        // mode 2 requests page 3, while mode 1 always restarts at page 1.
        val current = if (mode == PAGE_LIST_REFRESH) 1 else page.pageDto.current + 1
        val size = page.pageDto.size
        network.searchProductList(searchValue, productOrder, orderType, current, size)
    }

    /** 分类商品列表（TabProductsActivity）：mode 1 刷新第一页，2 加载下一页 */
    suspend fun queryProductList2024(mode: Int, page: SwipePageDto<ProductItemData>, categoryId: Int): SwipePageDto<ProductItemData> =
        callSwipePage(mode, page) {
            // Same endpoint as queryProductList, but the page number comes from mode.
            // callSwipePage then clears the old items (mode 1) or prepends them to the new page
            // (mode 2).
            network.queryProductList(if (mode == 1) 1 else page.pageDto.current + 1, page.pageDto.size, categoryId)
        }

    /** 促销商品列表（PromotionActivity），分页同上 */
    suspend fun queryPromotionProductList(mode: Int, page: SwipePageDto<ProductItemData>): SwipePageDto<ProductItemData> =
        callSwipePage(mode, page) {
            network.queryPromotionProductList(if (mode == 1) 1 else page.pageDto.current + 1, page.pageDto.size)
        }

    suspend fun queryBuyShowList(productId: String, mode: Int, page: SwipePageDto<BuyShowBean>): SwipePageDto<BuyShowBean> {
        return callSwipePage(mode, page) {
            // This formula must agree with the mode callSwipePage receives; otherwise a page would
            // be merged as "more" while page 1 is fetched, or the reverse.
            val p = if (mode == 1) 1 else page.pageDto.current + 1
            network.queryBuyShowList(productId, p, page.pageDto.size)
        }
    }

    /**
     * Keyed by productGrowId rather than productId, yet paged exactly like queryBuyShowList.
     */
    suspend fun queryBuyShowDetail(productGrowId: Long, mode: Int, page: SwipePageDto<BuyShowBean>): SwipePageDto<BuyShowBean> {
        return callSwipePage(mode, page) {
            val p = if (mode == 1) 1 else page.pageDto.current + 1
            network.queryBuyShowDetail(productGrowId, p, page.pageDto.size)
        }
    }

    suspend fun likeBuyShow(productGrowId: Long) {
        // Any payload is discarded; the block-bodied function returns Unit whatever callNoReturn
        // yields.
        callNoReturn { network.likeBuyShow(productGrowId) }
    }

    suspend fun shareBuyShow(productGrowId: Long) {
        callNoReturn { network.shareBuyShow(productGrowId) }
    }

    suspend fun queryAskEveryoneList(mode: Int, page: SwipePageDto<AskItemData>, productId: String): SwipePageDto<AskItemData> {
        return callSwipePage(mode, page) {
            val p = if (mode == 1) 1 else page.pageDto.current + 1
            // Here productId comes after page and size, the reverse of queryBuyShowList's argument
            // order.
            network.queryAskEveryoneList(p, page.pageDto.size, productId)
        }
    }

    suspend fun queryAskDetailList(questionId: Long, mode: Int, page: SwipePageDto<AskReplyItemData>): SwipePageDto<AskReplyItemData> {
        return callSwipePage(mode, page) {
            val p = if (mode == 1) 1 else page.pageDto.current + 1
            network.queryAskDetailList(questionId, p, page.pageDto.size)
        }
    }

    suspend fun askReport(answerId: Int) {
        callNoReturn { network.askReport(answerId) }
    }

    suspend fun askLike(answerId: Int) {
        callNoReturn { network.askLike(answerId) }
    }

    /**
     * Unlike askQuestion, this hands back the NetworkResponse from callReturnBaseBean, so the
     * caller gets the response object rather than an unwrapped payload.
     */
    suspend fun commitAsk(questionId: Long, content: String): NetworkResponse<*> {
        return callReturnBaseBean { network.commitAsk(questionId, content) }
    }

    suspend fun askQuestion(productId: String, content: String) {
        callNoReturn { network.askQuestion(productId, content) }
    }

    suspend fun queryWithdrawRecordData(
        mode: Int,
        page: SwipePageDto<WithdrawData>,
        month: String
    ): SwipePageDto<WithdrawData> {
        return callSwipePage(mode, page) {
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            // month is forwarded as given; the repository neither checks nor formats it.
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
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            // Positional arguments must follow HomeNetworkApi.getGoodsList's declared order.
            // Because the three filters are all Strings, swapping two would still compile but send
            // wrong values.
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
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            network.getAwardRecords(current, page.pageDto.size)
        }
    }

    /**
     * viewPrize and prizeOrder are both keyed by the same luckDrawLogId string, and each returns
     * its own model.
     */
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

    /**
     * The String payload of the add-to-cart endpoint is returned unchanged.
     */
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
        // Returns the whole response through callReturnAnyWay, as getADData does, leaving the
        // caller to read the version result.
        return callReturnAnyWay {
            network.appVersionUpdate(platform)
        }
    }

    /**
     * 更新购物车数量
     */
    suspend fun updateCartItemQuantity(
        skuId: String,
        quantity: Int,
        algorithmType: String
    ) = callNoReturn {
        // skuId, quantity and algorithmType go through untouched; this is an expression-bodied
        // function, so its result type is whatever callNoReturn returns.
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
            // Forwards to queryPresaleOrderPrice; the name differs only in case from this
            // repository method.
            network.queryPresaleOrderPrice(skuId,quantity)
        }

    /**
     * 创建订单
     */
    suspend fun createOrder(createOrderData: CreateOrderData): Map<String, String> = call {
        // Named arguments, so this list need not match the interface's parameter order. It
        // forwards area, consignee and refereeId, which the cart and pre-order variants leave out.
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

    /**
     * No quantity, area, consignee or refereeId is sent, unlike createOrder; the result type is
     * inferred from the proxy method.
     */
    suspend fun createOrderByCart(createOrderData:CreateOrderData)=call{
        with(createOrderData){
            // Arguments are positional inside with(createOrderData), so they must keep
            // HomeNetworkApi.createOrderByCart's declared order.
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

    /**
     * The pre-order variant sends quantity but no coupon code. It sends invoiceEmail and
     * invoiceAddress where createOrder sends email and address.
     */
    suspend fun createPreOrder(createOrderData: CreateOrderData)=call{
        with(createOrderData){
            // Positional like createOrderByCart, so reordering these lines changes what the server
            // receives.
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
    /**
     * waitPayment and payBalance take the same orderId and paymentMethod pair and differ only in
     * the endpoint called.
     */
    suspend fun waitPayment(orderId: String,paymentMethod:String)=call{
        network.waitPayment(orderId,paymentMethod)
    }
    suspend fun payBalance(orderId: String,paymentMethod:String)=call{
        network.payBalance(orderId,paymentMethod)
    }

    //秒杀列表
    suspend fun querySkillList(mode:Int,page: SwipePageDto<SecondKillListItem>,search:String)=callSwipePage(mode,page){
        // search comes before the page number here, unlike most list endpoints in this class.
        network.querySkillList(search,if(mode==1) 1 else page.pageDto .current.plus(1),page.pageDto.size)
    }

    // 拼团商品列表, paged as querySkillList
    suspend fun queryGroupBookingList(mode: Int, page: SwipePageDto<GroupBookingBean>) = callSwipePage(mode, page) {
        // Paged exactly like querySkillList, but with no search filter.
        network.queryGroupBookingList(if (mode == 1) 1 else page.pageDto.current.plus(1), page.pageDto.size)
    }

    suspend fun queryGrougBookingOrderDetail(orderId: String) = call { network.queryGrougBookingOrderDetail(orderId) }

    /**
     * quantity travels as a String here, unlike the Int quantities elsewhere; all four values pass
     * through unchanged.
     */
    suspend fun queryGrougBookingOrderPrice(skuId: String, quantity: String, couponCode: String, partSn: String) =
        call { network.queryGrougBookingOrderPrice(skuId, quantity, couponCode, partSn) }

    suspend fun groupBookingCreateOrder(data: CreateOrderData, partSn: String) = call {
        // Only seven CreateOrderData fields plus partSn are sent; no invoice or address fields
        // reach this endpoint.
        network.groupBookingCreateOrder(data.skuId, data.receiverId, data.quantity, data.paymentMethod, data.couponCode, data.refereeId, partSn)
    }

    suspend fun queryGrougBookingIsEndOfGroup(orderId: String) = call { network.queryGrougBookingIsEndOfGroup(orderId) }

    //优惠券列表
    suspend fun queryCouponList(mode:Int,page: SwipePageDto<CouponItemData>,couponUseStatus:String)=callSwipePageList(mode, page){
        // Coupon lists come back as a bare list, so callSwipePageList tracks the page number. The
        // call goes through networkKotlin.
        networkKotlin.queryCouponList(
            if(mode==1) 1 else page.pageDto.current.plus(1),
            page.pageDto.size,
            couponUseStatus
        )
    }

    // 地址接口
    suspend fun queryShippingAddressList(mode:Int,page: SwipePageDto<ShippingAddressData>)=callSwipePageList(mode, page){
        // The address endpoint also returns a bare list, so the list variant of the paging helper
        // is needed.
        network.queryShippingAddressList(if(mode==1) 1 else page.pageDto.current.plus(1),
            page.pageDto.size,)
    }
    suspend fun addShippingAddress(addressData: ShippingAddressData)=callNoReturn{
        with(addressData){
            // Adding sends no id; updateShippingAddress below sends the same fields with id
            // prepended, all positionally.
            network.addShippingAddress(consignee, areaName, address, phone, isDefault)
        }
    }
    suspend fun updateShippingAddress(addressData: ShippingAddressData)=callNoReturn{
        with(addressData){
            network.updateShippingAddress(id, consignee, areaName, address, phone, isDefault)
        }
    }

    suspend fun removeShippingAddress(id: Int) =
            callNoReturn {
                network.removeShippingAddress(id)
            }

    /**
     * Both filters default to null, so a no-argument call forwards two nulls and leaves their
     * meaning to the server.
     */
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
                val size = page.pageDto.size

                // Named arguments, so messageTemplateId's position does not depend on the
                // interface's parameter order.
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

                // Goes through networkKotlin. A null searchValue or orderStatus is forwarded as
                // null, not replaced with an empty string.
                networkKotlin.queryOrderList(
                        searchValue = searchValue,
                        orderStatus = orderStatus,
                        current = index, size = size
                )
            }

    /**
     * orderId is nullable here and in the next three methods, and is forwarded as is.
     */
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

    suspend fun confirmReceive(orderId: String) {
        callNoReturn { network.confirmReceive(orderId = orderId) }
    }

    /**
     * Unlike confirmReceive above, the points-order variant returns the response object to the
     * caller.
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
        // Positional, in the same order as this method's parameters.
        callNoReturn { network.applyRefund(orderItemId,why,contactPeople,contactPhone) }
    }

    suspend fun afterSaleDtl(afterSaleId: Int): AfterSaleDtlData {
        return call { network.afterSaleDtl(afterSaleId=afterSaleId) }
    }

    suspend fun afterSaleCancel(afterSaleId: Int,) {
        callNoReturn { network.afterSaleCancel(afterSaleId) }
    }

    /**
     * Returns the LogisticsInfoData payload for the given order.
     */
    suspend fun logisticsInfo(orderId: String): LogisticsInfoData {
        return call { network.logisticsInfo(orderId) }
    }

    suspend fun afterSaleReturn(
        orderItemId: Int,     descriptions: String,
        video: String,
        why: String,
    ) {
        // Positional: descriptions, video and why are all Strings, so their order must match the
        // interface exactly.
        callNoReturn { network.afterSaleReturn(orderItemId, descriptions,video, why) }
    }

    suspend fun afterSaleExchange(
        orderItemId: Int,
        descriptions: String,
        video: String,
        why: String,
        receiverId: Int,
    ) {
        callNoReturn { network.afterSaleExchange(orderItemId, descriptions,video, why,receiverId) }
    }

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
            // All seventeen values, every one nullable, are forwarded positionally in the
            // parameter order of this method.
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
            // afterSaleStatus goes first, ahead of the page number and size.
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
        // The refund amount arrives as a String and is returned without parsing.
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
        // Uses callSwipePage_extra because this endpoint answers with PageData_Extra, which
        // carries data beyond the plain page.
        return callSwipePage_extra(mode, page){
            network.queryIntegralRecord(
                if (mode == 1) 1 else page.pageDto.current + 1,
                page.pageDto.size,
                month
            )
        }
    }

    /**
     * 积分兑换列表
     */
    suspend fun queryIntegralConvertRecord(
        mode: Int,
        page: SwipePageDto<ExchangeRecordItemData>
    ): SwipePageDto<ExchangeRecordItemData> =
        callSwipePage(mode, page) {
            // The interface names the page-number parameter page, which is set here from the mode.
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
            // Uses callRedundancySwipePage, whose extra payload type is String here. The scope
            // filter is forwarded with every page.
            network.queryIntegralProduct(
                page = if (mode == 1) 1 else page.pageDto.current + 1,
                size = page.pageDto.size,
                scope = scope
            )
        }

    /** 积分商城首页（IntegralCenterActivity）的商品列表，分页同上 */
    suspend fun getIntegralCenterProductList(mode: Int, page: SwipePageDto<ProductData>): SwipePageDto<ProductData> =
        callSwipePage(mode, page) {
            // Backs the points-center home list, paged the same way as queryIntegralProduct but
            // with no scope.
            network.queryIntegralCenterProductList(if (mode == 1) 1 else page.pageDto.current + 1, page.pageDto.size)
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
            // This endpoint takes page and size as Strings. For example, mode 2 with current 4 and
            // size 10 sends "5" and "10".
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

    /**
     * The three lines here differ only in wrapper: weixinAuth and applyForWithdrawal return the
     * response, and applyForDistribution returns whatever callNoReturn yields.
     */
    suspend fun weixinAuth(code: String) = callReturnBaseBean { network.weixinAuth(code) }
    suspend fun applyForDistribution() = callNoReturn { network.applyForDistribution() }
    suspend fun applyForWithdrawal(price: String, withdrawalType: String) =
        callReturnBaseBean { network.applyForWithdrawal(price, withdrawalType) }

    /**
     * Returns the response from callReturnBaseBean for the prize identified by luckDrawLogId,
     * delivered to receiverId.
     */
    suspend fun receivePrize(luckDrawLogId: String, receiverId: String) =
        callReturnBaseBean { network.receivePrize(luckDrawLogId, receiverId) }

    suspend fun queryHairSchoolDtl(hairSchoolId: Int) = call {
        network.queryHairSchoolDtl(
            hairSchoolId
        )
    }

    /**
     * Takes a String id, while queryHairSchoolDtl takes an Int hairSchoolId.
     */
    suspend fun queryOneStopHairDtl(id: String) = call { network.queryOneStopHairDtl(id) }

    suspend fun getOneStopBanner(): List<OneStopBannerBean> = call { network.getOneStopBanner() }

    suspend fun getOneStopTabs(): OneStopTabs = call { network.getOneStopTabs() }

    suspend fun getOneStopArticlesList(mode: Int, page: SwipePageDto<ArticlesBean>, articleCategoryId: String): SwipePageDto<ArticlesBean> =
        callSwipePage(mode, page) {
            // articleCategoryId is sent with every page, so changing category should start again
            // with mode 1.
            network.getOneStopArticlesList(if (mode == 1) 1 else page.pageDto.current + 1, page.pageDto.size, articleCategoryId)
        }

    suspend fun hairSchoolLike(hairSchoolId: Int) = callNoReturn {
        network.hairSchoolLike(
            hairSchoolId
        )
    }

    /**
     * thumbType and the review id are forwarded as given; no state is kept locally.
     */
    suspend fun hairSchoolReviewLike(thumbType: String, reViewId: Int) = callNoReturn {
        network.hairSchoolReviewLike(thumbType, reViewId)
    }

    /**
     * Reporting returns the response, while the like above returns whatever callNoReturn yields.
     */
    suspend fun hairSchoolReviewReport(reportType: String, reViewId: Int) =
        callReturnBaseBean { network.hairSchoolReviewReport(reportType, reViewId) }

    suspend fun hairSchoolComment(hairSchoolId: Int, content: String) = callNoReturn {
        network.hairSchoolComment(hairSchoolId, content)
    }

    /**
     * targetValue and replyType together tell the endpoint what the reply is attached to; both
     * pass through unchanged.
     */
    suspend fun hairSchoolReply(targetValue: Int, replyType: String, content: String) =
        callNoReturn {
            network.hairSchoolReply(
                targetValue,
                replyType,
                content
            )
        }

    /**
     * Returns the response object so the caller can read the share outcome.
     */
    suspend fun shareCompleted(targetValue: String, integralActivityType: String) =
        callReturnBaseBean { network.shareCompleted(targetValue, integralActivityType) }

    suspend fun hairSchoolSearch(): List<String> {
        return call {
            network.hairSchoolSearch()
        }
    }

    /**
     * Raw overload: the caller passes current and size and gets a PageData back, with no merging.
     */
    suspend fun hairSchoolReviewList(current: Int, size: Int, hairSchoolId: Int): PageData<ReViewData> {
        return call {
            network.hairSchoolReviewList(current, size, hairSchoolId)
        }
    }

    /**
     * Paged overload with the same endpoint, merged through callSwipePage; both overloads coexist
     * because their parameter types differ.
     */
    suspend fun hairSchoolReviewList(mode: Int, page: SwipePageDto<ReViewData>,
                                     hairSchoolId: Int): SwipePageDto<ReViewData> {
        return callSwipePage(mode, page) {
            //mode为1时从第一页重新加载
            val current = if (mode == 1) 1 else page.pageDto.current + 1
            val size = page.pageDto.size
            network.hairSchoolReviewList(current, size, hairSchoolId)
        }
    }

    /**
     * Raw paging only, with the caller tracking current itself.
     */
    suspend fun hairSchoolReplyList(current: Int, size: Int, reviewId: Int): PageData<ReplyData> {
        return call {
            network.hairSchoolReplyList(current, size, reviewId)
        }
    }

    /**关于积分兑换*/
    suspend fun integralConfirm(skuId: Int): IntegralOrderModel {
        return call {
            // The second argument is fixed at 1 and cannot be set by callers.
            network.integralConfirm(skuId, 1)
        }
    }

    /**
     * 积分兑换
     */
    suspend fun exchangeProduct(skuId: Int, receiverId: Int) : ExchangeModel {
        return call {
            // The same fixed 1 is sent as in integralConfirm, between skuId and receiverId.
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
            // A null ordersReviewStatus is forwarded unchanged.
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
            // A fixed "Comment" string is sent between size and productId on every page.
            network.queryProductEvaluateList(current, size, "Comment", productId)
        }
    }

    /**
     * Result type is inferred from the proxy method.
     */
    suspend fun evaluationDetail(reviewId: Int) = call {
        network.evaluationDetail(reviewId)
    }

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
                    page.pageDto.current + 1
                }, page.pageDto.size
            )
        }

    /**
     * The four report and like calls below each pass a single id and return whatever callNoReturn
     * yields.
     */
    suspend fun evaluationReport(reviewId: Int) = callNoReturn { network.evaluationReport(reviewId)  }

    suspend fun evaluationLike(reviewId: Int) = callNoReturn { network.evaluationLike(reviewId)  }

    suspend fun evaluationReplyReport(reviewReplyId: Int) = callNoReturn { network.evaluationReplyReport(reviewReplyId)  }

    suspend fun evaluationReplyLike(reviewReplyId: Int) = callNoReturn { network.evaluationReplyLike(reviewReplyId)  }

    /**
     * targetId and reviewReplyType together pick what the reply is attached to.
     */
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

    /**
     * The paging helpers compare mode with the literals 1 and 2, which these constants equal.
     */
    companion object {
        const val PAGE_LIST_REFRESH = 1

        const val PAGE_LIST_MORE = 2
    }
}

/**
 * Reloads or extends a PageData-backed list. With autoRefreshState false, the caller must drive
 * refreshState itself.
 */
suspend fun <T> BaseRepository.callSwipePage(
    mode: Int,
    pageInfo: SwipePageDto<T>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<PageData<T>>
): SwipePageDto<T> {
    // The refresh indicator starts only on a reload and before the request, so loading shows while
    // the call is in flight.
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }
    // call unwraps the response into PageData, and the merge below works on that result.
    val data = call(api)
    when (mode) {
        1 -> {
            // Empties the old page's list only after the request has returned, so old items stay
            // in place while loading.
            pageInfo.list.clear()
        }

        // Old items go in front of the new page's items. For example, 20 loaded plus 10 returned
        // gives 30, with the old 20 first. A mode other than 1 or 2 neither clears nor merges.
        2 -> {
            (data.list as MutableList<T>).addAll(0, pageInfo.list)
        }
    }
    // The copy keeps the old index and refreshState, so the same refresh controller is finished
    // below; only pageData is replaced.
    val pageDto = pageInfo.copy(
        pageData = data,
        index = pageInfo.index,
        refreshState = pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) pageDto.refreshState.finishRefresh()
        // Runs for both modes with the new copy's hasMore, so a reload also resets the
        // no-more-data state.
        pageDto.refreshState.finishLoadMore(pageDto.hasMore)
    }
    return pageDto
}

/**
 * Same steps as callSwipePage, typed for SwipePageDto_Extra and PageData_Extra.
 */
suspend fun <T> BaseRepository.callSwipePage_extra(
    mode: Int,
    pageInfo: SwipePageDto_Extra<T>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<PageData_Extra<T>>
): SwipePageDto_Extra<T> {
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }
    val data = call(api)
    when (mode) {
        1 -> {
            pageInfo.list.clear()
        }

        2 -> {
            (data.list as MutableList<T>).addAll(0, pageInfo.list)
        }
    }
    val pageDto = pageInfo.copy(
        pageData = data,
        index = pageInfo.index,
        refreshState = pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) pageDto.refreshState.finishRefresh()
        pageDto.refreshState.finishLoadMore(pageDto.hasMore)
    }
    return pageDto
}

/**
 * Variant for endpoints that return a bare MutableList, so the page number must be tracked here
 * rather than read from the response.
 */
suspend fun <T> BaseRepository.callSwipePageList(
    mode: Int,
    pageInfo: SwipePageDto<T>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<MutableList<T>>
): SwipePageDto<T> {
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }
    val data = call(api)
    when (mode) {
        1 -> {
            pageInfo.list.clear()
        }

        2 -> {
            // The returned list is itself mutable, so old items are prepended directly without a
            // cast.
            data.addAll(0, pageInfo.list)
        }
    }
    // current is recomputed with the same formula the callers use. For example, current 2 with
    // mode 2 becomes 3, and mode 1 resets it to 1. Any other mode also advances.
    val pageDto = pageInfo.copy(
        list = data,
        current = if (mode == 1) 1 else pageInfo.pageDto.current + 1,
        index = pageInfo.index,
        refreshState = pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) pageDto.refreshState.finishRefresh()
        pageDto.refreshState.finishLoadMore(pageDto.hasMore)
    }
    return pageDto
}


/**
 * Same steps as callSwipePage for RedundancyPageData, which carries a second type RU alongside the
 * item list.
 */
suspend fun <T, RU> BaseRepository.callRedundancySwipePage(
    mode: Int,
    pageInfo: RedundancySwipePageDto<T, RU>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<RedundancyPageData<T, RU>>
): RedundancySwipePageDto<T, RU> {
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }
    val data = call(api)
    when (mode) {
        1 -> {
            pageInfo.list.clear()
        }

        2 -> {
            (data.list as MutableList<T>).addAll(0, pageInfo.list)
        }
    }
    val pageDto = pageInfo.copy(
        pageData = data,
        index = pageInfo.index,
        refreshState = pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) pageDto.refreshState.finishRefresh()
        pageDto.refreshState.finishLoadMore(pageDto.hasMore)
    }
    return pageDto
}
