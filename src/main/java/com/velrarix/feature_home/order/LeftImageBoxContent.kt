/*
 * Lays out the text column beside an after-sale item's image: the product title on top, then one
 * row with the joined specifications and the quantity. The column is centred in the enclosing box,
 * spans its full width, and keeps a 6dp gap at its start.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.feature_home.order.model.AfterSaleItemData
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import unnamed.HelmetTheme

private class LeftImageBoxContent(private val data: AfterSaleItemData) {
    @Composable
    operator fun invoke(it: BoxScope) {
        Column(
            modifier = with(it) {
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(start = 6.dp)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HelmetTextProductTitle(data.productName)
            HelmetItemText(
                left = data.specificationList.joinToString(separator = "-"),
                right = "x${data.quantity}",
                modifier = Modifier.padding(top = 4.dp),
                textColor = HelmetTheme.colors.textAffiliated,
                rightColor = HelmetTheme.colors.textAffiliated,
                fontSize = 10.sp,
                rightFontSize = 10.sp
            )
        }
    }
}
