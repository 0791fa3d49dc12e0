/*
 * Holds one banner: id, image, title, sort key and an enabled flag.
 */
package com.velrarix.feature_home.main

data class OneStopBannerBean(
    val id: String,
    val image: String,
    val title: String,
    val sort: String,
    val isEnable: Boolean,
)
