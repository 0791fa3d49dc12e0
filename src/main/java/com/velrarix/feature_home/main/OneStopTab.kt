package com.velrarix.feature_home.main

/**
 * One stop tab item
 *
 */
data class OneStopTab(
    val title: String,
    val id: String,
)
