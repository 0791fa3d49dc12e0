/*
 * One order line item that can be passed between Android components as a Parcelable and encoded
 * with kotlinx.serialization.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize builds parceling from the constructor properties, and fields with defaults may be
 * absent when decoding.
 */
@Parcelize
@Serializable
data class OrderItem(
    val itemId: Long,
    val name: String,
    val price: Float,
    val quantity: Int,
    val specifications: String? = null,
    val thumbnail: String? = null,
    val type: String
) : Parcelable
