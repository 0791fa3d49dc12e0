package com.velrarix.feature_home.main

/**
 * One stop tab list
 *
 */
data class OneStopTabs(
    val articleCategories: MutableList<OneStopTab>?,
)
