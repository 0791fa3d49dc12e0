/*
 * Immutable value holding one reply's fields: author avatar, nickname and member id, content, like
 * and report flags, like count, an optional parent nickname, and a Long timestamp.
 */
package com.velrarix.feature_home.hairEncyclopedia.model

data class ReplyData(
    val avatarUrl: String,
    val content: String,
    val isAuthor: Boolean,
    val isLike: Boolean,
    val isReport: Boolean,
    val likeNumber: Int,
    val memberId: Int,
    val nickName: String,
    val parentNickName: String?,
    val replyId: Int,
    val responseTime: Long,
    val reviewReplyType: String,
    val type: String
)
