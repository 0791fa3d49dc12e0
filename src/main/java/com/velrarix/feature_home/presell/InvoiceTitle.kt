/*
 * Composable lambda with a BoxScope receiver, so it can only be called inside a Box; it shows the
 * title "invoice" at 14 sp through HelmetTextTitleContent.
 */
package com.velrarix.feature_home.presell

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetTextTitleContent

internal val invoiceTitle: @Composable BoxScope.() -> Unit = {
    HelmetTextTitleContent("发票", fontSize = 14.sp)
}
