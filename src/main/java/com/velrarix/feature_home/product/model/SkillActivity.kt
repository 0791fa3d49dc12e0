package com.velrarix.feature_home.product.model

import kotlinx.serialization.Serializable

/**
 * 技能活动
 */
@Serializable
data class SkillActivity(
    val closeDate: Long,
    val endDate: Long,
    val imageUrl: String,
    val introduction: String,
    val saId: String,
    val startDate: Long,
    val title: String
)
