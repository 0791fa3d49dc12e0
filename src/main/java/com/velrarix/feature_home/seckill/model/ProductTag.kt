/*
 * Wraps the single name of a tag shown on a product.
 */
package com.velrarix.feature_home.seckill.model

data class ProductTag(
    val tagName: String
)
