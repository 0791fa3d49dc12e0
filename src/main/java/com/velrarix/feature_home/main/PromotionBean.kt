/*
 * Immutable holder for one promotion: image, title, id and jump target.
 */
package com.velrarix.feature_home.main

data class PromotionBean(
    val image: String,
    val title: String,
    val id: String,
    val jumpType: String,
    val jumpUrl: String
)
