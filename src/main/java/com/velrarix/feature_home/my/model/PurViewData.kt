/*
 * Serializable benefit entry, an icon and a name, held in a level's benefits array.
 */
package com.velrarix.feature_home.my.model

import kotlinx.serialization.Serializable

@Serializable
data class PurViewData(
    //权益图标
    val icon: String,
    //名称
    val name: String
)
