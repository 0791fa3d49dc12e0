/*
 * One regulation entry whose content, id and dates are all strings; @Parcelize generates its
 * Parcelable code.
 */
package com.velrarix.feature_user.setting.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegulationData(
    val content: String,
    val id: String,
    val createDate: String,
    val updateDate: String
): Parcelable
