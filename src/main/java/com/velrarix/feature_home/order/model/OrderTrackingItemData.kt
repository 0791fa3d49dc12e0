package com.velrarix.feature_home.order.model

/**
 * 具体的物流运输信息数据对象
 */
data class OrderTrackingItemData(
    val type: TrackingType,
    val describe: String,
    val time: String,
    val isArrive: Boolean,              //是否已到达
    val childList: List<TrackingChildItemData>? = null
)
