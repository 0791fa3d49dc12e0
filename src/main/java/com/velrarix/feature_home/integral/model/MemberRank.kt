package com.velrarix.feature_home.integral.model

import com.velrarix.feature_home.R
import kotlinx.serialization.Serializable

/**
 * No field has a default, so any missing key fails decoding.
 */
@Serializable
data class MemberRank(
    val beforeLevel: String,
    val beforeName: String,
    val currentLevel: Int,
    val currentPoint: String,
    val differPoint: Int,
    val memberPoint: Int,
    val name: String
) {
    /** Badge of the current rank: levels 1 to 7 have one each, any other level has none. */
    val memberImg: Int?
        get() = listOf(
            R.drawable.member_img_lv1, R.drawable.member_img_lv2, R.drawable.member_img_lv3,
            R.drawable.member_img_lv4, R.drawable.member_img_lv5, R.drawable.member_img_lv6,
            R.drawable.member_img_lv7
        ).getOrNull(currentLevel - 1)
}
