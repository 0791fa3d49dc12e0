/*
 * Holds one serializable evaluation record and derives display lists from two fields that carry
 * JSON text: media entries parsed from video, one cover URL per entry, and specification values
 * parsed from specificationValues. Each derived property parses again on every read, and nothing
 * is cached.
 */
package com.velrarix.feature_home.evaluation.model

import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.core_common.utils.ImageUtils
import kotlinx.serialization.Serializable

@Serializable
data class EvaluationDetailBean(
    val appendReview: List<AppendReview>,
    val avatarUrl: String,
    val commentTime: Long,
    val content: String? = null,
    val id: String,
    val isLike: Boolean,
    val productId: String,
    val isReport: Boolean? = null,
    val isReview: String,
    val likeNumber: String,
    val marketPrice: String,
    val nickName: String,
    val orderItemId: Long? = null,
    val price: String,
    val productImage: String,
    val productName: String,
    val replyQuantity: String,
    val reviewType: String,
    val score: String,
    val skuId: String,
    val specificationValues: String,
    val video: String,
    val viewNumber: String
){
    val imageList: List<ReviewItemImage> get() {
        // An empty string and the literal text null both mean no media and give an empty list
        // without parsing.
        val imgList: List<ReviewItemImage> = if(video.isNotEmpty()&& video!="null") JsonUtils.fromJson<List<ReviewItemImage>>(video, object : TypeToken<List<ReviewItemImage>>() {}.type) else emptyList()
        return imgList
    }

    /**
     * Each read of imageList parses the JSON again, so this property parses it twice.
     */
    val imgUrlList: ArrayList<String> get() {
        val images = arrayListOf<String>()
        if (imageList.isNotEmpty()){
            imageList.forEach {
                // Each media entry adds one URL built from its type and videoUrl, so the result
                // keeps the parsed order and count.
                images.add(ImageUtils.getCoverImgUrl(it.type,it.videoUrl))
            }
        }
        return images
    }
    val specificationList: List<String> get() {

        // Only an empty string skips parsing here, and the literal text null is not checked; each
        // parsed entry contributes just its value.
        var list: List<SpecificationItem> = if(specificationValues.isNotEmpty()) JsonUtils.fromJson<List<SpecificationItem>>(specificationValues,object : TypeToken<List<SpecificationItem>>() {}.type) else emptyList<SpecificationItem>()
        return list.map {
            it.value
        }
    }
}
