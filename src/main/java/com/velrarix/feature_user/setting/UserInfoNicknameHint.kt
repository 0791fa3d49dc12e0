/*
 * Renders the nickname input placeholder "请输入昵称" (please enter a nickname) at 14sp in the theme's
 * editHint color.
 */
package com.velrarix.feature_user.setting

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

@Suppress("unused")
internal object UserInfoNicknameHint {
    val content: @Composable () -> Unit = {
        Text(
            "请输入昵称",
            color = HelmetTheme.colors.editHint,
            fontSize = 14.sp
        )
    }
}
