/*
 * One answer to a question, with its author, like count and creation time, both serializable and
 * parcelable so it can go into Android Bundles.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class QuestionAnswer(
    val avatarUrl: String,
    val content: String,
    val createDate: Long,
    val likeNumber: Int,
    val memberId: Int,
    val nickName: String,
    val pqaId: Int
) : Parcelable
