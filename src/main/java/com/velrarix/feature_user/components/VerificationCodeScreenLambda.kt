/*
 * Stores VerificationCodeScreen as a composable lambda value that callers can pass as content.
 */
package com.velrarix.feature_user.components

import androidx.compose.runtime.Composable

internal val VerificationCodeScreenLambda: @Composable () -> Unit = {
    VerificationCodeScreen()
}
