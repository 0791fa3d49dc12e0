package com.velrarix.feature_home.main.model

/**
 * 广告实体类
 *
 * @property adImage 图片链接
 * @property loadTime 加载时长
 * @property jumpType 跳转类型 商品详情：product，发型百科：hairSchool
 * @property isSkip 是否跳过
 * @property targetValue 跳转后需要的id
 */
data class ADBean(
    val adImage: String,
    val loadTime: Long,
    val jumpType: String,
    val isSkip: Boolean,
    val targetValue: String
)
