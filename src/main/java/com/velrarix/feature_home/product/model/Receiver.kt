/*
 * Serializable record pairing a receiver id and default flag with consignee, phone, area and
 * address text.
 */
package com.velrarix.feature_home.product.model

import kotlinx.serialization.Serializable

@Serializable
data class Receiver(
    val isDefault: Boolean,
    val address: String,
    val consignee: String,
    val receiverId: Int,
    val areaName: String,
    val phone: String
)
