/*
 * Groups total, current and size counts with a list of ProductItemData entries.
 */
package com.velrarix.feature_home.product.model

data class ProductListData(
    val total: Int,
    val current: Int,
    val size: Int,
    val productList: List<ProductItemData>
) {

}
