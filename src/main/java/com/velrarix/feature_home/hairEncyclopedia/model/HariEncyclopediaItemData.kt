/*
 * Summary record for one list entry, keyed by id; the companion holds string media-type constants
 * and two integer like-state constants.
 */
package com.velrarix.feature_home.hairEncyclopedia.model

data class HariEncyclopediaItemData(
    val viewNumber: Int,
    val nickName: String,
    val memberId: Int,
    val title: String,
    val coverPhoto: String,
    val avatarUrl: String,
    val mediaType: String,
    val id: Int
) {
    companion object {
        const val TYPE_IMG = "image"
        const val TYPE_VIDEO = "video"

        const val STATE_LIKED = 1
        const val STATE_UNLIKED = 2
    }
}
