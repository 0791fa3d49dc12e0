package com.velrarix.feature_home.integral.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so any missing key fails decoding.
 */
@Serializable
data class MemberRank(
    val beforeLevel: String,
    val beforeName: String,
    val currentLevel: Int,
    val currentPoint: String,
    val differPoint: Int,
    val memberPoint: Int,
    val name: String
)
