/*
 * Immutable record of one distribution level, its icon, name and float price.
 */
package com.velrarix.feature_home.reseller.model

data class DistributionLevel(
    val level: Int,
    val levelIcon: String,
    val levelId: Int,
    val levelName: String,
    val price: Float,
    val currentPosition: Int,   //进度条上的位置 1-4
)
