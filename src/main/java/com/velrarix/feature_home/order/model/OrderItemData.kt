/*
 * Holds one order as shown in the order list: display fields such as title, thumbnail, order
 * number, state and time, together with item fields such as price, quantity, SKU, specifications
 * and after-sale status. Only productModel and preSalePrice have defaults, so every other field
 * must be given when an item is built.
 */
package com.velrarix.feature_home.order.model

/**
 * 订单列表的具体某一笔订单对象
 */
data class OrderItemData(
    val title: String,              // 商品标题
    val thumbnail: String,          // 商品图片
    val orderNo: String,            // 订单号
    val state: OrderState,          // 订单状态
    val time: String,               // 日期时间
    val productModel: List<String> = emptyList(),           // 商品机型
    val afterSaleStatus: String,
    val exchangePoint: String,
    val id: String,
    val memberId: String,
    val name: String,
    val orderId: String,
    val ordersReviewStatus: String,
    val preSalePrice: String? = null,
    val price: Float,
    val quantity: Int,
    val returnedQuantity: String,
    val shippedQuantity: String,
    val skuId: String,
    val sn: String,
    val specifications: String,
    val type: String,
) {
    /**
     * Codes for exchange, refund and return progress. They are plain strings rather than
     * OrderState values, so getStateByStr never produces them.
     */
    companion object {
        //退货、退款状态定义
        const val STATE_EXCHANGE_SUCCESS = "exchangeSuccess" //换货完成
        const val STATE_EXCHANGE = "exchangeIng" //换货中
        const val STATE_REFUNDING = "refundIng" //退款中
        const val STATE_REFUND_SUCCESS = "refundSuccess" //退款成功
        const val STATE_RETURNING = "returnIng" //退货中
        const val STATE_RETURN_SUCCESS = "returnSuccess" //退货申请成功
        const val STATE_RETURN_REFUSE = "returnRefuse" //退货申请拒绝
        const val STATE_REFUND_FAILED = "refundFailed" //退款失败
    }
}
