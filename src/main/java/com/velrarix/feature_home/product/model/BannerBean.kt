/*
 * Holds a banner's title, images string and order; it has no @Serializable annotation.
 */
package com.velrarix.feature_home.product.model

data class BannerBean(
    val title: String,
    val images: String,
    val order: Int
)
