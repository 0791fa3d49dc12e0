/*
 * Holds the invoice form's composable text pieces: a semibold label for the title-type row and
 * hint texts for the invoice title, tax number and required fields. All use 14.sp and read their
 * color from HelmetTheme.colors each time they run, so they follow the active theme.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

internal object OrderApplyInvoicesComposables {

    /**
     * Uses the textHint color and a BoxScope receiver, unlike the hints below, which use editHint
     * and take no receiver.
     */
    internal val titleTypeLabel: @Composable BoxScope.() -> Unit = {
        Text(
            text = "抬头类型",
            color = HelmetTheme.colors.textHint,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    internal val invoiceTitleHint: @Composable () -> Unit = {
        Text(
            text = "请输入发票抬头",
            color = HelmetTheme.colors.editHint,
            fontSize = 14.sp
        )
    }

    internal val taxNumberHint: @Composable () -> Unit = {
        Text(
            text = "请输入单位税号",
            color = HelmetTheme.colors.editHint,
            fontSize = 14.sp
        )
    }

    /**
     * requiredHint and otherRequiredHint are identical but separate instances, so editing one leaves the other
     * unchanged.
     */
    internal val requiredHint: @Composable () -> Unit = {
        Text(
            text = "必填",
            color = HelmetTheme.colors.editHint,
            fontSize = 14.sp
        )
    }

    internal val otherRequiredHint: @Composable () -> Unit = {
        Text(
            text = "必填",
            color = HelmetTheme.colors.editHint,
            fontSize = 14.sp
        )
    }
}
