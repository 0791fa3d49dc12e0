/*
 * Holds one entry of TimeKillData.items, with an image link and both prices kept as plain strings.
 */
package com.velrarix.feature_home.main.model

data class TimeKillItemData (
    val imgUrl: String,
    val originalPrice: String,
    val currPrice: String
)
