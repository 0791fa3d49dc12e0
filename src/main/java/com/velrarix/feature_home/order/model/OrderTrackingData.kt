package com.velrarix.feature_home.order.model

/**
 * 物流跟踪数据集，包括了快递公司信息及物流运输信息列表
 */
data class OrderTrackingData(
    val expressCompany: String, //快递公司
    val trackingNo: String,     //快递号
    val trackingItems: List<OrderTrackingItemData>
)
