package com.velrarix.feature_home.integral.model

/**
 * 积分签到实体类
 * monday ~ sunday  一周每天的签到情况
 * currentSign      是否当前已签到
 */
data class IntegralSignData(
    val monday: Week,
    val tuesday: Week,
    val wednesday: Week,
    val thursday: Week,
    val friday: Week,
    val saturday: Week,
    val sunday: Week,
    val imgUrl: String,
    val id: String,
    val currentSign: Boolean,
    val rule: String
)
