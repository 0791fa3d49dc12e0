/*
 * Holds one product variant's prices (as strings), stock, points and image; specification values
 * arrive as a JSON array string that is parsed again on every read of specificationItems.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only constructor properties are parcelled and serialized, so the computed specificationItems is
 * never written out.
 */
@Parcelize
@Serializable
data class Sku(
    val id: Int,
    val cost: String? = null,
    val skillPrice: String = "",
    val promotionPrice: String? = null,
    val isDefault: Boolean = false,
    val marketPrice: String = "",
    val price: String = "",
    val specificationValues: String? = null,
    val stock: Int = 0,
    val rewardPoint: Int = 0,
    val exchangePoint: Int = 0,
    val preSalePrice: String = "",
    val skuImage: String? = null,
    val groupPrice: String? = null,
) : Parcelable {

    // Specification values are stored as a JSON array string.
    val specificationItems: List<SpecificationItem>
        get() = if (specificationValues.isNullOrEmpty()) {
            // Null or empty input skips parsing.
            emptyList()
        } else {
            // The TypeToken keeps the element type that erasure would drop, so the parser builds
            // SpecificationItem objects.
            val type = object : TypeToken<List<SpecificationItem>>() {}.type
            JsonUtils.fromJson(specificationValues, type)
        }
}
