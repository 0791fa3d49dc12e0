package com.velrarix.feature_home.order.model

/** 支付数据 data类
 * @param appid appid
 * @param sign sign
 * @param partnerid partnerid
 * @param prepayid prepayid
 * @param noncestr noncestr
 * @param packageValue packageValue
 * @param timestamp timestamp
 */
data class BuyBean(
    val orderId: Int,
    val appid: String,
    val sign: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val packageValue: String,
    val timestamp: Long,
)
