/*
 * Describes one media entry; coverImgUrl returns an image's URL unchanged and builds a cover URL
 * for a video.
 */
package com.velrarix.feature_home.product.model

data class MediaItem(
    val type: String, // image or video
    val videoUrl: String
) {
    companion object {
        const val TYPE_IMG = "image"
        const val TYPE_VIDEO = "video"
    }

    val coverImgUrl: String
        get() {
            if (type == TYPE_VIDEO) {
                // A video's cover comes from appending a snapshot query to its video URL.
                return "$videoUrl?x-oss-process=video/snapshot,t_10000,m_fast,w_800"
            }
            return videoUrl
        }

}
