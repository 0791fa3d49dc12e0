/*
 * Describes one product line within an exchange order; selected defaults to false.
 */
package com.velrarix.feature_home.integral.model

data class ExchangeOrderProductItemData(
    val imgUrl: String,
    val title: String,
    val productModel: List<String>,
    val price: Int,
    val count: Int,
    val selected: Boolean = false
)
