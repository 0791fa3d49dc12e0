/*
 * Immutable detail record for one post, combining author, content, media, counters and reviews; as
 * a data class, fields such as isLike change only through copy().
 */
package com.velrarix.feature_home.hairEncyclopedia.model

data class HairEncyclopediaDetailData(
    val avatarUrl: String,
    val content: String,
    val coverPhoto: String,
    val createDate: Long,
    val isLike: Boolean,
    val likeNumber: Int,
    val mediaType: String,
    val memberId: Int,
    val nickName: String,
    val reviews: Reviews,
    val shareLink: String,
    val shareLinkNumber: Int,
    val title: String,
    val viewNumber: Int,
    val summary: String
)
