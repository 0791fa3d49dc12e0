package com.velrarix.feature_home.product.model

/**
 * 商品参数的一项：名称[name]和值[value]
 */
data class ParamItemData(
    val name: String,
    val value: String
)
