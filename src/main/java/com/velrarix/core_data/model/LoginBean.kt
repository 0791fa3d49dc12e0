/*
 * Data holder for a login result, where birthDate is the only nullable field.
 */
package com.velrarix.core_data.model

data class LoginBean(
    val gender: String,
    val phone: String,
    val avatarUrl: String,
    val nickName: String,
    val iHelmetId: Long,
    val loginToken: String,
    val aliPushAlias: String,
    val id: Int,
    val birthDate: String?,
    val point: Int
)
