/*
 * Product list item with integer prices and sales and double brokerage; type defaults to
 * TYPE_NORMAL.
 */
package com.velrarix.feature_home.reseller.model

data class ResellerProductItemData(
    val imgUrl: String,
    val title: String,
    val currPrice: Int,
    val originalPrice: Int,
    val sales: Int,
    val brokerage: Double,
    val type: Int = TYPE_NORMAL
) {
    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_PRESELL = 2
    }
}
