/*
 * Holds one buyer-show post with author, counts and optional product data; its media stays a JSON
 * string in video, which getMediaList parses anew on every call.
 */
package com.velrarix.feature_home.product.model

import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.Serializable

/**
 * 买家秀 视频/图片对象信息
 */
@Serializable
data class BuyShowBean(
    val productId: String,
    val avatarUrl: String,
    val content: String,
    val id: Long,
    val isLike: Boolean,
    var likeNumber: Int,
    val memberId: String,
    val nickName: String,
    val shareNumber: Int,
    val video: String,//json
    val skuId : String? = null,
    val productName : String? = "" ,
    val price : Float? = null,
    val productImage : String? = null,
    val shareLink : String? = null
) {
    fun getMediaList(): List<MediaItem> {
        // 处理 JSON 字符串转为 List<MediaItem>
        val mediaItems: List<MediaItem> =
            if (video.isNotEmpty() && video != "[]") {
                // The anonymous TypeToken subclass keeps the generic List<MediaItem> type at
                // runtime, which erasure would otherwise lose.
                val type = object : TypeToken<List<MediaItem>>() {}.type

                JsonUtils.fromJson(video, type)
            } else {
                // An empty string or literal "[]" skips parsing.
                emptyList()
            }
        return mediaItems
    }
}
