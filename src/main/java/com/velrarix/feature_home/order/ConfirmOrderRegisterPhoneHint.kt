/*
 * Renders the fixed prompt "请填写注册电话" (fill in the registered phone number) as 13sp text in the
 * theme's editHint color.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

internal val confirmOrderRegisterPhoneHint: @Composable () -> Unit = {
    Text(
        text = "请填写注册电话",
        color = HelmetTheme.colors.editHint,
        fontSize = 13.sp
    )
}
