package com.velrarix.feature_home.product.model

/**
 * 商品参数数据模型
 */
data class ParamData(
    /* 组 */
    val group: String,
    /* 数据 */
    val entries: List<ParamItemData>
)
