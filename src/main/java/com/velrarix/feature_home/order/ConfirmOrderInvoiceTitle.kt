/*
 * Draws the heading "发票" (invoice) through HelmetTextTitleContent at 14sp; the BoxScope receiver
 * means it can only be invoked inside Box content.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetTextTitleContent

internal val confirmOrderInvoiceTitle: @Composable BoxScope.() -> Unit = {
    HelmetTextTitleContent("发票", fontSize = 14.sp)
}
