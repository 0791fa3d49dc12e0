package com.velrarix.feature_user.login.model

/**
 * 手机号验证
 */
data class MobileVerifyBean(
    val code: String,
    val msg: String
)
