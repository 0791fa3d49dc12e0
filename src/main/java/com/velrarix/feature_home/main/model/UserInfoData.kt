package com.velrarix.feature_home.main.model

/**
 * 用户信息服务器数据格式
 */
data class UserInfoData(
    /*用户头像*/
    val userIcon: String,
    /*用户名称*/
    val name: String,
    /*用户手机号码*/
    val phone: String,
    /*用户级别*/
    val level: String
)
