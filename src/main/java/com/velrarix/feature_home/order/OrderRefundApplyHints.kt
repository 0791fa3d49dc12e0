/*
 * Provides two composable prompts for a refund application form, one asking for the refund contact
 * person and one for the contact phone, both drawn as 14 sp text.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

internal object OrderRefundApplyHints {
    internal val contactHint: @Composable () -> Unit = {
        Text(text = "请输入退款联系人",
            color = HelmetTheme.colors.textAffiliated,
            fontSize = 14.sp)
    }

    /**
     * Phone-number prompt, styled the same as contactHint.
     */
    internal val phoneHint: @Composable () -> Unit = {
        Text(text = "请输入退款联系电话",
            color = HelmetTheme.colors.textAffiliated,
            fontSize = 14.sp )
    }
}
