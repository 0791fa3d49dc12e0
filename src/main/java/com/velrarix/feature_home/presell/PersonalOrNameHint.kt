/*
 * Composable lambda that shows a 13 sp placeholder asking for "personal" or your name; unlike its
 * sibling hints, it uses the textAffiliated color instead of editHint.
 */
package com.velrarix.feature_home.presell

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

internal val personalOrNameHint: @Composable () -> Unit = {
    Text(
        text = "请填写'个人'或您的名称",
        color = HelmetTheme.colors.textAffiliated,
        fontSize = 13.sp
    )
}
