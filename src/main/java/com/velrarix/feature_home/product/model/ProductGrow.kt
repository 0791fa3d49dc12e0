/*
 * Serializable grow data: a total count plus GrowItem entries, defaulting to an empty Compose
 * state list.
 */
package com.velrarix.feature_home.product.model

import androidx.compose.runtime.mutableStateListOf
import kotlinx.serialization.Serializable

@Serializable
data class ProductGrow(
    val total: Int,
    val list: List<GrowItem> =  mutableStateListOf()
)
