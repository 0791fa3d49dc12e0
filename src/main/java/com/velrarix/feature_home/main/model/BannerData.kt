package com.velrarix.feature_home.main.model

import com.velrarix.core_common.utils.ImageUtils

/**
 * 首页Banner实体类
 *
 * @property id id
 * @property title 标题
 * @property video 媒体链接
 * @property targetValue 跳转目标ID
 * @property mediaType 媒体类型
 * @property adJumpType 跳转类型 商品详情：product，发型百科：hairSchool
 */
data class BannerData(
    val id: Long,
    val title: String,
    val video: String,
    val targetValue: Long,
    val mediaType: String,
    val adJumpType: String
) {

    companion object {
        /** 图片媒体类型  */
        const val MEDIA_TYPE_IMAGE = "image"

        /** 视频媒体类型  */
        const val MEDIA_TYPE_VIDEO = "video"

        /** 发型百科标识  */
        const val TYPE_HAIR_SCHOOL = "hairSchool"

        /** 商品详情标识  */
        const val TYPE_PRODUCT = "product"
    }

    /**
     * Derived on every read from mediaType and video. As a body property it is left out of equals,
     * hashCode, copy and toString.
     */
    val coverImgUrl: String
        get() = ImageUtils.getCoverImgUrl(mediaType, video)

    val route: String
        get() {
            // Any adJumpType other than the two constants, including an empty one, yields an empty
            // route.
            return when (adJumpType) {
                TYPE_PRODUCT -> "/Home/ProductDetail"
                TYPE_HAIR_SCHOOL -> "/Home/HariEncyclopedia"
                else -> ""
            }
        }
}
