/*
 * Composable lambda that shows a 13 sp placeholder asking for the unit's name, tinted with the
 * theme's editHint color.
 */
package com.velrarix.feature_home.presell

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

internal val unitNameHint: @Composable () -> Unit = {
    Text(
        text = "请填写单位名称",
        color = HelmetTheme.colors.editHint,
        fontSize = 13.sp
    )
}
