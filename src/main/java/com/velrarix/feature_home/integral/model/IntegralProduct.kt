/*
 * Serializable product record whose fields, point cost and price included, are all kept as
 * strings.
 */
package com.velrarix.feature_home.integral.model

import kotlinx.serialization.Serializable

@Serializable
data class IntegralProduct(
    val exchangePoint: String,
    val image: String,
    val price: String,
    val productId: String,
    val productName: String
)
