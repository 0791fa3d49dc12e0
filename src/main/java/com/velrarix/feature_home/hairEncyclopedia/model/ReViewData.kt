/*
 * Immutable record for one comment, holding author details, the like and report flags, reviewId
 * and its nested replys.
 */
package com.velrarix.feature_home.hairEncyclopedia.model

data class ReViewData(
    val avatarUrl: String,
    val commentTime: Long,
    val content: String,
    val isAuthor: Boolean,
    val isLike: Boolean,
    val isReport: Boolean,
    val likeNumber: Int,
    val memberId: Int,
    val nickName: String,
    val replys: Replys,
    val reviewId: Int
)
