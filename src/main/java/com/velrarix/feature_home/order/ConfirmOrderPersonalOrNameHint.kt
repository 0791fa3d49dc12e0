/*
 * Renders the prompt "请填写'个人'或您的名称" (enter 'personal' or your name) at 13sp, colored
 * textAffiliated rather than the editHint color the other prompts use.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

internal val confirmOrderPersonalOrNameHint: @Composable () -> Unit = {
    Text(
        text = "请填写'个人'或您的名称",
        color = HelmetTheme.colors.textAffiliated,
        fontSize = 13.sp
    )
}
