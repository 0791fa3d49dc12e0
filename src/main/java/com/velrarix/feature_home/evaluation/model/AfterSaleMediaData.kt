package com.velrarix.feature_home.evaluation.model

/**
 * 售后图片视频数据
 */
data class AfterSaleMediaData(
    val image: String,
)
