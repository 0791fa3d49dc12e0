/*
 * Holds one follow comment's avatar URL, nickname, followed name and text, usable with kotlinx
 * serialization and Android Parcel.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FollowCommentData(
    val imgUrl: String,
    val nickname: String,
    val followName: String,
    val content: String
) : Parcelable
