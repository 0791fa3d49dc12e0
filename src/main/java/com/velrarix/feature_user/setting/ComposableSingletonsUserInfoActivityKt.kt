/*
 * Holds one reassignable, receiverless composable lambda that starts as the nickname hint.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.Composable

@Suppress("unused")
object `ComposableSingletons$UserInfoActivityKt` {
    internal var lambda_1: @Composable () -> Unit =
        UserInfoNicknameHint.content
}
