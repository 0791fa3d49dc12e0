/*
 * Product row model that @Keep preserves through code shrinking; type separates normal (1) from
 * presell (2) and defaults to normal.
 */
package com.velrarix.feature_home.my

import androidx.annotation.Keep

@Keep
data class Item(
    val imgUrl: String,
    val title: String,
    val price: String,
    val count: Int,
    val isCollectible: Boolean,//是否已领取
    val type: Int = TYPE_NORMAL
) {
    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_PRESELL = 2
    }
}
