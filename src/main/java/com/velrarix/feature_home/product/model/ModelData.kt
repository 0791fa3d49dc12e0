package com.velrarix.feature_home.product.model

/**
 * 商品规格数据模型
 */
data class ModelData(
    /* 标题 */
    val title: String,
    /* SKU_ID*/
    val sku: List<String>,
    /* 可选择 */
    val selectEnable: Boolean,
    /* 选择中 */
    val selected: Boolean,
    /* 库存 */
    val inventory: Int = 0
)
