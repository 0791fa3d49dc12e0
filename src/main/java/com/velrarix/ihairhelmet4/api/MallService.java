/*
 * Declares the shop backend's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and each method only describes a request. Calling a method returns an RxJava
 * Observable, which needs an RxJava call adapter registered on the Retrofit instance that creates
 * this service. Most calls identify the user by a mobile number and take paging arguments as
 * pageNumber and pageSize, or start and limit for points. Most results come wrapped in
 * ResponseData, but the Alipay order calls return AliPayRequestInfo directly. Several groups of
 * methods share one path and differ only in which query parameters they send.
 */
package com.velrarix.ihairhelmet4.api;

import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.model.pojo.AddressBean;
import com.velrarix.ihairhelmet4.model.pojo.AliPayRequestInfo;
import com.velrarix.ihairhelmet4.model.pojo.HomeBannerData;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.model.pojo.LogistcsInfo;
import com.velrarix.ihairhelmet4.model.pojo.MallMessageBean;
import com.velrarix.ihairhelmet4.model.pojo.MallUserInfo;
import com.velrarix.ihairhelmet4.model.pojo.MessageCount;
import com.velrarix.ihairhelmet4.model.pojo.OnlyRefundResponse;
import com.velrarix.ihairhelmet4.model.pojo.OrderExchangeResponse;
import com.velrarix.ihairhelmet4.model.pojo.OrderSalesCount;
import com.velrarix.ihairhelmet4.model.pojo.PointRecord;
import com.velrarix.ihairhelmet4.model.pojo.ProductData;
import com.velrarix.ihairhelmet4.model.pojo.ProductDetailData;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ProductParseBean;
import com.velrarix.ihairhelmet4.model.pojo.RefundResponse;
import com.velrarix.ihairhelmet4.model.pojo.RefundsOrderResponse;
import com.velrarix.ihairhelmet4.model.pojo.SalesInfoList;
import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;
import com.velrarix.ihairhelmet4.model.pojo.Splash;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MallService {

    //修改收货地址
    @GET("/iheimishop/receiver/update")
    Observable<ResponseData> exchangeAddress(@Query("mobile") String mobile, @Query("id") long id, @Query("consignee") String consignee, @Query("address") String address, @Query("isDefault") boolean isDefault, @Query("areaId") String areaId, @Query("phone") String phone);

    //保存收货地址
    @GET("/iheimishop/receiver/save")
    Observable<ResponseData> saveAddress(@Query("mobile") String mobile, @Query("consignee") String consignee, @Query("address") String address, @Query("isDefault") boolean isDefault, @Query("areaId") String areaId, @Query("phone") String phone);

    //发票信息保存
    @GET("/iheimishop/specialInvoice/save")
    Observable<ResponseData> createInvoices(@Query("mobile") String mobile, @Query("unitName") String unitName, @Query("identificationNo") String identificationNo, @Query("address") String address, @Query("phone") String phone, @Query("bank") String bank, @Query("bankAccount") String bankAccount);

    //发票信息修改
    @GET("/iheimishop/specialInvoice/update")
    Observable<ResponseData> exchangeInvoices(@Query("id") String id, @Query("unitName") String unitName, @Query("identificationNo") String identificationNo, @Query("address") String address, @Query("phone") String phone, @Query("bank") String bank, @Query("bankAccount") String bankAccount);

    //发票信息删除
    @GET("/iheimishop/specialInvoice/delete")
    Observable<ResponseData> delInvoices(@Query("id") String id);

    //更改商城信息读取状态
    @GET("/iheimishop/message/update")
    Observable<ResponseData> exchangeMallMessage(@Query("id") String id, @Query("receiverRead") boolean receiverRead);

    //查询物流通知
    @GET("/iheimishop/deliver/deliveryPush")
    Observable<ResponseData<List<LogistcsInfo>>> getLogisticsNotification(@Query("mobile") String mobile, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //删除收货地址
    @GET("/iheimishop/receiver/delete")
    Observable<ResponseData> deleteAddress(@Query("id") int id);

    //查询省份
    @GET("/iheimishop/receiver/findArea")
    Observable<ResponseData<List<AddressBean>>> findRootArea();

    //查询城市或区域
    @GET("/iheimishop/receiver/findArea")
    Observable<ResponseData<List<AddressBean>>> findArea(@Query("areaId") int areaId);

    //获取订单总额
    @GET("/iheimishop/orders/calculate")
    Observable<ResponseData<ProductParseBean>> getOrderTotalParse(@Query("mobile") String mobile, @Query("sku") String sku, @Query("buyType") int buyType);

    //获取订单总额
    @GET("/iheimishop/orders/calculate")
    Observable<ResponseData<ProductParseBean>> getOrderTotalParse(@Query("mobile") String mobile, @Query("sku") String sku, @Query("buyType") int buyType, @Query("quantity") int quantity);

    //用户注册
    @GET("/iheimishop/member/register/iheimiSubmit")
    Observable<ResponseData<MallUserInfo>> registerMallUser(@Query("username") String username, @Query("password") String password, @Query("mobile") String mobile);

    //查询账户积分
    @GET("/iheimishop/pointLog/list")
    Observable<ResponseData<PointRecord>> getMallPoint(@Query("phone") String phone, @Query("start") int start, @Query("limit") int limit, @Query("type") String type);

    //获取用户收货地址信息
    @GET("/iheimishop/receiver/receiverList")
    Observable<ResponseData<List<AddressInfo>>> getAddressData(@Query("mobile") String mobile, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //获取购物车总数
    @GET("/iheimishop/cart/cartItemCount")
    Observable<ResponseData<MessageCount>> getCarData(@Query("mobile") String mobile);

    //获取购物车列表
    @GET("/iheimishop/cart/getCartList")
    Observable<ResponseData<List<ShopCartBean>>> getCartList(@Query("mobile") String mobile);

    //获取按分类过滤后的列表
    @GET("/iheimishop/product/appProductList")
    Observable<ResponseData<List<ProductData>>> getProductList(@Query("productCategoryId") int productCategoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //获取推荐列表
    @GET("/iheimishop/product/appProductList")
    Observable<ResponseData<List<ProductData>>> getProductList(@Query("isTop") String isTop, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //搜查商品
    @GET("/iheimishop/product/searchProduct")
    Observable<ResponseData<List<ProductData>>> searchProductData(@Query("keyword") String keyword);

    //获取订单信息
    @GET("/iheimishop/orders/list")
    Observable<ResponseData<List<ProductOrderBean>>> getOrderInfo(@Query("mobile") String mobile, @Query("status") String status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //获取单个商品详情
    @GET("/iheimishop/product/productDetail")
    Observable<ResponseData<ProductDetailData>> getProductList(@Query("productId") int productId);

    //添加商品到购物车
    @GET("/iheimishop/cart/addProductCart")
    Observable<ResponseData> addCartData(@Query("mobile") String mobile, @Query("skuId") int skuId, @Query("quantity") int quantity);

    //商品选择修改
    @GET("/iheimishop/cart/modifyChecked")
    Observable<ResponseData> changeCheckedCartData(@Query("mobile") String mobile, @Query("skuId") long skuId, @Query("isDefault") boolean isDefault);

    //所有商品选择修改
    @GET("/iheimishop/cart/modifyChecked")
    Observable<ResponseData> changeCheckedAllCartData(@Query("mobile") String mobile, @Query("isDefault") boolean isDefault);

    //移除商品从购物车
    @GET("/iheimishop/cart/removeProduct")
    Observable<ResponseData> removeSingleCartData(@Query("mobile") String mobile, @Query("skuId") int skuId);

    //移除多个商品从购物车
    @GET("/iheimishop/cart/removeProducts")
    Observable<ResponseData> removeMoreCartData(@Query("mobile") String mobile, @Query("skuIds") String skuId);

    //商品数量改变
    @GET("/iheimishop/cart/modifyProduct")
    Observable<ResponseData> changeCartData(@Query("mobile") String mobile, @Query("skuId") long skuId, @Query("quantity") int quantity);

    //获取首页轮播图
    @GET("/iheimishop/product/shufflingFigure")
    Observable<ResponseData<List<HomeBannerData>>> getHomeBannerData();

    //查询特殊发票信息
    @GET("/iheimishop/specialInvoice/query")
    Observable<ResponseData<InvoicesInfo>> queryInvoices(@Query("mobile") String mobile, @Query("invoiceType") String invoiceType);

    //订单取消
    @GET("/iheimishop/orders/cancel")
    Observable<ResponseData> removeOrder(@Query("orderId") long orderId);

    //订单真实删除
    @GET("/iheimishop/orders/delete")
    Observable<ResponseData> delOrder(@Query("ids") String ids);

    //创建商城订单
    @GET("/iheimishop/orders/create")
    Observable<AliPayRequestInfo<String>> commitAliPayOrder(@Query("mobile") String mobile, @Query("receiverId") int receiverId, @Query("paymentMethodId") int paymentMethodId,
                                                            @Query("shippingMethodId") int shippingMethodId, @Query("memo") String memo, @Query("sku") String sku, @Query("orderType") String orderType);

    //创建支付宝商城订单
    @GET("/iheimishop/orders/createOrder")
    Observable<AliPayRequestInfo<String>> commitAliPayCreateOrder(@Query("mobile") String mobile, @Query("receiverId") int receiverId, @Query("paymentMethodId") int paymentMethodId,
                                                                  @Query("shippingMethodId") int shippingMethodId, @Query("memo") String memo, @Query("sku") String sku, @Query("orderType") String orderType);

    //创建微信商城订单
    @GET("/iheimishop/orders/createWx")
    Observable<ResponseData<WxResponse>> commitWXPayOrder(@Query("mobile") String mobile, @Query("receiverId") int receiverId, @Query("paymentMethodId") int paymentMethodId,
                                                          @Query("shippingMethodId") int shippingMethodId, @Query("memo") String memo, @Query("sku") String sku, @Query("orderType") String orderType, @Query("invoiceType") String invoiceType, @Query("titleType") String titleType, @Query("unitName") String unitName, @Query("identificationNo") String identificationNo, @Query("specialInvoiceId") String specialInvoiceId);

    //创建微信商城订单 创建订单
    @GET("/iheimishop/orders/createOrderWx")
    Observable<ResponseData<WxResponse>> commitWXPayCreateOrder(@Query("mobile") String mobile, @Query("receiverId") int receiverId, @Query("paymentMethodId") int paymentMethodId,
                                                                @Query("shippingMethodId") int shippingMethodId, @Query("memo") String memo, @Query("sku") String sku, @Query("orderType") String orderType, @Query("quantity") int quantity, @Query("invoiceType") String invoiceType, @Query("titleType") String titleType, @Query("unitName") String unitName, @Query("identificationNo") String identificationNo, @Query("specialInvoiceId") String specialInvoiceId);

    //WX支付未付款订单
    @GET("/iheimishop/orders/wxPayment")
    Observable<ResponseData<WxResponse>> WXPayagainOrder(@Query("orderId") long orderId);

    //AliPay订单未付款
    @GET("/iheimishop/orders/alipayPayment")
    Observable<AliPayRequestInfo<String>> aliPayAgainOrder(@Query("orderId") long orderId);

    //查询商品退/换货状态
    @GET("/iheimishop/orders/salesInfo")
    Observable<ResponseData<RefundResponse>> findOrderRefunds(@Query("salesSn") String salesSn, @Query("salesType") int salesType);

    //删除商品退/换货状态
    @GET("/iheimishop/orders/deleteSales")
    Observable<ResponseData> deleteOrderRefunds(@Query("salesSn") String salesSn, @Query("salesType") int salesType);

    //取消商品退/换货订单
    @GET("/iheimishop/orders/cancelSales")
    Observable<ResponseData> cancelOrderRefunds(@Query("salesSn") String salesSn, @Query("salesType") int salesType);

    //提交订单只退款
    @Multipart
    @POST("/iheimishop/orders/orderReturn")
    Observable<ResponseData<OnlyRefundResponse>> commitOnlyRefund(@Query("orderId") String orderId, @Part List<MultipartBody.Part> file, @Query("skus") String skus, @Query("memo") String memo, @Query("why") String why, @Query("quantity") int quantity);

    //退货物流填写信息
    @GET("/iheimishop/orders/salesDelivery")
    Observable<ResponseData> commitCourier(@Query("salesSn") String salesSn, @Query("salesType") String salesType, @Query("shippingMethod") String shippingMethod, @Query("trackingNo") String trackingNo);

    //商品退货换货卖家已收货确认
    @GET("/iheimishop/orders/salesGoods")
    Observable<ResponseData> exchangeProductConfirm(@Query("salesSn") String salesSn);

    //售后列表查询
    @GET("/iheimishop/orders/salesInfoList")
    Observable<ResponseData<List<SalesInfoList>>> getSalesInfoList(@Query("mobile") String mobile, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //获取订单中心售后数量
    @GET("/iheimishop/orders/orderSalesCount")
    Observable<ResponseData<OrderSalesCount>> getOrderCount(@Query("mobile") String mobile);

    //提交订单换货
    @Multipart
    @POST("/iheimishop/orders/orderExchange")
    Observable<ResponseData<OrderExchangeResponse>> commitExchangeProduct(@Query("orderId") String orderId, @Part List<MultipartBody.Part> file, @Query("skus") String skus, @Query("memo") String memo, @Query("why") String why, @Query("quantity") int quantity, @Query("phone") String phone, @Query("backAddress") String backAddress, @Query("area") String area, @Query("consignee") String consignee);

    //确认收货
    @GET("/iheimishop/orders/confirmGoods")
    Observable<ResponseData> confirmGoods(@Query("orderId") int orderId);

    //订单退款
    @POST("/iheimishop/orders/refunds")
    Observable<ResponseData<RefundsOrderResponse>> refundsOrder(@Query("orderId") String orderId, @Query("sku") String sku, @Query("quantity") int quantity, @Query("memo") String memo, @Query("why") String why);

    //根据ID查询订单信息
    @GET("/iheimishop/orders/findOrderById")
    Observable<ResponseData<ProductOrderBean>> getSingleOrderInfo(@Query("orderId") long orderId);

    //查询商城未读消息数量
    @GET("/iheimishop/message/unreadMessageCount")
    Observable<ResponseData<MessageCount>> getMallMessageCount(@Query("mobile") String mobile);

    //查询商城自己的消息列表
    @GET("/iheimishop/message/myNews")
    Observable<ResponseData<List<MallMessageBean>>> getMallMessage(@Query("mobile") String mobile, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //查询物流消息
    @GET("/iheimishop/deliver/deliveryByOrder")
    Observable<ResponseData<LogistcsInfo>> getLogisticsData(@Query("orderId") long orderId);

    //获取开机页图片
    @GET("/iheimishop/shop/startPage/query")
    Observable<ResponseData<Splash>> getSplashImage(@Query("width") String width, @Query("height") String height);
}
