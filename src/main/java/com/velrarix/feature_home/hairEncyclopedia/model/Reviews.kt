/*
 * Same shape as Replys, but its list holds ReViewData items instead.
 */
package com.velrarix.feature_home.hairEncyclopedia.model

data class Reviews(
    val current: Int,
    val list: List<ReViewData>,
    val size: Int,
    val total: Int
)
