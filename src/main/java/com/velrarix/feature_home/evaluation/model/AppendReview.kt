/*
 * Serializable follow-up review record holding comment time, response time and video.
 */
package com.velrarix.feature_home.evaluation.model

import kotlinx.serialization.Serializable

@Serializable
data class AppendReview(
    val commentTime: String,
    val responseTime: String,
    val video: String
)
