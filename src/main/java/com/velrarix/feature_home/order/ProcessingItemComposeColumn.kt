/*
 * Lays out one after-sales item card inside a column: a header line, the product image block, then
 * a row of action buttons. The item data and the type string pass unchanged to the button row,
 * which also gets the activity for its click actions.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.feature_home.order.compositions.LeftImageBox
import com.velrarix.feature_home.order.model.AfterSaleItemData

import unnamed.HelmetTheme

@Composable
internal fun ColumnScope.ProcessingItemComposeColumn(
    data: AfterSaleItemData,
    type: String,
    activity: OrderAfterSalesActivity,
) {
    // The header pairs the order number on the left with the getTypeStr() value, both at 11sp.
    HelmetItemText(
        title = "订单编号：${data.orderSn}",
        value = data.getTypeStr(),
        arrowValueColor = HelmetTheme.colors.textPrimary,
        fontSize = 11.sp
    )
    GapVertical(Modifier.padding(bottom = 10.dp))
    // The 80dp-wide image, with the product name and the applied quantity beside it.
    LeftImageBox(
        url = data.productImage,
        size = 80.dp,
        content = { ProcessingItemLeftImage(data)(this) }
    )
    // Zero content padding leaves the 10dp top padding as the only spacing around the button row.
    HelmetItem(
        modifier = Modifier.padding(top = 10.dp),
        contentPadding = PaddingValues(0.dp),
        content = {
            ProcessingItemComposeItem(type, data, activity)
        }
    )
}
