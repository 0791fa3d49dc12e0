package com.velrarix.feature_home.product.model

/**
 * Product detail data model; no field has a default, so every value, including empty lists, must
 * be supplied.
 */
data class ProductData(
    /* 价格 */
    val price: Int,

    /* 原价 */
    val originalPrice: Int,

    /* 销量 */
    val sales: Int,

    /* 标题 */
    val title: String,

    /* 标签 */
    val label: String,

    /* 优惠列表 */
    val promotions: List<ProductPromotion>,

    /* 选择规格 */
    val models: List<ModelData>,

    /* 发货地址 */
    val address: String,

    /* 安全保障 */
    val safeguard: String,

    /* 评价 */
    val evaluation: EvaluationData,

    /* 问大家 */
    val askEveryone: List<AskEveryoneData>,

    /* 商品详情图 */
    val productDetailImgs: List<String>

)
