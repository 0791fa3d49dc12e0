/*
 * Links a tag id to a product id, with an icon and name that may be null.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ProductTag(
    val productTagId: Int,
    val productId: Int,
    val icon:String?,
    val name:String?,
) : Parcelable
