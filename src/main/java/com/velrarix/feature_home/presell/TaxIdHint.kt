/*
 * Composable lambda that shows a 13 sp placeholder asking for the taxpayer identification number,
 * tinted with the theme's editHint color.
 */
package com.velrarix.feature_home.presell

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

internal val taxIdHint: @Composable () -> Unit = {
    Text(
        text = "请填写纳税人识别号",
        color = HelmetTheme.colors.editHint,
        fontSize = 13.sp
    )
}
