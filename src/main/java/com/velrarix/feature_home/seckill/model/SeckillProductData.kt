/*
 * Describes one product in a sale round, with quantities as Ints and the price as text.
 */
package com.velrarix.feature_home.seckill.model

data class SeckillProductData(
    val imgUrl: String,
    val title: String,
    val productLabel: String,
    val currPrice: String,
    val totalQuantity: Int,
    val soldQuantity: Int
)
