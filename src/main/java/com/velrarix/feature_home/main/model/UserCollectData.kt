package com.velrarix.feature_home.main.model

/**
 * 服务器返回我的收藏数据格式
 */
data class UserCollectData (
    /*我的收藏数据*/
    val myCollection: String,
    /*我的优惠卷数据*/
    val myCoupon: String,
    /*我的积分*/
    val myScores: String
)
