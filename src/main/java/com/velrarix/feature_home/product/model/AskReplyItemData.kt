/*
 * Holds one reply's author, text, date, like and report flags and counts; @Serializable lets
 * kotlinx.serialization encode and decode it.
 */
package com.velrarix.feature_home.product.model

import kotlinx.serialization.Serializable

@Serializable
data class AskReplyItemData(
    val avatarUrl: String,
    val content: String,
    val createDate: Long,
    val id: Int,
    val isLike: Boolean,
    val isReport: Boolean,
    val likeNumber: Int,
    val memberId: Int,
    val nickName: String
)
