/*
 * Holds an entry's id, cover photo, media type and title as immutable values.
 */
package com.velrarix.feature_home.main.model

data class EncyclopediaData(
    val id: Int,
    val coverPhoto: String,
    val mediaType: String,
    val title: String
)
