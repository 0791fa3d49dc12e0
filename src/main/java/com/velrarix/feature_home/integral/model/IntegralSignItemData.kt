package com.velrarix.feature_home.integral.model

/**
 * 签到实体类
 *
 *   describe  描述
 *   isSign    是否已签到
 *   integral  积分
 */
data class IntegralSignItemData(
    val describe: String,
    val isSign: Boolean,
    val integral: String
)
