/*
 * Holds one distributable product's fields as strings, prices and share link included.
 */
package com.velrarix.feature_home.reseller.model

data class DistributionGoodsData(
    val image: String,
    val id: String,
    val name: String,
    val price: String,
    val fakeSales: String,
    val marketPrice: String,
    val profit: String,
    val shareLink: String
)
