/*
 * Renders the fixed prompt "请填写单位开户银行" (fill in the company's account bank) as 13sp text in the
 * theme's editHint color.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

internal val confirmOrderBankNameHint: @Composable () -> Unit = {
    Text(
        text = "请填写单位开户银行",
        color = HelmetTheme.colors.editHint,
        fontSize = 13.sp
    )
}
