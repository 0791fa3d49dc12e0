/*
 * Wraps a ReviewItemData list with three integer counters, both Parcelable for Android bundles and
 * serializable through kotlinx.serialization.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcelable
import com.velrarix.feature_home.evaluation.model.ReviewItemData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Review(
    val current: Int,
    val list: List<ReviewItemData>,
    val size: Int,
    val total: Int
):Parcelable
