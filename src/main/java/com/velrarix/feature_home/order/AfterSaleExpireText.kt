/*
 * Draws a small 10sp notice inside a box, but only when the after-sale item's afterSaleExpire flag
 * is true.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.feature_home.order.model.AfterSaleItemData

private class AfterSaleExpireText(private val data: AfterSaleItemData) {
    @Composable
    operator fun invoke(it: BoxScope) {
        // When the flag is false, nothing is emitted and the box gets no text.
        if (data.afterSaleExpire) {
            HelmetTextAffiliated(
                text = "该商品已超过售后日期",
                fontSize = 10.sp
            )
        }
    }
}
