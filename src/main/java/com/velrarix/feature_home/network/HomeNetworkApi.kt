/*
 * Declares the Retrofit service for the home feature's HTTP endpoints: ordering and payment, cart,
 * products, reviews, questions and answers, points, lucky draws, messages, distribution, device
 * code binding and articles. Retrofit builds the implementation from the annotations. Each method
 * is a suspend function, so it must be called from a coroutine. The call sends one request and
 * decodes the body into NetworkResponse<T>. Most calls are GET requests with their arguments in
 * the query string, and a null argument on a nullable @Query parameter is left out of the URL.
 * List screens page through results with the same pair of arguments, current and size, and most of
 * them get back PageData<T>.
 */
package com.velrarix.feature_home.network

import com.velrarix.core_common.device.EquipmentData
import com.velrarix.core_common.model.PageData
import com.velrarix.core_common.model.PageData_Extra
import com.velrarix.core_common.model.RedundancyPageData
import com.velrarix.core_common.pay.WxPayDto
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.device.ScanBean
import com.velrarix.feature_home.evaluation.model.EvaluateResultData
import com.velrarix.feature_home.evaluation.model.EvaluationDetailBean
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel
import com.velrarix.feature_home.evaluation.model.EvaluationReplyData
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairBean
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
import com.velrarix.feature_home.main.model.ADBean
import com.velrarix.feature_home.main.model.AppVersionData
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
import com.velrarix.feature_home.order.model.IntegralOrderModel
import com.velrarix.feature_home.order.model.LogisticsInfoData
import com.velrarix.feature_home.order.model.MyOrderItemData
import com.velrarix.feature_home.order.model.OrderBalance
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.model.OrderInvoiceDetailData
import com.velrarix.feature_home.order.model.PlaceOrderInfo
import com.velrarix.feature_home.product.viewModel.GroupBookingSucInfoBean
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
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeNetworkApi {


    /**
     * 创建订单
     */
    @GET("/marketing/shop/order/createOrder")
    suspend fun createOrder(
        @Query("skuId") skuId: String,
        @Query("receiverId") receiverId: Int,
        @Query("quantity") quantity: Int?,
        @Query("paymentMethod") paymentMethod: String?,
        @Query("couponCode") couponCode: String?,
        @Query("invoiceType") invoiceType: String?,
        @Query("invoiceTitleType") invoiceTitleType: String?,
        @Query("invoiceMethod") invoiceMethod: String?,
        @Query("unitName") unitName: String?,
        @Query("identificationNo") identificationNo: String?,
        @Query("invoicePhone") invoicePhone: String?,
        @Query("bank") bank: String?,
        @Query("bankAccount") bankAccount: String?,
        @Query("registerAddress") registerAddress: String?,
        @Query("registerPhone") registerPhone: String?,
        @Query("invoiceTitle") invoiceTitle: String?,
        @Query("email") email: String?,
        @Query("address") address: String?,
        @Query("invoiceId") invoiceId: String?,
        @Query("area") area: String?,
        @Query("consignee") consignee: String?,
        @Query("refereeId") refereeId: String?
    ): NetworkResponse<Map<String, String>>

    /**
     * 创建购物车订单
     */
    @GET("/marketing/shop/order/cartBuy")
    suspend fun createOrderByCart(
        @Query("skuIds") skuIds: String,
        @Query("receiverId") addressId: Int,
        @Query("paymentMethod") paymentMethod: String?,
        @Query("couponCode") couponCode: String?,
        @Query("invoiceType") invoiceType: String?,
        @Query("invoiceTitleType") invoiceTitleType: String?,
        @Query("invoiceMethod") invoiceMethod: String?,
        @Query("unitName") unitName: String?,
        @Query("identificationNo") identificationNo: String?,
        @Query("invoicePhone") invoicePhone: String?,
        @Query("bank") bank: String?,
        @Query("bankAccount") bankAccount: String?,
        @Query("registerAddress") registerAddress: String?,
        @Query("registerPhone") registerPhone: String?,
        @Query("invoiceTitle") invoiceTitle: String?,
        @Query("invoiceEmail") invoiceEmail: String?,
        @Query("invoiceAddress") invoiceAddress: String?,
        @Query("invoiceId") invoiceId: String?
    ): NetworkResponse<Map<String, String>>

    /**
     * 创建预售订单
     */
    @GET("/marketing/shop/order/createPresale")
    suspend fun createOrderPresale(
        @Query("skuId") skuId: String,
        @Query("quantity") quantity: Int,
        @Query("paymentMethod") paymentMethod: String,
        @Query("invoiceType") invoiceType: String,
        @Query("invoiceTitleType") invoiceTitleType: String,
        @Query("invoiceMethod") invoiceMethod: String,
        @Query("unitName") unitName: String,
        @Query("identificationNo") identificationNo: String,
        @Query("invoicePhone") invoicePhone: String,
        @Query("bank") bank: String,
        @Query("bankAccount") bankAccount: String,
        @Query("registerAddress") registerAddress: String,
        @Query("registerPhone") registerPhone: String,
        @Query("invoiceTitle") invoiceTitle: String,
        @Query("invoiceEmail") invoiceEmail: String,
        @Query("invoiceAddress") invoiceAddress: String,
        @Query("invoiceId") invoiceId: String
    ): NetworkResponse<WxPayDto>

    /**
     * 创建预售单
     */
    @GET("/marketing/shop/order/createPresale")
    suspend fun createPreOrder(
        @Query("skuId") skuId: String,
        @Query("receiverId") addressId: Int,
        @Query("quantity") cartQuantity: Int?,
        @Query("paymentMethod") paymentMethod: String?,
        @Query("invoiceType") invoiceType: String?,
        @Query("invoiceTitleType") invoiceTitleType: String?,
        @Query("invoiceMethod") invoiceMethod: String?,
        @Query("unitName") unitName: String?,
        @Query("identificationNo") identificationNo: String?,
        @Query("invoicePhone") invoicePhone: String?,
        @Query("bank") bank: String?,
        @Query("bankAccount") bankAccount: String?,
        @Query("registerAddress") registerAddress: String?,
        @Query("registerPhone") registerPhone: String?,
        @Query("invoiceTitle") invoiceTitle: String?,
        @Query("invoiceEmail") invoiceEmail: String?,
        @Query("invoiceAddress") invoiceAddress: String?,
        @Query("invoiceId") invoiceId: String?
    ): NetworkResponse<Map<String, String>>

    /**
     * 申请开票
     */
    @GET("/marketing/shop/order/applyInvoice")
    suspend fun applyInvoice(
        @Query("invoiceType") invoiceType: String?,
        @Query("invoiceTitleType") invoiceTitleType: String?,
        @Query("invoiceMethod") invoiceMethod: String?,
        @Query("unitName") unitName: String?,
        @Query("identificationNo") identificationNo: String?,
        @Query("invoicePhone") invoicePhone: String?,
        @Query("bank") bank: String?,
        @Query("bankAccount") bankAccount: String?,
        @Query("registerAddress") registerAddress: String?,
        @Query("registerPhone") registerPhone: String?,
        @Query("invoiceTitle") invoiceTitle: String?,
        @Query("email") email: String?,
        @Query("address") address: String?,
        @Query("orderId") orderId: String?,
        @Query("isDefault") isDefault: Boolean?,
        @Query("consignee") consignee: String?,
        @Query("area") area: String?
    ): NetworkResponse<*>

    /**
     * 默认发票
     */
    @GET("/marketing/shop/invoice/defaultInvoice")
    suspend fun getDefaultInvoice(): NetworkResponse<InvoiceData>


    /**
     * 首页数据
     */
    @GET("/marketing/shop/carousel/query")
    suspend fun queryHomeInfo(): NetworkResponse<HomeInfoData>

    /**
     * 首页秒杀商品
     */
    @GET("/marketing/shop/skillActivity/homeSkill")
    suspend fun queryHomeSkill(): NetworkResponse<SecondKillData>

    /**
     * 秒杀商品列表
     */
    @GET("/marketing/shop/skillActivity/list")
    suspend fun querySkillList(
        @Query("search") search: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): NetworkResponse<PageData<SecondKillListItem>>

    /**
     * 拼团商品列表
     */
    @GET("/marketing/shop/groupBooking/list")
    suspend fun queryGroupBookingList(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): NetworkResponse<PageData<GroupBookingBean>>

    /** 拼团订单详情: the group of an order (its members, what it still needs, when it ends). */
    @GET("/marketing/shop/groupBooking/orderDetail")
    suspend fun queryGrougBookingOrderDetail(@Query("orderId") orderId: String): NetworkResponse<GroupBookingSucInfoBean>

    /** 拼团下单计算价格 */
    @GET("/marketing/shop/groupBooking/calculate")
    suspend fun queryGrougBookingOrderPrice(
        @Query("skuId") skuId: String, @Query("quantity") quantity: String,
        @Query("couponCode") couponCode: String, @Query("partSn") partSn: String,
    ): NetworkResponse<PlaceOrderInfo>

    /** 拼团下单: joins the group [partSn] (or opens one when empty); answers the payment parameters. */
    @GET("/marketing/shop/groupBooking/createOrder")
    suspend fun groupBookingCreateOrder(
        @Query("skuId") skuId: String, @Query("receiverId") receiverId: Int, @Query("quantity") quantity: Int?,
        @Query("paymentMethod") paymentMethod: String?, @Query("couponCode") couponCode: String?,
        @Query("refereeId") refereeId: String?, @Query("partSn") partSn: String,
    ): NetworkResponse<Map<String, String>>

    /** 拼团是否结束 */
    @GET("/marketing/shop/groupBooking/isEndOfGroup")
    suspend fun queryGrougBookingIsEndOfGroup(@Query("orderId") orderId: String): NetworkResponse<Boolean>

    /**
     * 商品分类
     */
    @GET("/marketing/shop/product/getCategoryList")
    suspend fun queryProductCategoryList(): NetworkResponse<List<ProductCategory>>

    /**
     * 精品推荐商品
     */
    @GET("/marketing/shop/product/boutique")
    suspend fun queryRecommendProductList(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): NetworkResponse<ProductListData>

    /**
     * Sends width and height as strings and decodes the reply as a list of ADBean. Both parameters
     * are nullable, so a caller that passes null leaves that dimension out of the query string
     * entirely instead of sending an empty value. Like the other methods here, the call suspends
     * until the response arrives. It throws or returns according to how NetworkResponse and the
     * Retrofit call adapter handle HTTP and decoding failures.
     */
    @GET("/marketing/shop/adPage/query")
    suspend fun getADData(
        @Query("width") width: String?,
        @Query("height") height: String?
    ): NetworkResponse<List<ADBean>>



    /**
     * 积分签到
     */
    @GET("/marketing/shop/signIn/query")
    suspend fun querySignInInfo(): NetworkResponse<IntegralSignData>

    /**
     * 商品详情
     */
    @GET("/marketing/shop/product/productDetail")
    suspend fun queryProductDetail(@Query("productId") productId: String): NetworkResponse<ProductDetailData>

    /**
     * 猜你喜欢
     */
    @GET("/marketing/shop/cart/guessLike")
    suspend fun queryGuessLike(
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int
    ): NetworkResponse<List<ProductItemData>>

    /**
     *加入购物车
     */
    @GET("/marketing/shop/cart/add")
    suspend fun addCart(
        @Query("skuId") productId: String,
        @Query("quantity") number: Int,
    ): NetworkResponse<String>

    /**
     * 获取二级分类商品列表
     */
    @GET("/marketing/shop/product/getProductList")
    suspend fun queryProductList(
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int,
        @Query("productCategoryId") productCategoryId: Int
    ): NetworkResponse<PageData<ProductItemData>>

    /**
     * 促销商品列表
     */
    @GET("/marketing/shop/product/promotionList")
    suspend fun queryPromotionProductList(
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int
    ): NetworkResponse<PageData<ProductItemData>>

    /**
     * 搜索热词
     */
    @GET("/marketing/shop/product/searchKeywords")
    suspend fun getProductSearchKeyWords(): NetworkResponse<List<String>>

    /**
     * 搜索商品
     */
    @GET("/marketing/shop/product/search")
    suspend fun searchProductList(
        @Query("searchValue") productName: String,
        @Query("productOrder") filter: String,
        @Query("orderType") productPriceOrder: String,
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int
    ): NetworkResponse<MutableList<ProductItemData>>

    /**
     * 修改购物车数量
     * algorithmType 如果AI推荐值传AI_RECOMMENDATION，手动点击传PRODUCT_LIST
     */
    @GET("/marketing/shop/cart/modify")
    suspend fun updateCartItemQuantity(
        @Query("skuId") productId: String,
        @Query("quantity") number: Int,
        @Query("algorithmType") algorithmType: String?
    ): NetworkResponse<*>

    /**
     * 商品改价
     */
    @POST("/marketing/shop/order/calculate")
    @FormUrlEncoded
    suspend fun queryOrderPrice(
        @Field("skuList") skuList: String,
        @Field("couponCode") couponCode: String?
    ): NetworkResponse<PlaceOrderInfo>

    /**
     * 删除购物车商品
     */
    @GET("/marketing/shop/cart/remove")
    suspend fun removeCartItem(
        @Query("skuId") productId: Int
    ): NetworkResponse<*>

    /**
     * 清空购物车
     */
    @GET("/marketing/shop/cart/clear")
    suspend fun cartClear(): NetworkResponse<*>

    /**
     * 编辑地址
     */
    @GET("/marketing/shop/receiver/update")
    suspend fun updateShippingAddress(
        @Query("id") addressId: Int,
        @Query("consignee") userName: String,
        @Query("areaName") zipCode: String,
        @Query("address") address: String,
        @Query("phone") phoneNumber: String,
        @Query("isDefault") defaultAddress: Boolean
    ): NetworkResponse<*>

    /**
     * 查询收货地址列表
     */
    @GET("/marketing/shop/receiver/receiverList")
    suspend fun queryShippingAddressList(
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int
    ): NetworkResponse<MutableList<ShippingAddressData>>


    /**
     * 新增地址
     */
    @GET("/marketing/shop/receiver/save")
    suspend fun addShippingAddress(
        @Query("consignee") userName: String,
        @Query("areaName") zipCode: String,
        @Query("address") address: String,
        @Query("phone") phoneNumber: String,
        @Query("isDefault") defaultAddress: Boolean
    ): NetworkResponse<*>

    /**
     * 删除地址
     */
    @GET("/marketing/shop/receiver/remove")
    suspend fun removeShippingAddress(
        @Query("id") addressId: Int,
    ): NetworkResponse<*>

    /**
     * Sends only the productId, as a string, to productCollect/collect, and the reply body is left
     * untyped as NetworkResponse<*>. Callers can only check the response wrapper, not read data
     * from it. The saved items are read back through queryCollectList, which uses the same
     * productCollect path prefix and returns PageData<CollectionData> paged by current and size.
     */
    @GET("/marketing/shop/productCollect/collect")
    suspend fun collectProduct(
        @Query("productId") productId: String
    ): NetworkResponse<*>

    /**
     * 购物车列表
     */
    @GET("/marketing/shop/cart/list")
    suspend fun queryCartList(): NetworkResponse<List<CartItemData>>

    /**
     * 查询商品的买家秀列表
     */
    @GET("/marketing/shop/productGrow/list")
    suspend fun queryBuyShowList(
        @Query("productId") productId: String,
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int,
    ): NetworkResponse<PageData<BuyShowBean>>

    /**
     * 买家秀点赞
     */
    @GET("/marketing/shop/productGrow/like")
    suspend fun likeBuyShow(
        @Query("productGrowId") productGrowId: Long,
    ): NetworkResponse<*>

    /**
     * 买家秀分享
     */
    @GET("/marketing/shop/productGrow/share")
    suspend fun shareBuyShow(
        @Query("productGrowId") productGrowId: Long,
    ): NetworkResponse<*>

    /**
     * 某个买家秀详情
     */
    @GET("/marketing/shop/productGrow/detail")
    suspend fun queryBuyShowDetail(
        @Query("productGrowId") productGrowId: Long,
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int,
    ): NetworkResponse<PageData<BuyShowBean>>

    /**
     * 获取商品的全部评价
     */
    @GET("/marketing/shop/review/list")
    suspend fun queryProductEvaluateList(
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int,
        @Query("reviewType") reviewType: String,
        @Query("productId") productId: Long
    ): NetworkResponse<PageData<EvaluationListItemData>>

    /**
     * 获取评价详情
     */
    @GET("/marketing/shop/review/detail")
    suspend fun queryEvaluateDetail(@Query("reviewId") pageNo: Int): NetworkResponse<EvaluationDetailBean>

    /**
     * 点赞评价
     */
    @GET("/marketing/shop/review/like")
    suspend fun likeEvaluate(@Query("reviewId") pageNo: Int): NetworkResponse<*>

    /**
     * 举报评价
     */
    @GET("/marketing/shop/review/report")
    suspend fun reportEvaluate(@Query("reviewId") reviewId: Int): NetworkResponse<*>

    /**
     *提问
     */
    @GET("/marketing/shop/productQuestion/askQuestion")
    suspend fun askQuestion(
        @Query("productId") productId: String,
        @Query("content") content: String
    ): NetworkResponse<*>

    /**
     *大家都在问列表
     */
    @GET("/marketing/shop/productQuestion/list")
    suspend fun queryAskEveryoneList(
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int,
        @Query("productId") productId: String
    ): NetworkResponse<PageData<AskItemData>>

    /**
     *问题详情
     */
    @GET("/marketing/shop/productQuestion/detail")
    suspend fun queryAskDetailList(
        @Query("questionId") questionId: Long,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): NetworkResponse<PageData<AskReplyItemData>>

    /**
     *回复问题
     */
    @GET("/marketing/shop/productQuestion/reply")
    suspend fun commitAsk(
        @Query("questionId") questionId: Long,
        @Query("content") content: String
    ): NetworkResponse<*>

    /**
     *点赞问答
     */
    @GET("/marketing/shop/productQuestion/like")
    suspend fun askLike(
        @Query("answerId") answerId: Int
    ): NetworkResponse<*>

    /**
     *举报问答
     */
    @GET("/marketing/shop/productQuestion/report")
    suspend fun askReport(
        @Query("answerId") answerId: Int
    ): NetworkResponse<*>


    /**
     *我的收藏
     */
    @GET("/marketing/shop/productCollect/list")
    suspend fun queryCollectList(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): NetworkResponse<PageData<CollectionData>>

    @POST("/marketing/shop/order/calculatePresale")
    suspend fun queryPresaleOrderPrice(
        @Query("skuId") skuId: Int,
        @Query("quantity") quantity: Int
    ): NetworkResponse<PreSellCalculateData>

    /**
     *我的会员等级数据
     */
    @GET("/marketing/shop/memberRank/query")
    suspend fun getMemberLevel(): NetworkResponse<MemberShipLevelData>

    /**
     *获取普通订单列表
     */
    @GET("/marketing/shop/order/list")
    suspend fun queryOrderList(
        @Query("searchValue") searchValue: String?,
        @Query("orderStatus") orderStatus: String?,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): NetworkResponse<PageData<MyOrderItemData>>

    /**
     *获取订单详情
     */
    @GET("/marketing/shop/order/details")
    suspend fun queryOrderDetail(
        @Query("orderId") orderId: String?,
    ): NetworkResponse<OrderDetailData>

    /**
     *修改订单收货信息
     */
    @GET("/marketing/shop/order/updateOrder")
    suspend fun updateOrder(
        @Query("orderId") orderId: String,
        @Query("phone") phone: String,
        @Query("consignee") consignee: String,
        @Query("areaName") areaName: String,
        @Query("address") address: String
    ): NetworkResponse<*>

    /**
     *订单物流信息
     */
    @GET("/marketing/shop/delivery/transit_step")
    suspend fun logisticsInfo(
        @Query("orderId") orderId: String,
    ): NetworkResponse<LogisticsInfoData>

    /**
     *确认收货
     */
    @GET("/marketing/shop/order/confirmReceipt")
    suspend fun confirmReceive(
        @Query("orderId") orderId: String,
    ): NetworkResponse<*>

    /**
     *申请退款
     */
    @GET("/marketing/shop/afterSales/applyRefund")
    suspend fun applyRefund(
        @Query("orderItemId") orderItemId: Int,
        @Query("why") why: String,
        @Query("contactPeople") contactPeople: String,
        @Query("contactPhone") contactPhone: String
    ): NetworkResponse<*>

    /**
     *订单取消
     */
    @GET("/marketing/shop/order/cancel")
    suspend fun cancelOrder(
        @Query("orderId") orderId: String?,
    ): NetworkResponse<*>


    /**
     *订单删除
     */
    @GET("/marketing/shop/order/remove")
    suspend fun removeOrder(
        @Query("orderId") orderId: String?,
    ): NetworkResponse<*>

    /**
     * 订单待支付
     */
    @POST("/marketing/shop/order/payment")
    suspend fun waitPayment(
        @Query("orderId") orderId: String,
        @Query("paymentMethod") paymentMethod: String
    ): NetworkResponse<Map<String, String>>


    /**
     * 订单再次购买
     */
    @GET("/marketing/shop/order/againBuy")
    suspend fun buyAgain(
        @Query("orderId") orderId: String,
    ): NetworkResponse<*>

    /**
     * 售后列表
     */
    @GET("/marketing/shop/afterSales/list")
    suspend fun afterSaleList(
        @Query("afterSaleStatus") afterSaleStatus: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): NetworkResponse<PageData<AfterSaleItemData>>

    /**
     * 售后详情
     */
    @GET("/marketing/shop/afterSales/detail")
    suspend fun afterSaleDtl(
        @Query("afterSaleId") afterSaleId: Int,
    ): NetworkResponse<AfterSaleDtlData>

    /**
     * 售后取消
     */
    @GET("/marketing/shop/afterSales/cancel")
    suspend fun afterSaleCancel(
        @Query("afterSaleId") afterSaleId: Int,
    ): NetworkResponse<*>

    /**
     * 售后确认收货
     */
    @GET("/marketing/shop/afterSales/confirmReceived")
    suspend fun afterSaleConfirmReceived(
        @Query("afterSaleId") afterSaleId: Int,
    ): NetworkResponse<*>

    /**
     * 售后填写单号
     */
    @GET("/marketing/shop/afterSales/trackingNumber")
    suspend fun fillTrackingNo(
        @Query("trackingNo") trackingNo: String,
        @Query("deliveryCorp") deliveryCorp: String,
        @Query("afterSaleId") afterSaleId: Int,
    ): NetworkResponse<*>

    /**
     * 预估退款金额
     */
    @GET("/marketing/shop/afterSales/calculateReturnAmount")
    suspend fun calculateReturnAmount(
        @Query("orderItemId") orderItemId: Int,
    ): NetworkResponse<String>

    /**
     * 售后退货
     */
    @GET("/marketing/shop/afterSales/applyReturnGoods")
    suspend fun afterSaleReturn(
        @Query("orderItemId") orderItemId: Int,
        @Query("descriptions") descriptions: String,
        @Query("video") video: String,
        @Query("why") why: String
    ): NetworkResponse<*>

    /**
     * 售后换货
     */
    @GET("/marketing/shop/afterSales/applyExchangeGoods")
    suspend fun afterSaleExchange(
        @Query("orderItemId") orderItemId: Int,
        @Query("descriptions") descriptions: String,
        @Query("video") video: String,
        @Query("why") why: String,
        @Query("receiverId") receiverId: Int,
    ): NetworkResponse<*>


    /**
     * 评价中心
     */
    @GET("/marketing/shop/review/evaluateCenter")
    suspend fun evaluateCenter(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("ordersReviewStatus") ordersReviewStatus: String?
    ): NetworkResponse<PageData<EvaluationItemModel>>

    /**
     * 评价详情
     */
    @GET("/marketing/shop/review/detail")
    suspend fun evaluationDetail(
        @Query("reviewId") reviewId: Int,
    ): NetworkResponse<EvaluationDetailBean>

    /**
     * 商品评论列表
     */
    @GET("/marketing/shop/reviewReply/list")
    suspend fun evaluationReviewReplyList(
        @Query("reviewId") reviewId: Int,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): NetworkResponse<PageData<EvaluationReplyData>>

    /**
     *点赞评价
     */
    @GET("/marketing/shop/review/like")
    suspend fun evaluationLike(
        @Query("reviewId") reviewId: Int,
    ): NetworkResponse<*>

    /**
     *举报评价
     */
    @GET("/marketing/shop/review/report")
    suspend fun evaluationReport(
        @Query("reviewId") reviewId: Int,
    ): NetworkResponse<*>

    /**
     *点赞评论
     */
    @GET("/marketing/shop/reviewReply/like")
    suspend fun evaluationReplyLike(
        @Query("reviewReplyId") reviewReplyId: Int,
    ): NetworkResponse<*>

    /**
     *举报评论
     */
    @GET("/marketing/shop/reviewReply/report")
    suspend fun evaluationReplyReport(
        @Query("reviewReplyId") reviewReplyId: Int,
    ): NetworkResponse<*>

    /**
     *回复评价
     */
    @GET("/marketing/shop/reviewReply/addReply")
    suspend fun evaluationAddReply(
        @Query("targetId") reviewId: Int,
        @Query("reviewReplyType") reviewReplyType: String,
        @Query("content") content: String
    ): NetworkResponse<*>

    /**
     *查看发票
     */
    @GET("/marketing/shop/invoice/query")
    suspend fun invoiceDetail(
        @Query("orderId") orderId: String,
    ): NetworkResponse<OrderInvoiceDetailData>

    /**
     *商品评价
     */
    @GET("/marketing/shop/review/evaluate")
    suspend fun productEvaluate(
        @Query("orderItemId") skuId: Int,
        @Query("score") score: Int,
        @Query("content") contentAnswer: String,
        @Query("video") videoUrl: String,
        @Query("reviewVideoType") reviewVideoType: String
    ): NetworkResponse<EvaluateResultData>

    /**
     *商品评价
     */
    @GET("/marketing/shop/review/evaluate")
    suspend fun reviewProduct(
        @Query("score") score: String,
        @Query("content") content: String,
        @Query("orderItemId") orderItemId: String,
        @Query("video") video: String,
        @Query("reviewVideoType") reviewVideoType: String
    ): NetworkResponse<*>

    /**
     *商品追评
     */
    @GET("/marketing/shop/review/appendEvaluate")
    suspend fun productAppendEvaluate(
        @Query("reviewId") reviewId: Int,
        @Query("score") score: Int,
        @Query("content") contentAnswer: String,
        @Query("video") videoUrl: String,
        @Query("reviewVideoType") videoType: String
    ): NetworkResponse<EvaluateResultData>

    /**
     *积分中心
     */
    @GET("/marketing/shop/integral/center")
    suspend fun queryMyIntegral(): NetworkResponse<MyIntegralData>

    /**
     *完成分享任务
     */
    @GET("/marketing/shop/integral/shareCompleted")
    suspend fun shareCompleted(
        @Query("targetValue") targetValue: String,
        @Query("integralActivityType") integralActivityType: String
    ): NetworkResponse<*>

    /**
     *积分明细
     */
    @GET("/marketing/shop/integral/record")
    suspend fun queryIntegralRecord(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("month") month: String
    ): NetworkResponse<PageData_Extra<IntegralRecordItemData>>


    /**
     *兑换记录
     */
    @GET("/marketing/shop/integral/exchangeRecords")
    suspend fun queryIntegralConvertRecord(
        @Query("current") page: Int,
        @Query("size") size: Int
    ): NetworkResponse<PageData<ExchangeRecordItemData>>

    /**
     *积分商品
     */
    @GET("/marketing/shop/integralProduct/list")
    suspend fun queryIntegralProduct(
        @Query("current") page: Int,
        @Query("size") size: Int,
        @Query("scope") scope: String
    ): NetworkResponse<RedundancyPageData<ProductData,String>>

    /** 积分商城首页的商品列表：同一列表，不分积分区间 */
    @GET("/marketing/shop/integralProduct/list")
    suspend fun queryIntegralCenterProductList(
        @Query("current") page: Int,
        @Query("size") size: Int,
        @Query("scope") scope: String = ""
    ): NetworkResponse<PageData<ProductData>>

    /**
     *确认兑换
     */
    @GET("/marketing/shop/integralProduct/calculatePoint")
    suspend fun integralConfirm(
        @Query("skuId") skuId: Int,
        @Query("quantity") quantity: Int
    ): NetworkResponse<IntegralOrderModel>


    /**
     *立即兑换
     */
    @GET("/marketing/shop/integralProduct/exchangeProduct")
    suspend fun exchangeProduct(
        @Query("skuId") skuId: Int,
        @Query("quantity") quantity: Int,
        @Query("receiverId") receiverId: Int,
    ): NetworkResponse<ExchangeModel>

    /**
     *确认收货
     */
    @GET("/marketing/shop/integralProduct/confirmReceipt")
    suspend fun integralConfirmReceipt(
        @Query("orderId") orderId: String,
    ): NetworkResponse<*>

    /**
     *获取消息和购物车数量
     */
    @GET("/marketing/shop/messageCenter/getQuantity")
    suspend fun getMsgCartQuantity(): NetworkResponse<MsgCartData>

    /**
     *获取账户明细
     */
    @GET("/marketing/shop/messageCenter/accountDetails")
    suspend fun getAccountDetails(
        @Query("targetValue") orderId: String,
    ): NetworkResponse<AccountDetailData>

    /**
     * 算余额
     */
    @POST("/marketing/shop/order/calculateBalancePayment")
    suspend fun queryOrderBalance(
        @Query("orderId") orderId: String
    ): NetworkResponse<OrderBalance>

    /**
     * 订单余额支付
     */
    @GET("/marketing/shop/order/balancePayment")
    suspend fun payBalance(
        @Query("orderId") orderId: String,
        @Query("paymentMethod") paymentMethod: String
    ): NetworkResponse<Map<String, String>>

    /**
     * 查询app版本更新
     */
    @GET("/marketing/shop/appVersionUpdate/query")
    suspend fun appVersionUpdate(
        @Query("platform") platform: String
    ): NetworkResponse<AppVersionData>

    /**
     * 查询订单信息
     */
    @GET("/marketing/shop/order/queryStatus")
    suspend fun queryOrderStatus(
        @Query("orderId") orderId: String?
    ): NetworkResponse<OrderStatus>

    /**
     * 消息中心
     */
    @GET("/marketing/shop/messageCenter/list")
    suspend fun queryMessageList(): NetworkResponse<List<MessageData>>

    /**
     * 消息列表
     */
    @GET("/marketing/shop/messageCenter/record")
    suspend fun queryMessageRecordList(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("messageTemplateId") messageTemplateId: Long
    ): NetworkResponse<PageData<MessageRecord>>

    /**
     * 消息标记已读
     */
    @GET("/marketing/shop/messageCenter/clearRead")
    suspend fun clearMessage(
        @Query("clearMessageType") clearMessageType: String?,
        @Query("targetValue") targetValue: String?,
    ): NetworkResponse<*>

    /**
     * 获取支付宝授权链接
     */
    @GET("/marketing/shop/login/getAlibabaUserAuthorizationUrl")
    suspend fun getAliAuthUrl(): NetworkResponse<String>

    /**
     * 支付宝授权码
     */
    @GET("/marketing/shop/login/alibabaUserAuthorization")
    suspend fun aliAuth(
        @Query("alipayUserId") alipayUserId: String,
        @Query("authCode") authCode: String,
    ): NetworkResponse<*>

    /**
     * 优惠券列表
     */
    @GET("/marketing/shop/coupon/list")
    suspend fun queryCouponList(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("couponUseStatus") couponUseStatus: String
    ): NetworkResponse<MutableList<CouponItemData>>

    /**
     * 领取优惠券
     */
    @GET("/marketing/shop/coupon/getCoupon")
    suspend fun receiveCoupon(
        @Query("couponId") couponId: Int
    ): NetworkResponse<String>

    /**
     * 分销验证手机号
     */
    @GET("/marketing/shop/distribution/verifyMobile")
    suspend fun verifyMobile(
        @Query("accessCode") accessCode: String
    ): NetworkResponse<*>

    /**
     * 入驻
     */
    @GET("/marketing/shop/distribution/apply")
    suspend fun applyForDistribution(): NetworkResponse<*>


    /**
     * 提现
     */
    @GET("/marketing/shop/withdrawalRecord/applyWithdrawal")
    suspend fun applyForWithdrawal(
        @Query("price") price: String,
        @Query("withdrawalType") withdrawalType: String
    ): NetworkResponse<*>

    /**
     * 分销人数
     */
    @GET("/marketing/shop/distribution/distributionUsers")
    suspend fun getDistributionUsers(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): NetworkResponse<PageData<ResellerUserItemData>>


    /**
     * 分销订单列表
     */
    @GET("/marketing/shop/distributionRecord/list")
    suspend fun queryDistributionRecordList(
        @Query("current") page: String,
        @Query("size") size: String,
        @Query("month") month: String,
    ): NetworkResponse<PageData<ResellerDistributionRecordData>>

    /**
     * 代理商分销信息
     */
    @GET("/marketing/shop/distribution/query")
    suspend fun queryUserDistributionInfo(): NetworkResponse<UserDistributionInfoData>

    /**
     * 用户信息
     */
    @GET("/marketing/shop/member/query")
    suspend fun queryUserInfo(): NetworkResponse<MeInfoData>


    /**
     * 分销商品列表
     */
    @GET("/marketing/shop/distributionProduct/list")
    suspend fun getGoodsList(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("distributionProductOrder") distributionProductOrder: String,
        @Query("searchValue") searchValue: String,
        @Query("orderType") orderType: String
    ): NetworkResponse<PageData<DistributionGoodsData>>

    /**
     * 提现明细
     */
    @GET("/marketing/shop/withdrawalRecord/list")
    suspend fun queryWithdrawRecordData(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("month") month: String
    ): NetworkResponse<PageData<WithdrawData>>

    /**
     * 查询码
     */
    @GET("/marketing/code/verifyBarcode")
    suspend fun queryServerTimes(
        @Query("code") code: String
    ): NetworkResponse<ScanBean>

    /**
     * 绑定码
     */
    @GET("/marketing/code/checkByExample")
    suspend fun bindDeviceCode(
        @Query("code") code: String,
        @Query("status") status: String = "1",
    ): NetworkResponse<Int>

    /**
     * 设备列表
     */
    @GET("/marketing/myEquipment/query")
    suspend fun queryDeviceList(
    ): NetworkResponse<EquipmentData>

    /**
     * 查询组合码
     */
    @GET("/marketing/combCodes/verifyBarcode")
    suspend fun queryCombServerTimes(
        @Query("code") code: String
    ): NetworkResponse<ScanBean>

    /**
     * 绑定组合码
     */
    @GET("/marketing/combCodes/checkByExample")
    suspend fun bindDeviceCodeComb(
        @Query("code") code: String,
        @Query("status") status: String = "1",
    ): NetworkResponse<Int>

    /**
     * 微信授权
     */
    @GET("/marketing/shop/login/weChatLogin")
    suspend fun weixinAuth(
        @Query("code") code: String
    ): NetworkResponse<*>


    /**
     * 抽奖记录
     */
    @GET("/marketing/shop/luckyDraw/winningRecord")
    suspend fun getAwardRecords(
        @Query("current") pageNo: Int,
        @Query("size") pageSize: Int
    ): NetworkResponse<PageData<AwardRecordsData>>

    /**
     *兑换详情
     */
    @GET("/marketing/shop/luckyDraw/prizeOrder")
    suspend fun prizeOrder(
        @Query("luckDrawLogId") luckDrawLogId: String
    ): NetworkResponse<AwardDetailData>

    /**
     *查看奖品
     */
    @GET("/marketing/shop/luckyDraw/viewPrize")
    suspend fun viewPrize(
        @Query("luckDrawLogId") luckDrawLogId: String
    ): NetworkResponse<AwardViewInfo>

    /**
     *领取奖励
     */
    @GET("/marketing/shop/luckyDraw/receivePrize")
    suspend fun receivePrize(
        @Query("luckDrawLogId") luckDrawLogId: String,
        @Query("receiverId") addressId: String
    ): NetworkResponse<*>

    /**
     *精选故事
     */
    @GET("/marketing/shop/hairSchool/list")
    suspend fun queryHairSchoolList(
        @Query("current") page: Int,
        @Query("size") size: Int,
        @Query("searchValue") searchValue: String
    ): NetworkResponse<PageData<HariEncyclopediaItemData>>

    /**
     *精选故事搜索词
     */
    @GET("/marketing/shop/hairSchool/searchKeywords")
    suspend fun hairSchoolSearch(): NetworkResponse<List<String>>

    /**
     *积分签到
     */
    @GET("/marketing/shop/signIn/signIn")
    suspend fun commitSignIn(): NetworkResponse<*>

    /**
     *精选故事详情
     */
    @GET("/marketing/shop/hairSchool/detail")
    suspend fun queryHairSchoolDtl(
        @Query("hairSchoolId") hairSchoolId: Int
    ): NetworkResponse<HairEncyclopediaDetailData>

    /**
     *一站式文章详情
     */
    @GET("/marketing/shop/article/detail")
    suspend fun queryOneStopHairDtl(
        @Query("id") id: String
    ): NetworkResponse<HairBean>

    /**
     *一站式轮播图、文章分类、分类下的文章列表
     */
    @GET("/marketing/shop/article/banner")
    suspend fun getOneStopBanner(): NetworkResponse<List<OneStopBannerBean>>

    /**
     * Returns a single OneStopTabs object rather than a list, unlike getOneStopBanner just above
     * it, which returns List<OneStopBannerBean>. It takes no parameters, so every call asks the
     * server for the whole category set at once.
     */
    @GET("/marketing/shop/article/categoryList")
    suspend fun getOneStopTabs(): NetworkResponse<OneStopTabs>

    /**
     * Pages through the articles of one category. current and size are sent as Ints, and the
     * category is chosen by articleCategoryId, which is passed as a String. The reply is
     * PageData<ArticlesBean>, the same paging wrapper used by the other list endpoints here.
     * Callers can therefore move to the next page by raising current while keeping size and the
     * category fixed.
     */
    @GET("/marketing/shop/article/list")
    suspend fun getOneStopArticlesList(
        @Query("current") page: Int,
        @Query("size") size: Int,
        @Query("articleCategoryId") articleCategoryId: String
    ): NetworkResponse<PageData<ArticlesBean>>

    /**
     *故事点赞
     */
    @GET("/marketing/shop/hairSchool/like")
    suspend fun hairSchoolLike(
        @Query("hairSchoolId") hairSchoolId: Int
    ): NetworkResponse<*>

    /**
     *精选故事评价
     */
    @GET("/marketing/shop/hairSchoolReview/reviewList")
    suspend fun hairSchoolReviewList(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("hairSchoolId") hairSchoolId: Int
    ): NetworkResponse<PageData<ReViewData>>

    /**
     *精选故事评论提交
     */
    @GET("/marketing/shop/hairSchoolReview/reply")
    suspend fun hairSchoolReply(
        @Query("targetValue") hairSchoolId: Int,
        @Query("replyType") replyType: String,
        @Query("content") content: String
    ): NetworkResponse<*>

    /**
     *点赞故事评论
     */
    @GET("/marketing/shop/hairSchoolReview/like")
    suspend fun hairSchoolReviewLike(
        @Query("thumbType") thumbType: String,
        @Query("targetValue") targetValue: Int
    ): NetworkResponse<*>

    /**
     *举报评论
     */
    @GET("/marketing/shop/hairSchoolReview/report")
    suspend fun hairSchoolReviewReport(
        @Query("reportType") thumbType: String,
        @Query("targetValue") targetValue: Int
    ): NetworkResponse<*>

    /**
     *点查看全部评论
     */
    @GET("/marketing/shop/hairSchoolReview/replyList")
    suspend fun hairSchoolReplyList(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("reviewId") reviewId: Int
    ): NetworkResponse<PageData<ReplyData>>

    /**
     * 提交评论
     */
    @GET("/marketing/shop/hairSchoolReview/comment")
    suspend fun hairSchoolComment(
        @Query("hairSchoolId") replyId: Int,
        @Query("content") content: String
    ): NetworkResponse<*>
}
