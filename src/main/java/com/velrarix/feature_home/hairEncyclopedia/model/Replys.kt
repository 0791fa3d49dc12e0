/*
 * Wraps a list of ReplyData with current, size and total integer counters.
 */
package com.velrarix.feature_home.hairEncyclopedia.model

data class Replys(
    val current: Int,
    val list: List<ReplyData>,
    val size: Int,
    val total: Int
)
