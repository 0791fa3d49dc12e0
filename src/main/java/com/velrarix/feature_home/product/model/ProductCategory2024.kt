/*
 * Holds one product category's name, id and image; none nullable.
 */
package com.velrarix.feature_home.product.model

data class ProductCategory2024(
    val productCategoryName: String,
    val productCategoryId: Int,
    val image: String
)
