package com.velrarix.feature_home.main.model

/**
 * 服务器返回的显示购物车与消息页面为 MsgCartData
 */
data class MsgCartData(
    /*购物车数量*/
    val cartQuantity: String = "0",
    /*未读消息数量*/
    val messageQuantity: String = "0",
    /*今日是否已签到*/
    val isSign: Boolean = false
)
