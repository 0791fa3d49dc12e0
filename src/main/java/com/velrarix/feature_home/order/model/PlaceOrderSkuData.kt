package com.velrarix.feature_home.order.model

import kotlinx.serialization.Serializable

/**
 * 询价时提交的规格id[sku]和数量[qty]
 */
@Serializable
data class PlaceOrderSkuData(
    val sku: Int,
    val qty: Int
)
