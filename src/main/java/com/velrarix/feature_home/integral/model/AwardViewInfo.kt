package com.velrarix.feature_home.integral.model

/**
 *    奖品实体类
 */
data class AwardViewInfo (
    val specificationValues: String,
    val price: String,
    val productName: String,
    val skuImage: String,
    val isDefault: Boolean,
    val address: String,
    val areaName: String,
    val consignee: String,
    val phone: String,
    val receiverId: Int,
)
