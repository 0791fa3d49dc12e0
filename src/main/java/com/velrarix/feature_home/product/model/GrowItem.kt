/*
 * Pairs a product growth id with a JSON string of media, which is parsed lazily, once, into
 * MediaItem objects.
 */
package com.velrarix.feature_home.product.model

import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.Serializable

@Serializable
data class GrowItem(
    val productGrowId: Int,
    val video: String
) {
    val mediaList: List<MediaItem> by lazy {
        // An empty string skips parsing entirely.
        if (video.isEmpty()) {
            emptyList()
        } else {
            JsonUtils.fromJson(video, object : TypeToken<List<MediaItem>>() {}.type)
        }
    }
}
