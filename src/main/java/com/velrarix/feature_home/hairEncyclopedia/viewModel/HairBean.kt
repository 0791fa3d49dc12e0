/*
 * Holds one hair encyclopedia article's title, category, content, summary, share link and header
 * image as strings.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel

data class HairBean(
    val title: String,
    val articleCategoryId: String,
    val id: String,
    val content: String,
    val summary: String,
    val shareLink: String,
    val headerImage: String
)
