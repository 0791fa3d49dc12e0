/*
 * Immutable login form state whose defaults give empty text fields, an unchecked agreement, a
 * hidden forget dialog and a countDown of 65.
 */
package com.velrarix.feature_user.login

data class LoginUiState(
    val phone : String = "",
    val password : String = "",
    val realName : String = "",
    val verificationCode : String = "",
    val hint : String = "",
    val isAgreement: Boolean = false,
    val countDown: Int = 65,
    val finish: Boolean = false,
    val isShowForgetDialog : Boolean = false
)
