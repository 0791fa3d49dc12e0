package com.velrarix.feature_home.integral.model

// 积分数
data class IntegralPoint(
    val point: String
) {
}
