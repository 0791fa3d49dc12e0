/*
 * Parcelable media item pairing a URL with a type string.
 */
package com.velrarix.feature_home.evaluation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 评价页码图片视频数据
 */
@Parcelize
data class EvaluateMediaData(
    val videoUrl: String,
    val type: String,//image,video
): Parcelable {
    companion object{
        /**
         * These are the two values the type comment lists, though the constructor accepts any
         * string.
         */
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
    }
}
