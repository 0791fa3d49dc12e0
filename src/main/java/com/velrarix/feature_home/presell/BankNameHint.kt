/*
 * Composable lambda that shows a 13 sp placeholder asking for the unit's opening bank, tinted with
 * the theme's editHint color.
 */
package com.velrarix.feature_home.presell

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

internal val bankNameHint: @Composable () -> Unit = {
    Text(
        text = "请填写单位开户银行",
        color = HelmetTheme.colors.editHint,
        fontSize = 13.sp
    )
}
