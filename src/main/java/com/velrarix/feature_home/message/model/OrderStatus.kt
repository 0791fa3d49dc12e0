package com.velrarix.feature_home.message.model

/**
 * desc:订单状态
 */
data class OrderStatus(val status: String)
