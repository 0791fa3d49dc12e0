/*
 * Serializable record of one group booking item, with its prices, stock and counts all held as
 * strings.
 */
package com.velrarix.feature_home.groupbooking.model

import kotlinx.serialization.Serializable

/**
 * Only groupPrice, price and productName default to null, so decoding tolerates their absence;
 * every other property is required.
 */
@Serializable
data class GroupBookingBean(
    val id: String,
    val name: String,
    val groupPrice: String? = null,
    val people: String,
    val stock: String,
    val fakeSales: String,
    val price: String? = null,
    val image: String,
    val productId: String,
    val skuId: String,
    val specification: String,
    val productName: String? = null
)
