package com.velrarix.feature_home.evaluation.model

import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.velrarix.core_common.utils.ImageUtils
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only constructor properties are parceled and serialized; the derived lists below have no backing
 * field and are rebuilt from video and specificationValues on each read.
 */
@Parcelize
@Serializable
data class ReviewItemData(
    val avatarUrl: String? = null,//头像
    val commentTime: Long,//评论时间
    val content: String,//评论内容
    val id: Int,//评论id
    val isLike: Boolean,//是否点赞
    val isReport: Boolean? = null,//是否举报
    val isReview: Boolean? = null,//是否被处理
    val likeNumber: Int,//点赞数
    val nickName: String? = null,//昵称/匿名
    val orderItemId: Int? = null,//商品id/活动id
    val replyQuantity: Int,//回复条数
    val reviewType: String,//评论类型
    val score: Float,//打分
    val specificationValues: String?,//销售属性
    val video: String?,//视频url
    val viewNumber: Int//查看条数
) : Parcelable {

    // 图片列表，由 video 字段解析
    val imageList: List<ReviewItemImage>
        /**
         * 每次访问时从 video 的 JSON 解析图片列表
         */
        get() {
            // The literal strings "[]" and "null" skip parsing and give an empty list.
            return if (!video.isNullOrEmpty() && video != "[]" && video != "null") {
                // The anonymous TypeToken subclass keeps the generic List<ReviewItemImage> type at
                // runtime so the elements parse as ReviewItemImage.
                val type = object : com.google.gson.reflect.TypeToken<List<ReviewItemImage>>() {}.type
                JsonUtils.fromJson(video, type)
            } else {
                emptyList() // 如果 video 为 null、空、"[]" 或 "null"，返回空列表
            }
        }

    /**
     * 将图片列表转换为 URL 列表
     */
    val imgUrlList: ArrayList<String>
        get() {
            return if (imageList.isNotEmpty()) {
                // Each read of imageList parses video again.
                ArrayList(imageList.map { ImageUtils.getCoverImgUrl(it.type, it.videoUrl) })
            } else {
                arrayListOf()
            }
        }

    // 销售属性列表，由 specificationValues 字段解析
    val specificationList: List<SpecificationItem>
        /**
         * 每次访问时从 specificationValues 的 JSON 解析销售属性列表
         */
        get() {
            // Unlike video, "[]" and "null" here still go to the parser.
            return if (!specificationValues.isNullOrEmpty()) {
                val type = object : com.google.gson.reflect.TypeToken<List<SpecificationItem>>() {}.type
                JsonUtils.fromJson(specificationValues, type)
            } else {
                emptyList() // 如果 specificationValues 为 null 或空，返回空列表
            }
        }
}
