/*
 * User profile fields; gender and birthday default to empty strings when they are not given.
 */
package com.velrarix.feature_user.setting.model

data class UserInfoData(
    val userIcon: String,
    val name: String,
    val phone: String,
    val gender: String = "",
    val birthday: String = ""
)
