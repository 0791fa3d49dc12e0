/*
 * One user manual entry whose title, icon, content, id and creation date are strings; @Parcelize
 * generates its parceling.
 */
package com.velrarix.feature_user.setting.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserManualData(
    val content: String,
    val createDate: String,
    val icon: String,
    val id: String,
    val title: String
) : Parcelable
