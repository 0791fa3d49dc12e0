/*
 * Chooses which after-sales buttons to show from the type string and the item's button status, and
 * wires each one to an action object built from the activity or the item data.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.feature_home.order.model.AfterSaleItemData

// Action buttons in the bottom row of an after-sales item card
@Composable
internal fun BoxScope.ProcessingItemComposeItem(
    type: String,
    data: AfterSaleItemData,
    activity: OrderAfterSalesActivity,
) {
    Row {
        // Only the exact string "processing" gets the cancel and progress buttons; any other type,
        // including an unknown one, shows just the details button.
        if (type == "processing") {
            // Cancel shows only for "cancelable"; the 10dp start padding on the next button spaces
            // the pair.
            if (data.buttonStatus == "cancelable") {
                HelmetCancelButton(
                    "取消申请",
                    onClick = ConfirmCancelAction(activity, data)
                )
            }
            HelmetCancelButton(
                text = "查看进度",
                modifier = Modifier.padding(start = 10.dp),
                onClick = OpenAfterSaleDetailAltAction(data)
            )
        } else {
            HelmetCancelButton(
                text = "查看详情",
                modifier = Modifier.padding(start = 10.dp),
                onClick = OpenAfterSaleDetailAction(data)
            )
        }
    }
}
