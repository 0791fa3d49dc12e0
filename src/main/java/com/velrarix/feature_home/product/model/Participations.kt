/*
 * Holds one group-join offer; every field defaults to null, so partial data decodes, and Parcelize
 * lets screens pass it.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Participations(
    val expireDate: Long? = null, //到期时间
    val avatar: String? = null, //头像
    val differencePeople: Int? = null, //差多少人
    val avatars: List<String>? = null, //群头像
    val partSn: String? = null,//参团Sn
): Parcelable
