package com.velrarix.feature_home.main.model

/**
 * EventBus消息，[className]标明事件，如"cartAdd"（加入购物车成功）
 */
data class EventMsgData(
    val className: String
)
