/*
 * Product item that is both Parcelable, for passing through Android bundles, and
 * kotlinx-serializable.
 */
package com.velrarix.feature_home.integral.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class IntegralProductItemData(
    val image: String,
    val productName: String,
    val exchangePoint: Int,
    val price: Int,
    val productId: String
) : Parcelable
