/*
 * Immutable collected-product record, compared field by field when removed from lists.
 */
package com.velrarix.feature_home.my.model

data class CollectionData(
    val collectQuantity: Int,
    val image: String,
    val price: Double,
    val productId: String,
    val productName: String,
)
