/*
 * Holds the user agreement text as a single string.
 */
package com.velrarix.feature_user.setting.model

data class AgreementData(
    val user_agreement: String,
)
