/*
 * Pairs a media type string with a URL; both are non-null.
 */
package com.velrarix.feature_home.evaluation.model

data class ReviewItemImage(
    val type: String,
    val videoUrl: String
)
