package com.velrarix.feature_home.product.model

/**
 * 商品分类数据模型
 */
data class ProductCategory(
    /* 分类名称 */
    val productCategoryName: String,
    /* 分类id */
    val productCategoryId: Int,
    /* 分类图标 */
    val image: String,
    /* 商品列表 */
    val productList: List<ProductItemData>
)
