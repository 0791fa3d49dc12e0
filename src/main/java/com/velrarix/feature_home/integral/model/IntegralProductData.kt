/*
 * Holds one page of product results; every field is nullable, so callers must handle absent
 * values.
 */
package com.velrarix.feature_home.integral.model

data class IntegralProductData(
    val current: Int?,
    val list: List<ProductData>?,
    val pointScopes: List<String>?,
    val size: Int?,
    val total: Int?
)
