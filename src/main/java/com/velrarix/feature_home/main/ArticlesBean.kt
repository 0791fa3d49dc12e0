/*
 * Holds one article's fields, all as strings, including its category id.
 */
package com.velrarix.feature_home.main

data class ArticlesBean(
    val mediaType: String,
    val title: String,
    val articleCategoryId: String,
    val id: String,
    val headerImage: String,
    val releaseDate: String,
)
