/*
 * Renders the fixed prompt "请填写纳税人识别号" (fill in the taxpayer identification number) as 13sp text
 * in editHint color.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

internal val confirmOrderTaxIdHint: @Composable () -> Unit = {
    Text(
        text = "请填写纳税人识别号",
        color = HelmetTheme.colors.editHint,
        fontSize = 13.sp
    )
}
