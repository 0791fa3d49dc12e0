package com.velrarix.feature_home.reseller.model

/**
 * 用户
 */
data class ResellerUserItemData(
    val memberId: String,
    val createDate: Long,
    val nickName: String,
    val price: String,    //收益
)
