package com.velrarix.core_common.manager

/**
 * 分享内容: what ShareManager.share sends. A non-empty link is shared as a webpage, else an image
 * (by URL, else by local path), else text.
 */
data class ShareDto(
    val title: String = "",
    val content: String? = "",
    val imgUrl: String? = null,
    val imgPath: String? = null,
    val shareLink: String? = null,
) {
    val url: String? get() = shareLink
}
