/*
 * Holds one product's display fields and sale figures, where prices, sales and stock are all
 * stored as text.
 */
package com.velrarix.feature_home.seckill.model

data class Product(
    val discountPrice: String,
    val image: String,
    val name: String,
    val price: String,
    val productId: String,
    val skillPrice: String,
    val skillSales: String,
    val skillStock: String
)
