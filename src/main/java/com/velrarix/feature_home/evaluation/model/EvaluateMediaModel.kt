/*
 * Parcelable pairing of an image URL with its evaluation media data.
 */
package com.velrarix.feature_home.evaluation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvaluateMediaModel(
    val imgUrl: String,
    val evaluateMediaData: EvaluateMediaData,
): Parcelable
