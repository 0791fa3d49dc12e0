/*
 * Carries one review reply: author avatar and nickname, text, like count and flags, a timestamp,
 * and a nested child reply.
 */
package com.velrarix.feature_home.evaluation.model

data class EvaluationReplyData(
    val avatarUrl: String,
    val children: ReplyChild, //  子级回复
    val content: String,
    val isLike: Boolean,
    val isReport: Boolean,
    val likeNumber: Int,
    val nickname: String,
    /**
     *  responseTime : 回复时间
     */
    val responseTime: Long,
    val reviewReplyId: Int
)
