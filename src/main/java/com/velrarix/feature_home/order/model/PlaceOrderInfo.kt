package com.velrarix.feature_home.order.model

import kotlinx.serialization.Serializable

/**
 * 询价结果：应付金额[amount]、商品金额[price]、运费[freight]、可用与不可用的优惠券[coupon]和分期信息[period]
 */
@Serializable
data class PlaceOrderInfo(
    val amount: String,
    val price: String,
    val freight: String,
    val coupon: CouponInfo? = null,
    val period: PeriodBean? = null,
    val receiver: ReceiverAddress? = null,
    val promotionDiscount: String? = null,//立减
    val couponDiscount: String? = null,//优惠券
)
