/*
 * Immutable level entry holding a Long point value, level, name, icon and id.
 */
package com.velrarix.feature_home.my.model

data class LevelItemData(
    val point: Long,
    val level: String,
    val name: String,
    val icon: String,
    val id: String
)
