/*
 * Immutable value pairing a name with an integer target value and a reply-type string.
 */
package com.velrarix.feature_home.hairEncyclopedia.model

data class ReplyDataModel(
    val name: String,
    val targetValue: Int,
    val replyType: String
)
