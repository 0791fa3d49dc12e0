/*
 * A plain data holder in which only the nickname may be null; every other field is non-null.
 */
package com.velrarix.feature_home.evaluation.model

data class ReplyChildren(
    val childrenAvatarUrl: String,
    val childrenContent: String,
    val childrenId: Int,
    val childrenLikeNumber: Int,
    val childrenIsLike: Boolean,
    val childrenNickname: String?,
    val childrenReport: Boolean,
    val childrenResponseTime: Long,
    val childrenReviewId: Int
)
